package app.nurse.home.fragment;

import app.api.AppUtils;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import c.o.a.d0;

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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import f.a.a.a.a;

import app.adapter.TitleAdapter;
import ui.fragment.BaseListFragment;
import app.databinding.FragmentNurseBinding;
import app.event.EventMessage;
import app.net.RequestParams;
import app.nurse.home.adapter.NurseHomeHeaderAdapter;
import app.nurse.home.adapter.NurseOrderAdapter;
import app.nurse.home.adapter.ReceiveSwitchAdapter;
import app.order.presenter.BondMoneyCallback;
import app.nurse.home.presenter.ChangeLocationCallback;
import app.nurse.home.presenter.NurseHomePresenter;
import app.util.JumpUtil;
import app.util.PrefsHelper;
import app.view.NurseHomeView;
import app.widget.dialog.TakeOrderDialog;
import common.widget.CustomToast;

import java.util.ArrayList;
import java.util.List;

import k.a.a.c_2;

import org.greenrobot.eventbus.ThreadMode;

/**
 * 护士-接单首页
 */
public class NurseHomeFragment extends BaseListFragment<NurseHomePresenter, FragmentNurseBinding> implements NurseHomeView {
    public NurseHomeHeaderAdapter headerAdapter;
    public NurseOrderAdapter orderAdapter;
    public NearOrderFragment nearOrderFragment;
    public TakeOrderDialog takeOrderDialog;
    public String[] modeTexts = {"地图\n模式", "列表\n模式"};
    public int[] modeIcons = {R.drawable.img_map_mode, R.drawable.img_list_mode};
    public ReceiveSwitchAdapter switchAdapter;

    @Override
    public int setLayoutId() {
        return R.layout.fragment_nurse;
    }

    @Override
    public void initView() {
        // Registers this fragment for the events handled in onEventMainThread.
        registerEvent();
        presenter = new NurseHomePresenter(this);
        ((FragmentNurseBinding) mBinding).refreshLayout.J = false;
        ((FragmentNurseBinding) mBinding).modeSwitch.setOnClickListener(v -> refreshMode());
        ((FragmentNurseBinding) mBinding).statusButton.setOnClickListener(v -> presenter.onStatusClick(v.getId(), 2));
        //显示头像
        if (presenter.getLoginUser(false).getUserPhoto() != null && !TextUtils.isEmpty(presenter.loginUserBean.getUserPhoto())) {
            AppUtils.getGlideRequests(mContext)
                    .loadUrl(AppUtils.getFullImageUrl(presenter.loginUserBean.getUserPhoto()))
                    .i(R.drawable.icon_user_gray)
                    .r(R.drawable.icon_user_gray)
                    .I(((FragmentNurseBinding) mBinding).ivAvatar);
        } else {
            ((FragmentNurseBinding) mBinding).ivAvatar.setImageResource(R.drawable.icon_nurse);
        }
        //认证状态
        lookProgress();
        //设置认证按钮
        ((FragmentNurseBinding) mBinding).authButton.setOnClickListener(this::onAuthClick);
        ((FragmentNurseBinding) mBinding).progressButton.setOnClickListener(this::onInfoClick);
        //设置密码
        ((FragmentNurseBinding) mBinding).setPasswordButton.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putString("type", "setPassword");
            JumpUtil.startActivityWithBundle(mContext, MinePasswordActivity.class, bundle);
        });
        ((FragmentNurseBinding) mBinding).tvName.setText(presenter.loginUserBean.getFirstName());
        ((FragmentNurseBinding) mBinding).tvRole.setText("护士");
        //团队二维码
        ((FragmentNurseBinding) mBinding).teamQrCodeButton.setOnClickListener(v -> JumpUtil.startActivity(mContext, MyTeamQrCodeActivity.class));
        ((FragmentNurseBinding) mBinding).myOrderButton.setOnClickListener(v -> JumpUtil.startActivity(mContext, MyOrderActivity.class));
        ((FragmentNurseBinding) mBinding).drawerLayout.a(new DrawerLayout.d_2() {
            @Override
            public void d(View drawerView, float slideOffset) {

            }

            @Override
            public void a(View view) {
                // Re-queries user info from this drawer callback so the drawer shows current data.
                presenter.queryUserInfo();
            }

            @Override
            public void b(View drawerView) {

            }

            @Override
            public void c(int newState) {

            }
        });
    }

    @Override
    public void addAdapters(List<a.a_2> delegates) {
        delegates.add(headerAdapter = new NurseHomeHeaderAdapter(mContext));
        List<HomeGridModel> gridList = new ArrayList<>();
        gridList.add(new HomeGridModel("团队二维码", HomeGridModel.Value.QRCODE, R.drawable.icon_team_qrcode));
        gridList.add(new HomeGridModel("我的团队", HomeGridModel.Value.MYTEAM, R.drawable.icon_my_team));
        gridList.add(new HomeGridModel("我的钱包", HomeGridModel.Value.MYWALLET, R.drawable.icon_my_wallet));
        gridList.add(new HomeGridModel("消息通知", HomeGridModel.Value.MSG, R.drawable.icon_msg));
        headerAdapter.gridModels.clear();
        headerAdapter.gridModels.addAll(gridList);
        headerAdapter.notifyDataSetChanged();
        // The header shares the presenter's login user object; it is not a separate copy.
        headerAdapter.userBean = presenter.loginUserBean;
        headerAdapter.setListener((v, status) -> {
            // Status 2 from the header opens the drawer; every other status goes to the presenter.
            if (status == 2) {
                ((FragmentNurseBinding) mBinding).drawerLayout.q(Gravity.START);
            } else {
                presenter.onStatusClick(v.getId(), status);
            }
        });
        headerAdapter.setOnGridClickListener(this::onGridClick);
        headerAdapter.addressName = presenter.loginUserBean.getAddressName();
        headerAdapter.notifyDataSetChanged();
        // The location is read once here; later changes are not pushed to the header by this
        // method.
        headerAdapter.location = HospitalApplication.location;
        headerAdapter.notifyDataSetChanged();
        delegates.add(new TitleAdapter(mContext, "快速接单", ""));
        delegates.add(switchAdapter = new ReceiveSwitchAdapter(mContext));
        switchAdapter.setListener((v, status) -> {
            // Only status 0 sends a request. The "关闭成功" reply is handled in doOnSuccess, which
            // relaunches MainActivity.
            if (status == 0) {
                presenter.changeWorkStatus("10");
            }
        });
        switchAdapter.labels = new String[]{"关闭接单", "开始接单"};
        switchAdapter.notifyDataSetChanged();
        delegates.add(orderAdapter = new NurseOrderAdapter(mContext));
        // This list is the one refreshMode checks and the map fragment receives.
        orderAdapter.orderList = new ArrayList<>();
        orderAdapter.setOnItemScanClick(new NurseOrderAdapter.OnItemScanClick() {
            @Override
            public void onItemClick(int i) {
                // accompanyType must be non-null. "10088" and "10087" open the video order page;
                // every other type opens the normal order page with the same fields.
                if (orderAdapter.orderList.get(i).getAccompanyType().equals("10088") || orderAdapter.orderList.get(i).getAccompanyType().equals("10087")) {
                    JumpUtil.toWebPage(mContext,
                            AppUtils.toFilteredJson(orderAdapter.orderList.get(i), new String[]{"reqOrdId", "partyIdTo", "partyIdProcess", "url", "statusType", "statusId", "accompanyType"}), "videoOrderDetail");
                } else {
                    JumpUtil.toWebPage(mContext,
                            AppUtils.toFilteredJson(orderAdapter.orderList.get(i), new String[]{"reqOrdId", "partyIdTo", "partyIdProcess", "url", "statusType", "statusId", "accompanyType"}), "orderDetail");

                }
            }

            @Override
            public void onTakeClick(int i) {
                // A null check result lets the nurse take orders, as lookProgress treats it as
                // certified. "22" is the other accepted value; any other result only shows the
                // wait-for-review toast.
                if (presenter.loginUserBean.getCheckResult() == null) {
                    takeOrderDialog = TakeOrderDialog.newInstance(mContext, JSON.toJSONString(orderAdapter.orderList.get(i)));
                    takeOrderDialog.show(getFragmentManager(), "");
                    takeOrderDialog.confirmMode = true;
                    takeOrderDialog.confirmAction = () -> {
                        acceptOrder(i);
                    };
                } else {
                    if (presenter.loginUserBean.getCheckResult().equals("22")) {
                        takeOrderDialog = TakeOrderDialog.newInstance(mContext, JSON.toJSONString(orderAdapter.orderList.get(i)));
                        takeOrderDialog.show(getFragmentManager(), "");
                        takeOrderDialog.confirmMode = true;
                        takeOrderDialog.confirmAction = () -> {
                            acceptAuditedOrder(i);
                        };
                    } else {
                        CustomToast toast = CustomToast.makeText(mContext, "请等待审核通过后，再接单吧", 0, 0);
                        toast.setGravity(Gravity.CENTER, 0, 0);
                        toast.show();
                    }
                }
            }

            //接单（无审核结果时）
            public void acceptOrder(int position) {
                presenter.takeOrder(position, orderAdapter.orderList.get(position).getReqOrdId(), orderAdapter.orderList.get(position).getStatusId());
            }

            //接单（审核通过后）
            public void acceptAuditedOrder(int position) {
                presenter.takeOrder(position, orderAdapter.orderList.get(position).getReqOrdId(), orderAdapter.orderList.get(position).getStatusId());
            }
        });
    }

    @Override
    public void loadData() {
        //查询保证金
        AppUtils.executeHttpRequest(presenter.netManager, new BondMoneyCallback(presenter, Constants.API.QUERY_BOND_MONEY), new RequestParams());
        presenter.queryUserInfo();
        presenter.queryOrderCount();
        // Only the visible map gets a loading indicator; in list mode the fragment is left alone.
        if (nearOrderFragment != null && modeTexts[1].equals(((FragmentNurseBinding) mBinding).tvMode.getText().toString())) {
            nearOrderFragment.showLoading();
        }
        // Fetches the current page for the stored location, filtered by the presenter's order
        // status.
        presenter.queryOrderList(page, HospitalApplication.location, String.valueOf(presenter.orderStatus));
    }

    //认证状态
    public final void lookProgress() {
        // Sets the auth icon and status text from the login user's check result. initView calls
        // this before it binds the auth button to onAuthClick, so that binding wins at first;
        // later calls from doOnSuccess rebind it to onDrawerAuthClick, which also closes the
        // drawer.
        String checkResult = presenter.getLoginUser(true).getCheckResult();
        String statusResult = "已认证";
        // A null check result counts as certified: the certified icon and the default "已认证" text
        // are shown.
        if (checkResult != null) {
            String status = presenter.getLoginUser(false).getCheckResult();
            switch (status) {
                case "00":
                case "02":
                case "20":
                case "10":
                    ((FragmentNurseBinding) mBinding).ivAuthStatus.setImageResource(R.drawable.icon_wait_auth);
                    statusResult = "审核中";
                    break;
                case "01":
                case "21":
                case "12":
                case "11":
                    ((FragmentNurseBinding) mBinding).ivAuthStatus.setImageResource(R.drawable.icon_re_auth);
                    statusResult = "申请驳回";
                    break;
                case "22":
                    ((FragmentNurseBinding) mBinding).ivAuthStatus.setImageResource(R.drawable.icon_is_auth);
                    statusResult = "已认证";
                    if (NurseHomePresenter.isWorking()) {
                        ((FragmentNurseBinding) mBinding).workingView.setVisibility(View.VISIBLE);
                        // headerAdapter is only created in addAdapters, and this method also runs
                        // from initView, so the header update is skipped while the adapter is
                        // absent.
                        if (headerAdapter != null) {
                            headerAdapter.setAuthState(1);
                        }
                    } else {
                        if (headerAdapter != null) {
                            headerAdapter.setAuthState(2);
                        }
                        ((FragmentNurseBinding) mBinding).workingView.setVisibility(View.GONE);
                    }
                    break;
                case "23":
                    ((FragmentNurseBinding) mBinding).ivAuthStatus.setImageResource(R.drawable.icon_is_auth);
                    statusResult = "已认证";
                    ((FragmentNurseBinding) mBinding).workingView.setVisibility(View.GONE);
                    if (headerAdapter != null) {
                        headerAdapter.setAuthState(2);
                    }
                    break;
                // Unknown codes clear the status text and leave the icon unchanged.
                default:
                    statusResult = "";
                    break;
            }
        } else {
            //已认证
            ((FragmentNurseBinding) mBinding).ivAuthStatus.setImageResource(R.drawable.icon_is_auth);
        }
        ((FragmentNurseBinding) mBinding).tvAuthStatus.setText(statusResult);
        //认证
        ((FragmentNurseBinding) mBinding).authButton.setOnClickListener(this::onDrawerAuthClick);
        //设置密码
        ((FragmentNurseBinding) mBinding).setPasswordButton.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putString("type", "setPassword");
            JumpUtil.startActivityWithBundle(mContext, MinePasswordActivity.class, bundle);
        });
        ((FragmentNurseBinding) mBinding).codeButton.setOnClickListener(v -> presenter.onCodeClick());
        ((FragmentNurseBinding) mBinding).reAuthButton.setOnClickListener(this::onReAuthClick);
        //分享
        ((FragmentNurseBinding) mBinding).shareButton.setOnClickListener(this::onShareClick);

        ((FragmentNurseBinding) mBinding).tvName.setText(presenter.loginUserBean.getFirstName());
        ((FragmentNurseBinding) mBinding).tvRole.setText("护士");
        //团队二维码
        ((FragmentNurseBinding) mBinding).teamQrCodeButton.setOnClickListener(v -> JumpUtil.startActivity(mContext, MyTeamQrCodeActivity.class));
        ((FragmentNurseBinding) mBinding).myOrderButton.setOnClickListener(v -> JumpUtil.startActivity(mContext, MyOrderActivity.class));
    }

    /**
     * 切换地图、列表的模式
     */
    public final void refreshMode() {
        FragmentManager fm = getChildFragmentManager();
        d0 beginTransaction = new c.o.a.d_2(fm);
        // The label shows the mode a tap switches to. modeTexts[0] on screen means the list is
        // showing and this tap opens the map.
        if (modeTexts[0].equals(((FragmentNurseBinding) mBinding).tvMode.getText().toString())) {
            // Stays in list mode with a toast when this check on the order list passes.
            if (AppUtils.isNullOrEmpty(orderAdapter.orderList)) {
                showText("当前暂无订单");
                return;
            }
            if (nearOrderFragment == null) {
                nearOrderFragment = new NearOrderFragment();
            }
            // The map fragment is attached only once; later switches reuse the same instance.
            if (!nearOrderFragment.isAdded()) {
                beginTransaction.h(R.id.fragment_inflate, nearOrderFragment, "NearOrderFragment", 1);
            }
            beginTransaction.l(nearOrderFragment);
            beginTransaction.d();
            ((FragmentNurseBinding) mBinding).tvMode.setText(modeTexts[1]);
            ((FragmentNurseBinding) mBinding).ivMode.setImageResource(modeIcons[1]);
            nearOrderFragment.refreshMap();
        } else {
            // The label reads modeTexts[1] only after the branch above has run, so
            // nearOrderFragment is non-null here.
            beginTransaction.i(nearOrderFragment);
            beginTransaction.d();
            ((FragmentNurseBinding) mBinding).tvMode.setText(modeTexts[0]);
            ((FragmentNurseBinding) mBinding).ivMode.setImageResource(modeIcons[0]);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.onResume();
    }

    @Override
    public void onReload() {
        super.onReload();
        ((FragmentNurseBinding) mBinding).refreshLayout.k();
    }

    @Override
    public void doOnSuccess(String successString) {
        super.doOnSuccess(successString);
        if (successString.startsWith("切换地址成功")) {
            // The message must look like "切换地址成功:<address>". Only the text between the first and
            // second colon becomes the address.
            headerAdapter.addressName = successString.split(":")[1];
            headerAdapter.notifyDataSetChanged();
            ((FragmentNurseBinding) mBinding).refreshLayout.k();
        } else if (successString.startsWith("关闭成功")) {
            switchAdapter.open = false;
            switchAdapter.notifyDataSetChanged();
            // After closing order taking the main screen is relaunched rather than refreshed in
            // place.
            JumpUtil.relaunchActivity(mContext, MainActivity.class);
        } else if ("个人信息更新成功".equals(successString)) {
            // A profile update re-reads the check result so the auth state and drawer buttons
            // follow it.
            lookProgress();
        }
    }

    @Override
    public SmartRefreshLayout getRefreshLayout() {
        return ((FragmentNurseBinding) mBinding).refreshLayout;
    }

    @Override
    public RecyclerView getRecyclerView() {
        return ((FragmentNurseBinding) mBinding).recyclerView;
    }

    @Override
    public void finishLoad() {
        ((FragmentNurseBinding) mBinding).refreshLayout.i();
    }

    @Override
    public void onTakeOrderResult(int position, String body, boolean isNoOrder) {
        showText(body);
        // Expects the dialog created in onTakeClick to still be held; onDestroy clears it.
        takeOrderDialog.dismiss();
        if (isNoOrder) {
            // position must still index the same order it had when the take was started. The row
            // is removed only when the reply says the order no longer exists.
            orderAdapter.orderList.remove(position);
            orderAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 显示订单列表
     *
     * @param list
     */
    @Override
    public void showOrderList(List<OrderResponse.ReqOrdListBean> list) {
        hideLoading();
        setListData(page, list, orderAdapter);
        if (nearOrderFragment != null) {
            nearOrderFragment.showLoading();
        }
        // The map fragment is created here if needed, so it receives the current orders even
        // before map mode is first opened.
        if (nearOrderFragment == null) {
            nearOrderFragment = new NearOrderFragment();
        }
        nearOrderFragment.setOrderList(orderAdapter.orderList);
    }

    @k.a.a.j_2(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventMessage event) {
        // Codes 15 to 18 all refresh the list and post the same follow-up event.
        switch (event.code) {
            case 15:
                ((FragmentNurseBinding) mBinding).refreshLayout.k();
                c_2.d().h(new EventMessage(1, 25));
                break;

            case 16:
                ((FragmentNurseBinding) mBinding).refreshLayout.k();
                c_2.d().h(new EventMessage(1, 25));
                break;

            case 17:
                ((FragmentNurseBinding) mBinding).refreshLayout.k();
                c_2.d().h(new EventMessage(1, 25));
                break;

            case 18:
                ((FragmentNurseBinding) mBinding).refreshLayout.k();
                c_2.d().h(new EventMessage(1, 25));
                break;

        }
    }

    @Override
    public void onWxNotifyStatus(String eventFromTencent, String hospitalOrderUpdate, String hospitalTaskResult) {
        // A null or "N" status opens the setup page, "Y" opens the subscription page with both
        // flags, and any other value does nothing.
        if (eventFromTencent == null || eventFromTencent.equals("N")) {
            JumpUtil.startActivity(mContext, WXNotifyActivity.class);
        } else if (eventFromTencent.equals("Y")) {
            Bundle bundle = new Bundle();
            bundle.putString("HOSPITAL_ORDER_UPDATE", hospitalOrderUpdate);
            bundle.putString("HOSPITAL_TASK_RESULT", hospitalTaskResult);
            JumpUtil.startActivityWithBundle(mContext, WXNotifySubscribeActivity.class, bundle);
        }
    }

    @Override
    public void showOrderCount(int count, int check, int end) {
        headerAdapter.orderCount = count;
        headerAdapter.checkCount = check;
        headerAdapter.endCount = end;
        headerAdapter.notifyDataSetChanged();
    }

    @Override
    public void setMessageRedDot(int count) {
        List<HomeGridModel> items = headerAdapter.gridAdapter.items;
        // Index 3 is "消息通知" in the order built in addAdapters. The value check keeps the red dot
        // off other items if that order changes.
        if (items.size() > 3 && items.get(3).getValue().equals(HomeGridModel.Value.MSG)) {
            headerAdapter.gridAdapter.items.get(3).setRedDot(count);
            headerAdapter.gridAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public boolean onKeyBack() {
        // True when the label reads modeTexts[1], i.e. the map is showing. Back then returns to
        // the list and the key is consumed; otherwise the key is passed on.
        boolean isListMode = modeTexts[1].equals(((FragmentNurseBinding) mBinding).tvMode.getText().toString());
        if (isListMode)
            refreshMode();
        return isListMode;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //选择位置后切换地址
        if (requestCode == 501 && resultCode == Activity.RESULT_OK) {
            // title may be null. Missing coordinates default to 0.0.
            String title = data.getStringExtra("title");
            double lat = data.getDoubleExtra("lat", 0.0);
            double lon = data.getDoubleExtra("lon", 0.0);
            RequestParams params = new RequestParams();
            // The server takes longitude as locationX and latitude as locationY.
            params.params.put("locationX", String.valueOf(lon));
            params.params.put("locationY", String.valueOf(lat));
            params.params.put("addressName", title);
            params.params.put("userLogId", presenter.loginUserBean.getUserLoginId());
            AppUtils.executeHttpRequest(presenter.netManager,
                    new ChangeLocationCallback(presenter, Constants.API.CHANGE_LOCATION, title, lon, lat), params);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the dialog's callback so it can no longer call into this destroyed fragment.
        if (takeOrderDialog != null) {
            takeOrderDialog.callback = null;
            takeOrderDialog = null;
        }
    }

    public void onGridClick(View v, int position) {
        HomeGridModel model = headerAdapter.gridModels.get(position);
        // 按枚举声明顺序分发
        switch (model.getValue().ordinal()) {
            case 0:
                JumpUtil.startActivity(presenter.mView.getmContext(), MyTeamQrCodeActivity.class);
                break;
            case 1:
                JumpUtil.toWebPage(presenter.mView.getmContext(), "{\"isAppCome\":\"Y\"}", "MyTeamList");
                break;
            case 2:
                JumpUtil.startActivity(presenter.mView.getmContext(), WalletActivity.class);
                break;
            case 4:
                JumpUtil.toWebPage(presenter.mView.getmContext(), "", "mesRemind");
                break;
            default:
                break;
        }
    }

    public void onAuthClick(View view) {
        // The isReAuth flag is written before the audit page opens. onDrawerAuthClick and
        // onReAuthClick do the same.
        PrefsHelper.getInstance(getActivity()).preferences.edit().putBoolean("isReAuth", true).apply();
        JumpUtil.toWebPage(mContext, "", "nurseAudit");
    }

    public void onInfoClick(View view) {
        presenter.toUserInfo();
        ((FragmentNurseBinding) mBinding).drawerLayout.e(false);
    }

    public void onDrawerAuthClick(View view) {
        //点击审核按钮时
        ((FragmentNurseBinding) mBinding).drawerLayout.c(Gravity.START);
        PrefsHelper.getInstance(getActivity()).preferences.edit().putBoolean("isReAuth", true).apply();
        JumpUtil.toWebPage(mContext, "", "nurseAudit");
    }

    public void onReAuthClick(View view) {
        PrefsHelper.getInstance(getActivity()).preferences.edit().putBoolean("isReAuth", true).apply();
        JumpUtil.toWebPage(mContext, "", "nurseAudit");
    }

    public void onShareClick(View view) {
        JumpUtil.startActivity(presenter.mView.getmContext(), ShareListActivity.class);
    }


}
