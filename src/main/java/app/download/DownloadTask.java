/*
 * Holds the state of one download: target directory and name, listener, HTTP client, a throttle
 * timestamp and a running flag that DownloadCallback reads while streaming. Static helpers turn
 * byte counts into progress text on the update dialog and derive a file name from the
 * Content-Disposition header. notifyError posts failures to the listener on the main thread, and
 * dispose stops the streaming loop and drops the listener.
 */
package app.download;

import android.text.TextUtils;

import com.telvimex.iih.HospitalApplication;


import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

import okhttp3.OkHttpClient;
import okhttp3.Response;

public class DownloadTask implements Disposable {
    public String dirPath;
    public String fileName;
    public DownloadListener listener;
    public OkHttpClient client;
    public long lastUpdateTime;
    public boolean disposed;
    public boolean running = true;
    public DownloadTask(String dirPath, String fileName, DownloadListener listener) {
        this.dirPath = dirPath;
        this.fileName = fileName;
        this.listener = listener;
        HospitalApplication context = HospitalApplication.instance;
        // Starting the clock here means progress within the first 200 ms is throttled.
        lastUpdateTime = System.currentTimeMillis();
        client = new OkHttpClient().newBuilder().build();
    }


    /**
     * 更新进度条
     *
     * @param listener   DownloadListener
     * @param sum        当前写入的数量
     * @param total      文件总的大小
     * @param integer    发射的进度值
     */
    public static void updateProgress(DownloadListener listener, long sum, long total, Long integer) throws Exception {
        if (listener instanceof DownloadListener) {

            boolean done = sum == total;
            // Only listeners of type app.ui.DownloadCallback work here; any other type makes the
            // cast throw ClassCastException.
            app.ui.DownloadCallback loader = (app.ui.DownloadCallback) listener;
            if (loader == null) {
                throw null;
            }
            // Whole percent by integer division, e.g. 512 of 2048 bytes gives 25.
            int prop =(int) (sum * 100L / total);
            loader.owner.updateDialog.progressText.setText("\u6587\u4ef6\u4e0b\u8f7d\u4e2d:"+prop+"%");
            if (done) {
                loader.owner.updateDialog.progressText.setText("\u4e0b\u8f7d\u5b8c\u6210");
            }
        }
    }

    /**
     * 文件名称
     *
     * @param response
     * @return
     */
    public static String parseFileName(Response response) {
        String str = response.header("Content-Disposition");
        String name = "";
        if (!TextUtils.isEmpty(str)) {
            str.replace("attachment;filename=", "");
            str.replace("filename*=utf-8", "");
            // Takes the third "; "-separated part, e.g. attachment; filename="a.apk";
            // filename*=UTF-8''a%20b.apk gives a%20b.apk, decoded to "a b.apk". A header with
            // fewer than three parts returns an empty name.
            String[] arrays = str.split("; ");
            if (arrays.length > 2) {
                str = arrays[2];
                str = str.replace("filename*=UTF-8''", "");
                str = str.replace("\"", "");
                name = str;
                try {
                    name = URLDecoder.decode(str, "UTF-8");
                } catch (UnsupportedEncodingException e) {
                    // 解码失败时保留原始名称
                }
                name = baseName(name);
            }
        }
        return name;
    }

    private static String baseName(String name) {
        // Drops any directory part after either separator, e.g. "../x/app.apk" becomes "app.apk".
        // With no separator the index is -1 and the whole name is kept, and a bare "." or ".."
        // yields an empty name.
        int index = Math.max(name.lastIndexOf('/'), name.lastIndexOf('\\'));
        String base = name.substring(index + 1);
        if (".".equals(base) || "..".equals(base)) {
            return "";
        }
        return base;
    }

    /**
     * 通知 调用出错
     *
     * @param e
     */
    public final void notifyError(final Exception e) {
        if (listener == null) {
            return;
        }
        // Every error is wrapped with code 100.
        Observable.just(new DownloadException(e, 100))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(downloadException -> {
                    // Checked again because dispose may clear the listener before the main thread
                    // runs this.
                    if (listener != null) {
                        listener.onError(downloadException);
                    }
                }, NoOpNotifyErrorConsumer.INSTANCE);
    }

    @Override
    public void dispose() {
        // Clearing running ends the read loop in DownloadCallback at its next check.
        running = false;
        client = null;
        listener = null;
        disposed = true;
    }

    @Override
    public boolean isDisposed() {
        return disposed;
    }
}
