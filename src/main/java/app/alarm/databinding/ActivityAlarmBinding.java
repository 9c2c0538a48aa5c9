/*
 * Abstract data binding for the activity_alarm layout, with no view fields or variables of its
 * own. Each inflate overload supplies DataBindingUtil's default component when none is given and
 * ends in ViewDataBinding.inflateInternal with R.layout.activity_alarm. The bind overloads
 * likewise end in ViewDataBinding.bind with the same layout and cast the result.
 */
package app.alarm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velrotia.app.alarm.R;

/**
 * ActivityAlarmBinding 表示ActivityAlarm
 *
 */
public abstract class ActivityAlarmBinding extends ViewDataBinding {
    /**
     * Passes the binding component, root view and count of observed local fields straight to
     * ViewDataBinding.
     */
    public ActivityAlarmBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * Same as the three-argument constructor; the fourth argument is not read, and
     * ActivityAlarmBindingImpl calls this form with 0, 0.
     */
    public ActivityAlarmBinding(Object _bindingComponent, View _root, int _localFieldCount, int unused) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * 获取布局
     *
     * @param inflater 被使用到布局填充器
     * @return binding
     */
    @NonNull
    public static ActivityAlarmBinding inflate(@NonNull LayoutInflater inflater) {
        // Routes through the deprecated two-argument overload, so the result has no parent and is
        // not attached.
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
    public static ActivityAlarmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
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
    public static ActivityAlarmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_alarm, root, attachToRoot,
                bindingComponent);
    }

    @Deprecated
    @NonNull
    public static ActivityAlarmBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with a null parent and attachToRoot false, so attaching the root is left to the
        // caller.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_alarm, null, false, bindingComponent);
    }

    public static ActivityAlarmBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityAlarmBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Binds an already inflated view against R.layout.activity_alarm and casts the returned
        // ViewDataBinding to this type.
        return (ActivityAlarmBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.activity_alarm);
    }
}
