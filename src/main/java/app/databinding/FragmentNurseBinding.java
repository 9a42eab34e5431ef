/*
 * Gives code direct references to the nurse home's views, so each one can be reached without
 * looking it up by id. Every field is final and is set once in the constructor, in the same order
 * as the constructor's parameters, after the base class has taken the binding component, root view
 * and local field count. The class is abstract, so a concrete subclass supplies the actual view
 * instances through this constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Views of the nurse home: the drawer with the nurse card, auth state and menu entries, and the
 * order list with its mode and on-duty controls.
 */
public abstract class FragmentNurseBinding extends ViewDataBinding {

  public final DrawerLayout drawerLayout;

  public final ImageView ivAvatar;

  public final TextView tvName;

  public final TextView tvRole;

  public final ImageView ivAuthStatus;

  public final TextView tvAuthStatus;

  public final TextView authButton;

  public final TextView progressButton;

  public final TextView reAuthButton;

  public final TextView codeButton;

  public final TextView setPasswordButton;

  public final TextView teamQrCodeButton;

  public final TextView myOrderButton;

  public final TextView shareButton;

  /**
   * The refresh container comes paired with the list: refreshing is driven through refreshLayout,
   * while the order rows are shown in recyclerView.
   */
  public final SmartRefreshLayout refreshLayout;

  public final RecyclerView recyclerView;

  /**
   * modeSwitch, statusButton and workingView are typed as plain View, so without a cast callers
   * can use only View methods on them, such as click listeners and visibility.
   */
  public final View modeSwitch;

  public final ImageView ivMode;

  public final TextView tvMode;

  public final View statusButton;

  public final View workingView;

  public FragmentNurseBinding(Object bindingComponent, View root, int localFieldCount,
      DrawerLayout drawerLayout,
      ImageView ivAvatar,
      TextView tvName,
      TextView tvRole,
      ImageView ivAuthStatus,
      TextView tvAuthStatus,
      TextView authButton,
      TextView progressButton,
      TextView reAuthButton,
      TextView codeButton,
      TextView setPasswordButton,
      TextView teamQrCodeButton,
      TextView myOrderButton,
      TextView shareButton,
      SmartRefreshLayout refreshLayout,
      RecyclerView recyclerView,
      View modeSwitch,
      ImageView ivMode,
      TextView tvMode,
      View statusButton,
      View workingView) {
    // Java requires the base constructor to run first. It keeps the root view and the number of
    // observed local fields that the binding tracks.
    super(bindingComponent, root, localFieldCount);
    this.drawerLayout = drawerLayout;
    this.ivAvatar = ivAvatar;
    this.tvName = tvName;
    this.tvRole = tvRole;
    this.ivAuthStatus = ivAuthStatus;
    this.tvAuthStatus = tvAuthStatus;
    this.authButton = authButton;
    this.progressButton = progressButton;
    this.reAuthButton = reAuthButton;
    this.codeButton = codeButton;
    this.setPasswordButton = setPasswordButton;
    this.teamQrCodeButton = teamQrCodeButton;
    this.myOrderButton = myOrderButton;
    this.shareButton = shareButton;
    this.refreshLayout = refreshLayout;
    this.recyclerView = recyclerView;
    this.modeSwitch = modeSwitch;
    this.ivMode = ivMode;
    this.tvMode = tvMode;
    this.statusButton = statusButton;
    this.workingView = workingView;
  }
}
