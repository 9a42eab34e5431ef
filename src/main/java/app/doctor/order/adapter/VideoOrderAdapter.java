/*
 * Binds one video or appointment order card per item. The title text carries a tag icon chosen by
 * the accompany type code, and the row also shows the appointment time, the examiner's name and
 * age, and two buttons. Button text, visibility and click target depend first on the accompany
 * type and then on the status. Every click reports the adapter position to the OrderActionListener
 * set by setOrderItemClick. getData and setData expose the base adapter's items list directly.
 */
package app.doctor.order.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.telvimex.iih.R;
import com.telvimex.iih.response.VideoOrderResponse;

import app.api.AppUtils;
import app.binding.OrderItemBaseBinding;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import ui.adapter.BaseListAdapter;

import java.util.List;

public class VideoOrderAdapter extends BaseListAdapter<VideoOrderResponse.ReqOrdListBean, ViewDataBinding> {
    public int itemMargin;
    public OrderActionListener orderItemClickListener;
    public VideoOrderAdapter(Context context) {
        super(context);
        ((LinearLayoutHelper) delegate).setBgColor(context.getResources().getColor(R.color.home_bg_color));
        itemMargin= (int) context.getResources().getDimension(R.dimen.dp_10);
    }

    public List<VideoOrderResponse.ReqOrdListBean> getData() {
        return items;
    }

    public void setData(List<VideoOrderResponse.ReqOrdListBean> data) {
        // Swaps the list reference only; no change notification is sent here, so callers refresh
        // the view themselves.
        items = data;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_video_order;
    }

    @Override
    public void bindItem(RecyclerView.ViewHolder holder, int position, ViewDataBinding binding, VideoOrderResponse.ReqOrdListBean item) {
        OrderItemBaseBinding orderBinding= (OrderItemBaseBinding) binding;
        bindVideoOrder(position,orderBinding,item);
    }

    public void bindVideoOrder(final int position,OrderItemBaseBinding binding, VideoOrderResponse.ReqOrdListBean orderBean) {
        LinearLayout.LayoutParams lp= (LinearLayoutCompat.LayoutParams) binding.itemLayout.getLayoutParams();
        lp.setMargins(itemMargin,0,itemMargin,0);
        // Must be non-null, because a string switch on null throws an exception.
        String accompanyType= orderBean.getAccompanyType();
        int iconResId=R.drawable.icon_changgui_tag;
        String tagText="";
        // Codes 10087 and 10088 each pick their own icon and use the disease symptoms as the
        // title, which stays empty when the symptoms are missing. Any other code keeps the default
        // icon and takes the first product's name, so the product list must hold at least one
        // entry.
        switch (accompanyType){
            case "10087":
                iconResId=R.drawable.icon_video_tag;
                if(orderBean.getDisease()!=null&&orderBean.getDisease().getSymptoms()!=null) {
                    tagText = orderBean.getDisease().getSymptoms();
                }
                break;
            case "10088":
                iconResId=R.drawable.icon_date_tag;
                if(orderBean.getDisease()!=null&&orderBean.getDisease().getSymptoms()!=null) {
                    tagText = orderBean.getDisease().getSymptoms();
                }
                break;
            default:
                tagText=orderBean.getProductList().get(0).getProductName();
        }
        binding.titleText.setText(AppUtils.buildSpannableWithIcon(context, tagText, iconResId));


        String appointmentTime="";
        // With no end time, the text is date, space and start, such as "D 09:00". Otherwise the
        // end is appended after a dash, such as "D 09:00-09:30".
        if(TextUtils.isEmpty(orderBean.getAppointmentEndTime())){
            appointmentTime=orderBean.getAppointmentDate()+" "+ orderBean.getAppointmentTime();
        }else {
            appointmentTime=orderBean.getAppointmentDate()+" "+ orderBean.getAppointmentTime()+"-"+ orderBean.getAppointmentEndTime();
        }
        binding.timeText.setText(appointmentTime);

        binding.nameText.setText(orderBean.getExaminerName());
        binding.ageText.setText(orderBean.getExaminerAge());

        String rightBtnText = "";
        String leftBtnText = "查看详情";
        int state = -1;
        // For codes 10090 and 10091 the status is ignored. Only the right button shows, with the
        // server's button text or "view details" as a fallback, and it calls onItemClick. The
        // card's own listener is cleared so a recycled row does not keep one from earlier.
        if(orderBean.getAccompanyType().equals("10090")||orderBean.getAccompanyType().equals("10091")) {
            binding.leftButton.setVisibility(View.GONE);
            if(TextUtils.isEmpty(orderBean.getShowButton())){
                rightBtnText="查看详情";
            }else {
                rightBtnText=orderBean.getShowButton();
            }
            binding.rightButton.setText(rightBtnText);
            binding.rightButton.setOnClickListener(v -> orderItemClickListener.onItemClick(position));
            binding.itemLayout.setOnClickListener(null);
        } else {
            // Converts the status string to a small state number. Any status not listed leaves
            // state at -1 and goes to the default branch.
            switch (orderBean.getStatusId()) {
                case "REQ_WAITING_VIDEO":
                    state = 1;
                    break;
                case "REQ_REGISTERED":
                    state = 2;
                    break;
                case "REQ_REPORT":
                    state = 3;
                    break;
                case "REQ_VIDEO":
                    state = 4;
                    break;
                case "ORDER_COMPLETED":
                    state = 5;
                    break;
                case "ORDER_REFUND":
                    state = 6;
                    break;
                case "REFUND_SUCCESS":
                    state = 7;
                    break;
                case "PAY_CANCLE":
                    state = 8;
                    break;
                case "REQ_CREATED":
                    state = 0;
                    break;
            }
            switch (state) {
                case 0:
                    // Because a code equal to 10087 cannot equal 10088, this shows the left button
                    // only for 10087.
                    if (!orderBean.getAccompanyType().equals("10088") && orderBean.getAccompanyType().equals("10087")) {
                        binding.leftButton.setVisibility(View.VISIBLE);
                    } else {
                        binding.leftButton.setVisibility(View.GONE);
                    }
                    binding.leftButton.setOnClickListener(v -> orderItemClickListener.onAcceptClick(position));
                    binding.rightButton.setOnClickListener(v -> orderItemClickListener.onRejectClick(position));
                    leftBtnText = "拒绝接诊";
                    rightBtnText = "确认接诊";
                    break;
                // The left button keeps its initial "view details" text and opens the item, while
                // the right button reads "start video".
                case 1:
                    binding.leftButton.setVisibility(View.VISIBLE);
                    binding.leftButton.setOnClickListener(v -> orderItemClickListener.onItemClick(position));
                    binding.rightButton.setOnClickListener(v -> orderItemClickListener.onDetailClick(position));
                    rightBtnText = "发起视频";
                    break;
                case 2:
                case 3:
                    // The right button text comes from the server and may be null. Code 10088
                    // hides the left button.
                    rightBtnText = orderBean.getShowButton();
                    if (orderBean.getAccompanyType().equals("10088")) {
                        binding.leftButton.setVisibility(View.GONE);
                    } else {
                        binding.leftButton.setVisibility(View.VISIBLE);
                    }
                    binding.leftButton.setOnClickListener(v -> orderItemClickListener.onItemClick(position));
                    binding.rightButton.setOnClickListener(v -> orderItemClickListener.onReportClick(position));
                    break;
                // These states show only a right "view details" button that calls onDetailClick.
                case 4:
                case 5:
                case 6:
                case 7:
                case 8:
                    binding.leftButton.setVisibility(View.GONE);
                    binding.rightButton.setOnClickListener(v -> orderItemClickListener.onDetailClick(position));
                    leftBtnText = "";
                    rightBtnText = "查看详情";
                    break;
                // For an unknown status the right text stays empty. Button visibility and the left
                // and right listeners keep whatever an earlier bind of this recycled view set.
                default:
                    leftBtnText = "";
                    break;
            }
            binding.rightButton.setText(rightBtnText);
            binding.leftButton.setText(leftBtnText);
                // In every branch except 10090 and 10091, tapping the whole card also calls
                // onItemClick.
                binding.itemLayout.setOnClickListener(v -> orderItemClickListener.onItemClick(position));
        }
    }

    public void setOrderItemClick(OrderActionListener orderItemClickListener) {
        this.orderItemClickListener = orderItemClickListener;
    }


    /**
     * position is the adapter position captured when the row was bound, not read again at click
     * time.
     */
    public interface OrderActionListener {
        void onItemClick(int position);
        void onRejectClick(int position);
        void onAcceptClick(int position);
        void onDetailClick(int position);
        void onReportClick(int position);
    }

}
