/*
 * Binds the layout R.layout.site_hm_activity_config to a typed holder that exposes its FrameLayout
 * container and its DPTitleBar as fields. Callers get an instance in one of two ways: inflate one
 * of the overloads to build the layout, or call bind to wrap a view that is already inflated. The
 * overloads without a component argument pass DataBindingUtil.getDefaultComponent() to the
 * deprecated overloads, which do the work through ViewDataBinding.
 */
package app.site.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velrotia.app.site.R;
import com.velrotia.jalrevia.titlebar.DPTitleBar;

public abstract class ActivityConfigBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final DPTitleBar titleBar;

  /**
   * Views arrive already resolved and are stored once; both fields are final and annotated
   * non-null, so callers can use them without null checks.
   */
  public ActivityConfigBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container, DPTitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.titleBar = titleBar;
  }

  @Deprecated
  @NonNull
  public static ActivityConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent and false returns a detached tree, with no parent to supply layout
    // params.
    return ViewDataBinding.<ActivityConfigBinding>inflateInternal(inflater, R.layout.site_hm_activity_config, null, false, component);
  }

  public static ActivityConfigBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityConfigBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityConfigBinding)bind(component, view, R.layout.site_hm_activity_config);
  }

  @NonNull
  public static ActivityConfigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityConfigBinding>inflateInternal(inflater, R.layout.site_hm_activity_config, root, attachToRoot, component);
  }
}
