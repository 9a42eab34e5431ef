package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import com.telvimex.iih.ui.widget.FitTitleBar;

/**
 * Views of a screen with a title bar over a FrameLayout that holds its fragment.
 */
public abstract class FrameTitleBarBinding extends ViewDataBinding {

  public final FitTitleBar titleBar;

  public final FrameLayout fragmentContainer;

  public FrameTitleBarBinding(Object bindingComponent, View root, int localFieldCount,
      FitTitleBar titleBar,
      FrameLayout fragmentContainer) {
    super(bindingComponent, root, localFieldCount);
    this.titleBar = titleBar;
    this.fragmentContainer = fragmentContainer;
  }
}
