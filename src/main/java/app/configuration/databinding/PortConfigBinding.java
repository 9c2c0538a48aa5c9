/*
 * Gives typed access to the single RecyclerView of co_om_activity_port_config. There are no
 * bindable variables, so the binding only hands that list to the caller. Every inflate and bind
 * overload reaches ViewDataBinding with the same layout id, and uses the default component unless
 * one is passed in.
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

public abstract class PortConfigBinding extends ViewDataBinding {
  /**
   * The only view exposed. Nothing in this class sets an adapter or a layout manager, and a
   * RecyclerView shows no rows until the caller supplies both.
   */
  @NonNull
  public final RecyclerView portList;

  public PortConfigBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView portList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.portList = portList;
  }

  @NonNull
  public static PortConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PortConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only provides layout parameters, and the caller must attach
    // the returned view itself.
    return ViewDataBinding.<PortConfigBinding>inflateInternal(inflater, R.layout.co_om_activity_port_config, root, attachToRoot, component);
  }

  @NonNull
  public static PortConfigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PortConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent leaves the XML layout parameters of the layout root unresolved until the view
    // is added somewhere.
    return ViewDataBinding.<PortConfigBinding>inflateInternal(inflater, R.layout.co_om_activity_port_config, null, false, component);
  }

  public static PortConfigBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PortConfigBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated co_om_activity_port_config view rather than creating one; the cast
    // narrows the base result to this type.
    return (PortConfigBinding)bind(component, view, R.layout.co_om_activity_port_config);
  }
}
