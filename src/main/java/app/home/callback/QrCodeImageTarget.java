/*
 * Receives a bitmap loaded by Glide and uses it as the logo of a 500-size QR code encoding the
 * activity's shareUrl. The result is shown in imgMyTeamQrcode.
 */
package app.home.callback;

import android.graphics.Bitmap;

import com.telvimex.iih.Home.MyTeamQrCodeActivity;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import app.util.QrCodeUtils;

public class QrCodeImageTarget extends SimpleTarget {
    public final MyTeamQrCodeActivity activity;

    @Override
    public void onResourceReady(Object resource, Transition transition) {
        // The resource must be a Bitmap; any other type fails this cast.
        Bitmap qrBitmap = (Bitmap) resource;
        Bitmap qrCode = QrCodeUtils.createQrCodeWithLogo(activity.shareUrl,
                500, qrBitmap);

        activity.imgMyTeamQrcode.setImageBitmap(qrCode);
    }

    public QrCodeImageTarget(MyTeamQrCodeActivity activity) {
        this.activity = activity;
    }
}
