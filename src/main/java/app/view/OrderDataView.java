/*
 * BaseView that receives an id with an untyped order List.
 */
package app.view;

import java.util.List;

/**
 * 接口隔离.
 */
public interface OrderDataView extends BaseView {

    void showOrderList(long id, List orderId);

}
