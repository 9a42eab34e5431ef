/*
 * Abstract data binding base for a list inside a pull-to-refresh container, holding the recycler
 * view and the refresh layout, each set once by a subclass constructor.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class RefreshListBaseBinding2 extends ViewDataBinding {
  
  public final RecyclerView recyclerView;
  
  public final SmartRefreshLayout refreshLayout;
  
  /**
   * Takes the list first, then its container.
   */
  public RefreshListBaseBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }
}
