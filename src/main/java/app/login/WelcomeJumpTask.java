/*
 * Delayed step of the welcome screen: opens the stored next screen if one was set, then finishes
 * the welcome activity in either case.
 */
package app.login;

import com.telvimex.iih.Login.WelcomeActivity;

public class WelcomeJumpTask implements Runnable {
    public final WelcomeRoleCallback callback;

    public WelcomeJumpTask(WelcomeRoleCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        if (callback.activity.nextIntent != null) {
            callback.activity.startActivity(callback.activity.nextIntent);
        }
        callback.activity.finish();
    }
}
