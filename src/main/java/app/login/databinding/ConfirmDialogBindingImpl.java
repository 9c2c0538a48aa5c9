/*
 * Concrete binding for the confirm-dialog layout, whose typed fields are declared in
 * LoginDialogConfirmInfoBinding. The constructor resolves seven views, fills the parent's fields,
 * clears the root's lookup tag and requests one rebind. executeBindings then only resets the dirty
 * flag, because the binding has no variables or expressions.
 */
package app.login.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velrotia.app.login.R;

public class ConfirmDialogBindingImpl extends LoginDialogConfirmInfoBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    public long dirtyFlags = -1L;

    public ConfirmDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: index 0 is the root, located by its tag, and indexes 1 to 6 come from the
        // id table in the static block.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    public ConfirmDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] _bindings) {
        // Each slot index must match the static id table. For example, btnConfirmLeft is slot 4
        // because btn_confirm_left is registered as 4, and cdContent is slot 1 for cd_content.
        super(bindingComponent, root, 0, (Button) _bindings[4], (Button) _bindings[6], (LinearLayout) _bindings[1], (LinearLayout) _bindings[0], (ImageView) _bindings[5], (AppCompatTextView) _bindings[3], (AppCompatTextView) _bindings[2]);
        this.rootLayout.setTag((String)null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Overwrites, rather than ORs, the flag, so the initial -1 and any earlier value
            // collapse to the single bit that executeBindings clears.
            this.dirtyFlags = 1L;
        }

        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Read under the same lock that invalidateAll and executeBindings use to write the flag,
        // so a concurrent reset is never half seen.
        synchronized(this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0L;
        }
    }

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cd_content, 1);
        sViewsWithIds.put(R.id.tv_confirm_title, 2);
        sViewsWithIds.put(R.id.tv_confirm_content, 3);
        sViewsWithIds.put(R.id.btn_confirm_left, 4);
        sViewsWithIds.put(R.id.dialog_confirm_divider, 5);
        sViewsWithIds.put(R.id.btn_confirm_right, 6);
    }
}
