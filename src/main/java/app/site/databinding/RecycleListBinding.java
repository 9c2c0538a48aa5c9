/*
 * Binds a layout whose root ConstraintLayout holds a DPGeneralListCell and a RecyclerView, and
 * passes all three views to RecycleListBaseBinding. There are no variables or observed fields:
 * setVariable reports every id as handled without storing anything, and onFieldChange returns
 * false. dirtyFlags is set to 1 by invalidateAll and to 0 by executeBindings.
 */
package app.site.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velrotia.app.site.R;
import com.velrotia.jalrevia.list.DPGeneralListCell;

@SuppressWarnings("all")
public class RecycleListBinding extends RecycleListBaseBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    public static final SparseIntArray VIEWS_WITH_IDS;

    static {
        INCLUDES = null;
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.cell1, 1);
        // These ids fill slots 1 and 2 after the root in slot 0, matching the count of 3 given to
        // mapBindings.
        VIEWS_WITH_IDS.put(R.id.recycleView, 2);
    }


    public long dirtyFlags = -1L;

    public RecycleListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, INCLUDES, VIEWS_WITH_IDS));
    }

    public RecycleListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root in slot 0 is passed last, following the base constructor's parameter order.
        super(bindingComponent, root, 0, (DPGeneralListCell) bindings[1], (RecyclerView) bindings[2],
            (ConstraintLayout) bindings[0]);
        this.view0.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }

        return false;
    }

    public void invalidateAll() {
        synchronized (this) {
            // Setting 1 is enough for hasPendingBindings to report true until executeBindings
            // runs.
            this.dirtyFlags = 1L;
        }

        this.requestRebind();
    }

    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean handled = true;
        return handled;
    }
}
