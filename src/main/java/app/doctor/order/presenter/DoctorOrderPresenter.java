/*
 * Each request follows one pattern: fill a RequestParams bag, then pass it to
 * AppUtils.executeHttpRequest with a BaseRequestCallback whose doSuccess forwards the parsed reply
 * to the VideoOrderListView held in mView. userInfo is read once from preferences in the
 * constructor and supplies partyId and storeId to later requests, so a user change after
 * construction is not seen. fetchSubscribe, takeOrder and refuseOrder show a loading dialog before
 * sending, but loadOrders does not. onMenuItemSelected adds navigation for the header cards and
 * then passes every selection on to MainPresenter.
 */
package app.doctor.order.presenter;

import android.os.Bundle;

import com.telvimex.iih.HospitalApplication;
import com.telvimex.iih.data.Constants;
import com.telvimex.iih.response.FindSubscribeResponse;
import com.telvimex.iih.response.NewOrderResponse;
import com.telvimex.iih.response.OrderTransferResponse;
import com.telvimex.iih.response.UserInfoResponse;
import com.telvimex.iih.response.VideoOrderResponse;
import com.telvimex.iih.ui.module.doctor.home.activity.DoctorOrderListActivity;

import app.api.AppUtils;
import app.main.presenter.MainPresenter;
import app.net.BaseRequestCallback;
import app.net.RequestParams;
import app.util.AppNavigator;
import app.util.PrefsHelper;
import app.view.VideoOrderListView;

/**
 * Doctor home presenter: the two order tabs (video, regular), taking and refusing an order, the
 * WeChat notice state and the stored user.
 */
public class DoctorOrderPresenter extends MainPresenter<VideoOrderListView> {
    /**
     * Read once at construction. fetchSubscribe and loadOrders dereference it, so a stored user
     * must be present before either is called.
     */
    public UserInfoResponse userInfo;

    public DoctorOrderPresenter(VideoOrderListView view) {
        super(view);
        userInfo = PrefsHelper.getUserInfo(view.getmContext());
    }

    public void fetchSubscribe() {
        RequestParams params = new RequestParams();
        params.addParams("partyId", userInfo.getPartyId());
        // The channel is fixed at "00" for every subscription query.
        params.addParams("Channel", "00");
        showDialog(LOADING);
        AppUtils.executeHttpRequest(netManager, new BaseRequestCallback<FindSubscribeResponse>(Constants.API.FIND_SUBSCRIBE, mView) {
            @Override
            public void doSuccess(FindSubscribeResponse resp) {
                // The three notice flags from the reply reach the view together, in one call.
                DoctorOrderPresenter.this.mView.showOrderStatus(resp.getWechat(), resp.getHOSPITAL_ORDER_UPDATE(), resp.getHOSPITAL_TASK_RESULT());
            }
        }, params);
    }

    /**
     * orderType 0 asks for the flat video-order page, 1 for the regular orders grouped by
     * hospital (the grouped reply is the one asked with a date).
     */
    public void loadOrders(int orderType, String listName, String pageNum, String pageSize, String statusType) {
        // pageNum and pageSize are passed through unchanged as strings. The caller owns their
        // format and range.
        RequestParams params = new RequestParams();
        params.addParams("pageNum", pageNum);
        params.addParams("pageSize", pageSize);
        // partyRole comes from the application-wide role, not from userInfo, while storeId comes
        // from the stored user.
        params.addParams("partyRole", HospitalApplication.userRoleType);
        params.addParams("statusType", statusType);
        params.addParams("storeId", userInfo.getStoreId());
        if (orderType == 0) {
            AppUtils.executeHttpRequest(netManager, new BaseRequestCallback<VideoOrderResponse>(Constants.API.ORDER_LIST, mView) {
                @Override
                public void doSuccess(VideoOrderResponse resp) {
                    DoctorOrderPresenter.this.mView.showVideoOrders(resp.getReqOrdList());
                }
            }, params);
        } else {
            // Any nonzero orderType takes this branch, not only 1. The empty date is added only
            // here, on top of the shared paging params.
            params.addParams("date", "");
            AppUtils.executeHttpRequest(netManager, new BaseRequestCallback<NewOrderResponse>(Constants.API.ORDER_LIST, mView) {
                @Override
                public void doSuccess(NewOrderResponse resp) {
                    DoctorOrderPresenter.this.mView.showNewOrders(resp.getReqOrdList());
                }
            }, params);
        }
    }

    /**
     * All twelve arguments are sent under keys matching their parameter names. This is a wider set
     * than UserInfoPresenter.getTakeOrderInfo sends: it adds deviceId and the three process
     * fields.
     */
    public void takeOrder(String partyRole, String reqOrdId, String partyName, String statusId, String companyPartyId,
                          String groupName, String deviceId, String partyImgUrl, String departmentId,
                          String partyIdProcess, String partyNameProcess, String partyImgProcess) {
        RequestParams params = new RequestParams();
        params.addParams("partyRole", partyRole);
        params.addParams("reqOrdId", reqOrdId);
        params.addParams("partyName", partyName);
        params.addParams("statusId", statusId);
        params.addParams("companyPartyId", companyPartyId);
        params.addParams("groupName", groupName);
        params.addParams("deviceId", deviceId);
        params.addParams("partyImgUrl", partyImgUrl);
        params.addParams("departmentId", departmentId);
        params.addParams("partyIdProcess", partyIdProcess);
        params.addParams("partyNameProcess", partyNameProcess);
        params.addParams("partyImgProcess", partyImgProcess);
        showDialog(LOADING);
        AppUtils.executeHttpRequest(netManager, new BaseRequestCallback<OrderTransferResponse>(Constants.API.TAKE_ORDER, mView) {
            @Override
            public void doSuccess(OrderTransferResponse resp) {
                // The server's desc text is shown first. The whole reply then goes to the view,
                // which decides what to do from it.
                DoctorOrderPresenter.this.showText(resp.getDesc());
                DoctorOrderPresenter.this.mView.showTransfer(resp);
            }
        }, params);
    }

    public void refuseOrder(String reqOrdId) {
        RequestParams params = new RequestParams();
        params.addParams("reqOrdId", reqOrdId);
        // A refusal goes to ORDER_PROCESS with refuse=Y, not to TAKE_ORDER.
        params.addParams("refuse", "Y");
        showDialog(LOADING);
        AppUtils.executeHttpRequest(netManager, new BaseRequestCallback<OrderTransferResponse>(Constants.API.ORDER_PROCESS, mView) {
            @Override
            public void doSuccess(OrderTransferResponse resp) {
                DoctorOrderPresenter.this.showText(resp.getDesc());
                // The view is told only that the transfer finished; no reply data is passed.
                DoctorOrderPresenter.this.mView.onTransferDone();
            }
        }, params);
    }

    /**
     * The header's order cards (11 to 14) open the order list of their kind; the rest are the
     * main presenter's.
     */
    @Override
    public void onMenuItemSelected(int item, int selected) {
        // fromTypes and titles are parallel arrays; the same index picks the list kind and its
        // title.
        String[] fromTypes = {"toTreat", "diagnosis", "doorCount", "forService"};
        String[] titles = {"待接诊", "已诊断", "待视频", "问诊中"};
        // The range check keeps the index selected - 11 within 0..3. For example, selected 13
        // gives index 2, which opens "doorCount" titled "待视频".
        if (selected >= 11 && selected <= 14) {
            Bundle bundle = new Bundle();
            bundle.putString("fromType", fromTypes[selected - 11]);
            bundle.putString("title", titles[selected - 11]);
            AppNavigator.startActivityWithBundle(mView.getmContext(), DoctorOrderListActivity.class, bundle);
        }
        // super runs for every selection, including 11 to 14, so MainPresenter still sees the
        // header cards after navigation starts.
        super.onMenuItemSelected(item, selected);
    }
}
