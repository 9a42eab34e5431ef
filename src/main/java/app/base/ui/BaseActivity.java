package app.base.ui;

import androidx.appcompat.app.AppCompatActivity;

import app.ui.WaitDialog;

/**
 * Root of the binding screens: holds the screen's wait dialog, which presenters and fragments
 * show through showWait and close through dismissWait.
 */
public abstract class BaseActivity extends AppCompatActivity {
    public WaitDialog waitDialog;

    public void showWait(String message) {
        if (waitDialog == null) {
            waitDialog = new WaitDialog(this);
        }
        waitDialog.show(message);
    }

    public void dismissWait() {
        if (waitDialog != null) {
            waitDialog.dismiss();
        }
    }

    @Override
    public void onDestroy() {
        dismissWait();
        super.onDestroy();
    }
}
