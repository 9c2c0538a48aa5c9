package app.configuration.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Views and variables of the layout that ListDialogBinding binds.
 */
public abstract class ConfigStore extends ViewDataBinding {
    @NonNull
    public final View view0;

    @NonNull
    public final View view1;

    @NonNull
    public final View view2;

    @NonNull
    public final View view3;

    protected ConfigStore(Object bindingComponent, View root, int localFieldCount, View view0, View view1, View view2, View view3) {
        super(bindingComponent, root, localFieldCount);
        this.view0 = view0;
        this.view1 = view1;
        this.view2 = view2;
        this.view3 = view3;
    }
}
