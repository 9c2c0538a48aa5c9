package app.configuration.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velrotia.app.configuration.R;
import com.velrotia.app.configuration.bean.LiBatteryDeviceItem;

/**
 * Declares the typed binding for one row of the lithium battery upgrade list. It exposes five text
 * views for name, model, capacity, status and version, plus one bindable LiBatteryDeviceItem. A
 * concrete subclass implements setItem and writes the item into the views. The static factories
 * inflate the upgrade row layout or bind a view that is already inflated. The shorter variants
 * supply the library's default component and forward to the component-taking ones.
 */
public abstract class LiBatteryUpgradeItemBinding extends ViewDataBinding {
    /**
     * Read back by getItem; it is null until an item has been assigned.
     */
    @Bindable
    public LiBatteryDeviceItem mItem;

    @NonNull
    public final TextView nameView;
    @NonNull
    public final TextView modelView;
    @NonNull
    public final TextView capacityView;
    @NonNull
    public final TextView statusView;
    @NonNull
    public final TextView versionView;

    /**
     * The views are stored in the order they are passed in; a subclass that swaps two text views
     * would show values in the wrong places.
     */
    public LiBatteryUpgradeItemBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView nameView, TextView modelView, TextView capacityView, TextView statusView, TextView versionView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.nameView = nameView;
        this.modelView = modelView;
        this.capacityView = capacityView;
        this.statusView = statusView;
        this.versionView = versionView;
    }

    public abstract void setItem(@Nullable LiBatteryDeviceItem item);

    @Nullable
    public LiBatteryDeviceItem getItem() {
        return mItem;
    }

    @NonNull
    @Deprecated
    public static LiBatteryUpgradeItemBinding inflateWithParent(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot true adds the row to root, and false only uses root for layout params.
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_li_battery_upgrade, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static LiBatteryUpgradeItemBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent with false gives a detached row whose root layout params are not resolved.
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_li_battery_upgrade, null, false, component);
    }

    public static LiBatteryUpgradeItemBinding bindView(@NonNull View view) {
        // Adds the default component before binding the view as the upgrade row layout.
        return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LiBatteryUpgradeItemBinding bindViewWithComponent(@NonNull View view, @Nullable Object component) {
        // The inherited three-argument bind ties the view to this row layout id.
        return bind(component, view, R.layout.item_li_battery_upgrade);
    }

    @NonNull
    public static LiBatteryUpgradeItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LiBatteryUpgradeItemBinding inflateAttached(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Pass the list parent with false to get correct row layout params without adding the row
        // yet.
        return inflateWithParent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
