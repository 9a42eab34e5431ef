/*
 * Abstract data binding base that stores the layout's confirm button as a final field, filled once
 * by a subclass constructor after view mapping.
 */
package app.binding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;

public abstract class ButtonBaseBinding extends ViewDataBinding {
  
  public final Button confirmButton;
  
  public ButtonBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button confirmButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.confirmButton = confirmButton;
  }
}
