/*
 * Binds a confirmation dialog layout with a description text, a RecyclerView of content and two
 * text buttons, and it has no layout variables. The constructor resolves the four child views by
 * id and the root by tag, then passes the children to the superclass in that class's parameter
 * order. The dirty flag only tracks whether a pass is pending, and executeBindings clears it
 * without writing to any view.
 */
package app.configuration.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velrotia.app.configuration.R;

/**
 *  databinding类
 */
public class ConfirmDialogBinding2 extends ActivityLiBatteryDeviceListBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    public static final SparseIntArray viewsWithIds = new SparseIntArray();
    public long dirtyFlags = -1;
    @NonNull
    public final ConstraintLayout rootLayout;

    static {
        // The ids fill slots 1–4 and slot 0 is the tagged root, so five slots are requested from
        // mapBindings.
        viewsWithIds.put(R.id.tvDescription, 1);
        viewsWithIds.put(R.id.contentRecycleView, 2);
        viewsWithIds.put(R.id.tvCancel, 3);
        viewsWithIds.put(R.id.tvConfirm, 4);
    }

    public ConfirmDialogBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includedLayouts /* includes */,
                viewsWithIds));
    }

    public ConfirmDialogBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes the RecyclerView first and the description last. Each cast index
        // must therefore match the slot given in the id table, or construction fails with a
        // ClassCastException.
        super(bindingComponent, root, 0, (RecyclerView) bindings[2], (TextView) bindings[3], (TextView) bindings[4], (TextView) bindings[1]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Only the root carries a binding tag here; the four children are found by id, so they
        // have no tag to clear.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets the full-refresh bit 0x1 and asks for a rebind.
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Nonzero means a requested pass has not run yet.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // The pass only resets the flag.
            dirtyFlags = 0;
        }
    }
}
