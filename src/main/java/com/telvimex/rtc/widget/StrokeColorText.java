/*
 * Custom View that draws one line of text centred inside a rounded rectangle, either filled or
 * outlined in backColor. The constructor reads colours, text, fill mode, text size, corner radius,
 * stroke width and boldness from XML attributes and prepares the text paint. onDraw builds a
 * separate paint for the rectangle on each pass and centres the text using font metrics. onMeasure
 * widens the view to fit the text when the width is not exact, and the setters call invalidate and
 * requestLayout so size and drawing are refreshed.
 */
package com.telvimex.rtc.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.telvimex.rtc.R;

/**
 * 自定义支持描边和填充的文本
 */

public class StrokeColorText extends View {
    /**
     * 文本
     */
    public String text = "云帆";
    /**
     * 背景颜色
     */
    public int backColor;
    /**
     * 文本颜色
     */
    public int textColor;
    /**
     * 笔
     */
    public Paint paint;
    /**
     * 是否填充背景颜色,false为描边
     */
    public boolean fill;
    /**
     * 字体大小
     */
    public float textSize;
    /**
     * 圆角大小
     */
    public float radius;
    /**
     * 是否加粗字体，默认false
     */
    public boolean bold = false;
    /**
     * 圆角矩形距视图边缘的距离
     */
    public int inset = 3;
    /**
     * 描边宽度
     */
    public int strokeWidth = 2;

    public StrokeColorText(Context context) {
        this(context, null);
    }

    public StrokeColorText(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StrokeColorText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Missing attributes fall back to defaults: backColor to the colorPrimary colour resource,
        // textColor to backColor, fill to false, radius to 6 and strokeWidth to 2.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.StrokeColorText);
        backColor = typedArray.getColor(R.styleable.StrokeColorText_strokeViewColor, getResources().getColor(R.color.colorPrimary));
        textColor = typedArray.getColor(R.styleable.StrokeColorText_strokeTextColor, backColor);
        // getString returns null when the attribute is absent, replacing the field's initial
        // value; null or empty text is replaced before use in onMeasure and onDraw.
        text = typedArray.getString(R.styleable.StrokeColorText_strokeColorText);
        fill = typedArray.getBoolean(R.styleable.StrokeColorText_strokeColorIsFill, false);
        Context viewContext = getContext();
        // The default size is 16dp converted to pixels and rounded: at density 2.0 this gives
        // (int)(32 + 0.5) = 32 px, and 0 when there is no context.
        textSize = typedArray.getDimension(R.styleable.StrokeColorText_strokeColorTextSize
                , viewContext == null ? 0 : (int) (viewContext.getResources().getDisplayMetrics().density * 16.0f + 0.5f));
        radius = typedArray.getDimension(R.styleable.StrokeColorText_strokeColorRadius, 6f);
        // Read as a plain integer, so the stroke width is used as a pixel count without density
        // scaling.
        strokeWidth = typedArray.getInt(R.styleable.StrokeColorText_strokeColorStrokeWidth, 2);
        bold = typedArray.getBoolean(R.styleable.StrokeColorText_strokeColorTextIsBold, false);
        typedArray.recycle();

        paint = new Paint();
        paint.setTextSize(textSize);
        // The typeface is chosen once here from bold; no later call changes it.
        paint.setTypeface(bold ? Typeface.create(Typeface.SANS_SERIF, Typeface.BOLD) : Typeface.create(Typeface.SANS_SERIF, Typeface.NORMAL));
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(textColor);
        paint.setAntiAlias(true);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // A separate Paint keeps the rectangle's style and colour apart from the text paint's
        // settings.
        Paint cPaint = new Paint();
        cPaint.setColor(backColor);
        cPaint.setStrokeWidth(strokeWidth);
        cPaint.setAntiAlias(true);
        cPaint.setStyle(fill ? Paint.Style.FILL : Paint.Style.STROKE);
        // The rectangle sits inset px in from each edge so a stroked outline stays inside the
        // view; a 100×40 view draws from (3,3) to (97,37).
        RectF rect = new RectF(0 + inset, 0 + inset, getMeasuredWidth() - inset, getMeasuredHeight() - inset);
        canvas.drawRoundRect(rect, radius, radius, cPaint);
        if (TextUtils.isEmpty(text)) {
            text = "";
        }
        Paint.FontMetrics fontMetrics = paint.getFontMetrics();
        float fontHeight = fontMetrics.bottom - fontMetrics.top;// 文字高度
        // Centres the font box vertically: with height 40, top -15 and bottom 4, fontHeight is 19
        // and the baseline is 40 - 10.5 - 4 = 25.5.
        float baseline = getMeasuredHeight() - (getMeasuredHeight() - fontHeight) / 2 - fontMetrics.bottom;
        float measureText = paint.measureText(text);
        // The x start is half the leftover width, so text wider than the view starts at a negative
        // x and is cut on both sides.
        canvas.drawText(text, (getMeasuredWidth() - measureText) / 2, baseline, paint);


    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // super.onMeasure sets the default size first, and its measured height is kept below.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int specMode = MeasureSpec.getMode(widthMeasureSpec);
        // An EXACTLY width is kept as measured; otherwise the width becomes the text width, or the
        // minimum width if larger, plus horizontal padding, so 50 px of text with 8 px padding
        // each side gives 66.
        if (specMode == MeasureSpec.AT_MOST || specMode == MeasureSpec.UNSPECIFIED) { //宽度不是精确值时按文本宽度计算

            // Empty text is stored back as two spaces so the measured width is not zero; getText
            // then returns those spaces.
            if (text == null || TextUtils.isEmpty(text)) {
                text = "" + "  ";
            }
            //文本宽度+左右内边距=宽度的大小
            float textWidth = paint.measureText(text);
            float width = Math.max(getMinimumWidth(), textWidth);
            setMeasuredDimension((int) (getPaddingLeft() + width + getPaddingRight()), getMeasuredHeight());
        }
    }

    public String getText() {
        return text;
    }

    public void setRadius(float radius) {
        this.radius = radius;
        invalidate();
        requestLayout();
    }

    public void setText(String text) {
        // requestLayout re-runs onMeasure because new text can change the width, and invalidate
        // redraws it.
        this.text = text;
        invalidate();
        requestLayout();
    }

    public void setColor(int backColor) {
        this.backColor = backColor;
        // Besides the rectangle colour, this also sets the text paint to the same colour, while
        // setBackColor changes only the rectangle.
        paint.setColor(backColor);
        invalidate();
        requestLayout();
    }

    public void setBackColor(int backColor) {
        this.backColor = backColor;
        invalidate();
        requestLayout();
    }

    public void setTextColor(int color) {
        // Only the paint changes; the textColor field keeps its constructor value.
        paint.setColor(color);
        invalidate();
        requestLayout();
    }
}
