/*
 * BaseView with three string display callbacks: warning, toast and info.
 */
package app.view;

/**
 * 接口隔离.
 */
public interface ErrorMessageView extends BaseView {

    void showWarning(String warning);

    void showToast(String pageNo);

    void showInfo(String msg);

}
