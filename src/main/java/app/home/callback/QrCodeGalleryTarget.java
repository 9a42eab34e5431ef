package app.home.callback;

import android.graphics.Bitmap;

import app.api.AppUtils;

import com.telvimex.iih.Home.MyTeamQrCodeActivity;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import app.util.QrCodeUtils;

/**
 * Builds a size 500 QR code of the activity's shareUrl, using the loaded bitmap as its logo, and
 * passes it to AppUtils.saveImageToGallery.
 */
public class QrCodeGalleryTarget extends SimpleTarget {
    public final MyTeamQrCodeActivity activity;

    @Override
    public void onResourceReady(Object resource, Transition transition) {
        Bitmap qrBitmap = (Bitmap) resource;
        final Bitmap qrCode = QrCodeUtils.createQrCodeWithLogo(activity.shareUrl,
                500, qrBitmap);
        AppUtils.saveImageToGallery(activity.getApplicationContext(), qrCode);
    }

    public QrCodeGalleryTarget(MyTeamQrCodeActivity activity) {
        this.activity = activity;
    }
}
