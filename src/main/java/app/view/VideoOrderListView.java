/*
 * OrderDataView that receives video and new order lists, single order status updates, transfer
 * responses with a completion notice, and page number with total for paging.
 */
package app.view;

import com.telvimex.iih.response.NewOrderResponse;
import com.telvimex.iih.response.OrderTransferResponse;
import com.telvimex.iih.response.VideoOrderResponse;

import java.util.List;

public interface VideoOrderListView extends OrderDataView {

    void showVideoOrders(List<VideoOrderResponse.ReqOrdListBean> items);

    void showNewOrders(List<NewOrderResponse.ReqOrdListBean> items);

    void showOrderStatus(String orderId, String status, String statusName);

    void showTransfer(OrderTransferResponse response);

    void onTransferDone();

    void showPageCounts(int pageNo, int total);

}
