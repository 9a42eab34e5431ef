/*
 * Keeps fixed references to five views, including a ConstraintLayout container; a subclass
 * constructor passes them in once.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class TabMoreBaseBinding extends ViewDataBinding {

  public final TextView tvMore;

  public final TextView tvTab1;

  public final View vTitleLine;

  public final ConstraintLayout container;

  public final LinearLayout viewMore;

  /**
   * The subclass passes its root as container, so this field also serves as the root view.
   * vTitleLine is typed as a plain View, so any view type fits there.
   */
  public TabMoreBaseBinding(Object bindingComponent, View root, int localFieldCount,
      TextView tvMore, TextView tvTab1, View vTitleLine, ConstraintLayout container,
      LinearLayout viewMore) {
    super(bindingComponent, root, localFieldCount);
    this.tvMore = tvMore;
    this.tvTab1 = tvTab1;
    this.vTitleLine = vTitleLine;
    this.container = container;
    this.viewMore = viewMore;
  }
}
