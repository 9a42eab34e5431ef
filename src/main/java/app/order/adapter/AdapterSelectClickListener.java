/*
 * Forwards a click to the adapter's listener as an item selection. The holder's position is read
 * when the click happens rather than stored when the row was bound.
 */
package app.order.adapter;

import android.view.View;

import app.core.common.adapter.ItemViewHolder;

public class AdapterSelectClickListener implements View.OnClickListener {
    public final OrderListAdapter adapter;
    public final ItemViewHolder viewHolder;

    @Override
    public void onClick(View v) {
        adapter.listener.onItemSelect(viewHolder.getAdapterPosition());
    }

    public AdapterSelectClickListener(OrderListAdapter adapter, ItemViewHolder viewHolder) {
        this.adapter = adapter;
        this.viewHolder = viewHolder;
    }
}
