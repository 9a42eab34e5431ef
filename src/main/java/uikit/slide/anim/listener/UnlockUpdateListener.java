/*
 * Moves the slider with each int frame and redraws, and a frame at or beyond maxSlide also calls
 * onUnlock on the view's listener when one is set.
 */
package uikit.slide.anim.listener;

import android.animation.ValueAnimator;

import com.telvimex.uikit.widget.SlideToUnlockView;

//拖过解锁点：滑块滑到最左端，到达时通知解锁
public class UnlockUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    public final SlideToUnlockView view;

    public UnlockUpdateListener(SlideToUnlockView view) {
        this.view = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        int value = (Integer) animation.getAnimatedValue();
        view.slideOffset = value;
        view.invalidate();
        // The redraw is requested before the callback runs.
        if (value >= view.maxSlide && view.listener != null) {
            view.listener.onUnlock();
        }
    }
}
