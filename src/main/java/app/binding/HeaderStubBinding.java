/*
 * Holds the nurse header's three tab views and three count texts as final fields, set once by the
 * constructor; ThreeCardBinding finds them by id and passes them in. The tabs are typed View, so
 * they fit any view class in the layout.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Views of the nurse header cards: three tabs with the pending, in-service and done counts.
 */
public abstract class HeaderStubBinding extends ViewDataBinding {

  public final View tabOne;

  public final View tabTwo;

  public final View tabThree;

  public final TextView pendingCountText;

  public final TextView processingCountText;

  public final TextView doneCountText;

  public HeaderStubBinding(Object bindingComponent, View root, int localFieldCount,
      View tabOne,
      View tabTwo,
      View tabThree,
      TextView pendingCountText,
      TextView processingCountText,
      TextView doneCountText) {
    super(bindingComponent, root, localFieldCount);
    this.tabOne = tabOne;
    this.tabTwo = tabTwo;
    this.tabThree = tabThree;
    this.pendingCountText = pendingCountText;
    this.processingCountText = processingCountText;
    this.doneCountText = doneCountText;
  }
}
