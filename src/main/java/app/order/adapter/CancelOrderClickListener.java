/*
 * Forwards a click on an order row's button to the list adapter's listener as onVideoCall, with
 * the row position read at click time rather than at bind time.
 */
package app.order.adapter;

import android.view.View;

import app.core.common.adapter.ItemViewHolder;

public class CancelOrderClickListener implements View.OnClickListener {
    public final OrderListAdapter adapter;
    public final ItemViewHolder holder;

    @Override
    public void onClick(View view) {
        adapter.listener.onVideoCall(holder.getAdapterPosition());
    }

    public CancelOrderClickListener(OrderListAdapter adapter, ItemViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }
}
