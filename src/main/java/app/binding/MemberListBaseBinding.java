/*
 * Declares the views of a member list screen: a refreshable list with an empty-state text, header
 * views for an avatar, a name and counters, two tabs, action buttons and an included toolbar
 * binding. The constructor only stores the references it is handed, which a subclass resolves from
 * the inflated layout and passes in. The toolbar is registered as a child so its rebinding is
 * driven from this binding.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.telvimex.rtc.widget.StrokeColorText;
import com.telvimex.uikit.widget.CircleImageView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class MemberListBaseBinding extends ViewDataBinding {
  @NonNull
  public final Button nextButton;

  @NonNull
  public final StrokeColorText shareToNurseButton;

  @NonNull
  public final View guideline;

  @NonNull
  public final CircleImageView avatarImage;

  @NonNull
  public final ImageView topBackground;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * A child binding object rather than a view, so its pending work is tracked through this parent
   * once the constructor registers it.
   */
  @NonNull
  public final ToolbarBaseBinding toolBarBinding;

  @NonNull
  public final TextView memberCountText;

  @NonNull
  public final TextView newMemberCountText;

  @NonNull
  public final TextView noDataText;

  @NonNull
  public final TextView orderCountText;

  @NonNull
  public final TextView tab1Text;

  @NonNull
  public final TextView tab2Text;

  @NonNull
  public final TextView userNameText;

  @NonNull
  public final View titleLine;

  @NonNull
  public final View titleLine2;

  @NonNull
  public final ConstraintLayout titleBar;

  /**
   * Parameters come in the order listed here, not in layout order, so a subclass must pass each
   * view in the matching position; swapping two arguments of the same type, such as two TextViews,
   * compiles silently and binds the wrong view.
   */
  public MemberListBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button nextButton, StrokeColorText shareToNurseButton, View guideline,
      CircleImageView avatarImage, ImageView topBackground, RecyclerView recyclerView,
      SmartRefreshLayout refreshLayout, ToolbarBaseBinding toolBarBinding,
      TextView memberCountText, TextView newMemberCountText, TextView noDataText,
      TextView orderCountText, TextView tab1Text, TextView tab2Text, TextView userNameText,
      View titleLine, View titleLine2, ConstraintLayout titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nextButton = nextButton;
    this.shareToNurseButton = shareToNurseButton;
    this.guideline = guideline;
    this.avatarImage = avatarImage;
    this.topBackground = topBackground;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.toolBarBinding = toolBarBinding;
    // mark this binding as the container of the included one
    if (toolBarBinding != null) {
      setContainedBinding(toolBarBinding);
    }
    this.memberCountText = memberCountText;
    this.newMemberCountText = newMemberCountText;
    this.noDataText = noDataText;
    this.orderCountText = orderCountText;
    this.tab1Text = tab1Text;
    this.tab2Text = tab2Text;
    this.userNameText = userNameText;
    this.titleLine = titleLine;
    this.titleLine2 = titleLine2;
    this.titleBar = titleBar;
  }
}
