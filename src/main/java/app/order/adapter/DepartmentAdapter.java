/*
 * Shows selectable department groups with a check icon and keeps a set of the groups the user has
 * turned on; each row click flips the item's own flag, updates the set, and redraws every row.
 */
package app.order.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.telvimex.iih.R;
import com.telvimex.iih.response.PartmentResponse;

import app.core.common.adapter.BaseItemAdapter;
import app.core.common.adapter.ItemViewHolder;

import java.util.HashSet;
import java.util.List;

public class DepartmentAdapter extends BaseItemAdapter<PartmentResponse.DataBean> {

    /**
     * Holds groups turned on by clicks; membership follows the items' equals and hashCode, and it
     * starts empty whatever isSelect flags the data arrives with.
     */
    public final HashSet<PartmentResponse.DataBean> selectedItems = new HashSet<>();

    public DepartmentAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(ItemViewHolder helper, PartmentResponse.DataBean item) {
        ImageView ivSequence = helper.getView(R.id.ivSelect);
        TextView textView = helper.getView(R.id.tvPartment);
        textView.setText(item.getGroupName());
        ivSequence.setImageResource(item.isSelect() ? R.drawable.btn_check : R.drawable.btn_check_pre);
        helper.itemView.setOnClickListener(view -> {
            boolean isSelected = item.isSelect();
            if (isSelected) {
                selectedItems.remove(item);
            } else {
                selectedItems.add(item);
            }
            item.setSelect(!isSelected);
            notifyDataSetChanged();
        });
    }
}
