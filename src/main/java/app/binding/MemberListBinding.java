/*
 * Resolves the member list layout into its base binding fields and keeps the included toolbar in
 * step with this binding. The public constructor walks the inflated tree once through mapBindings,
 * filling 19 slots: the root at 0, the toolbar include at 1 and id-mapped views at 2 to 18. The
 * private constructor hands those slots to the base class, then invalidateAll marks both this
 * binding and the toolbar dirty; hasPendingBindings and executeBindings each handle this binding
 * first and the toolbar second.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.telvimex.iih.R;
import com.telvimex.rtc.widget.StrokeColorText;
import com.telvimex.uikit.widget.CircleImageView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class MemberListBinding extends MemberListBaseBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(19);
  static {
    // The include sits inside the view at slot 0 and its binding lands in slot 1; the table is
    // sized 19 to match the slot count given to mapBindings.
    includes.setIncludes(0, 
      new String[] {"app_tool_bar"},
      new int[] {1},
      new int[] {R.layout.app_tool_bar});
  }

  @Nullable
  public static final SparseIntArray viewIdMap = new SparseIntArray();
  static {
    viewIdMap.put(R.id.mRefreshLayout, 2);
    viewIdMap.put(R.id.iv_top_bg, 3);
    viewIdMap.put(R.id.guideline, 4);
    viewIdMap.put(R.id.tvUserName, 5);
    viewIdMap.put(R.id.viewBar, 6);
    viewIdMap.put(R.id.vTitleLine, 7);
    viewIdMap.put(R.id.tvTab1, 8);
    viewIdMap.put(R.id.tvMemberCount, 9);
    viewIdMap.put(R.id.tvOrderCount, 10);
    viewIdMap.put(R.id.tvNewMemberCount, 11);
    viewIdMap.put(R.id.ivAvatar, 12);
    viewIdMap.put(R.id.vTitleLine2, 13);
    viewIdMap.put(R.id.tvTab2, 14);
    viewIdMap.put(R.id.mRecyclerView, 15);
    viewIdMap.put(R.id.tvNoData, 16);
    viewIdMap.put(R.id.btnShareToNurse, 17);
    viewIdMap.put(R.id.btnNext, 18);
  }
  @NonNull
  public final LinearLayoutCompat rootLayout;

  public long dirtyFlags = -1L;

  public MemberListBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 19, includes, viewIdMap));
  }
  private MemberListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
      @NonNull
      Object[] bindings) {
    // The local field count of 1 pairs with invalidateAll writing 2, the bit just above the single
    // local field bit.
    super(bindingComponent, root, 1
        , (Button) bindings[18]
        , (StrokeColorText) bindings[17]
        , (View) bindings[4]
        , (CircleImageView) bindings[12]
        , (ImageView) bindings[3]
        , (RecyclerView) bindings[15]
        , (SmartRefreshLayout) bindings[2]
        , (ToolbarBaseBinding) bindings[1]
        , (TextView) bindings[9]
        , (TextView) bindings[11]
        , (TextView) bindings[16]
        , (TextView) bindings[10]
        , (TextView) bindings[8]
        , (TextView) bindings[14]
        , (TextView) bindings[5]
        , (View) bindings[7]
        , (View) bindings[13]
        , (ConstraintLayout) bindings[6]
        );
    this.rootLayout = (LinearLayoutCompat) bindings[0];
    this.rootLayout.setTag(null);
    // Storing this binding under the dataBinding tag on the root lets the library find the
    // existing binding for that view later instead of binding it again.
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 2;
    }
    // The toolbar is invalidated too, so a full rebind of this screen also refreshes the included
    // layout.
    toolBarBinding.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    if (toolBarBinding.hasPendingBindings()) {
        return true;
    }
    return false;
  }
  @Override
  public void executeBindings() {
    synchronized(this) {
      this.dirtyFlags = 0;
    }
    executeBindingsOn(toolBarBinding);
  }
}
