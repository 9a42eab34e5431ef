package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Views of the notice shown when a nurse cannot take orders: message, action button and close button.
 */
public abstract class CantTakeOrderBinding extends ViewDataBinding {

  public final ImageView closeButton;

  public final TextView messageText;

  public final Button actionButton;

  public CantTakeOrderBinding(Object bindingComponent, View root, int localFieldCount,
      ImageView closeButton,
      TextView messageText,
      Button actionButton) {
    super(bindingComponent, root, localFieldCount);
    this.closeButton = closeButton;
    this.messageText = messageText;
    this.actionButton = actionButton;
  }
}
