/*
 * Runs on the main thread with the saved file's path once a download finishes. It starts the APK
 * install through UpdateManager, shows the dialog's install button with a completion message, and
 * makes that button pass the path to the listener's onInstallClick. The listener must be an
 * app.ui.DownloadCallback, whose owner holds the update dialog.
 */
package app.download;

import android.view.View;

import app.ui.UpdateManager;

import io.reactivex.functions.Consumer;

import java.io.File;

public class InstallPromptConsumer implements Consumer<String> {

    public final String path;

    public final DownloadListener listener;

    @Override
    public void accept(String s) throws Exception {
        if (listener instanceof DownloadListener) {

            String path =this.path;
            app.ui.DownloadCallback loader = (app.ui.DownloadCallback) listener;
            UpdateManager.installApk(loader.owner,new File(path));
            loader.owner.updateDialog.installView.setVisibility(View.VISIBLE);
            loader.owner.updateDialog.progressText.setText("\u6587\u4ef6\u4e0b\u8f7d\u5b8c\u6210,\u8bf7\u6839\u636e\u63d0\u793a\u5b89\u88c5");
            loader.owner.updateDialog.installView.setOnClickListener(view->{
                loader.onInstallClick(path,view);
            });
        }
    }

    public InstallPromptConsumer(DownloadTask downloadTask, DownloadListener listener, String path) {
        this.listener = listener;
        this.path = path;
    }

}
