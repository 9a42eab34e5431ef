/*
 * Binds products of the new order response with image, name and amount; an arrow, shown only when
 * the product has feature groups, expands a nested ProductFeatureAdapter list. Expanded items are
 * kept in an identity set, so the state belongs to each bean object and to this adapter instance.
 */
package app.order.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.api.AppUtils;
import app.net.ServerAddress;

import com.telvimex.iih.R;
import com.telvimex.iih.data.api.ApiConstants;
import com.telvimex.iih.response.NewOrderResponse;

import app.core.common.adapter.BaseItemAdapter;
import app.core.common.adapter.ItemViewHolder;

import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Set;

public class ProductExpandAdapter extends BaseItemAdapter<NewOrderResponse.ReqOrdListBean.ReqOrderListBean.ProductListBean> {

    /**
     * Identity-based: equal beans expand independently, and new bean objects for the same products
     * start collapsed.
     */
    private final Set<NewOrderResponse.ReqOrdListBean.ReqOrderListBean.ProductListBean> expandedItems =
            Collections.newSetFromMap(new IdentityHashMap<>());

    public ProductExpandAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(ItemViewHolder helper, NewOrderResponse.ReqOrdListBean.ReqOrderListBean.ProductListBean item) {
        // The image URL is ApiConstants.IMAGE_URL plus the bean's path, resolved by ServerAddress;
        // the product icon drawable covers loading and failure.
        AppUtils.getGlideRequests(helper.itemView.getContext())
                .load(ServerAddress.resolve(ApiConstants.IMAGE_URL + item.getDetailImageUrl()))
                .placeholder(R.drawable.homepage_icon_physical)
                .error(R.drawable.homepage_icon_physical)
                .into((ImageView) helper.getView(R.id.item_product_img));
        helper.setText(R.id.item_product_name, item.getProductName());
        helper.setText(R.id.item_product_price, item.getProductAmount());
        CheckBox cbArrow = helper.getView(R.id.cb_arrow);
        // AppUtils.isNullOrEmpty decides whether there is anything to expand.
        if (AppUtils.isNullOrEmpty(item.getProductFeatureGroup())){
            cbArrow.setVisibility(View.GONE);
        }else {
            cbArrow.setVisibility(View.VISIBLE);
        }

        RecyclerView recyclerView = helper.getView(R.id.recycler_check);
        // The checked state is set from the stored set on every bind, so a recycled row never
        // keeps the previous item's checkbox state; a hidden arrow forces unchecked.
        cbArrow.setChecked(cbArrow.getVisibility() == View.VISIBLE && expandedItems.contains(item));
        if (cbArrow.isChecked()) {
            recyclerView.setVisibility(View.VISIBLE);
            recyclerView.setNestedScrollingEnabled(false);
            recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), LinearLayoutManager.VERTICAL, false));
            // A new feature adapter with the item_check_detail layout is created on each expanded
            // bind.
            BaseItemAdapter featAdapter = new ProductFeatureAdapter(R.layout.item_check_detail, item.getProductFeatureGroup());
            recyclerView.setAdapter(featAdapter);
        } else {
            recyclerView.setVisibility(View.GONE);
        }
        // The click has already toggled the checkbox. Its state is kept for the item, and rebinding
        // every row then re-reads that state to show or hide the list.
        helper.getView(R.id.cb_arrow).setOnClickListener(v -> {
            if (cbArrow.isChecked()) {
                expandedItems.add(item);
            } else {
                expandedItems.remove(item);
            }
            notifyDataSetChanged();
        });
    }

    public void setOnItemClickListener(ProductExpandListener listener) {
    }

    public interface ProductExpandListener {
    }
}
