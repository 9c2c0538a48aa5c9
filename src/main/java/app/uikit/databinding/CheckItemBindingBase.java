/*
 * Pairs a check box and a name text view with one info-fill item kept in the bindable mItem field.
 * The two views are final and come from a subclass's constructor call, and the abstract setItem is
 * where that subclass takes a new item.
 */
package app.uikit.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import app.model.InfoFillItem;

/**
 * Base of the uikit_info_fill_check_box binding: an info-fill item as a named check box.
 */
public abstract class CheckItemBindingBase extends ViewDataBinding {
    @NonNull
    public final CheckBox checkbox;

    @NonNull
    public final TextView nameView;

    @Bindable
    public InfoFillItem mItem;

    public CheckItemBindingBase(Object bindingComponent, View root, int localFieldCount, CheckBox checkbox,
            TextView nameView) {
        super(bindingComponent, root, localFieldCount);
        this.checkbox = checkbox;
        this.nameView = nameView;
    }

    public abstract void setItem(@Nullable InfoFillItem item);
}
