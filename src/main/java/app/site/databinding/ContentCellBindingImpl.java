/*
 * Binding implementation for a content card layout with no variables. The constructor takes the
 * root card cell and an inner list cell from the mapped views. executeBindings only clears the
 * dirty flags, so it never writes to a view.
 */
package app.site.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velrotia.app.site.R;
import com.velrotia.jalrevia.cardview.DPCardBaseCell;
import com.velrotia.jalrevia.list.DPGeneralListCell;

public class ContentCellBindingImpl extends SelectAppItemBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The inner list cell is found by its id and placed in slot 1; slot 0 is the root card.
        sViewsWithIds.put(R.id.contentCell, 1);
    }
    public long mDirtyFlags = -1L;

    public ContentCellBindingImpl(@Nullable DataBindingComponent bindings, @NonNull View view) {
        // Maps two slots, the root card at index 0 and the list cell at index 1.
        this(bindings, view, ViewDataBinding.mapBindings(bindings, view, 2, sIncludes, sViewsWithIds));
    }

    public ContentCellBindingImpl(DataBindingComponent bindings, View view, Object[] objs) {
        super(bindings, view, 0, (DPCardBaseCell) objs[0], (DPGeneralListCell) objs[1]);
        this.cardCell.setTag(null);
        setRootTag(view);

        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value makes hasPendingBindings return true until executeBindings clears
            // it.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object variable, int variableId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for every variable id without storing anything, because this layout
        // declares no variables.
        boolean variableSet = true;
        return variableSet;
    }
}
