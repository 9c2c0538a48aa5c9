/*
 * Concrete binding for the search layout, with no variables and no observed fields. The
 * two-argument constructor maps the root search view into a one-slot array and passes it to the
 * superclass. It then marks itself dirty and requests a rebind. executeBindings only clears the
 * flag, because nothing is written into the view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class SearchViewBindingImpl extends SearchViewBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    /**
     * The constructor's invalidateAll overwrites this initial -1 with 0x1.
     */
    public long mDirtyFlags = -1;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    /**
     * constructor
     *
     * @param bindingComponent DataBindingComponent
     * @param root root
     */
    public SearchViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot, because the root search view is index 0 and no includes or id-tagged views are
        // listed.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    public SearchViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.huawei.uikit.phone.hwsearchview.widget.HwSearchView) bindings[0]
        );
        // Clears the tag mapBindings used to find the view, now that searchView holds it.
        this.searchView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // One bit marks that a rebind is pending.
            this.mDirtyFlags = 0x1L;
        }

        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if(this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any id without storing the value and reports it as set.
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
            // Clears the pending bit under the shared lock; no view is updated.
            this.mDirtyFlags = 0;
        }
    }

}
