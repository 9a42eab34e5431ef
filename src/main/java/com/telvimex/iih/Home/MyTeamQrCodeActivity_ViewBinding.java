/*
 * Binds the team QR screen's image view and save button. A tap on save loads an avatar bitmap and
 * hands it, together with the activity, to one of two callback targets. The handler reads
 * userInfo, so it relies on onCreate having parsed the stored user before the button can be
 * tapped. unbind() detaches the listener and clears the image field.
 */
package com.telvimex.iih.Home;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.target.Target;
import com.telvimex.iih.R;

import app.api.AppUtils;
import app.home.callback.QrCodeGalleryTarget;
import app.home.callback.QrCodeSaveTarget;

public class MyTeamQrCodeActivity_ViewBinding implements Unbinder {
    public MyTeamQrCodeActivity target;
    public View viewSaveQrcode;

    public MyTeamQrCodeActivity_ViewBinding(final MyTeamQrCodeActivity myTeamQrCodeActivity, View view) {
        this.target = myTeamQrCodeActivity;
        myTeamQrCodeActivity.imgMyTeamQrcode = Utils.findRequiredViewAsType(view, R.id.img_my_team_qrcode, "field 'imgMyTeamQrcode'", ImageView.class);
        View findRequiredView = Utils.findRequiredView(view, R.id.tv_save_qrcode, "field 'tvSaveQrcode' and method 'onBitmapClick'");
        myTeamQrCodeActivity.tvSaveQrcode = Utils.castView(findRequiredView, R.id.tv_save_qrcode, "field 'tvSaveQrcode'", TextView.class);
        this.viewSaveQrcode = findRequiredView;
        // One branch chooses both the image source and the target: a set photo goes to
        // QrCodeGalleryTarget, and a missing one sends the gray default icon to QrCodeSaveTarget.
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View view2) {
                RequestBuilder requestBuilder;
                Target<Bitmap> bitmapTarget;
                // Load the user's photo, or the default avatar when none is set
                if (!TextUtils.isEmpty(myTeamQrCodeActivity.userInfo.getUserPhoto())) {
                    // TextUtils.isEmpty treats null and "" alike, so either one takes the
                    // default-icon branch. The photo path is expanded by AppUtils.getFullImageUrl,
                    // and the application context ties the request to the app rather than to this
                    // activity's lifecycle.
                    requestBuilder = (RequestBuilder) Glide.with(myTeamQrCodeActivity.getApplicationContext()).asBitmap()
                            .load(AppUtils.getFullImageUrl(myTeamQrCodeActivity.userInfo.getUserPhoto())).centerCrop();
                    bitmapTarget = new QrCodeGalleryTarget(myTeamQrCodeActivity);
                } else {
                    requestBuilder = (RequestBuilder) Glide.with(myTeamQrCodeActivity.getApplicationContext()).asBitmap()
                            .load(R.drawable.icon_user_gray).centerCrop();
                    bitmapTarget = new QrCodeSaveTarget(myTeamQrCodeActivity);
                }
                // Glide delivers the centre-cropped bitmap to the chosen target asynchronously;
                // nothing after this line waits for it.
                requestBuilder.into(bitmapTarget);
            }
        });
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        MyTeamQrCodeActivity myTeamQrCodeActivity = this.target;
        // A second unbind() call throws, because the first call nulled target.
        if (myTeamQrCodeActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        myTeamQrCodeActivity.imgMyTeamQrcode = null;
        this.viewSaveQrcode.setOnClickListener(null);
        this.viewSaveQrcode = null;
    }
}
