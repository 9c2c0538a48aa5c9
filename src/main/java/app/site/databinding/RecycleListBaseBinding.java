/*
 * Holds a list cell, a RecyclerView and a ConstraintLayout of its layout in final fields, which a
 * subclass fills once through the protected constructor.
 */
package app.site.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.velrotia.jalrevia.list.DPGeneralListCell;

/**
 * Views and variables of the layout that RecycleListBinding binds.
 */
public abstract class RecycleListBaseBinding extends ViewDataBinding {
    @NonNull
    public final DPGeneralListCell cell1;

    @NonNull
    public final RecyclerView recycleView;

    @NonNull
    public final ConstraintLayout view0;

    /**
     * The arguments run cell1, recycleView, view0. All three have different types, so a wrong
     * order fails to compile.
     */
    protected RecycleListBaseBinding(Object bindingComponent, View root, int localFieldCount, DPGeneralListCell cell1, RecyclerView recycleView, ConstraintLayout view0) {
        super(bindingComponent, root, localFieldCount);
        this.cell1 = cell1;
        this.recycleView = recycleView;
        this.view0 = view0;
    }
}
