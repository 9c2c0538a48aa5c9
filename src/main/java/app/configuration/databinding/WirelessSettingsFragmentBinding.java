/*
 * Holds the views of the open-site wireless settings page and its one bound view model for data
 * binding. The constructor assigns each view once, into final fields, so callers read them
 * directly. The view model goes in through the abstract setViewModel and comes back out through
 * getViewModel.
 */
package app.configuration.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.opensite2.OpenSiteWirelessSettingsViewModel;

/**
 * Views and variable of the open-site wireless settings page (fragment_open_site_wireless_settings):
 * the device switch list and the tips, help and topology buttons.
 */
public abstract class WirelessSettingsFragmentBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final View tipsButton;

    @NonNull
    public final View helpButton;

    @NonNull
    public final View topologyButton;

    @Bindable
    @Nullable
    protected OpenSiteWirelessSettingsViewModel mViewModel;

    /**
     * The parent constructor gets the binding component, the root view and the local field count.
     * The four views are then fixed for the life of this binding.
     */
    protected WirelessSettingsFragmentBinding(Object bindingComponent, View root, int localFieldCount,
            RecyclerView recyclerView, View tipsButton, View helpButton, View topologyButton) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
        this.tipsButton = tipsButton;
        this.helpButton = helpButton;
        this.topologyButton = topologyButton;
    }

    /**
     * Storing the model and refreshing bound expressions are left to the concrete subclass.
     */
    public abstract void setViewModel(@Nullable OpenSiteWirelessSettingsViewModel viewModel);

    /**
     * Returns the stored field as it is, so it can be null before any model is set.
     */
    @Nullable
    public OpenSiteWirelessSettingsViewModel getViewModel() {
        return mViewModel;
    }
}
