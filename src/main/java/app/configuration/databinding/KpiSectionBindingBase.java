package app.configuration.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Views and variables of the layout that RecyclerViewBinding binds.
 */
public abstract class KpiSectionBindingBase extends ViewDataBinding {
    @NonNull
    public final View view0;

    protected KpiSectionBindingBase(Object bindingComponent, View root, int localFieldCount, View view0) {
        super(bindingComponent, root, localFieldCount);
        this.view0 = view0;
    }
}
