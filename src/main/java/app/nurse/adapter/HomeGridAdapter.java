/*
 * Binds each grid entry's name, icon and red-dot count into a cell of fixed width, laid out in a
 * row. The cell width is computed once in the constructor from the screen width and is then
 * written into each bound item's layout params, so every cell gets the same width.
 */
package app.nurse.adapter;

import android.content.Context;
import android.graphics.Point;
import android.util.DisplayMetrics;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.telvimex.iih.R;
import com.telvimex.iih.model.other.HomeGridModel;

import app.api.AppUtils;
import app.binding.IconNameBadgeBinding;
import ui.adapter.BaseListAdapter;

/**
 * 九宫格功能adapter
 */
public class HomeGridAdapter extends BaseListAdapter {

    /**
     * Pixel width set on every cell, a quarter of the screen width after removing 32dp.
     */
    public final int itemWidth;

    public HomeGridAdapter(Context context) {
        super(context);
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        Point size = new Point(dm.widthPixels, dm.heightPixels);
        // four items across the screen width, minus 32dp of padding
        int totalWidth = size.x - AppUtils.dipToPx(context, 32.0F);
        // Integer division drops any remainder: on a 1080px-wide screen at density 3, 32dp is
        // 96px, so (1080 - 96) / 4 = 246px per cell.
        itemWidth = totalWidth / 4;
    }

    @Override
    public void bindItem(RecyclerView.ViewHolder holder, int position, ViewDataBinding binding, Object item) {
        bindGridItem(holder, ((IconNameBadgeBinding) binding), ((HomeGridModel) item));
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_home_grid;
    }

    public void bindGridItem(RecyclerView.ViewHolder holder, IconNameBadgeBinding binding, HomeGridModel bean) {
        binding.nameText.setText(bean.getName());
        binding.icon.setImageResource(bean.getRes());

        // Changes the existing layout params object in place during binding.
        holder.itemView.getLayoutParams().width = itemWidth;
        // The badge shows only for a positive count; zero or a negative count hides it with GONE,
        // so it takes no space.
        boolean gone = bean.getRedDot() <= 0;
        binding.badge.setVisibility(gone ? View.GONE : View.VISIBLE);
    }
}
