/*
 * Concrete binding for dp_list_cell_header. It locates six views by their binding tags, passes
 * five to the base class, keeps the root row and has no expressions. The general list cell
 * includes this layout as its header and runs its rebinds.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of dp_list_cell_header, the top row of a list cell: its title group, the text button,
 * the centre and end icons and the badge container. No variables.
 */
public class ListCellHeaderBindingImpl extends ListCellHeaderBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    public static final SparseIntArray sViewsWithIds = null;

    @NonNull
    public final LinearLayout mboundView0;

    public ListCellHeaderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Slot 0 is the root LinearLayout. Slots 1 to 5 are rightGroup, rightButton, centerIcon,
        // etRight and badgeContainer, in the order the casts below take them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    public ListCellHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[1], (TextView) bindings[2], (ImageView) bindings[3],
            (ImageView) bindings[4], (FrameLayout) bindings[5]);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Tags matched during mapping are cleared, which frees each view's tag.
        this.mboundView0.setTag(null);
        this.rightGroup.setTag(null);
        this.rightButton.setTag(null);
        this.centerIcon.setTag(null);
        this.etRight.setTag(null);
        this.badgeContainer.setTag(null);
        setRootTag(root);
        // The rebind requested here has nothing to run, since executeBindings is empty.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Always false because nothing is tracked, so the containing cell's hasPendingBindings
        // sees no work from the header.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables exist, so every id is refused.
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
