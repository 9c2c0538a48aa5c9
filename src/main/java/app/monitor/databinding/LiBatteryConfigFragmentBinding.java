/*
 * Holds the views of the battery configuration screen and two bindable variables: an enabled flag
 * and a LiBatteryViewModel. The views are menu rows, their wrapping layouts, a switch icon and a
 * text view. The concrete subclass implements the abstract setters and redraws the switch icon
 * whenever the enabled flag changes. The getters here only return what was last stored. Instances
 * come from the inflate and bind factories, all of which end in library calls with the
 * fragment_li_battery_config layout id.
 */
package app.monitor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.battery.LiBatteryViewModel;

import com.velrotia.app.monitor.R;

public abstract class LiBatteryConfigFragmentBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout batteryEolMenu;

  @NonNull
  public final ImageView eofSwitch;

  @NonNull
  public final AppCompatTextView iot;

  @NonNull
  public final ImageView switchIcon;

  @NonNull
  public final RelativeLayout viewAntiTheftParams;

  @NonNull
  public final RelativeLayout viewConfigParams;

  @NonNull
  public final RelativeLayout viewExport;

  @NonNull
  public final LinearLayout viewExportLayout;

  @NonNull
  public final RelativeLayout viewGyroscope;

  @NonNull
  public final RelativeLayout viewImportCa;

  @NonNull
  public final LinearLayout viewImportCaLayout;

  @NonNull
  public final RelativeLayout viewImportDiff;

  @NonNull
  public final LinearLayout viewImportDiffLayout;

  /**
   * Boxed and nullable: when the subclass unboxes it to pick the switch icon, a null value is read
   * as false.
   */
  @Bindable
  public Boolean mEnabled;

  @Bindable
  public LiBatteryViewModel mDevice;

  public LiBatteryConfigFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout batteryEolMenu, ImageView eofSwitch,
      AppCompatTextView iot, ImageView switchIcon, RelativeLayout viewAntiTheftParams,
      RelativeLayout viewConfigParams, RelativeLayout viewExport, LinearLayout viewExportLayout,
      RelativeLayout viewGyroscope, RelativeLayout viewImportCa, LinearLayout viewImportCaLayout,
      RelativeLayout viewImportDiff, LinearLayout viewImportDiffLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.batteryEolMenu = batteryEolMenu;
    this.eofSwitch = eofSwitch;
    this.iot = iot;
    this.switchIcon = switchIcon;
    this.viewAntiTheftParams = viewAntiTheftParams;
    this.viewConfigParams = viewConfigParams;
    this.viewExport = viewExport;
    this.viewExportLayout = viewExportLayout;
    this.viewGyroscope = viewGyroscope;
    this.viewImportCa = viewImportCa;
    this.viewImportCaLayout = viewImportCaLayout;
    this.viewImportDiff = viewImportDiff;
    this.viewImportDiffLayout = viewImportDiffLayout;
  }

  /**
   * The subclass stores the value, marks it dirty and schedules a rebind, so the switch icon
   * follows it on the next pass.
   */
  public abstract void setEnabled(@Nullable Boolean enabled);

  @Nullable
  public Boolean getEnabled() {
    // Returns the current field, which is null until a value is stored.
    return mEnabled;
  }

  public abstract void setDevice(@Nullable LiBatteryViewModel device);

  @Nullable
  public LiBatteryViewModel getDevice() {
    return mDevice;
  }

  @NonNull
  public static LiBatteryConfigFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. As with LayoutInflater.inflate, a parent passed with
    // attachToRoot false still gives the root view its layout params without adding it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LiBatteryConfigFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LiBatteryConfigFragmentBinding>inflateInternal(inflater, R.layout.fragment_li_battery_config, root, attachToRoot, component);
  }

  @NonNull
  public static LiBatteryConfigFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LiBatteryConfigFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and unattached, so the caller must add the root view to a container.
    return ViewDataBinding.<LiBatteryConfigFragmentBinding>inflateInternal(inflater, R.layout.fragment_li_battery_config, null, false, component);
  }

  public static LiBatteryConfigFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LiBatteryConfigFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an existing view, which must be the root of a fragment_li_battery_config layout, in
    // this binding type.
    return (LiBatteryConfigFragmentBinding)bind(component, view, R.layout.fragment_li_battery_config);
  }
}
