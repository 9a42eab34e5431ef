/*
 * Receives the HTTP result of a download request and writes the response body to a file. On
 * success it picks a file name and target directory, then reads the body up to 128 KB at a time
 * while the task's running flag stays true. Progress goes to the listener on the main thread,
 * throttled, and after the loop the saved path is posted to an InstallPromptConsumer. Transport
 * failures reach the listener directly, while write errors and non-success statuses go through the
 * task's notifyError.
 */
package app.download;

import android.content.Context;
import android.text.TextUtils;

import com.telvimex.iih.HospitalApplication;

import app.api.AppUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class DownloadCallback implements Callback {

    public final DownloadTask task;

    public DownloadCallback(DownloadTask task) {
        this.task = task;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        // Unlike the other error paths, this calls the listener without wrapping the error in a
        // DownloadException or switching threads.
        DownloadListener listener = this.task.listener;
        if (listener != null) {
            listener.onError(e);
        }
    }

    @Override
    public void onResponse(Call call, Response response) {
        if(response.isSuccessful()){
            DownloadTask task = this.task;
            String url = task.dirPath;
            String fileName = task.fileName;
            Context context = HospitalApplication.instance;
            String path;

            if (task == null) {
                throw null;
            }
            ResponseBody body = response.body();


            // A name without a dot gets the server-supplied name appended, e.g. "app" becomes
            // "app_update.apk" when Content-Disposition yields "update.apk". A missing name gets a
            // millisecond timestamp prefix instead.
            if (!TextUtils.isEmpty(fileName)) {
                if (!fileName.contains(".")) {
                    fileName = fileName + "_" + DownloadTask.parseFileName(response);
                }
            } else {
                fileName = System.currentTimeMillis() + "_"+ DownloadTask.parseFileName(response);
            }
            // Without a directory the file goes to the app's external files directory; otherwise
            // the directory is created if it is missing.
            if (url == null) {
                path = context.getExternalFilesDir(null) + File.separator + fileName;
            } else {
                File file = new File(url);
                if (!file.exists()) {
                    file.mkdirs();
                }
                // Collapses doubled slashes, e.g. "/sdcard/dl/" plus "/" plus "a.apk" gives
                // "/sdcard/dl/a.apk".
                path = new StringBuilder().append(url).append(File.separator).append(fileName).toString().replaceAll("//", "/");
            }
            InputStream is = null;
            FileOutputStream fos = null;
            try {
                File f = new File(path);
                byte[] buf = new byte[128 * 1024];
                int len = 0;

                long total = body.contentLength();
                long sum = 0;
                is = body.byteStream();
                fos = new FileOutputStream(f);
                DownloadListener listener = task.listener;
                // Stops at end of stream or when dispose clears running; the file keeps whatever
                // was written so far.
                while (task.running) {
                    len = is.read(buf);
                    if (len != -1) {
                        fos.write(buf, 0, len);
                        sum += len;

                        // Skips reporting if the last report was under 200 ms ago, unless this
                        // chunk completes the body (sum/total equals 1), so the final chunk is
                        // still reported.
                        if (System.currentTimeMillis() - this.task.lastUpdateTime < 200
                                && 1.0f * sum / total != 1.0f) {
                            continue;
                        }
                        if (listener != null) {
                            long current = sum;
                            // Progress is moved to the main thread because updateProgress changes
                            // dialog views; errors there are dropped.
                            Observable.just(current)
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(s -> DownloadTask.updateProgress(listener, current, total, s), NoOpErrorConsumer.INSTANCE);
                        }
                        this.task.lastUpdateTime = System.currentTimeMillis();
                    } else {
                        break;
                    }
                }
                fos.flush();
                if (listener != null) {
                    Observable.just(path)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new InstallPromptConsumer(this.task, listener, path), Throwable::printStackTrace);
                }
                // 下载完成
            } catch (IOException e) {
                this.task.notifyError(e);
            } finally {
                // Both streams are closed even after a failed write, and a close failure is
                // reported as a separate error.
                try {
                    if (fos != null) {
                        fos.close();
                    }
                    if (is != null) {
                        is.close();
                    }

                } catch (IOException e) {
                    this.task.notifyError(e);
                }
            }
        }else{
            //请求未成功时的处理
            AppUtils.showCenterToast("");
            // Closes the unused response and reports its status code, e.g. "HTTP 404".
            response.close();
            this.task.notifyError(new IOException("HTTP " + response.code()));
        }

    }


}
