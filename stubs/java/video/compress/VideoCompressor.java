// Stand-in for the video compressor library (named here as the tree names it), not served. Its
// re-encoding engine is not available, so the recorded video is written to the output path as it
// is, on a worker thread; the listener hears of the start, the progress and the result on the
// main thread.
package video.compress;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class VideoCompressor {

    public interface CompressListener {
        void onStart();

        void onSuccess();

        void onFail();

        void onProgress(float progress);
    }

    public static void compress(final String srcPath, final String destPath, final CompressListener listener) {
        final Handler main = new Handler(Looper.getMainLooper());
        main.post(listener::onStart);
        new Thread(() -> {
            File src = new File(srcPath == null ? "" : srcPath);
            boolean ok = false;
            if (src.isFile()) {
                try (InputStream in = new FileInputStream(src); OutputStream out = new FileOutputStream(destPath)) {
                    byte[] buffer = new byte[64 * 1024];
                    long total = src.length();
                    long done = 0;
                    int len;
                    while ((len = in.read(buffer)) != -1) {
                        out.write(buffer, 0, len);
                        done += len;
                        final float progress = total == 0 ? 100f : done * 100f / total;
                        main.post(() -> listener.onProgress(progress));
                    }
                    ok = true;
                } catch (IOException e) {
                    new File(destPath).delete();
                }
            }
            final boolean success = ok;
            main.post(() -> {
                if (success) {
                    listener.onSuccess();
                } else {
                    listener.onFail();
                }
            });
        }, "video-compress").start();
    }
}
