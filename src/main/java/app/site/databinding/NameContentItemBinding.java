/*
 * Holds the views of a name and content row and binds no values: there are no variables or
 * observed fields, and executeBindings only clears the dirty flags. The name, content and divider
 * views are found by resource id in slots 1 to 3, and the root by its tag in slot 0.
 */
package app.site.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velrotia.app.site.R;

public class NameContentItemBinding extends ElectronicsLabelChildItemBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.name, 1);
        sViewsWithIds.put(R.id.content, 2);
        sViewsWithIds.put(R.id.view_divider, 3);
    }
    // runtime flag
    public long mDirtyFlags = -1L;

    public NameContentItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public NameContentItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent receives slot 2 (content) before slot 1 (name), then the divider from slot 3,
        // following its parameter order.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[0]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            , (View) bindings[3]
            );
        // Only the root was found by binding tag, so it is the only view whose tag is cleared.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id and stores nothing.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Zeroing the flags is all a pass does here. It makes hasPendingBindings false until the
        // next invalidateAll.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
