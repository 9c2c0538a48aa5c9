/*
 * Holds the views of one Iot module status list row, an image and a text view, together with the
 * bindable status object that the row displays. The subclass implements setStatus and fills the
 * row from the status. getStatus returns whatever was last stored, which is null by default. The
 * inflate and bind factories all resolve to library calls with the
 * item_li_battery_iot_module_status layout id.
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
import com.velrotia.app.monitor.bean.LiBatteryIotModuleStatus;

public abstract class LiBatteryIotModuleStatusItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView commonListImg;

  @NonNull
  public final TextView commonListText;

  /**
   * Nullable: a null status binds a null title and value and an id of 0.
   */
  @Bindable
  public LiBatteryIotModuleStatus mStatus;

  public LiBatteryIotModuleStatusItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView commonListImg, TextView commonListText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commonListImg = commonListImg;
    this.commonListText = commonListText;
  }

  public abstract void setStatus(@Nullable LiBatteryIotModuleStatus status);

  @Nullable
  public LiBatteryIotModuleStatus getStatus() {
    return mStatus;
  }

  @NonNull
  public static LiBatteryIotModuleStatusItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing a parent with attachToRoot false applies the parent's layout params to the row
    // without adding it, which suits list adapters that attach rows themselves.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LiBatteryIotModuleStatusItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LiBatteryIotModuleStatusItemBinding>inflateInternal(inflater, R.layout.item_li_battery_iot_module_status, root, attachToRoot, component);
  }

  @NonNull
  public static LiBatteryIotModuleStatusItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LiBatteryIotModuleStatusItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LiBatteryIotModuleStatusItemBinding>inflateInternal(inflater, R.layout.item_li_battery_iot_module_status, null, false, component);
  }

  public static LiBatteryIotModuleStatusItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LiBatteryIotModuleStatusItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of an item_li_battery_iot_module_status layout.
    return (LiBatteryIotModuleStatusItemBinding)bind(component, view, R.layout.item_li_battery_iot_module_status);
  }
}
