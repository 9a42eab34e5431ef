/*
 * Builds the call screen binding from an inflated root view. A static table gives each layout view
 * id a slot, mapBindings fills a 15-slot array from the view tree, and the private constructor
 * casts each slot into a base class field. The constructor then tags the root with this binding
 * and marks it dirty. executeBindings pushes no values; it only clears the dirty flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.telvimex.iih.R;
import com.telvimex.rtc.widget.StrokeColorText;

public class CallScreenBinding extends CallScreenBaseBinding {
  /**
   * Maps a view id to its slot in the bindings array. Slots run from 1 to 14 and slot 0 is the
   * root, which is why mapBindings is asked for 15 slots.
   */
  public static final SparseIntArray viewIds;

  static {
    viewIds = new SparseIntArray();
    viewIds.put(R.id.bgFram, 1);
    viewIds.put(R.id.ivAvatar, 2);
    viewIds.put(R.id.tvName, 3);
    viewIds.put(R.id.tvState, 4);
    viewIds.put(R.id.viewBigScreen, 5);
    viewIds.put(R.id.viewBigScreenFram, 6);
    viewIds.put(R.id.viewSmallScreen, 7);
    viewIds.put(R.id.vSound, 8);
    viewIds.put(R.id.vShare, 9);
    viewIds.put(R.id.vExit, 10);
    viewIds.put(R.id.vChangeCam, 11);
    viewIds.put(R.id.vLineOn, 12);
    viewIds.put(R.id.tvTimeHint, 13);
    viewIds.put(R.id.tvCountTime, 14);
  }

  public final ConstraintLayout rootLayout;

  /**
   * Holds the pending-work bits, which -1 sets all at once. The constructor's invalidateAll then
   * narrows this to 0x1, and executeBindings brings it to 0.
   */
  public long dirtyFlags = -1L;

  public CallScreenBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15,
      null, viewIds));
  }

  // bindings holds the views found in the layout, indexed as in viewIds; index 0 is the root
  private CallScreenBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // bgFrame takes slot 1, which viewIds fills from R.id.bgFram. The other arguments follow the
    // base constructor's order rather than slot order, so tvCountTime is slot 14 and
    // viewSmallScreen is slot 7.
    super(bindingComponent, root, 0, (View) bindings[1], (ImageView) bindings[2],
      (TextView) bindings[14], (TextView) bindings[3], (TextView) bindings[4],
      (TextView) bindings[13], (StrokeColorText) bindings[11], (StrokeColorText) bindings[10],
      (StrokeColorText) bindings[12], (TextView) bindings[9], (TextView) bindings[8],
      (FrameLayout) bindings[5], (TextView) bindings[6], (FrameLayout) bindings[7]);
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
