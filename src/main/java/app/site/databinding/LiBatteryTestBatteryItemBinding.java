/*
 * Holds the root ConstraintLayout and toggle button of the site_hm_item_li_battery_test_battery
 * layout, together with two bindable variables: a LiBatteryTestActivity and a LiBatteryTestItem.
 * The variables are set independently through the abstract setActivity and setTestItem and read
 * back from their m-fields, so either one can be null while the other is set. Every factory method
 * reaches inflateInternal or the library's bind with this layout id. When no component is passed,
 * the factories use DataBindingUtil.getDefaultComponent().
 */
package app.site.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velrotia.app.monitor.bean.LiBatteryTestItem;
import com.velrotia.app.monitor.libattery.LiBatteryTestActivity;
import com.velrotia.app.site.R;
import com.velrotia.jalrevia.choicewidget.DPToggleButton;

public abstract class LiBatteryTestBatteryItemBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final DPToggleButton toggleButton;
    /**
     * These are public backing fields, and the getters below only read them. They hold whatever
     * the setter implementations stored, or null before any call.
     */
    @Bindable
    public LiBatteryTestActivity mActivity;
    @Bindable
    public LiBatteryTestItem mTestItem;

    public LiBatteryTestBatteryItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ConstraintLayout rootLayout, DPToggleButton toggleButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.toggleButton = toggleButton;
    }

    @NonNull
    public static LiBatteryTestBatteryItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing the parent with attachToParent false lets the root's layout_ attributes resolve
        // against that parent while leaving attachment to the caller.
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LiBatteryTestBatteryItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent, @Nullable Object component) {
        return ViewDataBinding.<LiBatteryTestBatteryItemBinding>inflateInternal(inflater, R.layout.site_hm_item_li_battery_test_battery, parent, attachToParent, component);
    }

    @Deprecated
    @NonNull
    public static LiBatteryTestBatteryItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<LiBatteryTestBatteryItemBinding>inflateInternal(inflater, R.layout.site_hm_item_li_battery_test_battery, null, false, component);
    }

    public static LiBatteryTestBatteryItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LiBatteryTestBatteryItemBinding bind(@NonNull View view, @Nullable Object component) {
        return (LiBatteryTestBatteryItemBinding) bind(component, view, R.layout.site_hm_item_li_battery_test_battery);
    }

    @NonNull
    public static LiBatteryTestBatteryItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Goes through the two-argument overload with no parent, so the root is returned detached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public abstract void setActivity(@Nullable LiBatteryTestActivity activity);

    public abstract void setTestItem(@Nullable LiBatteryTestItem testItem);

    @Nullable
    public LiBatteryTestActivity getActivity() {
        return mActivity;
    }

    @Nullable
    public LiBatteryTestItem getTestItem() {
        return mTestItem;
    }
}
