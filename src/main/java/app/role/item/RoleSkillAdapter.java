/*
 * Binds one skill chip: the text is the skill description, and colours depend on its select flag.
 * A selected chip gets the accent background with white text; an unselected chip gets a pale
 * background with dark text. The flag is read on each bind, so toggling it and calling
 * notifyDataSetChanged recolours the chip.
 */
package app.role.item;

import android.content.Context;
import android.graphics.Color;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.telvimex.iih.R;
import com.telvimex.iih.model.response.RoleSkillModel;

import app.binding.NameTextBaseBinding;
import ui.adapter.BaseListAdapter;

public class RoleSkillAdapter extends BaseListAdapter {
    public RoleSkillAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_role_skill;
    }

    @Override
    public void bindItem(RecyclerView.ViewHolder holder, int position, ViewDataBinding binding, Object item) {
       // Items must be SkillTypeListBean objects, or this cast throws an exception.
       bindSkill((NameTextBaseBinding) binding, (RoleSkillModel.SkillTypeListBean) item);
    }

    public void bindSkill(NameTextBaseBinding binding, RoleSkillModel.SkillTypeListBean skillModel){
      binding.nameText.setText(skillModel.getDescription());
      if(skillModel.isSelect()){
          binding.nameText.setBackgroundColor(Color.parseColor("#40C897"));
          binding.nameText.setTextColor(Color.WHITE);
      }else {
          binding.nameText.setBackgroundColor(Color.parseColor("#F6F9F8"));
          binding.nameText.setTextColor(Color.parseColor("#333333"));
      }
    }

}
