/*
 * Concrete binding for the force-update layout. It maps the root, the list and the submit button
 * from the inflated views and keeps a one-bit dirty flag. It has no variables, so executeBindings
 * only clears that flag. The constructor calls invalidateAll, which makes hasPendingBindings true
 * until the first pass runs.
 */
package app.login.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.velrotia.app.login.R;

public class ForceUpdateDefaultPassBindingImpl extends ForceUpdateDefaultPassBinding {

    @Nullable
    public static final IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // rvList goes to slot 1 and btnSubmit to slot 2 of the three-slot array, with the root in
        // slot 0, matching the casts in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rvList, 1);
        sViewsWithIds.put(R.id.btnSubmit, 2);
    }

    @NonNull
    public final ConstraintLayout mboundView0;
    public long mDirtyFlags = -1L;

    public ForceUpdateDefaultPassBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public ForceUpdateDefaultPassBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the base constructor: the button from slot 2, then the list from
        // slot 1.
        super(bindingComponent, root, 0, (Button) bindings[2], (RecyclerView) bindings[1]);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any id without storing anything, because this class has no bindable fields for a
        // value to go into.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Nothing is bound to views, so a pass only resets the flag set by invalidateAll.
        synchronized (this) {
            this.mDirtyFlags = 0L;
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
            mDirtyFlags = 0x1L;
        }
        super.requestRebind();
    }
}
