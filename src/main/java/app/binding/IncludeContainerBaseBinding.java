/*
 * Holds two included child bindings for a layout and registers each non-null one as contained by
 * this binding, so the data binding runtime drives them as children of this parent rather than as
 * independent roots.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class IncludeContainerBaseBinding extends ViewDataBinding {
  @NonNull
  public final ButtonBaseBinding titleListBinding;

  @NonNull
  public final RecyclerPageBinding buttonBinding;

  public IncludeContainerBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ButtonBaseBinding titleListBinding, RecyclerPageBinding buttonBinding) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleListBinding = titleListBinding;
    // mark this binding as the container of the included one
    if (titleListBinding != null) {
      setContainedBinding(titleListBinding);
    }
    this.buttonBinding = buttonBinding;
    if (buttonBinding != null) {
      setContainedBinding(buttonBinding);
    }
  }
}
