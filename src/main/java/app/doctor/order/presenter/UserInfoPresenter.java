/*
 * Each request fills a RequestParams bag and sends it through AppUtils.executeHttpRequest, with a
 * callback that reports to the OrderTransferView in mView. userInfo is read once from preferences
 * at construction and supplies storeId to the list request. getVideoOrderList shows no dialog, but
 * refusing and taking show a loading dialog first. A list reply arrives as showOrderList with a
 * numeric total, a refusal as onTransferDone, and a take as showOrderTransfer carrying the whole
 * reply.
 */
package app.doctor.order.presenter;

import android.text.TextUtils;

import com.telvimex.iih.data.Constants;
import com.telvimex.iih.response.OrderTransferResponse;
import com.telvimex.iih.response.UserInfoResponse;
import com.telvimex.iih.response.VideoOrderResponse;

import app.api.AppUtils;
import app.base.presenter.BasePresenter;
import app.net.BaseRequestCallback;
import app.net.RequestParams;
import app.util.PrefsHelper;
import app.view.OrderTransferView;

/**
 * The doctor's order lists: one page of the orders of a kind (fromType), taking an order and
 * refusing one, each reported to the view it is given.
 */
public class UserInfoPresenter extends BasePresenter<OrderTransferView> {
    /**
     * Read once from preferences; callers such as DoctorOrderFragment also read its fields
     * directly when taking an order.
     */
    public UserInfoResponse userInfo;

    public UserInfoPresenter(OrderTransferView view) {
        super(view);
        userInfo = PrefsHelper.getUserInfo(view.getmContext());
    }

    /**
     * Pages are 10 long; fromType names the list's kind (toTreat, doorCount, forService,
     * diagnosis), as the doctor home's header cards give it.
     */
    public void getVideoOrderList(int pageNum, String partyRole, String statusType, String fromType) {
        RequestParams params = new RequestParams();
        // The int page number is sent as its decimal string, for example 3 becomes "3".
        params.addParams("pageNum", String.valueOf(pageNum));
        params.addParams("pageSize", "10");
        params.addParams("partyRole", partyRole);
        params.addParams("statusType", statusType);
        params.addParams("storeId", userInfo.getStoreId());
        params.addParams("fromType", fromType);
        AppUtils.executeHttpRequest(netManager, new BaseRequestCallback<VideoOrderResponse>(Constants.API.ORDER_LIST, mView) {
            @Override
            public void doSuccess(VideoOrderResponse resp) {
                // A null or empty total counts as 0; otherwise it is parsed as a long, so "23"
                // gives 23. A non-numeric total makes Long.parseLong throw inside doSuccess.
                long total = TextUtils.isEmpty(resp.getTotalCount()) ? 0 : Long.parseLong(resp.getTotalCount());
                UserInfoPresenter.this.mView.showOrderList(total, resp.getReqOrdList());
            }
        }, params);
    }

    /**
     * Refuses the order; the view then reloads its list.
     */
    public void getDoctorRefund(String reqOrdId) {
        RequestParams params = new RequestParams();
        params.addParams("reqOrdId", reqOrdId);
        // A refusal goes to ORDER_PROCESS with refuse=Y, the same request as
        // DoctorOrderPresenter.refuseOrder.
        params.addParams("refuse", "Y");
        showDialog(LOADING);
        AppUtils.executeHttpRequest(netManager, new BaseRequestCallback<OrderTransferResponse>(Constants.API.ORDER_PROCESS, mView) {
            @Override
            public void doSuccess(OrderTransferResponse resp) {
                UserInfoPresenter.this.showText(resp.getDesc());
                UserInfoPresenter.this.mView.onTransferDone();
            }
        }, params);
    }

    /**
     * Sends eight fields under their parameter names. There is no deviceId and no process fields,
     * unlike DoctorOrderPresenter.takeOrder.
     */
    public void getTakeOrderInfo(String partyRole, String reqOrdId, String partyName, String statusId,
                                 String companyPartyId, String groupName, String partyImgUrl, String departmentId) {
        RequestParams params = new RequestParams();
        params.addParams("partyRole", partyRole);
        params.addParams("reqOrdId", reqOrdId);
        params.addParams("partyName", partyName);
        params.addParams("statusId", statusId);
        params.addParams("companyPartyId", companyPartyId);
        params.addParams("groupName", groupName);
        params.addParams("partyImgUrl", partyImgUrl);
        params.addParams("departmentId", departmentId);
        showDialog(LOADING);
        AppUtils.executeHttpRequest(netManager, new BaseRequestCallback<OrderTransferResponse>(Constants.API.TAKE_ORDER, mView) {
            @Override
            public void doSuccess(OrderTransferResponse resp) {
                UserInfoPresenter.this.showText(resp.getDesc());
                // The view gets the whole reply and checks its status itself.
                UserInfoPresenter.this.mView.showOrderTransfer(resp);
            }
        }, params);
    }
}
