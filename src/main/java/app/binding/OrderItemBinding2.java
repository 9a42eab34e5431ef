/*
 * Binds an order list item with a wrapper layout, four text views and two buttons. The public
 * constructor maps eight slots by id, and the private constructor casts them, passes them up and
 * marks the binding dirty. The flag methods only report and clear pending rebinds.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.telvimex.iih.R;

public class OrderItemBinding2 extends OrderItemBaseBinding  {

  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.viewWraper, 1);
    sViewsWithIds.put(R.id.itemVideoOrderTitle, 2);
    sViewsWithIds.put(R.id.item_video_order_time, 3);
    sViewsWithIds.put(R.id.item_video_order_person, 4);
    sViewsWithIds.put(R.id.item_video_order_age, 5);
    sViewsWithIds.put(R.id.item_button_two, 6);
    sViewsWithIds.put(R.id.item_button_one, 7);
  }
  // views
  public final LinearLayoutCompat rootLayout;

  public OrderItemBinding2(androidx.databinding.DataBindingComponent bindingComponent,
                           View root) {
    // Eight slots: slot 0 holds the root, and slots 1 to 7 hold the ids in the table.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
  }

  private OrderItemBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root,
                            Object[] bindings) {
    // Arguments run from the highest slot down: button one at 7, button two at 6, then the age,
    // person, time and title texts at 5 to 2, and the wrapper at 1.
    super(bindingComponent, root, 0
        , (Button) bindings[7]
        , (Button) bindings[6]
        , (TextView) bindings[5]
        , (TextView) bindings[4]
        , (TextView) bindings[3]
        , (TextView) bindings[2]
        , (LinearLayout) bindings[1]
    );
    this.rootLayout = (LinearLayoutCompat) bindings[0];
    this.rootLayout.setTag(null);
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
