/*
 * Wraps the cfg_item_config_device_item layout: a title TextView, an arrow ImageView and one
 * layout variable of type ConfigCompleteBean.ThreeLevel. Instances come from the static factories,
 * which inflate the layout or bind an existing view, with the short overloads filling in the
 * default binding component. The variable is written through the abstract setThreeLevel and read
 * back through getThreeLevel, which returns the stored field.
 */
package app.configuration.databinding;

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

import com.velrotia.app.configuration.R;
import com.velrotia.app.configuration.bean.ConfigCompleteBean;

public abstract class ConfigDeviceItemBinding extends ViewDataBinding {
    /**
     * Holds the value last passed to setThreeLevel. It is null before the first call, and a null
     * is also accepted as a value.
     */
    @Bindable
    public ConfigCompleteBean.ThreeLevel mThreeLevel;

    @NonNull
    public final TextView titleText;
    @NonNull
    public final ImageView arrowImage;

    /**
     * super must run before the final view fields are set. Each field is assigned once here and
     * never reassigned.
     */
    public ConfigDeviceItemBinding(Object component, View root, int fieldCount, TextView titleText,
        ImageView arrowImage) {
        super(component, root, fieldCount);
        this.titleText = titleText;
        this.arrowImage = arrowImage;
    }

    @Deprecated
    @NonNull
    public static ConfigDeviceItemBinding inflateLayoutAttachedWith(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root and attachToRoot go straight to the inflater. Pass false when a list or other
        // parent adds the row itself, so root still provides layout params.
        return ViewDataBinding.<ConfigDeviceItemBinding>inflateInternal(inflater, R.layout.cfg_item_config_device_item, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ConfigDeviceItemBinding inflateLayoutWith(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Inflates with no parent, so any size attributes on the layout's root are not resolved
        // against a container at this point.
        return ViewDataBinding.<ConfigDeviceItemBinding>inflateInternal(inflater, R.layout.cfg_item_config_device_item, null, false, component);
    }

    public static ConfigDeviceItemBinding bindLayout(@NonNull View view) {
        return bindLayoutWith(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ConfigDeviceItemBinding bindLayoutWith(@NonNull View view, @Nullable Object component) {
        // view has to come from cfg_item_config_device_item. The cast narrows the ViewDataBinding
        // returned by bind.
        return (ConfigDeviceItemBinding)bind(component, view, R.layout.cfg_item_config_device_item);
    }

    @NonNull
    public static ConfigDeviceItemBinding inflateLayout(@NonNull LayoutInflater inflater) {
        return inflateLayoutWith(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ConfigDeviceItemBinding inflateLayoutAttached(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Both attached overloads end in inflateInternal, differing only in whether the component
        // comes from the caller or from DataBindingUtil.
        return inflateLayoutAttachedWith(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Abstract, so the instance returned by the factories provides the body. Writing mThreeLevel
     * directly bypasses it.
     */
    public abstract void setThreeLevel(@Nullable ConfigCompleteBean.ThreeLevel threeLevel);

    @Nullable
    public ConfigCompleteBean.ThreeLevel getThreeLevel() {
        return mThreeLevel;
    }
}
