/*
 * Declares the bindable state and the views of a history-alarm list row, plus the static methods
 * that inflate or bind item_history_alarm_list. Three variables are kept in public m-fields that
 * the getters read and the subclass setters write: the alarm item, a HistoryAlarmListFragment held
 * in mAlarmFilter, and a date format. Compared with the active-alarm row, it adds
 * alarmHistoryStateTextView and has no SupportFeature. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the deprecated overloads, which do the cast.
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
import app.alarm.bridge.HistoryAlarmListFragment;
import com.velrotia.app.platform.alarmmanager.AlarmItemBase;
import com.velrotia.app.uikit.views.MarqueeText;

/**
 * 历史告警列表
 */
public abstract class ItemHistoryAlarmListBinding extends ViewDataBinding {
    @Bindable
    public AlarmItemBase mAlarmItem;
    /**
     * This field holds a HistoryAlarmListFragment. Its getter and setter use the alarmFilter name.
     */
    @Bindable
    public HistoryAlarmListFragment mAlarmFilter;

    /**
     * Date pattern for the row, read through getDateFormat. It is null until setDateFormat is
     * called.
     */
    @Bindable
    public String mDateFormat;

    @NonNull
    public final View bottomLineView;

    @NonNull
    public final ImageView alarmLevelIcon;

    @NonNull
    public final View dividerView;

    @NonNull
    public final TextView occurTimeTextView;

    @NonNull
    public final MarqueeText alarmSourceTextView;

    @NonNull
    public final TextView alarmNameTextView;

    @NonNull
    public final TextView alarmAckStateTextView;

    @NonNull
    public final TextView alarmLevelTextView;

    @NonNull
    public final TextView alarmHistoryStateTextView;

    /**
     * The parameters come in the order in which a subclass unpacks its bindings array. alarmView
     * fills alarmNameTextView, alarmSource fills the marquee source view and alarmHistoryState
     * comes last.
     */
    public ItemHistoryAlarmListBinding(Object _bindingComponent,
            View _root,
            int _localFieldCount,
            View divider,
            ImageView alarmLevelIcon,
            View dividerView,
            TextView occurTimeTextView,
            MarqueeText alarmSource,
            TextView alarmView,
            TextView alarmAckState,
            TextView alarmLevel,
            TextView alarmHistoryState) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomLineView = divider;
        this.alarmLevelIcon = alarmLevelIcon;
        this.dividerView = dividerView;
        this.occurTimeTextView = occurTimeTextView;
        this.alarmSourceTextView = alarmSource;
        this.alarmNameTextView = alarmView;
        this.alarmAckStateTextView = alarmAckState;
        this.alarmLevelTextView = alarmLevel;
        this.alarmHistoryStateTextView = alarmHistoryState;
    }

    /**
     * 获取单个告警的内容
     *
     * @return 告警
     */
    @Nullable
    public AlarmItemBase getAlarmItem() {
        // Returns the last alarm given to setAlarmItem, or null before any call.
        return mAlarmItem;
    }

    /**
     * 设置告警的内容
     *
     * @param alarmItem 告警
     */
    public abstract void setAlarmItem(@Nullable AlarmItemBase alarmItem);

    /**
     * 获取HistoryAlarmListFragment
     *
     * @return HistoryAlarmListFragment
     */
    @Nullable
    public HistoryAlarmListFragment getAlarmFilter() {
        // Returns the fragment last given to setAlarmFilter, or null before any call.
        return mAlarmFilter;
    }

    /**
     * 设置HistoryAlarmListFragment
     *
     * @param alarmFilter HistoryAlarmListFragment
     */
    public abstract void setAlarmFilter(@Nullable HistoryAlarmListFragment alarmFilter);

    /**
     * 获取告警的日期格式
     *
     * @return 格式
     */
    @Nullable
    public String getDateFormat() {
        return mDateFormat;
    }

    /**
     * 设置告警的日期格式
     *
     * @param dateFormat 日期格式
     */
    public abstract void setDateFormat(@Nullable String dateFormat);

    @Deprecated
    @NonNull
    public static ItemHistoryAlarmListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the row takes no layout params from a
        // container.
        return (ItemHistoryAlarmListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_history_alarm_list, null, false, component);
    }

    @NonNull
    public static ItemHistoryAlarmListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemHistoryAlarmListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ItemHistoryAlarmListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_history_alarm_list, root, attachToRoot, component);
    }

    @NonNull
    public static ItemHistoryAlarmListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Expects a view already inflated from item_history_alarm_list, because the overload below
     * casts the result to this type.
     */
    public static ItemHistoryAlarmListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemHistoryAlarmListBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemHistoryAlarmListBinding)bind(component, view, com.velrotia.app.alarm.R.layout.item_history_alarm_list);
    }
}
