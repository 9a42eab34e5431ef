// Stand-in for androidx.databinding.DataBindingUtil (the databinding runtime is not served):
// inflates a binding layout and builds its binding through the app's mapper.
package androidx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class DataBindingUtil {
  private static final DataBinderMapper sMapper = new DataBinderMapperImpl();

  private DataBindingUtil() {
  }

  /** Inflates layoutId and returns its binding (null when the layout has none). */
  @SuppressWarnings("unchecked")
  public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId,
      ViewGroup parent, boolean attachToParent) {
    boolean useChildren = parent != null && attachToParent;
    int startChildren = useChildren ? parent.getChildCount() : 0;
    View view = inflater.inflate(layoutId, parent, attachToParent);
    if (!useChildren) {
      return bind(null, view, layoutId);
    }
    int added = parent.getChildCount() - startChildren;
    if (added == 1) {
      return bind(null, parent.getChildAt(startChildren), layoutId);
    }
    View[] roots = new View[added];
    for (int i = 0; i < added; i++) {
      roots[i] = parent.getChildAt(startChildren + i);
    }
    return (T) sMapper.getDataBinder(null, roots, layoutId);
  }

  /**
   * Returns the binding of an inflated binding layout's root: the one already made for it, or a
   * new one for the layout its "layout/name_0" tag names.
   */
  public static <T extends ViewDataBinding> T bind(View root) {
    T binding = getBinding(root);
    if (binding != null) {
      return binding;
    }
    Object tag = root.getTag();
    if (!(tag instanceof String)) {
      throw new IllegalArgumentException("View is not a binding layout");
    }
    String name = (String) tag;
    int slash = name.indexOf('/');
    int underscore = name.lastIndexOf('_');
    int layoutId = slash < 0 || underscore <= slash ? 0 : root.getResources().getIdentifier(
        name.substring(slash + 1, underscore), "layout", root.getContext().getPackageName());
    if (layoutId == 0) {
      throw new IllegalArgumentException("View is not a binding layout. Tag: " + tag);
    }
    return bind(null, root, layoutId);
  }

  @SuppressWarnings("unchecked")
  static <T extends ViewDataBinding> T bind(DataBindingComponent bindingComponent, View root,
      int layoutId) {
    T binding = getBinding(root);
    if (binding != null) {
      return binding;
    }
    return (T) sMapper.getDataBinder(bindingComponent, root, layoutId);
  }

  /** The binding made for this layout root, or null. */
  @SuppressWarnings("unchecked")
  public static <T extends ViewDataBinding> T getBinding(View view) {
    return (T) ViewDataBinding.getBinding(view);
  }
}
