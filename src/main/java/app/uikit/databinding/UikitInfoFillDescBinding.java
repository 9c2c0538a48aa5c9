/*
 * Shows the description of an InfoFillItem's model in descText. setItem stores the item, sets
 * dirty bit 1 and schedules a rebind; it can be called directly or through setVariable with
 * BR.item. executeBindings clears the flags and rewrites the text when bit 1, or the
 * invalidate-all bit 2, was set.
 */
package app.uikit.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.model.InfoFillItem;
import com.velrotia.app.base.BR;
import com.velrotia.app.uikit.R;

/**
 * Binding of uikit_info_fill_desc: shows the description of the item model. Dirty bits: 1 item,
 * 2 everything.
 */
public class UikitInfoFillDescBinding extends databinding.InfoFillDescBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.info_fill_desc, 1);
    }

    @NonNull
    public final LinearLayout rootLayout;

    public long mDirtyFlags = -1L;

    public UikitInfoFillDescBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: the root in slot 0 and info_fill_desc in slot 1. The superclass constructor
        // receives slot 1 as descText.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    public UikitInfoFillDescBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[1]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 is the invalidate-all bit. Mask 3 in executeBindings includes it, so the
            // constructor's call makes the first rebind write the text even before any item is
            // set.
            mDirtyFlags = 2L;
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.item == variableId) {
            // The cast throws ClassCastException for a value that is not an InfoFillItem. A null
            // passes the cast and is stored as a null item.
            setItem((InfoFillItem) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setItem(@Nullable InfoFillItem item) {
        this.item = item;
        // The flag change is locked because executeBindings copies and zeroes the flags under the
        // same monitor.
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // 3 is 1|2. After setItem, dirtyFlags holds 1 and 1&3 = 1; after invalidateAll it holds 2
        // and 2&3 = 2. Either way the text is rewritten.
        if ((dirtyFlags & 3L) != 0) {
            // A null item, or an item whose getModel() returns null, passes null to setText, which
            // leaves the view empty. Otherwise getModel() is called a second time, after the null
            // check, to read description().
            descText.setText(item == null || item.getModel() == null ? null : item.getModel().description());
        }
    }
}
