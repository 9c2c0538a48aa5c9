/*
 * Binds a layout holding old and new password fields, their hint texts and state icons, a title, a
 * hint, and cancel and confirm buttons, with no bound variables or expressions. It hands twelve
 * views to the parent's fields and keeps the root itself. After that it only tracks whether the
 * first rebind has run: invalidateAll sets bit 0x1 and executeBindings clears it.
 */
package app.configuration.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velrotia.app.configuration.R;

public class ChangePasswordBinding extends FragmentLiBatteryChangeAuthCodeBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 1 to 12 come from view ids. Slot 0, the RelativeLayout root, is found by its
        // binding tag, which is why the array size below is 13.
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.hint, 2);
        sViewsWithIds.put(R.id.edit_text_layout_old, 3);
        sViewsWithIds.put(R.id.edit_text_old_hint, 4);
        sViewsWithIds.put(R.id.edit_text_old, 5);
        sViewsWithIds.put(R.id.iv_pwd_state_old, 6);
        sViewsWithIds.put(R.id.edit_text_layout_new, 7);
        sViewsWithIds.put(R.id.edit_text_new_hint, 8);
        sViewsWithIds.put(R.id.edit_text_new, 9);
        sViewsWithIds.put(R.id.iv_pwd_state_new, 10);
        sViewsWithIds.put(R.id.btn_cancel, 11);
        sViewsWithIds.put(R.id.btn_confirm, 12);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout mboundView0;

    public ChangePasswordBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    public ChangePasswordBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order rather than slot order, so each index must
        // match the sViewsWithIds entry of the intended view. For example, bindings[11] is the
        // btn_cancel view and bindings[12] is btn_confirm.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.EditText) bindings[9]
            , (com.velrotia.app.uikit.views.MarqueeText) bindings[8]
            , (android.widget.EditText) bindings[5]
            , (com.velrotia.app.uikit.views.MarqueeText) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // The root is the only view whose binding tag is cleared here.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * No variable is declared, so nothing is stored, and the result is true for every id passed
     * in.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    public void executeBindings() {
        // Nothing is bound, so a pass only clears the flags, which makes hasPendingBindings return
        // false afterwards.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
