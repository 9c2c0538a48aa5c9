/*
 * Holds the views and four bindable values of the history-alarm fragment: placeholder info, alarm
 * counts, region info and the current filter parameters. It is an abstract base, so each value has
 * a public field and a getter here, while the setters that assign it are left to a concrete
 * subclass. The constructor stores the divider, list containers, recycler view, filter controls,
 * refresh view and title view as passed in. The static inflate and bind overloads all end in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with the site_hm_fragment_history_alarm
 * layout.
 */
package app.site.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velrotia.app.platform.alarmmanager.AlarmCountInfo;
import com.velrotia.app.platform.alarmmanager.AlarmParam;
import com.velrotia.app.site.R;
import com.velrotia.app.uikit.bean.PlaceholderInfo;
import com.velrotia.jalrevia.list.DPContentTitleView;
import com.velrotia.jalrevia.refreshlayout.DPRefreshView;
import app.alarm.bridge.HistoryAlarmListFragment;

/**
 * 历史告警fragment
 */
public abstract class FragmentHistoryAlarmBinding extends ViewDataBinding {
    /**
     * topDivider
     */
    @NonNull
    public final View topDivider;
    /**
     * alarm_list_layout
     */
    @NonNull
    public final LinearLayout alarmListLayout;
    /**
     * alarmRecyclerView
     */
    @NonNull
    public final RecyclerView alarmRecyclerView;
    /**
     * filter_layout
     */
    @NonNull
    public final LinearLayout filterLayout;
    /**
     * 筛选Icon
     */
    @NonNull
    public final ImageView filterIcon;
    /**
     * refreshLayout
     */
    @NonNull
    public final DPRefreshView refreshView;
    /**
     * 头部View
     */
    @NonNull
    public final DPContentTitleView titleView;
    /**
     * 告警页面占位信息
     */
    @Bindable
    public PlaceholderInfo placeholderInfo;
    /**
     * 告警数量信息
     */
    @Bindable
    public AlarmCountInfo alarmCountInfo;
    /**
     * 历史告警区域信息
     */
    @Bindable
    public HistoryAlarmListFragment regionInfo;
    /**
     * 当前告警筛选参数
     */
    @Bindable
    public AlarmParam alarmParam;

    /**
     * Stores views supplied by the caller in parameter order; the refreshLayout parameter is kept
     * in the refreshView field.
     */
    public FragmentHistoryAlarmBinding(Object _bindingComponent, View _root, int _localFieldCount, View topDivider, LinearLayout alarmListLayout, RecyclerView alarmRecyclerView, LinearLayout filterLayout, ImageView filterIcon, DPRefreshView refreshLayout, DPContentTitleView titleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.topDivider = topDivider;
        this.alarmListLayout = alarmListLayout;
        this.alarmRecyclerView = alarmRecyclerView;
        this.filterLayout = filterLayout;
        this.filterIcon = filterIcon;
        this.refreshView = refreshLayout;
        this.titleView = titleView;
    }

    /**
     * The four setters are abstract; this class never assigns the bindable fields itself, so they
     * stay null until set from outside.
     */
    public abstract void setPlaceholderInfo(@Nullable PlaceholderInfo placeholderInfo);

    public abstract void setAlarmCountInfo(@Nullable AlarmCountInfo alarmCountInfo);

    public abstract void setRegionInfo(@Nullable HistoryAlarmListFragment regionInfo);

    public abstract void setAlarmParam(@Nullable AlarmParam alarmParam);

    /**
     * The getters return the public fields directly, so they reflect any value written straight to
     * a field as well as one set through a setter.
     */
    @Nullable
    public PlaceholderInfo getPlaceholderInfo() {
        return placeholderInfo;
    }

    @Nullable
    public AlarmCountInfo getAlarmCountInfo() {
        return alarmCountInfo;
    }

    @Nullable
    public HistoryAlarmListFragment getRegionInfo() {
        return regionInfo;
    }

    @Nullable
    public AlarmParam getAlarmParam() {
        return alarmParam;
    }

    /**
     * Inflates with no parent, using the default component.
     */
    @NonNull
    public static FragmentHistoryAlarmBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Uses the default component; the view is attached to root only when attachToRoot is true.
     */
    @NonNull
    public static FragmentHistoryAlarmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                      boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentHistoryAlarmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                      boolean attachToRoot, @Nullable Object component) {
        // Inflates site_hm_fragment_history_alarm and returns its binding, typed as this class.
        return ViewDataBinding.inflateInternal(inflater, R.layout.site_hm_fragment_history_alarm, root, attachToRoot,
            component);
    }

    @NonNull
    @Deprecated
    public static FragmentHistoryAlarmBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent with false returns a detached view.
        return ViewDataBinding.inflateInternal(inflater, R.layout.site_hm_fragment_history_alarm, null, false, component);
    }

    public static FragmentHistoryAlarmBinding bind(@NonNull View view) {
        // Binds an existing view using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentHistoryAlarmBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from site_hm_fragment_history_alarm.
        return (FragmentHistoryAlarmBinding) ViewDataBinding.bind(component, view, R.layout.site_hm_fragment_history_alarm);
    }
}
