/*
 * Declares the views of a user center screen rooted in a DrawerLayout: a refreshable list, a
 * FrameLayout container, header views for an avatar, name, role and authorization, a mode-change
 * area, a device card and several action buttons. The constructor only stores the references it
 * receives and registers no child bindings. Every field is final, so the set of views is fixed for
 * the lifetime of the binding.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.telvimex.rtc.widget.StrokeColorText;
import com.telvimex.uikit.widget.CircleImageView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class UserCenterBaseBinding extends ViewDataBinding {
  @NonNull
  public final Button myAuthButton;

  @NonNull
  public final Button myOrderButton;

  @NonNull
  public final Button myPwdButton;

  @NonNull
  public final Button openRoomButton;

  @NonNull
  public final Button teamCodeButton;

  @NonNull
  public final Button wxNotifyButton;

  @NonNull
  public final ImageButton settingsButton;

  @NonNull
  public final Button shareButton;

  /**
   * The layout root; the subclass passes slot 0 here and clears the root's tag through this field.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  /**
   * Receives slot 3, the view the subclass maps from the fragment_inflate id.
   */
  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final ImageView authIcon;

  @NonNull
  public final CircleImageView avatarImage;

  @NonNull
  public final ImageView changeModeImage;

  @NonNull
  public final ImageView userImage;

  @NonNull
  public final LinearLayout authBackground;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final LinearLayout openRoomBackground;

  @NonNull
  public final RelativeLayout userNameBackground;

  @NonNull
  public final TextView authText;

  @NonNull
  public final TextView changeText;

  @NonNull
  public final TextView deviceText;

  @NonNull
  public final TextView moreText;

  @NonNull
  public final TextView tab1Text;

  /**
   * Declared as StrokeColorText rather than TextView, so the subclass must cast the role text slot
   * to that type.
   */
  @NonNull
  public final StrokeColorText userRoleText;

  @NonNull
  public final TextView userNameText;

  @NonNull
  public final View titleLine;

  @NonNull
  public final ConstraintLayout titleBar;

  @NonNull
  public final RelativeLayout changeModeLayout;

  @NonNull
  public final LinearLayout moreLayout;

  @NonNull
  public final CardView needDeviceCard;

  /**
   * Thirty-one view parameters follow the local field count, ordered roughly by type rather than
   * by slot number; a subclass must match each slot to the right position, because same-typed
   * neighbours such as the six leading Button parameters can be swapped without a compile error.
   */
  public UserCenterBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button myAuthButton, Button myOrderButton, Button myPwdButton, Button openRoomButton,
      Button teamCodeButton, Button wxNotifyButton, ImageButton settingsButton,
      Button shareButton, DrawerLayout drawerLayout, FrameLayout fragmentContainer,
      ImageView authIcon, CircleImageView avatarImage, ImageView changeModeImage,
      ImageView userImage, LinearLayout authBackground, RecyclerView recyclerView,
      SmartRefreshLayout refreshLayout, LinearLayout openRoomBackground,
      RelativeLayout userNameBackground, TextView authText, TextView changeText,
      TextView deviceText, TextView moreText, TextView tab1Text, StrokeColorText userRoleText,
      TextView userNameText, View titleLine, ConstraintLayout titleBar,
      RelativeLayout changeModeLayout, LinearLayout moreLayout, CardView needDeviceCard) {
    // The superclass constructor runs before any field here is assigned, so anything it triggers
    // would see these fields as null.
    super(_bindingComponent, _root, _localFieldCount);
    this.myAuthButton = myAuthButton;
    this.myOrderButton = myOrderButton;
    this.myPwdButton = myPwdButton;
    this.openRoomButton = openRoomButton;
    this.teamCodeButton = teamCodeButton;
    this.wxNotifyButton = wxNotifyButton;
    this.settingsButton = settingsButton;
    this.shareButton = shareButton;
    this.drawerLayout = drawerLayout;
    this.fragmentContainer = fragmentContainer;
    this.authIcon = authIcon;
    this.avatarImage = avatarImage;
    this.changeModeImage = changeModeImage;
    this.userImage = userImage;
    this.authBackground = authBackground;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.openRoomBackground = openRoomBackground;
    this.userNameBackground = userNameBackground;
    this.authText = authText;
    this.changeText = changeText;
    this.deviceText = deviceText;
    this.moreText = moreText;
    this.tab1Text = tab1Text;
    this.userRoleText = userRoleText;
    this.userNameText = userNameText;
    this.titleLine = titleLine;
    this.titleBar = titleBar;
    this.changeModeLayout = changeModeLayout;
    this.moreLayout = moreLayout;
    this.needDeviceCard = needDeviceCard;
  }
}
