/*
 * Abstract data binding base that exposes the container and text of dp_edit_text_left; a subclass
 * locates the views and passes them in.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of dp_edit_text_left, the edit text's top hint: its container and text.
 */
public abstract class EditTextLeftBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout leftContainer;

    @NonNull
    public final TextView leftText;

    /**
     * localFieldCount goes to ViewDataBinding, and the two views are stored as given.
     */
    protected EditTextLeftBinding(Object bindingComponent, View root, int localFieldCount,
            LinearLayout leftContainer, TextView leftText) {
        super(bindingComponent, root, localFieldCount);
        this.leftContainer = leftContainer;
        this.leftText = leftText;
    }
}
