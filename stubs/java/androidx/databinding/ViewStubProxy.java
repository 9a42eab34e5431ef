// Stand-in for androidx.databinding.ViewStubProxy (the databinding runtime is not served):
// holds a ViewStub of a binding layout until it is inflated, then the inflated root and binding.
package androidx.databinding;

import android.view.View;
import android.view.ViewStub;

public class ViewStubProxy {
  private ViewStub mViewStub;
  private ViewDataBinding mViewDataBinding;
  private View mRoot;
  private ViewDataBinding mContainingBinding;

  public ViewStubProxy(ViewStub viewStub) {
    mViewStub = viewStub;
    mViewStub.setOnInflateListener((stub, inflated) -> {
      mRoot = inflated;
      mViewDataBinding = DataBindingUtil.bind(
          mContainingBinding == null ? null : mContainingBinding.mBindingComponent, inflated,
          stub.getLayoutResource());
      mViewStub = null;
    });
  }

  public void setContainingBinding(ViewDataBinding containingBinding) {
    mContainingBinding = containingBinding;
  }

  public boolean isInflated() {
    return mRoot != null;
  }

  public View getRoot() {
    return mRoot;
  }

  public ViewDataBinding getBinding() {
    return mViewDataBinding;
  }

  /** The stub, or null once it has been inflated. */
  public ViewStub getViewStub() {
    return mViewStub;
  }
}
