package app.order.adapter;

import com.telvimex.iih.R;
import com.telvimex.iih.response.OrderResponse;

import f.f.c.c.b_2;
import f.f.c.c.e_2;

import java.util.List;

public class ChecklistAdapter extends b_2<OrderResponse.ReqOrdListBean.ProductListBean.ProductFeatureGroupBean> {


    public ChecklistAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    @Override
    public void a(e_2 helper, OrderResponse.ReqOrdListBean.ProductListBean.ProductFeatureGroupBean item) {
        helper.b(R.id.item_checklist_name,item.getProductName());
        // The first price is used when its type is "DEFAULT_PRICE", otherwise the second. An empty
        // list throws IndexOutOfBoundsException, and so does a single non-default price.
        if (item.getProductData().getProductPriceList().get(0).getPriceType().equals("DEFAULT_PRICE")){
            helper.b(R.id.item_checklist_price,item.getProductData().getProductPriceList().get(0).getPrice());
        }else {
            helper.b(R.id.item_checklist_price,item.getProductData().getProductPriceList().get(1).getPrice());
        }
    }

    public void setOnItemCheckListener(ChecklistListener listener) {
    }

    public interface ChecklistListener {
    }
}
