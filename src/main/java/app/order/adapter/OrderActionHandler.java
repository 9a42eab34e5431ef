/*
 * Routes each action button of an order inside a hospital group to the order-list fragment. One
 * handler exists per group row, so the holder's current position gives the group index and the
 * callback argument gives the order within that group. Most actions store both indexes on the
 * fragment, then either open WebActivity with a page name in "url" and order JSON in "params", or
 * hand off to the fragment's processSelectedOrder. The fragment is reached by casting the group
 * adapter's listener to OrderListFragment.GroupClickListener.
 */
package app.order.adapter;

import android.content.Intent;

import app.home.callback.OrderRefreshCallback;

import app.api.AppUtils;

import com.alibaba.fastjson.JSON;
import com.telvimex.iih.Home.OrderListFragment;
import com.telvimex.iih.web.WebActivity;

import app.core.common.adapter.ItemViewHolder;

public class OrderActionHandler implements OrderListAdapter.OrderActionListener {
    /**
     * Its listener must be an OrderListFragment.GroupClickListener; every action casts it and
     * would throw ClassCastException otherwise.
     */
    public final OrderGroupAdapter adapter;
    /**
     * Holder of the group row, not of the order row; its position is read on each call so the
     * group index stays current after the group list changes.
     */
    public final ItemViewHolder holder;

    @Override
    public void onItemClick(int itemIndex) {
        int groupIndex = holder.getAdapterPosition();
        OrderListFragment fragment = ((OrderListFragment.GroupClickListener) adapter.listener).fragment;
        // The fragment keeps these indexes so code that receives only the fragment can locate the
        // chosen order again.
        fragment.groupIndex = groupIndex;
        fragment.itemIndex = itemIndex;
        Intent intent = new Intent(fragment.getActivity(), WebActivity.class);
        // The page depends on accompanyType: for "10087" the first test is false, so the whole
        // condition is false and "videoOrderDetail" is chosen; "10088" fails the second test the
        // same way; any other value gives "orderDetail". A null accompanyType throws
        // NullPointerException.
        intent.putExtra("url",
                !fragment.orderList.get(groupIndex).getReqOrderList()
                        .get(itemIndex).getAccompanyType().equals("10087")
                        && !fragment.orderList.get(groupIndex)
                        .getReqOrderList().get(itemIndex).getAccompanyType().equals("10088")
                        ? "orderDetail" : "videoOrderDetail");
        // These field names go to AppUtils.toFilteredJson together with the order bean, and the
        // resulting string becomes the "params" extra for the page.
        String[] filters = {"reqOrdId", "partyIdTo", "partyIdProcess", "url"};
        // Both indexes must still be valid for fragment.orderList; a stale one throws
        // IndexOutOfBoundsException.
        intent.putExtra("params", AppUtils.toFilteredJson(fragment.orderList.get(groupIndex).getReqOrderList().get(itemIndex), filters));
        fragment.startActivity(intent);
    }

    @Override
    public void onCancelOrder(int itemIndex) {
        int groupIndex = holder.getAdapterPosition();
        OrderListFragment fragment = ((OrderListFragment.GroupClickListener) adapter.listener).fragment;
        fragment.groupIndex = groupIndex;
        fragment.itemIndex = itemIndex;
        // processSelectedOrder receives only the fragment, so groupIndex and itemIndex must
        // be assigned before this call. Cancel, confirm and video call all end here.
        OrderListFragment.processSelectedOrder(fragment);
    }

    @Override
    public void onAdjust(int itemIndex) {
        int groupIndex = holder.getAdapterPosition();
        OrderListFragment fragment = ((OrderListFragment.GroupClickListener) adapter.listener).fragment;
        fragment.groupIndex = groupIndex;
        fragment.itemIndex = itemIndex;
        Intent intent = new Intent(fragment.getActivity(), WebActivity.class);
        intent.putExtra("url", "nurseGetDevice");
        // Unlike the filtered actions, the whole order bean is serialized with fastjson here.
        intent.putExtra("params", JSON.toJSONString(fragment.orderList.get(groupIndex).getReqOrderList().get(itemIndex)));
        // This action uses startActivityForResult with the fragment's scanTimeout code; the other web
        // actions use plain startActivity.
        fragment.startActivityForResult(intent, fragment.scanTimeout);
    }

    @Override
    public void onPickup(int itemIndex) {
        int groupIndex = holder.getAdapterPosition();
        OrderListFragment fragment = ((OrderListFragment.GroupClickListener) adapter.listener).fragment;
        fragment.groupIndex = groupIndex;
        fragment.itemIndex = itemIndex;
        Intent intent = new Intent(fragment.getActivity(), WebActivity.class);
        intent.putExtra("url", "deviceBindOrder");
        // Same full serialization as onAdjust, but no result is awaited.
        intent.putExtra("params", JSON.toJSONString(fragment.orderList.get(groupIndex).getReqOrderList().get(itemIndex)));
        fragment.startActivity(intent);
    }

    @Override
    public void onRecycle(int itemIndex) {
        int groupIndex = holder.getAdapterPosition();
        OrderListFragment fragment = ((OrderListFragment.GroupClickListener) adapter.listener).fragment;
        fragment.groupIndex = groupIndex;
        fragment.itemIndex = itemIndex;
        Intent intent = new Intent(fragment.getActivity(), WebActivity.class);
        // Always opens "orderDetail", without the accompanyType check that onItemClick applies.
        intent.putExtra("url", "orderDetail");
        String[] filters = {"reqOrdId", "partyIdTo", "partyIdProcess", "url"};
        intent.putExtra("params", AppUtils.toFilteredJson(fragment.orderList.get(groupIndex).getReqOrderList().get(itemIndex), filters));
        fragment.startActivity(intent);
    }

    @Override
    public void onConfirm(int itemIndex) {
        int groupIndex = holder.getAdapterPosition();
        OrderListFragment fragment = ((OrderListFragment.GroupClickListener) adapter.listener).fragment;
        fragment.groupIndex = groupIndex;
        fragment.itemIndex = itemIndex;
        OrderListFragment.processSelectedOrder(fragment);
    }

    @Override
    public void onTransfer(int itemIndex) {
        int groupIndex = holder.getAdapterPosition();
        // onTransfer does not set groupIndex or itemIndex, so the fragment keeps whatever an
        // earlier action stored.
        OrderListFragment fragment = ((OrderListFragment.GroupClickListener) adapter.listener).fragment;
        Intent intent = new Intent(fragment.getActivity(), WebActivity.class);
        intent.putExtra("url", "selectMyTeamList");
        // Adds statusType and date to the field names used by the detail actions.
        String[] filters = {"reqOrdId", "partyIdTo", "partyIdProcess", "url", "statusType", "date"};
        intent.putExtra("params", AppUtils.toFilteredJson(fragment.orderList.get(groupIndex).getReqOrderList().get(itemIndex), filters));
        fragment.startActivity(intent);
    }

    @Override
    public void onRefund(int itemIndex) {
        int groupIndex = holder.getAdapterPosition();
        OrderListFragment fragment = ((OrderListFragment.GroupClickListener) adapter.listener).fragment;
        fragment.groupIndex = groupIndex;
        fragment.itemIndex = itemIndex;
        Intent intent = new Intent(fragment.getActivity(), WebActivity.class);
        // The page name carries a query parameter, and partyNameProcess joins the field list.
        intent.putExtra("url", "orderAdjustments?fromSource=orderList");
        String[] filters = {"reqOrdId", "partyIdTo", "partyIdProcess", "partyNameProcess", "url"};
        intent.putExtra("params", AppUtils.toFilteredJson(fragment.orderList.get(groupIndex).getReqOrderList().get(itemIndex), filters));
        fragment.startActivity(intent);
    }

    @Override
    public void onUploadResult(int itemIndex) {
        int groupIndex = holder.getAdapterPosition();
        OrderListFragment fragment = ((OrderListFragment.GroupClickListener) adapter.listener).fragment;
        fragment.groupIndex = groupIndex;
        fragment.itemIndex = itemIndex;
        Intent intent = new Intent(fragment.getActivity(), WebActivity.class);
        intent.putExtra("url", "uploadCheckResult");
        // Adds statusType, statusId and accompanyType to the base field list.
        String[] filters = {"reqOrdId", "partyIdTo", "partyIdProcess", "url", "statusType", "statusId", "accompanyType"};
        intent.putExtra("params", AppUtils.toFilteredJson(fragment.orderList.get(groupIndex).getReqOrderList().get(itemIndex), filters));
        fragment.startActivity(intent);
    }

    @Override
    public void onVideoCall(int itemIndex) {
        int groupIndex = holder.getAdapterPosition();
        OrderListFragment fragment = ((OrderListFragment.GroupClickListener) adapter.listener).fragment;
        fragment.groupIndex = groupIndex;
        fragment.itemIndex = itemIndex;
        OrderListFragment.processSelectedOrder(fragment);
    }

    @Override
    public void onDetail(int itemIndex) {
        int groupIndex = holder.getAdapterPosition();
        OrderListFragment.GroupClickListener groupListener = (OrderListFragment.GroupClickListener) adapter.listener;
        OrderListFragment fragment = groupListener.fragment;
        // Makes a network call instead of opening a page: the order's id and an empty second
        // argument go to appApi.orderRefund, with an OrderRefreshCallback that receives the group
        // listener. The fragment's stored indexes are left unchanged.
        fragment.appApi.orderRefund(fragment.orderList.get(groupIndex)
                .getReqOrderList().get(itemIndex).getOrderId(), "", new OrderRefreshCallback(groupListener));
    }

    /**
     * Built once per bound group row by OrderGroupAdapter.convert.
     */
    public OrderActionHandler(OrderGroupAdapter adapter, ItemViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }
}
