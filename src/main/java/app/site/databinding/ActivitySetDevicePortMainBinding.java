/*
 * Gives typed access to a log layout, a config list and a title bar. The public constructor walks
 * the root once into four slots. The private one casts slots 1 to 3 and passes them to the parent
 * before tagging the root. All binding hooks are empty, because no data is bound.
 */
package app.site.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import com.velrotia.app.site.R;
import com.velrotia.jalrevia.titlebar.DPTitleBar;

/**
 * Binding of site_hm_activity_setdeviceportmain: its views found by id. The layout has no expressions; its variables are kept
 * for the page.
 */
public class ActivitySetDevicePortMainBinding extends SetDevicePortMainBinding {
    /**
     * Gives each of the three ids a slot from 1 to 3, after the root at 0.
     */
    private static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

    static {
        VIEWS_WITH_IDS.put(R.id.logLayoutView, 1);
        VIEWS_WITH_IDS.put(R.id.rvConfigItem, 2);
        VIEWS_WITH_IDS.put(R.id.title_bar, 3);
    }

    public ActivitySetDevicePortMainBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root and three views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, VIEWS_WITH_IDS));
    }

    private ActivitySetDevicePortMainBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The log layout at slot 1 must be a LinearLayout in the layout file, or the cast throws.
        super(bindingComponent, root, 0, (LinearLayout) bindings[1], (RecyclerView) bindings[2], (DPTitleBar) bindings[3]);
        setRootTag(root);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Declines every variable id.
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
