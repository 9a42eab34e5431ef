package app.ui.base;

import android.content.Context;

/**
 * The view a BasePresenter reports to.
 */
public interface BaseView {
    Context getmContext();
}
