/*
 * Holds the single RecyclerView of a list layout in a final field that a subclass constructor
 * fills once.
 */
package app.site.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Views and variables of the layout that RecyclerListBinding binds.
 */
public abstract class BaseRecyclerBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Forwards its first three arguments to ViewDataBinding; the recycler reference is set here
     * and never replaced.
     */
    protected BaseRecyclerBinding(Object bindingComponent, View root, int localFieldCount, RecyclerView recyclerView) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
    }
}
