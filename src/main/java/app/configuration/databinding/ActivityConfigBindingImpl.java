/*
 * A binding with nothing mapped, observed or accepted: every hook returns false or does nothing.
 */
package app.configuration.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of activity_config: the root only. The layout has no views or expressions.
 */
public class ActivityConfigBindingImpl extends ActivityConfigBinding {
    public ActivityConfigBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero local field slots, so no observable is ever registered with this binding.
        super(bindingComponent, root, 0);
        setRootTag(root);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every id is refused, so setting a variable through the generic path has no effect.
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
