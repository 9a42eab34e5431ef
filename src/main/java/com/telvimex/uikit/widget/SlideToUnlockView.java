/*
 * Draws a rounded slide-to-unlock control whose thumb starts at the right end and moves left as
 * slideOffset grows from 0 to maxSlide. The constructor reads styled attributes and builds the
 * paints. onSizeChanged then replaces the default size with the real one and sets the radius, text
 * position, maxSlide and mode 1. onDraw turns mode and slideOffset into background, thumb, icon
 * and fading text. onTouchEvent changes slideOffset directly while dragging in mode 2, and
 * otherwise starts ValueAnimators whose updates go to listener objects that are handed this view,
 * all of whose state is in public fields.
 */
package com.telvimex.uikit.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.telvimex.uikit.R;

import uikit.slide.anim.listener.ResetUpdateListener;
import uikit.slide.anim.listener.SlideBackUpdateListener;
import uikit.slide.anim.listener.UnlockUpdateListener;

public class SlideToUnlockView extends View {
    /**
     * Inset of the thumb inside the background on every side; at 0 the thumb is a square with
     * sides equal to height.
     */
    public float padding = 0f;
    /**
     * These hold the attribute defaults that onMeasure uses when a spec is not EXACTLY, until
     * onSizeChanged overwrites them with the real size in pixels.
     */
    public int width, height;
    /**
     * Set to half the height in onSizeChanged so both ends are semicircles; onDraw scales it by k
     * for the thumb.
     */
    public int radius;
    /**
     * 模式
     */
    public int mode;

    //背景画笔
    public Paint backgroundPaint;
    //文字画笔
    public Paint textPaint;
    //滑块画笔
    public Paint thumbPaint;

    /**
     * 背景矩形
     */
    public RectF backgroundRect;
    /**
     * 滑瓦
     */
    public RectF thumbRect;

    /**
     * 文本位置
     */
    public float textX, textY;

    /**
     * Only the whole-pixel part of each move is added here, so the fraction stays as a gap to the
     * real finger position and counts in the next move.
     */
    public float lastTouchX;

    /**
     * 最大滑动距离
     */
    public int maxSlide;

    /**
     * 滑动距离
     */
    public int slideOffset;

    /**
     * 是否正在滑动
     */
    public boolean dragging;
    /**
     * Drawn only while slideOffset is non-zero, fading in as the thumb moves away from its start.
     */
    public String text;
    public int textSize;
    public int textColor;
    public int lockBackgroundColor; // lock Background
    /**
     * lockDrawable is shown on the thumb once it has moved; unlockDrawable is shown only at offset
     * 0.
     */
    public Drawable lockDrawable;
    public Drawable unlockDrawable;

    public UnlockListener listener;

    public SlideToUnlockView(Context context) {
        this(context, null);
    }

    public SlideToUnlockView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlideToUnlockView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // When attrs is null, as from the one-argument constructor, every read below returns its
        // default.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.SlideToUnlockView);
        text = typedArray.getString(R.styleable.SlideToUnlockView_text);
        lockBackgroundColor = typedArray.getColor(R.styleable.SlideToUnlockView_lock_view_background, Color.GRAY);
        lockDrawable = typedArray.getDrawable(R.styleable.SlideToUnlockView_lock_drawable);
        unlockDrawable= typedArray.getDrawable(R.styleable.SlideToUnlockView_unlock_drawable);
        // These defaults are raw pixels, not dp.
        width = typedArray.getDimensionPixelSize(R.styleable.SlideToUnlockView_outRect_width, 223);
        height = typedArray.getDimensionPixelSize(R.styleable.SlideToUnlockView_outRect_height, 72);
        textSize = typedArray.getDimensionPixelSize(R.styleable.SlideToUnlockView_text_size, 36);
        textColor = typedArray.getColor(R.styleable.SlideToUnlockView_text_color, Color.WHITE);

        // This second read replaces the height read above; its default is 72 dp converted with the
        // display density, for example 216 px at density 3.
        height = typedArray.getDimensionPixelSize(R.styleable.SlideToUnlockView_outRect_height, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 72, context.getResources().getDisplayMetrics()));
        // Must come after the last read, since the array is released here.
        typedArray.recycle();

        backgroundRect = new RectF();
        thumbRect = new RectF();

        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setTextSize(textSize);
        // Centre alignment makes textX the middle of the text rather than its left edge.
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setColor(textColor);

        backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        backgroundPaint.setColor(lockBackgroundColor);

        thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        thumbPaint.setColor(Color.WHITE);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        /**
         *   1.绘制背景
         */
        if (mode == 1) {
            // Covers the thumb and everything to its right: with width 223, height 72 and
            // slideOffset 50 it spans x = 101 to 223.
            backgroundRect.set(width - height - slideOffset, 0, width, height);
            canvas.drawRoundRect(backgroundRect, radius, radius, backgroundPaint);
        }
        if (mode == 2) {
            // In mode 2 the whole view is filled, whatever the offset.
            backgroundRect.set(0, 0, width, height);
            canvas.drawRoundRect(backgroundRect, radius, radius, backgroundPaint);
        }
        /**
         *  2.绘制滑瓦
         */
        float k = (height - padding * 2.0f) / height;
        // k shrinks the thumb to fit inside the padding. With height 72 and padding 6, k is 60/72,
        // the thumb is 60 px square from y 6 to 66, and a radius of 36 becomes 30.
        thumbRect.set(width - padding - height * k - slideOffset, padding, width - padding - slideOffset, height - padding);
        canvas.drawRoundRect(thumbRect, radius * k, radius * k, thumbPaint);

        /**
         * 3.绘制图标
         */
        if(slideOffset == 0){
            // Centres the drawable at its intrinsic size on the thumb's midpoint; the sum of the
            // edges is cast to int before halving.
            unlockDrawable.setBounds((int)(thumbRect.left + thumbRect.right)/2 - unlockDrawable.getIntrinsicWidth()/2,(int)(thumbRect.top + thumbRect.bottom)/2 - unlockDrawable.getIntrinsicHeight()/2,(int)(thumbRect.left + thumbRect.right)/2 + unlockDrawable.getIntrinsicWidth()/2,(int)(thumbRect.top + thumbRect.bottom)/2 + unlockDrawable.getIntrinsicHeight()/2);
            unlockDrawable.draw(canvas);
        } else{
            lockDrawable.setBounds((int)(thumbRect.left + thumbRect.right)/2 - lockDrawable.getIntrinsicWidth()/2,(int)(thumbRect.top + thumbRect.bottom)/2 - lockDrawable.getIntrinsicHeight()/2,(int)(thumbRect.left + thumbRect.right)/2 + lockDrawable.getIntrinsicWidth()/2,(int)(thumbRect.top + thumbRect.bottom)/2 + lockDrawable.getIntrinsicHeight()/2);
            lockDrawable.draw(canvas);

            // Multiplying before dividing keeps precision: offset 75 with maxSlide 151 gives 19125
            // / 151 = 126.
            textPaint.setAlpha(slideOffset * 255 / maxSlide);
            canvas.drawText(text, textX, textY, textPaint);
        }
    }

    @Override
    public void onMeasure(final int widthMeasureSpec, int heightMeasureSpec) {

        int modeWidth = MeasureSpec.getMode(widthMeasureSpec);
        int sizeWidth = MeasureSpec.getSize(widthMeasureSpec);

        int modeHeight = MeasureSpec.getMode(heightMeasureSpec);
        int sizeHeight = MeasureSpec.getSize(heightMeasureSpec);

        int finalWidth;

        int finalHeight;

        // An EXACTLY height wins; otherwise the attribute height is used.
        if(modeHeight == MeasureSpec.EXACTLY){
            finalHeight = sizeHeight;
        }else{
            finalHeight = height;
        }

        setMeasuredDimension(width,finalHeight);

        // Width follows the same rule as height.
        if(modeWidth == MeasureSpec.EXACTLY){
            finalWidth = sizeWidth;
        }else{
            finalWidth = width ;
        }

        setMeasuredDimension(finalWidth,finalHeight);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        // 获取高宽
        width = w;
        height = h;
        // 计算半径
        radius = h / 2;
        // 文字所在x轴坐标
        textX = (float) w / 2;
        // 文字所在y轴坐标
        textY = (float) h / 2 - (textPaint.descent() + textPaint.ascent()) / 2;
        // Every size change sets mode 1 again.
        mode = 1;
        // For example, 223 by 72 gives a travel of 151 px.
        maxSlide = width - height;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Null events and a disabled view get View's default handling.
        if (event == null || !isEnabled()) {
            return super.onTouchEvent(event);
        }

        float eventX = event.getX();
        float eventY = event.getY();

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // With padding 0 the thumb's left edge is maxSlide - slideOffset; at rest with
                // maxSlide 151 and height 72, only x between 151 and 223 hits it.
                boolean inThumb = eventX > maxSlide - slideOffset && eventX < maxSlide - slideOffset + height - padding && eventY > padding && eventY < height - padding;
                if (inThumb) {
                    if (mode == 1) {
                        // In mode 1 a touch on the thumb does not drag it; it plays values from 0
                        // to maxSlide over 300 ms through SlideBackUpdateListener.
                        ValueAnimator slideBackAnimation = ValueAnimator.ofInt(0, maxSlide);
                        slideBackAnimation.setDuration(300);
                        slideBackAnimation.addUpdateListener(new SlideBackUpdateListener(this));
                        slideBackAnimation.start();
                    }
                    if (mode == 2) {
                        // Only mode 2 starts a drag, and only from a touch inside the thumb.
                        dragging = true;
                        lastTouchX = eventX;
                    }
                }
                // Returning true for every down, even one outside the thumb, keeps the later move
                // and up events coming to this view.
                return true;
            case MotionEvent.ACTION_MOVE:
                if (dragging) {
                    float gap = event.getX() - lastTouchX;
                    lastTouchX += (int)gap;
                    // Moving right gives a positive gap, which must shrink the offset because the
                    // offset is measured leftward. The fraction of each step is carried in lastTouchX.
                    slideOffset -= (int)gap;
                    // Keeps the thumb between the right end (0) and the left end (maxSlide):
                    // offset 140 with a gap of -20 gives 160, clamped to 151.
                    if (slideOffset > maxSlide) {
                        slideOffset = maxSlide;
                    }
                    if (slideOffset < 0) {
                        slideOffset = 0;
                    }
                    // Redraws only the background's area, which in mode 2 is the whole view.
                    invalidate((int)backgroundRect.left,(int)backgroundRect.top,(int)backgroundRect.right,(int)backgroundRect.bottom);
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                // Clears dragging for up and cancel in any mode.
                dragging = false;
                if (mode == 2) {
                    // The thumb must have moved more than its own size: with height 72, offset 80
                    // finishes to maxSlide, while 60, or any cancel, springs back to 0.
                    if (slideOffset > height && event.getAction() == MotionEvent.ACTION_UP) { // 达到解锁指定
                        ValueAnimator slideUnlockAnimation = ValueAnimator.ofInt(slideOffset, maxSlide); // 解锁
                        slideUnlockAnimation.setDuration(300);
                        slideUnlockAnimation.addUpdateListener(new UnlockUpdateListener(this));
                        slideUnlockAnimation.start();
                    } else {
                        ValueAnimator slideAnimation = ValueAnimator.ofInt(slideOffset, 0);
                        slideAnimation.setDuration(100);
                        slideAnimation.addUpdateListener(new ResetUpdateListener(this));
                        slideAnimation.start();
                    }
                }
        }

        // Up, cancel and any other action reach View's default handling; down and move have
        // already returned true.
        return super.onTouchEvent(event);
    }

    /**
     * A later call replaces the stored callback.
     */
    public void setUnLockScreenListener(UnlockListener listener) {
        this.listener = listener;
    }

    /**
     * The view only stores this callback.
     */
    public interface UnlockListener {
        void onUnlock();
    }
}
