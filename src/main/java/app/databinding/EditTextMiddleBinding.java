/*
 * Abstract data binding base that exposes the input field of dp_edit_text_middle, which its
 * subclass fills in.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of dp_edit_text_middle, the edit text's input field.
 */
public abstract class EditTextMiddleBinding extends ViewDataBinding {
    @NonNull
    public final EditText editText;

    /**
     * Stores the EditText passed by the subclass once ViewDataBinding is set up.
     */
    protected EditTextMiddleBinding(Object bindingComponent, View root, int localFieldCount, EditText editText) {
        super(bindingComponent, root, localFieldCount);
        this.editText = editText;
    }
}
