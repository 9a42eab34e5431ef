/*
 * Abstract data binding base that holds four views of a member row, an icon and three text views,
 * set once by a subclass constructor.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class GoldMemberBaseBinding extends ViewDataBinding {
  
  public final ImageView goldIcon;
  
  public final TextView memberCountText;
  
  public final TextView rangeText;
  
  public final TextView userNameText;
  
  /**
   * Views arrive in the order icon, member count, range, user name, which differs from the
   * subclass's slot numbering.
   */
  public GoldMemberBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView goldIcon, TextView memberCountText, TextView rangeText, TextView userNameText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.goldIcon = goldIcon;
    this.memberCountText = memberCountText;
    this.rangeText = rangeText;
    this.userNameText = userNameText;
  }
}
