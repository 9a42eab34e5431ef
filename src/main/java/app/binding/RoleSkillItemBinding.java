/*
 * Binds a role row layout. The public constructor maps six slots by id, and the private
 * constructor casts them to their view types, passes them up and marks the binding dirty. The flag
 * methods report and clear pending rebinds, and executeBindings has no view updates to make.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.telvimex.iih.R;

public class RoleSkillItemBinding extends RoleSkillBaseBinding  {

  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ivRoleIcon, 1);
    sViewsWithIds.put(R.id.ivSelect, 2);
    sViewsWithIds.put(R.id.tvName, 3);
    sViewsWithIds.put(R.id.tvDesc, 4);
    sViewsWithIds.put(R.id.rvSkill, 5);
  }
  // views
  public final LinearLayoutCompat rootLayout;

  public RoleSkillItemBinding(androidx.databinding.DataBindingComponent bindingComponent,
                              View root) {
    // Six slots: root at 0 plus five ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
  }

  private RoleSkillItemBinding(androidx.databinding.DataBindingComponent bindingComponent,
                               View root, Object[] bindings) {
    // Order: role icon slot 1, select icon 2, skill list 5, description 4, name 3.
    super(bindingComponent, root, 0
        , (ImageView) bindings[1]
        , (ImageView) bindings[2]
        , (RecyclerView) bindings[5]
        , (TextView) bindings[4]
        , (TextView) bindings[3]
    );
    this.rootLayout = (LinearLayoutCompat) bindings[0];
    this.rootLayout.setTag(null);
    // Stores this binding on the root under the library's binding key so it can be looked up from
    // the view later.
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
