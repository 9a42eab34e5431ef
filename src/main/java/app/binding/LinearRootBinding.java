package app.binding;

import android.view.View;

/**
 * Binding of a layout that, like item_example1, binds only its LinearLayout root.
 */
public class LinearRootBinding extends SimpleLayoutBinding {

  public LinearRootBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
