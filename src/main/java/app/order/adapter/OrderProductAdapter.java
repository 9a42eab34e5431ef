/*
 * Binds an order's products with image, name and amount, plus an arrow that expands a nested list
 * of feature groups. Expansion state lives in this adapter, not in the beans: each bind reads it,
 * and an arrow click updates it and rebinds every row.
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
import com.telvimex.iih.response.OrderResponse;

import app.core.common.adapter.BaseItemAdapter;
import app.core.common.adapter.ItemViewHolder;

import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Set;

public class OrderProductAdapter extends BaseItemAdapter<OrderResponse.ReqOrdListBean.ProductListBean> {

    /**
     * Keyed by object identity, so two equal beans expand separately and replacing the data with
     * new bean objects collapses them all.
     */
    private final Set<OrderResponse.ReqOrdListBean.ProductListBean> expandedItems =
            Collections.newSetFromMap(new IdentityHashMap<>());

    public OrderProductAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(ItemViewHolder helper, OrderResponse.ReqOrdListBean.ProductListBean item) {
        // The image path is appended to ApiConstants.IMAGE_URL and passed through
        // ServerAddress.resolve; the same drawable serves as placeholder and on error.
        AppUtils.getGlideRequests(helper.itemView.getContext())
                .load(ServerAddress.resolve(ApiConstants.IMAGE_URL + item.getDetailImageUrl()))
                .placeholder(R.drawable.homepage_icon_physical)
                .error(R.drawable.homepage_icon_physical)
                .into((ImageView) helper.getView(R.id.item_product_img));
        helper.setText(R.id.item_product_name, item.getProductName());
        helper.setText(R.id.item_product_price, item.getProductAmount());
        CheckBox cbArrow = helper.getView(R.id.cb_arrow);
        // The arrow appears only when the item has feature groups.
        if (AppUtils.isNullOrEmpty(item.getProductFeatureGroup())) {
            cbArrow.setVisibility(View.GONE);
        } else {
            cbArrow.setVisibility(View.VISIBLE);
        }

        // A hidden arrow forces the collapsed state even if the item is still in the set.
        boolean expanded = cbArrow.getVisibility() == View.VISIBLE && expandedItems.contains(item);
        cbArrow.setChecked(expanded);
        RecyclerView recyclerView = helper.getView(R.id.recycler_check);
        // The item's stored expanded state decides visibility. Each expanded bind creates a new
        // ProductFeatureDetailAdapter.
        if (expanded) {
            recyclerView.setVisibility(View.VISIBLE);
            recyclerView.setNestedScrollingEnabled(false);
            recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), LinearLayoutManager.VERTICAL, false));
            BaseItemAdapter featAdapter = new ProductFeatureDetailAdapter(item.getProductFeatureGroup());
            recyclerView.setAdapter(featAdapter);
        } else {
            recyclerView.setVisibility(View.GONE);
        }
        helper.getView(R.id.cb_arrow).setOnClickListener(v -> {
            // A CheckBox toggles itself before its click listener runs, so isChecked is already
            // the new state.
            if (cbArrow.isChecked()) {
                expandedItems.add(item);
            } else {
                expandedItems.remove(item);
            }
            notifyDataSetChanged();
        });
    }
}
