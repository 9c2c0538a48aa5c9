/*
 * Binds a password edit layout built from several root views; its only binding turns on no-copy
 * for the input through AppBindingAdapter.bindNoCopy. There are no variables, so the dirty flag
 * holds one bit that invalidateAll sets and executeBindings consumes. As a result the adapter call
 * runs once per invalidation.
 */
package app.uikit.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velrotia.app.uikit.adapter.AppBindingAdapter;
import com.velrotia.app.uikit.widgets.errortips.DpErrorTipTextLayout;
import com.huawei.uikit.phone.hwedittext.widget.HwEditText;

public class ErrorTipEditBinding extends PasswordEditViewBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    public long mDirtyFlags;

    public ErrorTipEditBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View[] root) {
        // The View[] form of mapBindings collects tagged views from every root into three slots.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includedLayouts, sViewsWithIds));
    }

    public ErrorTipEditBinding(DataBindingComponent bindingComponent, View[] root, Object[] bindings) {
        // Slot 0 is the error-tip layout, slot 1 the edit text and slot 2 the toggle icon; only
        // the first root is handed to the superclass as the root view.
        super(bindingComponent, root[0], 0, (HwEditText)bindings[1], (DpErrorTipTextLayout)bindings[0], (ImageView)bindings[2]);
        this.mDirtyFlags = -1L;
        this.passwordInput.setTag((Object)null);
        this.errorTipLayout.setTag((Object)null);
        this.toggleIcon.setTag((Object)null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0L;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        // Bit 1 is set only by invalidateAll, so a rebind with no invalidation skips the adapter
        // call.
        long noCopyFlags = dirtyFlags & 1L;
        if (noCopyFlags != 0L) {
            AppBindingAdapter.bindNoCopy(this.passwordInput, true);
        }

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 1L;
        }

        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Stores nothing and returns true for any id.
        boolean variableSet = true;
        return variableSet;
    }
}
