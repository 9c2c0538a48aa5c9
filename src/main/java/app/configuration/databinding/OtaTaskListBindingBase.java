/*
 * Holds a single RecyclerView for the subclass that fills it; there are no bindable variables or
 * setters.
 */
package app.configuration.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Views and variables of the layout that SecurityConfigBinding binds.
 */
public abstract class OtaTaskListBindingBase extends ViewDataBinding {
    @NonNull
    public final RecyclerView cfgSecurityConfigurationRecycleView;

    /**
     * The list view is fixed here. No adapter is set in this class, so one has to be attached by
     * the code that uses the binding.
     */
    protected OtaTaskListBindingBase(Object bindingComponent, View root, int localFieldCount, RecyclerView cfgSecurityConfigurationRecycleView) {
        super(bindingComponent, root, localFieldCount);
        this.cfgSecurityConfigurationRecycleView = cfgSecurityConfigurationRecycleView;
    }
}
