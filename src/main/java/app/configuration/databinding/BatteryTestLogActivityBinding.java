/*
 * Abstract data-binding holder for activity_battery_test_log. It exposes three tab views, two
 * radio buttons, a tab indicator image and a ViewPager2, plus one bindable reference to the
 * activity. Each static helper passes that layout id to ViewDataBinding and casts the result, and
 * the overloads without a component argument use DataBindingUtil's default component. In this
 * class inflate(inflater) reaches the deprecated inflate(inflater, component), while
 * inflate(inflater, parent, attach) reaches the deprecated inflateWithGroup.
 */
package app.configuration.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.velrotia.app.configuration.R;

public abstract class BatteryTestLogActivityBinding extends ViewDataBinding {

    @NonNull
    public final View firstTab;

    @NonNull
    public final View secondTab;

    @NonNull
    public final RadioButton firstRadio;

    @NonNull
    public final ImageView tabIndicator;

    @NonNull
    public final View thirdTab;

    @NonNull
    public final RadioButton secondRadio;

    /**
     * Bindable reference to the hosting activity. It is read with getBatteryTestLog and written
     * through the abstract setter, and it stays null until assigned.
     */
    @Bindable
    public com.velrotia.app.configuration.ui.BatteryTestLogActivity mBatteryTestLog;

    @NonNull
    public final ViewPager2 pager;
    /**
     * The views arrive already resolved from the layout, and the concrete subclass must pass them
     * in this parameter order.
     */
    public BatteryTestLogActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
            View firstTab, View secondTab, RadioButton firstRadio, ImageView tabIndicator, View thirdTab, RadioButton secondRadio, ViewPager2 pager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstTab = firstTab;
        this.secondTab = secondTab;
        this.firstRadio = firstRadio;
        this.tabIndicator = tabIndicator;
        this.thirdTab = thirdTab;
        this.secondRadio = secondRadio;
        this.pager = pager;
    }

    @Deprecated
    @NonNull
    public static BatteryTestLogActivityBinding inflateWithGroup(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object dataBindingComponent) {
        return (BatteryTestLogActivityBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_battery_test_log, parent, attachToParent,
                dataBindingComponent);
    }


    /**
     * Inflates with a null parent and attach set to false, so the root is detached. The cast
     * relies on the layout being generated as a binding for this type.
     */
    @Deprecated
    @NonNull
    public static BatteryTestLogActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object dataBindingComponent) {
        return (BatteryTestLogActivityBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_battery_test_log, null, false,
                dataBindingComponent);
    }

    /**
     * Wraps an existing root view of activity_battery_test_log instead of inflating a new one.
     */
    public static BatteryTestLogActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static BatteryTestLogActivityBinding bind(@NonNull View view, @Nullable Object dataBindingComponent) {
        return (BatteryTestLogActivityBinding) ViewDataBinding.bind(dataBindingComponent, view, R.layout.activity_battery_test_log);
    }

    /**
     * Resolves to the deprecated inflate(inflater, component) with the default component, so the
     * root has no parent.
     */
    @NonNull
    public static BatteryTestLogActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static BatteryTestLogActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        return inflateWithGroup(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Nullable
    public com.velrotia.app.configuration.ui.BatteryTestLogActivity getBatteryTestLog() {
        return mBatteryTestLog;
    }

    public abstract void setBatteryTestLog(@Nullable com.velrotia.app.configuration.ui.BatteryTestLogActivity batteryTestLog);

}
