/*
 * Shows a single switch card whose state, labels and top margin come from fields set through the
 * setters. Each setter triggers a rebind. A toggle is reported through itemListener.onItemClick
 * with a null view and 1 for on or 0 for off. The open field changes only through setOpen, so the
 * next rebind restores whatever state was last set there.
 */
package app.nurse.adapter;

import android.content.Context;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.telvimex.iih.R;

import app.binding.SwitchItemBaseBinding;
import ui.adapter.SimpleBindingAdapter;

/**
 * 快捷开关
 */
public class QuickSwitchAdapter extends SimpleBindingAdapter {
    /**
     * Starts on, so the switch is drawn open until setOpen says otherwise.
     */
    public boolean open = true;
    /**
     * Style 1 adds a top margin equal to the horizontal activity margin; other values add nothing
     * here.
     */
    public int style;
    public String[] titles;

    public QuickSwitchAdapter(Context context) {
        super(context);
    }

    public void setOpen(boolean open) {
        this.open = open;
        notifyDataSetChanged();
    }

    public boolean open() {
        return open;
    }

    public void setStyle(int style) {
        this.style = style;
        notifyDataSetChanged();
    }

    public void setTitles(String... titles) {
        this.titles = titles;
        notifyDataSetChanged();
    }

    @Override
    public void bindItem(RecyclerView.ViewHolder holder, int position, ViewDataBinding binding, Object item) {
        bindSwitch(((SwitchItemBaseBinding) binding));
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_nurse_quick_switch;
    }

    public void bindSwitch(SwitchItemBaseBinding binding) {
        binding.switchView.setOpen(open);
        // The listener is checked at toggle time, so one attached after binding is still used.
        binding.switchView.setOnToggleListener(on -> {
            if (itemListener != null) {
                itemListener.onItemClick(null, on ? 1 : 0);
            }
        });

        // Labels are applied only when at least two titles are given. The first two are used and
        // any extra are ignored.
        if (titles != null && titles.length > 1) {
            binding.switchView.setText(titles[0], titles[1]);
        }
        if (style == 1) {
            LinearLayoutCompat.LayoutParams params = (LinearLayoutCompat.LayoutParams) binding.cardView.getLayoutParams();
            params.topMargin = (int) context.getResources().getDimension(R.dimen.activity_horizontal_margin);
        }
    }
}
