/*
 * Shows a paged, pull-to-refresh list of grouped requirement orders and advances an order's status
 * either directly or from a scanned code. initData reads the cached user, picks roleCode and, only
 * for type "2" with role "60004", shows a horizontal calendar whose day picks filter the list.
 * loadOrders fetches page pageIndex, and loadMonthOrders fetches the month's per-day data for the
 * calendar. Refresh, calendar picks, scan results, the date returned under request code 7000 and
 * matching EventBus PageInfo events all reset pageIndex to 1 before reloading, while load-more
 * increments it. groupIndex and itemIndex name the selected child order that processSelectedOrder
 * and onActivityResult act on.
 */
package com.telvimex.iih.Home;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import app.api.AppUtils;
import app.base.BaseFragment;
import app.event.PageInfo;
import app.home.callback.OrderListRefreshCallback;
import app.home.callback.OrderTransferCallback;
import app.order.adapter.OrderGroupAdapter;
import app.ui.WaitDialog;
import app.util.PrefsHelper;
import app.util.QrScanResultHandler;

import com.telvimex.iih.HospitalApplication;
import com.telvimex.iih.R;
import com.telvimex.iih.data.api.App.IAppApiIpml;
import com.telvimex.iih.data.api.IApiCallbackListener;
import com.telvimex.iih.response.NewOrderResponse;
import com.telvimex.iih.response.OrderForMonthResponse;
import com.telvimex.iih.response.QryRoleResponse;
import com.telvimex.iih.response.UserInfoResponse;
import com.telvimex.iih.view.horizontalCalendar.HorizontalDataView;
import com.google.gson.Gson;
import com.othershe.calendarview.bean.ReqOrdForMonthListBean;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OrderListFragment extends BaseFragment {
    @BindView(R.id.order_recycler)
    public RecyclerView orderRecycler;
    @BindView(R.id.refresh)
    public SmartRefreshLayout swiperefreshlayout;
    @BindView(R.id.ll_no_data)
    public LinearLayout llNoData;
    @BindView(R.id.order_calendar_view)
    public HorizontalDataView horizontalDataView;
    @BindView(R.id.order_calendar_bg)
    public RelativeLayout rlOrderCalendarBg;

    /**
     * 1-based page number sent to the list query; loadOrders clears orderList only when it is 1,
     * so every caller that wants a fresh list sets it to 1 first.
     */
    public int pageIndex = 1;
    /**
     * Defaults to "2" until initWidget replaces it with the "type" fragment argument; it goes into
     * every list query and, together with roleCode, decides whether the calendar is used.
     */
    public String type = "2";
    public OrderGroupAdapter orderAdapter;
    public List<NewOrderResponse.ReqOrdListBean> orderList;
    public UserInfoResponse userInfo;
    public IAppApiIpml appApi;
    public Gson gson;
    /**
     * groupIndex selects a group in orderList and itemIndex a child inside that group's
     * getReqOrderList(); both must be in range before processSelectedOrder or a scan result reads
     * them.
     */
    public int groupIndex = 0;
    public int itemIndex = 0;
    public QrScanResultHandler qrCodeHelper;
    /**
     * Set by loadOrders when the last page held exactly 10 child orders, the page size it
     * requests; load-more asks for another page only while it is true.
     */
    public boolean hasMore = false;
    public WaitDialog loadingDialog;
    /**
     * Passed to the QR handler and also compared as a request code in onActivityResult, where a
     * matching OK result just reloads page 1.
     */
    public int scanTimeout = 30000;
    public SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * yyyy-MM-dd date sent as the list's order-time filter; initData sets it to the empty string
     * whenever the calendar is hidden.
     */
    public String currentDate;
    /**
     * currentDate split on '-' into year, month and day, or null when the calendar is hidden;
     * loadMonthOrders reads all three entries.
     */
    public String[] selectedDate;
    /**
     * Reused list that loadMonthOrders refills and hands to the calendar view.
     */
    public List<ReqOrdForMonthListBean> monthOrders = new ArrayList<>();
    public String roleCode = "60005";

    // Advances the selected order's status without a scanned code.
    public static void processSelectedOrder(OrderListFragment fragment) {
        // The dialog is created lazily and shared with loadOrders, so whichever runs first creates
        // it.
        if (fragment.loadingDialog == null) {
            fragment.loadingDialog = new WaitDialog(fragment.getContext());
        }
        fragment.loadingDialog.show("加载中");
        // Uses the selected child order's id and status with the user's first name, first company
        // party id and group name, so userInfo needs at least one company; the argument where
        // onActivityResult passes scanned content is empty here, and OrderTransferCallback handles
        // the reply.
        fragment.appApi.requirementOrderProcess(fragment.roleCode,
                fragment.orderList.get(fragment.groupIndex).getReqOrderList().get(fragment.itemIndex).getReqOrdId(),
                fragment.userInfo.getFirstName(),
                fragment.orderList.get(fragment.groupIndex).getReqOrderList().get(fragment.itemIndex).getStatusId(),
                fragment.userInfo.getCompanyList().get(0).getPartyId(),
                fragment.userInfo.getGroupName(), "", "", "", "", new OrderTransferCallback(fragment));
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_orderlist;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering here rather than on pause keeps PageInfo events arriving while the
        // fragment is paused or stopped but not yet destroyed.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(PageInfo pageInfo) {
        // Only events with pageSize 19 or 22 and pageNo 1 cause a reload; the calendar month is
        // refreshed only when a date is selected, then the list restarts at page 1 for
        // currentDate.
        if ((pageInfo.pageSize == 19 || pageInfo.pageSize == 22) && pageInfo.pageNo == 1) {
            if (selectedDate != null) {
                loadMonthOrders(selectedDate);
            }
            pageIndex = 1;
            loadOrders(currentDate);
        }
    }

    @Override
    public void initData() {
        gson = new Gson();
        appApi = new IAppApiIpml();
        // The user profile is parsed from the JSON cached under "userRawString"; every later
        // request reads its fields.
        String s = PrefsHelper.getInstance(getActivity()).preferences.getString("userRawString", "");
        userInfo = gson.fromJson(s, UserInfoResponse.class);
        // Users whose responsibility list passes AppUtils.hasSequenceId are given role "60005";
        // all others take the application-wide role.
        if (AppUtils.hasSequenceId(this.userInfo.getResponsibilityList())) {
            roleCode = "60005";
        } else {
            roleCode = HospitalApplication.userRoleType;
        }
        Date date = new Date();
        currentDate = dateFormat.format(date);
        // The calendar appears only for type "2" combined with role "60004"; in every other case
        // currentDate and selectedDate are cleared and the calendar is hidden.
        if (type.equals("2") && roleCode.equals("60004")) {
            rlOrderCalendarBg.setVisibility(View.VISIBLE);
            selectedDate = currentDate.split("-");
            loadMonthOrders(selectedDate);
            // A day tapped on the calendar becomes the new filter and restarts the list at page 1;
            // the month data is not reloaded here.
            horizontalDataView.setOnCalendarClickListener(selectDateArray -> {
                currentDate = selectDateArray[0] + "-" + selectDateArray[1] + "-" + selectDateArray[2];
                selectedDate = selectDateArray;
                pageIndex = 1;
                loadOrders(currentDate);
            });
        } else {
            currentDate = "";
            rlOrderCalendarBg.setVisibility(View.GONE);
            selectedDate = null;
        }
        // orderList is handed to the adapter by reference, so loadOrders mutates this same list
        // and then notifies the adapter instead of replacing it.
        orderList = new ArrayList<>();
        orderAdapter = new OrderGroupAdapter(R.layout.item_new_order_head2, orderList, roleCode, type);
        orderRecycler.setNestedScrollingEnabled(false);
        orderRecycler.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        orderRecycler.setAdapter(orderAdapter);
        loadOrders(currentDate);
        orderAdapter.setOnItemClickListener(new GroupClickListener(this));
        qrCodeHelper = new QrScanResultHandler();

    }

    @Override
    public void initWidget() {
        // The fragment must be created with an arguments bundle holding "type", since it is read
        // here without a fallback.
        type = getArguments().getString("type");
        // Pull-to-refresh reloads page 1 and, in calendar mode, the selected month too.
        swiperefreshlayout.setOnRefreshListener(refreshLayout -> {
            pageIndex = 1;
            loadOrders(currentDate);
            if (type.equals("2") && roleCode.equals("60004")) {
                loadMonthOrders(selectedDate);
            }
        });
        // Load-more fetches the next page only when the previous page was full; after a page of 7
        // orders it just ends the footer animation.
        swiperefreshlayout.setOnLoadMoreListener(refreshLayout -> {
            if (hasMore) {
                pageIndex++;
                loadOrders(currentDate);
            } else {
                swiperefreshlayout.finishLoadMore();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 100 carries a scanned code in the "codedContent" extra.
        if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                String content = data.getStringExtra("codedContent");
                // If the QR handler treats the content as a sign-in it consumes it and no order is
                // touched.
                boolean isSignIn = qrCodeHelper.handleQrCodeResult(getActivity(), content, scanTimeout);
                if (isSignIn) {
                    return;
                }
                String orderId, orderStatus;
                // Role "60005" sends the scanned content with the selected order through
                // reqOrdForDeviceId and reloads page 1 on success; other roles process the order
                // with the content as an argument.
                if (roleCode.equals("60005")) {
                    appApi.reqOrdForDeviceId(orderList.get(groupIndex).getReqOrderList().get(itemIndex).getReqOrdId(), orderList.get(groupIndex).getReqOrderList().get(itemIndex).getStatusId(), content, userInfo.getDepartmentId(), "60005", "", new IApiCallbackListener<QryRoleResponse>() {
                        @Override
                        public void onFailure(String code, String msg) {
                        }

                        @Override
                        public void onSuccess(QryRoleResponse response) {
                            pageIndex = 1;
                            loadOrders(currentDate);
                        }
                    });
                } else {
                    orderId = orderList.get(groupIndex).getReqOrderList().get(itemIndex).getReqOrdId();
                    orderStatus = orderList.get(groupIndex).getReqOrderList().get(itemIndex).getStatusId();
                    appApi.requirementOrderProcess(roleCode, orderId, userInfo.getFirstName(), orderStatus, userInfo.getCompanyList().get(0).getPartyId(), userInfo.getGroupName(), content, "", "", "", new OrderListRefreshCallback(this));
                }
            }
        } else if (requestCode == scanTimeout && resultCode == Activity.RESULT_OK) {
            pageIndex = 1;
            loadOrders(currentDate);
        } else if (requestCode == 7000 && resultCode == Activity.RESULT_OK) {
            // Request code 7000 returns the day picked in CalendarActivity, started from the
            // calendar button; it replaces both date fields and reloads the month and page 1.
            String date = data.getStringExtra("date");
            selectedDate = date.split("-");
            currentDate = selectedDate[0] + "-" + selectedDate[1] + "-" + selectedDate[2];
            loadMonthOrders(selectedDate);
            pageIndex = 1;
            loadOrders(currentDate);
        }
    }

    public void loadOrders(String orderTime) {
        if (loadingDialog == null) {
            loadingDialog = new WaitDialog(getContext());
        }
        loadingDialog.show("");
        // Requests page pageIndex with a page size of "10" for the current role, type and store,
        // filtered by orderTime.
        appApi.queryRequirementOrderList(String.valueOf(pageIndex), "10", roleCode, type, userInfo.getStoreId(), orderTime, "", new IApiCallbackListener<NewOrderResponse>() {
            @Override
            public void onFailure(String code, String msg) {
                loadingDialog.dismiss();
                // A failed load-more undoes its increment: page 3 failing returns pageIndex to 2,
                // so the next load-more asks for page 3 again; both animations are stopped either
                // way.
                if (pageIndex > 1) {
                    pageIndex--;
                }
                swiperefreshlayout.finishLoadMore();
                swiperefreshlayout.finishRefresh();
            }

            @Override
            public void onSuccess(NewOrderResponse response) {
                loadingDialog.dismiss();
                // Only page 1 replaces the list; later pages append, and an empty first page shows
                // the no-data view instead of the list.
                if (pageIndex == 1) {
                    orderList.clear();
                    if (AppUtils.isNullOrEmpty(response.getReqOrdList())) {
                        llNoData.setVisibility(View.VISIBLE);
                        orderRecycler.setVisibility(View.GONE);
                    }
                }
                // An empty page leaves hasMore unchanged and stops the animations without adding
                // anything.
                if (AppUtils.isNullOrEmpty(response.getReqOrdList())) {
                    swiperefreshlayout.finishLoadMore();
                    swiperefreshlayout.finishRefresh();
                    return;
                }
                // index counts child orders across all groups, not groups, while each child gets a
                // distance string from the user's location to its destination coordinates.
                int index = 0;
                for (NewOrderResponse.ReqOrdListBean reqOrdListBean : response.getReqOrdList()
                ) {
                    for (NewOrderResponse.ReqOrdListBean.ReqOrderListBean o : reqOrdListBean.getReqOrderList()
                    ) {
                        o.setDistanceString(AppUtils.formatDistance(userInfo.getLocationX(), userInfo.getLocationY(), o.getPartyLongitudeTo(), o.getPartyLatitudeTo()));
                        index++;
                    }
                }
                orderRecycler.setVisibility(View.VISIBLE);
                llNoData.setVisibility(View.GONE);
                orderList.addAll(response.getReqOrdList());
                orderAdapter.notifyDataSetChanged();
                // Fullness is judged on child orders: groups of 6 and 4 give 10 and allow another
                // page, while 6 and 1 give 7 and stop load-more.
                if (index == 10) {
                    hasMore = true;
                } else {
                    hasMore = false;
                }
                swiperefreshlayout.finishLoadMore();
                swiperefreshlayout.finishRefresh();
            }
        });
    }

    public final void loadMonthOrders(String[] yearMonth) {
        // Asks for the month as "year-month" from the first two entries with the user's party id;
        // yearMonth needs three entries because the success path also passes the full day to the
        // calendar.
        appApi.requirementOrderForMonth(userInfo.getPartyId(), yearMonth[0] + "-" + yearMonth[1], "2", "", new IApiCallbackListener<OrderForMonthResponse>() {
            @Override
            public void onFailure(String code, String msg) {

            }

            @Override
            public void onSuccess(OrderForMonthResponse response) {
                // The month's data replaces the previous data and the view marks the selected day;
                // a failure leaves the old data shown.
                monthOrders.clear();
                monthOrders.addAll(response.getReqOrdForMonthList());
                horizontalDataView.setOrderData(monthOrders, yearMonth[0] + "-" + yearMonth[1] + "-" + yearMonth[2]);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // The check avoids registering twice across repeated resumes, which EventBus rejects with
        // an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Listener of the order groups; the row actions (OrderActionHandler, OrderRefreshCallback)
     * reach this fragment through it.
     */
    public static class GroupClickListener implements OrderGroupAdapter.OrderGroupListener {
        /**
         * Strong reference to the fragment, kept as long as the adapter holds this listener.
         */
        public final OrderListFragment fragment;

        public GroupClickListener(OrderListFragment fragment) {
            this.fragment = fragment;
        }
    }
}
