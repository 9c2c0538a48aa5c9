/*
 * Builds the settings fragment binding by finding its list and refresh view by id and passing them
 * to the base class. The layout has no variables or expressions, so every binding callback here is
 * a no-op.
 */
package app.configuration.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.velrotia.app.configuration.R;
import com.velrotia.jalrevia.refreshlayout.DPRefreshView;

/**
 * Binding of fragment_open_site_sys_settings_or_dev_config: the open-site settings list in its
 * pull-to-refresh view, found by id.
 */
public class SysSettingsFragmentBindingImpl extends SysSettingsFragmentBinding {
    /**
     * Maps each view id to its slot in the array that mapBindings fills. Slots start at 1, so the
     * array size passed below must be greater than the highest slot number.
     */
    private static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

    static {
        VIEWS_WITH_IDS.put(R.id.recyclerView, 1);
        VIEWS_WITH_IDS.put(R.id.refreshView, 2);
    }

    public SysSettingsFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 3 gives slots 0 to 2. With the refresh view at slot 2, any smaller size would have
        // no room for it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, VIEWS_WITH_IDS));
    }

    private SysSettingsFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (RecyclerView) bindings[1], (DPRefreshView) bindings[2]);
        // setRootTag stores this binding on the root view, so the data binding library can return
        // it for that view later.
        setRootTag(root);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returning false tells callers that no variable of this layout matches the given id.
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
