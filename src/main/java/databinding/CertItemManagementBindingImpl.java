/*
 * Builds one certificate row's binding: eight ids are mapped to slots, mapBindings collects the
 * views, and each slot is cast and forwarded to the base constructor. The layout has no variables,
 * so the binding hooks do nothing.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import com.velrotia.app.base.BR;
import com.velrotia.comp.cert.R;

/**
 * Binding of cert_item_management: the views its page looks up, found by id. The layout has no
 * expressions; its variables are kept for the page.
 */
public class CertItemManagementBindingImpl extends CertItemManagementBinding {
    private static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

    static {
        // Slots 1 to 8 follow the base constructor's parameter order, from the row container to
        // the delete button.
        VIEWS_WITH_IDS.put(R.id.item_layout, 1);
        VIEWS_WITH_IDS.put(R.id.cb_select, 2);
        VIEWS_WITH_IDS.put(R.id.tv_subject, 3);
        VIEWS_WITH_IDS.put(R.id.tv_issuer, 4);
        VIEWS_WITH_IDS.put(R.id.tv_serial_number, 5);
        VIEWS_WITH_IDS.put(R.id.tv_sig_alg, 6);
        VIEWS_WITH_IDS.put(R.id.tv_fingerprint, 7);
        VIEWS_WITH_IDS.put(R.id.btn_delete, 8);
    }

    public CertItemManagementBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        // Nine slots: one for the root plus the eight mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, VIEWS_WITH_IDS));
    }

    private CertItemManagementBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // Slots 3 to 7 are all TextView casts, so a mismatch between slot and field shows up only
        // as text in the wrong view, not as an exception.
        super(bindingComponent, root, 0, (LinearLayout) bindings[1], (CheckBox) bindings[2],
                (TextView) bindings[3], (TextView) bindings[4], (TextView) bindings[5],
                (TextView) bindings[6], (TextView) bindings[7], (Button) bindings[8]);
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
