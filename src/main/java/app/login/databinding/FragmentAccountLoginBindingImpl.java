/*
 * Two-way binds the user name and secret inputs of the account login form to a
 * LoginDataBindingBean, and styles two buttons. In the forward direction, setLoginData sets bit
 * 0x1 and requests a rebind, and executeBindings copies the bean's user name and secret into the
 * inputs. In the backward direction, text watchers installed on a full bind call the inverse
 * listeners, which write the current text into the bean. mDirtyFlags is the state shared between
 * the setters and executeBindings.
 */
package app.login.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velrotia.app.base.bean.LoginDataBindingBean;
import com.velrotia.app.login.R;

import binding.BR;
import app.login.adapters.LoginViewModel;

public class FragmentAccountLoginBindingImpl extends FragmentAccountLoginBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 5 to 14 come from view ids; slots 1 to 4, the two inputs and the two styled
        // buttons, are found by their binding tags.
        sViewsWithIds.put(R.id.ivLanguageChange, 5);
        sViewsWithIds.put(R.id.loginTitle, 6);
        sViewsWithIds.put(R.id.userAccountLayout, 7);
        sViewsWithIds.put(R.id.vLineOne, 8);
        sViewsWithIds.put(R.id.userPsdLayout, 9);
        sViewsWithIds.put(R.id.ivSecretCodeState, 10);
        sViewsWithIds.put(R.id.vLineTwo, 11);
        sViewsWithIds.put(R.id.btnVerifyCodeLogin, 12);
        sViewsWithIds.put(R.id.btnForgetPsw, 13);
        sViewsWithIds.put(R.id.login, 14);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Called by the user name text watcher: the current text is read, mLoginData is read fresh
     * each time, and the edit is dropped when no bean is set.
     */
    public androidx.databinding.InverseBindingListener userNameListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of loginData.userName
            String userNameString = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(userNameInput);
            LoginDataBindingBean viewModelLoginData = mLoginData;
                    if (viewModelLoginData != null) {
                        viewModelLoginData.setUserName(userNameString);
                    }
        }
    };
    /**
     * Follows the same path for the secret input and writes the text through setSecretCode.
     */
    public androidx.databinding.InverseBindingListener secretCodeListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of loginData.secretCode
            String secretCodeString = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(secretCodeInput);
            LoginDataBindingBean viewModelLoginData = mLoginData;
                    if (viewModelLoginData != null) {
                        viewModelLoginData.setSecretCode(secretCodeString);
                    }
        }
    };

    public FragmentAccountLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Uses 15 slots: the root at 0 plus the fourteen views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    public FragmentAccountLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // With zero observed local fields, changes made inside the bean are not watched, so the
        // inputs refresh only when setLoginData or invalidateAll marks them dirty.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[13]
            , (android.widget.Button) bindings[3]
            , (android.widget.Button) bindings[4]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.Button) bindings[14]
            , (android.widget.TextView) bindings[6]
            , (android.widget.EditText) bindings[1]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[9]
            , (com.velrotia.app.uikit.views.CopyableEditText) bindings[2]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[11]
            );
        // The four tagged views were located through their layout tags, which are cleared once the
        // references are stored.
        this.btnFirst.setTag(null);
        this.btnSecond.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.userNameInput.setTag(null);
        this.secretCodeInput.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 is full invalidation and 0x1 is login data; this replaces the field
                // initializer's all-ones value during construction.
                mDirtyFlags = 0x4L;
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
        // Any other id returns false; a matching id with a value of the wrong type fails the cast.
        if (BR.loginData == variableId) {
            setLoginData((LoginDataBindingBean) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((LoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLoginData(@Nullable LoginDataBindingBean LoginData) {
        this.mLoginData = LoginData;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.loginData);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable LoginViewModel ViewModel) {
        // Stores the reference only: no dirty bit is set and no rebind is requested.
        this.mViewModel = ViewModel;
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
            mDirtyFlags = 0;
        }
        java.lang.String userNameLoginDataUserName = null;
        com.velrotia.app.base.bean.LoginDataBindingBean loginData = mLoginData;
        java.lang.String loginDataSecretCode = null;

        // Mask 0x5 is login data or full invalidation; with a null bean both strings stay null,
        // and the inputs are given null text.
        if ((dirtyFlags & 0x5L) != 0) {
                if (loginData != null) {
                    // read loginData.userName
                    userNameLoginDataUserName = loginData.getUserName();
                    // read loginData.secretCode
                    loginDataSecretCode = loginData.getSecretCode();
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // This block runs only on full invalidation (0x4), so the button styles and the two
            // text watchers are set per invalidateAll rather than on each data change; both
            // buttons get the color_666 color and the common_size_30dp dimension.
            com.velrotia.app.uikit.adapter.AppBindingAdapter.bindDrawableStyle(this.btnFirst, androidx.databinding.ViewDataBinding.getColorFromResource(this.btnFirst, R.color.color_666), null, this.btnFirst.getResources().getDimension(R.dimen.common_size_30dp), 0f, 0f, 0f, 0f, 0, null, 0f);
            com.velrotia.app.uikit.adapter.AppBindingAdapter.bindDrawableStyle(this.btnSecond, androidx.databinding.ViewDataBinding.getColorFromResource(this.btnSecond, R.color.color_666), null, this.btnSecond.getResources().getDimension(R.dimen.common_size_30dp), 0f, 0f, 0f, 0f, 0, null, 0f);
            // Only the inverse listener is supplied; the before, on and after text callbacks are
            // null.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.userNameInput, null, null, null, userNameListener);
            com.velrotia.app.uikit.adapter.AppBindingAdapter.bindNoCopy(secretCodeInput, true);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.secretCodeInput, null, null, null, secretCodeListener);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // Example: after setLoginData the flags are 0x1, so 0x5 matches and 0x4 does not; only
            // these two setText calls run, and the styling and watchers are left as they were.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.userNameInput, userNameLoginDataUserName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secretCodeInput, loginDataSecretCode);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
