/*
 * Holds typed references to the two buttons, content layout, list and title bar of the
 * site_hm_activity_branch_group_settings layout, and creates that holder either by inflating the
 * layout or by binding a view already inflated from it. Every factory goes through the data
 * binding library with the layout resource fixed, so callers get the matching subclass without
 * naming it; the overloads without a component argument pass the library's default component.
 */
package app.site.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velrotia.app.site.R;
import com.velrotia.jalrevia.button.DPButton;
import com.velrotia.jalrevia.titlebar.DPTitleBar;

public abstract class BranchGroupSettingsBinding extends ViewDataBinding {
    @NonNull
    public final DPButton primaryButton;

    @NonNull
    public final DPButton secondaryButton;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final DPTitleBar titleBar;

    /**
     * The first three arguments go to the ViewDataBinding base constructor; the views are kept as
     * final fields for callers.
     */
    public BranchGroupSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount, DPButton primaryButton, DPButton secondaryButton, LinearLayout contentLayout, RecyclerView recyclerView, DPTitleBar titleBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.contentLayout = contentLayout;
        this.recyclerView = recyclerView;
        this.titleBar = titleBar;
    }

    @NonNull
    public static BranchGroupSettingsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static BranchGroupSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // to a view hierarchy itself.
        return (BranchGroupSettingsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.site_hm_activity_branch_group_settings, null, false, component);
    }

    @NonNull
    public static BranchGroupSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static BranchGroupSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the inflated layout is added to root; with false, root only
        // supplies layout parameters.
        return (BranchGroupSettingsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.site_hm_activity_branch_group_settings, root, attachToRoot, component);
    }

    public static BranchGroupSettingsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static BranchGroupSettingsBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from this same layout.
        return (BranchGroupSettingsBinding)ViewDataBinding.bind(component, view, R.layout.site_hm_activity_branch_group_settings);
    }
}
