/*
 * Binds a form of MQTT connection settings to its views. Ten variables are set through setVariable
 * or the typed setters; each setter marks one bit in mDirtyFlags and requests a rebind.
 * executeBindings later takes those bits, recomputes only the values whose inputs changed and
 * writes them to the matching views. The mqttSignal bean feeds the connection address, port and
 * two code fields, and mqttParam feeds the registration and triple server addresses and ports. The
 * Boolean variables pick label strings, eye icons and row visibility. The array constructor stores
 * the views, clears their tags and calls invalidateAll, so the first pass sets every view,
 * including the styling under bit 0x400.
 */
package app.configuration.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import binding.BR;

import com.velrotia.app.configuration.R;
import com.velrotia.app.platform.renbedor.bean.MqttParamBean;
import com.velrotia.app.platform.renbedor.bean.MqttSignalBean;

/**
 * Adds the dirty-bit bookkeeping and the variable-to-view logic on top of
 * MqttConfigFormBindingBase. The base receives most view fields through its constructor, and the
 * m-prefixed variable fields are used here without being declared. This class declares five more
 * views itself.
 */
public class MqttConfigFormBinding extends MqttConfigFormBindingBase {

    /**
     * Null because the layout has no included sub-layouts for mapBindings to resolve.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Lets mapBindings place views it finds by id into slots 30 to 63 of the bindings array; slots
     * 0 to 29 are filled by mapBindings from the layout itself.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each put pairs a view id with its slot, and the array constructor casts each slot to a
        // fixed widget type. Moving an id to another slot therefore either binds the wrong widget
        // or fails with ClassCastException at construction.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.content_connect_type, 30);
        sViewsWithIds.put(R.id.txt_title_config_type, 31);
        sViewsWithIds.put(R.id.config_img_divider_connect_type, 32);
        sViewsWithIds.put(R.id.content_connect_domain, 33);
        sViewsWithIds.put(R.id.config_img_divider_connect_domain, 34);
        sViewsWithIds.put(R.id.content_connect_port, 35);
        sViewsWithIds.put(R.id.txt_title_connect_port, 36);
        sViewsWithIds.put(R.id.content_main_code, 37);
        sViewsWithIds.put(R.id.txt_title_main_code, 38);
        sViewsWithIds.put(R.id.config_img_main_code, 39);
        sViewsWithIds.put(R.id.content_second_code, 40);
        sViewsWithIds.put(R.id.txt_title_second_code, 41);
        sViewsWithIds.put(R.id.txt_third_title_param, 42);
        sViewsWithIds.put(R.id.content_asset_code, 43);
        sViewsWithIds.put(R.id.content_product_key, 44);
        sViewsWithIds.put(R.id.content_device_key, 45);
        sViewsWithIds.put(R.id.txt_auto_title_param, 46);
        sViewsWithIds.put(R.id.content_register_domain, 47);
        sViewsWithIds.put(R.id.config_img_content, 48);
        sViewsWithIds.put(R.id.content_register_port, 49);
        sViewsWithIds.put(R.id.txt_title_port, 50);
        sViewsWithIds.put(R.id.config_img_content1, 51);
        sViewsWithIds.put(R.id.content_enable_tls_encrypt, 52);
        sViewsWithIds.put(R.id.txt_title_enable_tls_encrypt, 53);
        sViewsWithIds.put(R.id.txt_title_enable_tls_encrypt_tips, 54);
        sViewsWithIds.put(R.id.txt_third_auto_title_param, 55);
        sViewsWithIds.put(R.id.content_third_auto_domain, 56);
        sViewsWithIds.put(R.id.config_img_content_third, 57);
        sViewsWithIds.put(R.id.content_third_auto_port, 58);
        sViewsWithIds.put(R.id.txt_title_third_auto_port, 59);
        sViewsWithIds.put(R.id.config_img_content_four, 60);
        sViewsWithIds.put(R.id.content_triplet_tls_encrypt, 61);
        sViewsWithIds.put(R.id.txt_title_triplet_tls_encrypt, 62);
        sViewsWithIds.put(R.id.txt_title_triplet_tls_encrypt_tips, 63);
    }
    // views
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat rootLayout;
    /**
     * Read from slot 10. It is shown only while registerTypeUser is true (see the 0x440 write
     * block in executeBindings).
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout firstRowLayout;
    /**
     * Read from slot 18. It is shown only while registerTypeUser is false or null, the reverse of
     * firstRowLayout, so one of the two rows is visible at a time.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout secondRowLayout;
    /**
     * Read from slot 2. It gets the same IP-address or domain-name string as connectAddressLabel,
     * chosen by useIpAddress.
     */
    @NonNull
    public final android.widget.TextView titleText;
    /**
     * Read from slot 25. It gets the container colour and default corner radius during the 0x400
     * pass.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout thirdRowLayout;

    /**
     * Builds a 64-slot view array with mapBindings, which is enough for the highest slot used, 63.
     * It then passes that array to the array constructor, so both constructors end in the same
     * setup.
     */
    public MqttConfigFormBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 64, sIncludes, sViewsWithIds));
    }
    /**
     * Passes views from fixed slots to the base constructor in the order that constructor declares
     * them. Swapping two slots of the same widget type still compiles but binds the wrong view to
     * a field. The 0 passed before the views is the number of observed local fields, which matches
     * onFieldChange tracking none.
     */
    public MqttConfigFormBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[48]
            , (android.widget.ImageView) bindings[51]
            , (android.widget.ImageView) bindings[60]
            , (android.widget.ImageView) bindings[57]
            , (android.widget.ImageView) bindings[34]
            , (android.widget.ImageView) bindings[32]
            , (android.widget.ImageView) bindings[39]
            , (com.velrotia.app.uikit.views.custom.EnergyErrorTipTextLayout) bindings[43]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[29]
            , (com.velrotia.app.uikit.views.custom.EnergyErrorTipTextLayout) bindings[33]
            , (com.velrotia.app.uikit.views.custom.EnergyErrorTipTextLayout) bindings[35]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[30]
            , (com.velrotia.app.uikit.views.custom.EnergyErrorTipTextLayout) bindings[45]
            , (android.widget.RelativeLayout) bindings[52]
            , (com.velrotia.app.uikit.views.custom.EnergyErrorTipTextLayout) bindings[37]
            , (com.velrotia.app.uikit.views.custom.EnergyErrorTipTextLayout) bindings[44]
            , (com.velrotia.app.uikit.views.custom.EnergyErrorTipTextLayout) bindings[47]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (com.velrotia.app.uikit.views.custom.EnergyErrorTipTextLayout) bindings[49]
            , (com.velrotia.app.uikit.views.ConfigMenuView) bindings[19]
            , (com.velrotia.app.uikit.views.ConfigMenuView) bindings[9]
            , (com.velrotia.app.uikit.views.custom.EnergyErrorTipTextLayout) bindings[40]
            , (com.velrotia.app.uikit.views.custom.EnergyErrorTipTextLayout) bindings[56]
            , (com.velrotia.app.uikit.views.custom.EnergyErrorTipTextLayout) bindings[58]
            , (android.widget.RelativeLayout) bindings[61]
            , (com.huawei.uikit.phone.hwedittext.widget.HwEditText) bindings[12]
            , (com.huawei.uikit.phone.hwedittext.widget.HwEditText) bindings[16]
            , (com.huawei.uikit.phone.hwedittext.widget.HwEditText) bindings[23]
            , (com.huawei.uikit.phone.hwedittext.widget.HwEditText) bindings[14]
            , (com.huawei.uikit.phone.hwedittext.widget.HwEditText) bindings[22]
            , (com.huawei.uikit.phone.hwedittext.widget.HwEditText) bindings[27]
            , (com.huawei.uikit.phone.hwedittext.widget.HwEditText) bindings[28]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[13]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[17]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[15]
            , (android.widget.TextView) bindings[46]
            , (com.huawei.uikit.phone.hwedittext.widget.HwEditText) bindings[4]
            , (com.huawei.uikit.phone.hwedittext.widget.HwEditText) bindings[5]
            , (com.huawei.uikit.phone.hwedittext.widget.HwEditText) bindings[7]
            , (com.huawei.uikit.phone.hwedittext.widget.HwEditText) bindings[8]
            , (android.widget.TextView) bindings[55]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[53]
            , (android.widget.TextView) bindings[54]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[50]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[59]
            , (android.widget.TextView) bindings[62]
            , (android.widget.TextView) bindings[63]
            );
        // Clears the tags on the bound views so that the markers mapBindings used to find them are
        // not left behind on the views.
        this.tlsEncryptStatusText.setTag(null);
        this.enableSwitchText.setTag(null);
        this.connectTypeLayout.setTag(null);
        this.connectDomainMenu.setTag(null);
        this.registerTypeMenu.setTag(null);
        this.connectDomainInput.setTag(null);
        this.connectIpInput.setTag(null);
        this.registerPortInput.setTag(null);
        this.deviceKeyLayout.setTag(null);
        this.registerDomainInput.setTag(null);
        this.tripleAddressInput.setTag(null);
        this.tripleServerPortInput.setTag(null);
        this.mainCodeLayout.setTag(null);
        this.secondCodeLayout.setTag(null);
        this.productKeyLayout.setTag(null);
        // The five views this class declares itself come from slots 0, 10, 18, 2 and 25, none of
        // which is passed to the base constructor.
        this.rootLayout = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.rootLayout.setTag(null);
        this.firstRowLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[10];
        this.firstRowLayout.setTag(null);
        this.secondRowLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[18];
        this.secondRowLayout.setTag(null);
        this.titleText = (android.widget.TextView) bindings[2];
        this.titleText.setTag(null);
        this.thirdRowLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[25];
        this.thirdRowLayout.setTag(null);
        this.passwordVisibilityIcon.setTag(null);
        this.secondPasswordVisibilityIcon.setTag(null);
        this.confirmPasswordVisibilityIcon.setTag(null);
        this.connectAddressInput.setTag(null);
        this.connectPortInput.setTag(null);
        this.vendorCodeInput.setTag(null);
        this.factoryCodeInput.setTag(null);
        this.connectAddressLabel.setTag(null);
        this.thirdDomainLabel.setTag(null);
        this.thirdIpLabel.setTag(null);
        // Tags the root view with this binding so it can be found from the view later.
        // invalidateAll must come last because it schedules a pass that reads every view field set
        // above.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets the flags to 0x400 alone instead of ORing, which drops any single-variable bits already
     * set. That is harmless: every mask tested for a variable in executeBindings includes 0x400.
     * For example, 0x403 matches useIpAddress, mqttSignal or this full-refresh bit. It also
     * enables the styling block that tests 0x400 by itself.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    /**
     * Reports pending work while any bit is set. Only executeBindings clears the bits, when it
     * takes its snapshot.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes a BR variable id to its typed setter and returns false for ids this layout does not
     * use. For a known id, a value of the wrong type fails in the cast with ClassCastException,
     * while null passes through and later unboxes to false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.useIpAddress == variableId) {
            setUseIpAddress((java.lang.Boolean) variable);
        }
        else if (BR.mqttSignal == variableId) {
            setMqttSignal((com.velrotia.app.platform.renbedor.bean.MqttSignalBean) variable);
        }
        else if (BR.passwordVisible == variableId) {
            setPasswordVisible((java.lang.Boolean) variable);
        }
        else if (BR.enableSwitch == variableId) {
            setEnableSwitch((java.lang.Boolean) variable);
        }
        else if (BR.mqttParam == variableId) {
            setMqttParam((com.velrotia.app.platform.renbedor.bean.MqttParamBean) variable);
        }
        else if (BR.secondPasswordVisible == variableId) {
            setSecondPasswordVisible((java.lang.Boolean) variable);
        }
        else if (BR.registerTypeUser == variableId) {
            setRegisterTypeUser((java.lang.Boolean) variable);
        }
        else if (BR.confirmPasswordVisible == variableId) {
            setConfirmPasswordVisible((java.lang.Boolean) variable);
        }
        else if (BR.tlsEncryptEnabled == variableId) {
            setTlsEncryptEnabled((java.lang.Boolean) variable);
        }
        else if (BR.useIpDomain == variableId) {
            setUseIpDomain((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Every setter follows the same order: store the value, set its bit under the lock, notify
     * property observers, then request a rebind. Bit 0x1 reaches masks 0x401 (labels) and 0x403
     * (connection address), so setting it to true later shows mqttSignal.getConnectIp() in the
     * address field.
     */
    @Override
    public void setUseIpAddress(@Nullable java.lang.Boolean UseIpAddress) {
        this.mUseIpAddress = UseIpAddress;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.useIpAddress);
        super.requestRebind();
    }
    /**
     * Bit 0x2 refreshes the port and both code fields through mask 0x402. It also refreshes the
     * connection address through mask 0x403, since that text is also read from this bean.
     */
    @Override
    public void setMqttSignal(@Nullable com.velrotia.app.platform.renbedor.bean.MqttSignalBean MqttSignal) {
        this.mMqttSignal = MqttSignal;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.mqttSignal);
        super.requestRebind();
    }
    /**
     * Bit 0x4 only swaps the first eye icon between its opened and closed drawables.
     */
    @Override
    public void setPasswordVisible(@Nullable java.lang.Boolean PasswordVisible) {
        this.mPasswordVisible = PasswordVisible;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.passwordVisible);
        super.requestRebind();
    }
    /**
     * Bit 0x8 only switches enableSwitchText between the enable and disable strings.
     */
    @Override
    public void setEnableSwitch(@Nullable java.lang.Boolean EnableSwitch) {
        this.mEnableSwitch = EnableSwitch;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.enableSwitch);
        super.requestRebind();
    }
    /**
     * Bit 0x10 refreshes both port fields through mask 0x410 and both server address fields
     * through mask 0x610.
     */
    @Override
    public void setMqttParam(@Nullable com.velrotia.app.platform.renbedor.bean.MqttParamBean MqttParam) {
        this.mMqttParam = MqttParam;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.mqttParam);
        super.requestRebind();
    }
    /**
     * Bit 0x20 only redraws the second eye icon.
     */
    @Override
    public void setSecondPasswordVisible(@Nullable java.lang.Boolean SecondPasswordVisible) {
        this.mSecondPasswordVisible = SecondPasswordVisible;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.secondPasswordVisible);
        super.requestRebind();
    }
    /**
     * Bit 0x40 changes the register type text and which of firstRowLayout and secondRowLayout is
     * visible.
     */
    @Override
    public void setRegisterTypeUser(@Nullable java.lang.Boolean RegisterTypeUser) {
        this.mRegisterTypeUser = RegisterTypeUser;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.registerTypeUser);
        super.requestRebind();
    }
    /**
     * Bit 0x80 only redraws the confirm eye icon.
     */
    @Override
    public void setConfirmPasswordVisible(@Nullable java.lang.Boolean ConfirmPasswordVisible) {
        this.mConfirmPasswordVisible = ConfirmPasswordVisible;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.confirmPasswordVisible);
        super.requestRebind();
    }
    /**
     * Bit 0x100 only changes tlsEncryptStatusText.
     */
    @Override
    public void setTlsEncryptEnabled(@Nullable java.lang.Boolean TlsEncryptEnabled) {
        this.mTlsEncryptEnabled = TlsEncryptEnabled;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.tlsEncryptEnabled);
        super.requestRebind();
    }
    /**
     * Bit 0x200 changes the three domain/IP labels and, together with mqttParam, how the two
     * server address fields are filled.
     */
    @Override
    public void setUseIpDomain(@Nullable java.lang.Boolean UseIpDomain) {
        this.mUseIpDomain = UseIpDomain;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR.useIpDomain);
        super.requestRebind();
    }

    /**
     * Returns false because no local field is observed. A change made inside a bean after it was
     * set therefore reaches the views only when the bean is set again or invalidateAll runs.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Runs in fixed stages: take and clear the dirty bits, copy the variables to locals, compute
     * each derived value only when its mask matches, then write views under the same masks. Some
     * stages OR extra high bits into the local dirtyFlags to record which branch was taken for
     * later stages. Those bits stay in this local and are never stored back into mDirtyFlags.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Taking and zeroing the bits under the lock means a setter that runs during this pass
        // sets a fresh bit and gets its own later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Working from locals keeps every stage on one set of values, even if a setter replaces a
        // field while this pass runs.
        Boolean useIpAddress = mUseIpAddress;
        MqttSignalBean mqttSignal = mMqttSignal;
        Boolean passwordVisible = mPasswordVisible;
        Boolean enableSwitch = mEnableSwitch;
        MqttParamBean mqttParam = mMqttParam;
        Boolean secondPasswordVisible = mSecondPasswordVisible;
        Boolean registerTypeUser = mRegisterTypeUser;
        Boolean confirmPasswordVisible = mConfirmPasswordVisible;
        Boolean tlsEncryptEnabled = mTlsEncryptEnabled;
        Boolean useIpDomain = mUseIpDomain;

        // Mask 0x403 matches useIpAddress, mqttSignal or a full refresh. A null useIpAddress
        // unboxes to false and so takes the domain branch.
        long connectTypeFlags = dirtyFlags & 0x403L;
        boolean useIpAddressValue;
        String connectAddressLabelText;
        String titleTextValue;
        if (connectTypeFlags != 0L) {
            useIpAddressValue = ViewDataBinding.safeUnbox(useIpAddress);
            if (connectTypeFlags != 0L) {
                if (useIpAddressValue) {
                    // Records the IP branch in bit 0x10000000 and the domain branch in bit
                    // 0x8000000; the connectDomain/connectIp lookup further down tests these bits.
                    // Example: setUseIpAddress(true) gives local flags 0x1, which become
                    // 0x10000001 here.
                    dirtyFlags |= 0x10000000L;
                } else {
                    dirtyFlags |= 0x8000000L;
                }
            }
            if ((dirtyFlags & 0x401L) != 0L) {
                dirtyFlags |= useIpAddressValue ? 69793218560L : 34896609280L;
            }
            // Label strings are recomputed only under 0x401, that is, when useIpAddress itself
            // changed or on a full refresh. A new mqttSignal alone leaves them as they were.
            if ((dirtyFlags & 0x401L) != 0L) {
                if (useIpAddressValue) {
                    connectAddressLabelText = connectAddressLabel.getResources().getString(R.string.uikit_ip_address);
                } else {
                    connectAddressLabelText = connectAddressLabel.getResources().getString(R.string.uikit_domain_name);
                }
                titleTextValue = titleText.getResources()
                        .getString(useIpAddressValue ? R.string.uikit_ip_address : R.string.uikit_domain_name);
            } else {
                connectAddressLabelText = null;
                titleTextValue = null;
            }
        } else {
            useIpAddressValue = false;
            connectAddressLabelText = null;
            titleTextValue = null;
        }

        String factoryCode;
        String vendorCode;
        String connectPortText;
        // Mask 0x402 matches only a new mqttSignal or a full refresh. A null bean gives null for
        // all three texts.
        if ((dirtyFlags & 0x402L) != 0L) {
            String connectPort;
            if (mqttSignal != null) {
                vendorCode = mqttSignal.getVendorCode();
                connectPort = mqttSignal.getConnectPort();
                factoryCode = mqttSignal.getFactoryCode();
            } else {
                vendorCode = null;
                connectPort = null;
                factoryCode = null;
            }
            // connectPort is a String and is used as is, so the port field is left empty when
            // mqttSignal or its port is null. In the same case the vendor and factory codes are
            // set to null, which leaves those fields empty.
            connectPortText = connectPort;
        } else {
            connectPortText = null;
            vendorCode = null;
            factoryCode = null;
        }

        // True selects the opened eye drawable; false or null selects the closed one. The drawable
        // is loaded through the icon's own context.
        long passwordFlags = dirtyFlags & 0x404L;
        Drawable passwordDrawable;
        if (passwordFlags != 0L) {
            boolean passwordVisibleValue = ViewDataBinding.safeUnbox(passwordVisible);
            if (passwordFlags != 0L) {
                dirtyFlags |= passwordVisibleValue ? 16384L : 8192L;
            }
            if (passwordVisibleValue) {
                passwordDrawable = AppCompatResources.getDrawable(passwordVisibilityIcon.getContext(), R.drawable.theme_ic_black_eye_opened);
            } else {
                passwordDrawable = AppCompatResources.getDrawable(passwordVisibilityIcon.getContext(), R.drawable.theme_ic_black_eye_closed);
            }
        } else {
            passwordDrawable = null;
        }

        // True shows the enable string; false or null shows the disable string.
        long enableSwitchFlags = dirtyFlags & 0x408L;
        String enableSwitchTextValue;
        if (enableSwitchFlags != 0L) {
            boolean enableSwitchValue = ViewDataBinding.safeUnbox(enableSwitch);
            if (enableSwitchFlags != 0L) {
                dirtyFlags |= enableSwitchValue ? 4294967296L : 2147483648L;
            }
            if (enableSwitchValue) {
                enableSwitchTextValue = enableSwitchText.getResources().getString(R.string.enable);
            } else {
                enableSwitchTextValue = enableSwitchText.getResources().getString(R.string.disable);
            }
        } else {
            enableSwitchTextValue = null;
        }

        String registrationPortText;
        String triplePortText;
        // Ports are ints, so a null mqttParam gives 0 and both fields show "0" instead of staying
        // empty. A bean whose registration port is 1883 shows "1883".
        if ((dirtyFlags & 0x410L) != 0L) {
            int tripleServerPort;
            int registrationServerPort;
            if (mqttParam != null) {
                tripleServerPort = mqttParam.getTripleServerPort();
                registrationServerPort = mqttParam.getRegistrationServerPort();
            } else {
                tripleServerPort = 0;
                registrationServerPort = 0;
            }
            triplePortText = String.valueOf(tripleServerPort);
            registrationPortText = String.valueOf(registrationServerPort);
        } else {
            registrationPortText = null;
            triplePortText = null;
        }

        long secondPasswordFlags = dirtyFlags & 0x420L;
        Drawable secondPasswordDrawable;
        if (secondPasswordFlags != 0L) {
            boolean secondPasswordVisibleValue = ViewDataBinding.safeUnbox(secondPasswordVisible);
            if (secondPasswordFlags != 0L) {
                dirtyFlags |= secondPasswordVisibleValue ? 4194304L : 2097152L;
            }
            if (secondPasswordVisibleValue) {
                secondPasswordDrawable = AppCompatResources.getDrawable(secondPasswordVisibilityIcon.getContext(), R.drawable.theme_ic_black_eye_opened);
            } else {
                secondPasswordDrawable = AppCompatResources.getDrawable(secondPasswordVisibilityIcon.getContext(), R.drawable.theme_ic_black_eye_closed);
            }
        } else {
            secondPasswordDrawable = null;
        }

        // True selects the user text, shows firstRowLayout and hides secondRowLayout. False or
        // null selects the auto text and does the reverse.
        long registerTypeFlags = dirtyFlags & 0x440L;
        boolean autoRegisterVisible;
        String registerTypeText;
        boolean registerTypeUserValue;
        if (registerTypeFlags != 0L) {
            registerTypeUserValue = ViewDataBinding.safeUnbox(registerTypeUser);
            if (registerTypeFlags != 0L) {
                dirtyFlags |= registerTypeUserValue ? 67108864L : 33554432L;
            }
            boolean autoRegister = !registerTypeUserValue;
            registerTypeText = registerTypeMenu.getResources()
                    .getString(registerTypeUserValue ? R.string.cfg_mqtt_register_type_user : R.string.cfg_mqtt_register_type_auto);
            autoRegisterVisible = ViewDataBinding.safeUnbox(Boolean.valueOf(autoRegister));
        } else {
            registerTypeUserValue = false;
            autoRegisterVisible = false;
            registerTypeText = null;
        }

        // Same rule as the other eye icons: true shows the opened drawable, false or null the
        // closed one.
        long confirmPasswordFlags = dirtyFlags & 0x480L;
        Drawable confirmPasswordDrawable;
        if (confirmPasswordFlags != 0L) {
            boolean confirmPasswordVisibleValue = ViewDataBinding.safeUnbox(confirmPasswordVisible);
            if (confirmPasswordFlags != 0L) {
                dirtyFlags |= confirmPasswordVisibleValue ? 65536L : 32768L;
            }
            if (confirmPasswordVisibleValue) {
                confirmPasswordDrawable = AppCompatResources.getDrawable(confirmPasswordVisibilityIcon.getContext(), R.drawable.theme_ic_black_eye_opened);
            } else {
                confirmPasswordDrawable = AppCompatResources.getDrawable(confirmPasswordVisibilityIcon.getContext(), R.drawable.theme_ic_black_eye_closed);
            }
        } else {
            confirmPasswordDrawable = null;
        }

        // Mask 0x500 matches tlsEncryptEnabled or a full refresh. True shows the enable string;
        // false or null shows the disable string.
        long tlsEncryptFlags = dirtyFlags & 0x500L;
        String tlsEncryptText;
        if (tlsEncryptFlags != 0L) {
            boolean tlsEncryptEnabledValue = ViewDataBinding.safeUnbox(tlsEncryptEnabled);
            if (tlsEncryptFlags != 0L) {
                dirtyFlags |= tlsEncryptEnabledValue ? 4096L : 2048L;
            }
            if (tlsEncryptEnabledValue) {
                tlsEncryptText = tlsEncryptStatusText.getResources().getString(R.string.enable);
            } else {
                tlsEncryptText = tlsEncryptStatusText.getResources().getString(R.string.disable);
            }
        } else {
            tlsEncryptText = null;
        }

        String connectDomainMenuText;
        String thirdDomainLabelText;
        String thirdIpLabelText;
        boolean useIpDomainValue;
        // Unboxes useIpDomain under mask 0x610, which includes mqttParam, because the server
        // address choice below needs the value whenever either input changes. The labels need only
        // mask 0x600.
        if ((dirtyFlags & 0x610L) != 0L) {
            useIpDomainValue = ViewDataBinding.safeUnbox(useIpDomain);
            if ((dirtyFlags & 0x600L) != 0L) {
                dirtyFlags |= useIpDomainValue ? 17181179904L : 8590589952L;
            }
            if ((dirtyFlags & 0x610L) != 0L) {
                dirtyFlags |= useIpDomainValue ? 274894684160L : 137447342080L;
            }
            if ((dirtyFlags & 0x600L) != 0L) {
                // All three labels get the same string: the IP-address text when useIpDomain is
                // true, the domain-name text when it is false or null.
                if (useIpDomainValue) {
                    connectDomainMenuText = connectDomainMenu.getResources().getString(R.string.uikit_ip_address);
                } else {
                    connectDomainMenuText = connectDomainMenu.getResources().getString(R.string.uikit_domain_name);
                }
                thirdDomainLabelText = thirdDomainLabel.getResources()
                        .getString(useIpDomainValue ? R.string.uikit_ip_address : R.string.uikit_domain_name);
                if (useIpDomainValue) {
                    thirdIpLabelText = thirdIpLabel.getResources().getString(R.string.uikit_ip_address);
                } else {
                    thirdIpLabelText = thirdIpLabel.getResources().getString(R.string.uikit_domain_name);
                }
            } else {
                thirdDomainLabelText = null;
                connectDomainMenuText = null;
                thirdIpLabelText = null;
            }
        } else {
            useIpDomainValue = false;
            thirdDomainLabelText = null;
            connectDomainMenuText = null;
            thirdIpLabelText = null;
        }

        String connectDomain;
        String connectIp;
        // Reads only the branch recorded at the top: bit 0x10000000 reads the IP and bit 0x8000000
        // reads the domain. A null mqttSignal leaves both null.
        if ((dirtyFlags & 0x18000000L) != 0L) {
            connectDomain = (dirtyFlags & 0x8000000L) != 0L && mqttSignal != null ? mqttSignal.getConnectDomain() : null;
            if ((dirtyFlags & 0x10000000L) != 0L && mqttSignal != null) {
                connectIp = mqttSignal.getConnectIp();
            } else {
                connectIp = null;
            }
        } else {
            connectIp = null;
            connectDomain = null;
        }

        String registrationDomain;
        String tripleIp;
        String registrationAddress;
        String tripleAddress;
        // Each of the four getters runs only when its own bit is set in the local dirtyFlags and
        // mqttParam is non-null; otherwise that value stays null.
        if ((dirtyFlags & 0x6001800000L) != 0L) {
            tripleAddress = (dirtyFlags & 0x800000L) != 0L && mqttParam != null ? mqttParam.getTripleServerDomain() : null;
            registrationDomain = (dirtyFlags & 0x2000000000L) != 0L && mqttParam != null ? mqttParam.getRegistrationServerDomain() : null;
            tripleIp = (dirtyFlags & 0x1000000L) != 0L && mqttParam != null ? mqttParam.getTripleServerIp() : null;
            registrationAddress = (dirtyFlags & 0x4000000000L) != 0L && mqttParam != null ? mqttParam.getRegistrationServerIp() : null;
        } else {
            registrationAddress = null;
            tripleAddress = null;
            registrationDomain = null;
            tripleIp = null;
        }

        // the triple server shows its IP and the registration server its domain, or the other way round
        long serverAddressFlags = dirtyFlags & 0x610L;
        // Under mask 0x610, useIpDomain true replaces the triple address with the triple IP read
        // above. False replaces the registration address with the registration domain. The other
        // value keeps what the lookup stage gave. Outside this mask both are nulled, but no view
        // receives them then, because the write uses the same mask.
        if (serverAddressFlags != 0L) {
            if (useIpDomainValue) {
                tripleAddress = tripleIp;
            }
            if (!useIpDomainValue) {
                registrationAddress = registrationDomain;
            }
        } else {
            tripleAddress = null;
            registrationAddress = null;
        }

        long connectAddressFlags = dirtyFlags & 0x403L;
        // Picks connectIp when useIpAddress is true and connectDomain otherwise. For example,
        // useIpAddress false with a bean holding a domain shows that domain.
        String connectAddress = connectAddressFlags != 0L ? useIpAddressValue ? connectIp : connectDomain : null;

        // Each write below tests the same mask as the stage that computed its value. This keeps a
        // placeholder null from a skipped stage from ever reaching a view.
        if ((dirtyFlags & 0x500L) != 0L) {
            TextViewBindingAdapter.setText(this.tlsEncryptStatusText, tlsEncryptText);
        }
        if ((dirtyFlags & 0x408L) != 0L) {
            TextViewBindingAdapter.setText(this.enableSwitchText, enableSwitchTextValue);
        }
        // Bit 0x400 comes from invalidateAll, which the constructor calls, so this styling and the
        // bindNoCopy calls run on each full refresh. containerColor and cornerRadius are resource
        // ids, resolved separately against each view's resources.
        if ((dirtyFlags & 0x400L) != 0L) {
            int containerColor = R.color.dp_color_container_background;
            int cornerRadius = R.dimen.dp_radius_default_l;
            com.velrotia.app.uikit.adapter.AppBindingAdapter.bindDrawableStyle(this.connectTypeLayout,
                    ViewDataBinding.getColorFromResource(this.connectTypeLayout, containerColor), null,
                    this.connectTypeLayout.getResources().getDimension(cornerRadius), 0.0F, 0.0F, 0.0F, 0.0F, 0, null, 0.0F);
            com.velrotia.app.uikit.adapter.AppBindingAdapter.bindNoCopy(this.connectDomainInput, true);
            com.velrotia.app.uikit.adapter.AppBindingAdapter.bindNoCopy(this.connectIpInput, true);
            com.velrotia.app.uikit.adapter.AppBindingAdapter.bindNoCopy(this.registerPortInput, true);
            com.velrotia.app.uikit.adapter.AppBindingAdapter.bindNoCopy(this.deviceKeyLayout, true);
            com.velrotia.app.uikit.adapter.AppBindingAdapter.bindNoCopy(this.registerDomainInput, true);
            com.velrotia.app.uikit.adapter.AppBindingAdapter.bindNoCopy(this.tripleAddressInput, true);
            com.velrotia.app.uikit.adapter.AppBindingAdapter.bindNoCopy(this.tripleServerPortInput, true);
            com.velrotia.app.uikit.adapter.AppBindingAdapter.bindDrawableStyle(this.mainCodeLayout,
                    ViewDataBinding.getColorFromResource(this.mainCodeLayout, containerColor), null,
                    this.mainCodeLayout.getResources().getDimension(cornerRadius), 0.0F, 0.0F, 0.0F, 0.0F, 0, null, 0.0F);
            com.velrotia.app.uikit.adapter.AppBindingAdapter.bindDrawableStyle(this.secondCodeLayout,
                    ViewDataBinding.getColorFromResource(this.secondCodeLayout, containerColor), null,
                    this.secondCodeLayout.getResources().getDimension(cornerRadius), 0.0F, 0.0F, 0.0F, 0.0F, 0, null, 0.0F);
            com.velrotia.app.uikit.adapter.AppBindingAdapter.bindDrawableStyle(this.productKeyLayout,
                    ViewDataBinding.getColorFromResource(this.productKeyLayout, containerColor), null,
                    this.productKeyLayout.getResources().getDimension(cornerRadius), 0.0F, 0.0F, 0.0F, 0.0F, 0, null, 0.0F);
            com.velrotia.app.uikit.adapter.AppBindingAdapter.bindDrawableStyle(this.thirdRowLayout,
                    ViewDataBinding.getColorFromResource(this.thirdRowLayout, containerColor), null,
                    this.thirdRowLayout.getResources().getDimension(cornerRadius), 0.0F, 0.0F, 0.0F, 0.0F, 0, null, 0.0F);
            com.velrotia.app.uikit.adapter.AppBindingAdapter.bindNoCopy(this.connectAddressInput, true);
            com.velrotia.app.uikit.adapter.AppBindingAdapter.bindNoCopy(this.connectPortInput, true);
            com.velrotia.app.uikit.adapter.AppBindingAdapter.bindNoCopy(this.vendorCodeInput, true);
            com.velrotia.app.uikit.adapter.AppBindingAdapter.bindNoCopy(this.factoryCodeInput, true);
        }
        // Writes the three labels computed under the same 0x600 mask.
        if ((dirtyFlags & 0x600L) != 0L) {
            this.connectDomainMenu.setRightContent(connectDomainMenuText);
            TextViewBindingAdapter.setText(this.thirdDomainLabel, thirdDomainLabelText);
            TextViewBindingAdapter.setText(this.thirdIpLabel, thirdIpLabelText);
        }
        // The register type text and both row visibilities are written together, so the menu text
        // and the visible row always match.
        if ((dirtyFlags & 0x440L) != 0L) {
            this.registerTypeMenu.setRightContent(registerTypeText);
            com.velrotia.app.uikit.adapter.AppBindingAdapter.bindVisibleOrGone(this.firstRowLayout, registerTypeUserValue);
            com.velrotia.app.uikit.adapter.AppBindingAdapter.bindVisibleOrGone(this.secondRowLayout, autoRegisterVisible);
        }
        // Writes both ports as decimal strings, including "0" for a missing bean.
        if ((dirtyFlags & 0x410L) != 0L) {
            TextViewBindingAdapter.setText(this.registerPortInput, registrationPortText);
            TextViewBindingAdapter.setText(this.tripleServerPortInput, triplePortText);
        }
        // Uses the same serverAddressFlags mask as the selection stage, so these fields receive
        // only values chosen in this pass.
        if (serverAddressFlags != 0L) {
            TextViewBindingAdapter.setText(this.registerDomainInput, registrationAddress);
            TextViewBindingAdapter.setText(this.tripleAddressInput, tripleAddress);
        }
        // Title and address label are written together from the same useIpAddress value.
        if ((dirtyFlags & 0x401L) != 0L) {
            TextViewBindingAdapter.setText(this.titleText, titleTextValue);
            TextViewBindingAdapter.setText(this.connectAddressLabel, connectAddressLabelText);
        }
        // Each eye icon is written only when its own variable or a full refresh is pending, so the
        // three icons change independently.
        if ((dirtyFlags & 0x404L) != 0L) {
            ImageViewBindingAdapter.setImageDrawable(this.passwordVisibilityIcon, passwordDrawable);
        }
        if ((dirtyFlags & 0x420L) != 0L) {
            ImageViewBindingAdapter.setImageDrawable(this.secondPasswordVisibilityIcon, secondPasswordDrawable);
        }
        if ((dirtyFlags & 0x480L) != 0L) {
            ImageViewBindingAdapter.setImageDrawable(this.confirmPasswordVisibilityIcon, confirmPasswordDrawable);
        }
        // Written under mask 0x403, so either a new mqttSignal or a new useIpAddress rewrites the
        // address field.
        if (connectAddressFlags != 0L) {
            TextViewBindingAdapter.setText(this.connectAddressInput, connectAddress);
        }
        // A null mqttSignal writes null here, which leaves the port and both code fields empty.
        if ((dirtyFlags & 0x402L) != 0L) {
            TextViewBindingAdapter.setText(this.connectPortInput, connectPortText);
            TextViewBindingAdapter.setText(this.vendorCodeInput, vendorCode);
            TextViewBindingAdapter.setText(this.factoryCodeInput, factoryCode);
        }
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    /* flag mapping
        flag 0 (0x1L): useIpAddress
        flag 1 (0x2L): mqttSignal
        flag 2 (0x4L): passwordVisible
        flag 3 (0x8L): enableSwitch
        flag 4 (0x10L): mqttParam
        flag 5 (0x20L): secondPasswordVisible
        flag 6 (0x40L): registerTypeUser
        flag 7 (0x80L): confirmPasswordVisible
        flag 8 (0x100L): tlsEncryptEnabled
        flag 9 (0x200L): useIpDomain
        flag 10 (0x400L): null
    flag mapping end*/
}
