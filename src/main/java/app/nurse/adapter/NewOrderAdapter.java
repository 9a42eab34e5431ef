/*
 * Shows order groups, each a hospital-name heading over a nested vertical list of its orders drawn
 * by OrderListAdapter. Actions on a nested order pass through an OrderListClickListener that
 * carries the group position, then reach this adapter's listener as a (group, child) pair. A tap
 * on the group row itself goes to onHeadClick with the group alone. The listener is called without
 * a null check, so it has to be assigned before rows are tapped.
 */
package app.nurse.adapter;

import android.content.Context;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telvimex.iih.HospitalApplication;
import com.telvimex.iih.R;
import com.telvimex.iih.response.NewOrderResponse;

import app.binding.DeviceListBaseBinding;
import app.order.adapter.OrderListAdapter;
import ui.adapter.BaseListAdapter;

public class NewOrderAdapter extends BaseListAdapter {

    /**
     * Overwritten in the constructor with HospitalApplication.userRoleType and passed to every
     * nested order adapter.
     */
    public String hospitalCode = "";
    public OrderListListener listener;

    public NewOrderAdapter(Context context) {
        super(context);
        hospitalCode = HospitalApplication.userRoleType;
    }

    @Override
    public void bindItem(RecyclerView.ViewHolder holder, int position, ViewDataBinding binding, Object item) {
        final DeviceListBaseBinding db = (DeviceListBaseBinding) binding;
        final NewOrderResponse.ReqOrdListBean detail = (NewOrderResponse.ReqOrdListBean) item;
        db.itemHospitalName.setText(detail.getHospitalName());
        // A new nested adapter is built on each bind, so a recycled row shows only the current
        // group's orders. Nested scrolling is turned off so the outer list handles scrolling.
        final OrderListAdapter adapter = new OrderListAdapter(R.layout.item_new_order2, detail.getReqOrderList(), hospitalCode);
        db.itemOrderRecycler.setNestedScrollingEnabled(false);
        db.itemOrderRecycler.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        db.itemOrderRecycler.setAdapter(adapter);
        // The position is captured when the row is bound, and that value is what onHeadClick
        // reports.
        holder.itemView.setOnClickListener(v -> onHeadClick(position, v));

        // A new forwarder is made per bind, fixing this group's position for all of the nested
        // list's actions.
        adapter.setOnItemClickListener(new OrderListClickListener(this, position));
    }

    public void onHeadClick(int groupPosition, View v) {
        listener.onHeadClick(groupPosition);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_new_order_head;
    }

    /**
     * Every method except onHeadClick receives the group index and the order's index within that
     * group.
     */
    public interface OrderListListener {
        void onItemClick(int group, int child);

        void onCancelOrder(int group, int child);

        void onAdjust(int group, int child);

        void onPickup(int group, int child);

        void onRecycle(int group, int child);

        void onConfirm(int group, int child);

        void onTransfer(int group, int child);

        void onRefund(int group, int child);

        void onUploadResult(int group, int child);

        void onVideoCall(int group, int child);

        void onDetail(int group, int child);

        void onHeadClick(int group);
    }
}
