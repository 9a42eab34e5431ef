/*
 * Shows one placeholder row with a no-data icon and message, used as the empty state below a list;
 * whether it shows depends on the inherited visible flag.
 */
package ui.adapter;

import android.content.Context;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.telvimex.iih.R;

import app.binding.EmptyStateBinding;

import com.alibaba.android.vlayout.layout.LinearLayoutHelper;

public class EmptyListAdapter extends BaseListAdapter {
    @Override
    public boolean hasEmptyItem() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.empty_forlist;
    }
    public EmptyListAdapter(Context context) {
        super(context,new LinearLayoutHelper());

    }
    public void bindEmpty(EmptyStateBinding binding){
        binding.icon.setImageResource(R.drawable.icon_no_data);
        binding.message.setText("暂无数据");
    }

    @Override
    public void bindItem(RecyclerView.ViewHolder holder, int pos, ViewDataBinding b, Object item) {

        // The item is ignored; only the fixed icon and message are written into the placeholder
        // views.
        bindEmpty((EmptyStateBinding) b);
    }
}
