/*
 * Binds co_om_item_port_list by mapping eight ids to slots 1 to 8 with mapBindings and passing
 * them to the superclass in slot order. There are no variables and every hook is empty, so the
 * binding only holds the views.
 */
package app.configuration.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.velrotia.app.configuration.R;

/**
 * Binding of co_om_item_port_list: the port's texts and its slide-out area found by id. The layout
 * has no expressions.
 */
public class PortListItemBindingImpl extends PortListItemBinding {
    /**
     * The slot numbers set the argument order below: root_layout takes slot 1, then the seven port
     * texts take slots 2 to 8.
     */
    private static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

    static {
        VIEWS_WITH_IDS.put(R.id.root_layout, 1);
        VIEWS_WITH_IDS.put(R.id.port_name, 2);
        VIEWS_WITH_IDS.put(R.id.port_type, 3);
        VIEWS_WITH_IDS.put(R.id.port_status, 4);
        VIEWS_WITH_IDS.put(R.id.port_speed, 5);
        VIEWS_WITH_IDS.put(R.id.port_mode, 6);
        VIEWS_WITH_IDS.put(R.id.port_index, 7);
        VIEWS_WITH_IDS.put(R.id.port_remark, 8);
    }

    public PortListItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 9 is root slot 0 plus eight id slots. An id missing from the inflated row leaves
        // its slot null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, VIEWS_WITH_IDS));
    }

    private PortListItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 must be a FrameLayout and slots 2 to 8 TextViews, or a cast throws
        // ClassCastException. The seven TextViews share a type, so reordering them compiles but
        // swaps the fields.
        super(bindingComponent, root, 0, (FrameLayout) bindings[1], (TextView) bindings[2], (TextView) bindings[3],
            (TextView) bindings[4], (TextView) bindings[5], (TextView) bindings[6], (TextView) bindings[7],
            (TextView) bindings[8]);
        // Tags the root with this binding, so the row's binding can be found again from the view.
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
