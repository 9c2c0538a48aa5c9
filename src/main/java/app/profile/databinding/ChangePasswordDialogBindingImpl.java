/*
 * Concrete binding for a change-password layout built on the ActivityChangePasswordBinding base,
 * using the same dirty-flag scheme as the screen binding. Setters store a value into an inherited
 * field, most of them mark a bit and request a rebind, and executeBindings applies only the
 * branches whose masks match. Three views are two-way bound to the ChangePwdBean held in
 * mChangePwdBean through text watchers installed on the first pass. mMode is unboxed and applied
 * as the maximum length of those same three views. Clicks on firstButton reach onItemClick, which
 * passes them to the activity held in mActivity.
 */
package app.profile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.profile.BR;
import app.ui.click.ViewClickListener;
import com.velrotia.app.platform.usermanager.bean.ChangePwdBean;
import com.velrotia.app.profile.R;
import com.velrotia.app.profile.ui.ChangePasswordActivity;

/**
 * Acts as its own click callback, so the single ViewClickListener built in the constructor
 * forwards clicks here.
 */
public class ChangePasswordDialogBindingImpl extends ActivityChangePasswordBinding implements app.ui.click.ViewClickListener.ClickCallback {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts includes;
    @Nullable
    public static final android.util.SparseIntArray viewsWithIds;
    static {
        includes = null;
        // Maps view ids to slots 5 to 8 of the 9 that mapBindings fills; the constructor casts
        // slots 1 to 8, so both must change together.
        viewsWithIds = new android.util.SparseIntArray();
        viewsWithIds.put(R.id.pwd_old_layout, 5);
        viewsWithIds.put(R.id.pwd_new_layout, 6);
        viewsWithIds.put(R.id.pwd_confirm_layout, 7);
        viewsWithIds.put(R.id.tv_tip1, 8);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * Installed on firstButton during full binding passes only.
     */
    @Nullable
    public final android.view.View.OnClickListener onClickListener;

    // listeners
    public androidx.databinding.InverseBindingListener confirmPwdListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            //  获取控件内容
            String mirroringStyleConfirmPwd = TextViewBindingAdapter.getTextString(secondButton);

            //  调用ChangePwdBean类的set方法将获取绑定控件的内容。
            ChangePwdBean changePwdBean = mChangePwdBean;

            //  如果引用实体不为null就修改对象的属性
            if (changePwdBean != null) {
                // mChangePwdBean is read at change time, so a bean swapped in later by
                // setChangePwdBean receives the typing without the watcher being installed again.
                changePwdBean.setConfirmPwd(mirroringStyleConfirmPwd);
            }
        }
    };
    public androidx.databinding.InverseBindingListener newPwdListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            //  获取控件内容
            String mirroringStyleNewPwd = TextViewBindingAdapter.getTextString(confirmPwdEdit);

            //  调用ChangePwdBean类的set方法将获取绑定控件的内容。
            ChangePwdBean changePwdBean = mChangePwdBean;

            //  如果引用实体不为null就修改对象的属性
            if (changePwdBean != null) {
                changePwdBean.setNewPwd(mirroringStyleNewPwd);
            }
        }
    };
    public androidx.databinding.InverseBindingListener oldPwdListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            //  获取控件内容
            String mirroringStyleOldPwd = TextViewBindingAdapter.getTextString(newPwdEdit);

            //  调用ChangePwdBean类的set方法将获取绑定控件的内容。
            ChangePwdBean changePwdBean = mChangePwdBean;

            //  如果引用实体不为null就修改对象的属性
            if (changePwdBean != null) {
                changePwdBean.setOldPwd(mirroringStyleOldPwd);
            }
        }
    };
    // Override Functions
    // 重写方法
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Routes generated ids to setters, with BR.mode going to setMode; an unknown id returns
        // false and leaves every field unchanged, while a value of the wrong type throws
        // ClassCastException at the cast.
        boolean variableSet = true;
        if (BR.mode == variableId) {
            setMode((Integer) variable);
        } else if (BR.tip == variableId) {
            setTip((String) variable);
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
    public void setMode(@Nullable Integer mode) {
        this.mMode = mode;
        synchronized(this) {
            // Bit 0x1 appears only in mask 0x11, so a mode change re-applies the maximum length
            // and leaves the texts alone; for example, setMode(8) followed by a pass sets a max
            // length of 8 on the three views.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.mode);
        super.requestRebind();
    }
    @Override
    public void setTip(@Nullable String tip) {
        this.mTip = tip;
    }
    @Override
    public void setActivity(@Nullable ChangePasswordActivity activity) {
        this.mActivity = activity;
        synchronized(this) {
            // No mask in executeBindings contains 0x8, so this pass changes no view; onItemClick
            // reads mActivity when the click happens.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.activity);
        super.requestRebind();
    }

    @Override
    public final void onItemClick(int position, android.view.View v) {
        //  被控件所在类的成员变量
        ChangePasswordActivity changePasswordActivity = mActivity;
        // The click position and view are not used; without an activity the click is dropped.
        if (changePasswordActivity != null) {
            changePasswordActivity.validateAndSubmit();

        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable field is tracked and nothing here triggers
        // a rebind.
        return false;
    }
    @Override
    public void setChangePwdBean(@Nullable ChangePwdBean changePwdBean) {
        this.mChangePwdBean = changePwdBean;
        synchronized(this) {
            // Bit 0x4 reloads all three texts from the new bean; with null, the views are given
            // null text.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.changePwdBean);
        super.requestRebind();
    }
    // Constructors
    // 构造器
    public ChangePasswordDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Fills 9 slots: the root in slot 0, the views the bindings use in 1 to 4, and the
        // id-mapped views in 5 to 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, includes, viewsWithIds));
    }
    public ChangePasswordDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot cast must match the actual view type in the layout; a mismatch throws
        // ClassCastException before the base constructor runs.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[4]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[3]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[2]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[1]
            , (com.velrotia.app.uikit.views.InputLayout) bindings[7]
            , (com.velrotia.app.uikit.views.InputLayout) bindings[6]
            , (com.velrotia.app.uikit.views.InputLayout) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            );
        // Clears the tags used to find the four bound views once they are mapped.
        this.firstButton.setTag(null);
        this.secondButton.setTag(null);
        this.confirmPwdEdit.setTag(null);
        this.newPwdEdit.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Registers this binding on the root, so bind and getBinding on that view return it.
        setRootTag(root);
        this.onClickListener = new ViewClickListener(this, 1);
        // Sets 0x10, so the first pass runs every branch.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending while any bit is set, including 0x10 after invalidateAll.
            return mDirtyFlags != 0;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Overwrites rather than ORs, since 0x10 already selects every branch.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so a setter racing this pass keeps its bit for
            // the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        //  用到的实体字段，ChangePwdBean类中的属性
        String changePwdBeanConfirmPwd = null;
        String changePwdBeanNewPwd = null;
        int localModeSafeUnboxInt0 = 0;
        String changePwdBeanOldPwd = null;
        //  用到的实体引用
        Integer localMode = mMode;
        ChangePwdBean localChangePwdBean = mChangePwdBean;

        // A null mode unboxes to 0 through safeUnbox, and that 0 is the value the max-length
        // branch applies.
        if ((dirtyFlags & 0x11L) != 0) {
            //  read localModeSafeUnboxInt0 = (Integer)localMode
            localModeSafeUnboxInt0 = androidx.databinding.ViewDataBinding.safeUnbox(localMode);
        }
        if ((dirtyFlags & 0x14L) != 0) {

            // With no bean the strings stay null, and null is still written to the three views
            // below.
            if (localChangePwdBean != null) {
                //  read changePwdBean.confirmPwd
                changePwdBeanConfirmPwd = localChangePwdBean.getConfirmPwd();
                //  read changePwdBean.newPwd
                changePwdBeanNewPwd = localChangePwdBean.getNewPwd();
                //  read changePwdBean.oldPwd
                changePwdBeanOldPwd = localChangePwdBean.getOldPwd();
            }
        }
        // batch finished
        if ((dirtyFlags & 0x10L) != 0) {

            // Listeners are installed only on full passes, flagged by 0x10, that is after
            // construction or invalidateAll.
            this.firstButton.setOnClickListener(this.onClickListener);
            com.velrotia.app.uikit.adapter.AppBindingAdapter.bindNoCopy(this.secondButton, true);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.secondButton, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, confirmPwdListener);
            com.velrotia.app.uikit.adapter.AppBindingAdapter.bindNoCopy(this.confirmPwdEdit, true);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.confirmPwdEdit, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, newPwdListener);
            com.velrotia.app.uikit.adapter.AppBindingAdapter.bindNoCopy(this.newPwdEdit, true);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.newPwdEdit, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, oldPwdListener);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setMaxLength(this.secondButton, localModeSafeUnboxInt0);
            androidx.databinding.adapters.TextViewBindingAdapter.setMaxLength(this.confirmPwdEdit, localModeSafeUnboxInt0);
            androidx.databinding.adapters.TextViewBindingAdapter.setMaxLength(this.newPwdEdit, localModeSafeUnboxInt0);
        }
        // setText leaves a view alone when its text already equals the new value, so pushing back
        // an unchanged value does not fire the watcher again.
        if ((dirtyFlags & 0x14L) != 0) {
            //  set text
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondButton, changePwdBeanConfirmPwd);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.confirmPwdEdit, changePwdBeanNewPwd);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.newPwdEdit, changePwdBeanOldPwd);
        }
    }

    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mode
        flag 2 (0x4L): changePwdBean
        flag 3 (0x8L): activity
        flag 4 (0x10L): null
    flag mapping end*/
}
