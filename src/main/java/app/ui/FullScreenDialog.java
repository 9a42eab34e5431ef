/*
 * Dialog base that removes the title bar, uses a transparent background and sets window alpha to
 * 1. It keeps the window's LayoutParams in a field, and after applying them it also sets
 * full-parent height and centered gravity on that same object.
 */
package app.ui;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import com.telvimex.iih.R;

public class FullScreenDialog extends Dialog {

    public WindowManager.LayoutParams layoutParams;

    public FullScreenDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawableResource(R.drawable.transparent_bg);
        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        this.layoutParams = layoutParams;
        layoutParams.alpha = 1.0f;
        window.setAttributes(this.layoutParams);
        layoutParams = this.layoutParams;
        if (layoutParams != null) {
            layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
            this.layoutParams.gravity = Gravity.CENTER;
        }
    }
}
