package app.home.callback;

import android.graphics.Bitmap;

import app.api.AppUtils;

import com.telvimex.iih.Home.MyTeamQrCodeActivity;

import f.d.a.s.i.g_2;
import f.d.a.s.j.b_2;
import app.util.QrCodeUtils;

/**
 * Builds a size 500 QR code of the activity's shareUrl, using the loaded bitmap as its logo, and
 * passes it to AppUtils.saveImageToGallery.
 */
public class QrCodeGalleryTarget extends g_2 {
    public final MyTeamQrCodeActivity activity;

    @Override
    public void b(Object resource, b_2 transition) {
        Bitmap qrBitmap = (Bitmap) resource;
        final Bitmap qrCode = QrCodeUtils.createQrCodeWithLogo(activity.shareUrl,
                500, qrBitmap);
        AppUtils.saveImageToGallery(activity.getApplicationContext(), qrCode);
    }

    public QrCodeGalleryTarget(MyTeamQrCodeActivity activity) {
        this.activity = activity;
    }
}
