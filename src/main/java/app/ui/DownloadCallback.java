package app.ui;

import android.view.View;

import app.download.DownloadListener;

import h.a.l_2;
import h.a.x.a.a;

import java.io.File;

public class DownloadCallback extends DownloadListener<String> {

    public final UpdateManager owner;

    public DownloadCallback(UpdateManager updateManager) {

        owner = updateManager;
    }

    @Override
    public void onError(Exception ex) {
        ex.printStackTrace();

        l_2.just(true)
                .observeOn(a.a())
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
