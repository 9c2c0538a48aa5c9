/*
 * Binds the cfg_item_scanned_wifi layout, holding a Wi-Fi icon, a name text and a signal text,
 * with a WifiBean as the data-binding variable. Instances are built by an inflate overload, which
 * expands the layout, or by bind, which wraps an already expanded view. The shorter overloads fill
 * in DataBindingUtil's default component. The bean is supplied through the abstract setWifiBean
 * and read back through getWifiBean from the same field.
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
import com.velrotia.app.platform.renbedor.bean.WifiBean;

public abstract class ScannedWifiItemBinding extends ViewDataBinding {
    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView signalText;

    @NonNull
    public final ImageView wifiIcon;

    /**
     * Read by getWifiBean. Assigning it directly instead of through setWifiBean skips the
     * subclass's view update.
     */
    @Bindable
    public WifiBean wifiBean;

    /**
     * The icon comes first in the parameters even though it is the last field declared. nameText
     * and signalText share the TextView type, so their order must not be swapped.
     */
    public ScannedWifiItemBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView wifiIcon,
        TextView nameText, TextView signalText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.nameText = nameText;
        this.signalText = signalText;
        this.wifiIcon = wifiIcon;
    }

    /**
     * Abstract; the subclass stores the bean and applies it to the views. A null value is
     * permitted by the annotation.
     */
    public abstract void setWifiBean(@Nullable WifiBean wifiBean);

    @Nullable
    public WifiBean getWifiBean() {
        return wifiBean;
    }

    @NonNull
    public static ScannedWifiItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ScannedWifiItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ScannedWifiItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true, the view joins root. With root null, no parent layout parameters
        // are applied.
        return ViewDataBinding.<ScannedWifiItemBinding>inflateInternal(inflater, R.layout.cfg_item_scanned_wifi, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static ScannedWifiItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates detached with a null parent, so the caller adds the view to a container.
        return ViewDataBinding.<ScannedWifiItemBinding>inflateInternal(inflater, R.layout.cfg_item_scanned_wifi, null, false, component);
    }

    public static ScannedWifiItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ScannedWifiItemBinding bind(@NonNull View view, @Nullable Object component) {
        // Requires a view expanded from cfg_item_scanned_wifi, since the library's result is cast
        // to this binding.
        return (ScannedWifiItemBinding)bind(component, view, R.layout.cfg_item_scanned_wifi);
    }
}
