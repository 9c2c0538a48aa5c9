/*
 * Wraps a dialog layout that holds a RecyclerView and two bottom text views, none of which has a
 * bound expression. All three are looked up by id and passed to the superclass. The dirty-flag
 * methods only keep the pending state consistent: invalidateAll sets 1, and executeBindings clears
 * it without touching any view.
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

public class RecyclerDialogBinding2 extends AcceptanceInspectionBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots 1 to 3 come from ids and slot 0 is the root, which matches the four slots mapped
        // below.
        sViewsWithIds.put(R.id.recycler_view, 1);
        sViewsWithIds.put(R.id.bottom_left_tv, 2);
        sViewsWithIds.put(R.id.bottom_right_tv, 3);
    }

    // views
    @NonNull
    public final ConstraintLayout rootLayout;

    public long dirtyFlags = -1L;

    public RecyclerDialogBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public RecyclerDialogBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Superclass order: left text 2, right text 3, list 1.
        super(bindingComponent, root, 0, (TextView) bindings[2], (TextView) bindings[3], (RecyclerView) bindings[1]
           );

        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        // No view is written here; this pass only resets the flag so that hasPendingBindings
        // returns false.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Stores nothing; every id reports true.
        return true;
    }

}
