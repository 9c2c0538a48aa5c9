/*
 * Gives typed access to the views of a settings layout. The public constructor fills five slots
 * from the root in one walk. The private one casts slots 1 to 4 to two buttons, a container and a
 * list, and passes them to the parent. No variables or observables are wired, so every later
 * binding hook is empty.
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
import com.velrotia.jalrevia.button.DPButton;

/**
 * Binding of site_hm_activity_branch_settings: its views found by id. The layout has no expressions; its variables are kept
 * for the page.
 */
public class ActivityBranchSettingsBinding extends BranchSettingsActivityBinding {
    /**
     * Maps each view id to its array slot, starting at 1 because slot 0 holds the root.
     */
    private static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

    static {
        VIEWS_WITH_IDS.put(R.id.cancel_tv, 1);
        VIEWS_WITH_IDS.put(R.id.confirm_tv, 2);
        VIEWS_WITH_IDS.put(R.id.container, 3);
        VIEWS_WITH_IDS.put(R.id.settings_rv, 4);
    }

    public ActivityBranchSettingsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots cover the root and the four ids. If the slot count were smaller than the
        // highest slot plus one, that view could not be stored.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, VIEWS_WITH_IDS));
    }

    private ActivityBranchSettingsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the slot numbers in the static block. A mismatch would fail with a
        // ClassCastException on construction.
        super(bindingComponent, root, 0, (DPButton) bindings[1], (DPButton) bindings[2], (LinearLayout) bindings[3], (RecyclerView) bindings[4]);
        setRootTag(root);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for every id: the layout takes no variable through this binding.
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
