/*
 * Abstract data binding for the activity_alarm_detail layout: it exposes the layout's views as
 * final public fields plus six bindable variables, typed SupportFeature, AlarmDetailActivity,
 * AlarmItemBase, AlarmDetail, String and Boolean. The constructor is handed every view and stores
 * each into its field. Getters read the variable fields directly, while the setters are abstract,
 * so a concrete subclass decides how a change is recorded and rebound. Static inflate and bind
 * overloads create or attach the binding, filling in DataBindingUtil's default component when none
 * is passed.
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
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velrotia.app.alarm.R;
import com.velrotia.app.alarm.ui.AlarmDetailActivity;
import com.velrotia.app.platform.alarmmanager.AlarmDetail;
import com.velrotia.app.platform.alarmmanager.AlarmItemBase;
import com.velrotia.app.platform.platfacade.SupportFeature;
import com.velrotia.app.uikit.views.MarqueeText;

public abstract class ActivityAlarmDetailBinding extends ViewDataBinding {
    /**
     * Every view field is final and assigned once in the constructor from the argument of the same
     * name; none is checked for null here.
     */
    @NonNull
    public final Barrier barrier;

    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final LinearLayout infoLayout;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * divider is typed as a plain View, so only View methods are reachable through it without a
     * cast.
     */
    @NonNull
    public final View divider;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView statusText;

    @NonNull
    public final TextView timeText;

    @NonNull
    public final TextView levelText;

    @NonNull
    public final TextView locationText;

    @NonNull
    public final TextView deviceText;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView valueText;

    /**
     * The three marquee fields are typed as MarqueeText rather than TextView, so that class's own
     * methods are reachable without a cast.
     */
    @NonNull
    public final MarqueeText marqueeTitle;

    @NonNull
    public final TextView unitText;

    @NonNull
    public final MarqueeText marqueeDescription;

    @NonNull
    public final TextView statusLabel;

    @NonNull
    public final TextView valueLabel;

    @NonNull
    public final TextView unitLabel;

    @NonNull
    public final MarqueeText marqueeValue;

    /**
     * Bindable variable fields are public and non-final; they start as null and the getters below
     * return them exactly as stored.
     */
    @Bindable
    public SupportFeature mSupportFeature;

    @Bindable
    public AlarmDetailActivity mActivity;

    @Bindable
    public AlarmItemBase mItem;

    @Bindable
    public AlarmDetail mDetail;

    @Bindable
    public String mDetailText;

    /**
     * Boxed Boolean, so it has three states: null until a value is stored, then true or false.
     */
    @Bindable
    public Boolean mEnabled;

    /**
     * Only the component, root and local field count go to ViewDataBinding; the views are stored
     * as given, so the argument order must line up with the field each view belongs in.
     */
    public ActivityAlarmDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
            Barrier barrier, ConstraintLayout container, ImageView icon, LinearLayout infoLayout,
            RecyclerView recyclerView, View divider, TextView titleText, TextView subtitleText,
            TextView statusText, TextView timeText, TextView levelText, TextView locationText,
            TextView deviceText, TextView nameText, TextView valueText,
            MarqueeText marqueeTitle, TextView unitText, MarqueeText marqueeDescription,
            TextView statusLabel, TextView valueLabel, TextView unitLabel,
            MarqueeText marqueeValue) {
        super(_bindingComponent, _root, _localFieldCount);
        this.barrier = barrier;
        this.container = container;
        this.icon = icon;
        this.infoLayout = infoLayout;
        this.recyclerView = recyclerView;
        this.divider = divider;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.statusText = statusText;
        this.timeText = timeText;
        this.levelText = levelText;
        this.locationText = locationText;
        this.deviceText = deviceText;
        this.nameText = nameText;
        this.valueText = valueText;
        this.marqueeTitle = marqueeTitle;
        this.unitText = unitText;
        this.marqueeDescription = marqueeDescription;
        this.statusLabel = statusLabel;
        this.valueLabel = valueLabel;
        this.unitLabel = unitLabel;
        this.marqueeValue = marqueeValue;
    }

    /**
     * 设置详情text
     *
     * @param detailText detailText
     */
    public abstract void setDetailText(@Nullable String detailText);

    /**
     * 获取详情text
     *
     * @return Value
     */
    @Nullable
    public String getDetailText() {
        // Returns the stored detail string, or null if none has been stored.
        return mDetailText;
    }

    /**
     * 获取详情activity
     *
     * @return Value
     */
    @Nullable
    public AlarmDetailActivity getActivity() {
        return mActivity;
    }

    /**
     * 获取alarmItem
     *
     * @return Value
     */
    @Nullable
    public AlarmItemBase getAlarmItem() {
        // Reads mItem, the value behind the alarm item variable.
        return mItem;
    }

    /**
     * 获取alarmDetail
     *
     * @return Value
     */
    @Nullable
    public AlarmDetail getAlarmDetail() {
        // Reads mDetail, which is held separately from mItem; either may be null while the other
        // is set.
        return mDetail;
    }

    /**
     * 获取supportFeature
     *
     * @return Value
     */
    @Nullable
    public SupportFeature getSupportFeature() {
        return mSupportFeature;
    }

    /**
     * 设置详情activity
     *
     * @param activity activity
     */
    public abstract void setActivity(@Nullable AlarmDetailActivity activity);

    /**
     * 设置alarmItem
     *
     * @param item item
     */
    public abstract void setAlarmItem(@Nullable AlarmItemBase item);

    /**
     * 设置alarmDetail
     *
     * @param detail detail
     */
    public abstract void setAlarmDetail(@Nullable AlarmDetail detail);

    /**
     * 设置EnABLED
     *
     * @param enabled enabled
     */
    public abstract void setEnabled(@Nullable Boolean enabled);

    /**
     * 设置supportFeature
     *
     * @param supportFeature supportFeature
     */
    public abstract void setSupportFeature(@Nullable SupportFeature supportFeature);

    /**
     * 获取EnABLED
     *
     * @return boolean
     */
    @Nullable
    public Boolean getEnabled() {
        // Returns the boxed value as stored, so callers that unbox it must handle null.
        return mEnabled;
    }

    /**
     * 获取布局
     *
     * @param inflater 被使用到布局填充器
     * @return binding
     */
    @NonNull
    public static ActivityAlarmDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Goes through the deprecated two-argument overload, which inflates with no parent and
        // without attaching.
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
    public static ActivityAlarmDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // Delegates to the four-argument overload with DataBindingUtil's default component.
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
    public static ActivityAlarmDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object bindingComponent) {
        // Every inflate path ends here or in the overload below, and both pass
        // R.layout.activity_alarm_detail to ViewDataBinding.inflateInternal.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_alarm_detail, root, attachToRoot,
                bindingComponent);
    }

    @Deprecated
    @NonNull
    public static ActivityAlarmDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_alarm_detail, null, false,
                bindingComponent);
    }

    public static ActivityAlarmDetailBinding bind(@NonNull View view) {
        // Uses DataBindingUtil's default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityAlarmDetailBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Binds an already inflated view of this layout and casts the returned ViewDataBinding to
        // this type.
        return (ActivityAlarmDetailBinding) ViewDataBinding.bind(bindingComponent, view,
                R.layout.activity_alarm_detail);
    }
}
