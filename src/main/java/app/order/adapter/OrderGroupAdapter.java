/*
 * Binds each hospital group: its name plus a nested vertical list of that group's orders. Every
 * bind builds a fresh OrderListAdapter and attaches an OrderActionHandler tied to this row, so
 * order actions know both the group index and the order index.
 */
package app.order.adapter;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telvimex.iih.R;
import com.telvimex.iih.response.NewOrderResponse;

import app.core.common.adapter.BaseItemAdapter;
import app.core.common.adapter.ItemViewHolder;

import java.util.List;

public class OrderGroupAdapter extends BaseItemAdapter<NewOrderResponse.ReqOrdListBean> {

    /**
     * Set through setOnItemClickListener; OrderActionHandler casts it to
     * OrderListFragment.GroupClickListener, so it must be one before any order action fires.
     */
    public OrderGroupListener listener;

    /**
     * Passed unchanged to each nested OrderListAdapter.
     */
    public String orderType;

    public OrderGroupAdapter(int layoutResId, List<NewOrderResponse.ReqOrdListBean> data, String orderType, String cancelReason) {
        super(layoutResId, data);
        this.orderType = orderType;
    }

    @Override
    public void convert(ItemViewHolder helper, NewOrderResponse.ReqOrdListBean item) {
        helper.setText(R.id.item_hospital_name, item.getHospitalName());
        RecyclerView recyclerView = helper.getView(R.id.item_order_recycler);

        OrderListAdapter adapter = new OrderListAdapter(R.layout.item_new_order2, item.getReqOrderList(), orderType);

        // With nested scrolling off the inner list moves with the outer one instead of scrolling
        // on its own.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(helper.itemView.getContext(), LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(adapter);

        helper.itemView.setOnClickListener(v -> onRowClick(helper, v));
        adapter.setOnItemClickListener(new OrderActionHandler(this, helper));
    }

    public void onRowClick(ItemViewHolder helper, View v) {
        // a click on the group row itself triggers no action
        helper.getAdapterPosition();
    }

    public void setOnItemClickListener(OrderGroupListener listener) {
        this.listener = listener;
    }

    public interface OrderGroupListener {
    }
}
