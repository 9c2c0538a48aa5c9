/*
 * Provides factories that inflate or attach the site_hm_activity_history layout and return a
 * binding of this type; the binding exposes no view fields. The inflate overloads without a
 * component fetch DataBindingUtil's default component and forward to the deprecated overloads,
 * which call inflateInternal with the layout id. bind follows the same path through
 * ViewDataBinding.bind.
 */
package app.site.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velrotia.app.site.R;

public abstract class HistoryActivityBinding extends ViewDataBinding {

  public HistoryActivityBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    // Only the binding component, root view and local field count reach the base class; this
    // binding keeps no view references of its own.
    super(_bindingComponent, _root, _localFieldCount);
  }

  public HistoryActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      int uiController) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static HistoryActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards with the default component to the overload that inflates with no parent and
    // attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HistoryActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root; the binding is returned either
    // way.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HistoryActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HistoryActivityBinding>inflateInternal(inflater, R.layout.site_hm_activity_history, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static HistoryActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false: the view comes back detached, and the caller adds it to the window or
    // a parent.
    return ViewDataBinding.<HistoryActivityBinding>inflateInternal(inflater, R.layout.site_hm_activity_history, null, false, component);
  }

  @NonNull
  public static HistoryActivityBinding bind(@NonNull View view) {
    // Supplies the default component, matching the inflate overloads.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HistoryActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The result of ViewDataBinding.bind is cast to this type, so view is expected to come from
    // site_hm_activity_history.
    return (HistoryActivityBinding)bind(component, view, R.layout.site_hm_activity_history);
  }
}
