/*
 * Holds a card view and a progress bar for the subclass that fills them, with no bindable
 * variables or setters.
 */
package app.configuration.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import android.widget.ProgressBar;
import androidx.cardview.widget.CardView;

/**
 * Views and variables of the layout that ProgressCardBinding binds.
 */
public abstract class ProgressCardBase extends ViewDataBinding {
    @NonNull
    public final CardView cdContentRoot;

    @NonNull
    public final ProgressBar pb;

    /**
     * Both views are fixed here. Their types differ, so swapping the two arguments won't compile.
     */
    protected ProgressCardBase(Object bindingComponent, View root, int localFieldCount, CardView cdContentRoot, ProgressBar pb) {
        super(bindingComponent, root, localFieldCount);
        this.cdContentRoot = cdContentRoot;
        this.pb = pb;
    }
}
