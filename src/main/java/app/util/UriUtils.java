package app.util;

import android.content.Context;
import android.net.Uri;

import androidx.documentfile.provider.DocumentFile;

public final class UriUtils {
    //获取文件扩展名
    public static String getFileExtension(Context context, Uri uri) {
        // A null context or uri gives "".
        if (context == null || uri == null) {
            return "";
        }
        DocumentFile file = DocumentFile.fromSingleUri(context, uri);
        // Keeps the text after the first dot: "x.tar.gz" gives "tar.gz". With no dot, indexOf
        // gives -1 and the whole string is returned.
        return file.getName().substring(file.getName().indexOf(".")+1);
    }
}
