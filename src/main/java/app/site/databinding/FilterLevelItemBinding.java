/*
 * Holds a DPRadioButton and an AlarmParam value for a filter-level list item, along with static
 * factories that inflate the site_hm_dialog_filter_level_item layout or bind an existing root view
 * of it. Each factory without a component argument passes DataBindingUtil.getDefaultComponent() to
 * its counterpart. Those counterparts do the work through ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind, and the object they return is a concrete subclass that implements
 * setAlarmParam.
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

import com.velrotia.app.platform.alarmmanager.AlarmParam;
import com.velrotia.app.site.R;
import com.velrotia.jalrevia.choicewidget.DPRadioButton;

/**
 * site_hm_dialog_filter_level_item
 */
public abstract class FilterLevelItemBinding extends ViewDataBinding {
    @NonNull
    public final DPRadioButton radioButton;

    @Bindable
    public AlarmParam mAlarmParam;

    public FilterLevelItemBinding(Object _bindingComponent, View _root, int _localFieldCount, DPRadioButton radioButton) {
        super(_bindingComponent, _root, _localFieldCount);
        // _localFieldCount goes to ViewDataBinding and sets how many observable fields this
        // binding can register.
        this.radioButton = radioButton;
    }

    @Deprecated
    @NonNull
    public static FilterLevelItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true the inflated view is added to root. When it is false, root
        // only supplies layout parameters.
        return ViewDataBinding.inflateInternal(inflater, R.layout.site_hm_dialog_filter_level_item, root,
                attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static FilterLevelItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with no parent, so the caller must add the returned root view to a container
        // itself.
        return ViewDataBinding.inflateInternal(inflater, R.layout.site_hm_dialog_filter_level_item, null, false,
                component);
    }

    public static FilterLevelItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FilterLevelItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id tells ViewDataBinding.bind which binding to build for view, and the cast
        // needs that binding to be a FilterLevelItemBinding.
        return (FilterLevelItemBinding) ViewDataBinding.bind(component, view,
                R.layout.site_hm_dialog_filter_level_item);
    }

    @NonNull
    public static FilterLevelItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FilterLevelItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Get alarmParam
     */
    @Nullable
    public AlarmParam getAlarmParam() {
        return mAlarmParam;
    }

    /**
     * Set alarmParam
     */
    public abstract void setAlarmParam(@Nullable AlarmParam alarmParam);
}
