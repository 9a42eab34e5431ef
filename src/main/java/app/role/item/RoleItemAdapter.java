/*
 * Lists selectable roles. The row at selectedPosition shows a check icon and, if that role has
 * skills, a horizontal list of skill chips. One RoleSkillAdapter is created lazily, shared across
 * binds and refilled with the selected role's skill objects. Tapping a chip flips that skill's
 * select flag on the role model itself, so the choice stays with the model across rebinds. Callers
 * change the selection by setting selectedPosition and rebinding.
 */
package app.role.item;

import android.content.Context;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telvimex.iih.R;
import com.telvimex.iih.model.other.RoleItemModel;

import app.api.AppUtils;
import app.binding.RoleSkillBaseBinding;
import ui.adapter.BaseListAdapter;

import java.util.ArrayList;

public class RoleItemAdapter  extends BaseListAdapter {
    public RoleSkillAdapter skillAdapter;
    /**
     * -1 matches no position, so no row starts selected.
     */
    public int selectedPosition = -1;

    public RoleItemAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_role_type;
    }

    @Override
    public void bindItem(RecyclerView.ViewHolder holder, int position, ViewDataBinding binding, Object item) {
        RoleSkillBaseBinding roleSkillBaseBinding= (RoleSkillBaseBinding)binding;
        RoleItemModel roleItemModel= (RoleItemModel) item;
        bindRole(position, roleSkillBaseBinding, roleItemModel);
    }

    public void  bindRole(final int position, RoleSkillBaseBinding binding, RoleItemModel item){
        final boolean isSelected=position==selectedPosition;
        binding.selectIcon.setVisibility(isSelected?View.VISIBLE:View.GONE);
        binding.descText.setText(item.getDesc());
        binding.nameText.setText(item.getRoleName());
        binding.icon.setImageResource(item.getIcon());
        // The skill list is hidden when the role has no skills or is not the selected row.
        if(AppUtils.isNullOrEmpty(item.getSkillTypeList())||!isSelected){
            binding.skillList.setVisibility(View.GONE);
        }else {
            binding.skillList.setVisibility(View.VISIBLE);
            if(null==skillAdapter){
                skillAdapter=new RoleSkillAdapter(context);
                skillAdapter.items = new ArrayList<>();
            }
            // Clicking a skill toggles its selection
            skillAdapter.setOnItemClickListener((view, position2) -> {
                item.getSkillTypeList().get(position2).setSelect(!item.getSkillTypeList().get(position2).isSelect());
                skillAdapter.notifyDataSetChanged();
            });
            // The adapter's own list is cleared and refilled rather than replaced, which drops the
            // skills of any role shown before.
            skillAdapter.items.clear();
            skillAdapter.items.addAll(item.getSkillTypeList());
            binding.skillList.setLayoutManager(new LinearLayoutManager(context,RecyclerView.HORIZONTAL,false));
            binding.skillList.setAdapter(skillAdapter);
        }

    }

}
