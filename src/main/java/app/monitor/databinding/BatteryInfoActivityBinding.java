/*
 * Wraps the battery info activity layout and exposes its tab strip and view pager as final fields,
 * so an activity can connect tabs to pages without looking views up. Callers get an instance from
 * an inflate overload, which creates the layout, or from bind, which wraps a view already inflated
 * from it. Every overload ends in the library's inflateInternal or bind with the
 * activity_battery_info layout id. The class declares no bindable variables, so it only holds
 * views.
 */
package app.monitor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.velrotia.app.monitor.R;
import com.google.android.material.tabs.TabLayout;

public abstract class BatteryInfoActivityBinding extends ViewDataBinding {
  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  public BatteryInfoActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TabLayout tabLayout, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @NonNull
  public static BatteryInfoActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the library's default binding component, which stays null unless one was set on
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BatteryInfoActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BatteryInfoActivityBinding>inflateInternal(inflater, R.layout.activity_battery_info, root, attachToRoot, component);
  }

  @NonNull
  public static BatteryInfoActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BatteryInfoActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // to a container itself.
    return ViewDataBinding.<BatteryInfoActivityBinding>inflateInternal(inflater, R.layout.activity_battery_info, null, false, component);
  }

  public static BatteryInfoActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BatteryInfoActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an activity_battery_info layout, and the cast relies on the
    // library returning this binding type for that layout id.
    return (BatteryInfoActivityBinding)bind(component, view, R.layout.activity_battery_info);
  }
}
