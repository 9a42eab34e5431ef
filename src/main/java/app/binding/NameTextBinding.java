/*
 * Binds a layout made of a LinearLayout root and one id-mapped TextView. mapBindings fills two
 * slots, the root at 0 and the text view at 1; the text view goes to the base class, and
 * construction ends by marking the binding dirty, after which executeBindings only clears that
 * flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvimex.iih.R;

public class NameTextBinding extends NameTextBaseBinding {
  @Nullable
  public static final SparseIntArray viewIdMap = new SparseIntArray();
  static {
    // Index 1 must match the bindings[1] cast in the private constructor and stay below the slot
    // count of 2 passed to mapBindings.
    viewIdMap.put(R.id.tvName, 1);
  }
  @NonNull
  public final LinearLayout rootLayout;

  public long dirtyFlags = -1L;

  public NameTextBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, viewIdMap));
  }
  private NameTextBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
      @NonNull
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (TextView) bindings[1]
        );
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // No local fields, so bit 0 alone marks pending work until executeBindings() clears it.
        dirtyFlags = 1;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }
  @Override
  public void executeBindings() {
    synchronized(this) {
      this.dirtyFlags = 0;
    }
  }
}
