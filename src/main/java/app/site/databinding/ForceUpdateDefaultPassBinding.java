/*
 * Holds the title bar, list and primary button of the site_hm_activity_force_update_default_pass
 * layout and offers factories that inflate that layout or bind an existing view, all through the
 * data binding library with the layout resource fixed.
 */
package app.site.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velrotia.app.site.R;
import com.velrotia.jalrevia.button.DPButton;
import com.velrotia.jalrevia.titlebar.DPTitleBar;

public abstract class ForceUpdateDefaultPassBinding extends ViewDataBinding {
    @NonNull
    public final DPButton primaryButton;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final DPTitleBar titleBar;

    /**
     * The first three arguments go to the ViewDataBinding base; the views are kept as final fields
     * for callers.
     */
    public ForceUpdateDefaultPassBinding(Object _bindingComponent, View _root, int _localFieldCount, DPButton primaryButton, RecyclerView recyclerView, DPTitleBar titleBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.primaryButton = primaryButton;
        this.recyclerView = recyclerView;
        this.titleBar = titleBar;
    }

    @NonNull
    public static ForceUpdateDefaultPassBinding inflate(@NonNull LayoutInflater inflater) {
        // Overloads without a component delegate to the deprecated ones with the library's default
        // component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ForceUpdateDefaultPassBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Null parent and no attachment, so the caller must place the returned root.
        return (ForceUpdateDefaultPassBinding)ViewDataBinding.inflateInternal(inflater, R.layout.site_hm_activity_force_update_default_pass, null, false, component);
    }

    @NonNull
    public static ForceUpdateDefaultPassBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ForceUpdateDefaultPassBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true the layout is added to root; otherwise root only supplies
        // layout parameters.
        return (ForceUpdateDefaultPassBinding)ViewDataBinding.inflateInternal(inflater, R.layout.site_hm_activity_force_update_default_pass, root, attachToRoot, component);
    }

    public static ForceUpdateDefaultPassBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ForceUpdateDefaultPassBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must come from this layout for the cast to succeed.
        return (ForceUpdateDefaultPassBinding)ViewDataBinding.bind(component, view, R.layout.site_hm_activity_force_update_default_pass);
    }
}
