/*
 * Concrete binding for the change-password screen that wires the views found in the inflated
 * layout to the four bindable variables and back. Setters store a value, set one bit in
 * mDirtyFlags under the object lock and ask for a rebind. executeBindings later takes and clears
 * those bits and updates only the views whose masks match. The three password edits are two-way:
 * text watchers installed on the first pass copy each edit's text into the current ChangePwdBean,
 * and bean values are pushed into the edits when the bean changes. The submit button click goes
 * through onItemClick to the activity held at click time.
 */
package app.profile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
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
import com.velrotia.app.uikit.adapter.AppBindingAdapter;
import com.velrotia.app.uikit.views.InputLayout;

/**
 * Implements the click callback itself, so the single ViewClickListener built in the constructor
 * with id 1 can forward submit clicks here.
 */
public class ActivityChangePasswordBindingImpl extends ActivityChangePasswordBinding2 implements ViewClickListener.ClickCallback {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;

    @Nullable
    public static final SparseIntArray viewsWithIds;

    static {
        // Maps view ids with no binding expressions to binding slots 6 to 15; slots 0 to 5 hold
        // the views the bindings touch, and the constructor casts each slot to a view type, so
        // these numbers and those casts must change together.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.titleContent, 6);
        viewsWithIds.put(R.id.pwd_old_layout, 7);
        viewsWithIds.put(R.id.pwd_new_layout, 8);
        viewsWithIds.put(R.id.pwd_confirm_layout, 9);
        viewsWithIds.put(R.id.rule_layout, 10);
        viewsWithIds.put(R.id.tv_rule_prompt, 11);
        viewsWithIds.put(R.id.iv_rule1, 12);
        viewsWithIds.put(R.id.tv_rule1, 13);
        viewsWithIds.put(R.id.iv_rule2, 14);
        viewsWithIds.put(R.id.tv_rule2, 15);
    }

    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    /**
     * Created once in the constructor and installed on the submit button during full binding
     * passes only.
     */
    @Nullable
    public final android.view.View.OnClickListener onClickListener;

    // listeners
    public androidx.databinding.InverseBindingListener confirmPwdListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            //  获取控件内容
            String mirroringStyleConfirmPwd = TextViewBindingAdapter.getTextString(confirmPwdEdit);
            // The bean is read when the text changes, not when the watcher is installed, so
            // replacing it through setPwdBean sends later typing to the new bean; with no bean the
            // typed text is dropped.
            ChangePwdBean changePwdBean = pwdBean;
            if (changePwdBean != null) {
                changePwdBean.setConfirmPwd(mirroringStyleConfirmPwd);
            }
        }
    };

    public androidx.databinding.InverseBindingListener newPwdListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String mirroringStyleNewPwd = TextViewBindingAdapter.getTextString(newPwdEdit);
            ChangePwdBean changePwdBean = pwdBean;
            if (changePwdBean != null) {
                changePwdBean.setNewPwd(mirroringStyleNewPwd);
            }
        }
    };

    public androidx.databinding.InverseBindingListener oldPwdListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String mirroringStyleOldPwd = TextViewBindingAdapter.getTextString(oldPwdEdit);
            ChangePwdBean changePwdBean = pwdBean;
            if (changePwdBean != null) {
                changePwdBean.setOldPwd(mirroringStyleOldPwd);
            }
        }
    };
    // Override Functions

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Maps generated variable ids to setters, with BR.mode feeding setMaxLength; an id that
        // matches none returns false and leaves every field unchanged, while a value of the wrong
        // type throws ClassCastException at the cast.
        boolean variableSet = true;
        if (BR.mode == variableId) {
            setMaxLength((Integer) variable);
        } else if (BR.tip == variableId) {
            setTipText((String) variable);
        } else if (BR.changePwdBean == variableId) {
            setPwdBean((ChangePwdBean) variable);
        } else if (BR.activity == variableId) {
            setActivity((ChangePasswordActivity) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setMaxLength(@Nullable Integer maxLength) {
        this.maxLength = maxLength;
        synchronized (this) {
            // Bit 0x1 selects the max-length branch in executeBindings; the lock keeps this
            // read-modify-write from racing the swap-and-clear there.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.mode);
        // requestRebind schedules executeBindings rather than running it at once, so several
        // setters called in a row are applied in one pass with their bits combined.
        super.requestRebind();
    }

    @Override
    public void setTipText(@Nullable String tipText) {
        this.tipText = tipText;
        synchronized (this) {
            // Bit 0x2 appears only in mask 0x12, so a tip change updates the tip text view and
            // nothing else.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.tip);
        super.requestRebind();
    }

    @Override
    public void setPwdBean(@Nullable ChangePwdBean pwdBean) {
        this.pwdBean = pwdBean;
        synchronized (this) {
            // Bit 0x4 refreshes all three edits from the bean and overwrites whatever they
            // currently show.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.changePwdBean);
        super.requestRebind();
    }

    @Override
    public void setActivity(@Nullable ChangePasswordActivity activity) {
        this.activity = activity;
        synchronized (this) {
            // No mask in executeBindings contains 0x8, so this change updates no view; onItemClick
            // reads the field directly when a click happens.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.activity);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count passed up is 0, so no observable field is tracked and no field
        // change ever asks for a rebind.
        return false;
    }

    // Constructors

    public ActivityChangePasswordBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root once and fills an array of 16 slots, using viewsWithIds for
        // slots 6 to 15.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, includes, viewsWithIds));
    }

    public ActivityChangePasswordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (androidx.appcompat.widget.AppCompatButton) bindings[5], (androidx.appcompat.widget.AppCompatEditText) bindings[4], (
            androidx.appcompat.widget.AppCompatEditText) bindings[3], (androidx.appcompat.widget.AppCompatEditText) bindings[2], (ImageView) bindings[12], (
            ImageView) bindings[14], (InputLayout) bindings[9], (InputLayout) bindings[8], (InputLayout) bindings[7], (
            ConstraintLayout) bindings[10], (TextView) bindings[6], (TextView) bindings[13], (TextView) bindings[15], (TextView) bindings[11], (
            androidx.appcompat.widget.AppCompatTextView) bindings[1]);
        // Clears the tags used to find these views once they are mapped, so the tags are not left
        // on the views.
        this.submitButton.setTag(null);
        this.confirmPwdEdit.setTag(null);
        this.newPwdEdit.setTag(null);
        this.oldPwdEdit.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tipTextView.setTag(null);
        // Stores this binding on the root view, so a later bind or getBinding on the same root
        // finds it.
        setRootTag(root);
        this.onClickListener = new ViewClickListener(this, 1);
        // Sets only flag 0x10, which every mask in executeBindings includes, so the first pass
        // sets the listeners, max length, edit texts and tip text.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any bit left, including the 0x10 full-pass bit, means executeBindings still has work
            // to do.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigned rather than OR-ed, because 0x10 alone already matches every branch and
            // earlier bits would add nothing.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Takes and clears the flags in one locked step, so a setter called while this method
            // runs keeps its bit for the next pass instead of having it wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        //  用到的实体字段，ChangePwdBean类中的属性
        String changePwdBeanConfirmPwd = null;
        String changePwdBeanNewPwd = null;
        int localMaxLengthSafeUnboxInt0 = 0;
        String changePwdBeanOldPwd = null;
        //  用到的实体引用
        Integer localMaxLength = maxLength;
        ChangePwdBean localPwdBean = pwdBean;
        //  提示内容
        String localTipText = tipText;

        // Example: after setMaxLength(null) the flags are 0x1, which matches 0x11; safeUnbox turns
        // null into 0, and that 0 is applied to all three edits below. After setTipText alone
        // (0x2) this branch is skipped.
        if ((dirtyFlags & 0x11L) != 0) {
            //  read localMaxLengthSafeUnboxInt0 = (Integer)localMaxLength
            localMaxLengthSafeUnboxInt0 = androidx.databinding.ViewDataBinding.safeUnbox(localMaxLength);
        }
        if ((dirtyFlags & 0x14L) != 0) {

            // With a null bean the three strings stay null and are still pushed below, so the
            // edits receive null text.
            if (localPwdBean != null) {
                //  read pwdBean.confirmPwd
                changePwdBeanConfirmPwd = localPwdBean.getConfirmPwd();
                //  read pwdBean.newPwd
                changePwdBeanNewPwd = localPwdBean.getNewPwd();
                //  read pwdBean.oldPwd
                changePwdBeanOldPwd = localPwdBean.getOldPwd();
            }
        }
        // batch finished
        if ((dirtyFlags & 0x10L) != 0) {

            // Listeners and watchers are attached only when 0x10 is set, that is after
            // construction or invalidateAll, so ordinary setter calls do not register them again.
            this.submitButton.setOnClickListener(this.onClickListener);
            AppBindingAdapter.bindNoCopy(this.confirmPwdEdit, true);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.confirmPwdEdit, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null, confirmPwdListener);
            AppBindingAdapter.bindNoCopy(this.newPwdEdit, true);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.newPwdEdit, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null, newPwdListener);
            AppBindingAdapter.bindNoCopy(this.oldPwdEdit, true);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.oldPwdEdit, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null, oldPwdListener);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setMaxLength(this.confirmPwdEdit, localMaxLengthSafeUnboxInt0);
            androidx.databinding.adapters.TextViewBindingAdapter.setMaxLength(this.newPwdEdit, localMaxLengthSafeUnboxInt0);
            androidx.databinding.adapters.TextViewBindingAdapter.setMaxLength(this.oldPwdEdit, localMaxLengthSafeUnboxInt0);
        }
        // TextViewBindingAdapter.setText leaves an edit alone when its text already equals the new
        // value, so pushing back the same value does not fire the watcher again.
        if ((dirtyFlags & 0x14L) != 0) {
            //  set text
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.confirmPwdEdit, changePwdBeanConfirmPwd);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.newPwdEdit, changePwdBeanNewPwd);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.oldPwdEdit, changePwdBeanOldPwd);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tipTextView, localTipText);
        }
    }

    // Listeners

    @Override
    public final void onItemClick(int position, android.view.View v) {
        //  被控件所在类的成员变量
        ChangePasswordActivity changePasswordActivity = this.activity;
        // The click position and view are not used; with no activity set, the click does nothing.
        if (changePasswordActivity != null) {
            changePasswordActivity.validateAndSubmit();

        }
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    /* flag mapping
        flag 0 (0x1L): maxLength
        flag 1 (0x2L): tipText
        flag 2 (0x4L): pwdBean
        flag 3 (0x8L): activity
        flag 4 (0x10L): null
    flag mapping end*/
}
