/*
 * Binds the fragment_open_site_versions layout: a title text, a footer, a root LinearLayout and a
 * LinearLayout for the version list, plus an OpenSiteVersionsViewModel for data binding. A caller
 * creates it with an inflate overload, which expands the layout, or with bind on an existing view
 * of it. The component-free overloads use DataBindingUtil's default component and forward to the
 * deprecated component-taking overloads. setSiteVersions is abstract and implemented by the
 * subclass, while getSiteVersions returns the public field.
 */
package app.configuration.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velrotia.app.configuration.R;

import app.opensite2.OpenSiteVersionsViewModel;

public abstract class OpenSiteVersionsBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout footer;

    /**
     * A LinearLayout from inside the layout. It is distinct from the root parameter of the static
     * inflate methods, which is the optional parent.
     */
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final LinearLayout versionList;

    /**
     * getSiteVersions returns this field. Writing it directly rather than through setSiteVersions
     * skips the subclass's handling of a new model.
     */
    @Bindable
    public OpenSiteVersionsViewModel siteVersions;

    /**
     * Three parameters are LinearLayout (footer, root, versionList). Their positions must be kept,
     * or views land in the wrong fields while still compiling.
     */
    public OpenSiteVersionsBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout footer,
        TextView titleText, LinearLayout root, LinearLayout versionList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.footer = footer;
        this.root = root;
        this.titleText = titleText;
        this.versionList = versionList;
    }

    /**
     * Abstract; the subclass stores the model and refreshes the bound views from it.
     */
    public abstract void setSiteVersions(@Nullable OpenSiteVersionsViewModel siteVersions);

    @Nullable
    public OpenSiteVersionsViewModel getSiteVersions() {
        return siteVersions;
    }

    @NonNull
    public static OpenSiteVersionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static OpenSiteVersionsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static OpenSiteVersionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // Passes the parent and attachToRoot through. A true attachToRoot adds the view to the
        // parent, while a null parent gives it no layout parameters.
        return ViewDataBinding.<OpenSiteVersionsBinding>inflateInternal(inflater, R.layout.fragment_open_site_versions, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static OpenSiteVersionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Same as inflating with a null parent and no attachment. Placement is left to the caller.
        return ViewDataBinding.<OpenSiteVersionsBinding>inflateInternal(inflater, R.layout.fragment_open_site_versions, null, false, component);
    }

    public static OpenSiteVersionsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static OpenSiteVersionsBinding bind(@NonNull View view, @Nullable Object component) {
        // Only valid for a view from fragment_open_site_versions, since the library's result is
        // cast to this type.
        return (OpenSiteVersionsBinding)bind(component, view, R.layout.fragment_open_site_versions);
    }
}
