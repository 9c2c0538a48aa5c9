/*
 * Binds the fragment_battery_test layout and exposes its RecyclerView as batteryTestList. The
 * layout can be inflated fresh with inflate, or bind can wrap a view that is already inflated. In
 * both cases ViewDataBinding builds the concrete subclass and supplies the RecyclerView to the
 * constructor. The non-deprecated methods use DataBindingUtil's default component, and the
 * deprecated ones accept an explicit component.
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

public abstract class FragmentBatteryTestBinding extends ViewDataBinding {

  @NonNull
  public final RecyclerView batteryTestList;

  public FragmentBatteryTestBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView batteryTestList) {
    // ViewDataBinding must be set up before batteryTestList is assigned; the list is stored
    // exactly as passed.
    super(_bindingComponent, _root, _localFieldCount);
    this.batteryTestList = batteryTestList;
  }

  @NonNull
  public static FragmentBatteryTestBinding inflate(@NonNull LayoutInflater inflater) {
    //noinspection deprecation
    return FragmentBatteryTestBinding.inflateFor(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentBatteryTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    //noinspection deprecation
    return FragmentBatteryTestBinding.inflateFor(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentBatteryTestBinding inflateFor(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false leaves the tree detached; its root layout attributes are ignored
    // until it is placed in a parent.
    return ViewDataBinding.<FragmentBatteryTestBinding>inflateInternal(inflater, R.layout.fragment_battery_test, null, false, component);
  }

  @Deprecated
  @NonNull
  public static FragmentBatteryTestBinding inflateFor(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, root must be non-null, because the inflated view is added to it.
    return ViewDataBinding.<FragmentBatteryTestBinding>inflateInternal(inflater, R.layout.fragment_battery_test, root, attachToRoot, component);
  }

  public static FragmentBatteryTestBinding bind(@NonNull View view) {
    //noinspection deprecation
    return FragmentBatteryTestBinding.bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBatteryTestBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout ID fragment_battery_test determines the binding built, so the view passed should
    // be that layout's root.
    return (FragmentBatteryTestBinding)bind(component, view, R.layout.fragment_battery_test);
  }
}
