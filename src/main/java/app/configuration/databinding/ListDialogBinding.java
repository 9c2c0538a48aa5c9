/*
 * A concrete binding for a list dialog layout with no variables or expressions. It maps five views
 * (the root, a content container, a list, a cancel button and a submit button) and hands the last
 * four to ListDialogBase. Once the binding is created, a binding pass has nothing to compute, so
 * executeBindings only clears the pending flag that invalidateAll set.
 */
package app.configuration.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velrotia.app.configuration.R;
import com.huawei.uikit.phone.hwbutton.widget.HwButton;

public class ListDialogBinding extends ListDialogBase {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Views located by id get fixed slots in the mapped array, with slot 0 reserved for the
        // root; for example, btn_cancel lands in slot 3, which the constructor passes as the
        // cancel button.
        sViewsWithIds.put(R.id.view_content, 1);
        sViewsWithIds.put(R.id.view_list, 2);
        sViewsWithIds.put(R.id.btn_cancel, 3);
        sViewsWithIds.put(R.id.btn_submit, 4);
    }

    public long mDirtyFlags = -1L;
    @NonNull
    public final ConstraintLayout rootLayout;

    public ListDialogBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Allocates five slots: the root plus the four ids registered above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public ListDialogBinding(DataBindingComponent bindingComponent, View root, Object[] boundResources) {
        // The slots are passed in the order the base constructor expects: 3 (cancel), 4 (submit),
        // 1 (content), 2 (list). Reordering them would break the casts or swap the buttons.
        super(bindingComponent, root, 0, (HwButton) boundResources[3], (Button) boundResources[4],
                (ConstraintLayout) boundResources[1], (RecyclerView) boundResources[2]);
        this.rootLayout = (ConstraintLayout) boundResources[0];
        // Only the root's mapping tag is cleared; the other four views were found by id.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Any nonzero value makes hasPendingBindings true until the next executeBindings.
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
            // There are no expressions to evaluate, so clearing the flag is the whole pass and
            // leaves hasPendingBindings false.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so every change notification is ignored.
        switch (localFieldId) {
            default:
            return false;
        }
    }
}
