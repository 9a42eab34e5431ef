/*
 * Binds order products into rows with an image, a name, an optional price background, a label list
 * and a collapsible checklist. getItemCount shows only the first product until expanded is true,
 * and the new count applies once the adapter is refreshed. Each bound row gets fresh nested
 * adapters for its labels and checklist. It also gets a button that flips the checklist's
 * visibility and icon.
 */
package app.core.main.home.location;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.api.AppUtils;
import app.net.ServerAddress;

import com.telvimex.iih.R;
import com.telvimex.iih.data.api.ApiConstants;
import com.telvimex.iih.response.OrderResponse;

import app.order.adapter.ChecklistAdapter;
import app.order.adapter.OrderLabelAdapter;
import app.core.common.adapter.ItemViewHolder;
import app.core.common.adapter.BaseItemAdapter;

public class MapOrderProductAdapter extends BaseItemAdapter {
  /**
   * While false, the list shows a single row even when mData holds more products.
   */
  public boolean expanded;

  @Override
  public int getItemCount() {
    // With 3 products, expanded false gives 1 row and expanded true gives 3.
    return expanded?super.getItemCount():1;
  }

  /**
   * Passes no layout and no list to the base adapter, and only subclasses or package code can call
   * it.
   */
  protected MapOrderProductAdapter(){
    super(0,null);
  }

  @Override public void convert(ItemViewHolder helper, Object item) {
    OrderResponse.ReqOrdListBean.ProductListBean product =
        (OrderResponse.ReqOrdListBean.ProductListBean) item;
    ImageView product_img = (ImageView) helper.getView(R.id.item_product_img);
    // The URL joins ApiConstants.IMAGE_URL with the product's image path and is resolved through
    // ServerAddress; the same drawable shows while loading and on failure.
    AppUtils.getGlideRequests(mContext)
        .load(ServerAddress.resolve(ApiConstants.IMAGE_URL + product.getDetailImageUrl()))
        .placeholder(R.drawable.homepage_icon_physical)
        .error(R.drawable.homepage_icon_physical)
        .into(product_img);
    ((TextView) helper.getView(R.id.item_product_name)).setText(product.getProductName());
    // The price background shows, with its price text cleared to null, only when the whole list
    // holds one product; with several products it is hidden.
    if (mData.size() == 1) {
      helper.setVisible(R.id.item_order_price_bg, true);
      helper.setText(R.id.item_product_price,null);
    }else{
      helper.setVisible(R.id.item_order_price_bg, false);
    }

    RecyclerView label_recy = (RecyclerView) helper.getView(R.id.item_label_recycler);
    // The label list is bound only when product data exists; otherwise the recycled view's
    // adapter is cleared.
    if (product.getProductData() != null){
      final OrderLabelAdapter label_adapter =
          new OrderLabelAdapter(R.layout.item_label_text,
              product.getProductData().getOrderLabelList());
      label_recy.setNestedScrollingEnabled(false);
      label_recy.setOverScrollMode(View.OVER_SCROLL_NEVER);
      label_recy.setLayoutManager(
          new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL,
              false));
      label_recy.setAdapter(label_adapter);
    }else {
      label_recy.setAdapter(null);
    }

    LinearLayout checklist_bg = (LinearLayout) helper.getView(R.id.item_checklist_bg);
    RecyclerView checklist_recy = (RecyclerView) helper.getView(R.id.item_product_checklist_recycler);
    ImageView img_checklist = (ImageView) helper.getView(R.id.item_img_checklist);
    // An empty but non-null feature group hides the icon yet still sets an adapter with no items;
    // a null group only hides the icon.
    if (product.getProductFeatureGroup() != null){
      if (product.getProductFeatureGroup().size() == 0){
        img_checklist.setVisibility(View.GONE);
      }else {
        img_checklist.setVisibility(View.VISIBLE);
      }
      final ChecklistAdapter checklist_adapter =
          new ChecklistAdapter(R.layout.item_order_taking_product_checklist,
              product.getProductFeatureGroup());
      checklist_recy.setNestedScrollingEnabled(false);
      checklist_recy.setOverScrollMode(View.OVER_SCROLL_NEVER);
      checklist_recy.setLayoutManager(
          new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL,
              false));
      checklist_recy.setAdapter(checklist_adapter);
    }else {
      img_checklist.setVisibility(View.GONE);
    }
    View btn_checklist = helper.getView(R.id.item_btn_checklist);
    // The icon is chosen from the visibility before the flip: a visible checklist collapses and
    // shows icon_btn_open, a hidden one opens and shows icon_btn_close.
    btn_checklist.setOnClickListener(v -> {
      int icon = checklist_bg.getVisibility() == View.VISIBLE ?
          R.drawable.icon_btn_open
          : R.drawable.icon_btn_close;
      checklist_bg.setVisibility(
          checklist_bg.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
      img_checklist.setImageResource(icon);
    });
  }
}
