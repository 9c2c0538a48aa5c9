/*
 * Abstract data binding for the description block of an info-fill list. It holds the description
 * text view and a bindable item. A subclass's setItem decides how the item reaches the text.
 */
package databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import app.model.InfoFillItem;

/**
 * Base of the uikit_info_fill_desc binding: the description block of an info-fill list.
 */
public abstract class InfoFillDescBinding extends ViewDataBinding {
    @NonNull
    public final TextView descText;

    @Bindable
    public InfoFillItem item;

    public InfoFillDescBinding(Object bindingComponent, View root, int localFieldCount, TextView descText) {
        super(bindingComponent, root, localFieldCount);
        this.descText = descText;
    }

    public abstract void setItem(@Nullable InfoFillItem item);
}
