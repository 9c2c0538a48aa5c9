/*
 * Abstract binding base whose only view is a RecyclerView, stored once in the constructor; it
 * declares no variables.
 */
package app.configuration.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Views and variables of the layout that RecyclerViewBinding binds.
 */
public abstract class KpiSectionBindingBase extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;

    /**
     * localFieldCount passes straight to ViewDataBinding as the number of observable fields the
     * subclass tracks.
     */
    protected KpiSectionBindingBase(Object bindingComponent, View root, int localFieldCount, RecyclerView recyclerView) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
    }
}
