/*
 * Forwards a click to the layout's leftClickListener, whose onClick takes no View; nothing happens
 * when none is set.
 */
package app.ui;

import android.view.View;

import com.telvimex.iih.view.CaptureLayout;

public class LeftClickListener implements View.OnClickListener {

    public final CaptureLayout layout;

    public LeftClickListener(CaptureLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onClick(View v) {
        if (layout.leftClickListener != null) {
            layout.leftClickListener.onClick();
        }
    }
}
