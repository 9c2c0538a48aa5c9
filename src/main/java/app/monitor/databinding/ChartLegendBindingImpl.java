/*
 * Binds the legend row layout: it hands the image and name views to the LegendItemBinding fields
 * and declares no variables or expressions, so a rebind only clears the dirty flag.
 */
package app.monitor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velrotia.app.monitor.R;

public class ChartLegendBindingImpl extends LegendItemBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Each view id maps to its slot in the bindings array; slot 0 is left for the root row,
        // and the constructor reads slots 1 and 2 in that order.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.legendImg, 1);
        sViewsWithIds.put(R.id.legendName, 2);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public ChartLegendBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills three slots: the root plus the two ids registered above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public ChartLegendBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.velrotia.app.uikit.views.CommonView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // Only the root's tag is reset here; the two child views are passed to the superclass
        // constructor as found.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // With no variables, this single bit stands for a full rebind.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing and returns true for any id and any value.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // No expressions exist, so the rebind only marks the binding clean, and hasPendingBindings
        // then returns false until invalidateAll runs again.
        synchronized(this) {
                mDirtyFlags = 0x0L;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
