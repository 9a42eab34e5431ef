/*
 * A two-position toggle inflated into a FrameLayout. A click on the inner button flips the checked
 * flag, slides the button with a 200 ms translationX animation, swaps its background, then
 * notifies an optional SwitchListener. The two end values are captured once, after layout, via
 * post.
 */
package com.telvimex.iih.view;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvimex.iih.R;

public class SwitchButton extends FrameLayout {

    public View x;
    public Button btnSwitch;
    public float leftX;
    public float rightX;
    public boolean isChecked=false;
    public SwitchListener switchListener;

    public SwitchButton(@NonNull Context context) {
        this(context,null);
    }

    public SwitchButton(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    public SwitchButton(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View view = LayoutInflater.from(context).inflate(R.layout.switch_button, this, true);
        x = view.findViewById(R.id.x);
        btnSwitch = (Button) view.findViewById(R.id.btn_switch);
        // Deferred with post so that getX returns laid-out positions. Until this runs, leftX and
        // rightX stay 0f, so an earlier setCheck animates from 0 to 0.
        post(() -> {
            leftX = x.getX();
            rightX = btnSwitch.getX();
        });
        // Flips the state, then reports the new value to the listener, if one is set, on every click.
        btnSwitch.setOnClickListener(v -> {
            setCheck(!isChecked);
            if (switchListener != null) {
                switchListener.onCheckedChanged(isChecked);
            }
        });
    }

    /**
     * Each call starts a new animator on btnSwitch's translationX and does not cancel any one
     * still running.
     */
    public final void animateTranslation(float fromX, float toX) {
        ObjectAnimator o = ObjectAnimator.ofFloat(btnSwitch, "translationX", fromX, toX);
        o.setDuration(200);//动画的持续时间，执行多久？
        o.start();
    }

    /**
     * The flag is set first and then both branches run without comparing to the old state.
     * Unchecked animates from leftX to rightX with the off shape, and checked runs the reverse
     * with the on shape.
     */
    public void setCheck(boolean checked) {
        isChecked = checked;
        if (!checked) {
            animateTranslation(leftX,rightX);
            btnSwitch.setBackgroundResource(R.drawable.shape_switch_button_off);
        } else {
            animateTranslation(rightX,leftX );
            btnSwitch.setBackgroundResource(R.drawable.shape_switch_button_on);
        }
    }

    public void setSwitchListener(SwitchListener switchListener) {
        this.switchListener = switchListener;
    }

    public interface SwitchListener {
        void onCheckedChanged(boolean checked);
    }

}
