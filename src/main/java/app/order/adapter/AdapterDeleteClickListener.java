/*
 * Forwards a click to the adapter's listener as an item action. The detail and edit listeners make
 * the same call, so the receiver gets only the position read at click time.
 */
package app.order.adapter;

import android.view.View;

import app.core.common.adapter.ItemViewHolder;

public class AdapterDeleteClickListener implements View.OnClickListener {
    public final OrderListAdapter adapter;
    public final ItemViewHolder viewHolder;

    @Override
    public void onClick(View v) {
        adapter.listener.onItemAction(viewHolder.getAdapterPosition());
    }

    public AdapterDeleteClickListener(OrderListAdapter adapter, ItemViewHolder viewHolder) {
        this.adapter = adapter;
        this.viewHolder = viewHolder;
    }
}
