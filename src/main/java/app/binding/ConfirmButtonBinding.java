/*
 * Binds a layout whose root is a compat linear layout holding one button. The public constructor
 * maps the view tree into a two-slot array, and the private one casts the slots and passes the
 * button up. The dirty-flag methods track whether a rebind is still pending; with no variables to
 * apply, a rebind only clears the flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.telvimex.iih.R;

public class ConfirmButtonBinding extends ButtonBaseBinding  {

  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // The button with id btn_confirm lands in slot 1; slot 0 is the root.
    sViewsWithIds.put(R.id.btn_confirm, 1);
  }
  // views
  public final LinearLayoutCompat rootLayout;

  public ConfirmButtonBinding(androidx.databinding.DataBindingComponent bindingComponent,
                              View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
  }

  private ConfirmButtonBinding(androidx.databinding.DataBindingComponent bindingComponent,
                               View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (Button) bindings[1]
    );
    this.rootLayout = (LinearLayoutCompat) bindings[0];
    this.rootLayout.setTag(null);
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Overwrites the all-ones initial value, which Java assigns right after the superclass
      // constructor returns; any nonzero value marks a pending rebind until executeBindings runs.
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
}
