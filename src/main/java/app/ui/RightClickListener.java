/*
 * Forwards a click to the layout's rightClickListener, whose onClick takes no View; nothing
 * happens when none is set.
 */
package app.ui;

import android.view.View;

import com.telvimex.iih.view.CaptureLayout;

public class RightClickListener implements View.OnClickListener {

    public final CaptureLayout layout;

    public RightClickListener(CaptureLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onClick(View v) {
        if (layout.rightClickListener != null) {
            layout.rightClickListener.onClick();
        }
    }
}
