/*
 * View callbacks for error, completion and success data, plus a Context.
 */
package app.view;

import android.content.Context;

/**
 * 视图基础功能支持.
 */
public interface BaseView {

    void showError();

    void doOnComplete();

    void doOnSuccess(String data);

    Context getmContext();

}
