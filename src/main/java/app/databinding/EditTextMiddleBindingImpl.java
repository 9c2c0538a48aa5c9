/*
 * Concrete binding for dp_edit_text_middle. It maps a root LinearLayout and its EditText into two
 * slots, passes the EditText to the base class and binds no data, so rebinds run nothing.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of dp_edit_text_middle, the text field of the edit text widget. No variables.
 */
public class EditTextMiddleBindingImpl extends EditTextMiddleBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    public static final SparseIntArray sViewsWithIds = null;

    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public EditTextMiddleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // There are two slots: 0 is the root LinearLayout and 1 is the EditText. With sIncludes
        // and sViewsWithIds null, both are found by their binding tags.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    public EditTextMiddleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (android.widget.EditText) bindings[1]);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The tags used for the lookup are cleared so the views' tags can hold other values later.
        this.mboundView0.setTag(null);
        this.editText.setTag(null);
        setRootTag(root);
        // Schedules a first rebind, which finds nothing to do because executeBindings is empty.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Never pending, as no variable or observable is tracked.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
