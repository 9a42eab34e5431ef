/*
 * Attached to a CaptureLayout animation; when the animation ends, both the cancel and the confirm
 * buttons are set clickable, so taps are enabled at the end of the animation rather than at its
 * start.
 */
package app.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.telvimex.iih.view.CaptureLayout;

public class CaptureLayoutAnimListener extends AnimatorListenerAdapter {

    public final CaptureLayout layout;

    public CaptureLayoutAnimListener(CaptureLayout layout) {

        super();
        this.layout = layout;

    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        layout.cancelButton.setClickable(true);
        layout.confirmButton.setClickable(true);
    }
}
