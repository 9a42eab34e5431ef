/*
 * Lists orders grouped by hospital: each row shows a hospital name above a nested vertical list of
 * that hospital's orders. Hospital-row taps go to onHeadClick with the group position. Order
 * actions from the nested OrderListAdapter pass through an OrderListItemListener, which adds the
 * group position and forwards them to the single OrderItemClickListener set by setOrderItemClick.
 */
package app.doctor.order.adapter;

import android.content.Context;
import android.widget.LinearLayout;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telvimex.iih.HospitalApplication;
import com.telvimex.iih.R;
import com.telvimex.iih.response.NewOrderResponse;

import app.binding.DeviceListBaseBinding;
import app.order.adapter.OrderListAdapter;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import ui.adapter.BaseListAdapter;

public class NewOrderHeadAdapter extends BaseListAdapter<NewOrderResponse.ReqOrdListBean, ViewDataBinding> {
    public int itemMargin;
    public OrderItemClickListener orderItemClickListener;
    public NewOrderHeadAdapter(Context context) {
        super(context);
        ((LinearLayoutHelper) delegate).setBgColor(context.getResources().getColor(R.color.home_bg_color));
        // getDimension returns pixels as a float, and the cast truncates it; for example, 27.5
        // becomes 27.
        itemMargin= (int) context.getResources().getDimension(R.dimen.dp_10);
    }

    @Override
    public void bindItem(RecyclerView.ViewHolder holder, int position, ViewDataBinding binding, NewOrderResponse.ReqOrdListBean item) {
        DeviceListBaseBinding headerBinding= (DeviceListBaseBinding) binding;
        bindHeader(position,headerBinding,item);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_new_order_head;
    }

    public void bindHeader(int position,DeviceListBaseBinding binding, NewOrderResponse.ReqOrdListBean headerInfo) {
        // Margins are set on every bind, giving each card the same left and right inset of
        // itemMargin.
        LinearLayout.LayoutParams lp= (LinearLayoutCompat.LayoutParams) binding.viewWraper.getLayoutParams();
        lp.setMargins(itemMargin,0,itemMargin,0);
        binding.itemHospitalName.setText(headerInfo.getHospitalName());
        RecyclerView orderRecycler = binding.itemOrderRecycler;
        // A fresh child adapter is built on every bind from this group's order list, and the
        // current user role type is passed into it.
        OrderListAdapter orderListAdapter = new OrderListAdapter(R.layout.item_new_order2, headerInfo.getReqOrderList(), HospitalApplication.userRoleType);
        // Nested scrolling is disabled so the inner list scrolls with the outer list and does not
        // take the gesture itself.
        orderRecycler.setNestedScrollingEnabled(false);
        orderRecycler.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        orderRecycler.setAdapter(orderListAdapter);

        // orderItemClickListener is read when the tap happens, so setOrderItemClick must have been
        // called before any tap.
        binding.itemHospital.setOnClickListener(v -> orderItemClickListener.onHeadClick(position));
        // The group position is captured here, so every child action can report both indexes.
        orderListAdapter.setOnItemClickListener(new OrderListItemListener(this,position));
    }


    public void setOrderItemClick(OrderItemClickListener orderItemClickListener) {
        this.orderItemClickListener = orderItemClickListener;
    }


    /**
     * itemPosition is the hospital group's index in this adapter, and childPosition is the order's
     * index within that group's nested list.
     */
    public interface OrderItemClickListener {
        void onPayClick(int itemPosition,int childPosition);
        void onRejectClick(int itemPosition,int childPosition);
        void onRefundClick(int itemPosition,int childPosition);
        void onConfirmClick(int itemPosition,int childPosition);
        void onCancelClick(int itemPosition,int childPosition);
        void onHeadClick(int itemPosition);
        void onCommentClick(int itemPosition,int childPosition);
        void onDeliverClick(int itemPosition,int childPosition);
    }

}
