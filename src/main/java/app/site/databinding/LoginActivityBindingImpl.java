/*
 * Binds the login layout. A static table gives each of ten view IDs a slot from 1 to 10,
 * mapBindings fills an eleven-slot array with the root in slot 0, and the constructor passes the
 * views to the base class in its parameter order. It declares no variables and observes no fields,
 * so invalidateAll only marks the binding dirty and executeBindings only clears that mark.
 */
package app.site.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velrotia.app.site.R;

public class LoginActivityBindingImpl extends LoginActivityBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolBar, 1);
        sViewsWithIds.put(R.id.imgIcon, 2);
        sViewsWithIds.put(R.id.txtAppName, 3);
        sViewsWithIds.put(R.id.editName, 4);
        sViewsWithIds.put(R.id.editPwd, 5);
        sViewsWithIds.put(R.id.contentVerify, 6);
        sViewsWithIds.put(R.id.editVerifyCode, 7);
        sViewsWithIds.put(R.id.imgContainer, 8);
        sViewsWithIds.put(R.id.ivImage, 9);
        sViewsWithIds.put(R.id.btnLogin, 10);
    }

    public LoginActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 covers slot 0 for the root plus indices 1 to 10 from the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    public LoginActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order follows the base constructor, not the slots: the login button from slot 10
        // comes first and the root from slot 0 second.
        super(bindingComponent, root, 0
            , (com.velrotia.jalrevia.button.DPButton) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (com.velrotia.jalrevia.edittext.DPEditText) bindings[4]
            , (com.velrotia.jalrevia.edittext.DPEditText) bindings[5]
            , (com.velrotia.jalrevia.edittext.DPEditText) bindings[7]
            , (com.velrotia.jalrevia.cardview.DPCardBaseCell) bindings[8]
            , (com.huawei.uikit.hwimageview.widget.HwImageView) bindings[2]
            , (android.widget.ImageView) bindings[9]
            , (com.velrotia.jalrevia.titlebar.DPTitleBar) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        this.view0.setTag(null);
        setRootTag(root);
        // mDirtyFlags holds all ones once the superclass constructor returns; this call replaces
        // it with 0x1 and requests the first rebind.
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
            // Any nonzero value means a rebind is still pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // With no variables in this layout, every ID is reported as set and the value is dropped.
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
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
