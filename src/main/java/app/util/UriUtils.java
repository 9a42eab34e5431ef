package app.util;

import android.content.Context;
import android.net.Uri;

public final class UriUtils {
    //获取文件扩展名
    public static String getFileExtension(Context context, Uri uri) {
        // A null context or uri gives "".
        if (context == null || uri == null) {
            return "";
        }
        c.l.a.a file = new c.l.a.b_2(null, context, uri);
        // Keeps the text after the first dot: "x.tar.gz" gives "tar.gz". With no dot, indexOf
        // gives -1 and the whole string is returned.
        String name = file.a().substring(file.a().indexOf(".")+1);
        return name;
    }
}
