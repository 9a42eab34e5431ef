/*
 * Connects the refresh list layout to RefreshListBaseBinding. viewIds assigns six ids to slots 1
 * to 6, mapBindings gathers them into a 7-slot array whose slot 0 is the root, and the private
 * constructor casts them and passes them on. dirtyFlags alone tracks pending work, and
 * executeBindings has no values to push.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.telvimex.iih.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class RefreshListBinding extends RefreshListBaseBinding {
  public static final SparseIntArray viewIds;

  static {
    viewIds = new SparseIntArray();
    viewIds.put(R.id.mRefreshLayout, 1);
    viewIds.put(R.id.mRecyclerView, 2);
    viewIds.put(R.id.fragment_inflate, 3);
    viewIds.put(R.id.viewChangeMode, 4);
    viewIds.put(R.id.ivChangeMode, 5);
    viewIds.put(R.id.tvChange, 6);
  }

  public final ConstraintLayout rootLayout;

  public long dirtyFlags = -1L;

  public RefreshListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7,
      null, viewIds));
  }

  // bindings holds the views found in the layout, indexed as in viewIds; index 0 is the root
  private RefreshListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Each cast picks a slot by its position in the base signature. backButton gets slot 6
    // (R.id.tvChange) and titleLayout gets slot 4 (R.id.viewChangeMode), so a TextView and a
    // RelativeLayout must sit at those ids, or the cast throws.
    super(bindingComponent, root, 0, (FrameLayout) bindings[3], (ImageView) bindings[5],
      (RecyclerView) bindings[2], (SmartRefreshLayout) bindings[1], (TextView) bindings[6],
      (RelativeLayout) bindings[4]);
    rootLayout = (ConstraintLayout) bindings[0];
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
