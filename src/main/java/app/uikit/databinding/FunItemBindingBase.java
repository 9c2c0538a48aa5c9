/*
 * Ties one function row to a FunItem kept in the bindable funItem field. It holds final references
 * to the icon, the name text, the red-dot view and the right image, all set by a subclass's
 * constructor call. The abstract setFunItem is where the subclass takes a new item.
 */
package app.uikit.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import com.velrotia.app.uikit.views.funview.FunItem;

/**
 * Base of the uikit_fun_row_item binding: one function row, its icon, name, red dot and arrow.
 */
public abstract class FunItemBindingBase extends ViewDataBinding {
    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final View redDot;

    @NonNull
    public final ImageView rightRow;

    /**
     * Starts as null until setFunItem runs.
     */
    @Bindable
    public FunItem funItem;

    public FunItemBindingBase(Object bindingComponent, View root, int localFieldCount, ImageView iconImage,
            TextView nameText, View redDot, ImageView rightRow) {
        super(bindingComponent, root, localFieldCount);
        this.iconImage = iconImage;
        this.nameText = nameText;
        this.redDot = redDot;
        this.rightRow = rightRow;
    }

    public abstract void setFunItem(@Nullable FunItem funItem);
}
