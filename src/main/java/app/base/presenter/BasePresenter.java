/*
 * Base for presenters bound to a view of type T. It sends HTTP calls through AppUtils, using a
 * per-presenter DisposableContainer. It shows and hides a wait dialog on whichever host the view
 * has, and forwards events through the default EventBus. onDestroy drops the view and the
 * container and then sets the destroyed flag, so later calls that touch mView or netManager meet
 * null.
 */
package app.base.presenter;

import com.telvimex.iih.model.response.BaseModel;

import org.greenrobot.eventbus.EventBus;

import app.api.AppUtils;
import app.base.ui.BaseActivity;
import app.net.BaseRequestCallback;
import app.net.DisposableContainer;
import app.net.RequestParams;
import app.view.BaseView;
import app.view.DestroyableView;
import ui.fragment.BaseViewFragment;

public abstract class BasePresenter<T extends BaseView> implements DestroyableView {

    public T mView;
    public DisposableContainer netManager;
    public final String DEFAULT_PAGE_LENGTH = "15";
    public final String PARAMS_PAGE = "page";
    public final String PARAMS_PAGE_SIZE = "limit";
    public final String LOADING = "加载中";

    public boolean isdestroyed;

    public BasePresenter(T view) {
        this.mView = view;
        netManager = new DisposableContainer();
    }

    public void onResume() {

    }
    /**
     * When showDialog is true the wait dialog opens before the request and is not closed here. A
     * successful response only calls doOnSuccess with an empty string, so the returned model is
     * not passed on.
     */
    public void post(RequestParams params, final String methodCode, final boolean showDialog) {
        if (showDialog) {
            showDialog(LOADING);
        }

        AppUtils.executeHttpRequest(netManager, new BaseRequestCallback<BaseModel>(methodCode,
                mView) {

            @Override
            public void doSuccess(BaseModel baseModel) {
                BasePresenter.this.mView.doOnSuccess("");
            }

        }, params);
    }

    public void showDialog(String text) {
        // An activity host wins. The fragment view is used only when the context is not a
        // BaseActivity; with neither, nothing is shown.
        if (mView.getmContext() instanceof BaseActivity) {
            ((BaseActivity) mView.getmContext()).showWait(text);
        } else if ((mView instanceof BaseViewFragment)) {
            ((BaseViewFragment) mView).showWaitDialog(text);
        }
    }

    public void dismissDialog() {

        if (mView.getmContext() instanceof BaseActivity) {
            ((BaseActivity) mView.getmContext()).dismissWait();
        } else if ((mView instanceof BaseViewFragment)) {
            ((BaseViewFragment) mView).dismissWaitDialog();
        }
    }

    public void showMsgAndDismiss(String text) {
        dismissDialog();
        showText(text);
    }

    public void showText(String text) {
        AppUtils.showCenterToast(text);
    }

    public void uploadError() {
        showText("图片上传失败，请重试!");
        dismissDialog();
    }

    public void destroy() {
        if (mView != null) {
            mView = null;
        }
        // The container is cleared first and then disposed. It is set to null, so a post after
        // destroy would pass a null container.
        if (netManager != null) {
            netManager.clear();
            netManager.dispose();
            netManager = null;
        }
    }


    public void eventPost(Object object) {
        EventBus.getDefault().post(object);
    }

    public void registerEvent() {
        EventBus.getDefault().register(this);
    }


    public void unRegisterEvent() {
        // The isRegistered check means a second call, or a call without registerEvent, does not
        // reach unregister.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * 取消事件
     */
    public void cancelEvent(Object event) {
        EventBus.getDefault().cancelEventDelivery(event);
    }




    @Override
    public void onDestroy() {
        destroy();
        isdestroyed = true;
    }
    /**
     * presenter是否已销毁
     */
    public boolean isDestroyed() {
        return isdestroyed;
    }
}
