/*
 * When the capture animation ends, asks the button's capture listener to take pictures and then
 * sets the button's state to 5; that listener must be set before the animation runs.
 */
package app.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.telvimex.iih.view.CaptureButton;

public class CaptureButtonAnimListener extends AnimatorListenerAdapter {

    public final CaptureButton button;

    public CaptureButtonAnimListener(CaptureButton button) {
        super();
        this.button = button;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        button.captureListener.takePictures();
        button.state = 5;
    }
}
