/*
 * Holds a button and the binding of an included layout, and registers that included binding as
 * contained by this one.
 */
package app.binding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;

public abstract class NextButtonBaseBinding extends ViewDataBinding {

  public final Button btnNext;

  public final RecyclerPageBinding titleInclude;

  /**
   * A null titleInclude is accepted; it is stored but not registered as a contained binding.
   */
  public NextButtonBaseBinding(Object bindingComponent, View root, int localFieldCount,
    Button btnNext, RecyclerPageBinding titleInclude) {
    super(bindingComponent, root, localFieldCount);
    this.btnNext = btnNext;
    this.titleInclude = titleInclude;
    // the included layout's binding is contained by this one
    if (titleInclude != null) {
      setContainedBinding(titleInclude);
    }
  }
}
