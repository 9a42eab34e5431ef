/*
 * Abstract data binding base for a toolbar with back controls, a title, and right-side text, image
 * and click area, each set once by a subclass constructor.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ToolbarBaseBinding extends ViewDataBinding {
  
  public final ImageView leftBackIcon;
  
  public final RelativeLayout rightClickLayout;
  
  public final ImageView rightTitleImage;
  
  public final LinearLayout toolbarBackLayout;
  
  public final TextView rightTitleText;
  
  public final TextView titleText;
  
  /**
   * Parameter order: back icon, right click area, right image, back layout, right text, title
   * text; a subclass must pass its slots in this order.
   */
  public ToolbarBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView leftBackIcon, RelativeLayout rightClickLayout, ImageView rightTitleImage,
      LinearLayout toolbarBackLayout, TextView rightTitleText, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.leftBackIcon = leftBackIcon;
    this.rightClickLayout = rightClickLayout;
    this.rightTitleImage = rightTitleImage;
    this.toolbarBackLayout = toolbarBackLayout;
    this.rightTitleText = rightTitleText;
    this.titleText = titleText;
  }
}
