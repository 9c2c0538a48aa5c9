/*
 * Holds the one RecyclerView of the layout that its subclass binds, with no bindable variables.
 */
package app.configuration.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Views and variables of the layout that ConfigListBindingImpl binds.
 */
public abstract class ConfigListBinding extends ViewDataBinding {
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    /**
     * Stores the recycler as passed and hands localFieldCount to ViewDataBinding unchanged.
     */
    protected ConfigListBinding(Object bindingComponent, View root, int localFieldCount, androidx.recyclerview.widget.RecyclerView recyclerView) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
    }
}
