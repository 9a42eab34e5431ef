/*
 * Paints a circle of the given colour as the background behind the image and adds a shadow to it.
 * On API 21 and above the shadow comes from view elevation. Below API 21 a ShadowOval paints a
 * radial gradient ring, the paint gets a shadow layer, the view is padded by the shadow radius,
 * and onMeasure widens each side to make room for that ring.
 */
package com.telvimex.iih.view.pullrefresh;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;

@SuppressLint("ViewConstructor")
public class CircleImageView extends ImageView {
    public int shadowRadius;

    @SuppressLint("ObsoleteSdkInt")
    public CircleImageView(Context context, int color) {
        super(context);

        final float density = getResources().getDisplayMetrics().density;
        // The offsets scale with screen density: at density 2 the Y offset is (int)3.5 = 3 px and
        // shadowRadius is 7 px.
        final int shadowYOffset = (int) (density * 1.75f);
        final int shadowXOffset = (int) (density * 0f);
        shadowRadius = (int) (density * 3.5f);

        ShapeDrawable circle;
        if (Build.VERSION.SDK_INT >= 21) {
            circle = new ShapeDrawable(new OvalShape());
            setElevation(4f * density);
        } else {
            OvalShape oval = new ShadowOval(shadowRadius);
            circle = new ShapeDrawable(oval);
            // A software layer is used because a paint shadow layer on shapes is drawn only
            // without hardware acceleration.
            setLayerType(View.LAYER_TYPE_SOFTWARE, circle.getPaint());
            circle.getPaint().setShadowLayer(shadowRadius, shadowXOffset, shadowYOffset,
                    KEY_SHADOW_COLOR);
            final int padding = shadowRadius;
            // set padding so the inner image sits correctly within the shadow.
            setPadding(padding, padding, padding, padding);
        }
        circle.getPaint().setColor(color);
        this.setBackground(circle);

    }

    @SuppressLint("ObsoleteSdkInt")
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (Build.VERSION.SDK_INT < 21) {
            // Adds the shadow on both sides, so a measured width of 80 with radius 7 becomes 94.
            setMeasuredDimension(getMeasuredWidth() + shadowRadius * 2, getMeasuredHeight()
                    + shadowRadius * 2);
        }
    }

    /**
     * 为Cirecleie颜色设置阴影
     */
    public class ShadowOval extends OvalShape {
        public RadialGradient mRadialGradient;
        public Paint mShadowPaint = new Paint();

        public ShadowOval(int shadowRadius) {
            CircleImageView.this.shadowRadius = shadowRadius;
            // The shape has no size yet at this point; onResize rebuilds the gradient once it is
            // given real dimensions.
            this.updateGradient((int) this.rect().width());
        }

        @Override
        public void onResize(float width, float height) {
            super.onResize(width, height);
            this.updateGradient((int) width);
        }

        @Override
        public void draw(Canvas canvas, Paint paint) {
            final int viewWidth = CircleImageView.this.getWidth();
            final int viewHeight = CircleImageView.this.getHeight();
            // The outer circle is painted with the shadow gradient. The inner circle is shrunk by
            // shadowRadius and uses the drawable's colour paint, which leaves a shadow ring that
            // many pixels wide around the fill.
            canvas.drawCircle(viewWidth / 2.0f, viewHeight / 2.0f, viewWidth / 2.0f, mShadowPaint);
            canvas.drawCircle(viewWidth / 2.0f, viewHeight / 2.0f,
                    (viewWidth / 2.0f) - CircleImageView.this.shadowRadius, paint);
        }

        public final void updateGradient(int width) {
            final float radius = width / 2.0f;
            int mCircleDiameter = 1023410176;
            // The gradient is centred on half the shape width and fades from the first colour to
            // transparent over shadowRadius pixels. Beyond that radius it is clamped to the last
            // colour.
            mRadialGradient = new RadialGradient(radius, radius,
                    CircleImageView.this.shadowRadius,
                    new int[]{mCircleDiameter, 0},
                    null, Shader.TileMode.CLAMP);
            mShadowPaint.setShader(mRadialGradient);
        }
    }

    private static final int KEY_SHADOW_COLOR = 0x1E000000;
}
