/*
 * Holds the single DPListDescItemView of its layout in a final field, set once by a subclass
 * through the protected constructor. The class declares no bindable variables.
 */
package app.site.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import com.velrotia.jalrevia.list.DPListDescItemView;

/**
 * Views and variables of the layout that CertSubBusinessBindingImpl binds.
 */
public abstract class ListDescItemBinding extends ViewDataBinding {
    @NonNull
    public final DPListDescItemView view0;

    protected ListDescItemBinding(Object bindingComponent, View root, int localFieldCount, DPListDescItemView view0) {
        super(bindingComponent, root, localFieldCount);
        this.view0 = view0;
    }
}
