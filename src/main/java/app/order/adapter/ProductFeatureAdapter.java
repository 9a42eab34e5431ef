package app.order.adapter;

import com.telvimex.iih.R;
import com.telvimex.iih.response.NewOrderResponse;

import f.f.c.c.b_2;
import f.f.c.c.e_2;

import java.util.List;

/**
 * Lists the feature groups of a NewOrderResponse product, each as a name plus a description.
 */
public class ProductFeatureAdapter extends b_2<NewOrderResponse.ReqOrdListBean.ReqOrderListBean.ProductListBean.ProductFeatureGroupBean> {

    public ProductFeatureAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    @Override
    public void a(e_2 helper, NewOrderResponse.ReqOrdListBean.ReqOrderListBean.ProductListBean.ProductFeatureGroupBean item) {
        helper.b(R.id.tv_item, item.getProductName());
        // A feature group without product data shows an empty detail text instead of throwing.
        if (item.getProductData() == null) {
            helper.b(R.id.tv_detail, "");
        } else {
            helper.b(R.id.tv_detail, item.getProductData().getDescription());
        }
    }

    public void setOnItemCheckListener(ProductFeatureListener listener) {
    }

    public interface ProductFeatureListener {
    }
}
