/*
 * Connects the wallet layout to ActivityWalletBinding by finding twenty views plus the root.
 * viewIds gives each id a slot from 1 to 20, and mapBindings returns a 21-slot array with the root
 * at slot 0. The private constructor then casts the slots in the superclass's parameter order. The
 * root LinearLayout is kept here, and dirtyFlags tracks pending work, which executeBindings only
 * clears.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

import com.telvimex.iih.R;
import com.telvimex.iih.ui.widget.FitTitleBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class WalletBinding extends ActivityWalletBinding {
  public static final SparseIntArray viewIds;

  static {
    viewIds = new SparseIntArray();
    viewIds.put(R.id.titleBar, 1);
    viewIds.put(R.id.mRefreshLayout, 2);
    viewIds.put(R.id.viewContentCard, 3);
    viewIds.put(R.id.vTitleLine, 4);
    viewIds.put(R.id.tvTab1, 5);
    viewIds.put(R.id.account_balance, 6);
    viewIds.put(R.id.vBg, 7);
    viewIds.put(R.id.tv1, 8);
    viewIds.put(R.id.tvMoneyNormal, 9);
    viewIds.put(R.id.btnGetMoney, 10);
    viewIds.put(R.id.tv2, 11);
    viewIds.put(R.id.tvDeviceMoney, 12);
    viewIds.put(R.id.viewBtns, 13);
    viewIds.put(R.id.btnDeviceMoney, 14);
    viewIds.put(R.id.center_line, 15);
    viewIds.put(R.id.viewGroup, 16);
    viewIds.put(R.id.line2, 17);
    viewIds.put(R.id.tvTab2, 18);
    // This id comes from the butterknife library's R class rather than the app's, so slot 19 is
    // filled only if a view in the inflated layout carries that id.
    viewIds.put(butterknife.R.id.line3, 19);
    viewIds.put(R.id.tvTab3, 20);
  }

  public final LinearLayout rootLayout;

  public long dirtyFlags = -1L;

  public WalletBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    // Asks for 21 slots, because the highest index in viewIds is 20.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 21,
      null, viewIds));
  }

  // bindings holds the views found in the layout, indexed as in viewIds; index 0 is the root
  private WalletBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the superclass signature, not id order. For example, the FitTitleBar from
    // slot 1 is the eighth argument, and the Group from slot 16 is the last.
    super(bindingComponent, root, 0, (TextView) bindings[6], (TextView) bindings[14],
      (TextView) bindings[10], (View) bindings[15], (View) bindings[17], (View) bindings[19],
      (SmartRefreshLayout) bindings[2], (FitTitleBar) bindings[1], (TextView) bindings[8],
      (TextView) bindings[11], (TextView) bindings[12], (TextView) bindings[9],
      (TextView) bindings[5], (TextView) bindings[18], (TextView) bindings[20],
      (View) bindings[7], (View) bindings[4], (LinearLayoutCompat) bindings[13],
      (CardView) bindings[3], (Group) bindings[16]);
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
