package app.doctor.fragment;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.telvimex.iih.Home.FaceActivity;
import com.telvimex.iih.Home.MyTeamQrCodeActivity;
import com.telvimex.iih.HospitalApplication;
import com.telvimex.iih.Mine.MinePasswordActivity;
import com.telvimex.iih.R;
import com.telvimex.iih.data.Constants;
import com.telvimex.iih.response.NewOrderResponse;
import com.telvimex.iih.response.OrderTransferResponse;
import com.telvimex.iih.response.UserInfoResponse;
import com.telvimex.iih.response.VideoOrderResponse;
import com.telvimex.iih.ui.module.nurse.home.activity.MyOrderActivity;
import com.telvimex.iih.ui.module.nurse.home.activity.WXNotifyActivity;
import com.telvimex.iih.ui.module.nurse.home.activity.WXNotifySubscribeActivity;
import com.telvimex.iih.ui.module.share.activity.ShareListActivity;
import com.telvimex.iih.utils.GsonUtil;
import com.telvimex.iih.web.WebActivity;
import com.flyco.tablayout.CommonTabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import com.alibaba.android.vlayout.DelegateAdapter;
import app.api.AppUtils;
import app.binding.UserCenterBaseBinding;
import app.doctor.order.adapter.DoctorHomeHeaderAdapter;
import app.doctor.order.adapter.NewOrderHeadAdapter;
import app.doctor.order.adapter.VideoOrderAdapter;
import app.doctor.order.presenter.CloseOrderCallback;
import app.doctor.order.presenter.DoctorOrderPresenter;
import app.doctor.order.presenter.HomeOrderCallback;
import app.event.PageInfo;
import app.net.RequestParams;
import app.nurse.adapter.QuickSwitchAdapter;
import app.ui.WaitDialog;
import app.util.AppNavigator;
import app.util.PrefsHelper;
import app.view.VideoOrderListView;
import ui.adapter.SingleTabAdapter;
import ui.fragment.BaseListFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Doctor home screen: a header menu, a status switch, a notice tab, and a two-tab order list
 * (video and regular) sharing one RecyclerView and refresh layout. It registers for EventBus
 * events while resumed and unregisters when destroyed.
 */
public class NurseHomeFragment extends BaseListFragment<DoctorOrderPresenter, UserCenterBaseBinding>
    implements VideoOrderListView {
    public VideoOrderAdapter videoOrderAdapter;
    public NewOrderHeadAdapter regularOrderAdapter;
    public app.doctor.order.adapter.SingleTabAdapter tabBar;
    public QuickSwitchAdapter actionMenuAdapter;
    public int selectedGroupIndex = 0;
    public int selectedItemIndex = 0;
    public UserInfoResponse userInfo;
    public int orderType = 0;
    public WaitDialog loadDialog;
    public DoctorHomeHeaderAdapter menuAdapter;

    @Override
    public int setLayoutId() {
        return R.layout.fragment_nurse;
    }

    @Override
    public void initView() {
        // The presenter must exist before refreshAuthStatus below, because that reads the context
        // through presenter.mView.
        presenter = new DoctorOrderPresenter(this);
        mBinding.refreshLayout.setEnableOverScrollDrag(false);
        // 8 and 0 are View.GONE and View.VISIBLE: this hides the mode switch and shows the
        // open-room background.
        mBinding.changeModeLayout.setVisibility(View.GONE);
        mBinding.openRoomBackground.setVisibility(View.VISIBLE);
        // The cached user JSON is parsed twice: here into the fragment's own userInfo, and in
        // refreshAuthStatus into presenter.userInfo. Both read the same "userRawString"
        // preference.
        this.userInfo = GsonUtil.fromJson(
            PrefsHelper.getInstance(HospitalApplication.instance).preferences.getString("userRawString", ""),
            UserInfoResponse.class);
        this.refreshAuthStatus();
        mBinding.authBackground.setOnClickListener(this::onAuditClick);
        mBinding.changeText.setOnClickListener(v -> presenter.fetchSubscribe());
        mBinding.myAuthButton.setOnClickListener(this::onReAuthClick);
        mBinding.shareButton.setOnClickListener(this::onShareClick);
        mBinding.drawerLayout.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerOpened(View drawerView) {
                presenter.updateUserInfo();
            }

            @Override
            public void onDrawerClosed(View drawerView) {}

            @Override
            public void onDrawerStateChanged(int newState) {}

            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {}
        });
    }

    public void onShareClick(View view) {
        AppNavigator.startActivity(presenter.mView.getmContext(), ShareListActivity.class);
    }

    /**
     * Reloads the user from preferences and sets the auth icon and label from checkResult. A null
     * checkResult shows the verified icon and "已认证". A code not listed below leaves the icon
     * unchanged and sets the label to an empty string.
     */
    public final void refreshAuthStatus() {
        SharedPreferences preferences = PrefsHelper.getInstance(presenter.mView.getmContext()).preferences;
        presenter.userInfo = GsonUtil.fromJson(preferences.getString("userRawString", ""), UserInfoResponse.class);
        String authStatus = "";
        String checkResult = "已认证";
        if (presenter.userInfo.getCheckResult() != null) {
            // 根据资料审核状态，改变认证图标和文字
            switch (presenter.userInfo.getCheckResult()) {
                case "12":
                case "21":
                case "11":
                case "01":
                    mBinding.authIcon.setImageResource(R.drawable.icon_re_auth);
                    authStatus = "申请驳回";
                    break;
                case "22":
                    mBinding.authIcon.setImageResource(R.drawable.icon_is_auth);
                    authStatus = "已认证";
                    break;
                case "00":
                case "02":
                case "20":
                    mBinding.authIcon.setImageResource(R.drawable.icon_wait_auth);
                    authStatus = "审核中";
                    break;
                default:
                    break;
            }
            checkResult = authStatus;
        } else {
            mBinding.authIcon.setImageResource(R.drawable.icon_is_auth);
        }

        mBinding.authText.setText(checkResult);
    }

    @Override
    public void lazyLoad() {
        // loadDialog is created only here, so loadData must not run before lazyLoad.
        this.loadDialog = new WaitDialog(this.getActivity());
        mBinding.refreshLayout.autoRefresh();
    }

    /**
     * Reloads the user, requests the header order data for the user's store and role, then loads
     * one page of the list for the current tab. Callers reset pageIndex to 1 first when they want
     * the first page.
     */
    @Override
    public void loadData() {
        presenter.updateUserInfo();
        // 请求首页订单数据
        RequestParams homeParams = new RequestParams();
        homeParams.params.put("storePartyId", presenter.userInfo.getStoreId());
        homeParams.params.put("partyRole", HospitalApplication.userRoleType);
        AppUtils.executeHttpRequest(presenter.netManager, new HomeOrderCallback(presenter, Constants.API.HOME_ORDER), homeParams);
        loadDialog.show("加载中");
        (new Handler()).postDelayed(new Runnable() {
            @Override
            public void run() {
                loadDialog.dismiss();
            }
        }, 3000L);
        // Both branches ask for 10 items per page. Tab 0 passes "1" and tab 1 passes "2" as the
        // last argument. Any other orderType loads no list.
        if (orderType == 0) {
            presenter.loadOrders(orderType, "videoOrders", String.valueOf(pageIndex), "10", "1");
        } else if (orderType == 1) {
            presenter.loadOrders(orderType, "regularOrders", String.valueOf(pageIndex), "10", "2");
        }

    }

    @Override
    public void setupAdapters(List<DelegateAdapter.Adapter> adapters) {
        menuAdapter = new DoctorHomeHeaderAdapter(activity);
        adapters.add(this.menuAdapter);
        this.menuAdapter.setListener((view, subIndex) -> this.presenter.onMenuItemSelected(view.getId(), subIndex));
        this.menuAdapter.userInfo = this.presenter.userInfo;
        // Index 2 opens the drawer instead of going to the presenter. Opening the drawer triggers
        // refreshUserData through the drawer listener in initView.
        this.menuAdapter.setListener((view, subIndex) -> {
            if (subIndex == 2) {
                mBinding.drawerLayout.openDrawer(8388611);
            } else {
                this.presenter.onMenuItemSelected(view.getId(), subIndex);
            }

        });
        this.actionMenuAdapter = new QuickSwitchAdapter(activity);
        adapters.add(this.actionMenuAdapter);
        this.actionMenuAdapter.setListener(this::onStatusClick);
        adapters.add(new SingleTabAdapter(activity, "消息通知", ""));
        this.tabBar = new app.doctor.order.adapter.SingleTabAdapter(getActivity());
        adapters.add(this.tabBar);
        this.videoOrderAdapter = new VideoOrderAdapter(getActivity());
        adapters.add(this.videoOrderAdapter);
        // Items start as empty lists so clear() in onTabChanged works before any data arrives.
        this.videoOrderAdapter.items = new ArrayList<>();
        this.videoOrderAdapter.setOrderItemClick(new VideoOrderAdapter.OrderActionListener() {
                @Override
                public void onItemClick(int index) {
                    HashMap<String,String> map = new HashMap<>();
                    map.put("reqOrdId", videoOrderAdapter.items.get(index).getReqOrdId());
                    AppNavigator.openWebPage(NurseHomeFragment.this.activity, JSON.toJSONString(map), "videoOrderDetail");
                }

                @Override
                public void onRejectClick(int index) {
                    // The row's right button ("确认接诊") reports onRejectClick and its left one ("拒绝接诊")
                    // onAcceptClick, as DoctorOrderListActivity reads them.
                    // Takes the first entry of the company list, so the user must belong to at
                    // least one company.
                    NurseHomeFragment.this.presenter
                        .takeOrder(HospitalApplication.userRoleType, videoOrderAdapter.items.get(index).getReqOrdId(), NurseHomeFragment.this.userInfo.getFirstName(), videoOrderAdapter.items.get(index).getStatusId(), NurseHomeFragment.this.userInfo.getCompanyList().get(0).getPartyId(), NurseHomeFragment.this.userInfo.getGroupName(), "", NurseHomeFragment.this.userInfo.getUserPhoto(), NurseHomeFragment.this.userInfo.getDepartmentId(), NurseHomeFragment.this.userInfo.getPartyId(), NurseHomeFragment.this.userInfo.getFirstName(), NurseHomeFragment.this.userInfo.getUserPhoto());
                }

                @Override
                public void onAcceptClick(int index) {
                    // A refusal sends only the order id.
                    NurseHomeFragment.this.presenter.refuseOrder(videoOrderAdapter.items.get(index).getReqOrdId());
                }

                @Override
                public void onDetailClick(int index) {
                    HashMap<String,String> map = new HashMap<>();
                    map.put("reqOrdId", videoOrderAdapter.items.get(index).getReqOrdId());
                    AppNavigator.openWebPage(NurseHomeFragment.this.activity, JSON.toJSONString(map), "videoOrderDetail");
                }

                @Override
                public void onReportClick(int index) {
                    Intent intent = new Intent(NurseHomeFragment.this.getActivity(), WebActivity.class);
                    intent.putExtra("url", "uploadCheckResult");
                    String[] exFilter = new String[]{"reqOrdId", "partyIdTo", "partyIdProcess", "url", "statusType", "statusId", "accompanyType", "reportId"};
                    intent.putExtra("params", AppUtils.toFilteredJson(videoOrderAdapter.items.get(index), exFilter));
                    NurseHomeFragment.this.startActivity(intent);
                }
            });
        this.regularOrderAdapter = new NewOrderHeadAdapter(getActivity());
        adapters.add(this.regularOrderAdapter);
        this.regularOrderAdapter.items = new ArrayList<>();
        this.regularOrderAdapter.setOrderItemClick(new NewOrderHeadAdapter.OrderItemClickListener() {
            @Override
            public void onPayClick(int groupPosition, int childPosition) {
                // The chosen group and child are stored on the fragment before the request. The
                // order is then read back through those fields, not through the raw arguments.
                NurseHomeFragment.this.selectedGroupIndex = groupPosition;
                NurseHomeFragment.this.selectedItemIndex = childPosition;
                    // Unlike the video-order version, this call passes empty strings for the photo
                    // and department slots. The order is found by group, then child, in the nested
                    // list.
                    NurseHomeFragment.this.presenter
                        .takeOrder(HospitalApplication.userRoleType,
                            NurseHomeFragment.this.regularOrderAdapter.items
                                .get(NurseHomeFragment.this.selectedGroupIndex)
                                .getReqOrderList()
                                .get(NurseHomeFragment.this.selectedItemIndex)
                                .getReqOrdId(),
                            NurseHomeFragment.this.userInfo.getFirstName(),
                            NurseHomeFragment.this.regularOrderAdapter.items
                                .get(NurseHomeFragment.this.selectedGroupIndex)
                                .getReqOrderList()
                                .get(NurseHomeFragment.this.selectedItemIndex)
                                .getStatusId(),
                            NurseHomeFragment.this.userInfo.getCompanyList().get(0).getPartyId(),
                            NurseHomeFragment.this.userInfo.getGroupName(),
                            "",
                            "",
                            "",
                            NurseHomeFragment.this.userInfo.getPartyId(),
                            NurseHomeFragment.this.userInfo.getFirstName(),
                            NurseHomeFragment.this.userInfo.getUserPhoto());
            }

            @Override
            public void onCommentClick(int groupPosition, int childPosition) {}

            @Override
            public void onRefundClick(int groupPosition, int childPosition) {
                Intent intent = new Intent(NurseHomeFragment.this.getActivity(), WebActivity.class);
                intent.putExtra("url", "selectMyTeamList");
                String[] exFilter = new String[]{"reqOrdId", "partyIdTo", "partyIdProcess", "url", "statusType", "date"};
                intent.putExtra("params",
                    AppUtils.toFilteredJson(regularOrderAdapter.items
                        .get(groupPosition)
                        .getReqOrderList()
                        .get(childPosition), exFilter));
                NurseHomeFragment.this.startActivity(intent);
            }

            @Override
            public void onCancelClick(int groupPosition, int childPosition) {
                NurseHomeFragment.this.selectedGroupIndex = groupPosition;
                NurseHomeFragment.this.selectedItemIndex = childPosition;
                NurseHomeFragment.this.presenter
                    .takeOrder(HospitalApplication.userRoleType,
                        NurseHomeFragment.this.regularOrderAdapter.items
                            .get(NurseHomeFragment.this.selectedGroupIndex)
                            .getReqOrderList()
                            .get(NurseHomeFragment.this.selectedItemIndex)
                            .getReqOrdId(),
                        NurseHomeFragment.this.userInfo.getFirstName(),
                        NurseHomeFragment.this.regularOrderAdapter.items
                            .get(NurseHomeFragment.this.selectedGroupIndex)
                            .getReqOrderList()
                            .get(NurseHomeFragment.this.selectedItemIndex)
                            .getStatusId(),
                        NurseHomeFragment.this.userInfo.getCompanyList().get(0).getPartyId(),
                        NurseHomeFragment.this.userInfo.getGroupName(),
                        "",
                        "",
                        "",
                        NurseHomeFragment.this.userInfo.getPartyId(),
                        NurseHomeFragment.this.userInfo.getFirstName(),
                        NurseHomeFragment.this.userInfo.getUserPhoto());
            }

            @Override
            public void onConfirmClick(int groupPosition, int childPosition) {
                NurseHomeFragment.this.selectedGroupIndex = groupPosition;
                NurseHomeFragment.this.selectedItemIndex = childPosition;
                NurseHomeFragment.this.presenter
                    .takeOrder(HospitalApplication.userRoleType,
                        NurseHomeFragment.this.regularOrderAdapter.items
                            .get(NurseHomeFragment.this.selectedGroupIndex)
                            .getReqOrderList()
                            .get(NurseHomeFragment.this.selectedItemIndex)
                            .getReqOrdId(),
                        NurseHomeFragment.this.userInfo.getFirstName(),
                        NurseHomeFragment.this.regularOrderAdapter.items
                            .get(NurseHomeFragment.this.selectedGroupIndex)
                            .getReqOrderList()
                            .get(NurseHomeFragment.this.selectedItemIndex)
                            .getStatusId(),
                        NurseHomeFragment.this.userInfo.getCompanyList().get(0).getPartyId(),
                        NurseHomeFragment.this.userInfo.getGroupName(),
                        "",
                        "",
                        "",
                        NurseHomeFragment.this.userInfo.getPartyId(),
                        NurseHomeFragment.this.userInfo.getFirstName(),
                        NurseHomeFragment.this.userInfo.getUserPhoto());
            }

            @Override
            public void onHeadClick(int groupPosition) {}

            @Override
            public void onRejectClick(int groupIndex, int childIndex) {
                NurseHomeFragment.this.selectedGroupIndex = groupIndex;
                NurseHomeFragment.this.selectedItemIndex = childIndex;
                Intent intent = new Intent(NurseHomeFragment.this.getActivity(), WebActivity.class);
                // An accompanyType of "10088" opens the video detail page; any other value opens
                // the regular one. accompanyType must not be null, or equals throws.
                intent.putExtra("url",
                    (regularOrderAdapter.items
                        .get(groupIndex)
                        .getReqOrderList()
                        .get(childIndex)
                        .getAccompanyType()
                        .equals("10088")) ? "videoOrderDetail" : "orderDetail");
                String[] exFilter = new String[]{"reqOrdId", "partyIdTo", "partyIdProcess", "url"};
                intent.putExtra("params", AppUtils.toFilteredJson(regularOrderAdapter
                    .items
                    .get(groupIndex)
                    .getReqOrderList()
                    .get(childIndex), exFilter));
                NurseHomeFragment.this.startActivity(intent);
            }

            @Override
            public void onDeliverClick(int groupIndex, int childIndex) {
                NurseHomeFragment.this.selectedGroupIndex = groupIndex;
                NurseHomeFragment.this.selectedItemIndex = childIndex;
                Intent intent = new Intent(NurseHomeFragment.this.getActivity(), WebActivity.class);
                intent.putExtra("url", "uploadCheckResult");
                String[] exFilter = new String[]{"reqOrdId", "partyIdTo", "partyIdProcess", "url", "statusType", "statusId", "accompanyType", "reportId"};
                intent.putExtra("params",
                    AppUtils.toFilteredJson(regularOrderAdapter
                        .items
                        .get(groupIndex)
                        .getReqOrderList()
                        .get(childIndex), exFilter));
                NurseHomeFragment.this.startActivity(intent);
            }
        });
        // Tab 0 is video orders and tab 1 is regular orders, matching orderType in loadData and
        // onTabChanged.
        String[] mTabTitles = new String[]{"视频问诊", "常规问诊"};
        this.tabBar.setTabTitles(mTabTitles);
        this.tabBar.setOnTabChangeListener(this::onTabChanged);
        mBinding.myPwdButton.setOnClickListener(v -> {
            Bundle data = new Bundle();
            data.putString("type", "setPassword");
            AppNavigator.startActivityWithBundle(NurseHomeFragment.this.activity, MinePasswordActivity.class, data);
        });
        // With no photo path the avatar view is left as the layout defines it.
        if (this.presenter.userInfo.getUserPhoto() != null && !TextUtils.isEmpty(this.presenter.userInfo.getUserPhoto())) {
            AppUtils.getGlideRequests(activity)
                .load(AppUtils.getFullImageUrl(this.presenter.userInfo.getUserPhoto()))
                .placeholder(R.drawable.icon_user_gray)
                .error(R.drawable.icon_user_gray)
                .into(mBinding.avatarImage);
        }

        mBinding.userNameText.setText(this.presenter.userInfo.getFirstName());
        mBinding.userRoleText.setText("医生");
        mBinding.teamCodeButton.setOnClickListener(v -> AppNavigator.startActivity(activity, MyTeamQrCodeActivity.class));
        mBinding.myOrderButton.setOnClickListener(v -> AppNavigator.startActivity(activity, MyOrderActivity.class));
        // roleTypeId must not be null. Users whose role contains "CLINIC" edit their existing room
        // (isEdit=1); others open a new one.
        if (this.userInfo.getRoleTypeId().contains("CLINIC")) {
            mBinding.openRoomButton.setText("我的诊室");
            mBinding.openRoomButton.setOnClickListener(v -> AppNavigator.openWebPage(NurseHomeFragment.this.activity, "", "doctorConfig?isEdit=1"));
        } else {
            mBinding.openRoomButton.setText("开诊室");
            mBinding.openRoomButton.setOnClickListener(v -> AppNavigator.openWebPage(NurseHomeFragment.this.activity, "", "doctorConfig"));
        }

        // This button sends index 2 straight to the presenter, while the same index from
        // menuAdapter opens the drawer.
        mBinding.settingsButton
            .setOnClickListener(v -> this.presenter.onMenuItemSelected(v.getId(), 2));
    }

    public void onAuditClick(View view) {
        // apply() updates the in-memory preference at once and writes to disk later, so the page
        // opened next can already read isReAuth.
        PrefsHelper.getInstance(this.getActivity()).preferences.edit().putBoolean("isReAuth", true).apply();
        AppNavigator.openWebPage(this.activity, "", "nurseAudit");
    }

    /**
     * Does the same as onAuditClick.
     */
    public void onReAuthClick(View view) {
        PrefsHelper.getInstance(this.getActivity()).preferences.edit().putBoolean("isReAuth", true).apply();
        AppNavigator.openWebPage(this.activity, "", "nurseAudit");
    }

    /**
     * Switching tabs restarts at page 1. It empties the other tab's adapter and hands it an empty
     * page so stale rows disappear. orderType must be set before loadData, which branches on it.
     */
    public void onTabChanged(int position, CommonTabLayout tabLayout) {
        this.pageIndex = 1;
        if (position == 0) {
            this.orderType = 0;
            this.regularOrderAdapter.items.clear();
            this.regularOrderAdapter.notifyDataSetChanged();
            this.handlePageResult(this.pageIndex, new ArrayList(), this.regularOrderAdapter);
            this.loadData();
        } else if (position == 1) {
            this.orderType = 1;
            this.videoOrderAdapter.items.clear();
            this.videoOrderAdapter.notifyDataSetChanged();
            this.handlePageResult(this.pageIndex, new ArrayList(), this.videoOrderAdapter);
            this.loadData();
        }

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
    public void showNewOrders(List<NewOrderResponse.ReqOrdListBean> orders) {
        // Fills the regular-order adapter with the page pageIndex points to.
        this.handlePageResult(this.pageIndex, orders, this.regularOrderAdapter);
    }

    @Override
    public void showOrderStatus(String status, String orderType, String orderId) {
        // A null or "N" status opens the notify screen. "Y" opens the subscribe screen with the
        // order type and id. Any other value does nothing.
        if (status != null && !status.equals("N")) {
            if (status.equals("Y")) {
                Bundle bundle = new Bundle();
                bundle.putString("HOSPITAL_ORDER_UPDATE", orderType);
                bundle.putString("HOSPITAL_TASK_RESULT", orderId);
                AppNavigator.startActivityWithBundle(this.activity, WXNotifySubscribeActivity.class, bundle);
            }
        } else {
            AppNavigator.startActivity(this.activity, WXNotifyActivity.class);
        }

    }

    @Override
    public void showVideoOrders(List<VideoOrderResponse.ReqOrdListBean> orders) {
        this.handlePageResult(this.pageIndex, orders, this.videoOrderAdapter);
    }

    @Override
    public void showTransfer(OrderTransferResponse taken) {
        // Only status "000" reloads the list from page 1. Other results leave the list as it is.
        if (taken.getStatus().equals("000")) {
            this.pageIndex = 1;
            this.loadData();
        }

    }

    @Override
    public void onTransferDone() {
        this.pageIndex = 1;
        this.loadData();
    }

    @Override
    public void showPageCounts(int pendingCount, int historyCount) {
        // menuAdapter is created in setupAdapters, so counts can only be shown after that.
        menuAdapter.pendingCount = pendingCount;
        menuAdapter.completedCount = historyCount;
        menuAdapter.notifyDataSetChanged();
    }

    public void onStatusClick(View view, int subIndex) {
        // Only the switch at index 0 sends a request. It sets status "10" and leaves the other
        // fields blank. A result starting with "关闭成功" is handled in doOnSuccess.
        if (subIndex == 0) {
            RequestParams statusParams = new RequestParams();
            statusParams.params.put("status", "10");
            statusParams.params.put("userAddress", "");
            statusParams.params.put("imageData", "");
            statusParams.params.put("email", "");
            statusParams.params.put("partyId", "");
            presenter.showDialog("加载中");
            AppUtils.executeHttpRequest(presenter.netManager,
                new CloseOrderCallback(presenter, Constants.API.CHANGE_ORDER_STATUS, presenter.mView), statusParams);
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onResume. The fragment stays subscribed from its first
        // resume until it is destroyed.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread, because the handler reloads data and touches views.
     */
    @Subscribe(
    threadMode = ThreadMode.MAIN
)
    public void onEventMainThread(PageInfo pageInfo) {
        // Only page sizes 15 to 18 with pageNo 1 trigger a reload from the first page. The reply
        // PageInfo(1, 25) uses a size outside that range, so posting it cannot trigger this
        // handler again.
        switch (pageInfo.pageSize) {
            case 15:
            case 16:
            case 17:
            case 18:
                if (pageInfo.pageNo == 1) {
                    this.pageIndex = 1;
                    this.loadData();
                    EventBus.getDefault().post(new PageInfo(1, 25));
                }
                break;
            default:
                break;
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // EventBus throws if the same subscriber registers twice, and onResume runs on every
        // return to the screen.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

    }

    @Override
    public void doOnSuccess(String message) {
        super.doOnSuccess(message);
        // The close message is matched by prefix and the update message exactly. Closing turns the
        // switch off, opens the face screen and finishes this screen.
        if (message.startsWith("关闭成功")) {
            this.actionMenuAdapter.open = false;
            this.actionMenuAdapter.notifyDataSetChanged();
            AppNavigator.startActivity(this.activity, FaceActivity.class);
            this.finish();
        } else if ("个人信息更新成功".equals(message)) {
            this.refreshAuthStatus();
        }

    }
}
