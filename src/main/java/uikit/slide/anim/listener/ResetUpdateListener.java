/*
 * Each frame's int value becomes the view's slideOffset and the view redraws, so the animator must
 * produce Integer values or the cast throws.
 */
package uikit.slide.anim.listener;

import android.animation.ValueAnimator;

import com.telvimex.uikit.widget.SlideToUnlockView;

//松手未到解锁位置：滑块弹回原位
public class ResetUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    public final SlideToUnlockView view;

    public ResetUpdateListener(SlideToUnlockView view) {
        this.view = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        view.slideOffset = (Integer) animation.getAnimatedValue();
        view.invalidate();
    }
}
