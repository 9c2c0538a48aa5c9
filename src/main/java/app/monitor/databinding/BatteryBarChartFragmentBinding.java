package app.monitor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velrotia.app.monitor.R;
import com.huawei.echart.EChartView;

/**
 * Binding base for li_battery_bar_chart_fragment. It holds the chart, icon, list and title views,
 * with no bound variables.
 */
public abstract class BatteryBarChartFragmentBinding extends ViewDataBinding {
  @NonNull
  public final EChartView chartView;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView titleView;

  /**
   * The four views are kept final in the order given. A subclass must pass them in this parameter
   * order.
   */
  public BatteryBarChartFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EChartView chartView, ImageView iconView, RecyclerView recyclerView,
      TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chartView = chartView;
    this.iconView = iconView;
    this.recyclerView = recyclerView;
    this.titleView = titleView;
  }

  /**
   * Inflates a binding layout with the given LayoutInflater.
   *
   * @param inflater The LayoutInflater used to inflate the binding layout. Must not be null.
   * @return The newly-created binding for the inflated layout.
   */
  @NonNull
  public static BatteryBarChartFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Routes to the deprecated overload with the default component, so there is no parent and
    // nothing is attached.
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
  public static BatteryBarChartFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Default component. Layout params from root apply even when attachToRoot is false, and
    // attaching needs a non-null root.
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
  public static BatteryBarChartFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path resolves to this layout id.
    return ViewDataBinding.<BatteryBarChartFragmentBinding>inflateInternal(inflater, R.layout.li_battery_bar_chart_fragment, root, attachToRoot, component);
  }

  /**
   * Inflates a binding layout with the given LayoutInflater.
   *
   * @param inflater The LayoutInflater used to inflate the binding layout. Must not be null.
   * @return The newly-created binding for the inflated layout.
   */
  @NonNull
  @Deprecated
  public static BatteryBarChartFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Equivalent to a null root with attachToRoot false.
    return ViewDataBinding.<BatteryBarChartFragmentBinding>inflateInternal(inflater, R.layout.li_battery_bar_chart_fragment, null, false, component);
  }

  /**
   * Default component. The view must be the root of this layout.
   */
  public static BatteryBarChartFragmentBinding bindView(@NonNull View view) {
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
  public static BatteryBarChartFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type.
    return (BatteryBarChartFragmentBinding)bind(component, view, R.layout.li_battery_bar_chart_fragment);
  }
}
