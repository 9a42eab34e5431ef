/*
 * Builds its children in code: a centred CaptureButton, cancel and confirm TypeButtons at the
 * start and end edges, and a tip TextView at the top. reset shows only the capture button.
 * showTypeButtons is called by the button after a long enough take and swaps it for the two type
 * buttons with a fade. The capture listener goes straight to the button, while the type listener
 * is kept here.
 */
package com.telvimex.iih.view;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.shared.core.widget.listener.CaptureListener;
import app.shared.core.widget.listener.CaptureTypeListener;
import app.ui.CancelClickListener;
import app.ui.CaptureLayoutAnimListener;
import app.ui.ConfirmClickListener;

/**
 * 录制操作区：提示文字、按住录制按钮；录制结束后显示取消与确认按钮
 */
public class CaptureLayout extends FrameLayout {
    public CaptureButton captureButton;
    public TypeButton cancelButton;
    public TypeButton confirmButton;
    public TextView tipText;
    public CaptureTypeListener resultListener;

    public CaptureLayout(Context context) {
        this(context, null);
    }

    public CaptureLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 80 dp in pixels, so 240 on a density-3 screen, and all three buttons share this size.
        int size = (int) (getResources().getDisplayMetrics().density * 80);
        captureButton = new CaptureButton(context, size);
        addView(captureButton, new LayoutParams(size, size, Gravity.CENTER));
        cancelButton = new TypeButton(context, 1, size);
        addView(cancelButton, new LayoutParams(size, size, Gravity.CENTER_VERTICAL | Gravity.START));
        cancelButton.setOnClickListener(new CancelClickListener(this));
        confirmButton = new TypeButton(context, 2, size);
        addView(confirmButton, new LayoutParams(size, size, Gravity.CENTER_VERTICAL | Gravity.END));
        confirmButton.setOnClickListener(new ConfirmClickListener(this));
        tipText = new TextView(context);
        tipText.setTextColor(Color.WHITE);
        addView(tipText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.CENTER_HORIZONTAL));
        // Runs after every child exists, since it touches all three buttons.
        reset();
    }

    public void setCaptureLisenter(CaptureListener listener) {
        captureButton.captureListener = listener;
    }

    public void setTypeLisenter(CaptureTypeListener listener) {
        resultListener = listener;
    }

    /** 回到可录制状态 */
    public void reset() {
        cancelButton.setVisibility(View.GONE);
        confirmButton.setVisibility(View.GONE);
        captureButton.setVisibility(View.VISIBLE);
    }

    /** 录制完成：显示取消与确认，淡入结束后才可点击 */
    public void showTypeButtons() {
        captureButton.setVisibility(View.GONE);
        cancelButton.setVisibility(View.VISIBLE);
        confirmButton.setVisibility(View.VISIBLE);
        // Both buttons start unclickable, and the listener given this layout is attached to the
        // fade.
        cancelButton.setClickable(false);
        confirmButton.setClickable(false);
        // Only the confirm button fades in, while cancel appears at once.
        ObjectAnimator fade = ObjectAnimator.ofFloat(confirmButton, "alpha", 0f, 1f);
        fade.addListener(new CaptureLayoutAnimListener(this));
        fade.setDuration(300).start();
    }

    public void setTextWithAnimation(String text) {
        tipText.setText(text);
        // Four evenly spaced keyframes over 2500 ms give about 833 ms fading in, 833 ms holding
        // and 833 ms fading out, and the text stays set but ends transparent.
        ObjectAnimator.ofFloat(tipText, "alpha", 0f, 1f, 1f, 0f).setDuration(2500).start();
    }
}
