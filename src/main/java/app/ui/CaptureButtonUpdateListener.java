/*
 * Feeds each frame of a float-valued animation into a CaptureButton, storing the value in
 * animatedValue and invalidating the button so it redraws with it; the animator must produce Float
 * values or the cast fails.
 */
package app.ui;

import android.animation.ValueAnimator;

import com.telvimex.iih.view.CaptureButton;

//动画监听
public class CaptureButtonUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    public final CaptureButton button;

    public CaptureButtonUpdateListener(CaptureButton button) {

        this.button = button;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        float value = (Float) animation.getAnimatedValue();
        button.animatedValue = value;
        button.invalidate();
    }
}
