/*
 * Abstract base that gives callers one RecyclerView field, rvCommonModule, which the concrete
 * binding resolves from the layout. It declares no bindable variables.
 */
package app.configuration.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Views and variables of the layout that RecyclerBindingImpl2 binds.
 */
public abstract class RecyclerFragmentBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView rvCommonModule;

    /**
     * localFieldCount goes unchanged to ViewDataBinding, which sizes its observed-field slots by
     * it.
     */
    protected RecyclerFragmentBinding(Object bindingComponent, View root, int localFieldCount, RecyclerView rvCommonModule) {
        super(bindingComponent, root, localFieldCount);
        this.rvCommonModule = rvCommonModule;
    }
}
