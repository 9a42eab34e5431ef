/*
 * Builds a paged list screen on top of the binding screen: subclass hooks supply the recycler view
 * and refresh layout and fill the shared adapters list, which one DelegateAdapter over a
 * VirtualLayoutManager then shows. Pull-to-refresh resets pageIndex to 1 before calling loadData,
 * while load-more calls loadData with the current pageIndex. Subclasses pass each reply to
 * updateList, and doOnComplete stops both refresh indicators as well as closing the wait dialog.
 */
package app.base.ui;

import android.os.Bundle;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.api.AppUtils;
import app.base.presenter.BasePresenter;
import ui.adapter.BaseListAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Binding screen with one refreshable, paged list: setData adds the list's adapters, loadData asks
 * for page pageIndex, and updateList shows the answer.
 */
public abstract class RefreshListActivity<T extends BasePresenter, V extends ViewDataBinding> extends BindingActivity<T, V> {
    public RecyclerView recyclerView;
    public SmartRefreshLayout refreshLayout;
    public VirtualLayoutManager layoutManager;
    public DelegateAdapter delegateAdapter;
    public List<DelegateAdapter.Adapter> adapters = new ArrayList<>();
    /**
     * The next page to ask for: 1 after a refresh, one more after each non-empty page.
     */
    public int pageIndex = 1;

    public abstract void setupViews();

    public abstract RecyclerView findRecyclerView();

    public abstract SmartRefreshLayout findRefreshLayout();

    public abstract void setData(List<DelegateAdapter.Adapter> adapters);

    public abstract void loadData();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The base onCreate has already inflated mBinding and run initView, so the find hooks
        // below can read views from the binding.
        super.onCreate(savedInstanceState);
        recyclerView = findRecyclerView();
        refreshLayout = findRefreshLayout();
        // With no refresh layout there is no pull or load-more; finishRefresh checks for null too.
        if (refreshLayout != null) {
            refreshLayout.setOnRefreshListener(layout -> onRefresh());
            refreshLayout.setOnLoadMoreListener(layout -> loadData());
        }
        layoutManager = new VirtualLayoutManager(this);
        delegateAdapter = new DelegateAdapter(layoutManager);
        // setData runs first so the list handed to setAdapters already holds the subclass's
        // adapters.
        setData(adapters);
        delegateAdapter.setAdapters(adapters);
        // Without a recycler view the adapters are still built but nothing shows them.
        if (recyclerView != null) {
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setAdapter(delegateAdapter);
        }
        // Runs last, so it sees the views, layout manager and delegate adapter already wired.
        setupViews();
    }

    public void onRefresh() {
        pageIndex = 1;
        loadData();
    }

    public void onReload() {
    }

    /**
     * page 1 replaces the adapter's items and a later page appends them; an empty later page only
     * says there is no more.
     */
    public void updateList(int page, List list, BaseListAdapter adapter) {
        // Stopped first, so the indicators end even when the page is empty.
        finishRefresh();
        if (page == 1) {
            adapter.items.clear();
        }
        if (list != null && !list.isEmpty()) {
            adapter.items.addAll(list);
            // Set from the page answered, not incremented: page 2 with 10 items gives 3, and an
            // empty page 3 leaves it at 3 and shows the toast. An empty page 1 only clears the
            // list.
            pageIndex = page + 1;
        } else if (page > 1) {
            AppUtils.showCenterToast("没有更多了");
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Ends both animations, since the caller may not know which one started the load.
     */
    public void finishRefresh() {
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
    }

    public void showLoading() {
        showWait("加载中");
    }

    public void hideLoading() {
        dismissWait();
    }

    @Override
    public void doOnComplete() {
        super.doOnComplete();
        finishRefresh();
    }
}
