/*
 * Gives typed access to the views of the activity_li_battery_device_list layout: one RecyclerView
 * and three TextViews, held in final fields. An instance comes from one of two routes. The static
 * inflate methods build the layout, and bind wraps a root view that was already inflated. Both
 * routes end in ViewDataBinding, which creates the concrete subclass and hands the found views to
 * the constructor. The inflate methods and the one-argument bind use DataBindingUtil's default
 * component, whatever was last set with setDefaultComponent. The inflateFor methods and the
 * two-argument bind take the component explicitly.
 */
package app.configuration.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velrotia.app.configuration.R;

public abstract class ActivityLiBatteryDeviceListBinding extends ViewDataBinding {

  @NonNull
  public final RecyclerView deviceList;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final TextView thirdText;

  public ActivityLiBatteryDeviceListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView deviceList, TextView firstText, TextView secondText,
      TextView thirdText) {
    // Java requires the superclass constructor to run before the fields are assigned;
    // ViewDataBinding keeps the component, the root view and the count of locally observed fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.deviceList = deviceList;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
  }

  @NonNull
  public static ActivityLiBatteryDeviceListBinding inflate(@NonNull LayoutInflater inflater) {
    //noinspection deprecation
    return ActivityLiBatteryDeviceListBinding.inflateFor(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityLiBatteryDeviceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    //noinspection deprecation
    return ActivityLiBatteryDeviceListBinding.inflateFor(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLiBatteryDeviceListBinding inflateFor(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false leaves the inflated tree unattached, and the root
    // element's layout attributes are not resolved against any parent.
    return ViewDataBinding.<ActivityLiBatteryDeviceListBinding>inflateInternal(inflater, R.layout.activity_li_battery_device_list, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ActivityLiBatteryDeviceListBinding inflateFor(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityLiBatteryDeviceListBinding>inflateInternal(inflater, R.layout.activity_li_battery_device_list, root, attachToRoot, component);
  }

  public static ActivityLiBatteryDeviceListBinding bind(@NonNull View view) {
    //noinspection deprecation
    return ActivityLiBatteryDeviceListBinding.bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLiBatteryDeviceListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout ID tells data binding which binding to build, so the view passed in should be the
    // root of activity_li_battery_device_list.
    return (ActivityLiBatteryDeviceListBinding)bind(component, view, R.layout.activity_li_battery_device_list);
  }
}
