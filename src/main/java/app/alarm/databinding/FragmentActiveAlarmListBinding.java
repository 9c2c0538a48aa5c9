/*
 * Binds the active alarm list fragment's layout to code. The abstract class keeps typed references
 * to the layout's header, detail, list and refresh views, plus four bindable variables:
 * placeholder info, alarm counts, the fragment and the query parameters. Static factories inflate
 * fragment_active_alarm_list through ViewDataBinding.inflateInternal or attach to an existing root
 * through ViewDataBinding.bind, using the default binding component unless one is given. The
 * setters are abstract, so a concrete subclass decides how each value is stored and when the views
 * are refreshed.
 */
package app.alarm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velrotia.app.alarm.R;
import com.velrotia.app.alarm.ui.ActiveAlarmListFragment;
import com.velrotia.app.platform.alarmmanager.AlarmCountInfo;
import com.velrotia.app.platform.alarmmanager.AlarmParam;
import com.velrotia.app.uikit.bean.PlaceholderInfo;
import com.velrotia.app.uikit.views.MarqueeText;
import com.velrotia.jalrevia.refreshlayout.DPRefreshView;

/**
 * 当前告警列表列表.
 */
public abstract class FragmentActiveAlarmListBinding extends ViewDataBinding {

    /**
     * 占位提示信息实体类.
     */
    @Bindable
    public PlaceholderInfo mPlaceholderInfo;

    /**
     * 告警统计实体类.
     */
    @Bindable
    public AlarmCountInfo mAlarmCountInfo;

    /**
     * 告警fragment对象.
     */
    @Bindable
    public ActiveAlarmListFragment mAlarmListFragment;

    /**
     * 告警列表的查询参数体.
     */
    @Bindable
    public AlarmParam mAlarmParam;

    /**
     * Each view reference is final and marked non-null, fixed at construction for the life of the
     * binding.
     */
    @NonNull
    public final LinearLayout llTop;

    @NonNull
    public final ImageView ivAlarmLevel;

    @NonNull
    public final ImageView ivAlarmIcon;

    @NonNull
    public final ImageView ivArrow;

    @NonNull
    public final ImageView ivExpand;

    @NonNull
    public final LinearLayout llOne;

    @NonNull
    public final LinearLayout llDomain;

    @NonNull
    public final LinearLayout llSource;

    @NonNull
    public final LinearLayout llTime;

    /**
     * Holds the list view; its adapter is not set here.
     */
    @NonNull
    public final RecyclerView rvAlarmCause;

    /**
     * Refresh container of a library type; this class only stores it.
     */
    @NonNull
    public final DPRefreshView refreshView;

    @NonNull
    public final TextView tvClear;

    @NonNull
    public final MarqueeText tvAck;

    @NonNull
    public final MarqueeText tvTitle;

    @NonNull
    public final MarqueeText tvRecoverMarquee;

    @NonNull
    public final MarqueeText tvDomainMarquee;

    @NonNull
    public final TextView tvAlarmLevel;

    @NonNull
    public final TextView tvSource;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvOccurTime;

    @NonNull
    public final TextView tvClearTime;

    @NonNull
    public final TextView tvNameMarquee;

    @NonNull
    public final TextView tvReason;

    @NonNull
    public final TextView tvRecover;

    /**
     * Returns the last fragment passed to the setter, or null before any setter call.
     */
    @Nullable
    public ActiveAlarmListFragment getAlarmListFragment() {
        return mAlarmListFragment;
    }

    /**
     * Receives views that the subclass has already located in the inflated layout and only stores
     * them; nVariables goes unchanged to ViewDataBinding.
     */
    public FragmentActiveAlarmListBinding(Object bindingComponent, View root, int nVariables,
        LinearLayout llTop, ImageView ivAlarmLevel, ImageView ivAlarmIcon,
        ImageView ivArrow, ImageView ivExpand, LinearLayout llOne,
        LinearLayout llDomain, LinearLayout llSource, LinearLayout llTime,
        RecyclerView rvAlarmCause, DPRefreshView refreshView, TextView tvClear,
        MarqueeText tvAck, MarqueeText tvTitle, MarqueeText tvRecoverMarquee,
        MarqueeText tvDomainMarquee, TextView tvAlarmLevel, TextView tvSource, TextView tvName,
        TextView tvOccurTime, TextView tvClearTime, TextView tvNameMarquee, TextView tvReason, TextView tvRecover) {
        // Must run first, as Java requires, before the view fields are assigned.
        super(bindingComponent, root, nVariables);
        this.llTop = llTop;
        this.ivAlarmLevel = ivAlarmLevel;
        this.ivAlarmIcon = ivAlarmIcon;
        this.ivArrow = ivArrow;
        this.ivExpand = ivExpand;
        this.llOne = llOne;
        this.llDomain = llDomain;
        this.llSource = llSource;
        this.llTime = llTime;
        this.rvAlarmCause = rvAlarmCause;
        this.refreshView = refreshView;
        this.tvClear = tvClear;
        this.tvAck = tvAck;
        this.tvTitle = tvTitle;
        this.tvRecoverMarquee = tvRecoverMarquee;
        this.tvDomainMarquee = tvDomainMarquee;
        this.tvAlarmLevel = tvAlarmLevel;
        this.tvSource = tvSource;
        this.tvName = tvName;
        this.tvOccurTime = tvOccurTime;
        this.tvClearTime = tvClearTime;
        this.tvNameMarquee = tvNameMarquee;
        this.tvReason = tvReason;
        this.tvRecover = tvRecover;
    }

    /**
     * Abstract: the subclass stores the fragment and schedules the refresh.
     */
    public abstract void setAlarmListFragment(@Nullable ActiveAlarmListFragment alarmListFragment);

    /**
     * 告警列表的查询参数体
     */
    @Nullable
    public AlarmParam getAlarmParam() {
        return mAlarmParam;
    }

    /**
     * Abstract, and null is allowed by the annotation.
     */
    public abstract void setAlarmParam(@Nullable AlarmParam alarmParam);

    /**
     * 占位提示信息实体类
     */
    @Nullable
    public PlaceholderInfo getPlaceholderInfo() {
        // Returns null until a placeholder has been set.
        return mPlaceholderInfo;
    }

    /**
     * Abstract; how a null placeholder is shown is left to the subclass.
     */
    public abstract void setPlaceholderInfo(@Nullable PlaceholderInfo placeholderInfo);

    /**
     * 告警统计实体类
     */
    @Nullable
    public AlarmCountInfo getAlarmCountInfo() {
        // Returns the last counts set, or null before any call; reading does not refresh the
        // views.
        return mAlarmCountInfo;
    }

    /**
     * Abstract: the subclass stores the counts and schedules the refresh.
     */
    public abstract void setAlarmCountInfo(@Nullable AlarmCountInfo alarmCountInfo);

    /**
     * Inflates with no parent, so the root is detached and gets no parent layout parameters.
     */
    @NonNull
    public static FragmentActiveAlarmListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * With attachToParent true, the inflated root is added to parent; with false, parent is used
     * only for layout parameters.
     */
    @NonNull
    public static FragmentActiveAlarmListBinding inflateWithParent(@NonNull LayoutInflater inflater,
                                                                   @Nullable ViewGroup parent, boolean attachToParent) {
        return inflateWithParentAndComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentActiveAlarmListBinding inflateWithParentAndComponent(@NonNull LayoutInflater inflater,
                                                                               @Nullable ViewGroup parent, boolean attachToParent,
                                                                               @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_active_alarm_list, parent, attachToParent, component);
    }

    @Deprecated
    @NonNull
    public static FragmentActiveAlarmListBinding inflateWithComponent(@NonNull LayoutInflater inflater,
                                                                      @Nullable Object component) {
        // Same as inflating with a parent, with null and false fixed.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_active_alarm_list, null, false, component);
    }

    /**
     * The view must be the root of a fragment_active_alarm_list layout.
     */
    public static FragmentActiveAlarmListBinding bind(@NonNull View view) {
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentActiveAlarmListBinding bindWithComponent(@NonNull View view,
                                                                   @Nullable Object component) {
        // The cast relies on the library returning the binding it created for this layout id.
        return (FragmentActiveAlarmListBinding)ViewDataBinding.bind(component, view, R.layout.fragment_active_alarm_list);
    }
}
