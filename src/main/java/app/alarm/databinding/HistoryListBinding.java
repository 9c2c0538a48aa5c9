/*
 * Declares the view handles and bindable values for the alarm history screen, plus the static
 * entry points that inflate or bind the alarm_fragment_history_list layout. Every inflate and bind
 * overload ends in the data binding library with that single layout id. When the caller passes no
 * component, the default binding component is used. The five bindable values are held here with
 * plain getters. All five setters are abstract, so the concrete subclass decides which of them
 * schedule a view update.
 */
package app.alarm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velrotia.app.alarm.R;
import com.velrotia.app.platform.alarmmanager.AlarmCountInfo;
import com.velrotia.app.platform.alarmmanager.AlarmParam;
import com.velrotia.app.uikit.bean.PlaceholderInfo;
import com.velrotia.jalrevia.refreshlayout.DPRefreshView;
import com.velrotia.jalrevia.tipview.DPWarningTipView;

import app.alarm.active.HistoryAlarmListFragment;

public abstract class HistoryListBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final FrameLayout contentFrame;

    @NonNull
    public final DPWarningTipView errorTipView;

    /**
     * A handle exposed to callers. The concrete binding shows and hides a different layout for the
     * empty state, so changing this view's visibility is separate from the empty flag.
     */
    @NonNull
    public final LinearLayout emptyLayout;

    @NonNull
    public final FrameLayout listContainer;

    @NonNull
    public final RecyclerView alarmList;

    @NonNull
    public final DPRefreshView refreshLayout;

    @NonNull
    public final TextView timeTipText;

    /**
     * Starts null. The concrete binding treats null the same as false when it sets visibility.
     */
    @Bindable
    public Boolean mEmptyVisible;

    /**
     * Holds the history fragment under the view model name.
     */
    @Bindable
    public HistoryAlarmListFragment mViewModel;

    @Bindable
    public AlarmParam mAlarmParam;

    @Bindable
    public AlarmCountInfo mAlarmCountInfo;

    @Bindable
    public PlaceholderInfo mPlaceholderInfo;

    /**
     * Views are stored in the order given. The subclass supplies them from fixed slots of the
     * inflated layout, so the order of the arguments must match those slots.
     */
    public HistoryListBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout rootLayout, FrameLayout contentFrame, DPWarningTipView errorTipView, LinearLayout emptyLayout, FrameLayout listContainer, RecyclerView alarmList, DPRefreshView refreshLayout, TextView timeTipText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.contentFrame = contentFrame;
        this.errorTipView = errorTipView;
        this.emptyLayout = emptyLayout;
        this.listContainer = listContainer;
        this.alarmList = alarmList;
        this.refreshLayout = refreshLayout;
        this.timeTipText = timeTipText;
    }

    /**
     * inflate
     *
     * @param inflater inflater
     */
    @NonNull
    public static HistoryListBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the default component. The result is inflated with no parent and is not attached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * inflate
     *
     * @param inflater inflater
     * @param root parent
     * @param attachToRoot attach
     */
    @NonNull
    public static HistoryListBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Same as the four-argument form, with the default binding component filled in.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * inflate
     *
     * @param inflater inflater
     * @param root parent
     * @param attachToRoot attach
     * @param component binding component
     */
    @Deprecated
    @NonNull
    public static HistoryListBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // This layout id must match the one used by bind, since both resolve the views of the same
        // layout.
        return ViewDataBinding.<HistoryListBinding>inflateInternal(inflater, R.layout.alarm_fragment_history_list,
            root, attachToRoot, component);
    }

    /**
     * inflate
     *
     * @param inflater inflater
     * @param component binding component
     */
    @Deprecated
    @NonNull
    public static HistoryListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // The parent is null and attachToRoot is false, so the caller must add the returned root
        // to a view group itself.
        return ViewDataBinding.<HistoryListBinding>inflateInternal(inflater, R.layout.alarm_fragment_history_list, null,
            false, component);
    }

    /**
     * bind
     */
    public static HistoryListBinding bind(@NonNull View view) {
        // Attaches to a view that already exists instead of inflating, using the default
        // component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * bind
     */
    @Deprecated
    public static HistoryListBinding bind(@NonNull View view, @Nullable Object component) {
        // Looks up or creates the binding for the view using this layout id, then casts it to this
        // type.
        return (HistoryListBinding) bind(component, view, R.layout.alarm_fragment_history_list);
    }

    /**
     * 设置 alarm 计数信息
     *
     * @param alarmCountInfo 报警计数信息
     */
    public abstract void setAlarmCountInfo(@Nullable AlarmCountInfo alarmCountInfo);

    /**
     * 获取 历史记录报警列表片段
     *
     * @return {@link HistoryAlarmListFragment}
     */
    @Nullable
    public HistoryAlarmListFragment getViewModel() {
        // Returns whatever was last set, or null if nothing has been set.
        return mViewModel;
    }

    /**
     * 设置 历史记录报警列表片段
     *
     * @param viewModel 历史记录报警列表片段
     */
    public abstract void setViewModel(@Nullable HistoryAlarmListFragment viewModel);

    /**
     * 设置 报警参数
     *
     * @param alarmParam 报警参数
     */
    public abstract void setAlarmParam(@Nullable AlarmParam alarmParam);

    /**
     * 获取 占位符信息
     *
     * @return {@link PlaceholderInfo}
     */
    @Nullable
    public PlaceholderInfo getPlaceholderInfo() {
        // Returns the stored value without reading any view.
        return mPlaceholderInfo;
    }

    /**
     * alarm 计数信息
     *
     * @return {@link AlarmCountInfo}
     */
    @Nullable
    public AlarmCountInfo getAlarmCountInfo() {
        return mAlarmCountInfo;
    }

    /**
     * 获取 空的可见
     *
     * @return {@link Boolean}
     */
    @Nullable
    public Boolean getEmptyVisible() {
        // Returns the boxed value, which may be null. A caller that needs a plain boolean should
        // treat null as false, as the concrete binding does.
        return mEmptyVisible;
    }

    /**
     * 报警参数
     *
     * @return {@link AlarmParam}
     */
    @Nullable
    public AlarmParam getAlarmParam() {
        // Returns the last value passed to setAlarmParam, or null.
        return mAlarmParam;
    }

    /**
     * 设置 空的可见
     *
     * @param emptyVisible 空的可见
     */
    public abstract void setEmptyVisible(@Nullable Boolean emptyVisible);

    /**
     * 设置 占位符信息
     *
     * @param placeholderInfo 占位符信息
     */
    public abstract void setPlaceholderInfo(@Nullable PlaceholderInfo placeholderInfo);
}
