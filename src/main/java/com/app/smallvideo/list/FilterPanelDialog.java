/*
 * A bottom panel with two tabs. The filter tab holds a filter strip, a second strip over the same
 * filters and a strength seek bar; the beauty tab holds three seek bars. The panel keeps no
 * settings of its own: every list, the current selection and every change go through the parent
 * fragment as a FilterListener. It must therefore be shown as a child of such a fragment, and its
 * getters fall back to null or false otherwise. onViewCreated binds the views, then setupLists
 * fills both strips, primes the seek bars and picks the starting tab. In VideoDimens, Y identifies
 * an item and width holds its seek-bar value.
 */
package com.app.smallvideo.list;

import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.base.BaseBottomDialogFragment;
import com.app.base.BaseMultiTypeAdapter;
import com.app.video.comment.FilterHolder;
import com.app.video.local.VideoDimens;
import com.zj.startuan.R;

import app.databinding.VideoEditBinding2;
import shared.widget.recycler.adapter.ItemTypeAdapter;

import java.util.List;

public class FilterPanelDialog extends BaseBottomDialogFragment<VideoEditBinding2> implements View.OnClickListener, FilterHolder.FilterListener, SeekBar.OnSeekBarChangeListener {
    protected ImageView filterIcon;
    protected Guideline guideline;
    protected ImageView beautyIcon;
    protected RecyclerView filterList;
    protected TextView mopiText;
    protected SeekBar mopiSeekBar;
    protected TextView meibaiText;
    protected TextView hongrunText;
    protected SeekBar hongrunSeekBar;
    protected ConstraintLayout meiyanArea;
    protected SeekBar filterSeekBar;
    protected SeekBar meibaiSeekBar;
    protected ConstraintLayout areaLayout;
    protected TextView beautyText;
    protected LinearLayout beautyArea;
    protected TextView filterText;
    protected LinearLayout filterArea;
    /**
     * Adapter of the main filter strip. The effect strip gets its own adapter, which is not kept,
     * so only this one receives selection refreshes.
     */
    private FilterAdapter filterAdapter;

    public static FilterPanelDialog newInstance() {
        // Takes no arguments, because all state comes from getParentFragment().
        return new FilterPanelDialog();
    }

    /**
     * Each parent-backed getter returns null, or false for isBeautyShown, when the parent is not a
     * FilterListener.
     */
    private List<VideoDimens> getFilterList() {
        Fragment fragment = getParentFragment();
        if (fragment != null && fragment instanceof FilterListener) {
            return ((FilterListener) fragment).getFilterList();
        }
        return null;
    }

    private VideoDimens getSelectedFilter() {
        Fragment fragment = getParentFragment();
        if (fragment != null && fragment instanceof FilterListener) {
            return ((FilterListener) fragment).getSelectedFilter();
        }
        return null;
    }

    private List<VideoDimens> getBeautyList() {
        Fragment fragment = getParentFragment();
        if (fragment != null && fragment instanceof FilterListener) {
            return ((FilterListener) fragment).getBeautyList();
        }
        return null;
    }

    private boolean isBeautyShown() {
        Fragment fragment = getParentFragment();
        if (fragment != null && fragment instanceof FilterListener) {
            return ((FilterListener) fragment).isBeautyShown();
        }
        return false;
    }

    /**
     * Returns early when this tab is already active, so the parent is told only about real
     * switches. The filter seek bar and effect strip turn INVISIBLE and keep their space, while
     * the filter strip is GONE.
     */
    private void showBeautyPanel() {
        if (beautyIcon.isSelected()) {
            return;
        }
        filterIcon.setSelected(false);
        filterText.setSelected(false);
        beautyIcon.setSelected(true);
        beautyText.setSelected(true);
        filterSeekBar.setVisibility(View.INVISIBLE);
        filterList.setVisibility(View.GONE);
        binding.effectList.setVisibility(View.INVISIBLE);
        meiyanArea.setVisibility(View.VISIBLE);
        notifyPanelToggled(true);
    }

    /**
     * Mirrors showBeautyPanel: it shows the filter controls, hides the beauty area and reports
     * false to onPanelToggled.
     */
    private void showFilterPanel() {
        if (filterIcon.isSelected()) {
            return;
        }
        filterIcon.setSelected(true);
        filterText.setSelected(true);
        beautyIcon.setSelected(false);
        beautyText.setSelected(false);
        filterSeekBar.setVisibility(View.VISIBLE);
        filterList.setVisibility(View.VISIBLE);
        binding.effectList.setVisibility(View.VISIBLE);
        meiyanArea.setVisibility(View.GONE);
        notifyPanelToggled(false);
    }

    /**
     * Updates the first beauty-list item whose Y equals type (1, 2 or 3, one per seek bar), then
     * stops.
     */
    private void updateBeautyValue(int type, int value) {
        final List<VideoDimens> items = getBeautyList();
        for (VideoDimens item : items) {
            if (item.getY() == type) {
                // The seek-bar value is stored in the item's width, then reported to the parent
                // through onBeautyChanged.
                item.setWidth(value);
                notifyFilterChanged(item);
                break;
            }
        }
    }

    private void notifyPanelToggled(boolean beautyShown) {
        Fragment fragment = getParentFragment();
        if (fragment != null && fragment instanceof FilterListener) {
            ((FilterListener) fragment).onPanelToggled(beautyShown);
        }
    }


    /**
     * Both strips share the same filterItems list, each through its own FilterAdapter with this
     * dialog as the click listener.
     */
    protected void setupLists() {
        filterList.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        filterList.addItemDecoration(new FilterItemDecoration(getActivity()));
        filterAdapter = new FilterAdapter(getActivity(), this);
        filterList.setAdapter(filterAdapter);
        VideoDimens selected = getSelectedFilter();
        List<VideoDimens> filterItems = getFilterList(); // 滤镜列表
        filterAdapter.setItems(filterItems);
        List<VideoDimens> printItems = getBeautyList();
        binding.effectList.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        ItemTypeAdapter adapter = new FilterAdapter(getActivity(), this);
        binding.effectList.setAdapter(adapter);
        adapter.setItems(filterItems);
        // The beauty seek bars are primed by Y before their listeners are attached, so these
        // setProgress calls never reach updateBeautyValue.
        for (VideoDimens item : printItems) {
            switch (item.getY()) {
                case 1:
                    mopiSeekBar.setProgress(item.getWidth());
                    break;
                case 2:
                    meibaiSeekBar.setProgress(item.getWidth());
                    break;
                case 3:
                    hongrunSeekBar.setProgress(item.getWidth());
                    break;
            }
        }
        // The starting tab and the seek bar listeners are set up only when the parent supplies
        // exactly 10 filters and 3 beauty items. Any other sizes leave no tab selected and the
        // seek bars without listeners.
        if (filterItems != null && filterItems.size() == 10 && printItems != null && printItems.size() == 3) {
            if (isBeautyShown()) {
                showBeautyPanel();
            } else {
                showFilterPanel();
                // With nothing selected yet, the first filter is chosen through the normal click
                // path, so the parent learns of the choice.
                if (selected == null) {
                    onFilterClick(filterItems.get(0));
                } else {
                    // A previous selection is restored only when its X is 1, by finding the filter
                    // with the same Y. If none matches, nothing is selected.
                    if (selected.getX() == 1) {
                        for (VideoDimens item : filterItems) {
                            if (item.getY() == selected.getY()) {
                                // Posted, so it runs after setupLists returns and the seek bar
                                // listeners are attached. Its setProgress can then write the width
                                // back through onProgressChanged.
                                filterList.post(() -> onFilterClick(item));
                                break;
                            }
                        }
                    }
                }
            }
            filterSeekBar.setOnSeekBarChangeListener(this);
            mopiSeekBar.setOnSeekBarChangeListener(this);
            meibaiSeekBar.setOnSeekBarChangeListener(this);
            hongrunSeekBar.setOnSeekBarChangeListener(this);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bindViews(view);
        setupLists();
    }

    protected void bindViews(View view) {
        findViews(view);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.area_filter:
                showFilterPanel();
                break;
            case R.id.area_beauty:
                showBeautyPanel();
                break;
        }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // The seek bar ids map to the beauty types 1, 2 and 3 used in setupLists. fromUser is not
        // checked, so programmatic setProgress calls write through as well.
        switch (seekBar.getId()) {
            case R.id.sb_choosed_filter:
                // Writes the strength straight onto the parent's selected filter object and
                // reports it through onBeautyChanged, the same way as a beauty value.
                VideoDimens filter = getSelectedFilter();
                filter.setWidth(progress);
                notifyFilterChanged(filter);
                break;
            case R.id.sb_mopi:
                updateBeautyValue(1, progress);
                break;
            case R.id.sb_mebai:
                updateBeautyValue(2, progress);
                break;
            case R.id.sb_hongrun:
                updateBeautyValue(3, progress);
                break;
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }

    private void findViews(View view) {
        filterIcon = (ImageView) view.findViewById(R.id.img_filter);
        filterText = (TextView) view.findViewById(R.id.tv_filter);
        guideline = (Guideline) view.findViewById(R.id.gl_05);
        filterArea = (LinearLayout) view.findViewById(R.id.area_filter);
        // Only the two tab areas get click listeners, and onClick tells them apart by id.
        filterArea.setOnClickListener(this);
        beautyIcon = (ImageView) view.findViewById(R.id.img_beauty);
        beautyText = (TextView) view.findViewById(R.id.tv_beauty);
        beautyArea = (LinearLayout) view.findViewById(R.id.area_beauty);
        beautyArea.setOnClickListener(this);
        filterList = (RecyclerView) view.findViewById(R.id.rcv_filter);
        mopiText = (TextView) view.findViewById(R.id.tv_mopi);
        mopiSeekBar = (SeekBar) view.findViewById(R.id.sb_mopi);
        meibaiText = (TextView) view.findViewById(R.id.tv_meibai);
        hongrunText = (TextView) view.findViewById(R.id.tv_hongrun);
        meiyanArea = (ConstraintLayout) view.findViewById(R.id.area_meiyan);
        filterSeekBar = (SeekBar) view.findViewById(R.id.sb_choosed_filter);
        meibaiSeekBar = (SeekBar) view.findViewById(R.id.sb_mebai);
        hongrunSeekBar = (SeekBar) view.findViewById(R.id.sb_hongrun);
        areaLayout = (ConstraintLayout) view.findViewById(R.id.area);
    }

    @Override
    public void onFilterClick(VideoDimens filter) {
        Fragment fragment = getParentFragment();
        if (fragment instanceof FilterListener) {
            ((FilterListener) fragment).onFilterSelected(filter);
        }
        filterAdapter.refreshVisibleItems(filter);
        filterSeekBar.setProgress(filter.getWidth());
    }

    @Override
    public VideoDimens getFilter() {
        return getSelectedFilter();
    }

    private void notifyFilterChanged(VideoDimens videoDimens) {
        Fragment fragment = getParentFragment();
        if (fragment != null && fragment instanceof FilterListener) {
            ((FilterListener) fragment).onBeautyChanged(videoDimens);
        }
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.video_dialogfragment_smallvideo_filter;
    }

    /**
     * Maps VideoDimens to view type 1 and builds a FilterHolder for it, passing the payload (this
     * dialog) as its listener. Other types fall back to the base adapter.
     */
    private static class FilterAdapter extends BaseMultiTypeAdapter {
        private RecyclerView recyclerView;

        public FilterAdapter(Context context, Object payload) {
            super(context, payload);
        }

        @Override
        public void onAttachedToRecyclerView(RecyclerView recyclerView) {
            super.onAttachedToRecyclerView(recyclerView);
            // Kept for refreshVisibleItems, which walks this view's children.
            this.recyclerView = recyclerView;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            RecyclerView.ViewHolder holder;
            switch (viewType) {
                case 1:
                    holder = new FilterHolder(context, parent, payload);
                    break;
                default:
                    holder = super.onCreateViewHolder(parent, viewType);
                    break;
            }
            return holder;
        }

        @Override
        public int getItemViewType(Object item) {
            if (item instanceof VideoDimens) {
                return 1;
            }
            return super.getItemViewType(item);
        }

        /**
         * Posted so that any pending layout finishes first. Only currently attached children are
         * marked, and each FilterHolder receives the selected filter to compare against.
         */
        public void refreshVisibleItems(VideoDimens selectedFilter) {
            recyclerView.post(() -> {
                int childCount = recyclerView.getChildCount();
                RecyclerView.ViewHolder holder;
                for (int i = 0; i < childCount; i++) {
                    View child = recyclerView.getChildAt(i);
                    holder = recyclerView.getChildViewHolder(child);
                    if (holder != null) {
                        if (holder instanceof FilterHolder) {
                            ((FilterHolder) holder).markSelected(selectedFilter);
                        }
                    }
                }
            });
        }
    }

    /**
     * Puts a dp10 gap to the right of every item, including the last one.
     */
    private static class FilterItemDecoration extends RecyclerView.ItemDecoration {
        private int spacing;

        public FilterItemDecoration(Context context) {
            spacing = (int) context.getResources().getDimension(R.dimen.dp10);
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            outRect.right = spacing;
        }
    }

    /**
     * The contract the parent fragment must implement. The parent owns the filter and beauty
     * lists, the current selection and whether the beauty tab starts open, and it receives every
     * selection, value change and tab switch.
     */
    public interface FilterListener {
        void onFilterSelected(VideoDimens videoDimens);
        void onPanelToggled(boolean beautyShown);
        List<VideoDimens> getFilterList();
        void onBeautyChanged(VideoDimens videoDimens);
        List<VideoDimens> getBeautyList();
        boolean isBeautyShown();
        VideoDimens getSelectedFilter();
    }

}
