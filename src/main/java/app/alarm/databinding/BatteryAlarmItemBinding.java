/*
 * Declares the binding contract for a battery alarm list row: seven row views plus four bindable
 * variables typed String, AlarmItemBase, LiBatteryAlarmListFragment and SupportFeature, which a
 * subclass applies to the views. The getters only return the public fields, so a concrete setter
 * has to assign its field for the getter to see the value. Instances come from the inflate and
 * bind overloads, all of which resolve to item_li_battery_alarm_list through ViewDataBinding.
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

import app.alarm.bridge.LiBatteryAlarmListFragment;
import com.velrotia.app.alarm.R;
import com.velrotia.app.platform.alarmmanager.AlarmItemBase;
import com.velrotia.app.platform.platfacade.SupportFeature;
import com.velrotia.app.uikit.views.MarqueeText;

public abstract class BatteryAlarmItemBinding extends ViewDataBinding {
    /**
     * The view fields are final and set once in the constructor from views the subclass has
     * already resolved and cast.
     */
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final View bottomLine;
    @NonNull
    public final TextView statusView;
    @NonNull
    public final TextView nameView;
    @NonNull
    public final MarqueeText sourceView;
    @NonNull
    public final TextView timeView;
    @NonNull
    public final TextView levelView;

    /**
     * Like the other three variables, this starts as null and stays null until the concrete setter
     * assigns it.
     */
    @Bindable
    public String keyword;

    /**
     * The row's data item; getAlarmItem returns whatever the last concrete setAlarmItem stored.
     */
    @Bindable
    public AlarmItemBase alarmItem;

    /**
     * The list fragment stored for the row, returned as is by getHandler.
     */
    @Bindable
    public LiBatteryAlarmListFragment handler;

    @Bindable
    public SupportFeature supportFeature;

    /**
     * _localFieldCount is the number of observable slots the subclass tracks; the other arguments
     * are the row views, already cast.
     */
    public BatteryAlarmItemBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView iconView, View bottomLine, TextView statusView, TextView nameView, MarqueeText sourceView, TextView timeView, TextView levelView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = iconView;
        this.bottomLine = bottomLine;
        this.statusView = statusView;
        this.nameView = nameView;
        this.sourceView = sourceView;
        this.timeView = timeView;
        this.levelView = levelView;
    }

    /**
     * getKeyword
     *
     * @return 返回{@link #keyword}
     */
    @Nullable
    public String getKeyword() {
        return keyword;
    }

    /**
     * getAlarmItem
     *
     * @return 返回{@link #alarmItem}
     */
    @Nullable
    public AlarmItemBase getAlarmItem() {
        return alarmItem;
    }

    /**
     * getHandler
     *
     * @return 返回{@link #handler}
     */
    @Nullable
    public LiBatteryAlarmListFragment getHandler() {
        return handler;
    }

    /**
     * getSupportFeature
     *
     * @return 返回{@link #supportFeature}
     */
    @Nullable
    public SupportFeature getSupportFeature() {
        return supportFeature;
    }

    /**
     * Implemented by the concrete binding; getKeyword reads only the field, so it reflects a new
     * value only once the implementation assigns it.
     */
    public abstract void setKeyword(@Nullable String keyword);

    /**
     * Implemented by the concrete binding; getAlarmItem returns the field this call is expected to
     * fill.
     */
    public abstract void setAlarmItem(@Nullable AlarmItemBase alarmItem);

    /**
     * Implemented by the concrete binding; getHandler returns the stored fragment unchanged.
     */
    public abstract void setHandler(@Nullable LiBatteryAlarmListFragment handler);

    /**
     * Implemented by the concrete binding; getSupportFeature returns the stored value unchanged.
     */
    public abstract void setSupportFeature(@Nullable SupportFeature supportFeature);

    /**
     * inflate()
     *
     * @param inflater 填充器
     * @return 返回 inflate()
     */
    @NonNull
    public static BatteryAlarmItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Goes through the two-argument overload, so there is no parent and the view is not
        // attached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * inflate()
     *
     * @param inflater     填充器
     * @param root         传递根试图
     * @param attachToRoot 依赖到根试图
     * @return 返回 inflate()
     */
    @NonNull
    public static BatteryAlarmItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                  boolean attachToRoot) {
        // Delegates with the default component; when attachToRoot is true the inflated row is
        // added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * 过时了，使用inflateInternal()
     *
     * @param inflater         填充器
     * @param root             传递根试图
     * @param attachToRoot     依赖到根试图
     * @param bindingComponent 组件
     * @return 返回 inflate()
     */
    @Deprecated
    @NonNull
    public static BatteryAlarmItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                  boolean attachToRoot, @Nullable Object bindingComponent) {
        // Every inflate path ends here or in the next overload with item_li_battery_alarm_list, so
        // ViewDataBinding.inflateInternal decides the concrete class returned.
        return ViewDataBinding.<BatteryAlarmItemBinding>inflateInternal(inflater, R.layout.item_li_battery_alarm_list, root, attachToRoot, bindingComponent);
    }

    /**
     * 过时了，使用inflateInternal()
     *
     * @param inflater         填充器
     * @param bindingComponent 组件
     * @return 返回 inflate()
     */
    @Deprecated
    @NonNull
    public static BatteryAlarmItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Equivalent to the four-argument overload with a null root and attachToRoot false.
        return ViewDataBinding.<BatteryAlarmItemBinding>inflateInternal(inflater, R.layout.item_li_battery_alarm_list, null, false, bindingComponent);
    }

    /**
     * bind()
     *
     * @param view 试图
     * @return 返回 bind()
     */
    public static BatteryAlarmItemBinding bind(@NonNull View view) {
        // Wraps an existing view tree inflated from item_li_battery_alarm_list, using the default
        // component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * bind()
     *
     * @param view             试图
     * @param bindingComponent 组件
     * @return 返回 bind()
     */
    @Deprecated
    public static BatteryAlarmItemBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast relies on the layout id item_li_battery_alarm_list mapping to a
        // BatteryAlarmItemBinding subclass.
        return (BatteryAlarmItemBinding) bind(bindingComponent, view, R.layout.item_li_battery_alarm_list);
    }
}
