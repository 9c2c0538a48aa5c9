/*
 * Concrete binding for the drag-content layout. mapBindings walks the inflated tree into eight
 * slots, the root at 0 plus seven views found through viewIds, and the constructor casts each slot
 * to its widget type before handing them to DragContentBinding. After storing itself on the root,
 * it starts the dirty-flag cycle: invalidateAll sets one bit and requests a rebind, and
 * executeBindings clears it without touching any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velrotia.jalrevia.R;
import com.huawei.uikit.hwimageview.widget.HwImageView;
import com.huawei.uikit.hwtextview.widget.HwTextView;

public class DragContentBindingImpl extends DragContentBinding {
    @Nullable
    public static final IncludedLayouts includes = null;

    @Nullable
    public static final SparseIntArray viewIds = new SparseIntArray();

    static {
        // These slot numbers decide the indexes cast in the constructor; adding a view means a new
        // slot here and a larger count in the mapBindings call.
        viewIds.put(R.id.imageIndicator, 1);
        viewIds.put(R.id.titleContainer, 2);
        viewIds.put(R.id.tvTitle, 3);
        viewIds.put(R.id.ivThreeIcon, 4);
        viewIds.put(R.id.ivTwoIcon, 5);
        viewIds.put(R.id.ivOneIcon, 6);
        viewIds.put(R.id.dragContentContainer, 7);
    }

    public long dirtyFlags = -1L;

    public DragContentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 8 is one root slot plus the seven ids registered in viewIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, includes, viewIds));
    }

    public DragContentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Example: ivOneIcon is slot 6, ivThreeIcon slot 4 and ivTwoIcon slot 5, so the three
        // HwImageView arguments are passed in the order one, three, two.
        super(bindingComponent, root, 0, (FrameLayout) bindings[7], (LinearLayout) bindings[0],
                (ImageView) bindings[1], (HwImageView) bindings[6], (HwImageView) bindings[4], (HwImageView) bindings[5], (LinearLayout) bindings[2],
                (HwTextView) bindings[3]);
        // Clears the tag on dragContainer before setRootTag stores this binding on the root view.
        this.dragContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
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
        // Reports true for any id; nothing is stored, since this class keeps no variable fields.
        boolean variableSet = true;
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
