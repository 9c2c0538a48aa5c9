/*
 * Binds a layout that has several root views, holding an edit text and an error-tip layout but no
 * bound variables. The constructor maps all the roots into a two-slot array and passes only the
 * first root to the base class. setRootTag receives the whole array, so every root is tagged.
 * invalidateAll sets bit 1 and requests a rebind, and executeBindings only clears the flags,
 * because no view depends on data.
 */
package app.uikit.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velrotia.app.uikit.R;
import com.velrotia.app.uikit.widgets.errortips.DpErrorTipTextLayout;
import com.huawei.uikit.phone.hwedittext.widget.HwEditText;

public class InputEditBinding extends InputEditBindingBase {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    public static final SparseIntArray viewIds = new SparseIntArray();

    static {
        // input_edit is found by id in slot 1. Slot 0 is the tagged error-tip layout.
        viewIds.put(R.id.input_edit, 1);
    }

    public long dirtyFlags;

    public InputEditBinding(@Nullable DataBindingComponent component, @NonNull View[] roots) {
        // This overload of mapBindings walks every root in the array, filling 2 slots.
        this(component, roots, ViewDataBinding.mapBindings(component, roots, 2, includes, viewIds));
    }

    public InputEditBinding(DataBindingComponent component, View[] root, Object[] bindings) {
        super(component, root[0], 0, (HwEditText) bindings[1], (DpErrorTipTextLayout) bindings[0]);
        // Every bit is set here, so work counts as pending until invalidateAll narrows the flags
        // to 1.
        this.dirtyFlags = -1L;
        this.errorTipLayout.setTag((Object) null);
        // The array form of setRootTag tags each root view, not just the one passed to the base
        // class.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Clearing the flags is the whole pass. Afterwards, hasPendingBindings returns false.
            this.dirtyFlags = 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
