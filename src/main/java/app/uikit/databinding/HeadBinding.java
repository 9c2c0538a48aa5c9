/*
 * Wraps a header layout whose single text view is found by id and bound to no data. invalidateAll
 * sets bit 1 and requests a rebind. executeBindings only clears that flag, so hasPendingBindings
 * turns false after the first pass.
 */
package app.uikit.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velrotia.app.uikit.R;

public class HeadBinding extends ItemTipHeadDialogBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    @NonNull
    public final RelativeLayout rootLayout;
    public long mDirtyFlags;

    public HeadBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: 0 is the root layout from its tag, and 1 is the header text from the id map
        // below.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, includedLayouts, sViewsWithIds));
    }

    public HeadBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView)bindings[1]);
        mDirtyFlags = -1L;
        rootLayout = (RelativeLayout)bindings[0];
        rootLayout.setTag((Object)null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // No views are written; clearing the flag is the whole pass.
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1L;
        }

        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Stores nothing and returns true for any id.
        return variableSet;
    }

    static {
        includedLayouts = null;
        sViewsWithIds = new SparseIntArray();
        // Places R.id.head_tv in slot 1, which the constructor hands to the superclass as its text
        // view.
        sViewsWithIds.put(R.id.head_tv, 1);
    }
}
