/*
 * Abstract base exposing one RecyclerView, cardListView, from its layout. It has no bindable
 * variables, and the subclass only passes that view and the observed-field count up to
 * ViewDataBinding.
 */
package app.configuration.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Views and variables of the layout that SignalConfigItemBinding2 binds.
 */
public abstract class SignalConfigItemBindingBase2 extends ViewDataBinding {
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView cardListView;

    protected SignalConfigItemBindingBase2(Object bindingComponent, View root, int localFieldCount, androidx.recyclerview.widget.RecyclerView cardListView) {
        super(bindingComponent, root, localFieldCount);
        this.cardListView = cardListView;
    }
}
