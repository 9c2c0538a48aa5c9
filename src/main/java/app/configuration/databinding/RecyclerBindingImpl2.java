/*
 * Maps a layout whose root is a RecyclerView and hands it to the superclass as its only view. With
 * no variables or observed fields, executeBindings only clears the single dirty bit set by
 * invalidateAll.
 */
package app.configuration.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public class RecyclerBindingImpl2 extends RecyclerFragmentBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public RecyclerBindingImpl2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot for the root list; no id map is needed because the root is the only view kept.
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    public RecyclerBindingImpl2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (RecyclerView) bindings[0]
        );
        // Clears the tag mapBindings read from the root list before setRootTag records this
        // binding on it.
        this.rvCommonModule.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Accepts any id without storing it, because the layout declares no variables.
        return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
