/*
 * Concrete binding for the list dialog content layout. mapBindings fills a three-slot array with
 * the linear layout root in slot 0, the select_all cell in slot 1 and the rvList recycler view in
 * slot 2, and the constructor casts these into the superclass fields. No variables are bound and
 * no fields are observed, so the dirty-flag methods only record whether a rebind was requested.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.velrotia.jalrevia.R;
import com.velrotia.jalrevia.list.DPGeneralListCell;

public class ListDialogContentBindingImpl extends ListDialogContentBinding {

    @Nullable
    public static final IncludedLayouts includes = null;
    @Nullable
    public static final SparseIntArray viewIds = new SparseIntArray();

    static {
        viewIds.put(R.id.select_all, 1);
        viewIds.put(R.id.rvList, 2);
    }

    @NonNull
    public final LinearLayout rootLayout;
    public long dirtyFlags = -1L;

    public ListDialogContentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root plus the two ids listed in viewIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, viewIds));
    }

    public ListDialogContentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (RecyclerView) bindings[2],
                (DPGeneralListCell) bindings[1]);
        rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);
        setRootTag(root);

        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return (dirtyFlags != 0);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observed field exists and false is always returned.
        return false;
    }
}
