/*
 * Handles an order row's cancel button by passing the row's adapter position, read at click time,
 * to the OrderListAdapter's listener.
 */
package app.order.adapter;

import android.view.View;

import app.core.common.adapter.ItemViewHolder;

public class CancelOrderClickListener2 implements View.OnClickListener {

    public final OrderListAdapter adapter;
    public final ItemViewHolder holder;

    public CancelOrderClickListener2(OrderListAdapter adapter, ItemViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // The position may be RecyclerView.NO_POSITION if the holder is no longer bound.
        adapter.listener.onCancelOrder(holder.getAdapterPosition());
    }
}
