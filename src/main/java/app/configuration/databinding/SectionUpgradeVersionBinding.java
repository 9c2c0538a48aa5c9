/*
 * Binds the layout cfg_section_upgrade_version without exposing any view fields; the only state is
 * the bindable UpgradeVersionSection in mUpgradeSection. The static methods inflate the layout or
 * bind an existing root view through ViewDataBinding with that layout id. Callers then supply the
 * section with setUpgradeSection and read it back with getUpgradeSection. Overloads without a
 * component use DataBindingUtil.getDefaultComponent().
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
import com.velrotia.app.configuration.bean.UpgradeVersionSection;

/**
 * Abstract; it holds no view references of its own, so all per-view work lies in the concrete
 * binding returned by the factories.
 */
public abstract class SectionUpgradeVersionBinding extends ViewDataBinding {
    @Bindable
    public UpgradeVersionSection mUpgradeSection;

    public SectionUpgradeVersionBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        // Passes only the base arguments, since this binding has no view fields to store.
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setUpgradeSection(@Nullable UpgradeVersionSection upgradeSection);

    @Nullable
    public UpgradeVersionSection getUpgradeSection() {
        // Returns the field as stored, so it is null on a binding whose section was never set.
        return mUpgradeSection;
    }

    @Deprecated
    @NonNull
    public static SectionUpgradeVersionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.cfg_section_upgrade_version, root, attachToRoot,
            component);
    }

    @Deprecated
    @NonNull
    public static SectionUpgradeVersionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Null parent and attachToRoot false: the section view comes back detached, and the caller
        // must add it to a hierarchy.
        return ViewDataBinding.inflateInternal(inflater, R.layout.cfg_section_upgrade_version, null, false, component);
    }

    @NonNull
    public static SectionUpgradeVersionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SectionUpgradeVersionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static SectionUpgradeVersionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SectionUpgradeVersionBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only when view is the root of a cfg_section_upgrade_version layout, since
        // that layout id selects the binding class.
        return (SectionUpgradeVersionBinding) ViewDataBinding.bind(component, view,
            R.layout.cfg_section_upgrade_version);
    }

    // The extra int argument is ignored.
    public SectionUpgradeVersionBinding(Object _bindingComponent, View _root, int _localFieldCount, int ignored) {
        // Makes the same super call as the three-argument constructor, so both give the same base
        // state; only the signature differs.
        super(_bindingComponent, _root, _localFieldCount);
    }
}
