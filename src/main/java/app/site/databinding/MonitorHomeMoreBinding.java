/*
 * Holds the views of the monitor home "more" screen layout: a recycler view, a refresh view and a
 * title bar, each set once by the constructor. It declares no bindable variables. The inflate
 * overloads all resolve to ViewDataBinding.inflateInternal with one layout resource, and the bind
 * overloads wrap an already inflated view. Overloads without a component argument use
 * DataBindingUtil's default component.
 */
package app.site.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velrotia.app.site.R;
import com.velrotia.jalrevia.refreshlayout.DPRefreshView;
import com.velrotia.jalrevia.titlebar.DPTitleBar;

public abstract class MonitorHomeMoreBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final DPRefreshView refreshView;

  @NonNull
  public final DPTitleBar titleBar;

  public MonitorHomeMoreBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, DPRefreshView refreshView, DPTitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.refreshView = refreshView;
    this.titleBar = titleBar;
  }

  @NonNull
  public static MonitorHomeMoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the component overload, which passes a null parent and attachToRoot false, so
    // the returned root is detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MonitorHomeMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component and forwards root and attachToRoot unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MonitorHomeMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both inflate paths end in this one call with the site_hm_activity_monitor_home_more layout.
    return ViewDataBinding.<MonitorHomeMoreBinding>inflateInternal(inflater, R.layout.site_hm_activity_monitor_home_more, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static MonitorHomeMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MonitorHomeMoreBinding>inflateInternal(inflater, R.layout.site_hm_activity_monitor_home_more, null, false, component);
  }

  public static MonitorHomeMoreBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MonitorHomeMoreBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes this binding's layout id together with the view and casts the result to this type.
    return (MonitorHomeMoreBinding)bind(component, view, R.layout.site_hm_activity_monitor_home_more);
  }
}
