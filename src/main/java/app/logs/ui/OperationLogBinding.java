/*
 * Creates the operation log page binding from an inflated root. mapBindings fills a three-slot
 * array using the id map: the root goes in slot 0, the refresh view in slot 1 and the list in slot
 * 2. The private constructor casts slots 1 and 2 into the base fields. With no bound variables,
 * every update hook is a no-op.
 */
package app.logs.ui;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import com.velrotia.app.base.BR;
import com.velrotia.comp.logmanagement.R;
import com.velrotia.jalrevia.refreshlayout.DPRefreshView;

/**
 * Binding of logm_activity_operation_log: the views its page looks up, found by id. The layout has no
 * expressions; its variables are kept for the page.
 */
public class OperationLogBinding extends OperationLogBindingBase {
    /**
     * Maps each view id to an array slot. These slot numbers must agree with the indexes the
     * private constructor reads.
     */
    private static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

    static {
        VIEWS_WITH_IDS.put(R.id.refresh_layout, 1);
        VIEWS_WITH_IDS.put(R.id.recycler_view, 2);
    }

    public OperationLogBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, VIEWS_WITH_IDS));
    }

    private OperationLogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (DPRefreshView) bindings[1], (RecyclerView) bindings[2]);
        // Tags the root with this binding so that the binding can be looked up from the view.
        setRootTag(root);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variable id is accepted, so setting any variable reports false.
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    protected void executeBindings() {
    }
}
