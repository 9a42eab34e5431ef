/*
 * Draws an image span centred on the text line's ascent-to-descent band rather than resting on the
 * baseline.
 */
package app.ui;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

import androidx.annotation.NonNull;

public class CenteredImageSpan extends ImageSpan {

    public CenteredImageSpan(Drawable drawable) {
        super(drawable);
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, @NonNull Paint paint) {
        // image to draw
        Drawable drawable = getDrawable();
        // font metrics of text to be replaced
        Paint.FontMetricsInt fontMetricsInt = paint.getFontMetricsInt();
        // This is the midpoint of the band around baseline y, minus half the drawable's height.
        // For example, y=100, ascent=-30, descent=10 and bounds bottom=40 give 90-20=70.
        int transY = (y + fontMetricsInt.descent + y + fontMetricsInt.ascent) / 2 - drawable.getBounds().bottom / 2;
        canvas.save();
        canvas.translate(x, transY);
        drawable.draw(canvas);
        canvas.restore();
    }

}
