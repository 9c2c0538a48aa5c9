/*
 * Binds activity_quick_setting: mapBindings fills in the confirm button by its tag and the
 * container by its id. setActivity is the only data path; it stores the activity and routes the
 * button's clicks to it. The standard hooks do nothing, so no binding is ever pending or observed.
 */
package app.configuration.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.velrotia.app.configuration.R;
import com.velrotia.app.configuration.ui.QuickSettingActivity;

/**
 * Binding of activity_quick_setting: the confirm button (by its tag) completes the page's current
 * step; the pages go into the container found by id.
 */
public class QuickSettingBindingImpl extends QuickSettingBinding {
    /**
     * Only the container needs an id entry. Slot 1, the button, is filled from its tag, and slot 0
     * is the root.
     */
    private static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

    static {
        VIEWS_WITH_IDS.put(R.id.fragment, 2);
    }

    public QuickSettingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 3 covers the root, the button and the container.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, VIEWS_WITH_IDS));
    }

    private QuickSettingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (Button) bindings[1], (FrameLayout) bindings[2]);
        setRootTag(root);
    }

    @Override
    public void setActivity(@Nullable QuickSettingActivity quickSettingActivity) {
        activity = quickSettingActivity;
        // Each call replaces the previous listener, and passing null removes it, so clicks then
        // reach no activity. The lambda captures the argument rather than the field, so a later
        // change to the activity field does not retarget it.
        confirmButton.setOnClickListener(quickSettingActivity == null ? null : view -> quickSettingActivity.onCompleteClick());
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
