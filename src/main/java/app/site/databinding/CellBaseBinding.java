/*
 * Holds one list-cell view of a layout in a final field set by a subclass constructor, with no
 * bindable variables.
 */
package app.site.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Views and variables of the layout that CellBinding binds.
 */
public abstract class CellBaseBinding extends ViewDataBinding {
    @NonNull
    public final com.velrotia.jalrevia.list.DPGeneralListCell cell;

    /**
     * The cell reference is stored exactly as passed.
     */
    protected CellBaseBinding(Object bindingComponent, View root, int localFieldCount, com.velrotia.jalrevia.list.DPGeneralListCell cell) {
        super(bindingComponent, root, localFieldCount);
        this.cell = cell;
    }
}
