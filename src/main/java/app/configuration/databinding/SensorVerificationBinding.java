/*
 * Binding that only holds its root LinearLayout. The constructor maps one slot, takes the root
 * from index 0 and tags it. Every ViewDataBinding hook is a no-op, so nothing is ever pending or
 * re-executed.
 */
package app.configuration.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of fragment_acceptance_sensor_verification: SensorVerificationFragment looks its views up
 * by id, so it holds only the page's root. The layout has no expressions.
 */
public class SensorVerificationBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout rootLayout;

    public SensorVerificationBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot and no id map, so the array holds only index 0, which the private constructor
        // reads as the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }

    private SensorVerificationBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.rootLayout = (LinearLayout) bindings[0];
        // Ties this binding to the root view so it can be retrieved from that view later.
        setRootTag(root);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Handles no variable of any id and returns false, so a caller can tell the value was not
        // used.
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        // Always false, so this binding never reports pending work.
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
