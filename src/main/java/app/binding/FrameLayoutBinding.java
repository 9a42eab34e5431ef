package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

/**
 * Base for a screen whose layout is one FrameLayout that fragments are placed in.
 */
public abstract class FrameLayoutBinding extends ViewDataBinding {

  public final FrameLayout container;

  public FrameLayoutBinding(Object bindingComponent, View root, int localFieldCount,
    FrameLayout container) {
    super(bindingComponent, root, localFieldCount);
    this.container = container;
  }
}
