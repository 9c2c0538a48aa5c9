/*
 * Binds the cfg_item_config_device_type layout: view references for the icons, title texts, label
 * and containers, plus a ConfigCompleteBean.TowLevel value for data binding. Instances come from
 * an inflate overload, which expands the layout, or from bind, which wraps an existing view of
 * that layout. The overloads without a component add DataBindingUtil's default component and
 * forward to the deprecated forms that take one. setTowLevel is abstract, so the subclass applies
 * the value, while getTowLevel returns the public field as it stands.
 */
package app.configuration.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velrotia.app.configuration.R;
import com.velrotia.app.configuration.bean.ConfigCompleteBean;

public abstract class ConfigDeviceTypeItemBinding extends ViewDataBinding {
    @NonNull
    public final ImageView arrow;

    @NonNull
    public final RelativeLayout container;

    @NonNull
    public final LinearLayout content;

    @NonNull
    public final TextView label;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final ImageView status;

    @NonNull
    public final AppCompatTextView subtitle;

    @NonNull
    public final AppCompatTextView title;

    /**
     * Read by getTowLevel. Writing it directly instead of through setTowLevel bypasses the
     * subclass's setter logic.
     */
    @Bindable
    public ConfigCompleteBean.TowLevel towLevel;

    /**
     * Views are matched by position. Three parameters are ImageView (arrow, icon, status) and two
     * are AppCompatTextView (title, subtitle), so swapping two of the same type still compiles but
     * wires the wrong view to each field.
     */
    public ConfigDeviceTypeItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView arrow, AppCompatTextView title, AppCompatTextView subtitle, ImageView icon, ImageView status,
        TextView label, RelativeLayout container, LinearLayout content) {
        super(_bindingComponent, _root, _localFieldCount);
        this.arrow = arrow;
        this.container = container;
        this.content = content;
        this.label = label;
        this.icon = icon;
        this.status = status;
        this.subtitle = subtitle;
        this.title = title;
    }

    /**
     * Abstract, so the concrete subclass is responsible for storing the value and refreshing the
     * bound views.
     */
    public abstract void setTowLevel(@Nullable ConfigCompleteBean.TowLevel towLevel);

    @Nullable
    public ConfigCompleteBean.TowLevel getTowLevel() {
        return towLevel;
    }

    @NonNull
    public static ConfigDeviceTypeItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ConfigDeviceTypeItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ConfigDeviceTypeItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // Both inflate paths and bind name the same layout resource. Changing the layout id
        // therefore means changing it in all three places.
        return ViewDataBinding.<ConfigDeviceTypeItemBinding>inflateInternal(inflater, R.layout.cfg_item_config_device_type, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static ConfigDeviceTypeItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Uses a null parent with no attachment. The returned root view has no parent layout
        // parameters until the caller adds it to a container.
        return ViewDataBinding.<ConfigDeviceTypeItemBinding>inflateInternal(inflater, R.layout.cfg_item_config_device_type, null, false, component);
    }

    public static ConfigDeviceTypeItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ConfigDeviceTypeItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The passed view must have been expanded from cfg_item_config_device_type, since the
        // library's result is cast to this binding type.
        return (ConfigDeviceTypeItemBinding)bind(component, view, R.layout.cfg_item_config_device_type);
    }
}
