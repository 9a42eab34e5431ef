/*
 * Abstract data binding base holding a single tab layout view, set once by a subclass constructor
 * from its mapped views.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.flyco.tablayout.CommonTabLayout;

public abstract class TabLayoutBaseBinding extends ViewDataBinding {
  
  public final CommonTabLayout tabLayout;
  
  public TabLayoutBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CommonTabLayout tabLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabLayout = tabLayout;
  }
}
