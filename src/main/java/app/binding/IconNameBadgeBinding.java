/*
 * Holds one home grid cell's icon, name text and badge as final fields set by the constructor; the
 * badge is typed only as View, so any view class fits it.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Views of a home grid cell: icon, name and a badge dot.
 */
public abstract class IconNameBadgeBinding extends ViewDataBinding {

  public final ImageView icon;

  public final TextView nameText;

  public final View badge;

  public IconNameBadgeBinding(Object bindingComponent, View root, int localFieldCount,
      ImageView icon,
      TextView nameText,
      View badge) {
    super(bindingComponent, root, localFieldCount);
    this.icon = icon;
    this.nameText = nameText;
    this.badge = badge;
  }
}
