// Stand-in for the Umeng share action (com.umeng.socialize.ShareAction), a share service: the
// page is handed to Android's own share sheet (ACTION_SEND) and the listener is told it went out.
package com.umeng.socialize;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;

/**
 * setPlatform only labels the listener calls, because share always opens Android's chooser.
 * onResult fires once the chooser starts, rather than when a platform reports the share done as in
 * the public class.
 */
public class ShareAction {
    private final Activity activity;
    private SHARE_MEDIA[] displayList = new SHARE_MEDIA[0];
    private ShareBoardlistener boardListener;
    private UMWeb web;
    private SHARE_MEDIA platform;
    private UMShareListener callback;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction setDisplayList(SHARE_MEDIA... list) {
        displayList = list;
        return this;
    }

    public ShareAction setShareboardclickCallback(ShareBoardlistener listener) {
        boardListener = listener;
        return this;
    }

    public ShareAction withMedia(UMWeb web) {
        this.web = web;
        return this;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction setCallback(UMShareListener callback) {
        this.callback = callback;
        return this;
    }

    /** The share board: a list of the platforms set by setDisplayList; a pick goes to the board listener. */
    public void open() {
        String[] names = new String[displayList.length];
        for (int i = 0; i < names.length; i++) {
            names[i] = displayList[i].name();
        }
        new AlertDialog.Builder(activity).setItems(names, (dialog, which) -> {
            if (boardListener != null) {
                boardListener.onclick(new SnsPlatform(names[which], displayList[which]), displayList[which]);
            }
        }).show();
    }

    public void share() {
        if (callback != null) callback.onStart(platform);
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_SUBJECT, web == null ? "" : web.title)
                .putExtra(Intent.EXTRA_TEXT, web == null ? "" : web.url);
        try {
            activity.startActivity(Intent.createChooser(send, web == null ? null : web.title));
            if (callback != null) callback.onResult(platform);
        } catch (RuntimeException e) {
            if (callback != null) callback.onError(platform, e);
        }
    }
}
