/*
 * Abstract data binding base for a settings screen with two switch buttons, a title bar and a text
 * view, all set once by a subclass constructor.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.telvimex.iih.view.SwitchButton;
import com.telvimex.iih.view.TitleBar;

public abstract class SwitchSettingsBaseBinding extends ViewDataBinding {
  
  public final SwitchButton authSwitch;
  
  public final SwitchButton orderSwitch;
  
  public final TitleBar titleBar;
  
  public final TextView closeNotifyText;
  
  /**
   * Takes the auth switch first, then the order switch, title bar and close-notify text.
   */
  public SwitchSettingsBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SwitchButton authSwitch, SwitchButton orderSwitch, TitleBar titleBar,
      TextView closeNotifyText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.authSwitch = authSwitch;
    this.orderSwitch = orderSwitch;
    this.titleBar = titleBar;
    this.closeNotifyText = closeNotifyText;
  }
}
