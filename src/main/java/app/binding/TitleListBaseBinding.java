/*
 * Holds fixed references to a title bar, a plain View, a SmartRefreshLayout with its RecyclerView,
 * and the root LinearLayout. A subclass passes all of them in once.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.telvimex.iih.view.TitleBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class TitleListBaseBinding extends ViewDataBinding {

  public final RecyclerView mRecyclerView;

  public final SmartRefreshLayout mRefreshLayout;

  public final TitleBar titleBar;

  public final View vTitleBarLine;

  public final LinearLayout rootLayout;

  /**
   * rootLayout is a parameter here, so a subclass passes its own root in rather than keeping a
   * separate field for it.
   */
  public TitleListBaseBinding(Object bindingComponent, View root, int localFieldCount,
    RecyclerView mRecyclerView, SmartRefreshLayout mRefreshLayout, TitleBar titleBar,
    View vTitleBarLine, LinearLayout rootLayout) {
    super(bindingComponent, root, localFieldCount);
    this.mRecyclerView = mRecyclerView;
    this.mRefreshLayout = mRefreshLayout;
    this.titleBar = titleBar;
    this.vTitleBarLine = vTitleBarLine;
    this.rootLayout = rootLayout;
  }
}
