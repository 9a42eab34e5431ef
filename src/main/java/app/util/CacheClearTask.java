/*
 * Runnable that empties Glide's disk cache for the given context; Glide requires this call to run
 * off the main thread.
 */
package app.util;

import android.content.Context;

import com.bumptech.glide.Glide;

public class CacheClearTask implements Runnable {
    public final Context context;

    public CacheClearTask(SingletonHolder instance, Context context) {
        this.context = context;
    }

    @Override
    public void run() {
        Glide.get(context).clearDiskCache();
    }
}
