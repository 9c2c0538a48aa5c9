/*
 * Finds a monitor overview's list and its refresh view by id and passes them to the parent
 * binding. The layout has no variables or expressions, so setVariable rejects every id and the
 * other callbacks do nothing.
 */
package app.site.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import com.velrotia.app.site.R;
import com.velrotia.jalrevia.refreshlayout.DPRefreshView;

/**
 * Binding of site_hm_fragment_monitor_overview: its views found by id. The layout has no expressions; its variables are kept
 * for the page.
 */
public class FragmentMonitorOverviewBinding2 extends FragmentMonitorOverviewBinding {
    private static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

    static {
        VIEWS_WITH_IDS.put(R.id.site_hm_monitor_overview_rv, 1);
        VIEWS_WITH_IDS.put(R.id.site_hm_monitor_overview_swipe_refresh_layout, 2);
    }

    public FragmentMonitorOverviewBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the list at 1, the refresh view at 2, and index 0 unused.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, VIEWS_WITH_IDS));
    }

    private FragmentMonitorOverviewBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow VIEWS_WITH_IDS, with the list passed before the refresh view.
        super(bindingComponent, root, 0, (RecyclerView) bindings[1], (DPRefreshView) bindings[2]);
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
