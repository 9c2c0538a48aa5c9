/*
 * Looks up the certificate kinds list once by id and hands it to the base class; nothing is bound
 * afterwards.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import com.velrotia.app.base.BR;
import com.velrotia.comp.cert.R;

/**
 * Binding of cert_activity_type_list: the views its page looks up, found by id. The layout has no
 * expressions; its variables are kept for the page.
 */
public class CertActivityTypeListBindingImpl extends CertActivityTypeListBinding {
    private static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

    static {
        VIEWS_WITH_IDS.put(R.id.recycler_view, 1);
    }

    public CertActivityTypeListBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        // Two slots: the root at 0 and recycler_view at 1, matching the single id table entry.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, VIEWS_WITH_IDS));
    }

    private CertActivityTypeListBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // Slot 1 is cast to RecyclerView; any other view type under that id throws at
        // construction.
        super(bindingComponent, root, 0, (RecyclerView) bindings[1]);
        setRootTag(root);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        // False because no variable or observable exists whose change could leave bindings
        // pending.
        return false;
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    protected void executeBindings() {
    }
}
