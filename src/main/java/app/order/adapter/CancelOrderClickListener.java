package app.order.adapter;

import android.view.View;

import f.f.c.c.e_2;

/**
 * Forwards the row's position, read at click time, to the listener's onVideoCall.
 */
public class CancelOrderClickListener implements View.OnClickListener {
    public final OrderListAdapter adapter;
    public final e_2 holder;

    @Override
    public void onClick(View view) {
        adapter.listener.onVideoCall(holder.getAdapterPosition());
    }

    public CancelOrderClickListener(OrderListAdapter adapter, e_2 holder) {
        this.adapter = adapter;
        this.holder = holder;
    }
}
