// Stand-in for androidx.databinding.ViewStubProxy (data-binding runtime; no registry here serves
// it): wraps a ViewStub of a binding layout; once the stub inflates, it holds the inflated root and
// that layout's binding, and the containing binding rebinds.
package androidx.databinding;

import android.view.View;
import android.view.ViewStub;

public class ViewStubProxy {
    private ViewStub mViewStub;
    private View mRoot;
    private ViewDataBinding mBinding;
    private ViewDataBinding mContainingBinding;

    public ViewStubProxy(ViewStub viewStub) {
        mViewStub = viewStub;
        viewStub.setOnInflateListener((stub, inflated) -> {
            mRoot = inflated;
            mViewStub = null;
            DataBindingComponent component = mContainingBinding == null ? null : mContainingBinding.mBindingComponent;
            mBinding = DataBindingUtil.bind(component, inflated, stub.getLayoutResource());
            if (mContainingBinding != null) {
                mContainingBinding.invalidateAll();
                mContainingBinding.executePendingBindings();
            }
        });
    }

    public void setContainingBinding(ViewDataBinding containingBinding) {
        mContainingBinding = containingBinding;
    }

    public boolean isInflated() {
        return mRoot != null;
    }

    /** The inflated root; null before the stub inflates. */
    public View getRoot() {
        return mRoot;
    }

    public ViewDataBinding getBinding() {
        return mBinding;
    }

    /** The stub; null once it has inflated. */
    public ViewStub getViewStub() {
        return mViewStub;
    }
}
