/*
 * Binds a notification settings screen with a title bar, a text view and two switches. The public
 * constructor maps five slots by id, and the private constructor casts them, passes them up and
 * marks the binding dirty. The flag methods report and clear pending rebinds without updating any
 * views.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telvimex.iih.R;
import com.telvimex.iih.view.SwitchButton;
import com.telvimex.iih.view.TitleBar;

public class NotifySettingsBinding extends SwitchSettingsBaseBinding  {

  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.titleBar, 1);
    sViewsWithIds.put(R.id.tv_close_notify, 2);
    sViewsWithIds.put(R.id.order_switch, 3);
    sViewsWithIds.put(R.id.auth_switch, 4);
  }
  // views
  public final LinearLayout rootLayout;

  public NotifySettingsBinding(androidx.databinding.DataBindingComponent bindingComponent,
                               View root) {
    // Five slots: the root at 0 and four ids from the table.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
  }

  private NotifySettingsBinding(androidx.databinding.DataBindingComponent bindingComponent,
                                View root, Object[] bindings) {
    // Order follows the base parameters: auth switch slot 4, order switch 3, title bar 1,
    // close-notify text 2.
    super(bindingComponent, root, 0
        , (SwitchButton) bindings[4]
        , (SwitchButton) bindings[3]
        , (TitleBar) bindings[1]
        , (TextView) bindings[2]
    );
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Setting one bit makes hasPendingBindings report true until executeBindings zeroes it.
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
