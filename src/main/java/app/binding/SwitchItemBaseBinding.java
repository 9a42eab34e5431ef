/*
 * Base binding for a card item with a title text and a switch. It also owns the root layout field,
 * so a subclass reads rootLayout from here instead of declaring its own. The constructor only
 * stores the references.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.telvimex.iih.ui.widget.QuickSwitch;

public abstract class SwitchItemBaseBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final LinearLayoutCompat rootLayout;

  @NonNull
  public final QuickSwitch switchView;

  public SwitchItemBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, CardView cardView, LinearLayoutCompat rootLayout,
      QuickSwitch switchView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.cardView = cardView;
    this.rootLayout = rootLayout;
    this.switchView = switchView;
  }
}
