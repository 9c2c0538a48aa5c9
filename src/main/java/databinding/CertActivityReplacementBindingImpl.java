/*
 * Binds the certificate replacement page without holding any child view. Only the root is tagged
 * with the binding, and every hook is a no-op.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import com.velrotia.app.base.BR;
import com.velrotia.comp.cert.R;

/**
 * Binding of cert_activity_replacement: the views its page looks up, found by id; the layout has no
 * expressions.
 */
public class CertActivityReplacementBindingImpl extends CertActivityReplacementBinding {
    /**
     * Left empty, so mapBindings looks up no view by id.
     */
    private static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

    public CertActivityReplacementBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        // One slot, for the root; the private constructor reads no slot of the returned array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, VIEWS_WITH_IDS));
    }

    private CertActivityReplacementBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        super(bindingComponent, root, 0);
        // Tagging the root lets the binding be found from the view later.
        setRootTag(root);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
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
