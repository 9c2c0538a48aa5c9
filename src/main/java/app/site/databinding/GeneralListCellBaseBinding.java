/*
 * Holds the single DPGeneralListCell of its layout in a public final field. Only a subclass can
 * build it, through the protected constructor, and it passes in a view it has already found.
 */
package app.site.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import com.velrotia.jalrevia.list.DPGeneralListCell;

/**
 * Views and variables of the layout that GeneralListCellBinding binds.
 */
public abstract class GeneralListCellBaseBinding extends ViewDataBinding {
    @NonNull
    public final DPGeneralListCell view0;

    protected GeneralListCellBaseBinding(Object bindingComponent, View root, int localFieldCount, DPGeneralListCell view0) {
        super(bindingComponent, root, localFieldCount);
        this.view0 = view0;
    }
}
