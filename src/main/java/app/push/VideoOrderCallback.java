/*
 * Handles a successful video-order lookup by either sending the order back to the view or opening
 * the call screen. The order's date and its appointment end are parsed with seconds appended. An
 * expired order, or one that does not allow a video call, goes to the presenter's view with a
 * toast. Otherwise the call activity starts with the party id, both times in milliseconds, the
 * presenter's order id and the order itself.
 */
package app.push;

import android.os.Bundle;

import com.telvimex.iih.model.response.DoctorVideoOrderResponse;
import com.telvimex.iih.rtc.callout.RtcCallActivity2;

import app.net.BaseRequestCallback;
import app.view.BaseView;
import app.util.AppNavigator;
import app.util.ToastUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class VideoOrderCallback extends BaseRequestCallback<DoctorVideoOrderResponse> {
    public final VideoOrderPresenter presenter;

    public VideoOrderCallback(VideoOrderPresenter presenter, String loadingText, BaseView baseView) {
        super(loadingText, baseView);
        this.presenter = presenter;
    }

    @Override
    public void doSuccess(DoctorVideoOrderResponse doctorVideoOrderResponse) {
        Bundle bundle = new Bundle();
        bundle.putString("fromType", "doctorVedio");
        // The appended ":00" supplies the seconds the pattern below needs, so the value must end
        // at minutes.
        String s = (doctorVideoOrderResponse.getDate() + ":00");
        String t1 = (doctorVideoOrderResponse.getAppointmentDate() + " " + doctorVideoOrderResponse.getAppointmentEndTime() + ":00");
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // A ParseException from either date leaves the method with no toast and no navigation.
        try {
            Date d1 = sdf.parse(s);
            long t2 = d1.getTime();
            Date d2 = sdf.parse(t1);
            long t3 = d2.getTime();
            //预约结束时间早于订单返回的当前时间则判为已超时
            boolean isExpired = t3 < t2;
            ToastUtils.showToastIf(isExpired, "该订单已超时");
            if (isExpired) {
                presenter.mView.onVideoOrderInfo(doctorVideoOrderResponse);
            } else {
                boolean isVedio = doctorVideoOrderResponse.isIsVideoCall();
                ToastUtils.showToastIf(!isVedio, "当前订单无法进行通话");
                if (!isVedio) {
                    presenter.mView.onVideoOrderInfo(doctorVideoOrderResponse);
                } else {
                    bundle.putString("partyId", doctorVideoOrderResponse.getPartyIdTo());
                    // startTime is the order date and endTime the appointment end, both as the
                    // millisecond values parsed above.
                    bundle.putLong("startTime", t2);
                    bundle.putLong("endTime", t3);
                    bundle.putString("orderId", presenter.orderId);
                    bundle.putSerializable("data", doctorVideoOrderResponse);
                    AppNavigator.startActivityWithBundle(presenter.mView.getmContext(), RtcCallActivity2.class, bundle);
                }
            }
        } catch (ParseException e) {
            //时间解析失败时不处理
        }
    }

}
