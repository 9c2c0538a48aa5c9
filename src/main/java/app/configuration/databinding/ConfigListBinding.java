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
    public final androidx.recyclerview.widget.RecyclerView rvConfig;

    protected ConfigListBinding(Object bindingComponent, View root, int localFieldCount, androidx.recyclerview.widget.RecyclerView rvConfig) {
        super(bindingComponent, root, localFieldCount);
        this.rvConfig = rvConfig;
    }
}
