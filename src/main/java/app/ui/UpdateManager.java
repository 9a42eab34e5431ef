/*
 * Checks the server for a newer app version and drives the update from prompt to install.
 * checkUpdate compares the server's dotted version with the installed versionName and shows an
 * UpdateDialog. Its sure button runs startUpdate, which opens an app store when no download URL
 * came back, or starts a DownloadTask whose failures return through DownloadCallback as a retry.
 * The manager is its own BaseView, so view.getmContext() yields the context field until destroy
 * nulls it.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.telvimex.iih.data.api.App.IAppApiIpml;
import com.telvimex.iih.data.api.IApiCallbackListener;
import com.telvimex.iih.response.UpdateInfo;
import com.telvimex.iih.response.VersionResponse;

import app.api.AppUtils;
import app.download.DownloadTask;
import app.net.ServerAddress;
import app.util.PrefsHelper;
import app.ui.base.BasePresenter;
import app.ui.base.BaseView;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.Request;

/**
 * 版本更新
 */
public class UpdateManager extends BasePresenter implements BaseView {

    /**
     * Returned by getmContext and so behind every view.getmContext() call in this class; null
     * after destroy.
     */
    public Context context;
    /**
     * 回调
     */
    public UpdateCallback callback;
    /**
     * 更新Dialog
     */
    public UpdateDialog updateDialog;
    /**
     * api
     */
    public IAppApiIpml apiClient;
    /**
     * 当前版本最新 false:提示已经是最新版本 true:不提示
     */
    public boolean showLatestToast = true;
    /**
     * downloadUrl
     */
    public String downloadUrl;

    /**
     * After passing null to BasePresenter, sets the inherited view field to this object, which is
     * why view.getmContext() returns the context field.
     */
    public UpdateManager(Context context) {

        super(null);
        this.context = context;
        view = this;
        apiClient = new IAppApiIpml();
    }

    public static void installApk(UpdateManager manager, File file) {
        Intent intent;
        if (Build.VERSION.SDK_INT >= 24) {
            Uri uriForFile = FileProvider.getUriForFile(manager.view.getmContext(), "com.telvimex.iih.fileprovider", file);
            intent = new Intent(Intent.ACTION_VIEW);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setDataAndType(uriForFile, "application/vnd.android.package-archive");
        } else {
            intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        manager.view.getmContext().startActivity(intent);
    }

    /**
     * Queued tasks are dropped, the dialog is dismissed and released, and the base teardown runs
     * before the context is nulled last.
     */
    @Override
    public void destroy() {
        if (taskQueue != null) {
            taskQueue.clear();
            taskQueue = null;
        }
        if (updateDialog != null) {
            updateDialog.dismiss();
            updateDialog = null;
        }
        super.destroy();
        this.context = null;
    }

    /**
     * 检查更新
     *
     * @param showLatestToast false:提示已经是最新版本 true:不提示
     */
    public void checkUpdate(final boolean showLatestToast) {

        // The response handler reads this field, not the parameter, so a later checkUpdate made
        // before the response arrives decides whether the toast appears.
        this.showLatestToast = showLatestToast;
        final long updateTime = System.currentTimeMillis();
        long oldTime = PrefsHelper.getInstance(context).preferences.getLong("UPDATE_TIME", -1);
        apiClient.getVersion("", new IApiCallbackListener() {
            @Override
            public void onFailure(String s, String s1) {
                if (callback != null) {
                    callback.onMessage("获取更新信息失败");
                }
            }

            @Override
            public void onSuccess(Object o) {

                VersionResponse response = (VersionResponse) o;
                // Any non-null code other than "000000" ends here with the latest-version message;
                // a null code goes on to the comparison.
                if (response.getRetCode() != null && !response.getRetCode().equals("000000")) {
                    if (callback != null) {
                        callback.onMessage("已是最新版本");
                    }
                } else {
                    String version = AppUtils.getAppInfo(view.getmContext()).versionName;
                    String serverVersion = response.getVersionCode();

                    // A null server version, or one without a dot such as "7", sends an empty
                    // message and skips the comparison.
                    if (serverVersion == null || !serverVersion.contains(".")) {
                        if (callback != null) {
                            callback.onMessage("");
                        }
                    } else {
                        String[] vs = version.split("\\.");
                        String[] rvs = serverVersion.split("\\.");
                        if (vs.length == 0 || rvs.length == 0) {
                            if (callback != null) {
                                callback.onMessage("已是最新版本");
                            }
                        } else {
                            boolean update = false;
                            // Segments are compared numerically from left to right, with missing
                            // ones counting as 0, and the first difference decides: local 1.2
                            // against server 1.10 gives 2 < 10 at index 1, so an update is
                            // offered. A non-numeric segment makes parseInt throw
                            // NumberFormatException out of onSuccess.
                            for (int i = 0; i < Math.max(vs.length, rvs.length); i++) {
                                int rv = i < rvs.length ? Integer.parseInt(rvs[i]) : 0;
                                int v = i < vs.length ? Integer.parseInt(vs[i]) : 0;
                                if (v < rv) {
                                    // The update is forced unless the first differing segment is
                                    // the server's last one: server 2.1.0 against local 1.9.9
                                    // differs at index 0 and is forced, while server 2.1.1 against
                                    // local 2.1.0 differs at index 2 and stays optional.
                                    UpdateInfo updateInfo = new UpdateInfo()
                                            .setInfo((response.getUpdateContent()).replace("<br>", "\n"))
                                            .setVer("V" + response.getVersionCode())
                                            .setDownloadUrl(response.getAppDownloadUrl())
                                            .setForce(i != rvs.length - 1);
                                    update = true;
                                    // The dialog is kept across checks, and the non-cancelable
                                    // settings of a forced update are never undone, so a later
                                    // optional update shown in the same dialog stays locked.
                                    if (updateDialog == null) {
                                        updateDialog = new UpdateDialog(context);
                                    }
                                    if (updateInfo.isForce()) {
                                        //强制更新设置不可取消
                                        updateDialog.cancelText.setVisibility(View.GONE);
                                        updateDialog.setCancelable(false);
                                        updateDialog.setCanceledOnTouchOutside(false);
                                    }
                                    updateDialog.titleText.setText("发现新版本");
                                    updateDialog.contentText.setText(TextUtils.isEmpty(updateInfo.getInfo()) ? "新版本更新。" : updateInfo.getInfo());
                                    updateDialog.sureText.setText("立即更新");
                                    downloadUrl = updateInfo.getDownloadUrl();
                                    // These replace the dialog's default dismiss-on-cancel; the
                                    // sure button's startUpdate reads the downloadUrl saved just
                                    // above.
                                    updateDialog.setCancelListener(UpdateManager.this::onCancelUpdate);
                                    updateDialog.setSureListener(UpdateManager.this::onUpdateClick);
                                    updateDialog.show();
                                    break;
                                } else if (v > rv) {
                                    if (!UpdateManager.this.showLatestToast) {
                                        Toast.makeText(view.getmContext(), "已是最新版本", Toast.LENGTH_SHORT).show();
                                    }
                                    break;
                                }
                            }
                            if (!update) {
                                if (callback != null) {
                                    callback.onMessage("已是最新版本");
                                }
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * Relies on updateDialog being set, which holds when this runs from the dialog's own cancel
     * button.
     */
    public void onCancelUpdate(View v) {

        if (callback != null) {
            callback.onMessage("更新取消");
        }
        updateDialog.dismiss();
    }

    public void onUpdateClick(View v) {

        startUpdate();
    }

    /**
     * Static entry used by DownloadCallback's retry button to restart the download on the given
     * manager.
     */
    public static void retryDownload(UpdateManager manager) {

        manager.startUpdate();
    }

    public final void startUpdate() {
        if (TextUtils.isEmpty(downloadUrl)) {
            PackageManager pm = view.getmContext().getPackageManager();
            // From Android 11 this list holds only packages the manifest declares as visible, so
            // the store app can be absent from it even when installed.
            List<PackageInfo> pakageinfos = pm.getInstalledPackages(0);
            List<String> packageNames = new ArrayList<>();
            if (pakageinfos != null) {
                for (int i = 0; i < pakageinfos.size(); i++) {
                    String packName = pakageinfos.get(i).packageName;
                    packageNames.add(packName);
                }
            }
            if (packageNames.contains("com.tencent.android.qqdownloader")) {
                String bundleName = AppUtils.getAppInfo(view.getmContext()).bundleName;
                Context context = view.getmContext();
                try {
                    // An empty bundleName opens nothing; a failure to start the activity, such as
                    // no app handling the link, is caught and printed.
                    if (!TextUtils.isEmpty(bundleName)) {
                        Uri uri = Uri.parse("market://details?id=" + bundleName);
                        Intent it = new Intent(Intent.ACTION_VIEW, uri);
                        if (!TextUtils.isEmpty("com.tencent.android.qqdownloader")) {
                            it.setPackage("com.tencent.android.qqdownloader");
                        }
                        it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(it);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                // This intent lacks FLAG_ACTIVITY_NEW_TASK, so this branch needs an Activity
                // context.
                Intent intent = new Intent();
                intent.setAction("android.intent.action.VIEW");
                //设置应用宝App详情界面的uri
                Uri uri = Uri.parse("https://a.app.qq.com/o/simple.jsp?pkgname=" + "com.telvimex.iih");
                intent.setData(uri);
                //打开应用宝
                view.getmContext().startActivity(intent);
            }
        } else {
            // The dialog is locked and cancel is redirected to onCancelDownload, so leaving during
            // a download always stops the task; the sure button comes back only through
            // DownloadCallback's retry.
            updateDialog.setCancelable(false);
            updateDialog.setCanceledOnTouchOutside(false);
            updateDialog.sureText.setVisibility(View.GONE);
            taskQueue.clear();
            updateDialog.cancelText.setOnClickListener(this::onCancelDownload);
            String filePath = view.getmContext().getExternalCacheDir().getAbsolutePath();
            if (downloadTask != null) {
                downloadTask.dispose();
            }
            // The file is named with the current time to the second, so each retry gets a new name
            // unless two retries start within the same second.
            downloadTask = new DownloadTask(filePath,
                    new SimpleDateFormat("yyyyMMddHHmmss").format(new Date(System.currentTimeMillis())),
                    new DownloadCallback(this));
            // Fixed form fields are posted to the address from ServerAddress.resolve; downloadUrl
            // only chooses this branch and is not sent.
            FormBody body = new FormBody.Builder()
                    .add("appChannel", "android")
                    .add("source", "merchants")
                    .build();
            Request request = new Request.Builder()
                    .url(ServerAddress.resolve("https://www.appserver.example:18993/file/apkDownLoadAPP"))
                    .post(body)
                    .build();
            // Fully qualified because app.ui has its own DownloadCallback, which went to the
            // task's constructor; the app.download one is bound to the task. enqueue returns at
            // once and the transfer runs asynchronously.
            downloadTask.client.newCall(request).enqueue(new app.download.DownloadCallback(downloadTask));
            // 将下载任务添加到任务队列
            taskQueue.add(downloadTask);
        }

    }

    public DownloadTask downloadTask;

    public void onCancelDownload(View v) {

        taskQueue.clear();
        if (downloadTask != null) {
            downloadTask.dispose();
        }
        updateDialog.dismiss();
        if (callback != null) {
            callback.onMessage("更新取消");
        }
    }

    @Override
    public Context getmContext() {
        return context;
    }

    /**
     * Receives status texts: fetch failure, cancellation, latest version, or an empty string when
     * the server version has no dot.
     */
    public interface UpdateCallback {

        void onMessage(String msg);
    }
}
