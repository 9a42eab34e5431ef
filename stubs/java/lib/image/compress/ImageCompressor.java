// Stand-in for the Luban image compressor (named here as the tree names it), not served: each
// picture is decoded at a sample size that brings its long side near 1280 pixels and written
// again as a JPEG of quality 60 in the cache folder, on a worker thread; the listener hears of
// each result on the main thread.
package lib.image.compress;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class ImageCompressor {

    public static class Builder {
        public final Context context;
        public final List<FileStreamProvider> streamProviders = new ArrayList<>();
        public CompressListener compressListener;

        public Builder(Context context) {
            this.context = context;
        }

        public void launch() {
            final Handler main = new Handler(Looper.getMainLooper());
            final CompressListener listener = compressListener;
            for (final FileStreamProvider provider : streamProviders) {
                if (listener != null) listener.onStart();
                new Thread(() -> {
                    try {
                        File out = compress(context, provider.file);
                        if (listener != null) main.post(() -> listener.onSuccess(out));
                    } catch (IOException | RuntimeException e) {
                        if (listener != null) main.post(() -> listener.onError(e));
                    }
                }).start();
            }
        }
    }

    static File compress(Context context, File source) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(source.getPath(), options);
        int longSide = Math.max(options.outWidth, options.outHeight);
        options.inSampleSize = 1;
        while (longSide / (options.inSampleSize * 2) >= 1280) options.inSampleSize *= 2;
        options.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeFile(source.getPath(), options);
        if (bitmap == null) throw new IOException("not a picture: " + source);
        File dir = new File(context.getCacheDir(), "image_compress");
        if (!dir.isDirectory() && !dir.mkdirs()) throw new IOException("cannot make " + dir);
        File out = new File(dir, System.currentTimeMillis() + "_" + source.getName().replaceAll("\\.\\w+$", "") + ".jpg");
        try (OutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 60, stream);
        }
        bitmap.recycle();
        return out;
    }
}
