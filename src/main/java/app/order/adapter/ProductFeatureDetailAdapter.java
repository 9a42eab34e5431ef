/*
 * Lists OrderResponse feature groups in the fixed item_check_detail layout, taking both name and
 * description from each group's productData.
 */
package app.order.adapter;

import com.telvimex.iih.R;
import com.telvimex.iih.response.OrderResponse;

import app.core.common.adapter.BaseItemAdapter;
import app.core.common.adapter.ItemViewHolder;

import java.util.List;

public class ProductFeatureDetailAdapter extends BaseItemAdapter<OrderResponse.ReqOrdListBean.ProductListBean.ProductFeatureGroupBean> {

    public ProductFeatureDetailAdapter(List<OrderResponse.ReqOrdListBean.ProductListBean.ProductFeatureGroupBean> data) {
        super(R.layout.item_check_detail, data);
    }

    @Override
    public void convert(ItemViewHolder helper, OrderResponse.ReqOrdListBean.ProductListBean.ProductFeatureGroupBean item) {
        // Requires productData to be non-null; a null value throws NullPointerException here.
        helper.setText(R.id.tv_item,item.getProductData().getProductName());
        helper.setText(R.id.tv_detail,item.getProductData().getDescription());
    }
}
