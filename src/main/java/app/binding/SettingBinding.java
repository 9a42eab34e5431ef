/*
 * Passes the title bar and the four buttons that mapBindings found into the FourButtonTitleBinding
 * constructor. It keeps the LinearLayout root itself and marks the binding dirty. dirtyFlags is
 * the only state it changes.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.telvimex.iih.R;
import com.telvimex.iih.ui.widget.FitTitleBar;

public class SettingBinding extends FourButtonTitleBinding {
  public static final SparseIntArray viewIds;

  static {
    viewIds = new SparseIntArray();
    viewIds.put(R.id.titleBar, 1);
    viewIds.put(R.id.button_cache, 2);
    viewIds.put(R.id.button_protocol, 3);
    viewIds.put(R.id.button_about, 4);
    viewIds.put(R.id.button_quit, 5);
  }

  public final LinearLayout rootLayout;

  public long dirtyFlags = -1L;

  public SettingBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    // Asks for six slots: the root at 0 and the ids at 1 through 5.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6,
      null, viewIds));
  }

  // bindings holds the views found in the layout, indexed as in viewIds; index 0 is the root
  private SettingBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The button slots go in the order 4, 2, 3, 5 to match the superclass parameter order. The
    // title bar at slot 1 goes last, cast to FitTitleBar.
    super(bindingComponent, root, 0, (Button) bindings[4], (Button) bindings[2],
      (Button) bindings[3], (Button) bindings[5], (FitTitleBar) bindings[1]);
    rootLayout = (LinearLayout) bindings[0];
    rootLayout.setTag(null);
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void executeBindings() {
    synchronized (this) {
      dirtyFlags = 0L;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

}
