/*
 * Creates the certificate upload binding from a three-slot array. The list comes from its id entry
 * at slot 2, and the button comes from slot 1, which has no id entry here. setCertFile only stores
 * the view model; since executeBindings is empty and setVariable accepts nothing, no view reads
 * it.
 */
package app.configuration.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import app.uploadcert.UploadFileViewModel;

import com.velrotia.app.configuration.R;

/**
 * Binding of co_om_activity_up_load_cert: the certificate list found by id, the upload button by
 * its tag; the view model is only held.
 */
public class UpLoadCertBindingImpl extends UpLoadCertBinding {
    private static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

    static {
        // Only slot 2 is keyed by id. Slot 1 is left for mapBindings to fill from a view tagged
        // for it.
        VIEWS_WITH_IDS.put(R.id.co_om_up_file_recycle, 2);
    }

    public UpLoadCertBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, VIEWS_WITH_IDS));
    }

    private UpLoadCertBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The list and button are passed in the base constructor's order, list first, even though
        // the button holds the lower slot.
        super(bindingComponent, root, 0, (RecyclerView) bindings[2], (Button) bindings[1]);
        setRootTag(root);
    }

    @Override
    public void setCertFile(@Nullable UploadFileViewModel uploadFileViewModel) {
        // Stored without scheduling a rebind or touching any view.
        mCertFile = uploadFileViewModel;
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

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
