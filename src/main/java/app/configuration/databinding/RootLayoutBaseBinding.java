/*
 * Empty abstract base for a layout whose binding exposes no views or variables. The concrete
 * binding only forwards the component, the root and the observed-field count to ViewDataBinding.
 */
package app.configuration.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Views and variables of the layout that RootLayoutBinding binds.
 */
public abstract class RootLayoutBaseBinding extends ViewDataBinding {
    protected RootLayoutBaseBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
