/*
 * BaseView with a cancel-result callback taking four values, and a refresh notice.
 */
package app.view;

/**
 * 接口隔离.
 */
public interface OrderActionView extends BaseView {

    void showCancelResult(int financialResponsiblePartyCode, String pageCount, String payState, int questionOrderId);

    void showRefreshed();

}
