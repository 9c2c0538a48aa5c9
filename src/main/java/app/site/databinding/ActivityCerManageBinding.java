/*
 * Gives typed access to the single button of a layout. The constructors collect two slots, the
 * root and the button, cast the button and pass it to the parent. All binding hooks are empty.
 */
package app.site.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import com.velrotia.app.site.R;
import com.velrotia.jalrevia.button.DPButton;

/**
 * Binding of site_hm_activity_cer_manage: its views found by id. The layout has no expressions; its variables are kept
 * for the page.
 */
public class ActivityCerManageBinding extends CertManageActivityBinding {
    private static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

    static {
        // The button goes to slot 1 because slot 0 belongs to the root.
        VIEWS_WITH_IDS.put(R.id.button, 1);
    }

    public ActivityCerManageBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: the root plus the one id listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, VIEWS_WITH_IDS));
    }

    private ActivityCerManageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 tells the parent there are no observables to watch.
        super(bindingComponent, root, 0, (DPButton) bindings[1]);
        setRootTag(root);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Declines every variable id by returning false.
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
