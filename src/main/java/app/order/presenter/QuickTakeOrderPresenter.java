/*
 * Drives the order-taking screens: it reads the cached user info from preferences when built and
 * uses its store, party and company fields to build requests. Requests go through
 * AppUtils.executeHttpRequest with callbacks that push results back to the OrderListView, for
 * example loadOrderList to showOrderItems and takeOrder to showPayResult. Static helpers judge
 * access from the stored check-result code and the bond switch that BondMoneyCallback saves, and
 * onMenuItemSelected uses them to gate menu actions. onResume throttles the order-count request
 * and then requests unread messages.
 */
package app.order.presenter;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.widget.PopupWindow;

import androidx.fragment.app.Fragment;

import com.alibaba.fastjson.JSON;
import com.telvimex.iih.Home.location.SelectLocationActivity;
import com.telvimex.iih.HospitalApplication;
import com.telvimex.iih.data.Constants;
import com.telvimex.iih.model.response.BaseModel;
import com.telvimex.iih.model.response.HomeOrder;
import com.telvimex.iih.response.FindSubscribeResponse;
import com.telvimex.iih.response.OrderResponse;
import com.telvimex.iih.response.UserInfoResponse;
import com.telvimex.iih.ui.module.nurse.home.activity.NurseOrderListActivity;
import com.telvimex.iih.ui.module.nurse.home.activity.QuickTakeOrderActivity;
import com.telvimex.iih.utils.GsonUtil;

import app.api.AppUtils;
import app.main.presenter.MainPresenter;
import app.net.BaseRequestCallback;
import app.net.RequestParams;
import app.nurse.home.fragment.NurseHomeFragment;
import app.util.AppNavigator;
import app.util.PrefsHelper;
import app.util.ToastUtils;
import app.view.OrderListView;

import java.util.HashMap;

public class QuickTakeOrderPresenter extends MainPresenter<OrderListView> {
    /**
     * Parsed from preferences when built and replaced by refreshUserInfo(true); most requests read
     * store, party and company fields from it.
     */
    public UserInfoResponse userInfo;
    /**
     * Time in milliseconds of the last order-count request; it starts at 0, so the first onResume
     * loads.
     */
    public long lastRefreshTime;
    /**
     * Dismissed and cleared in onDestroy.
     */
    public PopupWindow popupWindow2;
    /**
     * Starts at 1; the fragment sends it as the status type of the order list request.
     */
    public int pageNum = 1;

    public QuickTakeOrderPresenter(OrderListView baseView) {
        super(baseView);
        String preContent = PrefsHelper.getInstance(baseView.getmContext()).preferences.getString("userRawString", "");
        userInfo = GsonUtil.fromJson(preContent, UserInfoResponse.class);

    }


    /**
     * A null argument is replaced by the user info from PrefsHelper. Passes unless the code is 22,
     * 23 or 24, and a missing check result becomes 23, so it fails; code 21 passes, 24 fails.
     */
    public static boolean isCheckPassed(UserInfoResponse userInfo) {
        if (userInfo == null) {
            userInfo = PrefsHelper.getUserInfo(HospitalApplication.instance);
        }
        String checkResultCode = getCheckResultCode(userInfo);
        return !"23".equals(checkResultCode)
                && !"22".equals(checkResultCode)
                && !"24".equals(checkResultCode);
    }

    public static String getCheckResultCode(UserInfoResponse userInfo) {
        // A null argument is re-read from the userRawString preference.
        if (userInfo == null) {
            userInfo = GsonUtil.fromJson(PrefsHelper.getInstance(HospitalApplication.instance).preferences.getString("userRawString", ""), UserInfoResponse.class);
        }
        // A null check result is reported as 23, so callers treat it the same as that code.
        return userInfo.getCheckResult() == null ? "23" : userInfo.getCheckResult();
    }

    /**
     * Reads the switch BondMoneyCallback stores; an empty value, which includes no entry at all,
     * or Y counts as paid, and any other value as unpaid.
     */
    public static boolean isBondPaid() {
        String preBond = PrefsHelper.getInstance(HospitalApplication.instance).preferences.getString("BOND_MONEY_KEY", "");
        return TextUtils.isEmpty(preBond) || "Y".equals(preBond);
    }

    public void loadHomeOrderCount() {
        RequestParams params = new RequestParams();
        params.addParams("storePartyId", userInfo.getStoreId());
        params.addParams("partyRole", HospitalApplication.userRoleType);
        AppUtils.executeHttpRequest(netManager, new BaseRequestCallback<HomeOrder>(Constants.API.HOME_ORDER) {
            @Override
            public void doSuccess(HomeOrder obj) {
                HomeOrder item = obj;
                // The three response counts go to showOrderState as to-treat, door and in-service,
                // in that order.
                QuickTakeOrderPresenter.this.mView.showOrderState(item.getListToTreat(), item.getListDoorCount(), item.getListForService());
            }
        }, params);
    }

    public void changeOrderStatus(String code) {
        RequestParams params = new RequestParams();
        params.addParams("status", code);
        params.addParams("userAddress", "");
        params.addParams("imageData", "");
        params.addParams("email", "");
        params.addParams("partyId", "");
        showDialog("加载中");
        AppUtils.executeHttpRequest(netManager, new BaseRequestCallback<BaseModel>(Constants.API.CHANGE_ORDER_STATUS, mView) {
            @Override
            public void doSuccess(BaseModel obj) {
                BaseModel item = obj;
                // On success IS_APP_EXIT is stored as true before the view is told.
                PrefsHelper.getInstance(QuickTakeOrderPresenter.this.mView.getmContext()).preferences.edit().putBoolean("IS_APP_EXIT", true).apply();
                QuickTakeOrderPresenter.this.mView.doOnSuccess("关闭成功");
            }
        }, params);
    }

    public void querySubscribe() {
        RequestParams params = new RequestParams();
        String partyId = userInfo.getPartyId();
        params.addParams("partyId", partyId);
        params.addParams("Channel", "00");
        showDialog("加载中");
        AppUtils.executeHttpRequest(netManager, new BaseRequestCallback<FindSubscribeResponse>(Constants.API.FIND_SUBSCRIBE, mView) {
            @Override
            public void doSuccess(FindSubscribeResponse obj) {
                FindSubscribeResponse resp = obj;
                // Passes the wechat value and the two hospital fields to showOrderInfo in that
                // order.
                QuickTakeOrderPresenter.this.mView.showOrderInfo(resp.getWechat(), resp.getHOSPITAL_ORDER_UPDATE(), resp.getHOSPITAL_TASK_RESULT());
            }
        }, params);
    }

    /**
     * Requests a page of 10 orders for the store in userInfo; pageNum picks the page and
     * statusType is sent as given.
     */
    public void loadOrderList(int pageNum, String partyRole, String statusType) {
        RequestParams params = new RequestParams();
        params.addParams("pageNum", String.valueOf(pageNum));
        params.addParams("pageSize", "10");
        params.addParams("partyRole", partyRole);
        params.addParams("statusType", statusType);
        params.addParams("toTreat", "toTreat");
        params.addParams("storeId", userInfo.getStoreId());
        Log.e("s", userInfo.getStoreId() + "");
        AppUtils.executeHttpRequest(netManager, new BaseRequestCallback<OrderResponse>(Constants.API.ORDER_LIST, mView) {
            @Override
            public void doSuccess(OrderResponse obj) {
                OrderResponse resp = obj;
                QuickTakeOrderPresenter.this.mView.showOrderItems(resp.getReqOrdList());
            }

            @Override
            public void onError(int code, String msg) {
                // Base handling runs first; the view's error state is shown only while a view is
                // still attached.
                super.onError(code, msg);
                if (QuickTakeOrderPresenter.this.mView != null) {
                    QuickTakeOrderPresenter.this.mView.showError();
                }
            }
        }, params);
    }

    /**
     * Builds the take request from the order's ids plus the user's name, group, photo and
     * department; the company is the first entry of the company list.
     */
    public void takeOrder(int position, String reqOrdId, String statusId) {
        RequestParams params = new RequestParams();
        params.addParams("partyRole", HospitalApplication.userRoleType);
        params.addParams("reqOrdId", reqOrdId);
        params.addParams("partyName", userInfo.getFirstName());
        params.addParams("statusId", statusId);
        params.addParams("companyPartyId", userInfo.getCompanyList().get(0).getPartyId());
        params.addParams("groupName", userInfo.getGroupName());
        params.addParams("deviceId", "");
        params.addParams("partyImgUrl", userInfo.getUserPhoto());
        params.addParams("departmentId", userInfo.getDepartmentId());
        showDialog("加载中");
        AppUtils.executeHttpRequest(netManager, new BaseRequestCallback<BaseModel>(Constants.API.TAKE_ORDER, mView) {
                    @Override
                    public void doSuccess(BaseModel obj) {
                        BaseModel baseModel = obj;
                        // Only status 000 counts as success, and the position is passed back
                        // unchanged so the view can remove that row.
                        QuickTakeOrderPresenter.this.mView.showPayResult(position, baseModel.getDesc(), "000".equals(baseModel.getStatus()));
                    }
                }
                , params);
    }

    @Override
    public void onResume() {
        super.onResume();
        long currentTime = System.currentTimeMillis();
        // Order counts are fetched at most once per 6000 ms: after a load at 0, resumes at 4000
        // and 7000 ms fetch only at 7000.
        if (currentTime - lastRefreshTime >= 6000) {
            loadHomeOrderCount();
            lastRefreshTime = currentTime;
        }
        RequestParams params = new RequestParams();
        String bosentLegalPerson = "";
        // If several companies are authenticated with Y, the last one's legal-person code wins.
        for (UserInfoResponse.CompanyListBean cb : userInfo.getCompanyList()) {
            if ("Y".equals(cb.getIsAuthentication())) {
                bosentLegalPerson = cb.getBosentLegalPerson();
            }
        }
        // With no authenticated match the first company's code is used; an empty list leaves the
        // code empty.
        if (TextUtils.isEmpty(bosentLegalPerson) && !AppUtils.isNullOrEmpty(userInfo.getCompanyList())) {
            bosentLegalPerson = userInfo.getCompanyList().get(0).getBosentLegalPerson();
        }
        params.addParams("LegalRepCode", bosentLegalPerson);
        String partyId = userInfo.getPartyId();
        params.addParams("partyId", partyId);
        // Asks for up to 10 unread messages from offset 0; MsgListCallback turns the reply into a
        // count.
        params.addParams("isRead", "N");
        params.addParams("from", "0");
        params.addParams("size", "10");
        AppUtils.executeHttpRequest(netManager, new MsgListCallback(this, Constants.API.MSG_LIST), params);
    }

    /**
     * With refresh false the cached userInfo is returned as is; with true it is re-parsed from
     * preferences first.
     */
    public UserInfoResponse refreshUserInfo(boolean refresh) {
        if (refresh) {
            String preContent = PrefsHelper.getInstance(mView.getmContext()).preferences.getString("userRawString", "");
            userInfo = GsonUtil.fromJson(preContent, UserInfoResponse.class);
        }
        return userInfo;
    }

    /**
     * Opens the audit page to look at the submitted information, not to submit it again.
     */
    public void toUserInfo() {
        // The flag is written before navigating, so the page reads false.
        PrefsHelper.getInstance(mView.getmContext()).preferences.edit().putBoolean("isReAuth", false).apply();
        AppNavigator.openWebPage(mView.getmContext(), "", "nurseAudit");
    }

    public void jumpToDeviceApply() {
        // Opens device apply only when the bond counts as paid and the check code is 22, otherwise
        // does nothing; the stored product id is sent as globalProductId in a JSON object.
        if (isBondPaid() && getCheckResultCode(userInfo).equals("22")) {
            String productId = PrefsHelper.getInstance(mView.getmContext()).preferences.getString("BOND_PRODUCT_ID", "");
            HashMap<String, String> config = new HashMap<>();
            config.put("globalProductId", productId);
            AppNavigator.openWebPage(mView.getmContext(), JSON.toJSONString(config), "deviceApply");
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (popupWindow2 != null) {
            popupWindow2.dismiss();
            popupWindow2 = null;
        }
    }

    @Override
    public void onMenuItemSelected(int index, int menuType) {
        // Returning early skips super.onMenuItemSelected; break still reaches it.
        switch (menuType) {
            case 3:
                if (mView instanceof NurseHomeFragment) {
                    // Only a NurseHomeFragment view opens location selection, with request code
                    // 501.
                    AppNavigator.startActivityForResultFromFragment(mView.getmContext(), (Fragment) mView, SelectLocationActivity.class, 501);
                }
                break;
            case 1:
                // With the bond paid, code 22 goes to device apply and other codes pass unless
                // they are 23; otherwise isCheckPassed on freshly reloaded user info decides. A
                // pass returns early, a failure breaks to super, and showToastIf gets the pass
                // flag with the wait message.
                if (isBondPaid()) {
                    if (getCheckResultCode(userInfo).equals("22")) {
                        jumpToDeviceApply();
                        return;
                    } else {
                        boolean pass = !getCheckResultCode(userInfo).equals("23");
                        ToastUtils.showToastIf(pass, "请等待审核通过");
                        if (pass) {
                            return;
                        }
                        break;
                    }
                } else {
                    boolean pass = isCheckPassed(refreshUserInfo(true));
                    ToastUtils.showToastIf(pass, "请等待审核通过");
                    if (pass) {
                        return;
                    }
                    break;
                }
            case 11:
                // Opens the quick take-order screen.
                AppNavigator.startActivity(mView.getmContext(), QuickTakeOrderActivity.class);
                break;
            case 12:
                // Both entries open the nurse order list and differ only in the fromType and title
                // extras.
                Bundle bundle = new Bundle();
                bundle.putString("fromType", "doorCount");
                bundle.putString("title", "待上门");
                AppNavigator.startActivityWithBundle(mView.getmContext(), NurseOrderListActivity.class, bundle);
                break;
            case 13:
                bundle = new Bundle();
                bundle.putString("fromType", "forService");
                bundle.putString("title", "服务中");
                AppNavigator.startActivityWithBundle(mView.getmContext(), NurseOrderListActivity.class, bundle);
                break;
        }
        // Reached by every case that breaks and by any menu type not listed.
        super.onMenuItemSelected(index, menuType);
    }
}
