package app.order.adapter;

import com.telvimex.iih.R;
import com.telvimex.iih.response.OrderResponse;

import f.f.c.c.b_2;
import f.f.c.c.e_2;

import java.util.List;

/**
 * Each order label row shows only its category name. setOnItemCheckListener keeps no reference to
 * its argument.
 */
public class OrderLabelAdapter extends b_2<OrderResponse.ReqOrdListBean.ProductListBean.ProductDataBean.OrderLabelListBean> {


    public OrderLabelAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    @Override
    public void a(e_2 helper, OrderResponse.ReqOrdListBean.ProductListBean.ProductDataBean.OrderLabelListBean item) {
        helper.b(R.id.item_label_txt,item.getCategoryName());
    }

    public void setOnItemCheckListener(OrderLabelListener listener) {
    }

    public interface OrderLabelListener {
    }
}
