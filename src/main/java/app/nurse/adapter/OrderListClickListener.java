/*
 * Adapts the single-index action callbacks of one nested order list to NewOrderAdapter's two-index
 * listener by adding the group position given at construction. Each callback forwards to the
 * method of the same name. The owner's listener is read on every call rather than kept, so
 * assigning a new listener on the owner also affects forwarders that already exist.
 */
package app.nurse.adapter;

import app.order.adapter.OrderListAdapter;

/**
 * Forwards the actions of a nested order item to the owner's listener,
 * together with the position of the enclosing group.
 */
public class OrderListClickListener implements OrderListAdapter.OrderActionListener {
    /**
     * Fixed when NewOrderAdapter binds the group; each rebind creates a new forwarder with the
     * position current at that time.
     */
    public final int groupPosition;
    public final NewOrderAdapter owner;

    /**
     * The owner is kept so its listener field can be read when an action fires.
     */
    public OrderListClickListener(NewOrderAdapter owner, int groupPosition) {
        this.owner = owner;
        this.groupPosition = groupPosition;
    }

    @Override
    public void onItemClick(int child) {
        // Dereferences owner.listener, so the owner must have a listener set before a nested
        // action fires.
        owner.listener.onItemClick(groupPosition, child);
    }

    @Override
    public void onCancelOrder(int child) {
        owner.listener.onCancelOrder(groupPosition, child);
    }

    @Override
    public void onAdjust(int child) {
        owner.listener.onAdjust(groupPosition, child);
    }

    @Override
    public void onPickup(int child) {
        owner.listener.onPickup(groupPosition, child);
    }

    @Override
    public void onRecycle(int child) {
        owner.listener.onRecycle(groupPosition, child);
    }

    @Override
    public void onConfirm(int child) {
        owner.listener.onConfirm(groupPosition, child);
    }

    @Override
    public void onTransfer(int child) {
        owner.listener.onTransfer(groupPosition, child);
    }

    @Override
    public void onRefund(int child) {
        owner.listener.onRefund(groupPosition, child);
    }

    @Override
    public void onUploadResult(int child) {
        owner.listener.onUploadResult(groupPosition, child);
    }

    @Override
    public void onVideoCall(int child) {
        owner.listener.onVideoCall(groupPosition, child);
    }

    @Override
    public void onDetail(int child) {
        owner.listener.onDetail(groupPosition, child);
    }
}
