/*
 * Declares the view references and the bindable activity for the activity_li_battery_info layout,
 * plus static helpers that inflate that layout or attach to a view already inflated. The helpers
 * without a component argument pass DataBindingUtil's default component. Every path ends in
 * ViewDataBinding's inflateInternal or bind with the same layout id.
 */
package app.monitor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velrotia.app.monitor.R;
import com.velrotia.app.monitor.libattery.LiBatteryInfoActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;

public abstract class BatteryInfoBinding extends ViewDataBinding {
  @NonNull
  public final BottomNavigationView bottomNav;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final FrameLayout fragmentContainer;

  /**
   * getActivity returns this field as it is; setActivity is abstract, so a concrete subclass
   * decides how it is assigned and rebound.
   */
  @Bindable
  public LiBatteryInfoActivity mActivity;

  /**
   * _localFieldCount goes straight to ViewDataBinding as the number of observed fields a concrete
   * binding will register; the three views are kept in final fields and never reassigned.
   */
  public BatteryInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BottomNavigationView bottomNav, RelativeLayout contentLayout, FrameLayout fragmentContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomNav = bottomNav;
    this.contentLayout = contentLayout;
    this.fragmentContainer = fragmentContainer;
  }

  public abstract void setActivity(@Nullable LiBatteryInfoActivity activity);

  @Nullable
  public LiBatteryInfoActivity getActivity() {
    return mActivity;
  }

  @NonNull
  public static BatteryInfoBinding inflateActivity(@NonNull LayoutInflater inflater) {
    return inflateActivity(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BatteryInfoBinding inflateActivityWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflateActivityWithParent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BatteryInfoBinding inflateActivityWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // With attachToParent true the root is added to parent; with false, parent only supplies
    // layout parameters, as LayoutInflater.inflate does.
    return ViewDataBinding.<BatteryInfoBinding>inflateInternal(inflater, R.layout.activity_li_battery_info, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static BatteryInfoBinding inflateActivity(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false give a detached root, so the caller must add getRoot() to a
    // hierarchy, e.g. through setContentView.
    return ViewDataBinding.<BatteryInfoBinding>inflateInternal(inflater, R.layout.activity_li_battery_info, null, false, component);
  }

  public static BatteryInfoBinding bindActivity(@NonNull View view) {
    return bindActivity(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BatteryInfoBinding bindActivity(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when bind yields a binding for activity_li_battery_info.
    return (BatteryInfoBinding)bind(component, view, R.layout.activity_li_battery_info);
  }
}
