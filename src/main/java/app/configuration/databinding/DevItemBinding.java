/*
 * Exposes the one list cell view of a device row layout to its subclass. The cell is set once by
 * the constructor, and the layout declares no bindable variables.
 */
package app.configuration.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import com.velrotia.jalrevia.list.DPGeneralListCell;

/**
 * Views and variables of the layout that GeneralListCellBindingImpl binds.
 */
public abstract class DevItemBinding extends ViewDataBinding {
    @NonNull
    public final DPGeneralListCell listCell;

    protected DevItemBinding(Object bindingComponent, View root, int localFieldCount, DPGeneralListCell listCell) {
        super(bindingComponent, root, localFieldCount);
        this.listCell = listCell;
    }
}
