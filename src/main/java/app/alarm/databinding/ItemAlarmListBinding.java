/*
 * Declares the bindable state and the view handles of an active-alarm list row, plus the static
 * methods that inflate or bind the item_alarm_list layout. Subclasses implement the four abstract
 * setters. They keep the alarm item, the list fragment, the feature flags and the date format in
 * the public m-fields that the getters return. Each inflate and bind overload without a component
 * passes DataBindingUtil.getDefaultComponent() to the matching deprecated overload, which does the
 * cast to this type.
 */
package app.alarm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velrotia.app.alarm.R;
import com.velrotia.app.alarm.ui.ActiveAlarmListFragment;
import com.velrotia.app.platform.alarmmanager.AlarmItemBase;
import com.velrotia.app.platform.platfacade.SupportFeature;
import com.velrotia.app.uikit.views.MarqueeText;

/**
 * 活动告警列表
 */
public abstract class ItemAlarmListBinding extends ViewDataBinding {
    /**
     * In ItemAlarmListBindingImpl, its clear-alarm support flag decides whether the ack state text
     * is visible.
     */
    @Bindable
    public SupportFeature mSupportFeature;
    /**
     * In ItemAlarmListBindingImpl, this fragment receives the row click through selectAlarm.
     */
    @Bindable
    public ActiveAlarmListFragment mAlarmListFragment;

    @Bindable
    public AlarmItemBase mAlarmItem;

    @NonNull
    public final View bottomLineView;

    @NonNull
    public final ImageView alarmLevelIcon;

    @NonNull
    public final View dividerView;

    @NonNull
    public final TextView occurTimeTextView;

    @NonNull
    public final TextView alarmLevelTextView;

    @NonNull
    public final MarqueeText alarmSourceTextView;

    @NonNull
    public final TextView alarmAckStateTextView;

    @NonNull
    public final TextView alarmNameTextView;

    /**
     * In ItemAlarmListBindingImpl, this pattern is used to format the occur time only when the
     * alarm has no ready occur date time string.
     */
    @Bindable
    public String mDateFormat;

    /**
     * The parameters come in the order in which the subclass unpacks its bindings array. Several
     * have different names from the fields they fill; for example, divider goes to bottomLineView
     * and alarmLevel goes to alarmLevelTextView.
     */
    public ItemAlarmListBinding(Object _bindingComponent,
        View _root,
        int _localFieldCount,
        View divider,
        ImageView alarmLevelIcon,
        View dividerView,
        TextView occurTimeTextView,
        TextView alarmLevel,
        MarqueeText alarmSource,
        TextView alarmAckState,
        TextView alarmName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomLineView = divider;
        this.alarmLevelIcon = alarmLevelIcon;
        this.dividerView = dividerView;
        this.occurTimeTextView = occurTimeTextView;
        this.alarmLevelTextView = alarmLevel;
        this.alarmSourceTextView = alarmSource;
        this.alarmAckStateTextView = alarmAckState;
        this.alarmNameTextView = alarmName;
    }

    /**
     * 设置告警的日期格式
     *
     * @param dateFormat 日期格式
     */
    public abstract void setDateFormat(@Nullable String dateFormat);

    /**
     * 获取告警的日期格式
     *
     * @return 格式
     */
    @Nullable
    public String getDateFormat() {
        // Returns the last value given to setDateFormat, or null before any call.
        return mDateFormat;
    }

    /**
     * 设置告警
     *
     * @param alarmItem 告警
     */
    public abstract void setAlarmItem(@Nullable AlarmItemBase alarmItem);


    /**
     * 获取告警内容
     *
     * @return 告警
     */
    @Nullable
    public AlarmItemBase getAlarmItem() {
        // Returns the last alarm given to setAlarmItem, or null before any call.
        return mAlarmItem;
    }


    /**
     * 获取告警列表Fragment
     *
     * @return 告警列表Fragment
     */
    @Nullable
    public ActiveAlarmListFragment getAlarmListFragment() {
        return mAlarmListFragment;
    }

    /**
     * 设置Fragment的代理
     *
     * @param alarmListFragment alarmListFragment
     */
    public abstract void setAlarmListFragment(@Nullable ActiveAlarmListFragment alarmListFragment);

    /**
     * 获取特性支持信息
     *
     * @return 特性支持信息
     */
    @Nullable
    public SupportFeature getSupportFeature() {
        return mSupportFeature;
    }

    /**
     * 设置特性支持信息
     *
     * @param feature 特性支持信息
     */
    public abstract void setSupportFeature(@Nullable SupportFeature feature);

    @Deprecated
    @NonNull
    public static ItemAlarmListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the row takes no layout params from a
        // container.
        return (ItemAlarmListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_alarm_list, null, false, component);
    }

    @NonNull
    public static ItemAlarmListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemAlarmListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ItemAlarmListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_alarm_list, root, attachToRoot, component);
    }

    @NonNull
    public static ItemAlarmListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Expects a view already inflated from item_alarm_list, because the overload below casts the
     * result to this type.
     */
    public static ItemAlarmListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemAlarmListBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemAlarmListBinding)bind(component, view, com.velrotia.app.alarm.R.layout.item_alarm_list);
    }
}
