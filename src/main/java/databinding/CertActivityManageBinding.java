/*
 * Abstract holder for the certificate management page. It keeps the list and two buttons, plus
 * three nullable flags whose setters are left to the subclass so that each setter can also update
 * the views.
 */
package databinding;

import android.view.View;
import android.widget.Button;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Base binding for cert_activity_manage: the certificate management list and, in multi-select
 * mode, its select-all and delete buttons.
 */
public abstract class CertActivityManageBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final Button btnSelectAll;

    @NonNull
    public final Button btnDelete;

    /**
     * Assigning these fields directly changes no view; only the setters, as implemented in the
     * subclass, also update the buttons.
     */
    @Nullable
    public Boolean isMultiMode;

    @Nullable
    public Boolean hasSelected;

    @Nullable
    public Boolean isAllSelected;

    protected CertActivityManageBinding(Object bindingComponent, View root, int localFieldCount,
            RecyclerView recyclerView, Button btnSelectAll, Button btnDelete) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
        this.btnSelectAll = btnSelectAll;
        this.btnDelete = btnDelete;
    }

    @Nullable
    public Boolean getIsMultiMode() {
        return isMultiMode;
    }

    /**
     * Abstract, so the subclass decides how a value reaches the views. Null is accepted.
     */
    public abstract void setIsMultiMode(@Nullable Boolean isMultiMode);

    public abstract void setHasSelected(@Nullable Boolean hasSelected);

    public abstract void setIsAllSelected(@Nullable Boolean isAllSelected);
}
