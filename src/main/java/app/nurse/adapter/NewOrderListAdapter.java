/*
 * Binds order cards. Each bind sets the card's product margins and shows a transfer button when a
 * processing party id is present. It shows the earnings to two decimals for role "60004", fills
 * the text fields, and nests a product list whose items open a product detail web page. Taps on
 * the card and on the product area call onScan, and the address title calls onOtherAction, each
 * with the card's bound position.
 */
package app.nurse.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.telvimex.iih.HospitalApplication;
import com.telvimex.iih.R;
import com.telvimex.iih.response.OrderResponse;
import com.telvimex.iih.web.WebActivity;

import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import app.api.AppUtils;
import app.binding.HospitalOrderBaseBinding;
import app.order.adapter.OrderProductAdapter;
import ui.adapter.BaseListAdapter;
import app.core.common.adapter.BaseItemAdapter;
import app.util.AppNavigator;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;

public class NewOrderListAdapter extends BaseListAdapter {

    /**
     * Horizontal margin in pixels from the dimension resource, truncated to int, applied to both
     * sides of the product layout.
     */
    public int margin;
    public OnItemScanClickListener listener;

    /**
     * Exposes the base adapter's list typed as order beans. setItems only swaps the reference, so
     * a refresh has to be triggered separately.
     */
    public List<OrderResponse.ReqOrdListBean> getItems() {
        return items;
    }

    public void setItems(List<OrderResponse.ReqOrdListBean> items) {
        this.items = items;
    }

    public void setOnItemScanClick(OnItemScanClickListener scanClickListener) {
        this.listener = scanClickListener;
    }

    public NewOrderListAdapter(Context context) {
        super(context);
        ((LinearLayoutHelper) delegate).setBgColor(context.getResources().getColor(R.color.home_bg_color));
        margin = (int) context.getResources().getDimension(R.dimen.activity_horizontal_margin);
    }

    @Override
    public void bindItem(RecyclerView.ViewHolder holder, final int position, ViewDataBinding binding, Object item) {
        HospitalOrderBaseBinding vb = (HospitalOrderBaseBinding) binding;
        OrderResponse.ReqOrdListBean bean = (OrderResponse.ReqOrdListBean) item;

        LinearLayoutCompat.LayoutParams params = (LinearLayoutCompat.LayoutParams) vb.productLayout.getLayoutParams();
        params.setMargins(margin, 0, margin, 0);

        // The transfer button appears only when partyIdProcess is non-empty. Its tap opens
        // WebActivity on the "selectMyTeamList" route, with params built by
        // AppUtils.toFilteredJson from the bean and the listed field names.
        if (!TextUtils.isEmpty(bean.getPartyIdProcess())) {
            vb.transferButton.setVisibility(View.VISIBLE);
            vb.transferButton.setOnClickListener(v -> {
                Intent intent = new Intent(context, WebActivity.class);
                intent.putExtra("url", "selectMyTeamList");
                intent.putExtra("params", AppUtils.toFilteredJson(bean, new String[]{"reqOrdId", "partyIdTo", "partyIdProcess", "url", "statusType", "date"}));
                context.startActivity(intent);
            });
        } else {
            vb.transferButton.setVisibility(View.GONE);
        }
        // The earnings block is made visible only for role "60004".
        if (HospitalApplication.userRoleType.equals("60004")) {
            vb.earningLayout.setVisibility(View.VISIBLE);
            try {
                // FLOOR rounds toward negative infinity: "12.349" shows as 12.34 and "-1.005" as
                // -1.01. Any exception from the conversion, such as non-numeric text, shows "￥
                // 0.00" instead.
                BigDecimal earningPrice = new BigDecimal(bean.getEarningPrice()).setScale(2, RoundingMode.FLOOR);
                vb.orderTimeText.setText("￥ " + earningPrice);
            } catch (Exception e) {
                vb.orderTimeText.setText("￥ 0.00");
            }
        }
        vb.nurseEarningText.setText(bean.getPartyNameFrom());
        vb.earningLabelText.setText(bean.getExaminerName());
        vb.orderAddressText.setText(bean.getExaminerAge());
        vb.userAgeText.setText(bean.getAppointmentDate() + " " + bean.getAppointmentTime());
        vb.userNameText.setText(bean.getAddress());
        // The card tap calls listener directly, while the product area and address title below
        // check it for null first.
        holder.itemView.setOnClickListener(v -> listener.onScan(position));
        // A new product adapter is built per bind, so a recycled card never shows another order's
        // products.
        final BaseItemAdapter productAdapter = new OrderProductAdapter(R.layout.item_order_taking_product_new, bean.getProductList());
        vb.productRecycler.setNestedScrollingEnabled(false);
        vb.productRecycler.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        vb.productRecycler.setAdapter(productAdapter);
        // Tapping a product serializes that product with fastjson and opens it on the
        // "productDetailNew" page.
        productAdapter.setOnItemClickListener((adapter, view, pos) -> AppNavigator.openWebPage(view.getContext(), JSON.toJSONString(bean.getProductList().get(pos)), "productDetailNew"));

        vb.productLayout.setOnClickListener(v -> {
            if (listener != null) listener.onScan(position);
        });
        vb.addressTitleText.setOnClickListener(v -> {
            if (listener != null) listener.onOtherAction(position);
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_new_order;
    }

    public interface OnItemScanClickListener {
        void onScan(int position);

        void onOtherAction(int position);
    }
}
