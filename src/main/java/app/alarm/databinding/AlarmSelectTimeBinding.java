/*
 * Abstract data binding for the alarm_select_time layout, exposing a left button, a DPDatePicker
 * and a right button, with no bindable variables. The constructor stores the three views as handed
 * in. The static inflate and bind overloads create or attach the binding against
 * R.layout.alarm_select_time, filling in DataBindingUtil's default component when none is given.
 */
package app.alarm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velrotia.app.alarm.R;
import com.velrotia.jalrevia.datetimepicker.DPDatePicker;

/**
 * AlarmSelectTimeBinding 表示AlarmSelectTime
 *
 */
public abstract class AlarmSelectTimeBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatButton dateLeftButton;

    @NonNull
    public final DPDatePicker datePicker;

    @NonNull
    public final AppCompatButton dateRightButton;

    public AlarmSelectTimeBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatButton dateLeftButton, DPDatePicker datePicker,
            AppCompatButton dateRightButton) {
        // Only the component, root and local field count go to ViewDataBinding; the views are kept
        // as passed, in the order left button, picker, right button.
        super(_bindingComponent, _root, _localFieldCount);
        this.dateLeftButton = dateLeftButton;
        this.datePicker = datePicker;
        this.dateRightButton = dateRightButton;
    }

    /**
     * 获取布局
     *
     * @param inflater 被使用到布局填充器
     * @return binding
     */
    @NonNull
    public static AlarmSelectTimeBinding inflate(@NonNull LayoutInflater inflater) {
        // Goes through the deprecated two-argument overload, so there is no parent and no
        // attachment.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * 获取布局
     *
     * @param inflater     被使用到布局填充器
     * @param root         跟布局
     * @param attachToRoot 如果为true,则在父布局中返回
     * @return binding
     */
    @NonNull
    public static AlarmSelectTimeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // Adds the default component and defers to the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * 获取布局
     *
     * @param inflater           被使用到布局填充器
     * @param root               跟布局
     * @param attachToRoot       如果为true,则在父布局中返回
     * @param bindingComponent Base class for data binding
     * @return binding
     */
    @Deprecated
    @NonNull
    public static AlarmSelectTimeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.alarm_select_time, root, attachToRoot,
                bindingComponent);
    }

    @Deprecated
    @NonNull
    public static AlarmSelectTimeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Null parent and attachToRoot false; the caller attaches the returned root.
        return ViewDataBinding.inflateInternal(inflater, R.layout.alarm_select_time, null, false, bindingComponent);
    }

    public static AlarmSelectTimeBinding bind(@NonNull View view) {
        // Binds with DataBindingUtil's default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AlarmSelectTimeBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Casts the binding returned for this layout to the abstract type.
        return (AlarmSelectTimeBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.alarm_select_time);
    }
}
