/*
 * Abstract data binding for the alarm_notification_card_info layout, exposing four views and one
 * bindable Alarm variable. The views are a level icon, a count text, a content container and a
 * right arrow. The constructor stores the views handed to it. setAlarm is abstract, so the
 * concrete subclass records the change and schedules a rebind, while getAlarm just reads the
 * field. Static inflate and bind overloads create or attach the binding against
 * R.layout.alarm_notification_card_info, using DataBindingUtil's default component when none is
 * passed.
 */
package app.alarm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velrotia.app.alarm.R;
import com.velrotia.app.platform.alarmmanager.Alarm;

/**
 * AlarmNotificationCardInfoBinding 表示AlarmNotificationCardInfo
 *
 */
public abstract class AlarmNotificationCardInfoBinding extends ViewDataBinding {
    @NonNull
    public final ImageView levelIcon;

    @NonNull
    public final AppCompatTextView countText;

    @NonNull
    public final ConstraintLayout alarmNotifyContent;

    @NonNull
    public final ImageView rightArrow;

    /**
     * Null until setAlarm stores a value; AlarmNotificationCardInfoBindingImpl reads it in
     * executeBindings to fill the level icon and count text.
     */
    @Bindable
    public Alarm mAlarm;

    public AlarmNotificationCardInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView levelIcon, AppCompatTextView countText, ConstraintLayout alarmNotifyContent,
            ImageView rightArrow) {
        // Only the component, root and local field count go to ViewDataBinding; the four views are
        // kept in the fields as passed.
        super(_bindingComponent, _root, _localFieldCount);
        this.levelIcon = levelIcon;
        this.countText = countText;
        this.alarmNotifyContent = alarmNotifyContent;
        this.rightArrow = rightArrow;
    }

    /**
     * 设置告警
     *
     * @param alarm 告警
     */
    public abstract void setAlarm(@Nullable Alarm alarm);

    /**
     * 获取告警
     *
     * @return Alarm
     */
    @Nullable
    public Alarm getAlarm() {
        // Returns the alarm as last stored, or null.
        return mAlarm;
    }

    /**
     * 获取布局
     *
     * @param inflater 被使用到布局填充器
     * @return binding
     */
    @NonNull
    public static AlarmNotificationCardInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes through the deprecated two-argument overload, so nothing is attached to a parent.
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
    public static AlarmNotificationCardInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Adds DataBindingUtil's default component and defers to the four-argument form.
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
    public static AlarmNotificationCardInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.alarm_notification_card_info, root, attachToRoot,
                bindingComponent);
    }

    @Deprecated
    @NonNull
    public static AlarmNotificationCardInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        // Null parent and attachToRoot false: the caller attaches the returned root itself.
        return ViewDataBinding.inflateInternal(inflater, R.layout.alarm_notification_card_info, null, false,
                bindingComponent);
    }

    public static AlarmNotificationCardInfoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AlarmNotificationCardInfoBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Casts the binding returned for the view's layout to this type.
        return (AlarmNotificationCardInfoBinding) ViewDataBinding
                .bind(bindingComponent, view, R.layout.alarm_notification_card_info);
    }
}
