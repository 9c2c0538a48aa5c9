/*
 * Declares the views and bindable variables of one history-alarm list row, with static factories
 * that inflate R.layout.alarm_item_history or bind a view that is already inflated.
 * HistoryAlarmItemBindingImpl implements the abstract setters and fills these views from the item
 * in executeBindings. The getters return the stored fields as they stand.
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
import com.velrotia.app.platform.alarmmanager.AlarmItemBase;

import app.alarm.active.HistoryAlarmListFragment;

public abstract class HistoryAlarmItemBinding extends ViewDataBinding {

    /** 图片 */
    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView levelText;

    @NonNull
    public final TextView statusText;

    @NonNull
    public final TextView occurTime;


    @NonNull
    public final View divider;

    @NonNull
    public final TextView sourceText;

    @NonNull
    public final TextView eventText;

    @NonNull
    public final TextView nameText;


    /**
     * Written by setAlarmItem and returned by getAlarmItem. The field name differs from the
     * accessor names, so search for both when tracing it.
     */
    @Bindable
    public AlarmItemBase mItemVal;

    /**
     * Its openAlarmDetail receives the row's item when the row is clicked.
     */
    @Bindable
    public HistoryAlarmListFragment mHandler;

    /**
     * Set through setTimeFormat, which stores it without marking anything dirty.
     */
    @Bindable
    public String mTimeFormat;

    /**
     * Parameter order differs from field order: divider comes second and levelText third, so
     * subclasses must pass views in this order.
     */
    public HistoryAlarmItemBinding(Object component, View root, int localFieldCount, ImageView icon, View divider,  TextView levelText, TextView sourceText
            , TextView statusText, TextView eventText, TextView occurTime, TextView nameText) {
        super(component, root, localFieldCount);
        this.icon = icon;
        this.levelText = levelText;
        this.divider = divider;
        this.sourceText = sourceText;
        this.statusText = statusText;
        this.eventText = eventText;
        this.occurTime = occurTime;
        this.nameText = nameText;
    }

    @NonNull
    public static HistoryAlarmItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, through the component overload below.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static HistoryAlarmItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static HistoryAlarmItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return inflateInternal(inflater, R.layout.alarm_item_history, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static HistoryAlarmItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return inflateInternal(inflater, R.layout.alarm_item_history, null, false, component);
    }

    public static HistoryAlarmItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static HistoryAlarmItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must have been inflated from alarm_item_history.
        return bind(component, view, R.layout.alarm_item_history);
    }

    public abstract void setAlarmItem(
        @Nullable AlarmItemBase alarmItem);

    @Nullable
    public AlarmItemBase getAlarmItem() {
        return mItemVal;
    }

    public abstract void setHandler(
        @Nullable HistoryAlarmListFragment handler);

    @Nullable
    public HistoryAlarmListFragment getHandler() {
        return mHandler;
    }

    public abstract void setTimeFormat(
        @Nullable String timeFormat);

    @Nullable
    public String getTimeFormat() {
        return mTimeFormat;
    }
}
