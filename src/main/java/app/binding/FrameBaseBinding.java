/*
 * Holds the single FrameLayout of a one-view layout; the subclass constructor sets it once.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

public abstract class FrameBaseBinding extends ViewDataBinding {

  public final FrameLayout frame;

  public FrameBaseBinding(Object bindingComponent, View root, int localFieldCount,
    FrameLayout frame) {
    super(bindingComponent, root, localFieldCount);
    this.frame = frame;
  }
}
