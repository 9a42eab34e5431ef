/*
 * Binds each order bean to one row of an order list and builds that row's buttons, status label
 * and click handlers from the bean and the roleType given at construction. convert first fills the
 * fields every role shares, then runs one role branch that shows or hides buttons, attaches
 * handlers and may replace the server status text, then paints the status background and nests a
 * ProductExpandAdapter for the order's products. The inner listener classes and lambdas read the
 * row's position only at click time and pass it to the shared OrderActionListener. That listener
 * must be set through setOnItemClickListener before any click, because every handler dereferences
 * it without a null check.
 */
package app.order.adapter;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telvimex.iih.R;
import com.telvimex.iih.response.NewOrderResponse;
import com.telvimex.iih.rtc.callout.RtcCallActivity2;

import app.api.AppUtils;
import app.util.AppNavigator;
import app.core.common.adapter.BaseItemAdapter;
import app.core.common.adapter.ItemViewHolder;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;

public class OrderListAdapter extends BaseItemAdapter {


    /**
     * Receives every row and button action; public and read at click time, so replacing it
     * redirects handlers already attached to bound rows.
     */
    public OrderActionListener listener;
    /**
     * Selects the branch in convert and in the role-aware listeners below; compared only with
     * equals on the field, so it must stay non-null.
     */
    public String roleType;
    /**
     * role picks which branch of convert runs. It must not be null, because it is compared with
     * equals().
     */
    public OrderListAdapter(int resId,List<NewOrderResponse.ReqOrdListBean.ReqOrderListBean> list,String role) {
        super(resId,list);
        roleType = role;
    }

    /**
     * Stores the callback that all row, button and product clicks in this adapter report to; it is
     * not passed to the base adapter.
     */
    public void setOnItemClickListener(OrderActionListener listener) {
        this.listener = listener;
    }
    @Override
    public void convert(ItemViewHolder holder, Object o) {
        NewOrderResponse.ReqOrdListBean.ReqOrderListBean bean = (NewOrderResponse.ReqOrdListBean.ReqOrderListBean) o;

        // Hides the divider only on the final row; both branches set visibility because a recycled
        // view may arrive with the divider hidden.
        if (holder.getAdapterPosition() == getItemCount()-1){
            holder.setVisible(R.id.item_order_line,false);
        }else {
            holder.setVisible(R.id.item_order_line,true);
        }
        holder.setText(R.id.item_user_name,bean.getExaminerName());
        // Appends the character 岁 to the age, so an age of 35 shows as 35岁.
        holder.setText(R.id.item_user_age,bean.getExaminerAge()+"岁");

        // && binds tighter than ||, so this reads as (end time non-empty and type 10087) or (end
        // time non-empty and type 10088); an empty end time always takes the else path.
        if (!TextUtils.isEmpty(bean.getAppointmentEndTime())&&bean.getAccompanyType().equals("10087")||
                !TextUtils.isEmpty(bean.getAppointmentEndTime())&&bean.getAccompanyType().equals("10088")){
            // Inside this branch the end time is never empty, so the ternary always builds the
            // range form, e.g. time 09:00 and end 10:00 give the date, a space, then 09:00-10:00.
            holder.setText(R.id.item_order_date_time,TextUtils.isEmpty(bean.getAppointmentEndTime())? bean.getAppointmentDate() + " "+ bean.getAppointmentTime() : bean.getAppointmentDate()+" "+bean.getAppointmentTime()+"-"+bean.getAppointmentEndTime());
            holder.setVisible(R.id.rl_address_bg,false);
        }else {
            holder.setText(R.id.item_order_date_time,bean.getAppointmentDate()+" "+bean.getAppointmentTime());
            holder.setVisible(R.id.rl_address_bg,true);
        }
        // Reads the position when tapped rather than at bind time, so the callback still gets the
        // right index after items above this one are inserted or removed.
        holder.itemView.setOnClickListener(v -> {
            listener.onItemClick(holder.getAdapterPosition());
        });

        // Server text set first; the role branches below overwrite it for some statuses, so this
        // line must stay before them.
        holder.setText(R.id.item_order_status,bean.getStatusDesc());

        // A non-null showButton decides whether the action button is visible and what it says; its
        // old listener is cleared so a recycled row cannot keep a handler from another order, and
        // the role switch below may attach a new one.
        if (bean.getShowButton() != null){
            holder.setVisible(R.id.item_btn_cancel_order,true);
            holder.setText(R.id.item_btn_cancel_order,bean.getShowButton());
            holder.getView(R.id.item_btn_cancel_order).setOnClickListener(null);
        }else {
            holder.setVisible(R.id.item_btn_cancel_order,false);
        }

        holder.setText(R.id.item_order_location,bean.getAddress());

        // Statuses not named in this switch leave the row exactly as set above.
        if (roleType.equals("60005")){
            switch (bean.getStatusId()){
                case "REQ_CREATED":
                case "ORDER_ACCOMPANY":
                case "ORDER_GOBACK":
                case "ORDER_GAHER":
                case "ORDER_RECYCLE":
                case "ORDER_DETECTION":
                case "ORDER_CERTIFICATION":
                case "ORDER_MEDICAL":
                case "ORDER_CONFIRM":
                case "PAY_HOLD":
                    // Of the grouped statuses only PAY_HOLD changes the label, to 未支付; the rest
                    // keep statusDesc.
                    if (bean.getStatusId().equals("PAY_HOLD")){
                        holder.setText(R.id.item_order_status,"未支付");
                    }
                    break;
                case "ORDER_COMPLETED":
                case "REQ_REJECTED":
                case "PAY_CANCLE":
                case "ORDER_REFUND":
                case "REFUND_SUCCESS":
                    // Worked cases: PAY_CANCLE keeps the default 订单关闭, ORDER_REFUND becomes 退款中,
                    // REFUND_SUCCESS becomes 退款成功, while ORDER_COMPLETED and REQ_REJECTED hit the
                    // inner break, which leaves the switch and keeps statusDesc.
                    String status = "订单关闭";
                    if (!bean.getStatusId().equals("PAY_CANCLE")){
                        if (bean.getStatusId().equals("ORDER_REFUND")){
                            status = "退款中";
                        } else if (bean.getStatusId().equals("REFUND_SUCCESS")){
                            status = "退款成功";
                        } else {
                            break;
                        }
                    }
                    holder.setText(R.id.item_order_status,status);
                    break;
                case "ORDER_INTRANSIT":
                case "ORDER_PICKUP":
                    // Forces the button visible with the scan-registration text even when
                    // showButton was null, and routes the tap to onPickup.
                    holder.setVisible(R.id.item_btn_cancel_order,true);
                    holder.setText(R.id.item_btn_cancel_order,"扫码登记");
                    holder.getView(R.id.item_btn_cancel_order).setOnClickListener(new CancelOrderClickListener2(holder));
                    break;
            }
        }else if (roleType.equals("60003")){

            // The transfer button can only be shown for accompany types 10090 and 10091. For
            // other types it is hidden.
            if (bean.getAccompanyType().equals("10090")|| bean.getAccompanyType().equals("10091")){
                // The transfer button needs both a status from this set and a non-empty
                // partyIdProcess; e.g. ORDER_PICKUP with an empty partyIdProcess hides it.
                if ((bean.getStatusId().equals("ORDER_INTRANSIT") || bean.getStatusId().equals("ORDER_CERTIFICATION") || bean.getStatusId().equals("ORDER_PICKUP")) && !TextUtils.isEmpty(bean.getPartyIdProcess()) ){
                    holder.setVisible(R.id.item_btn_order_transfer,true);
                    holder.getView(R.id.item_btn_order_transfer).setOnClickListener(v -> listener.onTransfer(holder.getAdapterPosition()));
                }else {
                    holder.setVisible(R.id.item_btn_order_transfer,false);
                }
            }else {
                holder.setVisible(R.id.item_btn_order_transfer,false);
            }
            // These cases only attach a handler to the action button; its visibility and text come
            // from the showButton step above, except for ORDER_COMPLETED.
            switch (bean.getStatusId()){
                case "REQ_CREATED": //已创建
                        // Tapping the action button on a newly created order reports onVideoCall.
                        holder.getView(R.id.item_btn_cancel_order).setOnClickListener(new AdapterClickListener(holder));
                    break;
                case "REQ_WAITING_VIDEO":
                    // Reports onVideoCall through the role-aware listener, whose else path runs
                    // for this role.
                    holder.getView(R.id.item_btn_cancel_order).setOnClickListener(new DetailOrderClickListener(holder));
                    break;

                case "ORDER_ACCOMPANY":
                case "ORDER_GOBACK":
                case "ORDER_MEDICAL":
                case "ORDER_CONFIRM":
                case "ORDER_INTRANSIT":
                case "ORDER_GAHER":
                case "PAY_HOLD":
                    // Only PAY_HOLD changes the label here; the other statuses keep statusDesc and
                    // attach no handler.
                    if (bean.getStatusId().equals("PAY_HOLD")){
                        holder.setText(R.id.item_order_status,"未支付");
                    }
                    break;
                case "ORDER_PICKUP":
                    if (bean.getStatusId().equals("PAY_HOLD")){
                        holder.setText(R.id.item_order_status,"未支付");
                    }
                    break;
                case "ORDER_CERTIFICATION":
                    // Routes to onCancelOrder, since the role check inside the listener fails for
                    // this role.
                    holder.getView(R.id.item_btn_cancel_order).setOnClickListener(new TransferOrderClickListener(holder));
                    break;
                case "ORDER_RECYCLE":
                case "ORDER_DETECTION":
                    // Recycle reports onRecycle and detection reports onConfirm through the same
                    // button.
                    if (bean.getStatusId().equals("ORDER_RECYCLE"))
                        holder.getView(R.id.item_btn_cancel_order).setOnClickListener(new AdapterRowClickListener(holder));
                    else
                        holder.getView(R.id.item_btn_cancel_order).setOnClickListener(new AdapterDeleteClickListener(holder));
                    break;
                case "REQ_REJECTED"://拒绝
                case "PAY_CANCLE"://关闭
                case "ORDER_REFUND"://退款中
                case "REFUND_SUCCESS"://退款成功
                    // Same label rule as the 60005 branch: only REQ_REJECTED breaks out early and
                    // keeps statusDesc.
                    String status2 = "订单关闭";
                    if (!bean.getStatusId().equals("PAY_CANCLE")){
                        if (bean.getStatusId().equals("ORDER_REFUND")){
                            status2 = "退款中";
                        } else if (bean.getStatusId().equals("REFUND_SUCCESS")){
                            status2 = "退款成功";
                        } else {
                            break;
                        }
                    }
                    holder.setText(R.id.item_order_status,status2);
                    break;
                case "ORDER_COMPLETED":
                    // Only accompany type 10088 gets the upload-result button on a completed
                    // order; other types keep whatever the showButton step left.
                    if (bean.getAccompanyType().equals("10088")){
                        holder.setVisible(R.id.item_btn_cancel_order,true);
                        holder.setText(R.id.item_btn_cancel_order,"上传结果");
                        holder.getView(R.id.item_btn_cancel_order).setOnClickListener(new AdapterEditClickListener(holder));
                    }
                    break;
                case "REQ_REPORT":
                case "REQ_REGISTERED":
                    // Report and registered orders open details through onDetail.
                    holder.getView(R.id.item_btn_cancel_order).setOnClickListener(new AdapterDetailClickListener(holder));
                    break;

            }

            // 处理videoBtn视频通话按钮
            TextView videoBtn = (TextView) holder.getView(R.id.itemBtnFull);
            // Comparing from the literal side means a null isVideoCall simply hides the button.
            if ("Y".equals(bean.getIsVideoCall())) {
                videoBtn.setVisibility(View.VISIBLE);
                videoBtn.setText("视频通话");
                videoBtn.setOnClickListener(v -> {
                    // The row may be mid-update when tapped; NO_POSITION means there is no item to
                    // read, so the tap is ignored.
                    int clickPosition = holder.getAdapterPosition();
                    if (clickPosition == RecyclerView.NO_POSITION) {
                        return;
                    }
                    // Fetches the bean at the current position instead of capturing bean, so the
                    // call targets whatever order sits in this row now.
                    NewOrderResponse.ReqOrdListBean.ReqOrderListBean currentBean = (NewOrderResponse.ReqOrdListBean.ReqOrderListBean)
                            getItem(clickPosition);

                    // Starts the call screen directly from mContext rather than through the
                    // listener, passing the examiner name and the phone number as extras.
                    Intent intent = new Intent(mContext, RtcCallActivity2.class);
                    intent.putExtra("userName",
                            currentBean.getExaminerName());
                    intent.putExtra("phoneNumber", currentBean.getPartyPhoneTo());
                    mContext.startActivity(intent);
                    return;
                });
            } else {
                videoBtn.setVisibility(View.GONE);
            }


        }else if (roleType.equals("60004")){
            // Shows the earning area for this role only; other roles never change its visibility
            // in this method.
            holder.setVisible(R.id.item_earning_price_bg,true);
            try {
                // FLOOR drops extra decimals toward negative infinity, e.g. 12.349 shows as ￥
                // 12.34; if building the number fails for any reason the catch shows ￥ 0.00.
                holder.setText(R.id.item_earning_price,"￥ "+new BigDecimal(bean.getEarningPrice()).setScale(2, RoundingMode.FLOOR));
            }catch (Exception e){
                holder.setText(R.id.item_earning_price,"￥ 0.00");
            }
            // Refund button (item_btn_cancel, not the action button) and transfer button appear
            // only for these three statuses; the transfer button additionally needs a non-empty
            // partyIdProcess.
            if (bean.getStatusId().equals("ORDER_INTRANSIT")||bean.getStatusId().equals("ORDER_CERTIFICATION")||bean.getStatusId().equals("ORDER_PICKUP")){
                holder.setVisible(R.id.item_btn_cancel,true);
                holder.getView(R.id.item_btn_cancel).setOnClickListener(new AdapterSelectClickListener(holder));

                if (!TextUtils.isEmpty(bean.getPartyIdProcess())){
                    holder.setVisible(R.id.item_btn_order_transfer,true);
                    holder.getView(R.id.item_btn_order_transfer).setOnClickListener(v -> listener.onTransfer(holder.getAdapterPosition()));
                }else {
                    holder.setVisible(R.id.item_btn_order_transfer,false);
                }
            }else {
                holder.setVisible(R.id.item_btn_cancel,false);
                holder.setVisible(R.id.item_btn_order_transfer,false);
            }
            // Hidden by default on every bind; only ORDER_GAHER, ORDER_RECYCLE and ORDER_DETECTION
            // show it again below.
            holder.setVisible(R.id.item_btn_adjust,false);

            switch (bean.getStatusId()){
                case "REQ_CREATED"://已创建
                    // Reports onCancelOrder for this role through the role-aware listener.
                    holder.getView(R.id.item_btn_cancel_order).setOnClickListener(new StartOrderClickListener(holder));
                    break;

                case "ORDER_ACCOMPANY":
                    // Accompany, go-back, medical and confirm all report onPickup for this role.
                    holder.getView(R.id.item_btn_cancel_order).setOnClickListener(new FinishOrderClickListener(holder));
                    break;
                case "ORDER_GOBACK":
                    holder.getView(R.id.item_btn_cancel_order).setOnClickListener(new FinishOrderClickListener(holder));
                    break;
                case "ORDER_MEDICAL":
                case "ORDER_CONFIRM":
                    holder.getView(R.id.item_btn_cancel_order).setOnClickListener(new FinishOrderClickListener(holder));
                    break;
                case "ORDER_PICKUP":
                    // Pickup reports onPickup; in-transit and certification below report onAdjust.
                    holder.getView(R.id.item_btn_cancel_order).setOnClickListener(new NurseDeviceClickListener(holder));
                    break;
                case "ORDER_INTRANSIT":
                    holder.getView(R.id.item_btn_cancel_order).setOnClickListener(new OrderDetailClickListener(holder));
                    break;
                case "ORDER_CERTIFICATION":
                    holder.getView(R.id.item_btn_cancel_order).setOnClickListener(new OrderDetailClickListener(holder));
                    break;
                case "ORDER_GAHER":
                    // This status shows both buttons: adjust reports onAdjust and the action
                    // button reports onCancelOrder.
                    holder.setVisible(R.id.item_btn_adjust,true);
                    holder.getView(R.id.item_btn_adjust).setOnClickListener(new OrderAdjustmentsClickListener(holder));
                    holder.getView(R.id.item_btn_cancel_order).setOnClickListener(new CancelOrderClickListener(holder));
                    break;
                case "ORDER_RECYCLE":
                case "ORDER_DETECTION":
                    holder.setVisible(R.id.item_btn_adjust,true);
                    // The adjust button reports onAdjust here through the role-aware listener.
                    holder.getView(R.id.item_btn_adjust).setOnClickListener(new AcceptOrderClickListener(holder));
                    break;
                case "PAY_HOLD":
                case "REQ_REJECTED"://拒绝
                case "PAY_CANCLE"://关闭
                case "ORDER_REFUND"://退款中
                case "REFUND_SUCCESS"://退款成功
                    // The break inside the if leaves the switch, so PAY_HOLD gets 未支付 and skips
                    // the closed-label logic.
                    if (bean.getStatusId().equals("PAY_HOLD")){
                        holder.setText(R.id.item_order_status,"未支付");
                        break;
                    }

                    String status3 = "订单关闭";
                    if (!bean.getStatusId().equals("PAY_CANCLE")){
                        if (bean.getStatusId().equals("ORDER_REFUND")){
                            status3 = "退款中";
                        } else if (bean.getStatusId().equals("REFUND_SUCCESS")){
                            status3 = "退款成功";
                        } else {
                            break;
                        }
                    }

                    holder.setText(R.id.item_order_status,status3);
                    break;
            }

        }else if (roleType.equals("60001")||roleType.equals("60002")){
            // Only labels change for these roles; no handler is attached, so the action button
            // keeps the null listener set by the showButton step.
            switch (bean.getStatusId()){
                case "REQ_CREATED": //已创建
                case "ORDER_ACCOMPANY":
                case "ORDER_GOBACK":
                case "ORDER_MEDICAL":
                case "ORDER_CONFIRM":
                case "ORDER_PICKUP":
                case "ORDER_INTRANSIT":
                case "ORDER_CERTIFICATION":
                case "ORDER_GAHER":
                case "ORDER_RECYCLE":
                case "ORDER_DETECTION":
                case "PAY_HOLD":
                    if (bean.getStatusId().equals("PAY_HOLD")){
                        holder.setText(R.id.item_order_status,"未支付");
                    }
                    break;
                case "ORDER_COMPLETED":
                case "REQ_REJECTED"://拒绝
                case "PAY_CANCLE"://关闭
                case "ORDER_REFUND"://退款中
                case "REFUND_SUCCESS"://退款成功
                    // ORDER_COMPLETED and REQ_REJECTED break out and keep statusDesc; the other
                    // three follow the same mapping as the other roles.
                    String status3 = "订单关闭";
                    if (!bean.getStatusId().equals("PAY_CANCLE")){
                        if (bean.getStatusId().equals("ORDER_REFUND")){
                            status3 = "退款中";
                        } else if (bean.getStatusId().equals("REFUND_SUCCESS")){
                            status3 = "退款成功";
                        } else {
                            break;
                        }
                    }

                    holder.setText(R.id.item_order_status,status3);
                    break;
            }
        }

        //颜色部分
        int background = 0;
        switch (bean.getStatusId()){
            case "ORDER_ACCOMPANY":
                background = R.drawable.gradient_order_yellow;
                break;
            case "ORDER_INTRANSIT":
                background = R.drawable.gradient_order_green;
                break;
            case "ORDER_CERTIFICATION":
                background = R.drawable.gradient_order_green;
                break;
            case "ORDER_MEDICAL":
                background = R.drawable.gradient_order_yellow;
                break;
            case "ORDER_RECYCLE":
            case "ORDER_DETECTION":
                background = R.drawable.gradient_order_blue;
                break;
            case "ORDER_GAHER":
                background = R.drawable.gradient_order_yellow;
                break;
            case "ORDER_CONFIRM":
                background = R.drawable.gradient_order_yellow;
                break;
            case "ORDER_PICKUP":
                background = R.drawable.gradient_order_green;
                break;
            case "ORDER_COMPLETED"://已完成
            case "PAY_CANCLE"://订单关闭
                background = R.drawable.gradient_order_gray;
                break;
            case "ORDER_REFUND"://退款中
            case "REFUND_SUCCESS"://退款成功
                background = R.drawable.gradient_order_gray;
                break;
        }
        View layout = holder.getView(R.id.item_order_status_bg);
        layout.setBackgroundResource(background);


        RecyclerView recyclerView = (RecyclerView) holder.getView(R.id.item_order_product_recycler);
        // A new nested adapter is built on every bind from the bean's product list.
        BaseItemAdapter adapter = new ProductExpandAdapter(R.layout.item_order_product_new, bean.getProductList());
        // 后设置的监听会覆盖前一个
        adapter.setOnItemClickListener((adapter1, view, position) -> listener.onItemClick(holder.getAdapterPosition()));
        // For accompany types 10087 and 10088 a product tap acts as a row tap; otherwise it opens
        // the productDetailNew page with the tapped product, using position as its index in the
        // product list and the key list {"productId"}.
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            if (bean.getAccompanyType().equals("10087")||bean.getAccompanyType().equals("10088")){
                listener.onItemClick(holder.getAdapterPosition());
            }else {
                String[] list = {"productId"};
                AppNavigator.openWebPage(mContext, AppUtils.toFilteredJson(bean.getProductList().get(position), list),"productDetailNew");
            }
        });

        // Keeps the nested product list from handling scroll on its own inside the outer order
        // list.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(holder.itemView.getContext(),
                LinearLayoutManager.VERTICAL,false));
        recyclerView.setAdapter(adapter);
    }

    /**
     * Reports onCancelOrder; attached only for ORDER_GAHER in the 60004 branch.
     */
    private class CancelOrderClickListener implements View.OnClickListener {
        private ItemViewHolder holder;

        public CancelOrderClickListener(ItemViewHolder holder) {
            this.holder = holder;
        }

        @Override
        public void onClick(View view) {
            // Position is read on click, so it can be NO_POSITION while the list is updating.
            listener.onCancelOrder(holder.getAdapterPosition());
        }
    }

    /**
     * Reports onPickup; used for the scan-registration button in the 60005 branch.
     */
    private class CancelOrderClickListener2 implements View.OnClickListener {
        private ItemViewHolder holder;

        public CancelOrderClickListener2(ItemViewHolder holder) {
            this.holder = holder;
        }

        @Override
        public void onClick(View view) {
            listener.onPickup(holder.getAdapterPosition());
        }
    }

    /**
     * Reports onRecycle; used for ORDER_RECYCLE in the 60003 branch.
     */
    private class AdapterRowClickListener implements View.OnClickListener {
        private ItemViewHolder holder;

        public AdapterRowClickListener(ItemViewHolder holder) {
            this.holder = holder;
        }

        @Override
        public void onClick(View view) {
            listener.onRecycle(holder.getAdapterPosition());
        }
    }

    /**
     * Reports onAdjust from the adjust button.
     */
    private class OrderAdjustmentsClickListener implements View.OnClickListener {
        private ItemViewHolder holder;

        public OrderAdjustmentsClickListener(ItemViewHolder holder) {
            this.holder = holder;
        }

        @Override
        public void onClick(View view) {
            listener.onAdjust(holder.getAdapterPosition());
        }
    }

    /**
     * Reports onConfirm; used for ORDER_DETECTION in the 60003 branch.
     */
    private class AdapterDeleteClickListener implements View.OnClickListener {
        private ItemViewHolder holder;

        public AdapterDeleteClickListener(ItemViewHolder holder) {
            this.holder = holder;
        }

        @Override
        public void onClick(View view) {
            listener.onConfirm(holder.getAdapterPosition());
        }
    }

    /**
     * Reports onRefund from the separate cancel button shown for the 60004 role.
     */
    private class AdapterSelectClickListener implements View.OnClickListener {
        private ItemViewHolder holder;

        public AdapterSelectClickListener(ItemViewHolder holder) {
            this.holder = holder;
        }

        @Override
        public void onClick(View view) {
            listener.onRefund(holder.getAdapterPosition());
        }
    }

    /**
     * Reports onUploadResult for completed orders of accompany type 10088.
     */
    private class AdapterEditClickListener implements View.OnClickListener {
        private ItemViewHolder holder;

        public AdapterEditClickListener(ItemViewHolder holder) {
            this.holder = holder;
        }

        @Override
        public void onClick(View view) {
            listener.onUploadResult(holder.getAdapterPosition());
        }
    }

    /**
     * Reports onVideoCall from the action button of a newly created order.
     */
    private class AdapterClickListener implements View.OnClickListener {
        private ItemViewHolder holder;

        public AdapterClickListener(ItemViewHolder holder) {
            this.holder = holder;
        }

        @Override
        public void onClick(View view) {
            listener.onVideoCall(holder.getAdapterPosition());
        }
    }

    /**
     * Reports onDetail for report and registered orders.
     */
    private class AdapterDetailClickListener implements View.OnClickListener {
        private ItemViewHolder holder;

        public AdapterDetailClickListener(ItemViewHolder holder) {
            this.holder = holder;
        }

        @Override
        public void onClick(View view) {
            listener.onDetail(holder.getAdapterPosition());
        }
    }

    /**
     * Checks roleType at click time; convert attaches it only in the 60004 branch, so unless
     * roleType is reassigned afterwards the else path runs and reports onPickup.
     */
    private class FinishOrderClickListener implements View.OnClickListener {

        private ItemViewHolder holder;

        public FinishOrderClickListener(ItemViewHolder holder) {
            this.holder = holder;
        }

        @Override
        public void onClick(View view) {
            if (roleType.equals("60001")||roleType.equals("60002")){
                listener.onTransfer(holder.getAdapterPosition());
            }else {
                listener.onPickup(holder.getAdapterPosition());
            }
        }
    }
    /**
     * Same role check; attached only for ORDER_PICKUP in the 60004 branch, where it reports
     * onPickup.
     */
    private class NurseDeviceClickListener implements View.OnClickListener {

        private ItemViewHolder holder;

        public NurseDeviceClickListener(ItemViewHolder holder) {
            this.holder = holder;
        }

        @Override
        public void onClick(View view) {
            if (roleType.equals("60001")||roleType.equals("60002")){
                listener.onTransfer(holder.getAdapterPosition());
            }else {
                listener.onPickup(holder.getAdapterPosition());
            }
        }
    }
    /**
     * Attached only for recycle and detection in the 60004 branch, where the check fails and
     * onAdjust is reported.
     */
    private class AcceptOrderClickListener implements View.OnClickListener {

        private ItemViewHolder holder;

        public AcceptOrderClickListener(ItemViewHolder holder) {
            this.holder = holder;
        }

        @Override
        public void onClick(View view) {
            if (roleType.equals("60001")||roleType.equals("60002")){
                listener.onTransfer(holder.getAdapterPosition());
            }else {
                listener.onAdjust(holder.getAdapterPosition());
            }
        }
    }
    /**
     * Attached only for REQ_CREATED in the 60004 branch, so it reports onCancelOrder unless
     * roleType changes.
     */
    private class StartOrderClickListener implements View.OnClickListener {

        private ItemViewHolder holder;

        public StartOrderClickListener(ItemViewHolder holder) {
            this.holder = holder;
        }

        @Override
        public void onClick(View view) {
            if (roleType.equals("60001")||roleType.equals("60002")){
                listener.onTransfer(holder.getAdapterPosition());
            }else {
                listener.onCancelOrder(holder.getAdapterPosition());
            }
        }
    }

    /**
     * Attached for in-transit and certification in the 60004 branch, reporting onAdjust there.
     */
    private class OrderDetailClickListener implements View.OnClickListener {

        private ItemViewHolder holder;

        public OrderDetailClickListener(ItemViewHolder holder) {
            this.holder = holder;
        }

        @Override
        public void onClick(View view) {
            if (roleType.equals("60001")||roleType.equals("60002")){
                listener.onTransfer(holder.getAdapterPosition());
            }else {
                listener.onAdjust(holder.getAdapterPosition());
            }
        }
    }
    /**
     * Attached only for ORDER_CERTIFICATION in the 60003 branch, where it reports onCancelOrder.
     */
    private class TransferOrderClickListener implements View.OnClickListener {

        private ItemViewHolder holder;

        public TransferOrderClickListener(ItemViewHolder holder) {
            this.holder = holder;
        }

        @Override
        public void onClick(View view) {
            if (roleType.equals("60001")||roleType.equals("60002")){
                listener.onTransfer(holder.getAdapterPosition());
            }else {
                listener.onCancelOrder(holder.getAdapterPosition());
            }
        }
    }
    /**
     * Attached only for REQ_WAITING_VIDEO in the 60003 branch, where it reports onVideoCall.
     */
    private class DetailOrderClickListener implements View.OnClickListener {

        private ItemViewHolder holder;

        public DetailOrderClickListener(ItemViewHolder holder) {
            this.holder = holder;
        }

        @Override
        public void onClick(View view) {
            if (roleType.equals("60001")||roleType.equals("60002")){
                listener.onTransfer(holder.getAdapterPosition());
            }else {
                listener.onVideoCall(holder.getAdapterPosition());
            }
        }
    }

    /**
     * Every callback gets the row position from getAdapterPosition at click time, which
     * RecyclerView reports as NO_POSITION while an update is pending; only the video button in
     * convert checks for that before use.
     */
    public interface OrderActionListener {
        void onItemClick(int position);
        void onCancelOrder(int position);
        void onAdjust(int position);
        void onPickup(int position);
        void onRecycle(int position);
        void onConfirm(int position);
        void onTransfer(int position);
        void onRefund(int position);
        void onUploadResult(int position);
        void onVideoCall(int position);
        void onDetail(int position);
    }
}
