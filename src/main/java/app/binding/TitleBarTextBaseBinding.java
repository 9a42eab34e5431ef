/*
 * Base binding holding a title TextView and a TitleBar view; the constructor only stores the two
 * references a subclass passes in and registers no child bindings.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.telvimex.iih.view.TitleBar;

public abstract class TitleBarTextBaseBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  @NonNull
  public final TitleBar titleBar;

  public TitleBarTextBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, TitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.titleBar = titleBar;
  }
}
