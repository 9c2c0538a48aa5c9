package app.monitor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;

import com.velrotia.app.monitor.R;

/**
 * Row for one LiBatteryParam. mParam is the value last passed to setParam, and subclasses read it
 * when binding.
 */
public abstract class LiBatteryParamItemBinding extends androidx.databinding.ViewDataBinding {

    @Bindable
    public com.velrotia.app.monitor.bean.LiBatteryParam mParam;

    @NonNull
    public final android.widget.TextView valueView;

    public LiBatteryParamItemBinding(Object _bindingComponent, View _root,
         int _localFieldCount, android.widget.TextView valueView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.valueView = valueView;
    }

    /**
     * When attachToParent is true, the inflated root is added to parent. A parent passed with
     * false still supplies the root's layout params.
     */
    @NonNull
    @Deprecated
    /**
    * @param inflater The LayoutInflater used to inflate the layout.
    * @param parent The view group to which the inflated layout will be attached.
    * @param attachToParent Whether the inflated layout should be attached to the parent view group.
    * @param component The DataBindingComponent to be used for data binding. Can be null.
    * @return The inflated LiBatteryParamItemBinding instance.
    */
    public static LiBatteryParamItemBinding inflateWithParentComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        return (LiBatteryParamItemBinding)inflateInternal(inflater, R.layout.item_li_battery_param_item, parent, attachToParent, component);
    }

    @NonNull
    public static LiBatteryParamItemBinding inflateWithParentDefault(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Uses the default component registered through DataBindingUtil, which is null if none was
        // set.
        return inflateWithParentComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    /**
     * @param inflater The LayoutInflater instance to use for inflating the layout.
     * @param component The DataBindingComponent instance to use for data binding.
     * @return The LiBatteryParamItemBinding instance that was inflated.
     */
    public static LiBatteryParamItemBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the root's layout params from the XML are not applied until
        // it is added to a parent.
        return (LiBatteryParamItemBinding)inflateInternal(inflater, R.layout.item_li_battery_param_item, null, false, component);
    }

    @NonNull
    public static LiBatteryParamItemBinding inflateDefault(@NonNull LayoutInflater inflater) {
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The view must come from item_li_battery_param_item. DataBindingUtil throws if the view is
     * not a binding layout.
     */
    public static LiBatteryParamItemBinding bindView(@NonNull View view) {
        return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LiBatteryParamItemBinding bindViewWithComponent(@NonNull View _root, @Nullable Object _bindingComponent) {
        return (LiBatteryParamItemBinding)bind(_bindingComponent, _root, R.layout.item_li_battery_param_item);
    }

    /**
     * Implementations store the value and schedule a rebind. Null is allowed.
     */
    public abstract void setParam(@Nullable com.velrotia.app.monitor.bean.LiBatteryParam Param);

    @Nullable
    public com.velrotia.app.monitor.bean.LiBatteryParam getParam() {
        return mParam;
    }
}
