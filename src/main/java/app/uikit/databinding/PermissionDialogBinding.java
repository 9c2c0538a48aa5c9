/*
 * Binds a permission dialog layout that has four text views and no variables. Its ids are listed
 * without binding expressions, so nothing is ever bound to them. invalidateAll sets bit 0x1 and
 * requests a rebind, which makes hasPendingBindings true until the next pass. executeBindings only
 * clears that bit.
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

import com.velrotia.app.uikit.R;

public class PermissionDialogBinding extends PermissionReasonDialogBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // These four ids have no binding expressions, so they fill slots 1 to 4 in this order.
        sViewsWithIds.put(R.id.uikit_permission_dialog_title, 1);
        sViewsWithIds.put(R.id.uikit_permission_dialog_content, 2);
        sViewsWithIds.put(R.id.uikit_permission_dialog_title2, 3);
        sViewsWithIds.put(R.id.uikit_permission_dialog_content2, 4);
    }

    // views
    @NonNull
    public final LinearLayout mboundView0;

    // View Data Binding
    public long mDirtyFlags = -1L;

    public PermissionDialogBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root layout at 0 and the four text views at 1 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }


    public PermissionDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The views are passed as title, content, title2, content2, the superclass constructor's
        // order, so each field holds the view of its name.
        super(bindingComponent, root, 0, (TextView) bindings[1], (TextView) bindings[2], (TextView) bindings[3],
                (TextView) bindings[4]);
        // initialize views
        mboundView0 = (LinearLayout) bindings[0];
        mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only invalidation sets this bit, and it marks a pass that changes no view.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    public void executeBindings() {
        // nothing is bound, only the pending flags are cleared
        synchronized (this) {
            // Clearing under the lock makes hasPendingBindings report false after the first pass,
            // until invalidateAll sets the bit again.
            mDirtyFlags = 0;
        }
    }
}
