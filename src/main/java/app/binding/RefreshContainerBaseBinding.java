/*
 * Base binding holding a FrameLayout container and the binding of an included refreshable list
 * layout; the constructor stores both and, when the include is present, registers it as a child so
 * this parent drives its rebinding.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class RefreshContainerBaseBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final RefreshListBaseBinding2 refreshBinding;

  public RefreshContainerBaseBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout fragmentContainer, RefreshListBaseBinding2 refreshBinding) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentContainer = fragmentContainer;
    this.refreshBinding = refreshBinding;
    // mark this binding as the container of the included one
    if (refreshBinding != null) {
      setContainedBinding(refreshBinding);
    }
  }
}
