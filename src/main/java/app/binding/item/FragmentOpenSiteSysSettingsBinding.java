/*
 * Typed handle for a layout that holds a DPRefreshView container, a RecyclerView and a TextView,
 * exposed as final fields that are set once at construction. The static factories either inflate
 * the layout through inflateInternal or wrap an already inflated tree through bind. The overloads
 * without a component supply DataBindingUtil's default component and delegate to the deprecated
 * overloads. The class name and the layout resource name differ, so the resource constant, not the
 * class name, decides which XML is used.
 */
package app.binding.item;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velrotia.app.site.common.R;
import com.velrotia.jalrevia.refreshlayout.DPRefreshView;

public abstract class FragmentOpenSiteSysSettingsBinding extends ViewDataBinding {
    /**
     * The view with id content_tv, according to the subclass mapping.
     */
    @NonNull
    public final TextView contentText;
    /**
     * The view with id rv, according to the subclass mapping.
     */
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final DPRefreshView swipeRefreshLayout;

    public FragmentOpenSiteSysSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView contentText, RecyclerView recyclerView, DPRefreshView swipeRefreshLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentText = contentText;
        this.recyclerView = recyclerView;
        this.swipeRefreshLayout = swipeRefreshLayout;
    }

    @Deprecated
    @NonNull
    public static FragmentOpenSiteSysSettingsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // The same inflation as the four-argument form with a null parent and no attach.
        return (FragmentOpenSiteSysSettingsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.site_fragment_open_site_sys_settings_or_dev_config,
                null, false, component);
    }

    /**
     * Wraps a view inflated elsewhere from this layout, without inflating it again.
     */
    public static FragmentOpenSiteSysSettingsBinding bindView(@NonNull View view) {
        return bindView(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentOpenSiteSysSettingsBinding bindView(@NonNull View view,
            @Nullable Object component) {
        return (FragmentOpenSiteSysSettingsBinding) bind(component, view, R.layout.site_fragment_open_site_sys_settings_or_dev_config);
    }

    @NonNull
    public static FragmentOpenSiteSysSettingsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentOpenSiteSysSettingsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentOpenSiteSysSettingsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The only factory that can attach the result directly to root; attachToRoot has an effect
        // only when root is non-null.
        return (FragmentOpenSiteSysSettingsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.site_fragment_open_site_sys_settings_or_dev_config,
                root, attachToRoot, component);
    }
}
