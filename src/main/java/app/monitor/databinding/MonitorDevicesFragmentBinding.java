/*
 * Holds the two views of the monitored devices screen, a DPRefreshView and a RecyclerView, so a
 * fragment can configure them directly. The class has no bindable variables. The inflate and bind
 * factories only create or wrap the mon_fragment_monitor_devices layout through the library and
 * cast the result to this type.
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

public abstract class MonitorDevicesFragmentBinding extends ViewDataBinding {
  @NonNull
  public final DPRefreshView refreshLayout;

  @NonNull
  public final RecyclerView rv;

  public MonitorDevicesFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, DPRefreshView refreshLayout, RecyclerView rv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.refreshLayout = refreshLayout;
    this.rv = rv;
  }

  @NonNull
  public static MonitorDevicesFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. With attachToRoot false the parent only supplies layout params,
    // and the root view is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MonitorDevicesFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MonitorDevicesFragmentBinding>inflateInternal(inflater, R.layout.mon_fragment_monitor_devices, root, attachToRoot, component);
  }

  @NonNull
  public static MonitorDevicesFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MonitorDevicesFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and unattached, so the root's layout attributes from the XML are not
    // resolved against a container.
    return ViewDataBinding.<MonitorDevicesFragmentBinding>inflateInternal(inflater, R.layout.mon_fragment_monitor_devices, null, false, component);
  }

  public static MonitorDevicesFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MonitorDevicesFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a mon_fragment_monitor_devices layout.
    return (MonitorDevicesFragmentBinding)bind(component, view, R.layout.mon_fragment_monitor_devices);
  }
}
