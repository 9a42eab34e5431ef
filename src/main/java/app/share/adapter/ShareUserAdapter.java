/*
 * Binds rows of a ranked list of ShareListModel.TopListBean entries into the item_share_user
 * layout. The base adapter calls bindItem with each row's binding and data object. bindItem casts
 * both and passes them to bindTopUser, which picks the rank marker and fills in the name and
 * count.
 */
package app.share.adapter;

import android.content.Context;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.telvimex.iih.R;
import com.telvimex.iih.model.response.ShareListModel;

import app.binding.GoldMemberBaseBinding;
import ui.adapter.BaseListAdapter;

public class ShareUserAdapter extends BaseListAdapter{

    public ShareUserAdapter(Context context) {
        super(context);
    }

    @Override
    public void bindItem(RecyclerView.ViewHolder holder, int position, ViewDataBinding binding, Object object) {
        // Both casts assume the layout produces a GoldMemberBaseBinding and the list holds
        // TopListBean entries; anything else throws ClassCastException.
        final GoldMemberBaseBinding bb = (GoldMemberBaseBinding) binding;
        final ShareListModel.TopListBean bean = (ShareListModel.TopListBean) object;
        bindTopUser(position,bb, bean);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_share_user;
    }

    public void bindTopUser(int position, GoldMemberBaseBinding binding, ShareListModel.TopListBean bean) {
        // Every branch sets the visibility of both goldIcon and rangeText because RecyclerView
        // reuses holders, so a row may still carry the previous row's state. Positions 0 to 2 get
        // a medal image, while position 5 shows the text 6.
        if (position == 0) {
            binding.goldIcon.setVisibility(View.VISIBLE);
            binding.goldIcon.setImageResource(R.drawable.gold);
            binding.rangeText.setVisibility(View.GONE);
        } else if (position == 1) {
            binding.goldIcon.setVisibility(View.VISIBLE);
            binding.goldIcon.setImageResource(R.drawable.gold_two);
            binding.rangeText.setVisibility(View.GONE);
        } else if (position == 2) {
            binding.goldIcon.setVisibility(View.VISIBLE);
            binding.goldIcon.setImageResource(R.drawable.gold_three);
            binding.rangeText.setVisibility(View.GONE);
        } else {
            binding.rangeText.setVisibility(View.VISIBLE);
            binding.goldIcon.setVisibility(View.GONE);
            binding.rangeText.setText(String.valueOf(position + 1));
        }
        binding.userNameText.setText(bean.getFirstName());
        binding.memberCountText.setText(bean.getTopCount()+"人");
    }

}
