/*
 * Declares the binding for layout item_system_check_so_version, which exposes no view fields and
 * carries a single bindable GenericItem variable. The static inflate and bind overloads converge
 * on ViewDataBinding.inflateInternal or ViewDataBinding.bind with that layout id. When no
 * component is passed they fill in DataBindingUtil's default one, then cast the result to this
 * class. setItem is abstract and left to the concrete subclass, and getItem reads the field back.
 */
package app.configuration.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velrotia.app.configuration.R;
import com.velrotia.app.uikit.bean.multitype.GenericItem;

public abstract class ItemSystemCheckSoVersionBinding extends ViewDataBinding {
    @Bindable
    public GenericItem mItem;

    public ItemSystemCheckSoVersionBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    @Deprecated
    @NonNull
    public static ItemSystemCheckSoVersionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ItemSystemCheckSoVersionBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_system_check_so_version, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ItemSystemCheckSoVersionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent and without attaching, leaving the caller to place the
        // returned root view.
        return (ItemSystemCheckSoVersionBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_system_check_so_version, null, false, component);
    }

    public static ItemSystemCheckSoVersionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemSystemCheckSoVersionBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps a view that was already inflated from this layout instead of inflating a new one.
        return (ItemSystemCheckSoVersionBinding) ViewDataBinding.bind(component, view, R.layout.item_system_check_so_version);
    }

    @NonNull
    public static ItemSystemCheckSoVersionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemSystemCheckSoVersionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public abstract void setItem(@Nullable GenericItem item);

    @Nullable
    public GenericItem getItem() {
        // Returns whatever was last stored in mItem, or null before any assignment.
        return this.mItem;
    }

    public ItemSystemCheckSoVersionBinding(Object bindingComponent, View root, int localFieldCount, int reserved) {
        super(bindingComponent, root, localFieldCount);
    }
}
