/*
 * Base binding holding the single TextView of a one-text layout; the constructor just stores the
 * reference a subclass resolves and passes in.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class NameTextBaseBinding extends ViewDataBinding {
  @NonNull
  public final TextView nameText;

  public NameTextBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView nameText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nameText = nameText;
  }
}
