/*
 * BaseView adding a refresh-finished callback, a three-string result and a message.
 */
package app.view;

/**
 * 视图接口隔离原则
 */
public interface LoadingView extends BaseView {

    void onRefreshFinished();

    void showResult(String xLegalRepCode, String xSourceSysId, String xMac);

    void showMessage(String xRetMsg);

}
