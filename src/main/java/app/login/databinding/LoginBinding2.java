/*
 * Binds a login form to a LoginDataBindingBean and a LoginViewModel. Each setter stores its
 * variable, sets one bit in dirtyFlags and requests a rebind. executeBindings later takes and
 * clears those bits under the object lock and updates only the views whose bits are set. Text
 * typed into the three edit texts flows back into the bean through the three
 * InverseBindingListener fields. The view model's scheduling state LiveData picks the phone
 * field's hint and which groups are shown, and a click on the subtitle reaches onItemClick, which
 * toggles the view model's display state.
 */
package app.login.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.login.BR;
import app.login.adapters.LoginViewModel;
import com.velrotia.app.base.bean.LoginDataBindingBean;
import com.velrotia.app.login.R;
import com.velrotia.app.uikit.adapter.AppBindingAdapter;

/**
 * Dirty bits: 0x1 means the scheduling state LiveData changed, 0x2 loginData, 0x4
 * verificationViewModel, and 0x8 a full rebind. The masks below combine them: 0xa is 0x8|0x2, and
 * 0xd is 0x8|0x4|0x1.
 */
public class LoginBinding2 extends LoginFragmentVerificationCodeLoginBinding implements listeners.IndexedClickListener.ClickCallback {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        // Views found by id rather than by tag, each mapped to its slot in the 19-slot bindings
        // array that mapBindings fills; these take slots 7 to 18.
        viewIdMap.put(R.id.ivLanguageChange, 7);
        viewIdMap.put(R.id.loginTitle, 8);
        viewIdMap.put(R.id.userAccountLayout, 9);
        viewIdMap.put(R.id.ivUserClear, 10);
        viewIdMap.put(R.id.userPsdLayout, 11);
        viewIdMap.put(R.id.ivSecretCodeState, 12);
        viewIdMap.put(R.id.vVerifyCodeLayout, 13);
        viewIdMap.put(R.id.btnSendVerifyCode, 14);
        viewIdMap.put(R.id.btnForgetPsw, 15);
        viewIdMap.put(R.id.login, 16);
        viewIdMap.put(R.id.btnRegisterAccount, 17);
        viewIdMap.put(R.id.viewPolicy, 18);
    }

    @Nullable
    public final android.view.View.OnClickListener clickListener;
    @NonNull
    public final ConstraintLayout rootLayout;
    /**
     * Runs when etPhone's text changes and copies that text into loginData's userName. If no bean
     * is set, the edit is not stored and the field keeps its text.
     */
    public InverseBindingListener userNameListener = new InverseBindingListener() {
        @Override
        public void onChange() {
                // Inverse of loginData.userName
                //         is loginData.setUserName((String) callbackArg_0)
                String callbackArg0 = TextViewBindingAdapter.getTextString(etPhone);
                // localize variables for thread safety
                LoginDataBindingBean loginData = LoginBinding2.this.mLoginData;
                // loginData != null
                boolean viewmodelJavaLangObjectNull = false;



                viewmodelJavaLangObjectNull = (loginData) != (null);
                if (viewmodelJavaLangObjectNull) {




                    loginData.setUserName(callbackArg0);
                }
            }
    };
    /**
     * Same pattern as userNameListener, but it copies etCode's text into the bean's secretCode.
     */
    public InverseBindingListener secretCodeListener = new InverseBindingListener() {
        @Override
        public void onChange() {
                // Inverse of loginData.secretCode
                //         is loginData.setSecretCode((String) callbackArg_0)
                String callbackArg0 = TextViewBindingAdapter.getTextString(etCode);
                // localize variables for thread safety
                LoginDataBindingBean loginData = LoginBinding2.this.mLoginData;
                // loginData != null
                boolean viewmodelJavaLangObjectNull = false;



                viewmodelJavaLangObjectNull = (loginData) != (null);
                if (viewmodelJavaLangObjectNull) {




                    loginData.setSecretCode(callbackArg0);
                }
            }
    };
    /**
     * Copies etPassword's text into the bean's verifyCode; executeBindings writes verifyCode back
     * into that same field, so the pair stays matched.
     */
    public InverseBindingListener verifyCodeListener = new InverseBindingListener() {
        @Override
        public void onChange() {
                // Inverse of loginData.verifyCode
                //         is loginData.setVerifyCode((String) callbackArg_0)
                String callbackArg0 = TextViewBindingAdapter.getTextString(etPassword);
                // localize variables for thread safety
                LoginDataBindingBean loginData = LoginBinding2.this.mLoginData;
                // loginData != null
                boolean viewmodelJavaLangObjectNull = false;



                viewmodelJavaLangObjectNull = (loginData) != (null);
                if (viewmodelJavaLangObjectNull) {




                    loginData.setVerifyCode(callbackArg0);
                }
            }
    };

    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x8 before
     * any pass. After construction it is read and written only inside synchronized(this).
     */
    public long dirtyFlags = -1L;

    public LoginBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 is the size of the bindings array that the second constructor unpacks by index.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 19, includes, viewIdMap));
    }
    public LoginBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields, which here is only the scheduling state
        // LiveData at id 0.
        super(bindingComponent, root, 1,
                (android.widget.TextView)bindings[15],
                (android.widget.TextView)bindings[6],
                (android.widget.Button)bindings[17],
                (android.widget.TextView)bindings[14],
                (android.widget.TextView)bindings[7],
                (android.widget.ImageView)bindings[12],
                (android.widget.ImageView)bindings[10],
                (android.widget.Button)bindings[16],
                (android.widget.TextView)bindings[8],
                (androidx.constraintlayout.widget.Group)bindings[2],
                (android.widget.EditText)bindings[1],
                (android.view.View)bindings[9],
                (android.view.View)bindings[11],
                (com.velrotia.app.uikit.views.CopyableEditText)bindings[3],
                (android.view.View)bindings[13],
                (android.widget.EditText)bindings[5],
                (com.velrotia.app.uikit.views.TermUsePolicyView)bindings[18],
                (androidx.constraintlayout.widget.Group)bindings[4]);
        // Clears the tags that were used to find the views, and setRootTag then stores this
        // binding on the root view.
        this.tvSubtitle.setTag(null);
        rootLayout = (ConstraintLayout)bindings[0];
        rootLayout.setTag(null);
        groupCode.setTag(null);
        etPhone.setTag(null);
        etCode.setTag(null);
        etPassword.setTag(null);
        groupPolicy.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new listeners.IndexedClickListener(this, 1);
        // Schedules the first full pass (bit 0x8), which attaches the click listener and the text
        // watchers.
        invalidateAll();
    }

    /**
     * 登录数据类
     *
     * @param loginData 用户登录数据
     */
    @Override
    public void setLoginData(@Nullable LoginDataBindingBean loginData) {
        // The field is written before the bit is set under the lock, so a pass that sees bit 0x2
        // also reads the new bean.
        this.mLoginData = loginData;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        // Notifies observers of this binding, then requestRebind schedules executeBindings instead
        // of running it at once.
        notifyPropertyChanged(BR.loginData);
        super.requestRebind();
    }

    @Override
    public void setVerificationViewModel(@Nullable LoginViewModel verificationViewModel) {
        this.mVerificationViewModel = verificationViewModel;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.verificationViewModel);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        // Takes a snapshot of the pending bits and clears them under the lock, so bits that a
        // setter sets during this pass stay for the next one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        LoginDataBindingBean loginData = this.mLoginData;
        LoginViewModel verificationViewModel = this.mVerificationViewModel;
        java.lang.String loginDataUserName = null;
        java.lang.String loginDataSecretCode = null;
        int groupPolicyVisibility = 0;
        androidx.lifecycle.LiveData<java.lang.Integer> verificationViewModelSchedulingState = null;
        int verificationViewModelSchedulingStateGetValue = 0;
        java.lang.Integer verificationViewModelSchedulingStateJavaLangObjectNullGetValue = null;
        boolean verificationViewModelSchedulingStateGetValue1Int2 = false;
        boolean verificationViewModelSchedulingStateGetValueInt1 = false;
        java.lang.String etPhoneResourcesGetStringVerificationViewModelSchedulingStateGetValue1Int2 = null;
        java.lang.String loginDataVerifyCode = null;

        // With a null loginData all three strings stay null, so the 0xa block below sets null text
        // on the three fields.
        if ((dirtyFlags & 0xaL) != 0) {
            // 数据绑定
            if (loginData != null) {
                // loginData.getUserName()
                loginDataUserName = loginData.getUserName();
                // loginData.getSecretCode()
                loginDataSecretCode = loginData.getSecretCode();
                loginDataVerifyCode = loginData.getVerifyCode();
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // LoginViewModel.getSchedulingState()
            if (verificationViewModel != null) {
                verificationViewModelSchedulingState = verificationViewModel.getSchedulingState();
            }
            // This is called even with null, so a LiveData from an earlier view model stops being
            // observed. While registered, each value change arrives as onFieldChange(0, ...).
            updateLiveDataRegistration(0, verificationViewModelSchedulingState);

            // LoginViewModel.getSchedulingState().getValue()
            if (verificationViewModelSchedulingState != null) {
                verificationViewModelSchedulingStateJavaLangObjectNullGetValue = verificationViewModelSchedulingState.getValue();
            }
            // safeUnbox turns a null value into 0, so a missing view model, LiveData or value acts
            // like state 0: hint login_email, bindVisibleOrGone(groupCode, false), and groupPolicy
            // VISIBLE.
            verificationViewModelSchedulingStateGetValue = androidx.databinding.ViewDataBinding.safeUnbox(verificationViewModelSchedulingStateJavaLangObjectNullGetValue);
            // LoginViewModel.getSchedulingState() == 1
            verificationViewModelSchedulingStateGetValueInt1 = verificationViewModelSchedulingStateGetValue == 1;
            // LoginViewModel.getSchedulingState() == 2
            verificationViewModelSchedulingStateGetValue1Int2 = verificationViewModelSchedulingStateGetValue == 2;
            if ((dirtyFlags & 0xdL) != 0) {
                if (verificationViewModelSchedulingStateGetValueInt1) {
                    dirtyFlags |= 0x80L;
                }
                else {
                    dirtyFlags |= 0x40L;
                }
            }
            if ((dirtyFlags & 0xdL) != 0) {
                if (verificationViewModelSchedulingStateGetValue1Int2) {
                    dirtyFlags |= 0x20L;
                }
                else {
                    dirtyFlags |= 0x10L;
                }
            }

            // R.string.login_phone_number : R.string.login_email
            etPhoneResourcesGetStringVerificationViewModelSchedulingStateGetValue1Int2 = ((verificationViewModelSchedulingStateGetValueInt1) ? (etPhone.getResources().getString(R.string.login_phone_number)) : (etPhone.getResources().getString(R.string.login_email)));
            // Worked cases: state 1 gives the login_phone_number hint, groupCode false and a
            // visible policy group. State 2 gives the login_email hint, groupCode true and
            // groupPolicy GONE.
            groupPolicyVisibility = ((verificationViewModelSchedulingStateGetValue1Int2) ? (View.GONE) : (View.VISIBLE));
        }
        // Listeners and watchers are attached only on a full pass. Bit 0x8 also lies in the 0xa
        // and 0xd masks, so that pass fills the text, hint and visibility too.
        if ((dirtyFlags & 0x8L) != 0) {
            // 监听设置
            this.tvSubtitle.setOnClickListener(this.clickListener);
            // 双向数据绑定
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etPhone, null, null, null, userNameListener);
            // Passes true to bindNoCopy for the code field, and only on a full pass.
            AppBindingAdapter.bindNoCopy(this.etCode, true);
            // 双向数据绑定
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etCode, null, null, null, secretCodeListener);
            // 双向数据绑定
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etPassword, null, null, null, verifyCodeListener);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // view显示隐藏
            AppBindingAdapter.bindVisibleOrGone(this.groupCode, verificationViewModelSchedulingStateGetValue1Int2);
            // text提示内容设置
            this.etPhone.setHint(etPhoneResourcesGetStringVerificationViewModelSchedulingStateGetValue1Int2);
            // view显示隐藏
            this.groupPolicy.setVisibility(groupPolicyVisibility);
        }
        // TextViewBindingAdapter.setText leaves a field alone when its text already matches, so
        // values that came from the inverse listeners do not set off another text change.
        if ((dirtyFlags & 0xaL) != 0) {
            // 文本内容设置
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etPhone, loginDataUserName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etCode, loginDataSecretCode);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etPassword, loginDataVerifyCode);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from any setter, LiveData change or invalidateAll until executeBindings
            // clears the snapshot.
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This replaces the bits instead of adding to them; 0x8 alone is enough because
                // every mask in executeBindings includes it.
                dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for a variable id this layout does not declare; a value of the wrong type
        // throws ClassCastException at the cast.
        boolean variableSet = true;
        if (BR.loginData == variableId) {
            setLoginData((LoginDataBindingBean) variable);
        }
        else if (BR.verificationViewModel == variableId) {
            setVerificationViewModel((LoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the scheduling state LiveData registered in executeBindings, is
        // handled; any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onTypeChanged((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    /**
     * For fieldId BR.all it sets bit 0x1 and returns true, which makes the library schedule a
     * rebind; the 0xd mask then reads the state again.
     */
    public final boolean onTypeChanged(androidx.lifecycle.LiveData<java.lang.Integer> verificationViewModelSchedulingState, int fieldId) {
        switch (fieldId) {
            case BR.all: {
                synchronized(this) {
                        dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    @Override
    public final void onItemClick(int position, View v) {
        // Reads the view model once; if none is set, the click does nothing.
        LoginViewModel viewModel = mVerificationViewModel;
            if (viewModel != null) {
                viewModel.toggleDisplayState();
            }
    }
}
