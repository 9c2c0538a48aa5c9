/*
 * Binding base for the item_device_type layout, with one bindable Device and two views: a device
 * name text and an arrow image. setDevice is abstract, so the subclass stores the device and
 * rebinds the text, while getDevice just reads the field. The static inflate and bind overloads
 * all reach ViewDataBinding with that layout id, using the default binding component unless one is
 * given.
 */
package app.monitor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velrotia.app.monitor.R;
import com.velrotia.app.platform.monitormanager.Device;

public abstract class DeviceTypeItemBinding extends ViewDataBinding {
  // variables
  @Bindable
  public Device mDevice;

  // views
  @NonNull
  public final ImageView arrowView;
  @NonNull
  public final TextView deviceNameView;

  /**
   * Views come in already resolved; the argument order is the name view first, then the arrow.
   */
  public DeviceTypeItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView deviceNameView, ImageView arrowView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.deviceNameView = deviceNameView;
    this.arrowView = arrowView;
  }
  //getters
  @Nullable
  public Device getDevice() {
    return mDevice;
  }
  //setters
  public abstract void setDevice(@Nullable Device device);

  //static methods
  @NonNull
  public static DeviceTypeItemBinding inflate(@NonNull LayoutInflater inflater) {
   return inflateNoParent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DeviceTypeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Delegates to the four-argument inflate overload rather than to a separately named method,
    // passing the default binding component.
    return inflate( inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DeviceTypeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object _bindingComponent) {
    return (DeviceTypeItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_device_type, parent, attachToParent, _bindingComponent);
  }

  @Deprecated
  @NonNull
  public static DeviceTypeItemBinding inflateNoParent(@NonNull LayoutInflater inflater,
      @Nullable Object _bindingComponent) {
    // Inflates detached: the parent is null and attachToParent is false.
    return (DeviceTypeItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_device_type, null, false, _bindingComponent);
  }

  public static DeviceTypeItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DeviceTypeItemBinding bind(@NonNull View view,
      @Nullable Object _bindingComponent) {
    // The view must already be inflated from item_device_type, and the returned binding is cast to
    // this type.
    return (DeviceTypeItemBinding)ViewDataBinding.bind(_bindingComponent, view, R.layout.item_device_type);
  }
}
