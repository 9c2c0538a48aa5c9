/*
 * Declares the views and bindable variables of one active-alarm list row, with static factories
 * that inflate R.layout.alarm_item_active or bind a row view that is already inflated, both
 * through DataBindingUtil. ActiveAlarmItemBindingImpl implements the abstract setters: each one
 * stores its value in the matching m-field, marks it dirty and leaves executeBindings to push it
 * into these views. The getters return those fields as stored, so they show the last value set
 * even before the views are redrawn.
 */
package app.alarm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velrotia.app.alarm.R;
import com.velrotia.app.platform.alarmmanager.AlarmItemBase;
import com.velrotia.app.platform.platfacade.SupportFeature;

import app.alarm.active.ActiveAlarmListFragment2;

public abstract class ActiveAlarmItemBinding extends ViewDataBinding {

    /**
     * 根布局
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * 图标
     */
    @NonNull
    public final ImageView icon;

    @NonNull
    public final View divider;

    @NonNull
    public final TextView occurTime;

    @NonNull
    public final TextView levelText;

    @NonNull
    public final TextView sourceText;

    @NonNull
    public final TextView statusText;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final ImageView levelIcon;

    /**
     * Decides in executeBindings whether statusText is shown. Assign it through setSupportFeature:
     * writing the field directly marks nothing dirty, so the row is not redrawn.
     */
    @Bindable
    public SupportFeature mSupportFeature;

    /**
     * Supplies the row's icon, name, level, source, status and time texts, and is passed to the
     * handler when the row is clicked.
     */
    @Bindable
    public AlarmItemBase mAlarmItem;

    /**
     * Read at click time, so replacing it needs no rebind.
     */
    @Bindable
    public ActiveAlarmListFragment2 mHandler;

    /**
     * Pattern handed to StringUtils2.formatTimeWithZoneId, used only when the item's occurDateTime
     * text is empty.
     */
    @Bindable
    public String mTimeFormat;

    /**
     * Boxed, so it may be null; the binding unboxes null as false before applying the fake-bold
     * style to nameText.
     */
    @Bindable
    public Boolean mHighlighted;

    /**
     * Takes views the subclass has already located. localFieldCount is the number of observable
     * fields the binding watches, which the implementation passes as zero.
     */
    public ActiveAlarmItemBinding(Object component, View root, int localFieldCount, ConstraintLayout rootLayout, ImageView icon, View divider, TextView occurTime,
            TextView levelText, TextView sourceText, TextView statusText, TextView nameText, ImageView levelIcon) {
        super(component, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.icon = icon;
        this.divider = divider;
        this.occurTime = occurTime;
        this.levelText = levelText;
        this.sourceText = sourceText;
        this.statusText = statusText;
        this.nameText = nameText;
        this.levelIcon = levelIcon;
    }

    @NonNull
    public static ActiveAlarmItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, through the component overload below.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActiveAlarmItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // root supplies layout parameters, and with attachToRoot true the row is also added to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActiveAlarmItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return inflateInternal(inflater, R.layout.alarm_item_active, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ActiveAlarmItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return inflateInternal(inflater, R.layout.alarm_item_active, null, false, component);
    }

    public static ActiveAlarmItemBinding bind(@NonNull View view) {
        // The view must have been inflated from alarm_item_active.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActiveAlarmItemBinding bind(@NonNull View view, @Nullable Object component) {
        return bind(component, view, R.layout.alarm_item_active);
    }

    public abstract void setAlarmItem(
        @Nullable AlarmItemBase alarmItem);

    @Nullable
    public AlarmItemBase getAlarmItem() {
        return mAlarmItem;
    }

    public abstract void setHandler(
        @Nullable ActiveAlarmListFragment2 handler);

    @Nullable
    public ActiveAlarmListFragment2 getHandler() {
        return mHandler;
    }

    public abstract void setTimeFormat(
        @Nullable String timeFormat);

    @Nullable
    public String getTimeFormat() {
        return mTimeFormat;
    }

    public abstract void setHighlighted(
        @Nullable Boolean highlighted);

    @Nullable
    public Boolean getHighlighted() {
        return mHighlighted;
    }

    public abstract void setSupportFeature(
        @Nullable SupportFeature supportFeature);

    @Nullable
    public SupportFeature getSupportFeature() {
        return mSupportFeature;
    }
}
