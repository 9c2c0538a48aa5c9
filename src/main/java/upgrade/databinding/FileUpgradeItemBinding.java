/*
 * Abstract data-binding class for the `upgrade_item_file_upgrade` layout. It exposes the layout's
 * two images and title as fields and holds the bound `UpgradeInfoBean`; the concrete subclass
 * performs the binding itself. The static `inflate` and `bind` overloads create an instance from a
 * new or existing view. The shorter overloads delegate to the deprecated ones, using
 * `DataBindingUtil`'s default component.
 */
package upgrade.databinding;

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

import com.velrotia.comp.upgrade.R;
import com.velrotia.comp.upgrade.bean.UpgradeInfoBean;

public abstract class FileUpgradeItemBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imgUpgrade;
    @NonNull
    public final ImageView imgSelect;
    @NonNull
    public final TextView title;
    /**
     * Assigned only through `setUpgradeInfo` in the subclass, which also schedules the rebind.
     * Writing the field directly would not refresh the view.
     */
    @Bindable
    public UpgradeInfoBean mUpgradeInfo;

    public FileUpgradeItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView imgUpgrade, ImageView imgSelect, TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgUpgrade = imgUpgrade;
        this.imgSelect = imgSelect;
        this.title = title;
    }

    /**
     * The implementation stores the bean, marks it dirty and requests a rebind. Null is allowed
     * and clears the title.
     */
    public abstract void setUpgradeInfo(@Nullable UpgradeInfoBean upgradeInfo);

    @Nullable
    public UpgradeInfoBean getUpgradeInfo() {
        return mUpgradeInfo;
    }

    @NonNull
    public static FileUpgradeItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FileUpgradeItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout id must match this class, or the binding library cannot produce this type.
        return ViewDataBinding.<FileUpgradeItemBinding>inflateInternal(inflater, R.layout.upgrade_item_file_upgrade, root, attachToRoot, component);
    }

    @NonNull
    public static FileUpgradeItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FileUpgradeItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // With no parent and `attachToRoot` false, the inflated root is returned detached, and
        // layout params from a parent are not applied.
        return ViewDataBinding.<FileUpgradeItemBinding>inflateInternal(inflater, R.layout.upgrade_item_file_upgrade, null, false, component);
    }

    public static FileUpgradeItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FileUpgradeItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of the `upgrade_item_file_upgrade` layout for the cast to
        // hold.
        return (FileUpgradeItemBinding)bind(component, view, R.layout.upgrade_item_file_upgrade);
    }
}
