/*
 * Hold-to-record button: a press starts a take through its CaptureListener and starts a linear
 * animator that runs for MAX_DURATION. A release, a cancel or the animator's last frame stops the
 * take. state is shared by touch handling, drawing and both animator callbacks, and stopRecord
 * switches it to idle first, so the animator callback and a later UP never stop the same take
 * twice. The measured duration decides between reporting a short take and an ended one. An ended
 * one also asks a CaptureLayout parent to show its buttons.
 */
package com.telvimex.iih.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.LinearInterpolator;

import app.shared.core.widget.listener.CaptureListener;
import app.ui.CaptureButtonUpdateListener;

/**
 * 按住录制的拍摄按钮：按下开始录制，松开或到达最长时长时结束，外圈显示录制进度
 */
public class CaptureButton extends View {
    public static final int STATE_IDLE = 1;
    public static final int STATE_RECORDING = 4;
    public static final int MAX_DURATION = 15000;
    public static final int MIN_DURATION = 1500;

    public int state = STATE_IDLE;
    /**
     * Progress from 0 to 1. onDraw sweeps 360 times this value in degrees, so 0.5 draws a half
     * ring, and stopRecord puts it back to 0.
     */
    public float animatedValue;
    public CaptureListener captureListener;
    public int size;
    public long recordStartTime;
    public ValueAnimator recordAnimator;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final RectF arcRect = new RectF();

    public CaptureButton(Context context, int size) {
        super(context);
        this.size = size;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The view is always a square of size pixels, whatever the parent offers.
        setMeasuredDimension(size, size);
    }

    @Override
    public void onDraw(Canvas canvas) {
        float center = size / 2f;
        // With size 240 the stroke is 16, the arc box runs from 8 to 232 so the stroke stays
        // inside the view, and the inner dot has radius 84.
        float stroke = size / 15f;
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(0xEEDDDDDD);
        canvas.drawCircle(center, center, center, paint);
        paint.setColor(state == STATE_RECORDING ? Color.RED : Color.WHITE);
        canvas.drawCircle(center, center, center * 0.7f, paint);
        if (state == STATE_RECORDING) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(stroke);
            paint.setColor(0xFF00BB9C);
            arcRect.set(stroke / 2, stroke / 2, size - stroke / 2, size - stroke / 2);
            // -90 starts the ring at the top, and the sweep runs clockwise from there.
            canvas.drawArc(arcRect, -90, 360 * animatedValue, false, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (state == STATE_IDLE && captureListener != null) {
                    startRecord();
                }
                // DOWN is consumed even when no take starts, so this view still receives the
                // matching UP or CANCEL.
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (state == STATE_RECORDING) {
                    stopRecord();
                }
                return true;
        }
        return super.onTouchEvent(event);
    }

    private void startRecord() {
        state = STATE_RECORDING;
        recordStartTime = System.currentTimeMillis();
        captureListener.recordStart();
        recordAnimator = ValueAnimator.ofFloat(0f, 1f);
        recordAnimator.setDuration(MAX_DURATION);
        recordAnimator.setInterpolator(new LinearInterpolator());
        recordAnimator.addUpdateListener(new CaptureButtonUpdateListener(this));
        recordAnimator.addUpdateListener(animation -> {
            // Stops on the final frame, so holding past 15000 ms ends the take, and the state
            // check skips a take that is already stopped.
            if (animation.getAnimatedFraction() >= 1f && state == STATE_RECORDING) {
                stopRecord();
            }
        });
        recordAnimator.start();
    }

    private void stopRecord() {
        state = STATE_IDLE;
        recordAnimator.cancel();
        animatedValue = 0;
        invalidate();
        long time = System.currentTimeMillis() - recordStartTime;
        // A release at 900 ms calls recordShort(900), while one at 4000 ms calls recordEnd(4000)
        // and then asks the parent for the type buttons.
        if (time < MIN_DURATION) {
            captureListener.recordShort(time);
        } else {
            captureListener.recordEnd(time);
            if (getParent() instanceof CaptureLayout) {
                ((CaptureLayout) getParent()).showTypeButtons();
            }
        }
    }
}
