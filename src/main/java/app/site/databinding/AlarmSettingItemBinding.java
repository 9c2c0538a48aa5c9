/*
 * Gives typed access to the views of the alarm-setting list item layout and carries one bindable
 * AlarmSettingItem. The list cell and its ConstraintLayout arrive through the constructor, while
 * setAlarmItem is left abstract, so a subclass decides how the item reaches the views. Every
 * inflate overload ends in ViewDataBinding.inflateInternal with site_hm_item_alarm_setting_list,
 * and bind attaches to a view already inflated from that layout. Overloads without a component
 * argument fill in DataBindingUtil's default component.
 */
package app.site.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velrotia.app.platform.configmanager.bean.AlarmSettingItem;
import com.velrotia.app.site.R;
import com.velrotia.jalrevia.list.DPGeneralListCell;

public abstract class AlarmSettingItemBinding extends ViewDataBinding {

    @NonNull
    public final DPGeneralListCell listCell;

    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * Holds whatever the subclass stores on setAlarmItem; it stays null until then, and
     * getAlarmItem returns it unchanged.
     */
    @Bindable
    public AlarmSettingItem alarmItem;



    /**
     * The views are already resolved before this call; _localFieldCount goes to ViewDataBinding as
     * the number of observable fields the binding tracks.
     */
    public AlarmSettingItemBinding(Object _bindingComponent, View _root, int _localFieldCount, DPGeneralListCell listCell, ConstraintLayout rootLayout) {

        super(_bindingComponent, _root, _localFieldCount);

        this.listCell = listCell;

        this.rootLayout = rootLayout;

    }

    @Nullable

    public AlarmSettingItem getAlarmItem() {

        return alarmItem;

    }

    public abstract void setAlarmItem(@Nullable AlarmSettingItem alarmItem);



    @NonNull

    public static AlarmSettingItemBinding inflate(@NonNull LayoutInflater layoutInflater) {

        // Delegates to the deprecated two-argument overload below, which inflates with no parent.
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());

    }

    @NonNull

    public static AlarmSettingItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup container, boolean root) {

        return inflate(layoutInflater, container, root, DataBindingUtil.getDefaultComponent());

    }

    @Deprecated

    @NonNull

    public static AlarmSettingItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object component) {

        // A null parent with attach false returns a detached root, so the caller must add it to a
        // view group.
        return ViewDataBinding.inflateInternal(layoutInflater, R.layout.site_hm_item_alarm_setting_list, null, false, component);

    }



    @Deprecated

    @NonNull

    public static AlarmSettingItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup container, boolean root, @Nullable Object component) {

        return ViewDataBinding.inflateInternal(layoutInflater, R.layout.site_hm_item_alarm_setting_list, container, root, component);

    }

    public static AlarmSettingItemBinding bind(@NonNull View view) {

        return bind(view, DataBindingUtil.getDefaultComponent());

    }



    @Deprecated

    public static AlarmSettingItemBinding bind(@NonNull View view, @Nullable Object _bindingComponent) {

        // The layout id tells the framework which binding to build, so the view must be the root
        // of this same layout for the cast to hold.
        return (AlarmSettingItemBinding) ViewDataBinding.bind(_bindingComponent, view, R.layout.site_hm_item_alarm_setting_list);

    }

}
