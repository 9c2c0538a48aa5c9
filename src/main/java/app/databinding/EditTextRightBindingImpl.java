/*
 * Concrete binding for dp_edit_text_right. It locates six views by their binding tags, passes five
 * of them to the base class and keeps the root LinearLayout. It has no variables, so invalidation
 * and rebinds change nothing on screen.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of dp_edit_text_right, the end part of the edit text widget: its container, clear, end and detect icons and end text. No variables.
 */
public class EditTextRightBindingImpl extends EditTextRightBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    public static final SparseIntArray sViewsWithIds = null;

    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public EditTextRightBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // There are six slots: 0 is the root, then 1 endContainer, 2 clearIcon, 3 endIcon, 4
        // endText and 5 detectIcon, matching the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    public EditTextRightBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast follows the slot number mapBindings assigned, so slot numbers and casts must
        // change together.
        super(bindingComponent, root, 0, (android.widget.LinearLayout) bindings[1], (android.widget.ImageView) bindings[2], (android.widget.ImageView) bindings[3], (android.widget.TextView) bindings[4], (android.widget.ImageView) bindings[5]);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.endContainer.setTag(null);
        this.clearIcon.setTag(null);
        this.endIcon.setTag(null);
        this.endText.setTag(null);
        this.detectIcon.setTag(null);
        // Registers this binding as the root's tag before the first rebind is requested.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every id is refused with false, as there are no variables to set.
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
