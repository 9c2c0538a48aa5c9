/*
 * Binds one section row of the IPD sync list: a divider, a container, a checked text view, an icon
 * and a label. A BranchSection is the bindable data source, stored through the abstract setSection
 * and returned by getSection. Callers obtain instances from inflate or bind, all keyed on
 * cfg_item_ipd_sync_section.
 */
package app.configuration.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velrotia.app.configuration.R;
import com.velrotia.app.configuration.bean.BranchSection;

public abstract class IpdSyncSectionBinding extends ViewDataBinding {
    /**
     * Typed as a plain View, so only View methods such as visibility changes are available on it.
     */
    @NonNull
    public final View divider;
    @NonNull
    public final ConstraintLayout container;
    /**
     * AppCompatCheckedTextView implements Checkable, so its state is read and set through
     * isChecked and setChecked rather than a separate check box.
     */
    @NonNull
    public final AppCompatCheckedTextView checkbox;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final TextView label;
    /**
     * Null until setSection stores a section; getSection returns it unchanged.
     */
    @Bindable
    public BranchSection mSection;

    public IpdSyncSectionBinding(Object _bindingComponent, View _root, int _localFieldCount, View divider, ConstraintLayout container, AppCompatCheckedTextView checkbox, ImageView icon, TextView label) {
        super(_bindingComponent, _root, _localFieldCount);
        this.divider = divider;
        this.container = container;
        this.checkbox = checkbox;
        this.icon = icon;
        this.label = label;
    }

    @Nullable
    public BranchSection getSection() {
        return this.mSection;
    }

    /**
     * An implementation must write mSection for getSection to reflect the new value; null is
     * allowed.
     */
    public abstract void setSection(@Nullable BranchSection branchSection);

    @NonNull
    public static IpdSyncSectionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static IpdSyncSectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean z) {
        // Forwards with the default component; z true together with a non-null root attaches the
        // row to root.
        return inflate(inflater, root, z, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static IpdSyncSectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean z, @Nullable Object dataBindingComponent) {
        // The cast holds because inflateInternal returns the binding for
        // cfg_item_ipd_sync_section.
        return (IpdSyncSectionBinding) ViewDataBinding.inflateInternal(inflater, R.layout.cfg_item_ipd_sync_section, root, z, dataBindingComponent);
    }

    @NonNull
    @Deprecated
    public static IpdSyncSectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object dataBindingComponent) {
        return (IpdSyncSectionBinding) ViewDataBinding.inflateInternal(inflater, R.layout.cfg_item_ipd_sync_section, null, false, dataBindingComponent);
    }

    public static IpdSyncSectionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static IpdSyncSectionBinding bind(@NonNull View view, @Nullable Object dataBindingComponent) {
        // Binds a view already inflated from cfg_item_ipd_sync_section.
        return (IpdSyncSectionBinding) ViewDataBinding.bind(dataBindingComponent, view, R.layout.cfg_item_ipd_sync_section);
    }
}
