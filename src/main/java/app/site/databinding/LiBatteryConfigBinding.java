/*
 * Abstract data-binding base for R.layout.site_hm_fragment_li_battery_config. It holds sixteen
 * final view references plus two bindable variables: an item of type LiBatteryViewModel and a
 * checked flag. Every inflate and bind overload ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with that layout id; the overloads without a component pass
 * DataBindingUtil.getDefaultComponent(). The setters are abstract, so storing a value and pushing
 * it into the views is left to the concrete subclass for the layout; the getters here only return
 * the fields.
 */
package app.site.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.battery.LiBatteryViewModel;

import com.velrotia.app.site.R;
import com.velrotia.jalrevia.list.DPGeneralListCell;
import com.huawei.uikit.phone.hwtextview.widget.HwTextView;

public abstract class LiBatteryConfigBinding extends ViewDataBinding {
    @NonNull
    public final ImageView arrowIcon;

    @NonNull
    public final DPGeneralListCell listCell;

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final HwTextView titleText;

    @NonNull
    public final HwTextView valueText;

    @NonNull
    public final View divider;

    @NonNull
    public final LinearLayout groupFirst;

    @NonNull
    public final LinearLayout groupSecond;

    @NonNull
    public final LinearLayout groupThird;

    @NonNull
    public final RelativeLayout rootLayout;

    @NonNull
    public final RelativeLayout rowBattery;

    @NonNull
    public final RelativeLayout rowCapacity;

    @NonNull
    public final RelativeLayout rowStatus;

    @NonNull
    public final RelativeLayout rowTemp;

    @NonNull
    public final RelativeLayout rowTimeout;

    @NonNull
    public final RelativeLayout rowVoltage;

    @Bindable
    public LiBatteryViewModel item;

    /**
     * Boxed, so it can be null; how null is shown depends on the subclass.
     */
    @Bindable
    public Boolean checked;

    /**
     * Only stores the views. The parameter order differs from the field declaration order, so a
     * subclass must pass the views in exactly this order.
     */
    public LiBatteryConfigBinding(Object component, View root, int localFieldCount, RelativeLayout rootLayout,
            HwTextView titleText, ImageView arrowIcon, HwTextView valueText, DPGeneralListCell listCell,
            ImageView iconView, RelativeLayout rowBattery, RelativeLayout rowCapacity, RelativeLayout rowVoltage,
            LinearLayout groupFirst, RelativeLayout rowStatus, View divider, RelativeLayout rowTemp,
            LinearLayout groupSecond, RelativeLayout rowTimeout, LinearLayout groupThird) {
        // Must run first; localFieldCount tells the base class how many observable fields it
        // tracks for this binding.
        super(component, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.arrowIcon = arrowIcon;
        this.valueText = valueText;
        this.listCell = listCell;
        this.iconView = iconView;
        this.rowBattery = rowBattery;
        this.rowCapacity = rowCapacity;
        this.rowVoltage = rowVoltage;
        this.groupFirst = groupFirst;
        this.rowStatus = rowStatus;
        this.divider = divider;
        this.rowTemp = rowTemp;
        this.groupSecond = groupSecond;
        this.rowTimeout = rowTimeout;
        this.groupThird = groupThird;
    }

    @NonNull
    public static LiBatteryConfigBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Delegates with the default component, so the deprecated overload below does the work.
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LiBatteryConfigBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent, @Nullable Object component) {
        // inflateInternal inflates, attaches when asked and returns the binding created for the
        // layout. The cast relies on that layout id mapping to a subclass of this type.
        return (LiBatteryConfigBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.site_hm_fragment_li_battery_config, parent, attachToParent, component);
    }

    @NonNull
    public static LiBatteryConfigBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LiBatteryConfigBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent and no attachment, so the caller adds the returned root to a hierarchy.
        return (LiBatteryConfigBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.site_hm_fragment_li_battery_config, null, false, component);
    }

    public static LiBatteryConfigBinding bind(@NonNull View view) {
        // Wraps a view tree already inflated from this layout instead of inflating again.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LiBatteryConfigBinding bind(@NonNull View view, @Nullable Object component) {
        return (LiBatteryConfigBinding) ViewDataBinding.bind(component, view,
                R.layout.site_hm_fragment_li_battery_config);
    }

    @Nullable
    public LiBatteryViewModel getItem() {
        // Returns the last value a subclass setter stored, or null until one is set.
        return item;
    }

    /**
     * Abstract so the subclass decides how the value reaches the views and whether it requests a
     * rebind.
     */
    public abstract void setItem(@Nullable LiBatteryViewModel item);

    @Nullable
    public Boolean getChecked() {
        return checked;
    }

    public abstract void setChecked(@Nullable Boolean checked);
}
