/*
 * Dialog with no title bar, a transparent background and full opacity, whose window parameters ask
 * for full height and central placement.
 */
package app.ui.base;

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
        // 去掉标题栏
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // requestWindowFeature must run before content is added to the window, which is why it
        // comes before every other window call here.
        getWindow().setBackgroundDrawableResource(R.drawable.transparent_bg);
        Window window = getWindow();
        layoutParams = window.getAttributes();
        layoutParams.alpha = 1f;
        window.setAttributes(layoutParams);
        if (layoutParams != null) {
            layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
            layoutParams.gravity = Gravity.CENTER;
        }
    }
}
