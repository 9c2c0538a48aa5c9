/*
 * Describes a device row from the mon_item_device_row layout: an icon ImageView and a divider
 * View. It also has two bindable variables, a primitive selected flag and a DeviceIconWrapper. The
 * static inflate and bind helpers forward to deprecated variants carrying
 * DataBindingUtil.getDefaultComponent(). Those variants inflate or bind the layout through
 * ViewDataBinding and cast the result to this type. The setters are abstract, so a subclass must
 * store each value and refresh the views; the getters just return the fields.
 */
package app.monitor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velrotia.app.monitor.R;
import com.velrotia.app.monitor.bean.DeviceIconWrapper;

public abstract class ItemDeviceRowBinding extends ViewDataBinding {

    @Bindable
    public boolean selected;

    @Bindable
    public com.velrotia.app.monitor.bean.DeviceIconWrapper deviceIcon;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final View rowDivider;

    public ItemDeviceRowBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView iconImage,
            View rowDivider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconImage = iconImage;
        this.rowDivider = rowDivider;
    }

    @NonNull
    public static ItemDeviceRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemDeviceRowBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // The cast throws ClassCastException if the binding built for this layout is another type.
        // When attachToRoot is true, root becomes the parent of the new tree.
        return (ItemDeviceRowBinding) ViewDataBinding.inflateInternal(inflater, R.layout.mon_item_device_row, root, attachToRoot, component);
    }

    @NonNull
    public static ItemDeviceRowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemDeviceRowBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Detached inflation: the tree gets no parent and is not attached.
        return (ItemDeviceRowBinding) ViewDataBinding.inflateInternal(inflater, R.layout.mon_item_device_row, null, false, component);
    }

    public static ItemDeviceRowBinding bind(@NonNull View view) {
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemDeviceRowBinding bindWithComponent(@NonNull View view, @Nullable Object component) {
        // Wraps a view of this layout that is already inflated instead of creating a new one.
        return (ItemDeviceRowBinding) ViewDataBinding.bind(component, view, R.layout.mon_item_device_row);
    }

    public abstract void setSelected(boolean selected);

    public boolean isSelected() {
        // Reads the field as last assigned; it is false by default.
        return this.selected;
    }

    public abstract void setDeviceIcon(@Nullable DeviceIconWrapper deviceIcon);

    @Nullable
    public DeviceIconWrapper getDeviceIcon() {
        // Null until a wrapper is assigned.
        return this.deviceIcon;
    }
}
