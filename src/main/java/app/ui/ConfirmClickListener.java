/*
 * Handles the confirm button of a CaptureLayout: tells the layout's result listener, if set, to
 * confirm, then always resets the layout.
 */
package app.ui;

import android.view.View;

import com.telvimex.iih.view.CaptureLayout;

public class ConfirmClickListener implements View.OnClickListener {

    public final CaptureLayout layout;

    public ConfirmClickListener(CaptureLayout layout) {

        this.layout = layout;
    }

    @Override
    public void onClick(View v) {
        if (layout.resultListener != null) {
            layout.resultListener.confirm();
        }
        layout.reset();
    }
}
