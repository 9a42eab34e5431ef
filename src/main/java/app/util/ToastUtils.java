/*
 * Static helpers bound to HospitalApplication.instance: showToastIf shows a centered short toast
 * only when its condition is true, toastIfEmpty feeds it an emptiness check, and resetUserSession
 * writes two preferences.
 */
package app.util;

import android.text.TextUtils;
import android.view.Gravity;
import android.widget.Toast;

import com.telvimex.iih.HospitalApplication;

public class ToastUtils {

    public static boolean showToastIf(boolean condition, String msg) {
        if (condition) {
            Toast toast = Toast.makeText(HospitalApplication.instance.getApplicationContext(), msg, Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0,0);
            toast.show();
        }
        return condition;
    }

    /**
     * Sets IS_APP_EXIT to true and overwrites userRawString with an empty string, each through
     * PrefsHelper.
     */
    public static void resetUserSession() {
        PrefsHelper.getInstance(HospitalApplication.instance).putBoolean("IS_APP_EXIT", true);
        PrefsHelper.getInstance(HospitalApplication.instance).putString("userRawString", "");
    }

    /**
     * TextUtils.isEmpty treats null and "" alike, so toastIfEmpty(null, msg) shows msg and returns
     * true.
     */
    public static boolean toastIfEmpty(String str, String msg) {
        boolean condition = TextUtils.isEmpty(str);
        showToastIf(condition, msg);
        return condition;
    }

}
