/*
 * Wraps the no-network page: the root layout, the icon and the button are all passed to the base
 * class, which holds them as fields. The constructor tags the root and calls invalidateAll, which
 * sets the pending flag and requests a rebind. executeBindings only clears the flag, as no view is
 * bound from data.
 */
package app.uikit.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.huawei.uikit.phone.hwbutton.widget.HwButton;
import com.velrotia.app.uikit.R;

/**
 * Binding of uikit_nonet_view: the no-network page with its icon and the set-up-network button
 * (id set_up_network_btn, which LoadingLayout wires).
 */
public class UikitNonetViewBinding extends NonetViewBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Icon in slot 1 and button in slot 2; the root takes slot 0, so mapBindings needs 3
        // slots.
        sViewsWithIds.put(R.id.nonet_icon, 1);
        sViewsWithIds.put(R.id.set_up_network_btn, 2);
    }

    public long mDirtyFlags = -1L;

    public UikitNonetViewBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public UikitNonetViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Unlike the item bindings, the ConstraintLayout root is handed to the base class rather
        // than kept in a field here.
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[0]
                , (ImageView) bindings[1]
                , (HwButton) bindings[2]);
        // Stores this binding as the root's tag so the library can find it from the view.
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
            // Reports true from invalidateAll until executeBindings runs.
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
        // There are 0 registered local fields, so no field change is ever delivered here.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }
}
