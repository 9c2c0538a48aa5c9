/*
 * Binds a layout whose ConstraintLayout root (slot 0) holds a FrameLayout found by id (slot 1).
 * There are no data variables, so binding only sets and clears one dirty bit.
 */
package app.uikit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velrotia.app.uikit.R;

public class FragmentContainerBinding3 extends LandscapeActivityBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // The FrameLayout is reached through its id rather than through a binding tag.
        sViewsWithIds.put(R.id.fragment, 1);
    }
    public long mDirtyFlags = -1L;
    public FragmentContainerBinding3(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    public FragmentContainerBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass receives the FrameLayout first and then the root ConstraintLayout, which
        // it exposes as constraintLayout; that field's tag is cleared below.
        super(bindingComponent, root, 0
                , (android.widget.FrameLayout) bindings[1]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        );
        this.constraintLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                    // 0x1 replaces the all-ones start value; executeBindings only clears it, so
                    // hasPendingBindings turns false after one pass.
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
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
