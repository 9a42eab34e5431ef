/*
 * Shows the installed version name and the app name, offers a manual update check through
 * UpdateManager, and renders a QR code for the download page off the main thread. onCreate creates
 * the update checker and the QR subscription, and onDestroy releases both, so these two fields
 * hold resources owned by this screen for its whole lifetime. generateQrCode builds the bitmap on
 * an IO thread, and the result is posted back to the main thread for the ImageView.
 */
package com.telvimex.iih.Home;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.telvimex.iih.R;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import app.api.AppUtils;
import app.base.BaseActivity;
import app.ui.UpdateManager;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Hashtable;

/**
 * About and version update page.
 */
public class AboutActivity extends BaseActivity {

    @BindView(R.id.viewUpdate)
    public LinearLayout viewUpdate;
    @BindView(R.id.ivQrCode)
    public ImageView ivQrCode;
    @BindView(R.id.tvVersion)
    public TextView tvVersion;
    @BindView(R.id.l1)
    public View l1;
    @BindView(R.id.tvAppName)
    public TextView tvAppName;
    /**
     * Created in onCreate and released through destroy() in onDestroy.
     */
    public UpdateManager updateChecker;
    /**
     * Holds the QR subscription so that onDestroy can dispose it, and the callback then never sets
     * a bitmap after the screen is gone.
     */
    public Disposable disposable;

    @Override
    public int getLayoutId() {
        return R.layout.activity_about;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initToolbar();

        String version = AppUtils.getAppInfo(this).versionName;
        tvVersion.setText(version);
        updateChecker = new UpdateManager(this);

        // Each tap starts a new check on the same checker instance.
        viewUpdate.setOnClickListener(v -> {
            updateChecker.checkUpdate(false);
        });


        String downloadUrl = "https://a.app.qq.com/o/simple.jsp?pkgname=com.telvimex.iih";
        // subscribeOn moves the map step, the QR encoding, to an IO thread, and observeOn delivers
        // the bitmap on the main thread, where the ImageView must be touched. A null bitmap from a
        // failed encode is not a legal RxJava 2 value, so it arrives as an error and is only
        // printed.
        disposable = Observable.just(downloadUrl).map(s -> generateQrCode(s)).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(bm -> ivQrCode.setImageBitmap(bm), Throwable::printStackTrace);

        // INVISIBLE hides the view but keeps its space in the layout, unlike GONE.
        l1.setVisibility(View.INVISIBLE);


        // Concatenating with "" turns the resource CharSequence into a plain String, which drops
        // any styling spans.
        tvAppName.setText(getResources().getText(R.string.app_name) + "");
    }

    public Bitmap generateQrCode(String url) throws Exception {

        // Stays null if encoding throws WriterException, and null is then returned to the caller.
        Bitmap bitmap = null;
        try {
            // The hints ask for UTF-8 text, error correction level H (the highest QR level) and a
            // one-module quiet zone, which is narrower than the library default.
            Hashtable<EncodeHintType, Object> hsty = new Hashtable<EncodeHintType, Object>();
            //图像数据转换，使用了矩阵转换
            // 设置字符编码类型
            hsty.put(EncodeHintType.CHARACTER_SET, "utf-8");
            // 设置纠错级别
            hsty.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
            // 设置空白边距的宽度
            hsty.put(EncodeHintType.MARGIN, 1);
            BitMatrix bitMatrix = new QRCodeWriter().encode("https://a.app.qq.com/o/simple.jsp?pkgname=com.telvimex.iih", BarcodeFormat.QR_CODE, 500, 500, hsty);
            // Holds one ARGB int per pixel in row-major order: pixel (x, y) sits at y * 500 + x,
            // so (3, 2) lands at index 1003.
            int[] pixels = new int[500 * 500];

            //下面这里按照二维码的算法，逐个生成二维码的图片，
            //两个for循环是图片横列扫描的结果
            for (int y = 0; y < 500; y++) {
                for (int x = 0; x < 500; x++) {
                    if (bitMatrix.get(x, y)) {
                        // Set modules become opaque black and clear ones opaque white, so the code
                        // does not depend on the background behind the ImageView.
                        pixels[y * 500 + x] = 0xff000000;
                    } else {
                        pixels[y * 500 + x] = 0xffffffff;
                    }
                }
            }

            //生成二维码图片的格式，使用ARGB_8888
            bitmap = Bitmap.createBitmap(500, 500, Bitmap.Config.ARGB_8888);
            // The stride of 500 equals the width, so the rows are packed with no padding.
            bitmap.setPixels(pixels, 0, 500, 0, 0, 500, 500);
        } catch (WriterException e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    @Override
    public void onDestroy() {
        if (updateChecker != null) {
            updateChecker.destroy();
        }
        if (disposable != null) {
            disposable.dispose();
        }
        super.onDestroy();
    }
}
