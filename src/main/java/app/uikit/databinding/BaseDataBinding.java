package app.uikit.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Base of the file_path_item binding: one step of the file manager's path bar, its folder name
 * and whether it is the highlighted (current) step.
 */
public abstract class BaseDataBinding extends ViewDataBinding {
    @Bindable
    public String text;

    @Bindable
    public Boolean highlighted;

    public BaseDataBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setText(@Nullable String text);

    public abstract void setHighlighted(@Nullable Boolean highlighted);
}
