/*
 * Maps signup list items to view types and builds the matching holders: SignupTab items get type 3
 * and a TabHolder, Activit items get type 4 and an ActivityHolder, and other items fall back to
 * the base adapter. Types 1 and 2 are reported as the empty and loading types, so 3 and 4 stay
 * apart from them.
 */
package com.app.ui.signup.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.app.base.BaseMultiTypeAdapter;
import com.app.model.Activit;
import com.app.model.SignupTab;
import com.app.ui.signup.holder.ActivityHolder;
import com.app.ui.signup.holder.TabHolder;

public class SignupAdapter extends BaseMultiTypeAdapter {
    public SignupAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLoadViewType() {
        return 2;
    }

    @Override
    public int getEmptyViewType() {
        return 1;
    }

    // 3: category tab, 4: activity
    @Override
    public int getItemViewType(Object item) {
        if (item instanceof SignupTab) {
            return 3;
        } else if (item instanceof Activit) {
            return 4;
        }
        return super.getItemViewType(item);
    }

    /**
     * The payload is passed on to every TabHolder this adapter creates; the list fragment gives
     * the category strip's adapter itself here, while the activity list uses the one-argument
     * constructor.
     */
    public SignupAdapter(Context context, Object payload) {
        super(context, payload);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case 4: {
                return new ActivityHolder(context, parent);
            }
            case 3: {
                return new TabHolder(context, parent, payload);
            }
        }
        return super.onCreateViewHolder(parent, viewType);
    }
}
