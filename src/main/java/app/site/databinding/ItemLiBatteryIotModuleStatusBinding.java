package app.site.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.velrotia.app.site.R;
import com.velrotia.jalrevia.list.DPGeneralListCell;

/**
 * Binding of site_hm_item_li_battery_iot_module_status: its views found by id. The layout has no expressions; its variables are kept
 * for the page.
 */
public class ItemLiBatteryIotModuleStatusBinding extends ViewDataBinding {
    private static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

    static {
        VIEWS_WITH_IDS.put(R.id.statusItem, 1);
    }

    /**
     * The status row: title, then the value as right text or a clickable status icon.
     */
    @NonNull
    public final DPGeneralListCell statusItem;

    public ItemLiBatteryIotModuleStatusBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, VIEWS_WITH_IDS));
    }

    private ItemLiBatteryIotModuleStatusBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.statusItem = (DPGeneralListCell) bindings[1];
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
