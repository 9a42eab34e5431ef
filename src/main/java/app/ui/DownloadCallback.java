/*
 * Reports update-download failures back to the UpdateManager's dialog. onError moves to the main
 * thread through RxJava, then showRetryButton turns the sure button into a retry that calls
 * UpdateManager.retryDownload; onInstallClick passes a file path to UpdateManager.installApk.
 */
package app.ui;

import android.view.View;

import app.download.DownloadListener;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.io.File;

public class DownloadCallback extends DownloadListener {

    public final UpdateManager owner;

    public DownloadCallback(UpdateManager updateManager) {

        owner = updateManager;
    }

    @Override
    public void onError(Exception ex) {
        ex.printStackTrace();

        // The emitted value is unused; the Observable only moves the dialog update onto the
        // Android main thread, where views may be changed.
        Observable.just(true)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::showRetryButton, Throwable::printStackTrace);
    }

    public void showRetryButton(Boolean aBoolean) throws Exception {
        owner.updateDialog.sureText.setVisibility(View.VISIBLE);
        owner.updateDialog.progressText.setText("下载失败，请点击重试");
        owner.updateDialog.sureText.setText("重新下载");
        owner.updateDialog.sureText.setOnClickListener(v -> UpdateManager.retryDownload(owner));

    }

    public void onInstallClick(String path, View v) {
        UpdateManager.installApk(owner, new File(path));
    }


}
