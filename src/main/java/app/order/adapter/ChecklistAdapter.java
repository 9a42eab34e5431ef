package app.order.adapter;

import com.telvimex.iih.R;
import com.telvimex.iih.response.OrderResponse;

import app.core.common.adapter.BaseItemAdapter;
import app.core.common.adapter.ItemViewHolder;

import java.util.List;

public class ChecklistAdapter extends BaseItemAdapter<OrderResponse.ReqOrdListBean.ProductListBean.ProductFeatureGroupBean> {


    public ChecklistAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(ItemViewHolder helper, OrderResponse.ReqOrdListBean.ProductListBean.ProductFeatureGroupBean item) {
        helper.setText(R.id.item_checklist_name,item.getProductName());
        // The first price is used when its type is "DEFAULT_PRICE", otherwise the second, or the
        // only one when the list holds a single price. An empty list throws IndexOutOfBoundsException.
        if (item.getProductData().getProductPriceList().get(0).getPriceType().equals("DEFAULT_PRICE")){
            helper.setText(R.id.item_checklist_price,item.getProductData().getProductPriceList().get(0).getPrice());
        }else {
            helper.setText(R.id.item_checklist_price,item.getProductData().getProductPriceList().get(item.getProductData().getProductPriceList().size() > 1 ? 1 : 0).getPrice());
        }
    }

    public void setOnItemCheckListener(ChecklistListener listener) {
    }

    public interface ChecklistListener {
    }
}
