/*
 * Binds the home header. The public constructor maps ten slots through the id table; the private
 * constructor casts them, wraps the stub at slot 8 in a proxy, links it back and marks the binding
 * dirty. executeBindings clears the flag and, once the stub has been inflated with a binding, runs
 * that child binding too, so one rebind covers both layouts.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.telvimex.iih.R;
import com.telvimex.uikit.widget.CircleImageView;

public class HomeHeaderBinding2 extends HomeHeaderBaseBinding  {

  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ivAvatar, 1);
    sViewsWithIds.put(R.id.tvWelcome, 2);
    sViewsWithIds.put(R.id.ivScan, 3);
    sViewsWithIds.put(R.id.ivClock, 4);
    sViewsWithIds.put(R.id.icon1, 5);
    sViewsWithIds.put(R.id.tvLabelName, 6);
    sViewsWithIds.put(R.id.viewCards, 7);
    sViewsWithIds.put(R.id.stubDoctor, 8);
    sViewsWithIds.put(R.id.viewRound, 9);
  }
  // views
  public final ConstraintLayout rootLayout;

  public HomeHeaderBinding2(androidx.databinding.DataBindingComponent bindingComponent,
                            View root) {
    // Ten slots: slot 0 for the root and nine ids from the table.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
  }

  private HomeHeaderBinding2(androidx.databinding.DataBindingComponent bindingComponent,
                             View root, Object[] bindings) {
    // Views go up in parameter order: icon1 slot 5, avatar 1, clock 4, scan 3, then the stub at 8,
    // wrapped in a new proxy because the base field holds a proxy rather than the stub, then label
    // 6, welcome 2, cards 7, round 9.
    super(bindingComponent, root, 0
        , (ImageView) bindings[5]
        , (CircleImageView) bindings[1]
        , (ImageView) bindings[4]
        , (ImageView) bindings[3]
        , new androidx.databinding.ViewStubProxy((ViewStub) bindings[8])
        , (TextView) bindings[6]
        , (TextView) bindings[2]
        , (FrameLayout) bindings[7]
        , (View) bindings[9]
    );
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    // the stub proxy keeps a link back to this binding
    this.stubProxy.setContainingBinding(this);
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
    // also bind the layout inflated from the stub, if there is one
    ViewDataBinding stubBinding = stubProxy.getBinding();
    // getBinding stays null before the stub inflates, so the child is skipped until then.
    if (stubBinding != null) {
      executeBindingsOn(stubBinding);
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
}
