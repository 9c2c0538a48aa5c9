/*
 * Declares the typed handle for the item_battery_info_detail layout: three TextView references
 * plus two bindable variables, an item and a converter, whose values drive the texts. Each inflate
 * and bindView overload without a component argument passes DataBindingUtil's default component to
 * the overload that takes one. That overload casts the result of inflateInternal or bind to this
 * type. Subclasses supply the setters, which must store the variable and schedule a rebind; the
 * getters here only read the fields back.
 */
package app.monitor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.device.BatteryCellInfo;
import com.velrotia.app.monitor.R;
import app.monitor.fragment.BatteryDetailFragment;

public abstract class BatteryInfoDetailBinding extends ViewDataBinding {
    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView unitText;

    @NonNull
    public final TextView valueText;

    /**
     * Supplies the formatting methods that turn the item's readings into display strings; its
     * value is read back by getConverter.
     */
    @Bindable
    public BatteryDetailFragment converter;

    @Bindable
    public BatteryCellInfo item;

    /**
     * Views arrive already located; the parameter order is title, value, unit, which differs from
     * the field order, so a subclass must pass them by position.
     */
    public BatteryInfoDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView titleText,
        TextView valueText, TextView unitText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.valueText = valueText;
        this.unitText = unitText;
    }

    /**
     * Implementations store the value, mark it dirty and request a rebind, so the view text
     * changes only after the pending bindings run.
     */
    public abstract void setItem(@Nullable BatteryCellInfo item);

    @Nullable
    public BatteryCellInfo getItem() {
        return item;
    }

    public abstract void setConverter(@Nullable BatteryDetailFragment converter);

    @Nullable
    public BatteryDetailFragment getConverter() {
        return converter;
    }

    @NonNull
    public static BatteryInfoDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static BatteryInfoDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (BatteryInfoDetailBinding) inflateInternal(inflater, R.layout.item_battery_info_detail, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static BatteryInfoDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (BatteryInfoDetailBinding) inflateInternal(inflater, R.layout.item_battery_info_detail, null, false, component);
    }

    public static BatteryInfoDetailBinding bindView(@NonNull View view) {
        return bindView(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static BatteryInfoDetailBinding bindView(@NonNull View view, @Nullable Object component) {
        return (BatteryInfoDetailBinding) bind(component, view, R.layout.item_battery_info_detail);
    }

    @NonNull
    public static BatteryInfoDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
}
