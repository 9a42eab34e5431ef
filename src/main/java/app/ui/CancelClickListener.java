/*
 * Handles the cancel button of a CaptureLayout: tells the layout's result listener, if set, to
 * cancel, then always resets the layout.
 */
package app.ui;

import android.view.View;

import com.telvimex.iih.view.CaptureLayout;

public class CancelClickListener implements View.OnClickListener {

    public final CaptureLayout layout;

    public CancelClickListener(CaptureLayout layout) {

        this.layout = layout;
    }

    @Override
    public void onClick(View v) {
        if (layout.resultListener != null) {
            layout.resultListener.cancel();
        }
        layout.reset();
    }
}
