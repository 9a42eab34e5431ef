/*
 * Displays order labels by writing each label's category name into the row's text view; no other
 * field of the label is shown.
 */
package app.order.adapter;

import com.telvimex.iih.R;
import com.telvimex.iih.response.OrderResponse;

import app.core.common.adapter.BaseItemAdapter;
import app.core.common.adapter.ItemViewHolder;

import java.util.List;

public class OrderLabelAdapter extends BaseItemAdapter<OrderResponse.ReqOrdListBean.ProductListBean.ProductDataBean.OrderLabelListBean> {


    public OrderLabelAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(ItemViewHolder helper, OrderResponse.ReqOrdListBean.ProductListBean.ProductDataBean.OrderLabelListBean item) {
        helper.setText(R.id.item_label_txt,item.getCategoryName());
    }

    public void setOnItemCheckListener(OrderLabelListener listener) {
    }

    public interface OrderLabelListener {
    }
}
