/*
 * Binds a UserInfo's password into both password inputs of the dialog and marks both inputs as
 * no-copy. The constructor resolves eleven slots from the hierarchy and sets a full rebind
 * pending. Each setUserInfo sets flag 0x1 and requests another pass. executeBindings takes and
 * clears the flags under the lock. Either flag writes the password into both inputs, while no-copy
 * is applied only on 0x2, which only invalidateAll sets. setVariable accepts only the CommandCodes
 * userInfo id.
 */
package app.login.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.login.CommandCodes;

public class LoginDialogForceUpdateDefaultPassBindingImpl extends LoginDialogForceUpdateDefaultPassBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 3 to 10 go to views found by id, while slots 0 to 2 hold the root and the two
        // inputs, which the constructor reads by index.
        sViewsWithIds.put(com.velrotia.app.login.R.id.textTitle, 3);
        sViewsWithIds.put(com.velrotia.app.login.R.id.ivFirstEye, 4);
        sViewsWithIds.put(com.velrotia.app.login.R.id.ivSecondEye, 5);
        sViewsWithIds.put(com.velrotia.app.login.R.id.textRequirement, 6);
        sViewsWithIds.put(com.velrotia.app.login.R.id.rvRequirement, 7);
        sViewsWithIds.put(com.velrotia.app.login.R.id.cbAll, 8);
        sViewsWithIds.put(com.velrotia.app.login.R.id.tvCancel, 9);
        sViewsWithIds.put(com.velrotia.app.login.R.id.tvConfirm, 10);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public LoginDialogForceUpdateDefaultPassBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the slot count: root and two inputs at 0 to 2, plus the eight id-mapped views at 3
        // to 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    public LoginDialogForceUpdateDefaultPassBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 goes to confirmPasswordInput and slot 1 to passwordInput, following the base
        // constructor's parameter order rather than slot order.
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[8]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            );
        this.confirmPasswordInput.setTag(null);
        this.passwordInput.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // setRootTag ties the root to this binding, and invalidateAll schedules the first pass,
        // which applies no-copy to both inputs.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets 0x2 only; the 0x3 mask in executeBindings still refreshes the password text
                // on this pass.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id changes nothing and returns false.
        if (CommandCodes.userInfo == variableId) {
            setUserInfo((com.velrotia.app.platform.usermanager.bean.ForceUpdateDefaultPass.UserInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUserInfo(@Nullable com.velrotia.app.platform.usermanager.bean.ForceUpdateDefaultPass.UserInfo userInfo) {
        // The field is written before the flag, so the pending rebind sees the new UserInfo.
        this.mUserInfo = userInfo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of the userInfo property are told at once, while the inputs update later
        // through requestRebind.
        notifyPropertyChanged(CommandCodes.userInfo);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Flags are copied and cleared together under the lock, so a setUserInfo arriving
            // afterwards sets its flag again and triggers its own pass.
            mDirtyFlags = 0;
        }
        java.lang.String userInfoPassword = null;
        com.velrotia.app.platform.usermanager.bean.ForceUpdateDefaultPass.UserInfo userInfo = mUserInfo;

        if ((dirtyFlags & 0x3L) != 0) {

                // A null UserInfo leaves the password null, and that null is written into both
                // inputs, clearing them.
                if (userInfo != null) {
                    // read userInfo.password
                    userInfoPassword = userInfo.getPassword();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The same password goes into both inputs, so the confirm field starts out matching
            // the first.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.confirmPasswordInput, userInfoPassword);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.passwordInput, userInfoPassword);
        }
        // Example: after setUserInfo alone dirtyFlags is 0x1, and 0x1 & 0x2 is 0, so no-copy is
        // not reapplied; the first pass after invalidateAll has 0x2 and applies it.
        if ((dirtyFlags & 0x2L) != 0) {

            com.velrotia.app.uikit.adapter.AppBindingAdapter.bindNoCopy(this.confirmPasswordInput, true);
            com.velrotia.app.uikit.adapter.AppBindingAdapter.bindNoCopy(this.passwordInput, true);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): userInfo
        flag 1 (0x2L): null
    */
}
