/*
 * OrderDataView extended with callbacks for pay results, order info, a typed list of OrderResponse
 * items, an order count and a per-position state.
 */
package app.view;

import com.telvimex.iih.response.OrderResponse;

import java.util.List;

/**
 * 接口隔离.
 */
public interface OrderListView extends OrderDataView {

    void showPayResult(int orderType, String uuid, boolean result);

    void showOrderInfo(String para1, String uuid, String uuid1);

    void showOrderItems(List<OrderResponse.ReqOrdListBean> items);

    void showOrderCount(int orderType);

    void showOrderState(int para1, int position, int total);

}
