/*
 * Concrete binding for a layout with a root ConstraintLayout and one RecyclerView, both passed to
 * the SetDevicePortBinding constructor. mapBindings fills a two-slot array, with slot 1 found by
 * the rvConfigItem id and slot 0 holding the root. The dirty-flag cycle follows the same
 * lock-and-clear pattern as the certificate binding. Here executeBindings only clears the flags,
 * because there are no expressions to apply.
 */
package app.configuration.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velrotia.app.configuration.R;

public class ConfigItemListBinding2 extends SetDevicePortBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /**
     * Holds -1 until the constructor's invalidateAll sets it to 1, and executeBindings resets it
     * to 0.
     */
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.rvConfigItem, 1);
    }

    public ConfigItemListBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 2 is the array size: slot 0 for the root and slot 1 for the RecyclerView.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    public ConfigItemListBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            , (RecyclerView) bindings[1]
        );
        // Clears the root layout's tag before setRootTag runs on root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // With nothing to bind, a pass only marks the binding clean, after which
        // hasPendingBindings returns false.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
