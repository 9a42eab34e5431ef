package app.order.adapter;

import com.telvimex.iih.R;
import com.telvimex.iih.response.OrderResponse;

import f.f.c.c.b_2;
import f.f.c.c.e_2;

import java.util.List;

public class ProductFeatureDetailAdapter extends b_2<OrderResponse.ReqOrdListBean.ProductListBean.ProductFeatureGroupBean> {

    /**
     * The layout is fixed to item_check_detail. Both texts come from product data, so every group
     * must have non-null product data.
     */
    public ProductFeatureDetailAdapter(List<OrderResponse.ReqOrdListBean.ProductListBean.ProductFeatureGroupBean> data) {
        super(R.layout.item_check_detail, data);
    }

    @Override
    public void a(e_2 helper, OrderResponse.ReqOrdListBean.ProductListBean.ProductFeatureGroupBean item) {
        helper.b(R.id.tv_item,item.getProductData().getProductName());
        helper.b(R.id.tv_detail,item.getProductData().getDescription());
    }
}
