package app.monitor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velrotia.app.monitor.R;
import com.velrotia.app.platform.monitormanager.Device;

/**
 * Binding base for the mon_item_monitor_device layout. It exposes one nullable Device variable and
 * leaves the setter to the subclass.
 */
public abstract class MonitorDeviceItemBinding extends ViewDataBinding {
  /**
   * A variable of Device
   */
  @Bindable
  public Device mDevice;

  /**
   * Forwards straight to ViewDataBinding. It takes no view references, so this class holds no view
   * fields.
   */
  public MonitorDeviceItemBinding(Object _bindingComponent, View _root, int _localFieldCount
      ) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Inflates a binding layout with the given LayoutInflater.
   *
   * @param inflater The LayoutInflater used to inflate the binding layout. Must not be null.
   * @return The newly-created binding for the inflated layout.
   */
  @NonNull
  public static MonitorDeviceItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the deprecated overload with the default component. That overload inflates with
    // no parent and attachToRoot false, so the root gets no parent layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates a binding layout with the given LayoutInflater.
   *
   * @param inflater The LayoutInflater used to inflate the binding layout. Must not be null.
   * @param root An optional parent that can provide layout parameters. Can be null.
   * @param attachToRoot Whether the inflated hierarchy is attached to the root parameter.
   * @return The newly-created binding for the inflated layout.
   * @see LayoutInflater#inflate(int, ViewGroup, boolean)
   */
  @NonNull
  public static MonitorDeviceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form but with the default component. Pass the real parent even
    // when attachToRoot is false so layout params are still computed.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates a binding layout with the given LayoutInflater.
   *
   * @param inflater The LayoutInflater used to inflate the binding layout. Must not be null.
   * @param root An optional parent that can provide layout parameters. Can be null.
   * @param attachToRoot Whether the inflated hierarchy is attached to the root parameter.
   * @param component The bind component to use with this layout
   * @return The newly-created binding for the inflated layout.
   * @see LayoutInflater#inflate(int, ViewGroup, boolean)
   */
  @NonNull
  @Deprecated
  public static MonitorDeviceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MonitorDeviceItemBinding>inflateInternal(inflater, R.layout.mon_item_monitor_device, root, attachToRoot, component);
  }

  /**
   * Inflates a binding layout with the given LayoutInflater.
   *
   * @param inflater The LayoutInflater used to inflate the binding layout. Must not be null.
   * @return The newly-created binding for the inflated layout.
   */
  @NonNull
  @Deprecated
  public static MonitorDeviceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MonitorDeviceItemBinding>inflateInternal(inflater, R.layout.mon_item_monitor_device, null, false, component);
  }

  /**
   * Uses the default component. The view is expected to be the root of mon_item_monitor_device.
   */
  public static MonitorDeviceItemBinding bindView(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds the given View to a new binding.
   *
   * @param view The View to bind. Must not be null.
   * @param component The bind component to use with this layout
   * @return The binding for the given View.
   */
  @Deprecated
  public static MonitorDeviceItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (MonitorDeviceItemBinding)bind(component, view, R.layout.mon_item_monitor_device);
  }

  /**
   * Get the Device
   */
  @Nullable
  public Device getDevice() {
    // Null until setDevice is called. The subclass writes this field before it schedules a rebind.
    return mDevice;
  }

  /**
   * Null is allowed. Implementations store the value, mark it dirty and request a rebind.
   */
  public abstract void setDevice(@Nullable Device device);

  // The extra int is ignored; this overload only forwards to ViewDataBinding.
  public MonitorDeviceItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      int _ignored) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
