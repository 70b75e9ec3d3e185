/*
 * Shows one signup tab's content: a horizontal strip of categories above a vertical, paged list of
 * activities, both fed by a SignupViewModel scoped to this fragment. On view creation it requests
 * the categories for the tab's type; the first category is selected, and each change of the
 * selected category triggers a refresh that loads page 1 with 20 items. Activity results arrive
 * through the view model's live data, where page 1 replaces the list and later pages append, and
 * the refresh layout's state is set from the size of each page. The tab is read from the
 * arguments, or from the saved state after recreation.
 */
package com.app.ui.signup.fragment;

import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.base.BaseFragment;
import com.app.binding.ViewState;
import com.app.core.view.RefreshLoadLayout;
import com.app.model.Tab;
import com.app.ui.signup.adapter.SignupAdapter;
import com.app.ui.signup.viewmodel.SignupViewModel;
import com.zj.startuan.R;

import app.databinding.AbstractDualListBinding;
import shared.widget.recycler.adapter.ItemTypeAdapter;

public class SignupListFragment extends BaseFragment<AbstractDualListBinding> implements RefreshLoadLayout.OnRefreshListener, RefreshLoadLayout.LoadFailedListener, RefreshLoadLayout.LoadListener {

    /**
     * A retry after a failed load repeats the next-page load with the current page number, which a
     * failure leaves unchanged.
     */
    @Override
    public void onRetryLoad() {
        onLoad();
    }

    /**
     * Spaces the vertical activity list: every item gets the side margin on both sides, and every
     * item after the first also gets the top gap, so the first sits flush with the list's top.
     */
    private static class HorizontalSpacingDecoration extends RecyclerView.ItemDecoration {

        private Context context;
        private int sideSpace;
        private int topSpace;

        public HorizontalSpacingDecoration(Context context) {
            this.context = context;
            this.topSpace = (int)(context.getResources().getDimension(R.dimen.dp16));
            this.sideSpace = (int)(this.context.getResources().getDimension(R.dimen.dp20));
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            final int pos = parent.getChildAdapterPosition(view);
            // A view with no adapter position, such as one being removed, gets no offsets at all.
            if (pos == RecyclerView.NO_POSITION) {
                return;
            }
            ItemTypeAdapter adapter = (ItemTypeAdapter)parent.getAdapter();
            adapter.getItemType(pos);
            if (pos > 0) {
                outRect.top = topSpace;
            }
            outRect.left = outRect.right = sideSpace;
        }
    }

    /**
     * Spaces the horizontal category strip: the first item is pushed in by the larger left margin,
     * and each later item by the smaller one, which also acts as the gap between neighbours.
     */
    private static class FirstItemDecoration extends RecyclerView.ItemDecoration {

        private int firstItemSpace;
        private int otherItemSpace;
        private Context context;

        public FirstItemDecoration(Context context) {
            this.context = context;
            this.firstItemSpace = (int)(context.getResources().getDimension(R.dimen.dp20));
            this.otherItemSpace = (int)(this.context.getResources().getDimension(R.dimen.dp6));
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            final int pos = parent.getChildAdapterPosition(view);
            if (pos == RecyclerView.NO_POSITION) {
                return;
            }
            ItemTypeAdapter adapter = (ItemTypeAdapter)parent.getAdapter();
            adapter.getItemType(pos);
            if (pos == 0) {
                outRect.left = firstItemSpace;
            } else {
                outRect.left = otherItemSpace;
            }
        }
    }

    private Tab tab;
    private SignupViewModel viewModel;
    private SignupAdapter bannerAdapter;
    private SignupAdapter listAdapter;
    /**
     * Number of the next page to request; a refresh resets it to 1 and the activity observer
     * advances it only after a full page of 20 arrives, so the observer can tell a first-page
     * result from a later one.
     */
    private int page = 1;

    public static SignupListFragment newInstance(Tab tab) {
        Bundle args = new Bundle();
        args.putSerializable("key_param", tab);
        SignupListFragment fragment = new SignupListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After recreation the tab comes from the state written in onSaveInstanceState, otherwise
        // from the arguments set by newInstance; both use the same key.
        Bundle b = savedInstanceState == null ? getArguments() : savedInstanceState;
        tab = (Tab) b.getSerializable("key_param");
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable("key_param", tab);
    }

    @Override
    public void onLoad() {
        // A category must already be selected, since its cateId is read straight from the selected
        // tab's value; until then the load simply finishes.
        if (viewModel.getSelectedTab().getValue() == null) {
            binding.refreshLayout.finishLoading(false);
            return;
        }
        // Asks for the page stored in page, which the activity observer has already moved past the
        // last full page.
        viewModel.loadActivities(
                tab.getType(),
                viewModel.getSelectedTab().getValue().getCateId(),
                page,
                20);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.signup_fragment_item;
    }

    @Override
    public void onRefresh() {
        // Resetting the page first makes the observer treat the answer as page 1, clearing the
        // list before adding items.
        page = 1;
        if (viewModel.getSelectedTab().getValue() == null) {
            // With no category yet, the refresh is finished at once, passed true as for a first
            // page.
            binding.refreshLayout.finishLoading(true);
            return;
        }
        viewModel.loadActivities(
                tab.getType(),
                viewModel.getSelectedTab().getValue().getCateId(),
                page,
                20);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // This fragment is the payload the strip's adapter hands to each TabHolder; the activity
        // list's adapter gets none.
        bannerAdapter = new SignupAdapter(getActivity(), this);
        binding.listSecondary.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false));
        binding.listSecondary.addItemDecoration(new FirstItemDecoration(getActivity()));
        binding.listSecondary.setAdapter(bannerAdapter);

        binding.listPrimary.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.listPrimary.addItemDecoration(new HorizontalSpacingDecoration(getActivity()));
        listAdapter = new SignupAdapter(getActivity());
        binding.listPrimary.setAdapter(listAdapter);
        binding.refreshLayout.setOnRefreshListener(this);
        binding.refreshLayout.setOnLoadFailedListener(this);
        binding.refreshLayout.setOnLoadListener(this);

        // The view model is scoped to this fragment, so each tab page keeps its own categories,
        // selection and activity list.
        viewModel = new ViewModelProvider(this).get(SignupViewModel.class);
        viewModel.getTabList().observe(this, res -> {
            if (res.getListSize() > 0) {
                // The first category becomes selected before the strip is filled. Setting it
                // fires the selectedTab observer below, which loads page 1.
                viewModel.getSelectedTab().setValue(res.getData().getInfo().getList().get(0));
                bannerAdapter.setItems(res.getData().getInfo().getList());
            }
        });
        viewModel.getActivityList().observe(this, res -> {
           // The page is read when the result arrives and before it is advanced below, so page 1
           // means this result replaces the list.
           final boolean reset = page == 1;
           if (res != null) {
               if (reset) {
                   listAdapter.clear();
               }
               listAdapter.addAll(res.getData().getInfo().getList());
               if (reset) {
                   // An empty first page gets a placeholder item, whose ViewState carries the
                   // dp300 dimension converted to pixels; a non-empty one drops any earlier
                   // placeholder.
                   if (listAdapter.getDataCount() <= 0) {
                       ViewState emptyState = new ViewState(4);
                       emptyState.setSelectedIndex((int) getDimenValue(R.dimen.dp300));
                       listAdapter.addEmptyItem(emptyState);
                   } else {
                       listAdapter.removeEmptyView();
                   }
               }
               // Fewer than 20 items marks the last page: 20 items leaves more to load and
               // advances page, for example from 1 to 2, while 7 items sets no more data and
               // leaves page as it is.
               final boolean over = res.getListSize() < 20;
               if (over) {
                   binding.refreshLayout.setStatusNoMoreData(false);
               } else {
                   binding.refreshLayout.setStatusLoading(true);
                   page++;
               }
               binding.refreshLayout.finishLoading(reset);
           } else {
               binding.refreshLayout.setStatusFailed(true);
               binding.refreshLayout.finishLoading(reset);
           }
        });
        // Picking another category in the strip lands here too, so every selection reloads from
        // page 1 for that category.
        viewModel.getSelectedTab().observe(this, tab -> {
            onRefresh();
        });
        // Requests the categories for this tab's type; the answer reaches the tab-list observer
        // registered above.
        viewModel.loadTabs(tab.getType());
    }
}
