/*
 * Concrete binding for dp_edit_text_left. It maps the layout's three views into slots, hands two
 * of them to the base class and keeps the root itself. It has no expressions, so each rebind runs
 * nothing.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of dp_edit_text_left, the start part of the edit text widget: its container and text. No variables.
 */
public class EditTextLeftBindingImpl extends EditTextLeftBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    public static final SparseIntArray sViewsWithIds = null;

    @NonNull
    public final android.widget.LinearLayout mboundView0;

    /**
     * mapBindings walks root and fills a three-slot array by the views' binding tags: slot 0 is
     * the root LinearLayout, slot 1 leftContainer and slot 2 leftText. No includes and no id-only
     * views are declared.
     */
    public EditTextLeftBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public EditTextLeftBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (android.widget.LinearLayout) bindings[1], (android.widget.TextView) bindings[2]);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the tags that mapBindings matched leaves each view's tag free for app code.
        this.mboundView0.setTag(null);
        this.leftContainer.setTag(null);
        this.leftText.setTag(null);
        // setRootTag stores this binding on the root so that DataBindingUtil.getBinding can find
        // it from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Only schedules a rebind; with nothing bound, executeBindings has no work to do.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for every id, since the layout declares no variables.
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
