/*
 * Holds a video order row's two buttons, four order texts and row layout as final fields, set once
 * by the constructor. A subclass locates the views and passes them in. Several parameters share a
 * type, so a swapped argument compiles but binds the wrong view.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Views of a video order row: two action buttons, the order texts and the row layout.
 */
public abstract class OrderItemBaseBinding extends ViewDataBinding {

  public final Button leftButton;

  public final Button rightButton;

  public final TextView ageText;

  public final TextView nameText;

  public final TextView timeText;

  public final TextView titleText;

  public final LinearLayout itemLayout;

  public OrderItemBaseBinding(Object bindingComponent, View root, int localFieldCount,
      Button leftButton,
      Button rightButton,
      TextView ageText,
      TextView nameText,
      TextView timeText,
      TextView titleText,
      LinearLayout itemLayout) {
    super(bindingComponent, root, localFieldCount);
    this.leftButton = leftButton;
    this.rightButton = rightButton;
    this.ageText = ageText;
    this.nameText = nameText;
    this.timeText = timeText;
    this.titleText = titleText;
    this.itemLayout = itemLayout;
  }
}
