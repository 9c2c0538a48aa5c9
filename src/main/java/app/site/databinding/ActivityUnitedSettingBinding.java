/*
 * Gives typed access to one content frame. The public constructor collects two slots, the root and
 * the frame. The private one casts the frame and passes it to the parent. No variable or
 * observable is bound, so the hooks are empty.
 */
package app.site.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import com.velrotia.app.site.R;

/**
 * Binding of site_hm_activity_united_setting: its views found by id. The layout has no expressions; its variables are kept
 * for the page.
 */
public class ActivityUnitedSettingBinding extends UnitedSettingActivityBinding {
    private static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

    static {
        // The frame takes slot 1 because slot 0 is the root.
        VIEWS_WITH_IDS.put(R.id.content_layout, 1);
    }

    public ActivityUnitedSettingBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: the root plus the single mapped id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, VIEWS_WITH_IDS));
    }

    private ActivityUnitedSettingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 must be a FrameLayout in the layout, or the cast throws during construction.
        super(bindingComponent, root, 0, (FrameLayout) bindings[1]);
        setRootTag(root);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false whatever the id.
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
