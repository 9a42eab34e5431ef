/*
 * Runs the nurse's order-taking home screen: a side drawer with profile, verification status and
 * shortcut buttons, and a list built from four delegate adapters (header, tab title, open/close
 * switch, order list). initView creates the presenter and wires the drawer. setupAdapters builds
 * the adapters that the presenter's view callbacks (showOrderItems, showOrderState,
 * showOrderCount, showPayResult, doOnSuccess) later fill. loadData asks for bond status, profile,
 * counts and the current order page. A map mode overlays NearOrderFragment in a child container
 * and hands it the list's items; the toggle label's text is the only record of which mode is
 * showing.
 */
package app.nurse.home.fragment;

import app.api.AppUtils;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.fragment.app.FragmentTransaction;

import com.alibaba.fastjson.JSON;
import com.telvimex.iih.Home.MainActivity;
import com.telvimex.iih.Home.MyTeamQrCodeActivity;
import com.telvimex.iih.Home.location.NearOrderFragment;
import com.telvimex.iih.HospitalApplication;
import com.telvimex.iih.Mine.MinePasswordActivity;
import com.telvimex.iih.R;
import com.telvimex.iih.data.Constants;
import com.telvimex.iih.model.other.HomeGridModel;
import com.telvimex.iih.response.OrderResponse;
import com.telvimex.iih.ui.module.main.activity.WalletActivity;
import com.telvimex.iih.ui.module.nurse.home.activity.MyOrderActivity;
import com.telvimex.iih.ui.module.nurse.home.activity.WXNotifyActivity;
import com.telvimex.iih.ui.module.nurse.home.activity.WXNotifySubscribeActivity;
import com.telvimex.iih.ui.module.share.activity.ShareListActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import com.alibaba.android.vlayout.DelegateAdapter;

import ui.adapter.SingleTabAdapter;
import ui.fragment.BaseListFragment;
import app.binding.UserCenterBaseBinding;
import app.event.PageInfo;
import app.net.RequestParams;
import app.nurse.adapter.HomeHeaderAdapter;
import app.nurse.adapter.NewOrderListAdapter;
import app.nurse.adapter.QuickSwitchAdapter;
import app.order.presenter.BondMoneyCallback;
import app.order.presenter.ChangeAddressCallback;
import app.order.presenter.QuickTakeOrderPresenter;
import app.util.AppNavigator;
import app.util.PrefsHelper;
import app.view.OrderListView;
import app.ui.dialog2.GetOrderDialog;
import common.widget.ToastHelper;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 护士-接单首页
 */
public class NurseHomeFragment extends BaseListFragment<QuickTakeOrderPresenter, UserCenterBaseBinding> implements OrderListView {
    /**
     * Holds the grid items, user info, address, order counts and verification status shown at the
     * top of the list; lookProgress null-checks it before use.
     */
    public HomeHeaderAdapter headerAdapter;
    public NewOrderListAdapter orderAdapter;
    /**
     * Created lazily, either on the first switch to map mode or when the first order page arrives,
     * then reused.
     */
    public NearOrderFragment nearOrderFragment;
    /**
     * The most recent take-order dialog; showPayResult dismisses it and onDestroy clears its
     * listener.
     */
    public GetOrderDialog takeOrderDialog;
    /**
     * Toggle label texts, also used as mode state: the label shows index 0 while the list is
     * showing and index 1 while the map is showing, and refreshMode, loadData and onKeyBack
     * compare the label against these entries.
     */
    public String[] modeTexts = {"地图\n模式", "列表\n模式"};
    /**
     * Icons parallel to modeTexts, swapped together with the label in refreshMode.
     */
    public int[] modeIcons = {R.drawable.img_map_mode, R.drawable.img_list_mode};
    public QuickSwitchAdapter switchAdapter;

    @Override
    public int setLayoutId() {
        return R.layout.fragment_nurse;
    }

    @Override
    public void initView() {
        registerEvent();
        // Every later handler and setupAdapters read presenter and presenter.userInfo, so this
        // must run before them.
        presenter = new QuickTakeOrderPresenter(this);
        mBinding.refreshLayout.setEnableOverScrollDrag(false);
        mBinding.changeModeLayout.setOnClickListener(v -> refreshMode());
        mBinding.settingsButton.setOnClickListener(v -> presenter.onMenuItemSelected(v.getId(), 2));
        //显示头像
        if (presenter.refreshUserInfo(false).getUserPhoto() != null && !TextUtils.isEmpty(presenter.userInfo.getUserPhoto())) {
            // The photo path is expanded to a full URL; the gray user icon is shown while loading
            // and on failure, and the nurse icon replaces it when there is no photo.
            AppUtils.getGlideRequests(mContext)
                    .load(AppUtils.getFullImageUrl(presenter.userInfo.getUserPhoto()))
                    .placeholder(R.drawable.icon_user_gray)
                    .error(R.drawable.icon_user_gray)
                    .into(mBinding.avatarImage);
        } else {
            mBinding.avatarImage.setImageResource(R.drawable.icon_nurse);
        }
        //认证状态
        lookProgress();
        //设置认证按钮
        mBinding.authBackground.setOnClickListener(this::onAuthClick);
        // After initView, authBackground keeps onAuthClick, which is set right after lookProgress,
        // until a later lookProgress call from doOnSuccess swaps in onDrawerAuthClick, which also
        // closes the drawer.
        mBinding.userNameBackground.setOnClickListener(this::onInfoClick);
        //设置密码
        mBinding.myPwdButton.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putString("type", "setPassword");
            AppNavigator.startActivityWithBundle(mContext, MinePasswordActivity.class, bundle);
        });
        mBinding.userNameText.setText(presenter.userInfo.getFirstName());
        mBinding.userRoleText.setText("护士");
        //团队二维码
        mBinding.teamCodeButton.setOnClickListener(v -> AppNavigator.startActivity(mContext, MyTeamQrCodeActivity.class));
        mBinding.myOrderButton.setOnClickListener(v -> AppNavigator.startActivity(mContext, MyOrderActivity.class));
        // Only the opened callback does work: each opening asks the presenter for fresh profile
        // data, and doOnSuccess reacts to the profile-update success text by re-running
        // lookProgress.
        mBinding.drawerLayout.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {

            }

            @Override
            public void onDrawerOpened(View view) {
                presenter.updateUserInfo();
            }

            @Override
            public void onDrawerClosed(View drawerView) {

            }

            @Override
            public void onDrawerStateChanged(int newState) {

            }
        });
    }

    @Override
    public void setupAdapters(List<DelegateAdapter.Adapter> delegates) {
        // Delegates are added in display order: header, the quick-take-order tab title, the
        // open/close switch, then the order list.
        delegates.add(headerAdapter = new HomeHeaderAdapter(mContext));
        List<HomeGridModel> gridList = new ArrayList<>();
        gridList.add(new HomeGridModel("团队二维码", HomeGridModel.Value.QRCODE, R.drawable.icon_team_qrcode));
        gridList.add(new HomeGridModel("我的团队", HomeGridModel.Value.MYTEAM, R.drawable.icon_my_team));
        gridList.add(new HomeGridModel("我的钱包", HomeGridModel.Value.MYWALLET, R.drawable.icon_my_wallet));
        gridList.add(new HomeGridModel("消息通知", HomeGridModel.Value.MSG, R.drawable.icon_msg));
        // Clearing before addAll keeps exactly these four entries, with the message entry at index
        // 3 where showOrderCount looks for it.
        headerAdapter.gridItems.clear();
        headerAdapter.gridItems.addAll(gridList);
        headerAdapter.notifyDataSetChanged();
        headerAdapter.userInfo = presenter.userInfo;
        // Status 2 from the header opens the drawer; any other status goes to the presenter
        // together with the clicked view's id.
        headerAdapter.setListener((v, status) -> {
            if (status == 2) {
                mBinding.drawerLayout.openDrawer(Gravity.START);
            } else {
                presenter.onMenuItemSelected(v.getId(), status);
            }
        });
        headerAdapter.setOnGridClickListener(this::onGridClick);
        // The starting address comes from the profile; doOnSuccess replaces it after a successful
        // address change.
        headerAdapter.address = presenter.userInfo.getAddressName();
        headerAdapter.notifyDataSetChanged();
        // The role is read once here; later changes are not pushed to the header by this
        // method.
        headerAdapter.hospitalCode = HospitalApplication.userRoleType;
        headerAdapter.notifyDataSetChanged();
        delegates.add(new SingleTabAdapter(mContext, "快速接单", ""));
        delegates.add(switchAdapter = new QuickSwitchAdapter(mContext));
        // Only status 0 does anything here, sending order status "10"; doOnSuccess then handles a
        // reply beginning with the close-success text by marking the switch closed and returning
        // to MainActivity.
        switchAdapter.setListener((v, status) -> {
            if (status == 0) {
                presenter.changeOrderStatus("10");
            }
        });
        switchAdapter.titles = new String[]{"关闭接单", "开始接单"};
        switchAdapter.notifyDataSetChanged();
        delegates.add(orderAdapter = new NewOrderListAdapter(mContext));
        // An empty list makes getItems non-null before the first page arrives, which refreshMode's
        // emptiness check and showOrderItems rely on.
        orderAdapter.setItems(new ArrayList<>());
        orderAdapter.setOnItemScanClick(new NewOrderListAdapter.OnItemScanClickListener() {
            @Override
            public void onScan(int i) {
                // Accompany types "10088" and "10087" open the videoOrderDetail web page and all
                // others open orderDetail; both receive the same JSON of the row, filtered to the
                // seven listed fields.
                if (orderAdapter.getItems().get(i).getAccompanyType().equals("10088") || orderAdapter.getItems().get(i).getAccompanyType().equals("10087")) {
                    AppNavigator.openWebPage(mContext,
                            AppUtils.toFilteredJson(orderAdapter.getItems().get(i), new String[]{"reqOrdId", "partyIdTo", "partyIdProcess", "url", "statusType", "statusId", "accompanyType"}), "videoOrderDetail");
                } else {
                    AppNavigator.openWebPage(mContext,
                            AppUtils.toFilteredJson(orderAdapter.getItems().get(i), new String[]{"reqOrdId", "partyIdTo", "partyIdProcess", "url", "statusType", "statusId", "accompanyType"}), "orderDetail");

                }
            }

            @Override
            public void onOtherAction(int i) {
                // Taking an order is allowed when checkResult is null or "22"; either case shows
                // the order in a dialog whose listener takes the order. Any other value, such as
                // "10", shows only a centered toast asking the nurse to wait for approval.
                if (presenter.userInfo.getCheckResult() == null) {
                    takeOrderDialog = GetOrderDialog.newInstance(mContext, JSON.toJSONString(orderAdapter.getItems().get(i)));
                    takeOrderDialog.show(getFragmentManager(), "");
                    takeOrderDialog.hideButtons = true;
                    takeOrderDialog.listener = () -> {
                        acceptOrder(i);
                    };
                } else {
                    if (presenter.userInfo.getCheckResult().equals("22")) {
                        takeOrderDialog = GetOrderDialog.newInstance(mContext, JSON.toJSONString(orderAdapter.getItems().get(i)));
                        takeOrderDialog.show(getFragmentManager(), "");
                        takeOrderDialog.hideButtons = true;
                        takeOrderDialog.listener = () -> {
                            acceptAuditedOrder(i);
                        };
                    } else {
                        ToastHelper toast = ToastHelper.makeText(mContext, "请等待审核通过后，再接单吧", Toast.LENGTH_SHORT, 0);
                        toast.setGravity(Gravity.CENTER, 0, 0);
                        toast.show();
                    }
                }
            }

            //接单（无审核结果时）
            public void acceptOrder(int position) {
                // The row position is passed along so that showPayResult can remove that row when
                // the result says the order is no longer available.
                presenter.takeOrder(position, orderAdapter.getItems().get(position).getReqOrdId(), orderAdapter.getItems().get(position).getStatusId());
            }

            //接单（审核通过后）
            public void acceptAuditedOrder(int position) {
                presenter.takeOrder(position, orderAdapter.getItems().get(position).getReqOrdId(), orderAdapter.getItems().get(position).getStatusId());
            }
        });
    }

    @Override
    public void loadData() {
        //查询保证金
        AppUtils.executeHttpRequest(presenter.netManager, new BondMoneyCallback(presenter, Constants.API.QUERY_BOND_MONEY), new RequestParams());
        // The bond query above runs alongside these two calls.
        presenter.updateUserInfo();
        presenter.loadHomeOrderCount();
        // When the map is showing, it displays a loading state until showOrderItems passes it the
        // new page.
        if (nearOrderFragment != null && modeTexts[1].equals(mBinding.changeText.getText().toString())) {
            nearOrderFragment.showLoading();
        }
        // Fetches the current page for the user's role, filtered by the presenter's order
        // status.
        presenter.loadOrderList(pageIndex, HospitalApplication.userRoleType, String.valueOf(presenter.pageNum));
    }

    //认证状态
    public final void lookProgress() {
        // Maps checkResult to an icon and label. Null keeps the approved label and icon. "00",
        // "02", "20" and "10" mean under review; "01", "21", "12" and "11" mean rejected; "22" and
        // "23" mean approved; any other code leaves the label empty and the icon unchanged.
        String checkResult = presenter.refreshUserInfo(true).getCheckResult();
        String statusResult = "已认证";
        if (checkResult != null) {
            String status = presenter.refreshUserInfo(false).getCheckResult();
            switch (status) {
                case "00":
                case "02":
                case "20":
                case "10":
                    mBinding.authIcon.setImageResource(R.drawable.icon_wait_auth);
                    statusResult = "审核中";
                    break;
                case "01":
                case "21":
                case "12":
                case "11":
                    mBinding.authIcon.setImageResource(R.drawable.icon_re_auth);
                    statusResult = "申请驳回";
                    break;
                case "22":
                    mBinding.authIcon.setImageResource(R.drawable.icon_is_auth);
                    statusResult = "已认证";
                    // For "22", a paid bond shows the device card and sets header status 1. An
                    // unpaid bond hides the card and sets status 2, the same result as "23".
                    if (QuickTakeOrderPresenter.isBondPaid()) {
                        mBinding.needDeviceCard.setVisibility(View.VISIBLE);
                        // headerAdapter may not exist yet on this call, so its status is set only
                        // once the header has been built.
                        if (headerAdapter != null) {
                            headerAdapter.setStatus(1);
                        }
                    } else {
                        if (headerAdapter != null) {
                            headerAdapter.setStatus(2);
                        }
                        mBinding.needDeviceCard.setVisibility(View.GONE);
                    }
                    break;
                case "23":
                    mBinding.authIcon.setImageResource(R.drawable.icon_is_auth);
                    statusResult = "已认证";
                    mBinding.needDeviceCard.setVisibility(View.GONE);
                    if (headerAdapter != null) {
                        headerAdapter.setStatus(2);
                    }
                    break;
                default:
                    statusResult = "";
                    break;
            }
        } else {
            //已认证
            mBinding.authIcon.setImageResource(R.drawable.icon_is_auth);
        }
        mBinding.authText.setText(statusResult);
        //认证
        mBinding.authBackground.setOnClickListener(this::onDrawerAuthClick);
        //设置密码
        mBinding.myPwdButton.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putString("type", "setPassword");
            AppNavigator.startActivityWithBundle(mContext, MinePasswordActivity.class, bundle);
        });
        mBinding.wxNotifyButton.setOnClickListener(v -> presenter.querySubscribe());
        mBinding.myAuthButton.setOnClickListener(this::onReAuthClick);
        //分享
        mBinding.shareButton.setOnClickListener(this::onShareClick);

        mBinding.userNameText.setText(presenter.userInfo.getFirstName());
        mBinding.userRoleText.setText("护士");
        //团队二维码
        mBinding.teamCodeButton.setOnClickListener(v -> AppNavigator.startActivity(mContext, MyTeamQrCodeActivity.class));
        mBinding.myOrderButton.setOnClickListener(v -> AppNavigator.startActivity(mContext, MyOrderActivity.class));
    }

    /**
     * 切换地图、列表的模式
     */
    public final void refreshMode() {
        // The transaction is begun before the mode check; the empty-list branch returns without
        // committing it.
        FragmentManager fm = getChildFragmentManager();
        FragmentTransaction beginTransaction = fm.beginTransaction();
        // The label shows index 0 while the list is visible, so this branch switches to the map.
        // It refuses with a toast when there are no orders, and it adds the map fragment to the
        // container only on its first use.
        if (modeTexts[0].equals(mBinding.changeText.getText().toString())) {
            if (AppUtils.isNullOrEmpty(orderAdapter.getItems())) {
                showText("当前暂无订单");
                return;
            }
            if (nearOrderFragment == null) {
                nearOrderFragment = new NearOrderFragment();
            }
            if (!nearOrderFragment.isAdded()) {
                beginTransaction.add(R.id.fragment_inflate, nearOrderFragment, "NearOrderFragment");
            }
            beginTransaction.show(nearOrderFragment);
            // commitAllowingStateLoss lets the switch go through even after the activity state has
            // been saved, instead of throwing; the change may then be lost on restore.
            beginTransaction.commitAllowingStateLoss();
            mBinding.changeText.setText(modeTexts[1]);
            mBinding.changeModeImage.setImageResource(modeIcons[1]);
            nearOrderFragment.refreshOrders();
        } else {
            beginTransaction.hide(nearOrderFragment);
            beginTransaction.commitAllowingStateLoss();
            mBinding.changeText.setText(modeTexts[0]);
            mBinding.changeModeImage.setImageResource(modeIcons[0]);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The presenter receives the same resume callback.
        presenter.onResume();
    }

    @Override
    public void onReload() {
        super.onReload();
        // autoRefresh shows the refresh animation and fires the refresh callback; lazyLoad starts
        // loading the same way.
        mBinding.refreshLayout.autoRefresh();
    }

    @Override
    public void doOnSuccess(String successString) {
        super.doOnSuccess(successString);
        // Success messages are told apart by their text. The address-change text carries the new
        // address after a colon, and only the second piece is used: "…:Ward A" gives "Ward A",
        // while "…:A:B" gives just "A".
        if (successString.startsWith("切换地址成功")) {
            headerAdapter.address = successString.split(":")[1];
            headerAdapter.notifyDataSetChanged();
            mBinding.refreshLayout.autoRefresh();
        } else if (successString.startsWith("关闭成功")) {
            switchAdapter.open = false;
            switchAdapter.notifyDataSetChanged();
            // After ordering is closed, the task is cleared back to MainActivity.
            AppNavigator.startActivityClearTop(mContext, MainActivity.class);
        } else if ("个人信息更新成功".equals(successString)) {
            lookProgress();
        }
    }

    @Override
    public SmartRefreshLayout findRefreshLayout() {
        return mBinding.refreshLayout;
    }

    @Override
    public RecyclerView findRecyclerView() {
        return mBinding.recyclerView;
    }

    @Override
    public void lazyLoad() {
        mBinding.refreshLayout.autoRefresh();
    }

    @Override
    public void showPayResult(int position, String body, boolean isNoOrder) {
        // Expects takeOrderDialog to have been set by onOtherAction. When isNoOrder is true, the
        // row at the given position is removed.
        showText(body);
        takeOrderDialog.dismiss();
        if (isNoOrder) {
            orderAdapter.getItems().remove(position);
            orderAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 显示订单列表
     *
     * @param list
     */
    @Override
    public void showOrderItems(List<OrderResponse.ReqOrdListBean> list) {
        hideLoading();
        // The base class's pagination helper merges or replaces the adapter's items according to
        // pageIndex.
        handlePageResult(pageIndex, list, orderAdapter);
        if (nearOrderFragment != null) {
            nearOrderFragment.showLoading();
        }
        if (nearOrderFragment == null) {
            nearOrderFragment = new NearOrderFragment();
        }
        // The map fragment always receives the list's current items, even while hidden, so
        // switching modes shows the same orders.
        nearOrderFragment.setOrders(orderAdapter.getItems());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(PageInfo event) {
        // pageSize values 15 to 18 each trigger a refresh and post a new PageInfo(1, 25); any
        // other value is ignored.
        switch (event.pageSize) {
            case 15:
                mBinding.refreshLayout.autoRefresh();
                EventBus.getDefault().post(new PageInfo(1, 25));
                break;

            case 16:
                mBinding.refreshLayout.autoRefresh();
                EventBus.getDefault().post(new PageInfo(1, 25));
                break;

            case 17:
                mBinding.refreshLayout.autoRefresh();
                EventBus.getDefault().post(new PageInfo(1, 25));
                break;

            case 18:
                mBinding.refreshLayout.autoRefresh();
                EventBus.getDefault().post(new PageInfo(1, 25));
                break;

        }
    }

    @Override
    public void showOrderInfo(String eventFromTencent, String hospitalOrderUpdate, String hospitalTaskResult) {
        // A null or "N" flag opens the plain notification screen. "Y" opens the subscription
        // screen with both settings as extras. Any other value does nothing.
        if (eventFromTencent == null || eventFromTencent.equals("N")) {
            AppNavigator.startActivity(mContext, WXNotifyActivity.class);
        } else if (eventFromTencent.equals("Y")) {
            Bundle bundle = new Bundle();
            bundle.putString("HOSPITAL_ORDER_UPDATE", hospitalOrderUpdate);
            bundle.putString("HOSPITAL_TASK_RESULT", hospitalTaskResult);
            AppNavigator.startActivityWithBundle(mContext, WXNotifySubscribeActivity.class, bundle);
        }
    }

    @Override
    public void showOrderState(int count, int check, int end) {
        // The three counts are copied into the header in the order received: pending, processing,
        // done.
        headerAdapter.pendingCount = count;
        headerAdapter.processingCount = check;
        headerAdapter.doneCount = end;
        headerAdapter.notifyDataSetChanged();
    }

    @Override
    public void showOrderCount(int count) {
        List<HomeGridModel> items = headerAdapter.gridAdapter.items;
        // The red dot is set only when the grid has at least four items and the fourth is the
        // message entry, as setupAdapters arranges; a count of 5, for example, puts 5 on that
        // item. Note this reads gridAdapter.items, not gridItems.
        if (items.size() > 3 && items.get(3).getValue().equals(HomeGridModel.Value.MSG)) {
            items.get(3).setRedDot(count);
            headerAdapter.gridAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public boolean onKeyBack() {
        // When the map is showing, back hides it and returns true to consume the key; otherwise it
        // returns false so the host handles back.
        boolean isListMode = modeTexts[1].equals(mBinding.changeText.getText().toString());
        if (isListMode)
            refreshMode();
        return isListMode;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //选择位置后切换地址
        if (requestCode == 501 && resultCode == Activity.RESULT_OK) {
            String title = data.getStringExtra("title");
            double lat = data.getDoubleExtra("lat", 0.0);
            double lon = data.getDoubleExtra("lon", 0.0);
            RequestParams params = new RequestParams();
            params.params.put("locationX", String.valueOf(lon));
            params.params.put("locationY", String.valueOf(lat));
            params.params.put("addressName", title);
            params.params.put("userLogId", presenter.userInfo.getUserLoginId());
            AppUtils.executeHttpRequest(presenter.netManager,
                    new ChangeAddressCallback(presenter, Constants.API.CHANGE_LOCATION, title, lon, lat), params);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dropping the listener stops a dialog that outlives the fragment from calling takeOrder
        // on it.
        if (takeOrderDialog != null) {
            takeOrderDialog.listener = null;
            takeOrderDialog = null;
        }
    }

    public void onGridClick(View v, int position) {
        HomeGridModel model = headerAdapter.gridItems.get(position);
        // 按枚举声明顺序分发
        switch (model.getValue().ordinal()) {
            case 0:
                AppNavigator.startActivity(presenter.mView.getmContext(), MyTeamQrCodeActivity.class);
                break;
            case 1:
                AppNavigator.openWebPage(presenter.mView.getmContext(), "{\"isAppCome\":\"Y\"}", "MyTeamList");
                break;
            case 2:
                AppNavigator.startActivity(presenter.mView.getmContext(), WalletActivity.class);
                break;
            case 4:
                AppNavigator.openWebPage(presenter.mView.getmContext(), "", "mesRemind");
                break;
            default:
                break;
        }
    }

    public void onAuthClick(View view) {
        // The re-auth flag is stored before the nurseAudit web page opens; onDrawerAuthClick and
        // onReAuthClick do the same.
        PrefsHelper.getInstance(getActivity()).preferences.edit().putBoolean("isReAuth", true).apply();
        AppNavigator.openWebPage(mContext, "", "nurseAudit");
    }

    public void onInfoClick(View view) {
        // The drawer is closed after the presenter starts opening the profile.
        presenter.toUserInfo();
        mBinding.drawerLayout.closeDrawers();
    }

    public void onDrawerAuthClick(View view) {
        //点击审核按钮时
        mBinding.drawerLayout.closeDrawer(Gravity.START);
        PrefsHelper.getInstance(getActivity()).preferences.edit().putBoolean("isReAuth", true).apply();
        AppNavigator.openWebPage(mContext, "", "nurseAudit");
    }

    public void onReAuthClick(View view) {
        PrefsHelper.getInstance(getActivity()).preferences.edit().putBoolean("isReAuth", true).apply();
        AppNavigator.openWebPage(mContext, "", "nurseAudit");
    }

    public void onShareClick(View view) {
        // Uses the presenter's view context rather than mContext, as onGridClick does.
        AppNavigator.startActivity(presenter.mView.getmContext(), ShareListActivity.class);
    }


}
