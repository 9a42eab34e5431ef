/*
 * Renders one section header row with the title and, when a subtitle is present, a more view that
 * can be tapped. Taps on that view go through onItemClick to the listener set by setListener. The
 * position is 0 because the adapter has at most one row.
 */
package ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.telvimex.iih.R;

import app.binding.TabMoreBaseBinding;

public class SingleTabAdapter extends BaseListAdapter {
    /**
     * Both are set in the constructor and read on every bind, so a later change shows only after
     * the row is bound again.
     */
    public String title,subtitle;
    @Override
    public int getLayoutId() {
        return R.layout.item_home_single_tab;
    }
    public SingleTabAdapter(Context context, String title,String subtitle) {
        super(context);
        this.title = title;
        this.subtitle = subtitle;
    }

    @Override
    public boolean hasEmptyItem() {
        return true;
    }

    @Override
    public void bindItem(RecyclerView.ViewHolder holder, int pos, ViewDataBinding binding, Object item) {
        bindTab(pos, (TabMoreBaseBinding) binding);
    }

    public void bindTab(int pos, TabMoreBaseBinding binding) {

        binding.tvTab1.setText(title);
        // A null or empty subtitle removes viewMore with GONE instead of leaving an empty
        // line.
        if (!TextUtils.isEmpty(subtitle)){
            binding.viewMore.setVisibility(View.VISIBLE);
            binding.tvMore.setText(subtitle);

            binding.viewMore.setOnClickListener(view -> onItemClick(pos,view));
        }else{
            binding.viewMore.setVisibility(View.GONE);
        }
        // The divider under the title is shown in both branches.
        binding.vTitleLine.setVisibility(View.VISIBLE);
        binding.viewMore.setOnClickListener(view -> onItemClick(pos,view));
    }
}
