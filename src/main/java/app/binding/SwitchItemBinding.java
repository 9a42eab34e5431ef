/*
 * Resolves a switch item layout whose root and three id-mapped views all go straight into the base
 * class. mapBindings fills four slots: root at 0, card at 1, title at 2 and switch at 3. The base
 * stores the root as rootLayout, so this class clears its tag through the inherited field.
 * Construction ends by marking the binding dirty, and executeBindings only clears that flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;

import com.telvimex.iih.R;
import com.telvimex.iih.ui.widget.QuickSwitch;

public class SwitchItemBinding extends SwitchItemBaseBinding {
  @Nullable
  public static final SparseIntArray viewIdMap = new SparseIntArray();
  static {
    viewIdMap.put(R.id.viewCard, 1);
    viewIdMap.put(R.id.tvTitle, 2);
    viewIdMap.put(R.id.viewSwitch, 3);
  }

  public long dirtyFlags = -1L;

  public SwitchItemBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, viewIdMap));
  }
  private SwitchItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
      @NonNull
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (TextView) bindings[2]
        , (CardView) bindings[1]
        , (LinearLayoutCompat) bindings[0]
        , (QuickSwitch) bindings[3]
        );
    // Clearing the tag left on the root from inflation frees the view's plain tag once mapping is
    // done.
    this.rootLayout.setTag(null);
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
