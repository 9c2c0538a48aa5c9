/*
 * Concrete binding for a layout with no bound variables, whose only mapped view is its
 * ConstraintLayout root. invalidateAll marks one dirty bit and requests a rebind, and
 * executeBindings only clears that bit again, so a binding pass never changes any view.
 */
package app.monitor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class SingleRootBinding extends MonitorActivityBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;

    public long mDirtyFlags = -1L;

    // views
    @NonNull
    public final ConstraintLayout rootLayout;

    public SingleRootBinding(@Nullable DataBindingComponent bindingComponent,
                             @NonNull View root) {
        // Uses one slot, and with no id map the root is the only view captured.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, includedLayouts, sViewsWithIds));
    }

    public SingleRootBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 as the extra argument to the parent constructor, after the component, the root
        // and a local field count of 0.
        super(bindingComponent, root, 0
                , 0
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Makes hasPendingBindings return true until the next executeBindings.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // this layout has no bound variables, only the dirty flags are cleared
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields exist, so no field change is ever handled.
        return false;
    }

}
