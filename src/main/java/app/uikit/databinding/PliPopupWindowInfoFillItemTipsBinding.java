/*
 * Holds the views of the tip bubble layout. The one-argument constructor has mapBindings walk the
 * inflated tree into a three-slot array: the root LinearLayout goes in slot 0, and the two ids in
 * sViewsWithIds go in slots 1 and 2. The array constructor passes slots 1 and 2 to the superclass
 * and keeps slot 0 as rootLayout. No variables are declared, so the only state is mDirtyFlags:
 * invalidateAll sets it to 1, and executeBindings clears it without touching a view.
 */
package app.uikit.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.velrotia.app.uikit.R;

/**
 * Binding of pli_popup_window_info_fill_item_tips: the tip bubble of an info-fill item, its
 * triangle (img_triangle) and text (tvContent), which InfoFillAdapter finds by id.
 */
public class PliPopupWindowInfoFillItemTipsBinding extends TipsItemBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The value is the view's slot in the bindings array. The count of 3 passed to mapBindings
        // must stay above the highest slot, 2, or the array is too short for this view.
        sViewsWithIds.put(R.id.img_triangle, 1);
        sViewsWithIds.put(R.id.tvContent, 2);
    }

    @NonNull
    public final LinearLayout rootLayout;

    /**
     * Starts with every bit set. invalidateAll in the constructor narrows it to 1, and the first
     * executeBindings zeroes it.
     */
    public long mDirtyFlags = -1L;

    public PliPopupWindowInfoFillItemTipsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public PliPopupWindowInfoFillItemTipsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]
                , (TextView) bindings[2]);
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the marker tag that the data binding layout puts on this view once the view has
        // been found. setRootTag then records this binding on root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout declares no variable.
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }
}
