/*
 * Binds a member row layout. The public constructor maps its views into a five-slot array through
 * the id table, and the private constructor casts each slot to its view type and passes it up. The
 * flag methods report and clear pending rebinds; executeBindings has no views to update, so it
 * only clears the flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telvimex.iih.R;

public class GoldMemberItemBinding extends GoldMemberBaseBinding  {

  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ivGold, 1);
    sViewsWithIds.put(R.id.tvRange, 2);
    sViewsWithIds.put(R.id.tvUserName, 3);
    sViewsWithIds.put(R.id.tvMemberCount, 4);
  }
  // views
  public final LinearLayout rootLayout;

  public GoldMemberItemBinding(androidx.databinding.DataBindingComponent bindingComponent,
                               View root) {
    // Five slots: slot 0 for the root plus one per id in the table.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
  }

  private GoldMemberItemBinding(androidx.databinding.DataBindingComponent bindingComponent,
                                View root, Object[] bindings) {
    // Slots go up in parameter order, not slot order: icon 1, member count 4, range 2, user name
    // 3.
    super(bindingComponent, root, 0
        , (ImageView) bindings[1]
        , (TextView) bindings[4]
        , (TextView) bindings[2]
        , (TextView) bindings[3]
    );
    this.rootLayout = (LinearLayout) bindings[0];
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
