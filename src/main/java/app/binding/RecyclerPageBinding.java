/*
 * Holds the list, its refresh layout and the title bar as final fields, set once by the
 * constructor; RecyclerPageBindingImpl finds them by id and passes them in.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.telvimex.iih.ui.widget.FitTitleBar;

/**
 * Views of a page with a title bar over a pull-to-refresh list.
 */
public abstract class RecyclerPageBinding extends ViewDataBinding {

  public final RecyclerView recyclerView;

  public final SmartRefreshLayout refreshLayout;

  public final FitTitleBar titleBar;

  public RecyclerPageBinding(Object bindingComponent, View root, int localFieldCount,
      RecyclerView recyclerView,
      SmartRefreshLayout refreshLayout,
      FitTitleBar titleBar) {
    super(bindingComponent, root, localFieldCount);
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.titleBar = titleBar;
  }
}
