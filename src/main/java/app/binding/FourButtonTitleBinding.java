/*
 * Holds a title bar and four buttons as final fields, set once by the constructor, so a screen
 * reaches them without id lookups. A subclass locates the views and passes them in, and
 * localFieldCount goes straight to ViewDataBinding.
 */
package app.binding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;

import com.telvimex.iih.ui.widget.FitTitleBar;

/**
 * Views of a screen with a title bar over four buttons.
 */
public abstract class FourButtonTitleBinding extends ViewDataBinding {

  public final Button firstButton;

  public final Button secondButton;

  public final Button thirdButton;

  public final Button fourthButton;

  public final FitTitleBar titleBar;

  public FourButtonTitleBinding(Object bindingComponent, View root, int localFieldCount,
      Button firstButton,
      Button secondButton,
      Button thirdButton,
      Button fourthButton,
      FitTitleBar titleBar) {
    super(bindingComponent, root, localFieldCount);
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.thirdButton = thirdButton;
    this.fourthButton = fourthButton;
    this.titleBar = titleBar;
  }
}
