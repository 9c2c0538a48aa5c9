/*
 * Finds the revocation page's frame and list by id and passes them to the base class. The layout
 * carries no variables, so every data-binding hook returns at once.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import com.velrotia.app.base.BR;
import com.velrotia.comp.cert.R;

/**
 * Binding of cert_activity_revoke: the views its page looks up, found by id. The layout has no
 * expressions; its variables are kept for the page.
 */
public class CertActivityRevokeBindingImpl extends CertActivityRevokeBinding {
    private static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

    static {
        VIEWS_WITH_IDS.put(R.id.content_layout, 1);
        VIEWS_WITH_IDS.put(R.id.recycler_view, 2);
    }

    public CertActivityRevokeBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        // Size 3 gives slot 0 to the root plus slots 1 and 2 from the id table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, VIEWS_WITH_IDS));
    }

    private CertActivityRevokeBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // The casts follow the table: slot 1 must be a FrameLayout and slot 2 a RecyclerView, or
        // construction throws ClassCastException.
        super(bindingComponent, root, 0, (FrameLayout) bindings[1], (RecyclerView) bindings[2]);
        setRootTag(root);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returning false tells callers that no variable with that id exists here.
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
