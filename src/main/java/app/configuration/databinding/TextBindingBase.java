/*
 * Keeps the single title text view of its layout as a public final field, set once by the subclass
 * constructor, and declares no bindable variables.
 */
package app.configuration.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

/**
 * Views and variables of the layout that AlphaTextBinding binds.
 */
public abstract class TextBindingBase extends ViewDataBinding {
    @NonNull
    public final AppCompatTextView titleText;

    protected TextBindingBase(Object bindingComponent, View root, int localFieldCount, AppCompatTextView titleText) {
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
    }
}
