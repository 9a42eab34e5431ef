/*
 * Lists the nurse's orders, grouped by parent order, with pull-to-refresh and paging, and performs
 * order actions from row buttons. loadData asks for page pageIndex of 10 orders, and the
 * presenter's callback delivers the results to showOrderList. adapter2 shares orderList, so every
 * handler indexes the same data by group and then child. Take-style actions record the row's group
 * and child positions and call processOrder, and a later scan result reuses those recorded
 * positions. PageInfo events on the EventBus reload page one.
 */
package com.telvimex.iih.ui.module.nurse.home.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.fastjson.JSON;

import com.telvimex.iih.HospitalApplication;
import com.telvimex.iih.R;
import com.telvimex.iih.data.Constants;
import com.telvimex.iih.data.api.App.IAppApiIpml;
import com.telvimex.iih.data.api.IApiCallbackListener;
import com.telvimex.iih.response.NewOrderResponse;
import com.telvimex.iih.response.QryRoleResponse;
import com.telvimex.iih.response.UserInfoResponse;
import com.telvimex.iih.utils.GsonUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.api.AppUtils;
import app.base.ui.RefreshListActivity;
import app.binding.RecyclerPageBinding;
import app.event.PageInfo;
import app.view.OrderRefreshView;
import app.nurse.adapter.NewOrderAdapter;
import app.nurse.order.callback.OrderTransferCallback;
import app.nurse.order.callback.OrderTransferSilentCallback;
import app.order.presenter.NewOrderListCallback;
import app.order.presenter.NewOrderPresenter;
import app.util.AppNavigator;
import app.util.PrefsHelper;
import app.util.QrScanResultHandler;
import app.net.RequestParams;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NurseOrderListActivity extends RefreshListActivity<NewOrderPresenter, RecyclerPageBinding> implements OrderRefreshView {
    public NewOrderAdapter adapter2;
    /**
     * This list is handed to adapter2 by reference in setData. Click handlers index it by group
     * and then child, so it must match what the adapter shows.
     */
    public List<NewOrderResponse.ReqOrdListBean> orderList = new ArrayList<>();
    public QrScanResultHandler scanHelper;//扫描二维码监听器
    public UserInfoResponse userInfo;
    public String fromType;
    public String statusType = "2";
    /**
     * Passed to the QR handler as its request code. When a request with this code returns OK,
     * onActivityResult only refreshes the list.
     */
    public int scanRequestCode = 30000;
    /**
     * groupPosition and childPosition hold the last row acted on, and both processOrder and the
     * scan result read them. The default 0, 0 means the first child of the first group.
     */
    public int groupPosition = 0;
    public int childPosition = 0; //当前选择第几项-子项

    @Override
    public int setLayoutId() {
        return R.layout.common_title_list;
    }

    @Override
    public void initView() {

        presenter = new NewOrderPresenter(this);
        fromType = getIntent().getStringExtra("fromType");
        // The empty-string default covers a user who was never stored. userInfo then depends on
        // what GsonUtil returns for empty input.
        String userRawString = PrefsHelper.getInstance(mContext).preferences.getString("userRawString", "");
        userInfo = GsonUtil.fromJson(userRawString, UserInfoResponse.class);
        String title = getIntent().getStringExtra("title");
        mBinding.titleBar.setTitle(TextUtils.isEmpty(title) ? "我的订单" : title);
        mBinding.titleBar.getImageLeft().setOnClickListener((v) -> NurseOrderListActivity.this.onBackPressed());
        ((ViewGroup.MarginLayoutParams) mBinding.recyclerView.getLayoutParams()).leftMargin = (int) getResources().getDimension(R.dimen.activity_horizontal_margin);
        ((ViewGroup.MarginLayoutParams) mBinding.recyclerView.getLayoutParams()).rightMargin = (int) getResources().getDimension(R.dimen.activity_horizontal_margin);
        // apiService is created here, and both processOrder and onActivityResult call it.
        apiService = new IAppApiIpml();
    }

    public IAppApiIpml apiService;

    @Override
    public void setupViews() {
        mBinding.refreshLayout.autoRefresh();
    }

    @Override
    public RecyclerView findRecyclerView() {
        return mBinding.recyclerView;
    }

    @Override
    public SmartRefreshLayout findRefreshLayout() {
        return mBinding.refreshLayout;
    }


    @Override
    public void loadData() {
        RequestParams requestParams = new RequestParams();
        // pageIndex belongs to the base list class. The event handler resets it to 1 before
        // calling this method.
        requestParams.params.put("pageNum", String.valueOf(pageIndex));
        requestParams.params.put("pageSize", "10");
        requestParams.params.put("partyRole", HospitalApplication.userRoleType);
        requestParams.params.put("statusType", "2");
        // storeId comes from the presenter's user info, while processOrder uses the activity's
        // userInfo parsed from preferences.
        requestParams.params.put("storeId", presenter.userInfo.getStoreId());
        requestParams.params.put("orderType", fromType);
        AppUtils.executeHttpRequest(presenter.netManager,
                new NewOrderListCallback(presenter, Constants.API.ORDER_LIST, presenter.mView), requestParams);
    }

    @Override
    public void setData(List<DelegateAdapter.Adapter> list) {
        // The adapter is created and added in one expression, so adapter2 is set before the
        // listener is attached below.
        list.add(adapter2 = new NewOrderAdapter(mContext));//生成子列表
        adapter2.listener = new NewOrderAdapter.OrderListListener() {
            @Override
            public void onItemClick(int groupPosition, int childPosition) {
                //列表点击事件处理
                NewOrderResponse.ReqOrdListBean.ReqOrderListBean reqOrder = orderList.get(groupPosition).getReqOrderList().get(childPosition);
                AppNavigator.openOrderDetail(NurseOrderListActivity.this, reqOrder.getStatusId(), reqOrder.getReqOrdId(), "ReqOrdServ");
            }

            public void onNecessaryGoods(int sessionType, int childPosition, int goodsType) {
                AppNavigator.openRequireItemList(getActivity(), goodsType);
            }

            // These four handlers are empty, so those row actions do nothing on this screen.
            public void onKickOff(int childPosition, int groupPosition) {
            }

            public void receivePoint(int childPosition, int groupPosition) {
            }

            public void onExtraCheck(int childPosition, int groupPosition) {
            }

            public void onOpenRegister(int childPosition, int groupPosition) {
            }

            // The reqOrdId argument is not read. processOrder takes the id from orderList at the
            // recorded positions, which is why the forwarding calls below pass null.
            public void onTakeOrder(String reqOrdId, int groupPosition, int childPosition) {
                NurseOrderListActivity.this.childPosition = childPosition;
                NurseOrderListActivity.this.groupPosition = groupPosition;
                processOrder(NurseOrderListActivity.this);
            }

            // The nested rows' actions in this version of the adapter: take, cancel and video
            // call move the order on as onTakeOrder does; the others open the order's web pages.
            @Override
            public void onConfirm(int groupPosition, int childPosition) {
                onTakeOrder(null, groupPosition, childPosition);
            }

            @Override
            public void onCancelOrder(int groupPosition, int childPosition) {
                onTakeOrder(null, groupPosition, childPosition);
            }

            @Override
            public void onVideoCall(int groupPosition, int childPosition) {
                onTakeOrder(null, groupPosition, childPosition);
            }

            @Override
            public void onDetail(int groupPosition, int childPosition) {
                onItemClick(groupPosition, childPosition);
            }

            @Override
            public void onRecycle(int groupPosition, int childPosition) {
                onItemClick(groupPosition, childPosition);
            }

            @Override
            public void onAdjust(int groupPosition, int childPosition) {
                openOrderPage("nurseGetDevice", groupPosition, childPosition);
            }

            @Override
            public void onPickup(int groupPosition, int childPosition) {
                openOrderPage("deviceBindOrder", groupPosition, childPosition);
            }

            @Override
            public void onTransfer(int groupPosition, int childPosition) {
                openOrderPage("selectMyTeamList", groupPosition, childPosition);
            }

            @Override
            public void onRefund(int groupPosition, int childPosition) {
                openOrderPage("orderAdjustments?fromSource=orderList", groupPosition, childPosition);
            }

            @Override
            public void onUploadResult(int groupPosition, int childPosition) {
                openOrderPage("uploadCheckResult", groupPosition, childPosition);
            }

            @Override
            public void onHeadClick(int groupPosition) {
            }

            // The whole child order bean is serialized to JSON and sent to the named web page. For
            // a refund, the page name carries its own query string.
            public void openOrderPage(String url, int groupPosition, int childPosition) {
                AppNavigator.openWebPage(NurseOrderListActivity.this,
                        JSON.toJSONString(orderList.get(groupPosition).getReqOrderList().get(childPosition)), url);
            }
        };
        // scanHelper is created only here, so onActivityResult relies on setData having already
        // run.
        scanHelper = new QrScanResultHandler();
        adapter2.items = orderList;
    }

    /**
     * Shows a wait indicator, then asks the server to move the order at the recorded positions
     * forward, sending its id and status. It also sends the user's first name, the first company's
     * partyId (so companyList needs at least one entry) and the group name, with empty strings for
     * the rest. OrderTransferCallback receives the outcome.
     */
    public static void processOrder(NurseOrderListActivity activity) {
        activity.showWait("加载中");
        activity.apiService.requirementOrderProcess(HospitalApplication.userRoleType,
                activity.orderList.get(activity.groupPosition).getReqOrderList().get(activity.childPosition).getReqOrdId(),
                activity.userInfo.getFirstName(),
                activity.orderList.get(activity.groupPosition).getReqOrderList().get(activity.childPosition).getStatusId(),
                activity.userInfo.getCompanyList().get(0).getPartyId(),
                activity.userInfo.getGroupName(), "",
                "", "", "", new OrderTransferCallback(activity));
    }


    @Override
    public void showOrderList(long totalCount, List results) {
        // Passes the page parsed by the presenter to the base class's updateList, together with
        // the current pageIndex and adapter2.
        updateList(pageIndex, results, adapter2);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(PageInfo event) {
        // The filter is the same as in MyOrderActivity. Here page 1 is reloaded directly through
        // loadData rather than autoRefresh, and one PageInfo(1, 25) is posted on.
        switch (event.pageSize) {
            case 15:
            case 16:
            case 17:
            case 18:
                if (event.pageNo == 1) {
                    // 刷新页面
                    pageIndex = 1;
                    loadData();
                    EventBus.getDefault().post(new PageInfo(1, 25));
                }
                break;
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume repeats on every return to the foreground, and EventBus throws on a second
        // registration. The matching unregister is in onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onActivityResult(int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (100 == requestCode && Activity.RESULT_OK == resultCode) {
            if (null != data) {
                final String content = data.getStringExtra("codedContent");

                // A true return means the QR handler took the content itself, so no order request
                // is made.
                if (scanHelper.handleQrCodeResult(getActivity(), content, scanRequestCode))
                    return;

                // For role "60005", the scanned content is bound to the selected order as a device
                // id. Any other role sends it as the seventh argument of the same process call
                // that processOrder uses, with the silent callback instead.
                if (HospitalApplication.userRoleType.equals("60005")) {
                    apiService.reqOrdForDeviceId(orderList.get(groupPosition).getReqOrderList().get(childPosition).getReqOrdId(),
                            orderList.get(groupPosition).getReqOrderList().get(childPosition).getStatusId(),
                            content, userInfo.getDepartmentId(),
                            HospitalApplication.userRoleType, "", new IApiCallbackListener() {
                                @Override
                                public void onSuccess(Object t) {
                                    QryRoleResponse response = (QryRoleResponse) t;
                                    // Success and failure both reset to page 1 and refresh. The
                                    // mBinding check covers a result that arrives after the views
                                    // are gone.
                                    NurseOrderListActivity.this.pageIndex = 1;
                                    if (mBinding != null)
                                        mBinding.refreshLayout.autoRefresh();
                                }

                                @Override
                                public void onFailure(String code, String msg) {
                                    Toast.makeText(NurseOrderListActivity.this,
                                            TextUtils.isEmpty(msg) ? "操作失败" : msg, Toast.LENGTH_SHORT).show();
                                    NurseOrderListActivity.this.pageIndex = 1;
                                    if (mBinding != null)
                                        mBinding.refreshLayout.autoRefresh();
                                }
                            });
                } else {
                    apiService.requirementOrderProcess(HospitalApplication.userRoleType,
                            orderList.get(groupPosition).getReqOrderList().get(childPosition).getReqOrdId(),
                            userInfo.getFirstName(),
                            orderList.get(groupPosition).getReqOrderList().get(childPosition).getStatusId(),
                            userInfo.getCompanyList().get(0).getPartyId(),
                            userInfo.getGroupName(), content,
                            "", "", "", new OrderTransferSilentCallback(this));
                }
            }
        } else if (scanRequestCode == requestCode && Activity.RESULT_OK == resultCode) {
            if (null != mBinding)
                mBinding.refreshLayout.autoRefresh();
        }

    }
}
