/*
 * Concrete binding for the line tab layout, with no variables and no observed fields. The
 * two-argument constructor maps the root container and the id-tagged sub-tab into a two-slot array
 * and passes both to the superclass. It then marks itself dirty and requests a rebind.
 * executeBindings only clears that flag, because nothing is written into the views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.velrotia.jalrevia.R;

public class LineTabViewBindingImpl extends LineTabViewBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    /**
     * The initial -1 is replaced by 0x1 when the constructor calls invalidateAll.
     */
    public long mDirtyFlags = -1;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The sub-tab is found by its id and placed in slot 1; the root container takes slot 0.
        sViewsWithIds.put(R.id.subTab, 1);
    }

    /**
     * constructor
     *
     * @param bindingComponent DataBindingComponent
     * @param root root
     */
    public LineTabViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: the container at 0 and the sub-tab at 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    public LineTabViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (com.huawei.uikit.phone.hwsubtab.widget.HwSubTabWidget) bindings[1]
        );
        // Clears the container's tag once the field holds it; the sub-tab was found by id, so it
        // is left alone.
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // One bit is enough because the only pending work is a full rebind.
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
        // Accepts any id without storing anything and reports it as set.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Clears the dirty bit under the same lock hasPendingBindings uses; no view is updated.
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

}
