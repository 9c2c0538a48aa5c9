/*
 * Binding for the activity_monitor_home_more layout with no bindable variables; it exposes only a
 * RecyclerView and a DPRefreshView to the code that inflates it. Its static factories cover
 * inflating with or without a parent and binding an already inflated view. All of them pass the
 * same layout id to ViewDataBinding and cast the result.
 */
package app.monitor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velrotia.app.monitor.R;
import com.velrotia.jalrevia.refreshlayout.DPRefreshView;

public abstract class MonitorHomeMoreBinding extends ViewDataBinding {
  // views
  @NonNull
  public final RecyclerView recyclerView;
  @NonNull
  public final DPRefreshView refreshView;

  /**
   * The two views are resolved before construction and stored as final fields, so they stay the
   * same for the binding's lifetime.
   */
  public MonitorHomeMoreBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, DPRefreshView refreshView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.refreshView = refreshView;
  }

  //static methods
  @NonNull
  public static MonitorHomeMoreBinding inflate(@NonNull LayoutInflater inflater) {
   return inflateNoParent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MonitorHomeMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the default binding component; the parent supplies the root's layout params and, if
    // attachToParent is true, receives the root.
    return inflateWithComponent( inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MonitorHomeMoreBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object _bindingComponent) {
    return (MonitorHomeMoreBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_monitor_home_more, parent, attachToParent, _bindingComponent);
  }

  @Deprecated
  @NonNull
  public static MonitorHomeMoreBinding inflateNoParent(@NonNull LayoutInflater inflater,
      @Nullable Object _bindingComponent) {
    // Inflates with no parent, so the root is not attached anywhere.
    return (MonitorHomeMoreBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_monitor_home_more, null, false, _bindingComponent);
  }

  public static MonitorHomeMoreBinding bind(@NonNull View view) {
    // Binds a view already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MonitorHomeMoreBinding bind(@NonNull View view,
      @Nullable Object _bindingComponent) {
    return (MonitorHomeMoreBinding)ViewDataBinding.bind(_bindingComponent, view, R.layout.activity_monitor_home_more);
  }
}
