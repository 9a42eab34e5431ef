/*
 * Clears cached data and logs the user out. clearCache wipes the web view caches and Glide's disk
 * cache, then reports success. logout resets the session and returns to the login screen with the
 * back stack cleared.
 */
package app.ui.clean;

import android.content.Context;
import android.os.Looper;

import com.telvimex.iih.Login.LoginActivity;
import com.tencent.smtt.sdk.QbSdk;

import com.bumptech.glide.Glide;

import app.base.presenter.BasePresenter;
import app.util.AppNavigator;
import app.util.CacheClearTask;
import app.util.SingletonHolder;
import app.util.ToastUtils;
import app.view.BaseView;

public class CacheClearPresenter extends BasePresenter {

    public CacheClearPresenter(BaseView view) {
        super(view);
    }

    /**
     * 清除缓存
     */
    public void clearCache() {
        showDialog("请稍后");
        QbSdk.clearAllWebViewCache(mView.getmContext(), true);
        // The shared holder is created lazily the first time it is needed and is handed to the
        // background clearing task.
        if (SingletonHolder.instance == null) {
            SingletonHolder.instance = new SingletonHolder();
        }
        SingletonHolder holder = SingletonHolder.instance;
        Context context = mView.getmContext();
        try {
            // on the main thread the disk cache is cleared in a background thread
            if (Looper.myLooper() == Looper.getMainLooper()) {
                new Thread(new CacheClearTask(holder, context)).start();
            } else {
                Glide.get(context).clearDiskCache();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        dismissDialog();
        showText("清理成功");
    }

    /**
     * 退出登录
     */
    public void logout() {
        // The session is reset before navigating so that the login screen starts without the
        // previous user.
        ToastUtils.resetUserSession();
        AppNavigator.startActivityClearTop(mView.getmContext(), LoginActivity.class);
    }

}
