/*
 * BaseView with a single callback that shows or hides progress.
 */
package app.view;

/**
 * 视图接口隔离原则
 */
public interface ProgressView extends BaseView {

    void showProgress(boolean show);

}
