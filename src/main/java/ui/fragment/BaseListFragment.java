/*
 * Builds a paged, pull-to-refresh list screen from vlayout section adapters. onCreateView collects
 * the subclass adapters through setupAdapters, appends a hidden EmptyListAdapter as the last
 * section and attaches them all to the RecyclerView. Refresh resets pageIndex to 1 and load-more
 * keeps it; both call loadData. Subclasses pass each page to handlePageResult, which fills the
 * adapter, advances pageIndex and switches the empty row. doOnComplete stops the refresh
 * indicators.
 */
package ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.base.presenter.BasePresenter;
import app.base.presenter.DisposableManager;
import app.base.presenter.ManagedList;
import app.view.OrderDataView;
import ui.adapter.BaseListAdapter;
import ui.adapter.EmptyListAdapter;

import java.util.List;

public abstract class BaseListFragment<T extends BasePresenter, V extends ViewDataBinding> extends BaseLazyFragment<T,V> implements OrderDataView {
    public RecyclerView recyclerView;
    public SmartRefreshLayout refreshLayout;
    public EmptyListAdapter emptyAdapter;
    public DelegateAdapter delegateAdapter;
    public ManagedList<DelegateAdapter.Adapter> dataList = new ManagedList<>();
    public VirtualLayoutManager layoutManager;
    /**
     * Holds the next page to request; it starts at 1 and goes up only after a non-empty page
     * arrives.
     */
    public int pageIndex = 1;
    public void onRefresh() {
        pageIndex = 1;
        loadData();
    }

    public void onLoadMore() {
        loadData();
    }

    public abstract RecyclerView findRecyclerView();
    public abstract SmartRefreshLayout findRefreshLayout();
    public abstract void setupAdapters(List<DelegateAdapter.Adapter> adapters);

    public abstract void loadData();

    public abstract void lazyLoad();

    @Override
    public void onReload() {
        super.onReload();
        loadData();
    }

    /**
     * A count of 1 means a first page: the adapter is emptied first, and an empty result shows the
     * empty row. Later pages are appended, and an empty later page only shows a toast and leaves
     * pageIndex unchanged. Example: after a refresh, a first page of 10 fills items with 10 and
     * sets pageIndex to 2. adapter.items must be non-null.
     */
    public void handlePageResult(int count, List list, BaseListAdapter adapter) {
        if (count == 1) {
            adapter.items.clear();
            adapter.notifyDataSetChanged();
            if (list != null ? !list.isEmpty() : false) {
                adapter.items.addAll(list);
                adapter.notifyDataSetChanged();
                showEmpty(false);
                pageIndex++;
                showEmpty(false);
            } else {
                showEmpty(true);
            }
        } else {
            if (list != null ? !list.isEmpty() : false) {
                adapter.items.addAll(list);
                adapter.notifyDataSetChanged();
                showEmpty(false);
                pageIndex++;
            } else {
                showText("没有更多了");
            }
        }
    }

    @Override
    public void doOnComplete() {
        super.doOnComplete();
        // Both are finished because the same completion call follows either a refresh or a
        // load-more.
        if (refreshLayout != null) {
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
        }
    }

    public void onEmptyRetry(View view, int pos) {
        onReload();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The parent call must come first: it inflates the layout and runs initView, so the views
        // that findRecyclerView and findRefreshLayout look up already exist.
        fragmentView = super.onCreateView(inflater, container, savedInstanceState);

        // The manager is also stored in adapterManager, which BaseViewFragment.onDestroy clears.
        dataList.setManageList(adapterManager = new DisposableManager());
        recyclerView = findRecyclerView();
        refreshLayout = findRefreshLayout();
        if (refreshLayout != null) {
            refreshLayout.setOnLoadMoreListener(refreshLayout -> onLoadMore());
            refreshLayout.setOnRefreshListener(refreshLayout -> onRefresh());
        }
        layoutManager = new VirtualLayoutManager(activity);
        delegateAdapter = new DelegateAdapter(layoutManager);
        setupAdapters(dataList);
        // Added after setupAdapters so the empty row is the last section, below any subclass
        // content.
        dataList.add(emptyAdapter = new EmptyListAdapter(activity));
        // A tap on the empty row calls onReload, which calls loadData.
        emptyAdapter.setOnItemClickListener(this::onEmptyRetry);
        emptyAdapter.visible = false;
        emptyAdapter.notifyDataSetChanged();
        delegateAdapter.setAdapters(dataList);
        if (recyclerView != null) {
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setAdapter(delegateAdapter);
        }
        return fragmentView;
    }

    @Override
    public void showOrderList(long categoryID, List list) {

    }

    @Override
    public void showEmpty(boolean show) {
        // Overrides the parent, which uses the loading overlay, so the empty state appears as a
        // list row while the other sections stay in place.
        emptyAdapter.visible = show;
        emptyAdapter.notifyDataSetChanged();
    }
}
