package app.home.callback;

import android.graphics.Bitmap;

import com.telvimex.iih.Home.MyTeamQrCodeActivity;

import f.d.a.s.i.g_2;
import f.d.a.s.j.b_2;
import app.util.QrCodeUtils;

/**
 * Builds a size 500 QR code of shareUrl, using the loaded bitmap as its logo, and shows it in the
 * activity's image view.
 */
public class QrCodeImageTarget extends g_2 {
    public final MyTeamQrCodeActivity activity;

    @Override
    public void b(Object resource, b_2 transition) {
        Bitmap qrBitmap = (Bitmap) resource;
        Bitmap qrCode = QrCodeUtils.createQrCodeWithLogo(activity.shareUrl,
                500, qrBitmap);

        activity.imgMyTeamQrcode.setImageBitmap(qrCode);
    }

    public QrCodeImageTarget(MyTeamQrCodeActivity activity) {
        this.activity = activity;
    }
}
