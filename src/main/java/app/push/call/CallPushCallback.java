package app.push.call;

import com.telvimex.iih.data.api.IApiCallbackListener;

import app.api.AppUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.concurrent.TimeUnit;

/**
 * Reply to the call invitation pushed to the other side: once it is out, the presenter waits up to
 * a minute for an answer (onWaitTimeout); if it cannot be sent, the call ends.
 */
public class CallPushCallback implements IApiCallbackListener<Object> {
    public final RtcCallPresenter presenter;

    public CallPushCallback(RtcCallPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Object data) {
        AppUtils.dispose(presenter.msgDisposable);
        presenter.msgDisposable = Observable.interval(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread())
                .subscribe(presenter::onWaitTimeout, Throwable::printStackTrace);
    }

    @Override
    public void onFailure(String ret, String errorMsg) {
        presenter.showText("呼叫失败");
        presenter.closeActivity();
    }
}
