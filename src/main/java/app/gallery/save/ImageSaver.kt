/*
 * Downloads an image at original size with Glide, saves it as a JPEG in a fixed folder under the
 * public DCIM directory, asks the media scanner to index it, and reports to the listener. The
 * coroutine starts on Main, so the listener callbacks run there, while loading and file writing
 * run on the IO dispatcher; savedFile carries the target file out of that block.
 */
package app.gallery.save

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Environment
import app.net.ServerAddress
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.Target
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException

class ImageSaver(val context: Context, val url: String, val listener: ImageDownloadListener?) {
    /**
     * Set just before writing, so callers can read the last target path; not set when no bitmap
     * loads.
     */
    var savedFile: File? = null

    fun saveImage(imageName: String) {
        GlobalScope.launch(Dispatchers.Main) {
            listener?.onDownloadStart()
            var bitmap: Bitmap? = null
            var failed = false
            try {
                withContext(Dispatchers.IO) {
                    // get() blocks until Glide finishes or throws, so it must run on the IO
                    // dispatcher; a load error reaches the outer catch.
                    bitmap = Glide.with(context)
                        .asBitmap()
                        .load(ServerAddress.resolve(url))
                        .submit(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                        .get()
                    bitmap?.let {
                        val saveDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).absoluteFile
                        val appDir = File(saveDir, "新建文件夹")
                        if (!appDir.exists()) {
                            appDir.mkdirs()
                        }
                        // A file with the same name is deleted first, so saving the same imageName
                        // again replaces it.
                        savedFile = File(appDir, "$imageName.jpg")
                        if (savedFile?.exists() == true) {
                            savedFile?.delete()
                        }
                        var outputStream: FileOutputStream? = null
                        try {
                            outputStream = FileOutputStream(savedFile)
                            // If compression returns false, the partial file is removed, which
                            // later sends the finally block to onDownLoadFailed.
                            if (!it.compress(Bitmap.CompressFormat.JPEG, 100, outputStream)) {
                                savedFile?.delete()
                            }
                            outputStream.flush()
                        } catch (e: FileNotFoundException) {
                            savedFile?.delete()
                            e.printStackTrace()
                        } catch (e: IOException) {
                            savedFile?.delete()
                            e.printStackTrace()
                        } finally {
                            try {
                                outputStream?.close()
                            } catch (e: IOException) {
                                e.printStackTrace()
                            }
                        }
                        // 通知相册更新
                        context.sendBroadcast(Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(File(savedFile!!.path))))
                    }
                }
            } catch (e: Exception) {
                listener?.onDownLoadFailed()
                failed = true
                e.printStackTrace()
            } finally {
                // The catch has already reported failure, so returning here avoids a second
                // callback.
                if (failed) return@launch
                // Success needs a bitmap and a file that still exists, because the write-error
                // paths delete it.
                if (bitmap != null && savedFile != null && savedFile!!.exists()) {
                    listener?.onDownLoadSuccess(bitmap ?: return@launch, savedFile!!)
                } else {
                    listener?.onDownLoadFailed()
                }
            }
        }
    }
}
