/*
 * Abstract data binding for a list row made of a single DPGeneralListCell and driven by one
 * bindable LiBatteryParam. The generated subclass implements setBatteryParam and applies the value
 * to the cell. This class only holds the cell and the current value. Instances come from inflating
 * the row layout or from binding a view already inflated from it. Overloads without a component
 * use DataBindingUtil's default component.
 */
package app.site.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velrotia.app.monitor.bean.LiBatteryParam;
import com.velrotia.app.site.R;
import com.velrotia.jalrevia.list.DPGeneralListCell;

public abstract class LiBatteryParamItemBinding extends ViewDataBinding {
    @Bindable
    public LiBatteryParam mBatteryParam;

    @NonNull
    public final DPGeneralListCell listCell;

    /**
     * Receives the cell already located in the inflated row. _localFieldCount is passed straight
     * to ViewDataBinding.
     */
    public LiBatteryParamItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            DPGeneralListCell listCell) {
        super(_bindingComponent, _root, _localFieldCount);
        this.listCell = listCell;
    }

    /**
     * Implemented by the generated subclass. Writing mBatteryParam directly bypasses that
     * implementation.
     */
    public abstract void setBatteryParam(@Nullable LiBatteryParam batteryParam);

    @Nullable
    public LiBatteryParam getBatteryParam() {
        return mBatteryParam;
    }

    @Deprecated
    @NonNull
    public static LiBatteryParamItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the row is added to root; otherwise root, when not null, only
        // supplies layout parameters.
        return ViewDataBinding.inflateInternal(inflater, R.layout.site_hm_item_li_battery_param_item, root,
                attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static LiBatteryParamItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the row is neither attached nor given layout parameters from a
        // container.
        return ViewDataBinding.inflateInternal(inflater, R.layout.site_hm_item_li_battery_param_item, null, false,
                component);
    }

    public static LiBatteryParamItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LiBatteryParamItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only for views inflated from the battery parameter row layout.
        return (LiBatteryParamItemBinding) bind(component, view, R.layout.site_hm_item_li_battery_param_item);
    }

    @NonNull
    public static LiBatteryParamItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LiBatteryParamItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // Same as the four-argument overload, using the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
