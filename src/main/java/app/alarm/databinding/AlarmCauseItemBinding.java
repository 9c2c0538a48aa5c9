package app.alarm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velrotia.app.alarm.R;
import com.velrotia.app.platform.alarmmanager.AlarmCauseInfo;

/**
 * Generated binding for item_alarm_cause_info.xml.
 */
public abstract class AlarmCauseItemBinding extends ViewDataBinding {
    /**
     * The noneText field.
     */
    @NonNull
    public final TextView noneText;

    /**
     * The nameText field.
     */
    @NonNull
    public final TextView nameText;

    /**
     * The descriptionText field.
     */
    @NonNull
    public final TextView descriptionText;

    /**
     * The type field.
     */
    @Bindable
    public int type;

    /**
     * The alarmCauseInfo field.
     */
    @Bindable
    public AlarmCauseInfo alarmCauseInfo;

    /**
     * The level field.
     */
    @Bindable
    public int level;

    /**
     * Creates a new binding target.
     *
     * @param component ignored by data binding.
     * @param root ignored by data binding.
     * @param localFieldCount ignored by data binding.
     * @param noneText ignored by data binding.
     * @param nameText ignored by data binding.
     * @param descriptionText ignored by data binding.
     */
    public AlarmCauseItemBinding(Object component, View root, int localFieldCount, TextView noneText,
            TextView nameText, TextView descriptionText) {
        // The subclass supplies these from its binding array: noneText is index 3, nameText index
        // 2 and descriptionText index 1.
        super(component, root, localFieldCount);
        this.noneText = noneText;
        this.nameText = nameText;
        this.descriptionText = descriptionText;
    }

    /**
     * Inflates and returns the binding class of the given layout.
     *
     * @param inflater layout inflater
     * @return an instance of the generated binding class.
     */
    @NonNull
    public static AlarmCauseItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the default component from DataBindingUtil, which may be null.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates and returns the binding class of the given layout.
     *
     * @param inflater   layout inflater
     * @param attachToParent true if the inflated view should be attached to parent otherwise false
     * @return an instance of the generated binding class.
     */
    @NonNull
    public static AlarmCauseItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Parent may be null when attachToParent is false.
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static AlarmCauseItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent, @Nullable Object component) {
        // The cast holds only when item_alarm_cause_info compiles to a subclass of this type.
        return (AlarmCauseItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_alarm_cause_info, parent,
                attachToParent, component);
    }

    @Deprecated
    @NonNull
    public static AlarmCauseItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflated with no parent, so the XML root's layout parameters are not resolved against
        // any container.
        return (AlarmCauseItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_alarm_cause_info, null, false,
                component);
    }

    public static AlarmCauseItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Binds the given view with the given layout.
     *
     * @param view      The root view of your layout file.
     * @param component ignored by data binding.
     * @return The bound view.
     */
    @Deprecated
    public static AlarmCauseItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of an item_alarm_cause_info layout for the cast to succeed.
        return (AlarmCauseItemBinding) ViewDataBinding.bind(component, view, R.layout.item_alarm_cause_info);
    }

    /**
     * 返回 causeInfo
     * @return causeInfo 字段
     */
    @Nullable
    public AlarmCauseInfo getCauseInfo() {
        // The accessors use the name causeInfo for the alarmCauseInfo field.
        return alarmCauseInfo;
    }

    /**
     * setCauseInfo
     * @param causeInfo causeInfo
     */
    public abstract void setCauseInfo(@Nullable AlarmCauseInfo causeInfo);

    /**
     * 返回 type
     * @return type 字段
     */
    public int getType() {
        // type and level hold the int default of 0 until their setters run.
        return type;
    }

    /**
     * setType
     * @param type type
     */
    public abstract void setType(int type);

    /**
     * 返回 level
     * @return level 字段
     */
    public int getLevel() {
        return level;
    }

    /**
     * setLevel
     * @param level level
     */
    public abstract void setLevel(int level);
}
