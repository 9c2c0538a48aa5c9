/*
 * Binds a layout whose only bound view is its root DPGeneralListCell, held in the single slot that
 * mapBindings fills. No variables are declared: setVariable accepts any id without storing
 * anything. executeBindings writes nothing to the view and only clears dirtyFlags. invalidateAll
 * sets bit 1 and requests a rebind, so hasPendingBindings is true from construction until the
 * first pass runs.
 */
package app.site.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velrotia.jalrevia.list.DPGeneralListCell;

public class GeneralListCellBinding extends GeneralListCellBaseBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    /**
     * Null because the only view is the tagged root, so no view needs to be located by id.
     */
    @Nullable
    public static final SparseIntArray viewsWithIds = null;
    public long dirtyFlags = -1L;
    public GeneralListCellBinding(@Nullable DataBindingComponent component, @NonNull View view) {
        // One slot, which receives the root cell.
        this(component, view, mapBindings(component, view, 1, includedLayouts, viewsWithIds));
    }
    public GeneralListCellBinding(DataBindingComponent component, View view, Object[] bindings) {
        super(component, view, 0
                , (DPGeneralListCell) bindings[0]
        );
        this.view0.setTag(null);
        setRootTag(view);
        // Runs after the tags are reset, so the first pass is scheduled on a fully built binding.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 1;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id and ignores the value.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole pass.
            dirtyFlags = 0;
        }
    }
}
