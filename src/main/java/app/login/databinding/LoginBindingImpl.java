/*
 * Binds a login screen to three variables: a LoginViewModel2 (deviceInfo) supplying LiveData and
 * ObservableField values, a password string used for the name input's hint, and a LoginViewModel
 * (wifiConfig) controlling the login button's visibility. Setters and observer callbacks OR bits
 * into mDirtyFlags and request a rebind. executeBindings snapshots those bits, re-registers
 * observers for the values it reads, derives extra branch bits, and writes only the views whose
 * masks match. Three inverse listeners copy edited text back into deviceInfo's fields, and an
 * included layout bound as statusView is invalidated, checked and executed together with this
 * binding.
 */
package app.login.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import app.login.CommandCodes;
import app.login.adapters.LoginViewModel;
import app.login.adapters.LoginViewModel2;
import com.velrotia.app.uikit.R;
import com.velrotia.app.uikit.adapter.AppBindingAdapter;

public class LoginBindingImpl extends LoginChargeOneActivityBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    /**
     * Two-way path for nameInput: each text change is written into deviceInfo.getUsername(), and
     * if deviceInfo or that field is null the edit is not stored. The field then reports through
     * slot 6 (bit 0x40), and the next pass writes username back into nameInput.
     */
    public InverseBindingListener phoneTextListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String textString = TextViewBindingAdapter.getTextString(LoginBindingImpl.this.nameInput);
            LoginViewModel2 deviceInfo = LoginBindingImpl.this.mDeviceInfo;
            if (deviceInfo != null) {
                ObservableField<String> field = deviceInfo.getUsername();
                if (field != null) {
                    field.set(textString);
                }
            }
        }
    };
    /**
     * Same pattern for passwordInput, writing into deviceInfo.getPassword(), which is observed
     * through slot 9 (bit 0x200).
     */
    public InverseBindingListener verifyCodeTextListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String textString = TextViewBindingAdapter.getTextString(LoginBindingImpl.this.passwordInput);
            LoginViewModel2 deviceInfo = LoginBindingImpl.this.mDeviceInfo;
            if (deviceInfo != null) {
                ObservableField<String> field = deviceInfo.getPassword();
                if (field != null) {
                    field.set(textString);
                }
            }
        }
    };
    /**
     * Same pattern for accountInput, writing into deviceInfo.getCode(), which is observed through
     * slot 8 (bit 0x100).
     */
    public InverseBindingListener secretCodeTextListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String textString = TextViewBindingAdapter.getTextString(LoginBindingImpl.this.accountInput);
            LoginViewModel2 deviceInfo = LoginBindingImpl.this.mDeviceInfo;
            if (deviceInfo != null) {
                ObservableField<String> field = deviceInfo.getCode();
                if (field != null) {
                    field.set(textString);
                }
            }
        }
    };
    /**
     * Pending-change bits, guarded by this. 0x1 to 0x200 are observable slots 0 to 9 in
     * onFieldChange order (0x1 loading, 0x2 modeFlag, 0x4 registerEnable, 0x8 buttonEnabled, 0x10
     * slot 4, 0x20 phone, 0x40 username, 0x80 countdown, 0x100 code, 0x200 password field). 0x400,
     * 0x800 and 0x1000 are the deviceInfo, password and wifiConfig variables, and 0x2000 is a full
     * rebind. -1 keeps every bit set until the constructor's invalidateAll.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final ConstraintLayout mboundView0;

    static {
        // 16 is the size of the binding array. The include is attached under slot 0, the root, and
        // its binding lands in slot 9, which the constructor casts to statusView.
        sIncludes = new ViewDataBinding.IncludedLayouts(16);
        sIncludes.setIncludes(0, new String[] {"uikit_obtain_verify_code_input_layout"}, new int[] {9},
                new int[] {R.layout.uikit_obtain_verify_code_input_layout});
        sViewsWithIds = new SparseIntArray();
        // These views have ids but no bound expressions. They are mapped to slots 10 to 15 so
        // mapBindings can still hand them to the base constructor.
        sViewsWithIds.put(com.velrotia.app.login.R.id.ll_language, 10);
        sViewsWithIds.put(com.velrotia.app.login.R.id.language_tv, 11);
        sViewsWithIds.put(com.velrotia.app.login.R.id.logo_iv, 12);
        sViewsWithIds.put(com.velrotia.app.login.R.id.app_name_tv, 13);
        sViewsWithIds.put(com.velrotia.app.login.R.id.barrier, 14);
        sViewsWithIds.put(com.velrotia.app.login.R.id.forgot_btn, 15);
    }

    public LoginBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    public LoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 10 is the number of observable slots, matching cases 0 to 9 in onFieldChange. The casts
        // fix which view type each slot must hold.
        super(bindingComponent, root, 10
                , (android.widget.EditText) bindings[1]
                , (android.widget.TextView) bindings[13]
                , (androidx.constraintlayout.widget.Barrier) bindings[14]
                , (android.widget.Button) bindings[15]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
                , (android.widget.LinearLayout) bindings[10]
                , (android.widget.Button) bindings[7]
                , (android.widget.ImageView) bindings[12]
                , (app.uikit.databinding.UikitObtainVerifyCodeInputLayoutBindingBase) bindings[9]
                , (android.widget.Button) bindings[8]
                , (com.velrotia.app.uikit.views.CopyableEditText) bindings[3]
                , (com.velrotia.app.uikit.views.InputLayout) bindings[2]
                , (android.widget.Button) bindings[6]
                , (android.widget.EditText) bindings[4]
                , (android.widget.ImageView) bindings[5]
        );
        // Clearing tags removes the markers mapBindings used to locate the bound views.
        this.nameInput.setTag(null);
        this.cancelButton.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Makes statusView a child binding of this one.
        setContainedBinding(this.statusView);
        this.loginButton.setTag(null);
        this.passwordInput.setTag(null);
        this.passwordLayout.setTag(null);
        this.skipButton.setTag(null);
        this.accountInput.setTag(null);
        this.eyeIcon.setTag(null);
        setRootTag(root);
        // Schedules the first full pass (bit 0x2000), which also installs the text watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment is enough because every mask that selects a view update includes
            // 0x2000, and the derived bits are recomputed from it.
            mDirtyFlags = 0x2000L;
        }
        // The included binding is invalidated too, so a full rebind refreshes statusView as well.
        statusView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in statusView counts as pending here.
        if (statusView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for an id this layout does not declare, leaving the variable unset.
        boolean variableSet = true;
        if (CommandCodes.deviceInfo == variableId) {
            setDeviceInfo((app.login.adapters.LoginViewModel2) variable);
        }
        else if (CommandCodes.password == variableId) {
            setPassword((java.lang.String) variable);
        }
        else if (CommandCodes.wifiConfig == variableId) {
            setWifiConfig((app.login.adapters.LoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDeviceInfo(@Nullable app.login.adapters.LoginViewModel2 DeviceInfo) {
        this.mDeviceInfo = DeviceInfo;
        synchronized(this) {
            // Bit 0x400 is part of every deviceInfo-dependent mask, so a new view model refreshes
            // all its values and re-registers every observer tied to it.
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(CommandCodes.deviceInfo);
        super.requestRebind();
    }
    @Override
    public void setPassword(@Nullable java.lang.String Password) {
        this.mPassword = Password;
        synchronized(this) {
            // Bit 0x800 appears only in the hint mask 0x2c02 (and the outer 0x2feb gate). Setting
            // password therefore re-reads modeFlag and recomputes the nameInput hint, but not the
            // skip button text.
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(CommandCodes.password);
        super.requestRebind();
    }
    @Override
    public void setWifiConfig(@Nullable app.login.adapters.LoginViewModel WifiConfig) {
        this.mWifiConfig = WifiConfig;
        synchronized(this) {
            // Bit 0x1000 appears only in mask 0x3004, which drives loginButton's visibility.
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(CommandCodes.wifiConfig);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number used by the registration calls in executeBindings. Each
        // case routes it to the handler that sets that slot's bit.
        switch (localFieldId) {
            case 0 :
                return onChangeLoadingState((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeLoginTypeField((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeSwitchState((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeCodeEnabled((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeCountdownView((app.uikit.databinding.UikitObtainVerifyCodeInputLayoutBindingBase) object, fieldId);
            case 5 :
                return onChangePhoneField((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeHintField((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeButtonText((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeSecretCodeField((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 9 :
                return onChangeVerifyCodeField((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            default:
                return false;
        }
    }
    /**
     * Each onChange handler marks its slot's bit only when the whole value changed (_all) and
     * returns true so the base class schedules a rebind. Any other field id returns false and
     * changes nothing.
     */
    public final boolean onChangeLoadingState(androidx.lifecycle.LiveData<java.lang.Boolean> LoadingState, int fieldId) {
        if (fieldId == CommandCodes._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeLoginTypeField(androidx.databinding.ObservableField<java.lang.Boolean> LoginTypeField, int fieldId) {
        if (fieldId == CommandCodes._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeSwitchState(androidx.lifecycle.MutableLiveData<java.lang.Boolean> SwitchState, int fieldId) {
        if (fieldId == CommandCodes._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeCodeEnabled(androidx.lifecycle.LiveData<java.lang.Boolean> CodeEnabled, int fieldId) {
        if (fieldId == CommandCodes._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeCountdownView(app.uikit.databinding.UikitObtainVerifyCodeInputLayoutBindingBase CountdownView, int fieldId) {
        if (fieldId == CommandCodes._all) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangePhoneField(androidx.databinding.ObservableField<java.lang.String> PhoneField, int fieldId) {
        if (fieldId == CommandCodes._all) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeHintField(androidx.databinding.ObservableField<java.lang.String> HintField, int fieldId) {
        if (fieldId == CommandCodes._all) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeButtonText(androidx.lifecycle.LiveData<java.lang.String> ButtonText, int fieldId) {
        if (fieldId == CommandCodes._all) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeSecretCodeField(androidx.databinding.ObservableField<java.lang.String> SecretCodeField, int fieldId) {
        if (fieldId == CommandCodes._all) {
            synchronized(this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeVerifyCodeField(androidx.databinding.ObservableField<java.lang.String> VerifyCodeField, int fieldId) {
        if (fieldId == CommandCodes._all) {
            synchronized(this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Passes the owner on to statusView. LiveData values are observed through the owner, so
        // both bindings need it.
        super.setLifecycleOwner(lifecycleOwner);
        statusView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock keeps bits set during this pass for the next
            // one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The variables are read once into locals, so the whole pass works from one consistent
        // set.
        LoginViewModel2 deviceInfo = mDeviceInfo;
        java.lang.String password = mPassword;
        LoginViewModel wifiConfig = mWifiConfig;
        // Locals keep their defaults (false or null) when their mask does not match. The view
        // writes below test the same masks, so those defaults are never pushed to views.
        boolean mDeviceInfoAndroidxLifecycleLiveDataBoolean = false;
        boolean mMenchLoginTypePhone1 = false;
        java.lang.String skipButtonText = null;
        boolean notMenchLoginTypePhone1 = false;
        boolean intBoolean2 = false;
        ObservableField<String> deviceInfoPhone = null;
        java.lang.String deviceInfoUsernameGet = null;
        java.lang.String deviceInfoCountdownGetValue = null;
        java.lang.String deviceInfoCodeGet = null;
        java.lang.String deviceInfoPasswordGet = null;
        boolean mWifiConfigGetRegisterEnable = false;
        boolean intPasswordNull = false;

        // 0x2feb joins every deviceInfo-related bit with the password and full-rebind bits, and
        // leaves out 0x4 and 0x1000. Example: if only registerEnable changed, 0x4 & 0x2feb is 0
        // and this whole block is skipped.
        if ((dirtyFlags & 0x2febL) != 0) {
                if ((dirtyFlags & 0x2401L) != 0) {
                        LiveData<Boolean> loadingState = null;
                        if (deviceInfo != null) {
                            // read deviceInfo.loading
                            loadingState = deviceInfo.getLoading();
                        }
                        // Ties slot 0 to this LiveData, so later changes come back as
                        // onFieldChange case 0 and set 0x1. With a null deviceInfo, null is passed
                        // here.
                        updateLiveDataRegistration(0, loadingState);

                        // read safeUnbox(deviceInfo.loading.getValue())
                        mDeviceInfoAndroidxLifecycleLiveDataBoolean = ViewDataBinding.safeUnbox(loadingState != null ? loadingState.getValue() : null);
                }
                // 0x2c02 adds the password variable bit 0x800 to the modeFlag bits because the
                // hint below depends on both.
                if ((dirtyFlags & 0x2c02L) != 0) {
                        ObservableField<Boolean> deviceInfoModeFlag = null;
                        if (deviceInfo != null) {
                            // read deviceInfo.modeFlag
                            deviceInfoModeFlag = deviceInfo.getModeFlag();
                        }
                        updateRegistration(1, deviceInfoModeFlag);

                        // read safeUnbox(deviceInfo.modeFlag.get())
                        mMenchLoginTypePhone1 = ViewDataBinding.safeUnbox(deviceInfoModeFlag != null ? deviceInfoModeFlag.get() : null);
                        if ((dirtyFlags & 0x2402L) != 0) {
                            if (mMenchLoginTypePhone1) {
                                    dirtyFlags |= 0x20000L;
                            }
                            else {
                                    dirtyFlags |= 0x10000L;
                            }
                        }
                        // Records the mode flag's branch in the snapshot: 0x80000 when true and
                        // 0x40000 when false. The hint step below tests 0x80000.
                        if ((dirtyFlags & 0x2c02L) != 0) {
                            if (mMenchLoginTypePhone1) {
                                    dirtyFlags |= 0x80000L;
                            }
                            else {
                                    dirtyFlags |= 0x40000L;
                            }
                        }
                        // Runs only when deviceInfo, modeFlag or a full rebind is pending, not for
                        // a new password alone.
                        if ((dirtyFlags & 0x2402L) != 0) {
                            // The skip button reads login_by_sms when the flag is true and
                            // login_by_secret_code otherwise. notMenchLoginTypePhone1 is the
                            // inverse and drives statusView's visibility.
                            skipButtonText = mMenchLoginTypePhone1
                                    ? skipButton.getResources().getString(com.velrotia.app.login.R.string.login_by_sms)
                                    : skipButton.getResources().getString(com.velrotia.app.login.R.string.login_by_secret_code);
                            notMenchLoginTypePhone1 = ViewDataBinding.safeUnbox(Boolean.valueOf(!mMenchLoginTypePhone1));
                        }
                }
                // buttonEnabled (slot 3) later drives cancelButton.setEnabled. A missing LiveData
                // or value unboxes to false.
                if ((dirtyFlags & 0x2408L) != 0) {
                        LiveData<Boolean> deviceInfoButtonEnabled = null;
                        if (deviceInfo != null) {
                            // read deviceInfo.buttonEnabled
                            deviceInfoButtonEnabled = deviceInfo.getButtonEnabled ();
                        }
                        updateLiveDataRegistration(3, deviceInfoButtonEnabled);

                        // read safeUnbox(deviceInfo.buttonEnabled.getValue())
                        intBoolean2 = ViewDataBinding.safeUnbox(deviceInfoButtonEnabled != null ? deviceInfoButtonEnabled.getValue() : null);
                }
                // The phone ObservableField itself, not its current value, is later handed to
                // statusView.setPhone.
                if ((dirtyFlags & 0x2420L) != 0) {
                        if (deviceInfo != null) {
                            // read deviceInfo.phone
                            deviceInfoPhone = deviceInfo.getPhone();
                        }
                        updateRegistration(5, deviceInfoPhone);
                        if (deviceInfoPhone != null) {
                            deviceInfoPhone.get();
                        }
                }
                // username (slot 6) becomes nameInput's text, or null when deviceInfo or the field
                // is null.
                if ((dirtyFlags & 0x2440L) != 0) {
                        ObservableField<String> deviceInfoUsername = null;
                        if (deviceInfo != null) {
                            // read deviceInfo.username
                            deviceInfoUsername = deviceInfo.getUsername();
                        }
                        updateRegistration(6, deviceInfoUsername);

                        // read (deviceInfo.username).get()
                        if (deviceInfoUsername != null) {
                            deviceInfoUsernameGet = deviceInfoUsername.get();
                        }
                }
                // countdown's current string, possibly null, is later passed to
                // statusView.setCountdown.
                if ((dirtyFlags & 0x2480L) != 0) {
                        LiveData<String> deviceInfoCountdown = null;
                        if (deviceInfo != null) {
                            // read deviceInfo.countdown
                            deviceInfoCountdown = deviceInfo.getCountdown ();
                        }
                        updateLiveDataRegistration(7, deviceInfoCountdown);

                        // read deviceInfo.countdown.getValue()
                        deviceInfoCountdownGetValue = deviceInfoCountdown != null ? deviceInfoCountdown.getValue () : null;
                }
                // code (slot 8) becomes accountInput's text.
                if ((dirtyFlags & 0x2500L) != 0) {
                        ObservableField<String> deviceInfoCode = null;
                        if (deviceInfo != null) {
                            // read deviceInfo.code
                            deviceInfoCode = deviceInfo.getCode();
                        }
                        updateRegistration(8, deviceInfoCode);

                        // read (deviceInfo.code).get()
                        if (deviceInfoCode != null) {
                            deviceInfoCodeGet = deviceInfoCode.get();
                        }
                }
                // The password ObservableField (slot 9) becomes passwordInput's text. It is
                // separate from the password variable used for the hint.
                if ((dirtyFlags & 0x2600L) != 0) {
                        ObservableField<String> deviceInfoPasswordField = null;
                        if (deviceInfo != null) {
                            // read deviceInfo.password
                            deviceInfoPasswordField = deviceInfo.getPassword();
                        }
                        updateRegistration(9, deviceInfoPasswordField);

                        // read (deviceInfo.password).get()
                        if (deviceInfoPasswordField != null) {
                            deviceInfoPasswordGet = deviceInfoPasswordField.get();
                        }
                }
        }
        // wifiConfig is handled apart from deviceInfo. With a null wifiConfig, LiveData or value,
        // registerEnable unboxes to false before it reaches bindVisibleOrGone.
        if ((dirtyFlags & 0x3004L) != 0) {
                LiveData wifiConfigRegisterEnable = null;
                if (wifiConfig != null) {
                    // read wifiConfig.registerEnable
                    wifiConfigRegisterEnable = wifiConfig.getRegisterEnable();
                }
                // Slot 2 reports back through onChangeSwitchState, which sets 0x4.
                updateLiveDataRegistration(2, wifiConfigRegisterEnable);

                // read safeUnbox(wifiConfig.registerEnable.getValue())
                mWifiConfigGetRegisterEnable = ViewDataBinding.safeUnbox(wifiConfigRegisterEnable != null ? (Boolean) wifiConfigRegisterEnable.getValue() : null);
        }
        // Reached only when modeFlag was true in the 0x2c02 step. It marks whether the password
        // variable is null (0x8000) or set (0x4000).
        if ((dirtyFlags & 0x80000L) != 0) {

                // read password == null
                intPasswordNull = password == null;
                if((dirtyFlags & 0x80000L) != 0) {
                    if(intPasswordNull) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }
        }
        // hint of the name input: the given text (or the default user label) when the mode flag is set,
        // otherwise the phone label
        if ((dirtyFlags & 0x80000L) != 0) {
                if (intPasswordNull) {
                    password = nameInput.getResources().getString(com.velrotia.app.login.R.string.user);
                }
        } else {
                password = null;
        }
        if ((dirtyFlags & 0x2c02L) != 0) {
                if (!mMenchLoginTypePhone1) {
                    password = nameInput.getResources().getString(com.velrotia.app.login.R.string.login_phone);
                }
        } else {
                password = null;
        }
        // When 0x2c02 is not pending, both branches above leave password null, but setHint is
        // skipped, so the current hint stays.
        if ((dirtyFlags & 0x2c02L) != 0) {
                this.nameInput.setHint(password);
        }
        // Writes username into nameInput. The phoneTextListener writes edits back, closing the
        // two-way loop.
        if ((dirtyFlags & 0x2440L) != 0) {
                TextViewBindingAdapter.setText(this.nameInput, deviceInfoUsernameGet);
        }
        // Runs only on a full rebind (construction or invalidateAll). It installs the three text
        // watchers, sets statusView's fixed hint and button text, and calls bindNoCopy on
        // passwordInput.
        if ((dirtyFlags & 0x2000L) != 0) {
                TextViewBindingAdapter.setTextWatcher(this.nameInput, null, null, null, phoneTextListener);
                this.statusView.setHint(getRoot().getResources().getString(com.velrotia.app.login.R.string.login_six_digit_verification_code));
                this.statusView.setButtonText(getRoot().getResources().getString(com.velrotia.app.login.R.string.login_obtain_verify_code));
                AppBindingAdapter.bindNoCopy(this.passwordInput, true);
                TextViewBindingAdapter.setTextWatcher(this.passwordInput, null, null, null, verifyCodeTextListener);
                TextViewBindingAdapter.setTextWatcher(this.accountInput, null, null, null, secretCodeTextListener);
        }
        // cancelButton's enabled state follows deviceInfo.buttonEnabled, false when absent.
        if ((dirtyFlags & 0x2408L) != 0) {
                this.cancelButton.setEnabled(intBoolean2);
        }
        // With the flag true, passwordLayout gets true and statusView's root gets false. With the
        // flag false, the two swap.
        if ((dirtyFlags & 0x2402L) != 0) {
                AppBindingAdapter.bindVisibleOrGone(this.statusView.getRoot(), notMenchLoginTypePhone1);
                AppBindingAdapter.bindVisibleOrGone(this.passwordLayout, mMenchLoginTypePhone1);
                TextViewBindingAdapter.setText(this.skipButton, skipButtonText);
        }
        if ((dirtyFlags & 0x2420L) != 0) {
                this.statusView.setPhone(deviceInfoPhone);
        }
        if ((dirtyFlags & 0x2480L) != 0) {
                this.statusView.setCountdown(deviceInfoCountdownGetValue);
        }
        if ((dirtyFlags & 0x3004L) != 0) {
                // loginButton follows wifiConfig.registerEnable only.
                AppBindingAdapter.bindVisibleOrGone(this.loginButton, mWifiConfigGetRegisterEnable);
        }
        if ((dirtyFlags & 0x2600L) != 0) {
                TextViewBindingAdapter.setText(this.passwordInput, deviceInfoPasswordGet);
        }
        if ((dirtyFlags & 0x2401L) != 0) {
                // accountInput and eyeIcon both follow deviceInfo.loading.
                AppBindingAdapter.bindVisibleOrGone(this.accountInput, mDeviceInfoAndroidxLifecycleLiveDataBoolean);
                AppBindingAdapter.bindVisibleOrGone(this.eyeIcon, mDeviceInfoAndroidxLifecycleLiveDataBoolean);
        }
        if ((dirtyFlags & 0x2500L) != 0) {
                TextViewBindingAdapter.setText(this.accountInput, deviceInfoCodeGet);
        }
        // Runs statusView's own pending bindings after its phone and countdown, and on a full
        // rebind its hint and button text, were set earlier in this pass.
        executeBindingsOn(statusView);
    }
}
