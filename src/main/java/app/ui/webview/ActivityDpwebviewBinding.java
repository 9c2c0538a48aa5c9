/*
 * Typed view binding for the activity_dpwebview layout, exposing its RelativeLayout container and
 * BaseWebView as final fields. Each static factory funnels into ViewDataBinding, passing this
 * layout's id. The inflate forms call inflateInternal to build a new view tree, and the bind forms
 * call bind to wrap an existing one. The overloads without a component argument fill in
 * DataBindingUtil.getDefaultComponent().
 */
package app.ui.webview;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velrotia.uikit.dpwebview.R;
import com.velrotia.uikit.dpwebview.impl.BaseWebView;

/**
 * activity_dpwebview 布局的绑定类
 * 
 */
public abstract class ActivityDpwebviewBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final BaseWebView webView;

  public ActivityDpwebviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout container, BaseWebView webView) {
    // Receives the already located child views from the subclass; _localFieldCount is passed
    // unchanged to ViewDataBinding.
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.webView = webView;
  }

  @NonNull
  public static ActivityDpwebviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the two-argument form, with the default binding component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDpwebviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable
                                                 Object bindingComponent) {
    // With no parent and attachToRoot false, the inflated tree is returned detached and the caller
    // must add it to a hierarchy.
    return (ActivityDpwebviewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_dpwebview,
        null, false, bindingComponent);
  }

  @NonNull
  public static ActivityDpwebviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable
                                                 ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDpwebviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable
                                                 ViewGroup root, boolean attachToRoot,
                                                 @Nullable Object bindingComponent) {
    // When a parent is given, its layout params apply to the root, and attachToRoot decides
    // whether the tree is also added to that parent.
    return (ActivityDpwebviewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_dpwebview,
        root, attachToRoot, bindingComponent);
  }

  public static ActivityDpwebviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDpwebviewBinding bind(@NonNull View view,
                                              @Nullable Object bindingComponent) {
    // Wraps a view tree already inflated from activity_dpwebview instead of creating a new one.
    return (ActivityDpwebviewBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.activity_dpwebview);
  }
}
