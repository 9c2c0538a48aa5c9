/*
 * Binds the business tools page to its views once, when the binding is built. The constructor
 * pairs each id in sViewsWithIds with a slot of the array that mapBindings fills, and each slot
 * becomes a public view field. No data passes through the binding afterwards: setVariable refuses
 * every variable and executeBindings writes nothing.
 */
package app.configuration.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velrotia.app.configuration.R;

/**
 * Binding of fragment_business, the business tools page: the normal tools section and the
 * maintenance section, each with its list. No variables.
 */
public class BaseToolListBinding extends ViewDataBinding {
    /**
     * Maps view ids to slots in the bindings array, with slot 0 left out of the map. Example:
     * R.id.maintenance_recycler_view goes to slot 4 and ends up in maintenanceRecyclerView.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.normal_layout, 1);
        sViewsWithIds.put(R.id.normal_recycler_view, 2);
        sViewsWithIds.put(R.id.maintenance_layout, 3);
        sViewsWithIds.put(R.id.maintenance_recycler_view, 4);
    }

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final LinearLayout normalLayout;

    @NonNull
    public final RecyclerView normalRecyclerView;

    @NonNull
    public final LinearLayout maintenanceLayout;

    @NonNull
    public final RecyclerView maintenanceRecyclerView;

    public BaseToolListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 5 sizes the array for slots 0 through 4, so it must stay one above the highest
        // slot in the map.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    public BaseToolListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // Slot 0 has no id entry, so it is the view that mapBindings found through its binding
        // tag; that tag is cleared once the view is held.
        this.contentLayout = (LinearLayout) bindings[0];
        this.contentLayout.setTag(null);
        this.normalLayout = (LinearLayout) bindings[1];
        this.normalRecyclerView = (RecyclerView) bindings[2];
        this.maintenanceLayout = (LinearLayout) bindings[3];
        this.maintenanceRecyclerView = (RecyclerView) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
