package app.configuration.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Views and variables of the layout that SecurityConfigBinding binds.
 */
public abstract class OtaTaskListBindingBase extends ViewDataBinding {
    @NonNull
    public final View view0;

    protected OtaTaskListBindingBase(Object bindingComponent, View root, int localFieldCount, View view0) {
        super(bindingComponent, root, localFieldCount);
        this.view0 = view0;
    }
}
