/*
 * Holds the nurse home header's views as final fields, set once by the constructor, from the top
 * bar icons through the grid and tip bubble to the proxy for the order-card stub. The subclass
 * maps and casts the views; this constructor only stores them in parameter order. Argument order
 * must therefore match the field meanings, since several parameters share a type.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Views of the nurse home header: top bar, location, the grid of entries, a tip bubble and a stub
 * for the order cards.
 */
public abstract class HomeHeaderBinding extends ViewDataBinding {

  public final ImageView avatar;

  public final ImageView clockIcon;

  public final ImageView scanIcon;

  public final TextView welcomeText;

  public final LinearLayout locationContainer;

  public final TextView locationText;

  public final RecyclerView gridRecyclerView;

  public final LinearLayout popLayout;

  public final TextView popContent;

  /**
   * A ViewStubProxy rather than the view, because a ViewStub is replaced by its layout on
   * inflation; read the inflated view or binding through it.
   */
  public final ViewStubProxy nurseStub;

  public HomeHeaderBinding(Object bindingComponent, View root, int localFieldCount,
      ImageView avatar, ImageView clockIcon, ImageView scanIcon, TextView welcomeText,
      LinearLayout locationContainer, TextView locationText, RecyclerView gridRecyclerView,
      LinearLayout popLayout, TextView popContent, ViewStubProxy nurseStub) {
    super(bindingComponent, root, localFieldCount);
    this.avatar = avatar;
    this.clockIcon = clockIcon;
    this.scanIcon = scanIcon;
    this.welcomeText = welcomeText;
    this.locationContainer = locationContainer;
    this.locationText = locationText;
    this.gridRecyclerView = gridRecyclerView;
    this.popLayout = popLayout;
    this.popContent = popContent;
    this.nurseStub = nurseStub;
  }
}
