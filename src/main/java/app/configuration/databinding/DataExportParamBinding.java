/*
 * Wraps the export parameter screen's view tree and exposes its list and confirm button. The
 * constructor fills both from the slots that mapBindings returns and tags the root, so the binding
 * can be looked up from that view.
 */
package app.configuration.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.velrotia.app.configuration.R;

/**
 * Binding of activity_data_export_param: the export parameter list and its confirm button, found by id. The layout has no expressions.
 */
public class DataExportParamBinding extends ViewDataBinding {
    /**
     * Gives each of the two views its slot index. The array size of 3 passed below leaves room for
     * index 2, the highest used.
     */
    private static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

    static {
        VIEWS_WITH_IDS.put(R.id.recycler_view, 1);
        VIEWS_WITH_IDS.put(R.id.confirm_button, 2);
    }

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final Button confirmButton;

    public DataExportParamBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, VIEWS_WITH_IDS));
    }

    private DataExportParamBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local fields, so nothing is observed and onFieldChange, which returns false,
        // never has a change to report.
        super(bindingComponent, root, 0);
        this.recyclerView = (RecyclerView) bindings[1];
        this.confirmButton = (Button) bindings[2];
        setRootTag(root);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout has no variables, so every id is rejected.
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
