/*
 * Declares the binding for the history alarm list layout. It holds the list, the refresh view and
 * three alarm text views taken from the inflated layout, plus four bindable variables: placeholder
 * info, alarm counts, the fragment used as view model, and the alarm query parameters. The setters
 * are abstract, so a concrete subclass decides how each variable reaches the views, while the
 * getters only return the fields. The static inflate and bind methods fall back to
 * DataBindingUtil's default component, create the instance through ViewDataBinding with the
 * fragment_history_alarm_list layout, and cast the result to this type.
 */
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
import androidx.recyclerview.widget.RecyclerView;

import com.velrotia.app.alarm.R;
import app.alarm.bridge.HistoryAlarmListFragment;
import com.velrotia.app.platform.alarmmanager.AlarmCountInfo;
import com.velrotia.app.platform.alarmmanager.AlarmParam;
import com.velrotia.app.uikit.bean.PlaceholderInfo;
import com.velrotia.jalrevia.refreshlayout.DPRefreshView;

/**
 * 历史告警列表的Binding
 *
 */
public abstract class FragmentHistoryAlarmListBinding extends ViewDataBinding {
    /**
     * 历史告警的recycleView
     */
    @NonNull
    public final RecyclerView alarmList;

    /**
     * 刷新控件
     */
    @NonNull
    public final DPRefreshView refreshView;

    /**
     * 活动告警
     */
    @NonNull
    public final TextView activeAlarmText;

    /**
     * 历史告警
     */
    @NonNull
    public final TextView historyAlarmText;

    /**
     * 清除告警
     */
    @NonNull
    public final TextView clearAlarmText;

    /**
     * 告警占位信息
     */
    @Bindable
    public PlaceholderInfo placeholderInfo;

    /**
     * 告警数量指示信息
     */
    @Bindable
    public AlarmCountInfo alarmCountInfo;

    /**
     * 告警业务逻辑处理对象
     */
    @Bindable
    public HistoryAlarmListFragment alarmViewModel;

    /**
     * 告警条件
     */
    @Bindable
    public AlarmParam alarmParam;

    /**
     * 构造方法
     *
     * @param component bindingComponent
     * @param view view
     * @param localFieldCount int
     * @param alarmList RecyclerView
     * @param refreshView DPRefreshView
     * @param activeAlarmText TextView
     * @param historyAlarmText TextView
     * @param clearAlarmText TextView
     */
    public FragmentHistoryAlarmListBinding(Object component, View view, int localFieldCount,
            @NonNull RecyclerView alarmList, @NonNull DPRefreshView refreshView, @NonNull TextView activeAlarmText,
            @NonNull TextView historyAlarmText, @NonNull TextView clearAlarmText) {
        // Hands the component, root view and local field count to ViewDataBinding first; the five
        // view references are final and stay fixed after this.
        super(component, view, localFieldCount);
        this.alarmList = alarmList;
        this.refreshView = refreshView;
        this.activeAlarmText = activeAlarmText;
        this.historyAlarmText = historyAlarmText;
        this.clearAlarmText = clearAlarmText;
    }

    /**
     * 获取告警占位信息
     *
     * @return 告警占位信息
     */
    @Nullable
    public PlaceholderInfo getPlaceholderInfo() {
        // Returns the last stored value, which is null until one is set.
        return placeholderInfo;
    }

    /**
     * 告警数量信息
     *
     * @return 告警数量信息
     */
    @Nullable
    public AlarmCountInfo getAlarmCountInfo() {
        return alarmCountInfo;
    }
    /**
     * 获取处理逻辑对象
     *
     * @return 逻辑处理对象
     */
    @Nullable
    public HistoryAlarmListFragment getAlarmViewModel() {
        return alarmViewModel;
    }

    /**
     * 获取告警条件
     *
     * @return 告警条件
     */
    @Nullable
    public AlarmParam getAlarmParam() {
        return alarmParam;
    }

    /**
     * 设置逻辑处理对象
     *
     * @param alarmViewModel 逻辑处理对象
     */
    public abstract void setAlarmViewModel(@Nullable HistoryAlarmListFragment alarmViewModel);

    /**
     * 设置占位信息
     *
     * @param placeholderInfo 占位信息
     */
    public abstract void setPlaceholderInfo(@Nullable PlaceholderInfo placeholderInfo);

    /**
     * 设置页面数量信息
     *
     * @param alarmCountInfo 告警数量信息
     */
    public abstract void setAlarmCountInfo(@Nullable AlarmCountInfo alarmCountInfo);

    /**
     * 设置告警条件
     *
     * @param alarmParam 告警条件
     */
    public abstract void setAlarmParam(@Nullable AlarmParam alarmParam);

    /**
     * 创建实例
     *
     * @param inflater LayoutInflater
     * @return FragmentHistoryAlarmListBinding
     */
    @NonNull
    public static FragmentHistoryAlarmListBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the default binding component, with no parent, so the root view is not attached
        // anywhere.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * 创建实例
     *
     * @param inflater LayoutInflater
     * @param root ViewGroup
     * @param attachToRoot boolean
     * @return FragmentHistoryAlarmListBinding
     */
    @NonNull
    public static FragmentHistoryAlarmListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // root and attachToRoot are passed through unchanged, and the default component is used.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentHistoryAlarmListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout id tells ViewDataBinding which binding to create; the result is cast to this
        // type.
        return (FragmentHistoryAlarmListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_history_alarm_list, root, attachToRoot, component);
    }
    @Deprecated
    @NonNull
    public static FragmentHistoryAlarmListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and attachToRoot false, so the caller must add the returned root
        // view itself.
        return (FragmentHistoryAlarmListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_history_alarm_list, null, false, component);
    }

    public static FragmentHistoryAlarmListBinding bind(@NonNull View view) {
        // Binds a view that is already inflated from this layout instead of inflating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentHistoryAlarmListBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id is passed with the view, so the view must come from
        // fragment_history_alarm_list.
        return (FragmentHistoryAlarmListBinding) ViewDataBinding.bind(component, view, R.layout.fragment_history_alarm_list);
    }
}
