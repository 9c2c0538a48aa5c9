/*
 * Abstract data-binding class for the site_hm_fragment_li_battery_bar_chart layout. It exposes a
 * chart view, a RecyclerView and two text views as public final fields. The static bind and
 * inflate overloads all end in ViewDataBinding's bind or inflateInternal with that layout id,
 * using DataBindingUtil's default component when none is given. A subclass locates the four views
 * and hands them to the constructor, which only stores them.
 */
package app.site.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velrotia.app.site.R;
import com.huawei.echart.EChartView;

public abstract class BatteryBarChartBinding extends ViewDataBinding {
    /**
     * Chart widget found in the layout, fixed at construction.
     */
    @NonNull
    public final EChartView batteryChart;
    /**
     * List view in the same layout; the binding does not give it an adapter.
     */
    @NonNull
    public final RecyclerView batteryList;
    @NonNull
    public final TextView summaryText;
    @NonNull
    public final TextView titleText;

    @Deprecated
    public static BatteryBarChartBinding bind(@NonNull View root, @Nullable Object component) {
        // Casts whatever binding the library returns for root, so root must have been inflated
        // from this layout.
        return (BatteryBarChartBinding) bind(component, root, R.layout.site_hm_fragment_li_battery_bar_chart);
    }

    public static BatteryBarChartBinding bind(@NonNull View root) {
        return bind(root, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static BatteryBarChartBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates detached (null parent, no attach), so the caller owns attaching the root view.
        return (BatteryBarChartBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.site_hm_fragment_li_battery_bar_chart, null, false, component);
    }

    @NonNull
    public static BatteryBarChartBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static BatteryBarChartBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                          boolean attachToRoot, @Nullable Object component) {
        // Supplying root with attachToRoot false lets the parent's layout params apply without
        // adding the view.
        return (BatteryBarChartBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.site_hm_fragment_li_battery_bar_chart, root, attachToRoot, component);
    }

    @NonNull
    public static BatteryBarChartBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The parameter order (chart, title, list, summary) differs from the field declaration order,
     * so a subclass must pass the views in this order, not in field order.
     */
    public BatteryBarChartBinding(Object component, View root, int localFieldCount, EChartView batteryChart,
                                  TextView titleText, RecyclerView batteryList, TextView summaryText) {
        super(component, root, localFieldCount);
        this.batteryChart = batteryChart;
        this.titleText = titleText;
        this.batteryList = batteryList;
        this.summaryText = summaryText;
    }
}
