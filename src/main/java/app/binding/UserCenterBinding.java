/*
 * Resolves the user center layout into its base binding fields. mapBindings fills 31 slots: the
 * DrawerLayout root at 0 and thirty id-mapped views at 1 to 30, with no included layouts. The
 * private constructor passes every slot to the base class, clears the root's tag through
 * drawerLayout, tags the root with this binding and marks it dirty. executeBindings only clears
 * that flag, so this class writes no view property.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.telvimex.iih.R;
import com.telvimex.rtc.widget.StrokeColorText;
import com.telvimex.uikit.widget.CircleImageView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class UserCenterBinding extends UserCenterBaseBinding {
  @Nullable
  public static final SparseIntArray viewIdMap = new SparseIntArray();
  static {
    // Each index must stay below the slot count of 31 passed to mapBindings and match the cast at
    // the same index in the private constructor; for example button_share maps to 30, which the
    // constructor casts to Button and passes as shareButton.
    viewIdMap.put(R.id.mRefreshLayout, 1);
    viewIdMap.put(R.id.mRecyclerView, 2);
    viewIdMap.put(R.id.fragment_inflate, 3);
    viewIdMap.put(R.id.viewChangeMode, 4);
    viewIdMap.put(R.id.ivChangeMode, 5);
    viewIdMap.put(R.id.tvChange, 6);
    viewIdMap.put(R.id.iv_user_image_bluetrans, 7);
    viewIdMap.put(R.id.rl_user_name_bg, 8);
    viewIdMap.put(R.id.ivAvatar, 9);
    viewIdMap.put(R.id.tv_username, 10);
    viewIdMap.put(R.id.tv_user_roletype, 11);
    viewIdMap.put(R.id.ll_auth_bg, 12);
    viewIdMap.put(R.id.icon_auth, 13);
    viewIdMap.put(R.id.tv_auth, 14);
    viewIdMap.put(R.id.button_settings, 15);
    viewIdMap.put(R.id.viewNeedDevice, 16);
    viewIdMap.put(R.id.tvGetDevice, 17);
    viewIdMap.put(R.id.viewBar, 18);
    viewIdMap.put(R.id.vTitleLine, 19);
    viewIdMap.put(R.id.tvTab1, 20);
    viewIdMap.put(R.id.viewMore, 21);
    viewIdMap.put(R.id.tvMore, 22);
    viewIdMap.put(R.id.btnTeamCode, 23);
    viewIdMap.put(R.id.openRoomBg, 24);
    viewIdMap.put(R.id.btnOpenRoom, 25);
    viewIdMap.put(R.id.btnMyOrder, 26);
    viewIdMap.put(R.id.btnMyPwd, 27);
    viewIdMap.put(R.id.btnWXNotify, 28);
    viewIdMap.put(R.id.btnMyAuth, 29);
    viewIdMap.put(R.id.button_share, 30);
  }

  public long dirtyFlags = -1L;

  public UserCenterBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 31 is one more than the highest index in the map, leaving slot 0 for the root.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 31, null, viewIdMap));
  }
  private UserCenterBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
      @NonNull
      Object[] bindings) {
    // Arguments follow the base constructor's parameter order, so the slot numbers jump around:
    // 29, 26, 27, 25, 23 and 28 feed the six leading Button parameters.
    super(bindingComponent, root, 0
        , (Button) bindings[29]
        , (Button) bindings[26]
        , (Button) bindings[27]
        , (Button) bindings[25]
        , (Button) bindings[23]
        , (Button) bindings[28]
        , (ImageButton) bindings[15]
        , (Button) bindings[30]
        , (DrawerLayout) bindings[0]
        , (FrameLayout) bindings[3]
        , (ImageView) bindings[13]
        , (CircleImageView) bindings[9]
        , (ImageView) bindings[5]
        , (ImageView) bindings[7]
        , (LinearLayout) bindings[12]
        , (RecyclerView) bindings[2]
        , (SmartRefreshLayout) bindings[1]
        , (LinearLayout) bindings[24]
        , (RelativeLayout) bindings[8]
        , (TextView) bindings[14]
        , (TextView) bindings[6]
        , (TextView) bindings[17]
        , (TextView) bindings[22]
        , (TextView) bindings[20]
        , (StrokeColorText) bindings[11]
        , (TextView) bindings[10]
        , (View) bindings[19]
        , (ConstraintLayout) bindings[18]
        , (RelativeLayout) bindings[4]
        , (LinearLayout) bindings[21]
        , (CardView) bindings[16]
        );
    // The root is reached through drawerLayout because the base class already holds slot 0 there;
    // this class declares no root field of its own.
    this.drawerLayout.setTag(null);
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 1;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }
  @Override
  public void executeBindings() {
    synchronized(this) {
      this.dirtyFlags = 0;
    }
  }
}
