/*
 * Maps each feed item to a view-type code and builds the matching row holder for that code, with a
 * custom identity rule for Course items when the list is diffed. getItemViewType picks a code from
 * the item's class, and onCreateViewHolder turns that code back into a holder. Any code either
 * method doesn't handle goes to the base adapter. Codes 7, 9, 10 and 13 are never chosen by a
 * class check here. They are reached only when a Course carries that value as its own view type.
 * The load and empty rows use codes 1 and 2.
 */
package com.app.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.app.base.BaseMultiTypeAdapter;
import com.app.home.holder.CourseHolder;
import com.app.home.holder.LectorBoxHolder;
import com.app.home.holder.LectorHolder;
import com.app.home.holder.LessionHolder;
import com.app.home.holder.RecentlyUpdatedHolder;
import com.app.home.holder.RecommendAudioGroupHolder;
import com.app.home.holder.RecommendAudioHolder;
import com.app.home.holder.TodayHotBoxHolder;
import com.app.home.holder.TodayHotHolder;
import com.app.ui.holder.BannerHolder;
import com.app.ui.holder.NavigationHolder;
import com.app.model.Course;
import com.app.model.Lector;
import com.app.model.Lession;
import com.app.model.Navigation;

public class CourseAdapter extends BaseMultiTypeAdapter {


    @Override
    public boolean areItemsTheSame(Object oldItem, Object newItem) {
        // Two Course items count as the same row when the old one has a non-empty section ID equal
        // to the new one's. If the old section ID is empty, or either item isn't a Course, the
        // base rule decides.
        if(oldItem instanceof Course&&newItem instanceof Course){
            Course old = (Course) oldItem;
            if(!TextUtils.isEmpty(old.getSectionID())){
                return old.getSectionID().equals(((Course)newItem).getSectionID());
            }
        }
        return super.areItemsTheSame(oldItem, newItem);
    }

    public CourseAdapter(Context context) {
        super(context);
    }

    @Override
    public int getItemViewType(Object item) {
        // Checks run top to bottom and the first matching class wins, so the order of these
        // branches sets which code an item gets.
        if (item instanceof Lector) {
            return 5;
        } else if (item instanceof Lector.ResponseList) {
            return 6;
        } else if (item instanceof Course.InfoList) {
            return 8;
        } else if (item instanceof BannerHolder.BannerData) {
            return 3;
        } else if (item instanceof Navigation.ResponseList) {
            return 4;
        } else if(item instanceof Lession){
            return 11;
        }else if (item instanceof Course) {
            int type = ((Course) item).getViewType();
            // A view type of 0 means the Course set none and gets the default CourseHolder (12).
            // For example, a Course whose view type is 13 is drawn by RecentlyUpdatedHolder.
            if (type != 0) {
                return type;
            }
            return 12;
        }
        return super.getItemViewType(item);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {

            case 3:
                return new BannerHolder(context, parent);
            case 4:
                // The adapter's payload becomes the holder's owner. This is the only holder built
                // here that receives one.
                return new NavigationHolder(context, parent, payload);
            case 5:
                return new LectorHolder(context, parent);
            case 6:
                return new LectorBoxHolder(context, parent);
            case 7:
                return new TodayHotHolder(context, parent);
            case 8:
                return new TodayHotBoxHolder(context, parent);
            case 9:
                return new RecommendAudioHolder(context, parent);
            case 10:
                return new RecommendAudioGroupHolder(context, parent);
            case 11:
                return new LessionHolder(context,parent);
            case 12:
                return new CourseHolder(context,parent);
            case 13:
                return new RecentlyUpdatedHolder(context,parent);
                // Unhandled codes fall through to the base adapter, which is where the load (1)
                // and empty (2) codes below go.
                default:
                    return super.onCreateViewHolder(parent, viewType);
        }
    }

    /**
     * Must not reuse any code from onCreateViewHolder's switch, or empty rows would be built as
     * content holders.
     */
    @Override
    public int getEmptyViewType() {
        return 2;
    }


    @Override
    public int getLoadViewType() {
        return 1;
    }
}
