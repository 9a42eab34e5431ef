package common.widget;

import android.content.Context;
import android.widget.Toast;

/**
 * A toast made from text, placed and shown by its caller.
 */
public class ToastHelper {

    public final Toast toast;

    public ToastHelper(Toast toast) {
        this.toast = toast;
    }

    /**
     * duration is Toast.LENGTH_SHORT or LENGTH_LONG; style is 0 for the plain text toast.
     */
    public static ToastHelper makeText(Context context, CharSequence text, int duration, int style) {
        return new ToastHelper(Toast.makeText(context, text, duration));
    }

    public void setGravity(int gravity, int xOffset, int yOffset) {
        toast.setGravity(gravity, xOffset, yOffset);
    }

    public void show() {
        toast.show();
    }
}
