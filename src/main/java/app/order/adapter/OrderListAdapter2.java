/*
 * Binds orders waiting to be taken: hospital, examinee, time, address, an optional earnings figure
 * and a nested product list. Row clicks and the take-order button report the row position to the
 * OrderItemListener, while product taps open a product detail web page directly.
 */
package app.order.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util.AppNavigator;

import app.api.AppUtils;

import com.telvimex.iih.HospitalApplication;
import com.telvimex.iih.R;
import com.telvimex.iih.response.OrderResponse;

import app.core.common.adapter.BaseItemAdapter;
import app.core.common.adapter.ItemViewHolder;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;

public class OrderListAdapter2 extends BaseItemAdapter<OrderResponse.ReqOrdListBean> {

    /**
     * Null until setOnItemScanClick is called; a row or button click before that throws
     * NullPointerException.
     */
    public OrderItemListener listener;

    public OrderListAdapter2(int layoutResId, List data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(ItemViewHolder helper, OrderResponse.ReqOrdListBean item) {

        helper.setText(R.id.item_hospital_name, item.getPartyNameFrom());
        helper.setText(R.id.item_user_name, item.getExaminerName());
        helper.setText(R.id.item_user_age, item.getExaminerAge());

        // Earnings appear only for the "60004" role type.
        if (HospitalApplication.userRoleType.equals("60004")) {
            helper.setVisible(R.id.item_earning_price_bg,true);

            try {
                // Rounds down to two places: "12.349" gives "￥ 12.34"; a null or unparsable price
                // lands in the catch and shows "￥ 0.00".
                BigDecimal bigDecimal = new BigDecimal(item.getEarningPrice());
                helper.setText(R.id.item_earning_price, "￥ " + bigDecimal.setScale(2, RoundingMode.FLOOR));
            } catch (Exception e) {
                helper.setText(R.id.item_earning_price, "￥ 0.00");
            }
        }

        // The end time is appended only when present and accompanyType is "10087": with time
        // "09:00" and end "10:00" the text ends in "09:00-10:00". When the end time is empty the
        // type is never read.
        if (TextUtils.isEmpty(item.getAppointmentEndTime()) || !item.getAccompanyType().equals("10087")) {
            helper.setText(R.id.item_order_time, item.getAppointmentDate() + " " + item.getAppointmentTime());
        } else {
            helper.setText(R.id.item_order_time, item.getAppointmentDate() + " " + item.getAppointmentTime() + "-" + item.getAppointmentEndTime());
        }


        helper.setText(R.id.item_order_address, item.getAddress());
        helper.itemView.setOnClickListener(view -> listener.onItemClick(helper.getAdapterPosition()));
        RecyclerView recyclerView = helper.getView(R.id.item_order_product_recycler);
        // A new product adapter is created on every bind, so its expansion state does not survive
        // a rebind of this row.
        BaseItemAdapter productAdapter2 = new OrderProductAdapter(R.layout.item_order_taking_product_new, item.getProductList());
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(helper.itemView.getContext(), LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(productAdapter2);
        productAdapter2.setOnItemClickListener((adapter, view, pos) -> {
            // Product taps do nothing for accompanyType "10087"; otherwise the tapped product's
            // productId-filtered JSON opens the "productDetailNew" page.
            if (item.getAccompanyType().equals("10087")) {
                return;
            }
            String[] filters = {"productId"};
            AppNavigator.openWebPage(view.getContext(), AppUtils.toFilteredJson(item.getProductList().get(pos), filters), "productDetailNew");
        });
        ((ImageButton) helper.getView(R.id.item_product_arrow)).setVisibility(View.GONE);
        TextView textView = helper.getView(R.id.item_btn_take_order);
        textView.setOnClickListener(v -> listener.onTakeOrderClick(helper.getAdapterPosition()));
    }

    public void setOnItemScanClick(OrderItemListener listener) {
        this.listener = listener;
    }

    public interface OrderItemListener {
        void onItemClick(int position);
        void onTakeOrderClick(int position);
    }
}
