/*
 * Builds the log list item's binding on top of BaseCheckItemBinding by finding the root card, the
 * list cell and the check box in an inflated view tree. The binding has no variables or
 * expressions, so a binding pass only clears its dirty flag.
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
import com.velrotia.jalrevia.choicewidget.DPCheckBox;
import com.velrotia.jalrevia.list.DPGeneralListCell;

public class LogItemBinding extends BaseCheckItemBinding {

    @Nullable
    public static final SparseIntArray viewsWithIds;

    // Maps view ids to their index in the bindings array
    static {

        // Index 0 is kept for the root, which mapBindings finds on its own, so the two ids take 1
        // and 2 and the array size below is 3.
        viewsWithIds = new SparseIntArray();

        viewsWithIds.put(R.id.contentLog, 1);

        viewsWithIds.put(R.id.checkBox, 2);

    }

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    /**
     * Starting at -1 sets every bit, so a new binding reports pending work until its first
     * executeBindings.
     */
    public long mDirtyFlags = -1L;



    public LogItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {

        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includedLayouts, viewsWithIds));

    }

    public LogItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {

        // The superclass takes card, check box, list cell, which is indexes 0, 2, 1. Mixing up the
        // indexes would cast the wrong view and throw ClassCastException.
        super(bindingComponent, root, 0, (DPCardBaseCell) bindings[0], (DPCheckBox) bindings[2], (DPGeneralListCell) bindings[1]

        );

        // The root card (view0) is not declared in this class, so it comes from the superclass and must be
        // set by the call above.
        this.view0.setTag(null);

        this.setRootTag(root);

        invalidateAll();

    }



    @Override

    public void invalidateAll() {

        synchronized (this) {

            this.mDirtyFlags = 1L;

        }

        this.requestRebind();

    }



    @Override

    public boolean hasPendingBindings() {

        synchronized (this) {

            return this.mDirtyFlags != 0L;

        }

    }



    @Override

    public void executeBindings() {

        synchronized (this) {

            // With no expressions, clearing the flag is the whole pass.
            this.mDirtyFlags = 0L;

        }

    }



    @Override

    public boolean setVariable(int variableId, @Nullable Object variable) {

        // Returns true for any id, though nothing is stored.
        return true;

    }



    @Override

    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {

        return false;

    }

}
