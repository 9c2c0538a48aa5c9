/*
 * Finds nine views by id through mapBindings and hands them, cast in slot order, to the superclass
 * constructor. Every binding hook does nothing or returns false, so the views change only when
 * callers set them directly.
 */
package app.configuration.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;

import com.velrotia.app.configuration.R;
import com.velrotia.jalrevia.cardview.DPCardBaseCell;
import com.velrotia.jalrevia.list.DPGeneralListCell;

/**
 * Binding of item_display_config, a device's card on the display settings page. The views are
 * found by id; the layout has no variables and binds no data.
 */
public class ItemDisplayConfigBindingImpl extends ItemDisplayConfigBinding {
    /**
     * Slot numbers are array indexes. title_text sits at 5, between cell_third and cell_fourth,
     * which is why bindings[5] is cast to AppCompatTextView while slots 2 to 4 and 6 to 9 are cast
     * to DPGeneralListCell.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.card_base, 1);
        sViewsWithIds.put(R.id.cell_first, 2);
        sViewsWithIds.put(R.id.cell_second, 3);
        sViewsWithIds.put(R.id.cell_third, 4);
        sViewsWithIds.put(R.id.title_text, 5);
        sViewsWithIds.put(R.id.cell_fourth, 6);
        sViewsWithIds.put(R.id.cell_fifth, 7);
        sViewsWithIds.put(R.id.cell_sixth, 8);
        sViewsWithIds.put(R.id.cell_seventh, 9);
    }

    public ItemDisplayConfigBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots hold indexes up to 9, the highest one mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }

    private ItemDisplayConfigBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts and their order must follow the superclass constructor's parameters; moving an
        // id to another slot without changing the matching cast throws ClassCastException when
        // this constructor runs.
        super(bindingComponent, root, 0, (DPCardBaseCell) bindings[1], (DPGeneralListCell) bindings[2],
                (DPGeneralListCell) bindings[3], (DPGeneralListCell) bindings[4], (AppCompatTextView) bindings[5],
                (DPGeneralListCell) bindings[6], (DPGeneralListCell) bindings[7], (DPGeneralListCell) bindings[8],
                (DPGeneralListCell) bindings[9]);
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
