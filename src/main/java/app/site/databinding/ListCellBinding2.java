/*
 * Binds a list item made of a LinearLayout root and one list cell, with no variables and no
 * expressions. executeBindings only clears the dirty flags, so the binding's only effect is to
 * hand the two views to the superclass fields.
 */
package app.site.databinding;

import android.view.View;

import androidx.annotation.Nullable;

import com.velrotia.app.site.R;

public class ListCellBinding2 extends ElectronicsLabelItemBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // dpListCell has no binding tag and is found by id into slot 1; the root in slot 0 is
        // found through its tag.
        sViewsWithIds.put(R.id.dpListCell, 1); }

    public ListCellBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    public ListCellBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root
            , Object[] bindings) {
        super(bindingComponent, root, 0
              , (com.velrotia.jalrevia.list.DPGeneralListCell) bindings[1]

              , (android.widget.LinearLayout) bindings[0]
            );
        // Clears the root's mapping tag and registers this binding on it; invalidateAll then sets
        // the single flag 0x1.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Nothing is bound, so a pass only resets the flags, after which hasPendingBindings
            // returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
