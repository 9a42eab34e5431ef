/*
 * Wires the device list layout. viewIds assigns slots 1 to 6 to the layout's views, and
 * mapBindings collects them into a 7-slot array with the root at slot 0. The private constructor
 * then hands them to DeviceListBaseBinding and tags the root. dirtyFlags is the only state:
 * invalidateAll sets it and requests a rebind, executeBindings clears it, and hasPendingBindings
 * reports whether it is non-zero.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.telvimex.iih.R;

public class DeviceListBinding extends DeviceListBaseBinding {
  public static final SparseIntArray viewIds;

  static {
    viewIds = new SparseIntArray();
    viewIds.put(R.id.viewWraper, 1);
    viewIds.put(R.id.item_hospital, 2);
    viewIds.put(R.id.item_hospital_name, 3);
    viewIds.put(R.id.item_get_all_device, 4);
    viewIds.put(R.id.item_order_recycler, 5);
    viewIds.put(R.id.item_order_info, 6);
  }

  public final LinearLayoutCompat rootLayout;

  public long dirtyFlags = -1L;

  /**
   * Asks for seven slots, because the largest index in viewIds is 6 and slot 0 holds the root.
   */
  public DeviceListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7,
      null, viewIds));
  }

  // bindings holds the views found in the layout, indexed as in viewIds; index 0 is the root
  private DeviceListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (Button) bindings[4], (LinearLayout) bindings[2],
      (TextView) bindings[3], (RecyclerView) bindings[6], (RecyclerView) bindings[5],
      (LinearLayout) bindings[1]);
    // The root must be a LinearLayoutCompat; if the inflated layout uses another root type, this
    // cast throws ClassCastException.
    rootLayout = (LinearLayoutCompat) bindings[0];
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
