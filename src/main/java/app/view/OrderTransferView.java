/*
 * BaseView for order transfer: shows an OrderTransferResponse, reports completion, and takes an id
 * with an order List.
 */
package app.view;

import com.telvimex.iih.response.OrderTransferResponse;

import java.util.List;

/**
 * 接口隔离.
 */
public interface OrderTransferView extends BaseView {

    void showOrderTransfer(OrderTransferResponse response);

    void onTransferDone();

    void showOrderList(long id, List orders);

}
