/*
 * Renders one row per weekday of the order-taking schedule. Each row has two morning and two
 * afternoon slot labels, a take-orders switch, and colors that show whether the day is on. The
 * slot views are tagged 0 to 3 so the shared onItemClick handler can tell which slot was tapped
 * along with the row position. Toggling the switch writes "Y" or "N" into that row's model and
 * rebinds all rows, which recolors it.
 */
package app.nurse.adapter;

import android.content.Context;
import android.graphics.Color;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.telvimex.iih.HospitalApplication;
import com.telvimex.iih.R;
import com.telvimex.iih.model.other.OrderTimeModel;

import app.binding.TimeSettingBaseBinding;
import ui.adapter.BaseListAdapter;

public class OrderTimeAdapter extends BaseListAdapter {

    /**
     * Both colors are parsed once here and reused on every bind.
     */
    public int enabledColor;
    public int disabledColor;

    public OrderTimeAdapter(Context context) {
        super(context);
        disabledColor = Color.parseColor("#B0B0B0");
        enabledColor = Color.parseColor("#333333");
    }

    @Override
    public void bindItem(RecyclerView.ViewHolder holder, int position, ViewDataBinding binding, Object item) {
        bindOrderTime(position, ((TimeSettingBaseBinding) binding), ((OrderTimeModel) item));
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_order_time_week;
    }

    public void bindOrderTime(int position, TimeSettingBaseBinding vb, OrderTimeModel bean) {
        // All four slots report through the same handler with the row position; the tags set below
        // identify the slot.
        vb.morningFirst.setOnClickListener(v -> onItemClick(position, v));
        vb.morningSecond.setOnClickListener(v -> onItemClick(position, v));
        vb.afternoonFirst.setOnClickListener(v -> onItemClick(position, v));
        vb.afternoonSecond.setOnClickListener(v -> onItemClick(position, v));
        vb.weekDayText.setText(bean.getWeekDay());
        vb.takeOrderSwitch.setOpen("Y".equals(bean.getTakeOrders()));
        vb.takeOrderSwitch.setOnToggleListener(on -> {
            // The model is looked up by the captured position and updated in place before the
            // rebind.
            OrderTimeModel m = (OrderTimeModel) items.get(position);
            m.setTakeOrders(on ? "Y" : "N");
            notifyDataSetChanged();
        });
        // The morning and afternoon lists must each hold at least two entries, or get(1) throws
        // IndexOutOfBoundsException.
        vb.morningFirst.setText(bean.getMorning().get(0));
        vb.morningSecond.setText(bean.getMorning().get(1));
        vb.afternoonFirst.setText(bean.getAfternoon().get(0));
        vb.afternoonSecond.setText(bean.getAfternoon().get(1));
        // The tags 0 and 1 mark the morning slots and 2 and 3 the afternoon slots.
        vb.morningFirst.setTag(0);
        vb.morningSecond.setTag(1);
        vb.afternoonFirst.setTag(2);
        vb.afternoonSecond.setTag(3);

        int bgColor;
        int textColor;
        // Only an exact "Y" counts as on. Anything else, null included, gets the light gray
        // background and the disabled text color.
        if ("Y".equals(bean.getTakeOrders())) {
            bgColor = enabledColor;
            textColor = enabledColor;
        } else {
            bgColor = Color.parseColor("#EAEAEB");
            textColor = disabledColor;
        }

        vb.backgroundView.setBackgroundColor(bgColor);
        vb.morningFirst.setTextColor(textColor);
        vb.morningSecond.setTextColor(textColor);
        vb.afternoonFirst.setTextColor(textColor);
        vb.afternoonSecond.setTextColor(textColor);

        // Only role "60004" replaces the switch's labels; other roles keep the switch's own text.
        if ("60004".equals(HospitalApplication.userRoleType)) {
            vb.takeOrderSwitch.setText("关闭接单", "开始接单");
        }
    }
}
