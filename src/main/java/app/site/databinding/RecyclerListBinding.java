/*
 * Builds the binding for a plain list screen on top of BaseRecyclerBinding. The layout is a
 * LinearLayout root holding a single RecyclerView, found by id and passed to the superclass. There
 * are no variables, so rebinding only moves the dirty flag.
 */
package app.site.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velrotia.app.site.R;

public class RecyclerListBinding extends BaseRecyclerBinding {

    @Nullable
    public static final SparseIntArray viewsWithIds;

    @NonNull
    public final LinearLayout rootLayout;

    // Maps view ids to their index in the bindings array
    static {

        viewsWithIds = new SparseIntArray();

        // Slot 0 is left for the root, so the RecyclerView takes slot 1 and the bindings array
        // needs two entries.
        viewsWithIds.put(R.id.recycler_view, 1);

    }

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    /**
     * All bits start set, so the binding counts as pending until its first pass.
     */
    public long mDirtyFlags = -1L;



    public RecyclerListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {

        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includedLayouts, viewsWithIds));

    }

    public RecyclerListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {

        // A zero here means no observable fields are tracked, which matches onFieldChange
        // returning false.
        super(bindingComponent, root, 0, (RecyclerView) bindings[1]

        );

        this.rootLayout = (LinearLayout) bindings[0];

        // This clears the tag that identified the root during mapping, before setRootTag attaches
        // this binding to it.
        this.rootLayout.setTag(null);

        this.setRootTag(root);

        invalidateAll();

    }



    @Override

    public void invalidateAll() {

        synchronized (this) {

            this.mDirtyFlags = 1L;

        }

        // Schedules a pass instead of running executeBindings right away.
        this.requestRebind();

    }



    @Override

    public boolean hasPendingBindings() {

        synchronized (this) {

            return this.mDirtyFlags != 0L;

        }

    }



    @Override

    public void executeBindings() {

        synchronized (this) {

            // No expressions exist, so this pass touches no views.
            this.mDirtyFlags = 0L;

        }

    }



    @Override

    public boolean setVariable(int variableId, @Nullable Object variable) {

        // Returns true for any id but keeps nothing.
        return true;

    }



    @Override

    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {

        return false;

    }

}
