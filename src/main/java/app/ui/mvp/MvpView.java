package app.ui.mvp;

import android.content.Context;

/**
 * A screen driven by an MvpPresenter; getmContext is the screen's context.
 */
public interface MvpView {

    Context getmContext();
}
