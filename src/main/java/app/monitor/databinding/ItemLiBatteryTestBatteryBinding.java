/*
 * Declares the binding for the item_li_battery_test_battery layout, which exposes a title TextView
 * and two bindable variables, a LiBatteryTestItem and a LiBatteryTestActivity. The factories
 * inflate or bind that layout and cast the base-class result. Setting a variable is left to the
 * abstract setters, which a generated subclass implements; the getters here only return the last
 * stored field.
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

import com.velrotia.app.monitor.R;
import com.velrotia.app.monitor.bean.LiBatteryTestItem;
import com.velrotia.app.monitor.libattery.LiBatteryTestActivity;

/**
 * ItemLiBatteryTestBatteryBinding
 */
@SuppressWarnings("all")
public abstract class ItemLiBatteryTestBatteryBinding extends ViewDataBinding {

    // variables
    @Bindable
    public LiBatteryTestItem mTestItem;
    /**
     * Holds the activity last stored by setActivity and stays null until then.
     */
    @Bindable
    public LiBatteryTestActivity mActivity;
    // views
    @NonNull
    public final TextView titleText;

    /**
     * localFieldCount comes from the subclass and is passed unchanged to the base class; titleText
     * is kept as the single bound view.
     */
    public ItemLiBatteryTestBatteryBinding(Object bindingComponent, View root, int localFieldCount, TextView titleText) {
        super( bindingComponent, root, localFieldCount);
        this.titleText = titleText;
    }

    @NonNull
    public static ItemLiBatteryTestBatteryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithObject(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemLiBatteryTestBatteryBinding inflateWithObject(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Without a parent, the item root comes back detached and the root's own layout attributes
        // are not turned into parent layout parameters.
        return (ItemLiBatteryTestBatteryBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_li_battery_test_battery, null, false, bindingComponent);
    }

    @NonNull
    public static ItemLiBatteryTestBatteryBinding inflateWithGroup(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateWithGroupAndObject(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemLiBatteryTestBatteryBinding inflateWithGroupAndObject(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ItemLiBatteryTestBatteryBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_li_battery_test_battery, root, attachToRoot, bindingComponent);
    }

    public static ItemLiBatteryTestBatteryBinding bind(@NonNull View view) {
        return bindWithObject(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemLiBatteryTestBatteryBinding bindWithObject(@NonNull View view, @Nullable Object bindingComponent) {
        return (ItemLiBatteryTestBatteryBinding) bind(bindingComponent, view, R.layout.item_li_battery_test_battery);
    }

    /**
     * Returns only what the subclass's setter stored, or null if no item has been set.
     */
    @Nullable
    public LiBatteryTestItem getTestItem() {
        return mTestItem;
    }

    /**
     * 电池测试信息
     *
     * @param testItem 电池测试信息
     */
    public abstract void setTestItem(@Nullable LiBatteryTestItem testItem);

    /**
     * Returns the activity the subclass's setter stored, or null before any call.
     */
    @Nullable
    public LiBatteryTestActivity getActivity() {
        return mActivity;
    }

    /**
     * 当前Activity
     *
     * @param activity Activity
     */
    public abstract void setActivity(@Nullable LiBatteryTestActivity activity);
}
