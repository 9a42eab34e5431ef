/*
 * Lists a product's feature groups as a name line and a description line.
 */
package app.order.adapter;

import com.telvimex.iih.R;
import com.telvimex.iih.response.NewOrderResponse;

import app.core.common.adapter.BaseItemAdapter;
import app.core.common.adapter.ItemViewHolder;

import java.util.List;

public class ProductFeatureAdapter extends BaseItemAdapter<NewOrderResponse.ReqOrdListBean.ReqOrderListBean.ProductListBean.ProductFeatureGroupBean> {

    public ProductFeatureAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(ItemViewHolder helper, NewOrderResponse.ReqOrdListBean.ReqOrderListBean.ProductListBean.ProductFeatureGroupBean item) {
        helper.setText(R.id.tv_item, item.getProductName());
        // A group without productData shows an empty description instead of throwing, while the
        // name always comes from the group bean itself.
        if (item.getProductData() == null) {
            helper.setText(R.id.tv_detail, "");
        } else {
            helper.setText(R.id.tv_detail, item.getProductData().getDescription());
        }
    }

    public void setOnItemCheckListener(ProductFeatureListener listener) {
    }

    public interface ProductFeatureListener {
    }
}
