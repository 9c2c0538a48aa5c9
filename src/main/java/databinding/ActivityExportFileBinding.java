/*
 * Data-binding holder for a page whose only tracked view is its root LinearLayout. Every binding
 * hook is a no-op, so nothing is re-bound after construction.
 */
package databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of activity_export_file: ExportFileActivity looks up no view through it, so it holds only
 * the page's root. The layout has no expressions.
 */
public class ActivityExportFileBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout rootLayout;

    public ActivityExportFileBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot is enough: with no id table, mapBindings fills slot 0 from the root's own
        // binding tag.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }

    private ActivityExportFileBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable is watched, which is why onFieldChange
        // always returns false.
        super(bindingComponent, root, 0);
        this.rootLayout = (LinearLayout) bindings[0];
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
