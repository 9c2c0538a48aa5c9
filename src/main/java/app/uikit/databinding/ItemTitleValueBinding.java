/*
 * Maps a configurable item row onto the fields of its superclass without binding any variable. The
 * row holds title and tip texts, an info icon, a value area with its text, and a right arrow. The
 * constructor builds an eight-slot view array, clears the root's binding tag, registers the root
 * and schedules a rebind. That rebind's executeBindings only resets the dirty flag.
 */
package app.uikit.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.velrotia.app.uikit.R;
import com.velrotia.app.uikit.views.CommonConfigurableLayout;
import com.velrotia.app.uikit.views.MarqueeText;

public class ItemTitleValueBinding extends CommonConfigurableItemBinding {
    // Included layouts
    @Nullable
    public static final IncludedLayouts includes = null;
    // Sparse view indices
    @Nullable
    public static final SparseIntArray viewsWithIds = new SparseIntArray();
    public long dirtyFlags = -1;

    public ItemTitleValueBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, includes, viewsWithIds));
    }

    public ItemTitleValueBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed out of order to fit the superclass parameter order; slot 4, mapped from
        // R.id.about, comes first.
        super(bindingComponent, root, 0,
                (ImageView) bindings[4], (CommonConfigurableLayout) bindings[1], (ConstraintLayout) bindings[0],
                (ImageView) bindings[7], (LinearLayout) bindings[5], (MarqueeText) bindings[3], (MarqueeText) bindings[2],
                (MarqueeText) bindings[6]);
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A single dirty bit, cleared by executeBindings with nothing else to update.
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any id and stores nothing.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Resets the flag only; all view content is set elsewhere through the superclass fields.
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    static {
        viewsWithIds.put(R.id.cl_title, 1);
        viewsWithIds.put(R.id.tvTitle, 2);
        viewsWithIds.put(R.id.tvTip, 3);
        viewsWithIds.put(R.id.about, 4);
        viewsWithIds.put(R.id.rlValue, 5);
        viewsWithIds.put(R.id.tvValue, 6);
        viewsWithIds.put(R.id.ivRightArrow, 7);
    }
}
