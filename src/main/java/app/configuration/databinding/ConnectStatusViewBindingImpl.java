/*
 * Hands the connection drawing's line view and its two side columns to the superclass as fields,
 * found by id at construction. No variables are accepted and no view is written afterwards.
 */
package app.configuration.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velrotia.app.configuration.R;
import com.velrotia.app.configuration.ui.topology.ConnectLineView;

/**
 * Binding of cfg_topology_connect_status_view, the power topology's connection drawing: the line
 * view and the two port columns, looked up by id. The layout has no variables.
 */
public class ConnectStatusViewBindingImpl extends ConnectStatusViewBinding {
    /**
     * Null means the layout includes no other binding layouts, so mapBindings resolves only the
     * ids below.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.connect_line_view, 1);
        sViewsWithIds.put(R.id.left_line, 2);
        sViewsWithIds.put(R.id.right_line, 3);
    }

    public ConnectStatusViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: slot 0 and the three ids from the map; the constructor reads slots 1 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public ConnectStatusViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 must be the ConnectLineView and slots 2 and 3 the LinearLayouts, in the
        // superclass parameter order; a different view type under those ids throws
        // ClassCastException here.
        super(bindingComponent, root, 0, (ConnectLineView) bindings[1], (LinearLayout) bindings[2],
                (LinearLayout) bindings[3]);
        setRootTag(root);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
