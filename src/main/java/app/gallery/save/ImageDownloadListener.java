/*
 * Three callbacks: a no-argument start, a success taking a Bitmap and File, and a no-argument
 * failure.
 */
package app.gallery.save;

import android.graphics.Bitmap;

import java.io.File;

public interface ImageDownloadListener {
    void onDownloadStart();
    void onDownLoadSuccess(Bitmap resource, File imagePath);
    void onDownLoadFailed();
}
