/*
 * Connects the three selection flags to the management page's buttons. Each setter stores its
 * flag, applies it to the views at once and then notifies property observers, so the views are
 * current without a pending binding pass. setVariable routes a variable id to the matching setter.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import com.velrotia.app.base.BR;
import com.velrotia.comp.cert.R;

/**
 * Binding of cert_activity_manage: the views its page looks up, found by id. Multi-select mode
 * shows the select-all and delete buttons; delete is enabled once something is selected.
 */
public class CertActivityManageBindingImpl extends CertActivityManageBinding {
    private static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

    static {
        VIEWS_WITH_IDS.put(R.id.recycler_view, 1);
        VIEWS_WITH_IDS.put(R.id.btn_select_all, 2);
        VIEWS_WITH_IDS.put(R.id.btn_delete, 3);
    }

    public CertActivityManageBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        // Size 4 gives slot 0 to the root and slots 1 to 3 to the list and the two buttons.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, VIEWS_WITH_IDS));
    }

    private CertActivityManageBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        super(bindingComponent, root, 0, (RecyclerView) bindings[1], (Button) bindings[2],
                (Button) bindings[3]);
        setRootTag(root);
    }

    @Override
    public void setIsMultiMode(@Nullable Boolean isMultiMode) {
        this.isMultiMode = isMultiMode;
        // The buttons show only while several certificates may be picked.
        int visibility = Boolean.TRUE.equals(isMultiMode) ? View.VISIBLE : View.GONE;
        // Visibility is applied to both buttons together. For example, setIsMultiMode(null) or
        // FALSE hides both with GONE, so they take no space.
        btnSelectAll.setVisibility(visibility);
        btnDelete.setVisibility(visibility);
        notifyPropertyChanged(BR.isMultiMode);
    }

    @Override
    public void setHasSelected(@Nullable Boolean hasSelected) {
        this.hasSelected = hasSelected;
        // Boolean.TRUE.equals treats null like false, so a null flag disables delete instead of
        // throwing on unboxing.
        btnDelete.setEnabled(Boolean.TRUE.equals(hasSelected));
        notifyPropertyChanged(BR.hasSelected);
    }

    @Override
    public void setIsAllSelected(@Nullable Boolean isAllSelected) {
        this.isAllSelected = isAllSelected;
        // The select-all button's selected state follows the flag; null leaves it unselected.
        btnSelectAll.setSelected(Boolean.TRUE.equals(isAllSelected));
        notifyPropertyChanged(BR.isAllSelected);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.isMultiMode == variableId) {
            // A variable that isn't a Boolean throws ClassCastException here. True is returned
            // only for the three known ids.
            setIsMultiMode((Boolean) variable);
            return true;
        }
        if (BR.hasSelected == variableId) {
            setHasSelected((Boolean) variable);
            return true;
        }
        if (BR.isAllSelected == variableId) {
            setIsAllSelected((Boolean) variable);
            return true;
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        // Always false because each setter writes to the views immediately, which leaves nothing
        // for executeBindings to do.
        return false;
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    protected void executeBindings() {
    }
}
