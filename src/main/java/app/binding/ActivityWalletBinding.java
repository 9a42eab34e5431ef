/*
 * Holds the wallet screen's view references as final fields, set once by the constructor from
 * views that a subclass has already located. It has no data or logic of its own. Screens reach
 * each view through these fields after the binding is inflated.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.telvimex.iih.ui.widget.FitTitleBar;

/**
 * Views of the wallet screen: balances, the bond (deposit) state and its action button, three
 * notice texts, in a pull-to-refresh page under a title bar.
 */
public abstract class ActivityWalletBinding extends ViewDataBinding {

  public final TextView accountBalanceText;

  public final TextView actionButton;

  public final TextView getMoneyButton;

  public final View bondStatusView;

  public final View line2;

  public final View line3;

  /**
   * The pull-to-refresh container around the page content.
   */
  public final SmartRefreshLayout refreshLayout;

  public final FitTitleBar titleBar;

  public final TextView normalMoneyLabel;

  public final TextView deviceMoneyLabel;

  public final TextView deviceMoneyText;

  public final TextView normalMoneyText;

  public final TextView warningText;

  public final TextView infoText;

  public final TextView toastText;

  public final View headerView;

  public final View titleLine;

  public final LinearLayoutCompat buttonsLayout;

  public final CardView contentCard;

  /**
   * A ConstraintLayout Group, so setting its visibility shows or hides every view it references at
   * once.
   */
  public final Group bondPaidView;

  /**
   * Parameters are positional. Callers must pass views in exactly this order, and because many
   * share the type TextView or View, a swapped pair still compiles but fills the wrong field.
   */
  public ActivityWalletBinding(Object bindingComponent, View root, int localFieldCount,
      TextView accountBalanceText,
      TextView actionButton,
      TextView getMoneyButton,
      View bondStatusView,
      View line2,
      View line3,
      SmartRefreshLayout refreshLayout,
      FitTitleBar titleBar,
      TextView normalMoneyLabel,
      TextView deviceMoneyLabel,
      TextView deviceMoneyText,
      TextView normalMoneyText,
      TextView warningText,
      TextView infoText,
      TextView toastText,
      View headerView,
      View titleLine,
      LinearLayoutCompat buttonsLayout,
      CardView contentCard,
      Group bondPaidView) {
    // Root and localFieldCount go to ViewDataBinding before any field is set, as Java requires the
    // super call first.
    super(bindingComponent, root, localFieldCount);
    this.accountBalanceText = accountBalanceText;
    this.actionButton = actionButton;
    this.getMoneyButton = getMoneyButton;
    this.bondStatusView = bondStatusView;
    this.line2 = line2;
    this.line3 = line3;
    this.refreshLayout = refreshLayout;
    this.titleBar = titleBar;
    this.normalMoneyLabel = normalMoneyLabel;
    this.deviceMoneyLabel = deviceMoneyLabel;
    this.deviceMoneyText = deviceMoneyText;
    this.normalMoneyText = normalMoneyText;
    this.warningText = warningText;
    this.infoText = infoText;
    this.toastText = toastText;
    this.headerView = headerView;
    this.titleLine = titleLine;
    this.buttonsLayout = buttonsLayout;
    this.contentCard = contentCard;
    this.bondPaidView = bondPaidView;
  }
}
