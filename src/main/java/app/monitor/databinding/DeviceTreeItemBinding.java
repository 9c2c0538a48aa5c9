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
import com.velrotia.app.monitor.bean.DeviceSectionItemWrapper;

/**
 * Binding base for item_device_tree. It has a check indicator view and a nullable
 * DeviceSectionItemWrapper variable.
 */
public abstract class DeviceTreeItemBinding extends ViewDataBinding {
  @NonNull
  public final View checkIndicator;

  /**
   * A variable of DeviceSectionItemWrapper
   */
  @Bindable
  public DeviceSectionItemWrapper mDeviceSectionItem;

  /**
   * checkIndicator is slot 1 of the subclass's bindings array.
   */
  public DeviceTreeItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View checkIndicator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkIndicator = checkIndicator;
  }

  /**
   * Inflates a binding layout with the given LayoutInflater.
   *
   * @param inflater The LayoutInflater used to inflate the binding layout. Must not be null.
   * @return The newly-created binding for the inflated layout.
   */
  @NonNull
  public static DeviceTreeItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Default component, no parent, not attached, so the root gets no parent layout params.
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
  public static DeviceTreeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Default component. attachToRoot has an effect only when root is non-null, and root alone
    // still supplies layout params.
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
  public static DeviceTreeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path lands here with R.layout.item_device_tree.
    return ViewDataBinding.<DeviceTreeItemBinding>inflateInternal(inflater, R.layout.item_device_tree, root, attachToRoot, component);
  }

  /**
   * Inflates a binding layout with the given LayoutInflater.
   *
   * @param inflater The LayoutInflater used to inflate the binding layout. Must not be null.
   * @return The newly-created binding for the inflated layout.
   */
  @NonNull
  @Deprecated
  public static DeviceTreeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DeviceTreeItemBinding>inflateInternal(inflater, R.layout.item_device_tree, null, false, component);
  }

  /**
   * The view must be the root of item_device_tree.
   */
  public static DeviceTreeItemBinding bindView(@NonNull View view) {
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
  public static DeviceTreeItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type.
    return (DeviceTreeItemBinding)bind(component, view, R.layout.item_device_tree);
  }

  /**
   * Get the DeviceSectionItemWrapper
   */
  @Nullable
  public DeviceSectionItemWrapper getDeviceSectionItem() {
    // Null until setDeviceSectionItem runs. The subclass writes this field before it schedules a
    // rebind.
    return mDeviceSectionItem;
  }

  /**
   * Null is allowed. The implementation then shows the unchecked state with null text.
   */
  public abstract void setDeviceSectionItem(@Nullable DeviceSectionItemWrapper deviceSectionItem);
}
