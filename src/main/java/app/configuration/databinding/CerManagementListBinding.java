/*
 * Holds the single RecyclerView of the layout that its subclass binds, and declares no bindable
 * variables.
 */
package app.configuration.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Views and variables of the layout that CerManagementBinding binds.
 */
public abstract class CerManagementListBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;

    /**
     * The recycler is stored as passed, and localFieldCount goes to ViewDataBinding unchanged.
     */
    protected CerManagementListBinding(Object bindingComponent, View root, int localFieldCount, RecyclerView recyclerView) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
    }
}
