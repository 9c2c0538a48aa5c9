/*
 * Abstract binding for the site_hm_activity_branch_settings layout that exposes two buttons, a
 * container and a recycler view. Each static factory either inflates the layout or binds an
 * existing root view. The overloads without a component pass DataBindingUtil's default component
 * and end in ViewDataBinding.inflateInternal or ViewDataBinding.bind with the same layout id.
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

public abstract class BranchSettingsActivityBinding extends ViewDataBinding {
    @NonNull
    public final DPButton firstButton;
    @NonNull
    public final DPButton secondButton;
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final RecyclerView recyclerView;

    /**
     * The four views are handed in by the concrete binding after mapping and stored without
     * checks; the annotations say they are expected to be non-null.
     */
    public BranchSettingsActivityBinding(Object _bindingComponent, View _root, int _localFieldCount, DPButton firstButton, DPButton secondButton, LinearLayout container, RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.container = container;
        this.recyclerView = recyclerView;
    }

    @Deprecated
    @NonNull
    public static BranchSettingsActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and attachToParent false, so the caller must add the root view
        // to a parent itself.
        return ViewDataBinding.inflateInternal(inflater, R.layout.site_hm_activity_branch_settings, null, false, component);
    }

    public static BranchSettingsActivityBinding bind(@NonNull View view) {
        return BranchSettingsActivityBinding.bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static BranchSettingsActivityBinding bindWithComponent(@NonNull View view, @Nullable Object component) {
        // The cast assumes that view is the root of this layout; bind looks the binding up by the
        // layout id.
        return (BranchSettingsActivityBinding) ViewDataBinding.bind(component, view, R.layout.site_hm_activity_branch_settings);
    }

    @NonNull
    public static BranchSettingsActivityBinding inflateDefault(@NonNull LayoutInflater inflater) {
        return BranchSettingsActivityBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static BranchSettingsActivityBinding inflateWithGroup(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing true for attachToParent adds the root view to parent straight away.
        return BranchSettingsActivityBinding.inflateWithGroupAndComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static BranchSettingsActivityBinding inflateWithGroupAndComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        return (BranchSettingsActivityBinding) ViewDataBinding.inflateInternal(inflater, R.layout.site_hm_activity_branch_settings, parent, attachToParent, component);
    }
}
