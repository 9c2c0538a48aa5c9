/*
 * Holds the text view and the check box of one checkable row as final fields, both fixed by the
 * constructor a subclass calls; the class declares no bindable variable.
 */
package app.uikit.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base of the uikit_item_normal_tip_check_dialog binding: one checkable row of a bottom choice dialog.
 */
public abstract class ChooseCheckItemBinding extends ViewDataBinding {
    @NonNull
    public final TextView itemText;

    @NonNull
    public final CheckBox checkBox;

    public ChooseCheckItemBinding(Object bindingComponent, View root, int localFieldCount, TextView itemText,
            CheckBox checkBox) {
        super(bindingComponent, root, localFieldCount);
        this.itemText = itemText;
        this.checkBox = checkBox;
    }
}
