/*
 * Binds a layout whose root is a ConstraintLayout containing a RecyclerView found by the id
 * view_list. The layout has no binding expressions, so executeBindings only clears the dirty
 * flags. The static block registers that id so mapBindings places the list at index 1, and the
 * constructor passes both views to the superclass.
 */
package app.monitor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velrotia.app.monitor.R;

public class MonitorListBinding extends ActivityDeviceTypeListBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public long mDirtyFlags = -1L;

    static {
        // Index 1 must match the RecyclerView cast in the three-argument constructor, and the
        // count 2 given to mapBindings must stay larger than it.
        sViewsWithIds.put(R.id.view_list, 1);
    }

    public MonitorListBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(
                bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    public MonitorListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[0], (RecyclerView) bindings[1]);
        // Only the root's tag is cleared, since the list is located by its id.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // There is nothing to apply; clearing the flags is enough for hasPendingBindings to
            // report false afterwards.
            mDirtyFlags = 0;
        }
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
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables exist; the result is true for every id, and the value is ignored.
        boolean isRought = true;
        return isRought;
    }
}
