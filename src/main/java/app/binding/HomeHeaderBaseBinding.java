/*
 * Abstract data binding base for a home header layout, holding image views, text views, a frame
 * layout, a plain view and a proxy for a view stub; a subclass constructor fills every field once.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.telvimex.uikit.widget.CircleImageView;

public abstract class HomeHeaderBaseBinding extends ViewDataBinding {
  
  public final ImageView icon;
  
  public final CircleImageView avatar;
  
  public final ImageView clockIcon;
  
  public final ImageView scanIcon;
  
  public final TextView labelName;
  
  public final FrameLayout cardsLayout;
  
  public final View roundView;
  
  /**
   * Wraps a view stub so the layout it later inflates, and that layout's own binding, can be
   * reached through one final field.
   */
  public final androidx.databinding.ViewStubProxy stubProxy;
  
  public final TextView welcomeText;
  
  /**
   * Parameter order differs from field order: the proxy comes fifth.
   */
  public HomeHeaderBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, CircleImageView avatar, ImageView clockIcon, ImageView scanIcon,
      androidx.databinding.ViewStubProxy stubProxy, TextView labelName, TextView welcomeText, FrameLayout cardsLayout,
      View roundView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.avatar = avatar;
    this.clockIcon = clockIcon;
    this.scanIcon = scanIcon;
    this.stubProxy = stubProxy;
    this.labelName = labelName;
    this.welcomeText = welcomeText;
    this.cardsLayout = cardsLayout;
    this.roundView = roundView;
  }
}
