/*
 * Concrete binding for a change-password screen that keeps three text fields in sync with a
 * ChangePwdBean, writes a password string into hintNew and forwards two button clicks to
 * ChangePasswordActivity. Each setter stores its value, sets one bit in mDirtyFlags under the
 * object lock, notifies the property and requests a rebind. executeBindings later takes and clears
 * the whole mask and updates only the views whose bits are set. The three InverseBindingListeners
 * carry typed text back into the bean, and the two ViewClickListener callbacks come back to
 * onItemClick with ids 1 and 2.
 */
package app.profile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.profile.BR;
import app.ui.click.ViewClickListener;

import com.velrotia.app.platform.usermanager.bean.ChangePwdBean;
import com.velrotia.app.profile.R;
import com.velrotia.app.profile.ui.ChangePasswordActivity;
import com.velrotia.app.uikit.views.CopyableEditText;

/**
 * Implementing ClickCallback lets each ViewClickListener created in the constructor call back into
 * onItemClick with its own source id.
 */
public class ChangePasswordBindingImpl extends ChangePasswordBinding implements ViewClickListener.ClickCallback {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Maps layout view ids to slots 7 to 15 of the array that mapBindings fills; slots 0 to 6
        // hold the root and the views the constructor reads by index.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.normal_login_view, 7);
        sViewsWithIds.put(R.id.pwd_old_layout, 8);
        sViewsWithIds.put(R.id.iv_old_pwd_state, 9);
        sViewsWithIds.put(R.id.pwd_new_layout, 10);
        sViewsWithIds.put(R.id.iv_new_pwd_state, 11);
        sViewsWithIds.put(R.id.pwd_confirm_layout, 12);
        sViewsWithIds.put(R.id.iv_confirm_pwd_state, 13);
        sViewsWithIds.put(R.id.iv_lock, 14);
        sViewsWithIds.put(R.id.tv_tip, 15);
    }

    /**
     * Runs when the confirm field's text changes: the text is copied into the bean, or dropped if
     * no bean is set. Nothing here marks mDirtyFlags, so the write does not trigger another
     * binding pass.
     */
    public InverseBindingListener confirmPwdListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of changePwdBean.getConfirmPwd()
            String changePwdBeanConfirmPwd = TextViewBindingAdapter.getTextString(confirmPasswordInput);
            boolean changePwdBeanJavaLangObjectNull = false;

            ChangePwdBean changePwdBean = ChangePasswordBindingImpl.this.changePwdBean;
            changePwdBeanJavaLangObjectNull = (changePwdBean) != (null);
            if (changePwdBeanJavaLangObjectNull) {
                changePwdBean.setConfirmPwd(changePwdBeanConfirmPwd);
            }
        }
    };
    /**
     * Same pattern as confirmPwdListener, for the new password field and setNewPwd.
     */
    public InverseBindingListener newPwdListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of changePwdBean.getNewPwd()
            String changePwdBeanNewPwd = TextViewBindingAdapter.getTextString(newPasswordInput);
            boolean changePwdBeanJavaLangObjectNull = false;

            ChangePwdBean changePwdBean = ChangePasswordBindingImpl.this.changePwdBean;
            changePwdBeanJavaLangObjectNull = (changePwdBean) != (null);
            if (changePwdBeanJavaLangObjectNull) {
                changePwdBean.setNewPwd(changePwdBeanNewPwd);
            }
        }
    };
    /**
     * Same pattern, for the old password field and setOldPwd.
     */
    public InverseBindingListener oldPwdListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of changePwdBean.getOldPwd()
            String changePwdBeanOldPwd = TextViewBindingAdapter.getTextString(oldPasswordInput);
            boolean changePwdBeanJavaLangObjectNull = false;

            ChangePwdBean changePwdBean = ChangePasswordBindingImpl.this.changePwdBean;
            changePwdBeanJavaLangObjectNull = (changePwdBean) != (null);
            if (changePwdBeanJavaLangObjectNull) {
                changePwdBean.setOldPwd(changePwdBeanOldPwd);
            }
        }
    };
    // Bit 0: password, bit 1: changePwdBean, bit 2: activity, bit 3: full rebind
    public long mDirtyFlags = -1L;
    @NonNull
    public final ConstraintLayout mboundView0;
    /**
     * Both callbacks are attached to the buttons only during a full rebind; id 2 leads to
     * validateAndSubmit and id 1 to closePage.
     */
    @Nullable
    public final View.OnClickListener mCallback2;
    @Nullable
    public final View.OnClickListener mCallback1;

    public ChangePasswordBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 is the slot count, indices 0 to 15, which covers the highest slot used in
        // sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    public ChangePasswordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (Button) bindings[5], (Button) bindings[6], (CopyableEditText) bindings[3], (CopyableEditText) bindings[2], (CopyableEditText) bindings[1], (ImageView) bindings[13], (ImageView) bindings[14], (ImageView) bindings[11], (ImageView) bindings[9], (LinearLayout) bindings[7], (LinearLayout) bindings[12], (LinearLayout) bindings[10], (LinearLayout) bindings[8], (TextView) bindings[15], (TextView) bindings[4]);
        // These views were located through their binding tags; the tags are cleared once the
        // references are held.
        this.btnCancel.setTag(null);
        this.btnConfirm.setTag(null);
        this.confirmPasswordInput.setTag(null);
        this.newPasswordInput.setTag(null);
        this.oldPasswordInput.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.hintNew.setTag(null);
        // Records this binding on the root so it can later be retrieved from the view.
        setRootTag(root);
        mCallback2 = new ViewClickListener(this, 2);
        mCallback1 = new ViewClickListener(this, 1);
        // Sets the full-rebind bit and requests a pass; the callbacks must exist before this call
        // because that pass installs them.
        invalidateAll();
    }

    @Override
    public void setPassword(@Nullable String Password) {
        this.password = Password;
        synchronized (this) {
            // Bit 0 marks the hint text. The lock pairs with the read-and-clear in
            // executeBindings, so a bit set concurrently is kept for the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.password);
        super.requestRebind();
    }

    @Override
    public void setChangePwdBean(@Nullable ChangePwdBean ChangePwdBean) {
        this.changePwdBean = ChangePwdBean;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.changePwdBean);
        super.requestRebind();
    }

    @Override
    public void setActivity(@Nullable ChangePasswordActivity Activity) {
        this.passwordActivity = Activity;
        synchronized (this) {
            // Bit 2 is never tested in executeBindings because the activity is read only when a
            // button is clicked, so a new activity takes effect on the next click.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.activity);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Dispatches by BR id to the typed setter; an unknown id changes nothing and returns
        // false, and a wrongly typed value for a known id throws ClassCastException.
        boolean variableSet = true;
        if (BR.password == variableId) {
            setPassword((String) variable);
        } else if (BR.changePwdBean == variableId) {
            setChangePwdBean((ChangePwdBean) variable);
        } else if (BR.activity == variableId) {
            setActivity((ChangePasswordActivity) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so field changes never request a rebind.
        return false;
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
            // The mask is assigned rather than ORed: bit 3 is part of every mask executeBindings
            // tests (0xa, 0x8, 0x9), so any earlier bits are covered anyway.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public final void onItemClick(int sourceId , View callbackArg_0) {
        // With no activity set, or with an id other than 1 or 2, the click does nothing.
        switch (sourceId) {
            case 1: {
                ChangePasswordActivity activity = this.passwordActivity;
                boolean activityJavaLangObjectNull = false;

                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {
                    activity.closePage();
                }

                break;
            }
            case 2: {
                ChangePasswordActivity activity = this.passwordActivity;
                boolean activityJavaLangObjectNull = false;

                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {
                    activity.validateAndSubmit();
                }

                break;
            }
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so setters running during this pass set fresh bits
        // instead of having them erased.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String password = this.password;
        boolean changePwdBeanJavaLangObjectNull = false;
        String changePwdBeanNewPwd = null;
        String changePwdBeanConfirmPwd = null;
        String changePwdBeanOldPwd = null;
        ChangePwdBean changePwdBean = this.changePwdBean;

        // 0xa is bits 1 and 3, meaning a bean was set or a full rebind is due. Example:
        // setPassword alone leaves 0x1, and 0x1 & 0xa is 0, so the bean is not read.
        if ((dirtyFlags & 0xaL) != 0) {
            changePwdBeanJavaLangObjectNull = (changePwdBean) != (null);

            // A null bean leaves all three strings null, which clears the fields below.
            if (changePwdBeanJavaLangObjectNull) {
                // read changePwdBean.oldPwd
                changePwdBeanOldPwd = changePwdBean.getOldPwd();
                // read changePwdBean.newPwd
                changePwdBeanNewPwd = changePwdBean.getNewPwd();
                // read changePwdBean.confirmPwd
                changePwdBeanConfirmPwd = changePwdBean.getConfirmPwd();
            }
        }
        // Runs only on a full rebind, so click listeners and text watchers are installed once
        // rather than on every pass.
        if ((dirtyFlags & 0x8L) != 0) {
            this.btnCancel.setOnClickListener(mCallback1);
            this.btnConfirm.setOnClickListener(mCallback2);
            TextViewBindingAdapter.setTextWatcher(this.confirmPasswordInput, null, null, null, confirmPwdListener);
            TextViewBindingAdapter.setTextWatcher(this.newPasswordInput, null, null, null, newPwdListener);
            TextViewBindingAdapter.setTextWatcher(this.oldPasswordInput, null, null, null, oldPwdListener);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // TextViewBindingAdapter.setText skips a field whose text already matches, so echoing
            // back what the inverse listeners just stored does not reset the input.
            TextViewBindingAdapter.setText(this.confirmPasswordInput, changePwdBeanConfirmPwd);
            TextViewBindingAdapter.setText(this.newPasswordInput, changePwdBeanNewPwd);
            TextViewBindingAdapter.setText(this.oldPasswordInput, changePwdBeanOldPwd);
        }
        // 0x9 is bits 0 and 3: a new password string or a full rebind refreshes hintNew.
        if ((dirtyFlags & 0x9L) != 0) {
            TextViewBindingAdapter.setText(this.hintNew, password);
        }
    }
}
