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
        String name = DocumentFile.fromSingleUri(context, uri).getName();
        // Keeps the text after the last dot: "x.tar.gz" gives "gz". No name or no dot gives null.
        int dot = name == null ? -1 : name.lastIndexOf(".");
        return dot < 0 ? null : name.substring(dot+1);
    }
}
