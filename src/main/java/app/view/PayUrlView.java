/*
 * OrderDataView with callbacks for a pay URL, pay error and token.
 */
package app.view;

/**
 * 接口隔离.
 */
public interface PayUrlView extends OrderDataView    {

    void showPayUrl(String payUrl);

    void showPayError(String errMsg);

    void showPayToken(String orderPayToken);

}
