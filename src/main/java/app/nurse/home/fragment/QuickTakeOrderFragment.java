/*
 * Shows a refreshable list of orders that can be taken, with a two-tab switch above it that swaps
 * to a map view held in a child fragment. setupAdapters builds the switch adapter and the order
 * adapter. loadData asks QuickTakeOrderPresenter for a page, and the presenter answers through
 * OrderListView callbacks such as showOrderItems and showPayResult. Each loaded page is also
 * handed to the map fragment, so both views share the order adapter's item list. Taking an order
 * goes through a GetOrderDialog whose listener calls presenter.takeOrder, and a successful result
 * removes the taken row.
 */
package app.nurse.home.fragment;

import android.view.Gravity;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.fastjson.JSON;
import com.telvimex.iih.Home.location.NearOrderFragment;
import com.telvimex.iih.HospitalApplication;
import com.telvimex.iih.R;
import com.telvimex.iih.response.OrderResponse;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.api.AppUtils;
import app.binding.RefreshContainerBaseBinding;
import app.event.PageInfo;
import app.nurse.adapter.NewOrderListAdapter;
import app.nurse.adapter.QuickSwitchAdapter;
import app.order.presenter.QuickTakeOrderPresenter;
import app.ui.dialog2.GetOrderDialog;
import app.util.AppNavigator;
import app.view.OrderListView;
import common.widget.ToastHelper;
import ui.fragment.BaseListFragment;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class QuickTakeOrderFragment extends BaseListFragment<QuickTakeOrderPresenter, RefreshContainerBaseBinding> implements OrderListView {

    /**
     * Holds the order rows; its item list is also passed to the map fragment, and positions from
     * click callbacks index into it.
     */
    public NewOrderListAdapter orderAdapter;
    /**
     * Only the latest order dialog is kept; before a new one replaces it, the old one's context is
     * set to null.
     */
    public GetOrderDialog orderDialog;
    /**
     * Its open state records the mode: true while the list is visible, false while the map
     * fragment is shown.
     */
    public QuickSwitchAdapter tabAdapter;
    /**
     * Created lazily, either by the first loaded page or by the first switch to map mode, and
     * added to R.id.fragment_inflate only when switching.
     */
    public NearOrderFragment nearOrderFragment;

    @Override
    public void setupAdapters(List<DelegateAdapter.Adapter> list) {

        // The switch adapter is added before the order adapter, so the switch row sits above the
        // orders in the delegate list.
        tabAdapter = new QuickSwitchAdapter(activity);
        list.add(tabAdapter);

        tabAdapter.setOpen(true);
        // Only position 0 toggles between map and list; any other position is ignored.
        tabAdapter.setListener((v, position) -> {
            switch (position) {
                case 0:
                    toggleMapList();
                    break;
            }
        });
        tabAdapter.setStyle(1);
        tabAdapter.setTitles("地图模式", "列表模式");
        orderAdapter = new NewOrderListAdapter(activity);
        orderAdapter.setItems(new ArrayList<>());
        list.add(orderAdapter);
        orderAdapter.setOnItemScanClick(new NewOrderListAdapter.OnItemScanClickListener() {

            @Override
            public void onScan(int position) {
                // The tapped order is serialized to JSON and passed to the order detail web page.
                AppNavigator.openWebPage(activity, JSON.toJSONString(orderAdapter.getItems().get(position)), "orderDetail");
            }

            @Override
            public void onOtherAction(int position) {
                // The stored check result picks the path: null takes the plain path, 22 or 23 take
                // the after-bond path, and any other value only shows a centered toast asking the
                // user to wait for approval.
                if (presenter.userInfo.getCheckResult() == null) {
                    if (orderDialog != null) {
                        orderDialog.context = null;
                        orderDialog = null;
                    }
                    orderDialog = GetOrderDialog.newInstance(activity, JSON.toJSONString(orderAdapter.getItems().get(position)));
                    orderDialog.show(getChildFragmentManager(), "");
                    orderDialog.hideButtons = true;
                    // Confirming in the dialog calls this listener, which sends the take request
                    // for the same row position.
                    orderDialog.listener = () -> {
                        takeOrder(position);
                    };
                } else if (presenter.userInfo.getCheckResult().equals("22") || presenter.userInfo.getCheckResult().equals("23")) {
                    if (orderDialog != null) {
                        orderDialog.context = null;
                        orderDialog = null;
                    }
                    orderDialog = GetOrderDialog.newInstance(activity, JSON.toJSONString(orderAdapter.getItems().get(position)));
                    orderDialog.show(getChildFragmentManager(), "");
                    orderDialog.hideButtons = true;
                    orderDialog.listener = () -> {
                        takeOrderAfterBond(position);
                    };
                } else {
                    ToastHelper toast = ToastHelper.makeText(activity, "请等待审核通过后，再接单吧", Toast.LENGTH_SHORT, 0);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                }
            }

            // Reads the request id and status id from the row at position and passes the position
            // on so showPayResult can remove that row.
            public void takeOrder(int position) {
                presenter.takeOrder(position,
                        orderAdapter.getItems().get(position).getReqOrdId(),
                        orderAdapter.getItems().get(position).getStatusId());
            }

            // Sends the same request as takeOrder; the two differ only in which check-result
            // branch chose them.
            public void takeOrderAfterBond(int position) {
                presenter.takeOrder(position,
                        orderAdapter.getItems().get(position).getReqOrdId(),
                        orderAdapter.getItems().get(position).getStatusId());

            }
        });
    }

    @Override
    public void initView() {
        presenter = new QuickTakeOrderPresenter(QuickTakeOrderFragment.this);
        // Load-more is off, so orders are fetched through refresh rather than by scrolling to the
        // end.
        mBinding.refreshBinding.refreshLayout.setEnableLoadMore(false);
        registerEvent();
    }

    @Override
    public int setLayoutId() {
        return R.layout.fragment_quick_take_order_list;
    }

    @Override
    public void lazyLoad() {
        mBinding.refreshBinding.refreshLayout.autoRefresh();
    }

    @Override
    public RecyclerView findRecyclerView() {
        return mBinding.refreshBinding.recyclerView;
    }

    @Override
    public SmartRefreshLayout findRefreshLayout() {
        return mBinding.refreshBinding.refreshLayout;
    }

    @Override
    public void loadData() {
        // In map mode the map fragment shows its loading state while the list reloads.
        if (nearOrderFragment != null && !tabAdapter.open()) {
            nearOrderFragment.showLoading();
        }
        // pageIndex selects the page; presenter.pageNum, converted to a string, is sent as the
        // status type.
        presenter.loadOrderList(pageIndex, HospitalApplication.userRoleType, String.valueOf(presenter.pageNum));
    }

    public void toggleMapList() {
        FragmentManager fm = getChildFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        // When the list is showing, switch to the map; otherwise hide the map and go back to the
        // list.
        if (tabAdapter.open()) {
            // With no orders loaded, the switch is refused with a message and the mode stays on
            // list.
            if (AppUtils.isNullOrEmpty(orderAdapter.getItems())) {
                showText("当前暂无订单");
                return;
            }
            if (nearOrderFragment == null) {
                nearOrderFragment = new NearOrderFragment();
            }
            // The fragment is added only once; later switches just show or hide it, so it keeps
            // its state.
            if (!nearOrderFragment.isAdded()) {
                ft.add(R.id.fragment_inflate, nearOrderFragment, NearOrderFragment.class.getSimpleName());
            }
            ft.show(nearOrderFragment).commit();
            tabAdapter.setOpen(false);
            // Refreshes the map from the orders it was last given by showOrderItems.
            nearOrderFragment.refreshOrders();
        } else {
            ft.hide(nearOrderFragment).commit();
            tabAdapter.setOpen(true);
        }
    }

    @Override
    public void showOrderItems(List<OrderResponse.ReqOrdListBean> items) {
        hideLoading();
        // After handlePageResult applies this page to orderAdapter, the adapter's whole item list
        // is what the map receives below.
        handlePageResult(pageIndex, items, orderAdapter);
        if (nearOrderFragment != null) {
            nearOrderFragment.showLoading();
        }
        // Creating the map fragment here means it already holds orders before the first switch to
        // map mode.
        if (nearOrderFragment == null) {
            nearOrderFragment = new NearOrderFragment();
        }
        nearOrderFragment.setOrders(orderAdapter.getItems());
    }

    @Override
    public void showPayResult(int position, String title, boolean success) {
        showText("接单成功");
        // Dismisses the dialog opened for this order in onOtherAction.
        orderDialog.dismiss();
        // Only a successful take, status 000, removes the row at the position captured on tap;
        // taking position 2 of 5 rows leaves 4.
        if (success) {
            orderAdapter.getItems().remove(position);
            orderAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Left empty: this screen shows no message count, order state or order info.
     */
    @Override
    public void showOrderCount(int count) {

    }

    @Override
    public void showOrderState(int receive, int way, int service) {

    }

    @Override
    public void showOrderInfo(String wchat, String update, String hosiptal) {

    }

    /**
     * Ends the refresh animation for PageInfo events whose pageSize is 15 to 18; other values are
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(PageInfo event) {
        switch (event.pageSize) {
            case 15:
            case 16:
            case 17:
            case 18:
                mBinding.refreshBinding.refreshLayout.finishRefresh();
                break;
        }
    }

    @Override
    public void onReload() {
        super.onReload();
        // Resetting pageIndex to 1 makes the reload fetch the first page.
        pageIndex = 1;
        loadData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the dialog's context and drops the reference when the fragment is destroyed.
        if (orderDialog != null) {
            orderDialog.context = null;
            orderDialog = null;
        }
    }
}
