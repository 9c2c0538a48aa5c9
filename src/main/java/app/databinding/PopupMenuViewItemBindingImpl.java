/*
 * Binds one popup menu row. The row's views are found through an id-to-slot table and passed to
 * the base class, and a dirty flag records whether a rebind is still due. The row has no
 * expressions, so each rebind only clears the flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.huawei.uikit.phone.hwtextview.widget.HwTextView;
import com.velrotia.jalrevia.R;
import com.velrotia.jalrevia.label.DPUILabel;

/**
 * Binding for one popup menu row (dp_popup_menu_view_item). It has no variables; PopupMenuHelper sets
 * the row's views itself.
 */
public class PopupMenuViewItemBindingImpl extends PopupMenuViewItemBinding {
    @Nullable
    public static final IncludedLayouts includes = null;

    @Nullable
    public static final SparseIntArray viewIds = new SparseIntArray();

    static {
        // Each value is that view's slot in the bindings array. Slot 0 is the root LinearLayout.
        viewIds.put(R.id.container, 1);
        viewIds.put(R.id.icon, 2);
        viewIds.put(R.id.tvTitle, 3);
        viewIds.put(R.id.label, 4);
        viewIds.put(R.id.divider, 5);
    }

    @NonNull
    public final LinearLayout rootLayout;

    /**
     * Starts as -1, with all bits set. invalidateAll replaces it with 1 and executeBindings with
     * 0, and any non-zero value means a rebind is still pending.
     */
    public long dirtyFlags = -1L;

    public PopupMenuViewItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots cover the root plus the five ids in viewIds; includes is null because the row
        // includes no layouts.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includes, viewIds));
    }

    public PopupMenuViewItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The super constructor takes the icon before the container, so slot 2 is passed first and
        // slot 1 second. The order of the arguments, not the slot numbers, decides which field
        // gets which view.
        super(bindingComponent, root, 0, (ImageView) bindings[2], (LinearLayout) bindings[1], (HwTextView) bindings[3],
                (DPUILabel) bindings[4], (View) bindings[5]);
        this.rootLayout = (LinearLayout) bindings[0];
        // Only the root's binding tag is cleared; the other views are located by id through
        // viewIds.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flag is changed under the binding's lock, the same one hasPendingBindings and
        // executeBindings take. For example, right after construction it is 1, so
        // hasPendingBindings is true until the scheduled rebind sets it to 0.
        synchronized (this) {
            dirtyFlags = 0x1L;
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
        // Accepts any id and value without storing them.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched, so no change ever asks for a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }
}
