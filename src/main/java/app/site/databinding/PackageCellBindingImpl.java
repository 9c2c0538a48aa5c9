/*
 * Binds the upgrade package card item. Slot 0 is the root DPCardBaseCell. Slots 1 to 5 hold the
 * package cell, the delete image and three description rows, all found through the static id
 * table. No variables are handled, so setVariable stores nothing and executeBindings only resets
 * the dirty flag. The views are reached through the superclass fields.
 */
package app.site.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velrotia.app.site.R;
import com.velrotia.jalrevia.cardview.DPCardBaseCell;
import com.velrotia.jalrevia.list.DPGeneralListCell;
import com.velrotia.jalrevia.list.DPListDescItemView;

public class PackageCellBindingImpl extends LanleRioUpgradeItemBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    public static final SparseIntArray viewIds;

    static {
        includedLayouts = null;
        viewIds = new SparseIntArray();
        // Slot 0 is the root card, so the five ids take 1 to 5; mapBindings gets a count of 6.
        viewIds.put(R.id.cellPackage, 1);
        viewIds.put(R.id.btnDelete, 2);
        viewIds.put(R.id.cellSoft, 3);
        viewIds.put(R.id.cellDevice, 4);
        viewIds.put(R.id.cellType, 5);
    }
    public long dirtyFlags = -1L;

    public PackageCellBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includedLayouts, viewIds));
    }

    public PackageCellBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order follows the superclass parameters: delete image (2), device row (4), package
        // cell (1), soft row (3), type row (5), card (0).
        super(bindingComponent, root, 0
                , (ImageView) bindings[2]
                , (DPListDescItemView) bindings[4]
                , (DPGeneralListCell) bindings[1]
                , (DPListDescItemView) bindings[3]
                , (DPListDescItemView) bindings[5]
                , (DPCardBaseCell) bindings[0]
        );
        // The root card comes from the superclass field, so its tag is cleared there before
        // setRootTag.
        this.card.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only dirty bit, since no variable adds its own.
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Returns true for any id without storing a value.
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
