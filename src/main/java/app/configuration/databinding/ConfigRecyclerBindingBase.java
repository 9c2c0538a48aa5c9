/*
 * Exposes the single RecyclerView of the layout that its subclass binds; no variables are
 * declared.
 */
package app.configuration.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Views and variables of the layout that ConfigRecyclerBinding binds.
 */
public abstract class ConfigRecyclerBindingBase extends ViewDataBinding {
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    /**
     * The recycler is kept as given, and localFieldCount is passed up to ViewDataBinding without
     * change.
     */
    protected ConfigRecyclerBindingBase(Object bindingComponent, View root, int localFieldCount, androidx.recyclerview.widget.RecyclerView recyclerView) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
    }
}
