package app.order.adapter;

import android.view.View;

import f.f.c.c.e_2;

/**
 * Forwards the row's position, read at click time, to the listener's onRecycle.
 */
public class OrderDetailClickListener implements View.OnClickListener {
    public final OrderListAdapter adapter;
    public final e_2 holder;

    @Override
    public void onClick(View view) {
        adapter.listener.onRecycle(holder.getAdapterPosition());
    }

    public OrderDetailClickListener(OrderListAdapter adapter, e_2 holder) {
        this.adapter = adapter;
        this.holder = holder;
    }
}
