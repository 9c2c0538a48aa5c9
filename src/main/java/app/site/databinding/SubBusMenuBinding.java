/*
 * Builds the sub-business menu binding on top of CertSubBusinessBinding. It finds a title bar, a
 * card and a RecyclerView in the inflated tree, keeps the LinearLayout root here and passes the
 * other three to the superclass. With no bound variables, the pending-binding methods only track
 * whether the first pass has run.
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
import com.velrotia.jalrevia.cardview.DPCardBaseCell;
import com.velrotia.jalrevia.titlebar.DPTitleBar;

public class SubBusMenuBinding extends CertSubBusinessBinding {

    @Nullable
    public static final SparseIntArray viewsWithIds;

    @NonNull
    public final LinearLayout rootLayout;

    // Maps view ids to their index in the bindings array
    static {

        viewsWithIds = new SparseIntArray();

        // Ids take slots 1 to 3 because slot 0 is the root, which gives an array size of 4.
        viewsWithIds.put(R.id.sub_bus_menu_titleBar, 1);

        viewsWithIds.put(R.id.sub_bus_menu_card, 2);

        viewsWithIds.put(R.id.sub_bus_menu_list, 3);

    }

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    /**
     * -1 keeps the binding pending until executeBindings first runs.
     */
    public long mDirtyFlags = -1L;



    public SubBusMenuBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {

        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includedLayouts, viewsWithIds));

    }

    public SubBusMenuBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {

        // The superclass takes card, list, title bar, which is slots 2, 3, 1. A wrong slot would
        // cast the wrong view type.
        super(bindingComponent, root, 0, (DPCardBaseCell) bindings[2], (RecyclerView) bindings[3], (DPTitleBar) bindings[1]

        );

        this.rootLayout = (LinearLayout) bindings[0];

        this.rootLayout.setTag(null);

        // This stores the binding on the root view, so a later lookup on that view finds this
        // instance.
        this.setRootTag(root);

        invalidateAll();

    }



    @Override

    public void invalidateAll() {

        synchronized (this) {

            this.mDirtyFlags = 1L;

        }

        // Schedules a binding pass and does not run it synchronously.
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

            this.mDirtyFlags = 0L;

        }

    }



    @Override

    public boolean setVariable(int variableId, @Nullable Object variable) {

        // Reports any variable as accepted without storing it.
        return true;

    }



    @Override

    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {

        return false;

    }

}
