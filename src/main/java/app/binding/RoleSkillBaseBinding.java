/*
 * Abstract data binding base for a role entry with an icon, a selection icon, name and description
 * texts and a nested skill list, each set once by a subclass constructor.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RoleSkillBaseBinding extends ViewDataBinding {
  
  public final ImageView icon;
  
  public final ImageView selectIcon;
  
  public final RecyclerView skillList;
  
  public final TextView descText;
  
  public final TextView nameText;
  
  /**
   * Takes the description text before the name text.
   */
  public RoleSkillBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, ImageView selectIcon, RecyclerView skillList, TextView descText,
      TextView nameText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.selectIcon = selectIcon;
    this.skillList = skillList;
    this.descText = descText;
    this.nameText = nameText;
  }
}
