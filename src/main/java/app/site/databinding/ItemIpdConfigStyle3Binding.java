package app.site.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.velrotia.app.site.R;
import com.velrotia.jalrevia.cardview.DPCardBaseCell;
import com.velrotia.jalrevia.list.DPGeneralListCell;

/**
 * Binding of site_hm_item_ipd_config_style3: its views found by id. The layout has no expressions; its variables are kept
 * for the page.
 */
public class ItemIpdConfigStyle3Binding extends ViewDataBinding {
    private static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

    static {
        VIEWS_WITH_IDS.put(R.id.cardCell, 1);
        VIEWS_WITH_IDS.put(R.id.listCell, 2);
    }

    /**
     * The card around the row.
     */
    @NonNull
    public final DPCardBaseCell cardBase;

    /**
     * The row: title, value and the arrow that opens the sync screen.
     */
    @NonNull
    public final DPGeneralListCell itemView;

    public ItemIpdConfigStyle3Binding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, VIEWS_WITH_IDS));
    }

    private ItemIpdConfigStyle3Binding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.cardBase = (DPCardBaseCell) bindings[1];
        this.itemView = (DPGeneralListCell) bindings[2];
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

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
