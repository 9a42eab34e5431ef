/*
 * Forwards a click to the adapter's listener as an item click, the same call AdapterClickListener
 * makes. The position is read from the holder when the click happens.
 */
package app.order.adapter;

import android.view.View;

import app.core.common.adapter.ItemViewHolder;

public class AdapterRowClickListener implements View.OnClickListener {
    public final OrderListAdapter adapter;
    public final ItemViewHolder viewHolder;

    @Override
    public void onClick(View v) {
        adapter.listener.onItemClick(viewHolder.getAdapterPosition());
    }

    public AdapterRowClickListener(OrderListAdapter adapter, ItemViewHolder viewHolder) {
        this.adapter = adapter;
        this.viewHolder = viewHolder;
    }
}
