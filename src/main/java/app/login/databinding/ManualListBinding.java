/*
 * Binding for a layout made of a root ConstraintLayout and a RecyclerView. It declares no
 * variables, so its binding work is limited to setting and clearing a pending flag.
 */
package app.login.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velrotia.app.login.R;

public class ManualListBinding extends UserManualBinding{
    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    public static final SparseIntArray viewIdMap;
    static {
        viewIdMap = new SparseIntArray();
        // rvManualList is placed in slot 1 of the bindings array; slot 0 holds the root.
        viewIdMap.put(R.id.rvManualList, 1);
    }
    /**
     * Starts with all bits set; the constructor's invalidateAll then replaces it with 0x1.
     */
    public long dirtyFlags = -1;
    @NonNull
    public final ConstraintLayout rootLayout;
    public ManualListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots, one for the root and one for the list.
        this(bindingComponent,root, mapBindings(bindingComponent, root,
                2, includedLayouts, viewIdMap));
    }
    public ManualListBinding(DataBindingComponent bindingComponent,View root, Object[] bindings) {
        // The list from slot 1 goes to the superclass constructor.
        super(bindingComponent,root,0, (RecyclerView) bindings[1]
                );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Reports every variable id as accepted even though nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // nothing is bound here, only the pending flags are cleared
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }

}
