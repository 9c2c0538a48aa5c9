/*
 * Gives typed access to the views of the cfg_activity_modbus_config layout, of which only the
 * RecyclerView is exposed. All four inflate overloads end in inflateInternal with that same layout
 * resource. The shorter overloads fill in DataBindingUtil's default component, and the
 * one-argument form also passes a null parent with no attachment. bind instead wraps a view tree
 * that was already inflated from the layout.
 */
package app.configuration.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velrotia.app.configuration.R;

public abstract class ActivityModbusConfigBinding extends ViewDataBinding {
  /**
   * Assigned once by the constructor and never changed, so callers can keep the reference for the
   * life of the binding.
   */
  @NonNull
  public final RecyclerView recyclerList;

  public ActivityModbusConfigBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerList = recyclerList;
  }

  @NonNull
  public static ActivityModbusConfigBinding inflate(@NonNull LayoutInflater inflater) {
    // Routes through the two-argument overload, which passes a null parent, so root-level layout
    // params in the layout are not resolved against any container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityModbusConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityModbusConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.cfg_activity_modbus_config, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityModbusConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.cfg_activity_modbus_config, null, false, component);
  }

  public static ActivityModbusConfigBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityModbusConfigBinding bind(@NonNull View view, @Nullable Object component) {
    // Uses the same layout resource as the inflate overloads, so binding an existing view and
    // inflating a new one yield the same type; the cast narrows the library's general return type.
    return (ActivityModbusConfigBinding) ViewDataBinding.bind(component, view, R.layout.cfg_activity_modbus_config);
  }
}
