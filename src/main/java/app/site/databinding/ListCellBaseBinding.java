/*
 * Keeps a list cell and a ConstraintLayout of its layout in public final fields that a subclass
 * sets once through the protected constructor.
 */
package app.site.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Views and variables of the layout that ListCellBinding4 binds.
 */
public abstract class ListCellBaseBinding extends ViewDataBinding {
    @NonNull
    public final com.velrotia.jalrevia.list.DPGeneralListCell cell2;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout view0;

    /**
     * The arguments come cell first, then layout. Their types differ, so the compiler rejects a
     * swap.
     */
    protected ListCellBaseBinding(Object bindingComponent, View root, int localFieldCount, com.velrotia.jalrevia.list.DPGeneralListCell cell2, androidx.constraintlayout.widget.ConstraintLayout view0) {
        super(bindingComponent, root, localFieldCount);
        this.cell2 = cell2;
        this.view0 = view0;
    }
}
