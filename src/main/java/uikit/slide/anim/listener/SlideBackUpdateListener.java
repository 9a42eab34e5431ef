/*
 * Copies each int frame into slideOffset and redraws until a frame reaches maxSlide, and that
 * frame sets mode to 2 and slideOffset to 0 instead.
 */
package uikit.slide.anim.listener;

import android.animation.ValueAnimator;

import com.telvimex.uikit.widget.SlideToUnlockView;

//模式1点击滑块：背景随滑块展开，到达最左端后进入可拖动的模式2，滑块回到右端
public class SlideBackUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    public final SlideToUnlockView view;

    public SlideBackUpdateListener(SlideToUnlockView view) {
        this.view = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        int value = (Integer) animation.getAnimatedValue();
        // A frame at maxSlide or beyond counts as arrival.
        if (value >= view.maxSlide) {
            view.mode = 2;
            view.slideOffset = 0;
        } else {
            view.slideOffset = value;
        }
        view.invalidate();
    }
}
