/*
 * Binding base for the li_battery_list_item layout, holding its six views and three bindable
 * variables: an index list, battery data and a selection flag. The setters are abstract, so a
 * subclass decides how each value is stored and which views it refreshes, while the getters only
 * read back the public fields. Every static factory ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with that same layout id and casts the result to this type.
 */
package app.monitor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velrotia.app.monitor.R;
import com.velrotia.app.monitor.bean.LiBatteryMonitorData;

import java.util.List;

public abstract class BatteryListItemBinding extends ViewDataBinding {
  // variables
  @Bindable
  public List<Integer> mIndexList;
  @Bindable
  public LiBatteryMonitorData mBatteryData;
  @Bindable
  public Boolean mSelected;

  // views
  @NonNull
  public final Guideline guideline;
  @NonNull
  public final TextView labelView;
  @NonNull
  public final TextView statusView;
  @NonNull
  public final TextView temperatureView;
  @NonNull
  public final TextView titleView;
  @NonNull
  public final TextView valueView;

  /**
   * Views arrive already resolved from the inflated layout; _localFieldCount goes to
   * ViewDataBinding, which sizes its table of observed fields from it.
   */
  public BatteryListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleView, TextView valueView, Guideline guideline, TextView labelView,
      TextView statusView, TextView temperatureView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
    this.valueView = valueView;
    this.guideline = guideline;
    this.labelView = labelView;
    this.statusView = statusView;
    this.temperatureView = temperatureView;
  }
  //getters
  @Nullable
  public List<Integer> getIndexList() {
    // Returns the field as it stands, so this is null until a setter or a direct assignment fills
    // it.
    return mIndexList;
  }

  @Nullable
  public LiBatteryMonitorData getBatteryData() {
    return mBatteryData;
  }

  @Nullable
  public Boolean getSelected() {
    return mSelected;
  }
  //setters
  public abstract void setIndexList(@Nullable List<Integer> indexList);

  public abstract void setBatteryData(@Nullable LiBatteryMonitorData batteryData);

  public abstract void setSelected(@Nullable Boolean selected);

  //static methods
  @NonNull
  public static BatteryListItemBinding inflate(@NonNull LayoutInflater inflater) {
   // With no parent the root is inflated detached, and the default binding component from
   // DataBindingUtil is used.
   return inflateNoParent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BatteryListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params for the root even when attachToParent is false; when it is
    // true the root is also added to the parent.
    return inflateWithComponent( inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BatteryListItemBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object _bindingComponent) {
    return (BatteryListItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.li_battery_list_item, parent, attachToParent, _bindingComponent);
  }

  @Deprecated
  @NonNull
  public static BatteryListItemBinding inflateNoParent(@NonNull LayoutInflater inflater,
      @Nullable Object _bindingComponent) {
    // Equivalent to inflating with a null parent and attachToParent false.
    return (BatteryListItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.li_battery_list_item, null, false, _bindingComponent);
  }

  public static BatteryListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BatteryListItemBinding bind(@NonNull View view,
      @Nullable Object _bindingComponent) {
    // Works on a view that is already inflated; the cast only succeeds if the binding that
    // ViewDataBinding.bind returns for this layout id is a subclass of this type.
    return (BatteryListItemBinding)ViewDataBinding.bind(_bindingComponent, view, R.layout.li_battery_list_item);
  }
}
