/*
 * Translates the nested order list's action callbacks into NewOrderHeadAdapter's listener calls
 * and adds the hospital group position fixed at construction. The mapping does not follow the
 * method names. onDetail calls onRejectClick, onTransfer calls onRefundClick, onUploadResult calls
 * onDeliverClick, onVideoCall calls onPayClick, onItemClick calls onCommentClick, onConfirm calls
 * onConfirmClick and onCancelOrder calls onCancelClick. onAdjust, onPickup, onRecycle and onRefund
 * do nothing.
 */
package app.doctor.order.adapter;

import app.order.adapter.OrderListAdapter;

public class OrderListItemListener implements OrderListAdapter.OrderActionListener {
    /**
     * The target listener is looked up on this adapter at each call, so a listener set after
     * construction still receives events.
     */
    public final NewOrderHeadAdapter newOrderHeadAdapter;
    public final  int position;


    public OrderListItemListener(NewOrderHeadAdapter newOrderHeadAdapter, int position) {
        this.newOrderHeadAdapter=newOrderHeadAdapter;
        this.position=position;
    }

    /**
     * Ignored: no group-level callback is raised for this action.
     */
    @Override
    public void onAdjust(int childPosition) {

    }

    @Override
    public void onDetail(int childPosition) {
        newOrderHeadAdapter.orderItemClickListener.onRejectClick(position,childPosition);
    }

    @Override
    public void onPickup(int childPosition) {

    }

    @Override
    public void onRecycle(int childPosition) {

    }

    @Override
    public void onTransfer(int childPosition) {
         newOrderHeadAdapter.orderItemClickListener.onRefundClick(position,childPosition);
    }

    @Override
    public void onRefund(int childPosition) {

    }

    @Override
    public void onUploadResult(int childPosition) {
        newOrderHeadAdapter.orderItemClickListener.onDeliverClick(position,childPosition);
    }

    @Override
    public void onVideoCall(int childPosition) {
        newOrderHeadAdapter.orderItemClickListener.onPayClick(position,childPosition);
    }

    @Override
    public void onConfirm(int childPosition) {
        newOrderHeadAdapter.orderItemClickListener.onConfirmClick(position,childPosition);
    }

    @Override
    public void onItemClick(int childPosition) {
        newOrderHeadAdapter.orderItemClickListener.onCommentClick(position,childPosition);
    }

    @Override
    public void onCancelOrder(int childPosition) {
        newOrderHeadAdapter.orderItemClickListener.onCancelClick(position,childPosition);
    }
}
