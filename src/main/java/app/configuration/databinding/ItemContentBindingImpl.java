/*
 * Maps a root LinearLayout and four child views found by id into fixed slots, and passes the
 * children to the superclass without binding any values. With no variables or observed fields,
 * invalidateAll only sets bit 0x1 and executeBindings only clears it.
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

public class ItemContentBindingImpl extends ItemContentBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    @NonNull
    public final LinearLayout mboundView0;
    public long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        // Slot 0 is the root and the ids map to slots 1 to 4, which is why mapBindings is asked
        // for 5 entries. Adding a view with an id needs a new slot and a larger count.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.itemContent, 1);
        sViewsWithIds.put(R.id.itemTitle, 2);
        sViewsWithIds.put(R.id.itemLine, 3);
        sViewsWithIds.put(R.id.itemList, 4);
    }

    public ItemContentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public ItemContentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.RelativeLayout) bindings[1]
                , (android.widget.ImageView) bindings[3]
                , (androidx.recyclerview.widget.RecyclerView) bindings[4]
                , (android.widget.TextView) bindings[2]
        );
        mboundView0 = (LinearLayout) bindings[0];
        // Clears the tag mapBindings read from the root before setRootTag records this binding on
        // it.
        mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Accepts any id without storing it, because the layout declares no variables.
        return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Clearing under the same lock as invalidateAll keeps the value hasPendingBindings
            // reads consistent.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
