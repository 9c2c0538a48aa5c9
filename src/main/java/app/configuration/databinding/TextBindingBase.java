package app.configuration.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Views and variables of the layout that AlphaTextBinding binds.
 */
public abstract class TextBindingBase extends ViewDataBinding {
    @NonNull
    public final View view0;

    protected TextBindingBase(Object bindingComponent, View root, int localFieldCount, View view0) {
        super(bindingComponent, root, localFieldCount);
        this.view0 = view0;
    }
}
