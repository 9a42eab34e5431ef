/*
 * Opens the welcome screen's next intent and finishes the welcome activity; nextIntent must
 * already be set, because run does not check it.
 */
package app.login;

import com.telvimex.iih.Login.WelcomeActivity;

public class WelcomeStartTask implements Runnable {
    public final WelcomeActivity activity;

    public WelcomeStartTask(WelcomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.startActivity(activity.nextIntent);
        activity.finish();
    }
}
