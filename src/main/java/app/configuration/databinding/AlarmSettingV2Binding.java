/*
 * Binds the alarm-setting item layout, exposing its title, subtitle and container views plus three
 * bindable values: an AlarmSettingItem, an enabled flag and a text status. Callers push data in
 * through the abstract setters, which a concrete subclass must supply, and read it back through
 * getters that return the stored fields unchanged. Instances come only from inflate or bind, and
 * each of those ends in the cfg_item_alarm_setting_v2 layout.
 */
package app.configuration.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velrotia.app.configuration.R;
import com.velrotia.app.platform.configmanager.bean.AlarmSettingItem;
import com.velrotia.app.uikit.bean.UikitTextStatus;

public abstract class AlarmSettingV2Binding extends ViewDataBinding {
    @NonNull
    public final TextView title;
    @NonNull
    public final TextView subtitle;
    @NonNull
    public final LinearLayout container;
    /**
     * Starts null and changes only by a setter or a direct write to this public field;
     * getSettingItem returns whatever was stored last, null included.
     */
    @Bindable
    public AlarmSettingItem mSettingItem;
    /**
     * A boxed Boolean, so it has three states: true, false, and null until set. Unboxing it
     * without a null check throws NullPointerException.
     */
    @Bindable
    public Boolean mEnabled;
    @Bindable
    public UikitTextStatus mStatus;

    public AlarmSettingV2Binding(Object _bindingComponent, View _root, int _localFieldCount, TextView title, TextView subtitle, LinearLayout container) {
        super(_bindingComponent, _root, _localFieldCount);
        this.title = title;
        this.subtitle = subtitle;
        this.container = container;
    }

    @Nullable
    public AlarmSettingItem getSettingItem() {
        return this.mSettingItem;
    }

    /**
     * getSettingItem reads only mSettingItem, so an implementation must write this field for the
     * getter to reflect the new item.
     */
    public abstract void setSettingItem(@Nullable AlarmSettingItem alarmSettingItem);

    @Nullable
    public Boolean getEnabled() {
        return this.mEnabled;
    }

    /**
     * null is accepted here and stays distinct from false in getEnabled.
     */
    public abstract void setEnabled(@Nullable Boolean bool);

    @Nullable
    public UikitTextStatus getStatus() {
        return this.mStatus;
    }

    public abstract void setStatus(@Nullable UikitTextStatus uikitTextStatus);

    @NonNull
    public static AlarmSettingV2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * z says whether to add the inflated view to root at once. Passing false with a parent keeps
     * that parent's layout params while leaving attachment to the caller, as RecyclerView adapters
     * need.
     */
    @NonNull
    public static AlarmSettingV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean z) {
        return inflate(inflater, root, z, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AlarmSettingV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean z, @Nullable Object dataBindingComponent) {
        return (AlarmSettingV2Binding) ViewDataBinding.inflateInternal(inflater, R.layout.cfg_item_alarm_setting_v2, root, z, dataBindingComponent);
    }

    @NonNull
    @Deprecated
    public static AlarmSettingV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object dataBindingComponent) {
        return (AlarmSettingV2Binding) ViewDataBinding.inflateInternal(inflater, R.layout.cfg_item_alarm_setting_v2, null, false, dataBindingComponent);
    }

    public static AlarmSettingV2Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AlarmSettingV2Binding bind(@NonNull View view, @Nullable Object dataBindingComponent) {
        // Casts the binding found for an existing view of cfg_item_alarm_setting_v2 to this type.
        return (AlarmSettingV2Binding) ViewDataBinding.bind(dataBindingComponent, view, R.layout.cfg_item_alarm_setting_v2);
    }
}
