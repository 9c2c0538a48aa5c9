/*
 * Abstract data-binding class for the `upgrade_item_file_upgrade_station` layout. It exposes a
 * checkbox, the root container, two images and a title, and holds two bindable variables: the
 * `UpgradeInfoBean` and a nullable `checked` flag. The concrete subclass writes these into the
 * views. The static `inflate` and `bind` overloads create an instance from a new or existing view.
 * The shorter overloads delegate to the deprecated ones, using `DataBindingUtil`'s default
 * component.
 */
package upgrade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velrotia.comp.upgrade.R;
import com.velrotia.comp.upgrade.bean.UpgradeInfoBean;

public abstract class StationUpgradeItemBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatCheckBox checkBox;
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final ImageView imgUpgrade;
    @NonNull
    public final ImageView imgSelect;
    @NonNull
    public final TextView title;
    @Bindable
    public UpgradeInfoBean mUpgradeInfo;
    /**
     * In the implementation, this flag controls only which of `checkBox` and `imgSelect` is shown.
     * A null value counts as false.
     */
    @Bindable
    public Boolean mChecked;

    public StationUpgradeItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
        AppCompatCheckBox checkBox, LinearLayout container, ImageView imgUpgrade,
        ImageView imgSelect, TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkBox = checkBox;
        this.container = container;
        this.imgUpgrade = imgUpgrade;
        this.imgSelect = imgSelect;
        this.title = title;
    }

    /**
     * The implementation stores the bean, sets its dirty bit and requests a rebind, updating the
     * title and the checkbox state.
     */
    public abstract void setUpgradeInfo(@Nullable UpgradeInfoBean upgradeInfo);

    @Nullable
    public UpgradeInfoBean getUpgradeInfo() {
        return mUpgradeInfo;
    }

    /**
     * Setting this rebinds only the visibility of `checkBox` and `imgSelect`, not the title or the
     * box's checked state.
     */
    public abstract void setChecked(@Nullable Boolean checked);

    @Nullable
    public Boolean getChecked() {
        return mChecked;
    }

    @NonNull
    public static StationUpgradeItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static StationUpgradeItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout id must match this class for the binding library to produce this type.
        return ViewDataBinding.<StationUpgradeItemBinding>inflateInternal(inflater, R.layout.upgrade_item_file_upgrade_station, root, attachToRoot, component);
    }

    @NonNull
    public static StationUpgradeItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static StationUpgradeItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // The root is returned detached, with no layout params from a parent applied.
        return ViewDataBinding.<StationUpgradeItemBinding>inflateInternal(inflater, R.layout.upgrade_item_file_upgrade_station, null, false, component);
    }

    public static StationUpgradeItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static StationUpgradeItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of the station layout for the cast to hold.
        return (StationUpgradeItemBinding)bind(component, view, R.layout.upgrade_item_file_upgrade_station);
    }
}
