/*
 * Builds an order card binding over the view set of HospitalOrderBaseBinding. viewIds gives
 * fourteen layout ids the slots 1 to 14, mapBindings fills a 15-slot array from the view tree with
 * the root at slot 0, and the private constructor casts the slots into the base fields. The only
 * changing state is dirtyFlags: invalidateAll sets it and executeBindings clears it without
 * pushing any values.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.telvimex.iih.R;

public class OrderItemBinding extends HospitalOrderBaseBinding {
  public static final SparseIntArray viewIds;

  static {
    viewIds = new SparseIntArray();
    viewIds.put(R.id.viewWraper, 1);
    viewIds.put(R.id.item_hospital_name, 2);
    viewIds.put(R.id.item_btn_order_transfer, 3);
    viewIds.put(R.id.item_user_name, 4);
    viewIds.put(R.id.item_user_age, 5);
    viewIds.put(R.id.item_order_time, 6);
    viewIds.put(R.id.item_address_title, 7);
    viewIds.put(R.id.item_order_address, 8);
    viewIds.put(R.id.item_order_product_recycler, 9);
    viewIds.put(R.id.item_product_arrow, 10);
    viewIds.put(R.id.item_earning_price_bg, 11);
    viewIds.put(R.id.item_nurse_earning_price, 12);
    viewIds.put(R.id.item_earning_price, 13);
    viewIds.put(R.id.item_btn_take_order, 14);
  }

  public final LinearLayoutCompat rootLayout;

  public long dirtyFlags = -1L;

  public OrderItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15,
      null, viewIds));
  }

  // bindings holds the views found in the layout, indexed as in viewIds; index 0 is the root
  private OrderItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots reach the base fields by argument position, not by name. For example, the Button cast
    // takes slot 3, the ImageButton takes slot 10 and the RecyclerView takes slot 9. Any change to
    // viewIds must be matched by the same change to these casts.
    super(bindingComponent, root, 0, (TextView) bindings[7], (Button) bindings[3],
      (TextView) bindings[14], (TextView) bindings[13], (RelativeLayout) bindings[11],
      (TextView) bindings[2], (TextView) bindings[12], (TextView) bindings[8],
      (RecyclerView) bindings[9], (TextView) bindings[6], (ImageButton) bindings[10],
      (TextView) bindings[5], (TextView) bindings[4], (LinearLayout) bindings[1]);
    // The root LinearLayoutCompat is kept here, since the base class has no field for slot 0.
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
