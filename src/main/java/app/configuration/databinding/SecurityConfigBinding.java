/*
 * A concrete binding for the security configuration layout: a root ConstraintLayout holding one
 * RecyclerView, with no variables or expressions. The constructor maps both views, gives the list
 * to OtaTaskListBindingBase, registers the binding on the root and schedules a pass. That pass
 * only clears the pending flag.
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

public class SecurityConfigBinding extends OtaTaskListBindingBase {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The security configuration list is found by id and placed in slot 1, after the root in
        // slot 0.
        sViewsWithIds.put(R.id.cfg_security_configuration_recycleView, 1);
    }

    public long mDirtyFlags = -1L;
    @NonNull
    public final ConstraintLayout rootLayout;

    public SecurityConfigBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps two slots from the layout: the root and the list.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    public SecurityConfigBinding(DataBindingComponent bindingComponent, View root, Object[] boundResources) {
        // Slot 1 must be the RecyclerView; if the layout changes, this cast fails at runtime.
        super(bindingComponent, root, 0, (RecyclerView) boundResources[1]);
        this.rootLayout = (ConstraintLayout) boundResources[0];
        this.rootLayout.setTag(null);
        // Lets the library look up this binding from the root view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Marks one pending pass; there are no other flag bits.
            mDirtyFlags = 1;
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
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // With no expressions, a pass reduces to clearing the flag, which ends the pending
            // state.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so every change is reported as not handled.
        switch (localFieldId) {
            default:
            return false;
        }
    }
}
