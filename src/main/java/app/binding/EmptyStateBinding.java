/*
 * Holds the empty-list row's icon and message as final fields, set once by the constructor. A
 * subclass finds the views in the inflated layout and passes them in.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Views of the empty-list row: an icon above a message.
 */
public abstract class EmptyStateBinding extends ViewDataBinding {

  public final ImageView icon;

  public final TextView message;

  public EmptyStateBinding(Object bindingComponent, View root, int localFieldCount,
      ImageView icon,
      TextView message) {
    super(bindingComponent, root, localFieldCount);
    this.icon = icon;
    this.message = message;
  }
}
