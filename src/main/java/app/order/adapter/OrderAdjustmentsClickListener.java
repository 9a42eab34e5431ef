/*
 * Relays a click to the OrderListAdapter's listener as onRefund, passing the holder's adapter
 * position as it stands when the button is pressed.
 */
package app.order.adapter;

import android.view.View;

import app.core.common.adapter.ItemViewHolder;

public class OrderAdjustmentsClickListener implements View.OnClickListener {
    public final OrderListAdapter adapter;
    public final ItemViewHolder holder;

    @Override
    public void onClick(View view) {
        adapter.listener.onRefund(holder.getAdapterPosition());
    }

    public OrderAdjustmentsClickListener(OrderListAdapter adapter, ItemViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }
}
