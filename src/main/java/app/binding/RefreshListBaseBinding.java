/*
 * Holds fixed references to six views of a list layout, including a SmartRefreshLayout and a
 * RecyclerView. A subclass constructor hands them in once.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class RefreshListBaseBinding extends ViewDataBinding {

  public final TextView backButton;

  public final FrameLayout container;

  public final ImageView imgNoData;

  public final RecyclerView mRecyclerView;

  public final SmartRefreshLayout mRefreshLayout;

  public final RelativeLayout titleLayout;

  /**
   * The parameter order differs from the field order: backButton and titleLayout come last. A
   * subclass must therefore follow this signature, not the field list.
   */
  public RefreshListBaseBinding(Object bindingComponent, View root, int localFieldCount,
    FrameLayout container, ImageView imgNoData, RecyclerView mRecyclerView,
    SmartRefreshLayout mRefreshLayout, TextView backButton, RelativeLayout titleLayout) {
    // No argument is checked, so any view that mapBindings did not find is stored as null.
    super(bindingComponent, root, localFieldCount);
    this.backButton = backButton;
    this.container = container;
    this.imgNoData = imgNoData;
    this.mRecyclerView = mRecyclerView;
    this.mRefreshLayout = mRefreshLayout;
    this.titleLayout = titleLayout;
  }
}
