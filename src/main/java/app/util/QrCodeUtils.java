/*
 * Builds a square QR code bitmap with a scaled logo pasted over its centre. ZXing encodes the text
 * into a module matrix, and the logo is scaled to twice logoSize on each side. Each pixel then
 * comes from the logo inside the centre square, or is set black or white from the matrix
 * everywhere else.
 */
package app.util;

import android.graphics.Bitmap;
import android.graphics.Matrix;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.Hashtable;

public class QrCodeUtils {
    //定义Logo的大小
    public static int logoSize = 50;

    /**
     * 生成含有Logo的二维码图片
     *
     * @param msg     参数
     * @param size    二维码尺寸
     * @param builder 中间Logo图片
     * @return
     */
    public static Bitmap createQrCodeWithLogo(String msg, int size, Bitmap builder) {
        try {
            // logoSize is a static field rewritten on each call, so its value is shared across
            // calls and threads; size 500 gives 50.
            logoSize = size / 10;
            Hashtable hst = new Hashtable();
            hst.put(EncodeHintType.CHARACTER_SET, "utf-8");
            // Level H lets about 30 percent of the code be covered and still decode, which leaves
            // room for the logo; a margin of 1 keeps a one-module quiet zone.
            hst.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
            hst.put(EncodeHintType.MARGIN, 1);
            BitMatrix bitMatrix = new QRCodeWriter().encode(msg, BarcodeFormat.QR_CODE, size, size, hst);
            int width = bitMatrix.getWidth();
            int height = bitMatrix.getHeight();
            //设置 中间Logo 的大小位置
            int x = width / 2;
            int y = height / 2;
            // Scales the logo to 2 * logoSize in both directions regardless of its aspect ratio,
            // for example 100 by 100 for size 500.
            Matrix m = new Matrix();
            //设置缩放
            float sx = (float) (2 * logoSize) / builder.getWidth();
            float sy = (float) (2 * logoSize) / builder.getHeight();
            m.setScale(sx, sy);
            builder = Bitmap.createBitmap(builder, 0, 0,
                    builder.getWidth(), builder.getHeight(), m, false);
            int[] pixels = new int[size * size];
            for (int yy = 0; yy < size; yy++) {
                for (int xx = 0; xx < size; xx++) {
                    // With size 500 the centre is 250, so pixels 201 to 299 on each axis come from
                    // logo pixels 1 to 99.
                    if (xx > x - logoSize && xx < x + logoSize && yy > y - logoSize && yy < y + logoSize) {
                        int pixel = builder.getPixel(xx - x + logoSize, yy - y + logoSize);
                        pixels[yy * width + xx] = pixel;
                    } else {
                        if (bitMatrix.get(xx, yy)) {
                            pixels[yy * size + xx] = 0xff000000;
                        } else {
                            pixels[yy * size + xx] = 0xffffffff;
                        }
                    }
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, size, 0, 0, size, size);
            return bitmap;
        } catch (WriterException e) {
            e.printStackTrace();
        }
        // A WriterException is printed and null is returned.
        return null;
    }
}
