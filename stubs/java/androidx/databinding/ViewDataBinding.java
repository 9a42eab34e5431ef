// Stand-in for androidx.databinding.ViewDataBinding (the databinding runtime is not served): the
// base of the generated-style bindings in app.binding. mapBindings walks an inflated layout and
// fills the binding's view slots by tag and id; bindings rerun on the main thread when requested.
package androidx.databinding;

import android.os.Handler;
import android.os.Looper;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

public abstract class ViewDataBinding {
  private static final String BINDING_TAG_PREFIX = "binding_";

  final DataBindingComponent mBindingComponent;
  private final View mRoot;
  private ViewDataBinding mContainingBinding;
  private boolean mPendingRebind;
  private boolean mIsExecutingPendingBindings;
  private final Handler mUIThreadHandler = new Handler(Looper.getMainLooper());
  private final Runnable mRebindRunnable = () -> {
    synchronized (this) {
      mPendingRebind = false;
    }
    executePendingBindings();
  };

  /** localFieldCount is the number of observable fields; the bindings of this app have none. */
  protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
    mBindingComponent = (DataBindingComponent) bindingComponent;
    mRoot = root;
  }

  /** Marks every expression dirty and asks for a rebind. */
  public abstract void invalidateAll();

  public abstract boolean hasPendingBindings();

  protected abstract void executeBindings();

  public View getRoot() {
    return mRoot;
  }

  /** Runs the pending bindings now; an included binding hands this on to the one holding it. */
  public void executePendingBindings() {
    if (mContainingBinding == null) {
      executeBindingsInternal();
    } else {
      mContainingBinding.executePendingBindings();
    }
  }

  private void executeBindingsInternal() {
    if (mIsExecutingPendingBindings) {
      requestRebind();
      return;
    }
    if (!hasPendingBindings()) {
      return;
    }
    mIsExecutingPendingBindings = true;
    try {
      executeBindings();
    } finally {
      mIsExecutingPendingBindings = false;
    }
  }

  /** Runs an included (or stub-inflated) binding's pending bindings from its holder's. */
  protected static void executeBindingsOn(ViewDataBinding other) {
    other.executeBindingsInternal();
  }

  /** Schedules executePendingBindings on the main thread, once until it has run. */
  protected void requestRebind() {
    if (mContainingBinding != null) {
      mContainingBinding.requestRebind();
      return;
    }
    synchronized (this) {
      if (mPendingRebind) {
        return;
      }
      mPendingRebind = true;
    }
    mUIThreadHandler.post(mRebindRunnable);
  }

  /** Makes this binding the holder of an included layout's binding. */
  protected void setContainedBinding(ViewDataBinding included) {
    if (included != null) {
      included.mContainingBinding = this;
    }
  }

  static ViewDataBinding getBinding(View view) {
    return view == null ? null
        : (ViewDataBinding) view.getTag(androidx.databinding.library.R.id.dataBinding);
  }

  /**
   * Walks the layout under root and returns its slots: the root (tag "layout/name_0") in slot 0,
   * views tagged "binding_N" in slot N, views whose id viewsWithIds lists in that slot, and for
   * each included layout (named in includes under the slot of its parent) its binding.
   */
  protected static Object[] mapBindings(DataBindingComponent bindingComponent, View root,
      int numBindings, IncludedLayouts includes, SparseIntArray viewsWithIds) {
    Object[] bindings = new Object[numBindings];
    mapBindings(bindingComponent, root, bindings, includes, viewsWithIds, true);
    return bindings;
  }

  private static void mapBindings(DataBindingComponent bindingComponent, View view,
      Object[] bindings, IncludedLayouts includes, SparseIntArray viewsWithIds, boolean isRoot) {
    if (getBinding(view) != null) {
      return;
    }
    Object tag = view.getTag();
    String tagName = tag instanceof String ? (String) tag : "";
    int index = -1;
    if (isRoot && tagName.startsWith("layout")) {
      index = parseTagInt(tagName, tagName.lastIndexOf('_') + 1);
    } else if (tagName.startsWith(BINDING_TAG_PREFIX)) {
      index = parseTagInt(tagName, BINDING_TAG_PREFIX.length());
    }
    if (index < 0 && viewsWithIds != null && view.getId() != View.NO_ID) {
      index = viewsWithIds.get(view.getId(), -1);
    }
    if (index >= 0 && index < bindings.length && bindings[index] == null) {
      bindings[index] = view;
    }
    if (!(view instanceof ViewGroup)) {
      return;
    }
    ViewGroup group = (ViewGroup) view;
    String[] included = includes == null || index < 0 || index >= includes.layouts.length
        ? null : includes.layouts[index];
    for (int i = 0; i < group.getChildCount(); i++) {
      View child = group.getChildAt(i);
      int k = included == null ? -1 : indexOfInclude(included, child.getTag());
      if (k >= 0) {
        int slot = includes.indexes[index][k];
        bindings[slot] = DataBindingUtil.bind(bindingComponent, child,
            includes.layoutIds[index][k]);
      } else {
        mapBindings(bindingComponent, child, bindings, includes, viewsWithIds, false);
      }
    }
  }

  private static int indexOfInclude(String[] layouts, Object childTag) {
    for (int k = 0; k < layouts.length; k++) {
      if (("layout/" + layouts[k] + "_0").equals(childTag)) {
        return k;
      }
    }
    return -1;
  }

  /** The number that starts at from in tag, or -1 when none does. */
  private static int parseTagInt(String tag, int from) {
    int value = 0;
    if (from <= 0 || from >= tag.length()) {
      return -1;
    }
    for (int i = from; i < tag.length(); i++) {
      char c = tag.charAt(i);
      if (c < '0' || c > '9') {
        return -1;
      }
      value = value * 10 + (c - '0');
    }
    return value;
  }

  /** Which layouts are included under which slot, and the slots their bindings fill. */
  protected static class IncludedLayouts {
    public final String[][] layouts;
    public final int[][] indexes;
    public final int[][] layoutIds;

    public IncludedLayouts(int bindingCount) {
      layouts = new String[bindingCount][];
      indexes = new int[bindingCount][];
      layoutIds = new int[bindingCount][];
    }

    public void setIncludes(int index, String[] layouts, int[] indexes, int[] layoutIds) {
      this.layouts[index] = layouts;
      this.indexes[index] = indexes;
      this.layoutIds[index] = layoutIds;
    }
  }
}
