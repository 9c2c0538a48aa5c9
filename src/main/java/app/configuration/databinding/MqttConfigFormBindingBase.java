/*
 * Abstract data-binding base for a configuration form. It holds the form's views as final fields
 * plus ten bindable variables: eight nullable Boolean flags and two beans, MqttSignalBean and
 * MqttParamBean. A subclass finds and casts every view, passes them to the single constructor in
 * its fixed parameter order, and implements the ten abstract setters. Each getter only returns its
 * protected field, so it reflects whatever the subclass last stored, and null before any store.
 * This class reads none of the views or variables itself.
 */
package app.configuration.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import com.velrotia.app.platform.renbedor.bean.MqttParamBean;
import com.velrotia.app.platform.renbedor.bean.MqttSignalBean;

/**
 * Views and variables of the layout that MqttConfigFormBinding binds.
 */
public abstract class MqttConfigFormBindingBase extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView configImgContent;

    /**
     * configImgContent1 is a separate view from configImgContent. The two are adjacent ImageView
     * parameters, so swapping them in a subclass call still compiles.
     */
    @NonNull
    public final android.widget.ImageView configImgContent1;

    @NonNull
    public final android.widget.ImageView configImgContentFour;

    @NonNull
    public final android.widget.ImageView configImgContentThird;

    @NonNull
    public final android.widget.ImageView configImgDividerConnectDomain;

    @NonNull
    public final android.widget.ImageView configImgDividerConnectType;

    @NonNull
    public final android.widget.ImageView configImgMainCode;

    /**
     * contentAssetCode is the first of several EnergyErrorTipTextLayout fields spread through the
     * list. Because they share one type, the compiler cannot catch two of them passed in each
     * other's place.
     */
    @NonNull
    public final com.velrotia.app.uikit.views.custom.EnergyErrorTipTextLayout contentAssetCode;

    @NonNull
    public final android.widget.TextView tlsEncryptStatusText;

    @NonNull
    public final android.widget.TextView enableSwitchText;

    @NonNull
    public final com.velrotia.app.uikit.views.custom.EnergyErrorTipTextLayout contentConnectDomain;

    @NonNull
    public final com.velrotia.app.uikit.views.custom.EnergyErrorTipTextLayout contentConnectPort;

    /**
     * contentConnectType is a ConstraintLayout, unlike the EnergyErrorTipTextLayout content fields
     * around it.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout contentConnectType;

    @NonNull
    public final com.velrotia.app.uikit.views.custom.EnergyErrorTipTextLayout contentDeviceKey;

    /**
     * contentEnableTlsEncrypt and contentTripletTlsEncrypt are the two RelativeLayout fields.
     */
    @NonNull
    public final android.widget.RelativeLayout contentEnableTlsEncrypt;

    @NonNull
    public final com.velrotia.app.uikit.views.custom.EnergyErrorTipTextLayout contentMainCode;

    @NonNull
    public final com.velrotia.app.uikit.views.custom.EnergyErrorTipTextLayout contentProductKey;

    @NonNull
    public final com.velrotia.app.uikit.views.custom.EnergyErrorTipTextLayout contentRegisterDomain;

    /**
     * connectTypeLayout is a second ConstraintLayout, distinct from contentConnectType.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout connectTypeLayout;

    @NonNull
    public final com.velrotia.app.uikit.views.custom.EnergyErrorTipTextLayout contentRegisterPort;

    /**
     * connectDomainMenu and registerTypeMenu are the only ConfigMenuView fields; this class
     * attaches no items or listeners to them.
     */
    @NonNull
    public final com.velrotia.app.uikit.views.ConfigMenuView connectDomainMenu;

    @NonNull
    public final com.velrotia.app.uikit.views.ConfigMenuView registerTypeMenu;

    @NonNull
    public final com.velrotia.app.uikit.views.custom.EnergyErrorTipTextLayout contentSecondCode;

    @NonNull
    public final com.velrotia.app.uikit.views.custom.EnergyErrorTipTextLayout contentThirdAutoDomain;

    @NonNull
    public final com.velrotia.app.uikit.views.custom.EnergyErrorTipTextLayout contentThirdAutoPort;

    @NonNull
    public final android.widget.RelativeLayout contentTripletTlsEncrypt;

    /**
     * The HwEditText fields come in two runs: the seven from connectDomainInput to
     * connectAddressInput here, and connectPortInput, vendorCodeInput, factoryCodeInput and
     * deviceKeyLayout further down. Within each run the parameters share one type, so their order
     * is the only thing that ties each argument to its field.
     */
    @NonNull
    public final com.huawei.uikit.phone.hwedittext.widget.HwEditText connectDomainInput;

    @NonNull
    public final com.huawei.uikit.phone.hwedittext.widget.HwEditText connectIpInput;

    @NonNull
    public final com.huawei.uikit.phone.hwedittext.widget.HwEditText registerPortInput;

    @NonNull
    public final com.huawei.uikit.phone.hwedittext.widget.HwEditText registerDomainInput;

    @NonNull
    public final com.huawei.uikit.phone.hwedittext.widget.HwEditText tripleAddressInput;

    @NonNull
    public final com.huawei.uikit.phone.hwedittext.widget.HwEditText tripleServerPortInput;

    @NonNull
    public final com.huawei.uikit.phone.hwedittext.widget.HwEditText connectAddressInput;

    /**
     * txtTitleConnectPort is a ConstraintLayout, not a TextView, so setText is not available on
     * it.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout txtTitleConnectPort;

    /**
     * mainCodeLayout is a ConstraintLayout while secondCodeLayout below is a LinearLayoutCompat,
     * so code that treats the two alike can only rely on them both being ViewGroups.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mainCodeLayout;

    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat secondCodeLayout;

    /**
     * The three AppCompatImageButton fields share names with the three PasswordVisible variables,
     * but this class links none of them; any link is made where the variables are bound.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageButton passwordVisibilityIcon;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageButton secondPasswordVisibilityIcon;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageButton confirmPasswordVisibilityIcon;

    @NonNull
    public final android.widget.TextView txtAutoTitleParam;

    @NonNull
    public final com.huawei.uikit.phone.hwedittext.widget.HwEditText connectPortInput;

    @NonNull
    public final com.huawei.uikit.phone.hwedittext.widget.HwEditText vendorCodeInput;

    @NonNull
    public final com.huawei.uikit.phone.hwedittext.widget.HwEditText factoryCodeInput;

    /**
     * deviceKeyLayout holds an HwEditText, not a layout, and its parameter sits in the second
     * HwEditText run.
     */
    @NonNull
    public final com.huawei.uikit.phone.hwedittext.widget.HwEditText deviceKeyLayout;

    @NonNull
    public final android.widget.TextView txtThirdAutoTitleParam;

    @NonNull
    public final android.widget.TextView txtThirdTitleParam;

    @NonNull
    public final android.widget.TextView txtTitleConfigType;

    /**
     * productKeyLayout holds a TextView, not a layout or an input field.
     */
    @NonNull
    public final android.widget.TextView productKeyLayout;

    @NonNull
    public final android.widget.TextView connectAddressLabel;

    @NonNull
    public final android.widget.TextView txtTitleEnableTlsEncrypt;

    @NonNull
    public final android.widget.TextView txtTitleEnableTlsEncryptTips;

    @NonNull
    public final android.widget.TextView txtTitleMainCode;

    @NonNull
    public final android.widget.TextView txtTitlePort;

    @NonNull
    public final android.widget.TextView thirdDomainLabel;

    @NonNull
    public final android.widget.TextView txtTitleSecondCode;

    @NonNull
    public final android.widget.TextView thirdIpLabel;

    @NonNull
    public final android.widget.TextView txtTitleThirdAutoPort;

    @NonNull
    public final android.widget.TextView txtTitleTripletTlsEncrypt;

    /**
     * txtTitleTripletTlsEncryptTips is the last view parameter, and the constructor's assignments
     * follow the parameter order one for one.
     */
    @NonNull
    public final android.widget.TextView txtTitleTripletTlsEncryptTips;

    @Bindable
    @Nullable
    protected java.lang.Boolean mUseIpAddress;

    /**
     * mMqttSignal and mMqttParam hold beans rather than flags, and they keep whatever reference
     * the subclass assigns.
     */
    @Bindable
    @Nullable
    protected com.velrotia.app.platform.renbedor.bean.MqttSignalBean mMqttSignal;

    /**
     * mPasswordVisible, mSecondPasswordVisible and mConfirmPasswordVisible are separate flags, so
     * each can change without touching the other two.
     */
    @Bindable
    @Nullable
    protected java.lang.Boolean mPasswordVisible;

    @Bindable
    @Nullable
    protected java.lang.Boolean mEnableSwitch;

    @Bindable
    @Nullable
    protected com.velrotia.app.platform.renbedor.bean.MqttParamBean mMqttParam;

    @Bindable
    @Nullable
    protected java.lang.Boolean mSecondPasswordVisible;

    @Bindable
    @Nullable
    protected java.lang.Boolean mRegisterTypeUser;

    @Bindable
    @Nullable
    protected java.lang.Boolean mConfirmPasswordVisible;

    /**
     * mTlsEncryptEnabled is independent of mEnableSwitch; this class ties no flag to another.
     */
    @Bindable
    @Nullable
    protected java.lang.Boolean mTlsEncryptEnabled;

    /**
     * mUseIpDomain and mUseIpAddress are separate fields, and nothing here keeps them from both
     * being TRUE or both being null.
     */
    @Bindable
    @Nullable
    protected java.lang.Boolean mUseIpDomain;

    /**
     * The subclass must pass all views in exactly this order. Many neighbouring parameters share a
     * type, for example the ImageView run at the start and the TextView run at the end, so a
     * misplaced argument compiles and binds the wrong view.
     */
    protected MqttConfigFormBindingBase(Object bindingComponent, View root, int localFieldCount, android.widget.ImageView configImgContent, android.widget.ImageView configImgContent1, android.widget.ImageView configImgContentFour, android.widget.ImageView configImgContentThird, android.widget.ImageView configImgDividerConnectDomain, android.widget.ImageView configImgDividerConnectType, android.widget.ImageView configImgMainCode, com.velrotia.app.uikit.views.custom.EnergyErrorTipTextLayout contentAssetCode, android.widget.TextView tlsEncryptStatusText, android.widget.TextView enableSwitchText, com.velrotia.app.uikit.views.custom.EnergyErrorTipTextLayout contentConnectDomain, com.velrotia.app.uikit.views.custom.EnergyErrorTipTextLayout contentConnectPort, androidx.constraintlayout.widget.ConstraintLayout contentConnectType, com.velrotia.app.uikit.views.custom.EnergyErrorTipTextLayout contentDeviceKey, android.widget.RelativeLayout contentEnableTlsEncrypt, com.velrotia.app.uikit.views.custom.EnergyErrorTipTextLayout contentMainCode, com.velrotia.app.uikit.views.custom.EnergyErrorTipTextLayout contentProductKey, com.velrotia.app.uikit.views.custom.EnergyErrorTipTextLayout contentRegisterDomain, androidx.constraintlayout.widget.ConstraintLayout connectTypeLayout, com.velrotia.app.uikit.views.custom.EnergyErrorTipTextLayout contentRegisterPort, com.velrotia.app.uikit.views.ConfigMenuView connectDomainMenu, com.velrotia.app.uikit.views.ConfigMenuView registerTypeMenu, com.velrotia.app.uikit.views.custom.EnergyErrorTipTextLayout contentSecondCode, com.velrotia.app.uikit.views.custom.EnergyErrorTipTextLayout contentThirdAutoDomain, com.velrotia.app.uikit.views.custom.EnergyErrorTipTextLayout contentThirdAutoPort, android.widget.RelativeLayout contentTripletTlsEncrypt, com.huawei.uikit.phone.hwedittext.widget.HwEditText connectDomainInput, com.huawei.uikit.phone.hwedittext.widget.HwEditText connectIpInput, com.huawei.uikit.phone.hwedittext.widget.HwEditText registerPortInput, com.huawei.uikit.phone.hwedittext.widget.HwEditText registerDomainInput, com.huawei.uikit.phone.hwedittext.widget.HwEditText tripleAddressInput, com.huawei.uikit.phone.hwedittext.widget.HwEditText tripleServerPortInput, com.huawei.uikit.phone.hwedittext.widget.HwEditText connectAddressInput, androidx.constraintlayout.widget.ConstraintLayout txtTitleConnectPort, androidx.constraintlayout.widget.ConstraintLayout mainCodeLayout, androidx.appcompat.widget.LinearLayoutCompat secondCodeLayout, androidx.appcompat.widget.AppCompatImageButton passwordVisibilityIcon, androidx.appcompat.widget.AppCompatImageButton secondPasswordVisibilityIcon, androidx.appcompat.widget.AppCompatImageButton confirmPasswordVisibilityIcon, android.widget.TextView txtAutoTitleParam, com.huawei.uikit.phone.hwedittext.widget.HwEditText connectPortInput, com.huawei.uikit.phone.hwedittext.widget.HwEditText vendorCodeInput, com.huawei.uikit.phone.hwedittext.widget.HwEditText factoryCodeInput, com.huawei.uikit.phone.hwedittext.widget.HwEditText deviceKeyLayout, android.widget.TextView txtThirdAutoTitleParam, android.widget.TextView txtThirdTitleParam, android.widget.TextView txtTitleConfigType, android.widget.TextView productKeyLayout, android.widget.TextView connectAddressLabel, android.widget.TextView txtTitleEnableTlsEncrypt, android.widget.TextView txtTitleEnableTlsEncryptTips, android.widget.TextView txtTitleMainCode, android.widget.TextView txtTitlePort, android.widget.TextView thirdDomainLabel, android.widget.TextView txtTitleSecondCode, android.widget.TextView thirdIpLabel, android.widget.TextView txtTitleThirdAutoPort, android.widget.TextView txtTitleTripletTlsEncrypt, android.widget.TextView txtTitleTripletTlsEncryptTips) {
        // localFieldCount goes to ViewDataBinding and sizes its table of observed fields; no
        // variable is set here.
        super(bindingComponent, root, localFieldCount);
        this.configImgContent = configImgContent;
        this.configImgContent1 = configImgContent1;
        this.configImgContentFour = configImgContentFour;
        this.configImgContentThird = configImgContentThird;
        this.configImgDividerConnectDomain = configImgDividerConnectDomain;
        this.configImgDividerConnectType = configImgDividerConnectType;
        this.configImgMainCode = configImgMainCode;
        this.contentAssetCode = contentAssetCode;
        this.tlsEncryptStatusText = tlsEncryptStatusText;
        this.enableSwitchText = enableSwitchText;
        this.contentConnectDomain = contentConnectDomain;
        this.contentConnectPort = contentConnectPort;
        this.contentConnectType = contentConnectType;
        this.contentDeviceKey = contentDeviceKey;
        this.contentEnableTlsEncrypt = contentEnableTlsEncrypt;
        this.contentMainCode = contentMainCode;
        this.contentProductKey = contentProductKey;
        this.contentRegisterDomain = contentRegisterDomain;
        this.connectTypeLayout = connectTypeLayout;
        this.contentRegisterPort = contentRegisterPort;
        this.connectDomainMenu = connectDomainMenu;
        this.registerTypeMenu = registerTypeMenu;
        this.contentSecondCode = contentSecondCode;
        this.contentThirdAutoDomain = contentThirdAutoDomain;
        this.contentThirdAutoPort = contentThirdAutoPort;
        this.contentTripletTlsEncrypt = contentTripletTlsEncrypt;
        this.connectDomainInput = connectDomainInput;
        this.connectIpInput = connectIpInput;
        this.registerPortInput = registerPortInput;
        this.registerDomainInput = registerDomainInput;
        this.tripleAddressInput = tripleAddressInput;
        this.tripleServerPortInput = tripleServerPortInput;
        this.connectAddressInput = connectAddressInput;
        this.txtTitleConnectPort = txtTitleConnectPort;
        this.mainCodeLayout = mainCodeLayout;
        this.secondCodeLayout = secondCodeLayout;
        this.passwordVisibilityIcon = passwordVisibilityIcon;
        this.secondPasswordVisibilityIcon = secondPasswordVisibilityIcon;
        this.confirmPasswordVisibilityIcon = confirmPasswordVisibilityIcon;
        this.txtAutoTitleParam = txtAutoTitleParam;
        this.connectPortInput = connectPortInput;
        this.vendorCodeInput = vendorCodeInput;
        this.factoryCodeInput = factoryCodeInput;
        this.deviceKeyLayout = deviceKeyLayout;
        this.txtThirdAutoTitleParam = txtThirdAutoTitleParam;
        this.txtThirdTitleParam = txtThirdTitleParam;
        this.txtTitleConfigType = txtTitleConfigType;
        this.productKeyLayout = productKeyLayout;
        this.connectAddressLabel = connectAddressLabel;
        this.txtTitleEnableTlsEncrypt = txtTitleEnableTlsEncrypt;
        this.txtTitleEnableTlsEncryptTips = txtTitleEnableTlsEncryptTips;
        this.txtTitleMainCode = txtTitleMainCode;
        this.txtTitlePort = txtTitlePort;
        this.thirdDomainLabel = thirdDomainLabel;
        this.txtTitleSecondCode = txtTitleSecondCode;
        this.thirdIpLabel = thirdIpLabel;
        this.txtTitleThirdAutoPort = txtTitleThirdAutoPort;
        this.txtTitleTripletTlsEncrypt = txtTitleTripletTlsEncrypt;
        this.txtTitleTripletTlsEncryptTips = txtTitleTripletTlsEncryptTips;
    }

    /**
     * The ten setters are abstract. The subclass decides how each value reaches the views, whether
     * it stores the value in the matching protected field, and whether it schedules a rebind.
     */
    public abstract void setUseIpAddress(@Nullable java.lang.Boolean UseIpAddress);

    public abstract void setMqttSignal(@Nullable com.velrotia.app.platform.renbedor.bean.MqttSignalBean MqttSignal);

    public abstract void setPasswordVisible(@Nullable java.lang.Boolean PasswordVisible);

    public abstract void setEnableSwitch(@Nullable java.lang.Boolean EnableSwitch);

    public abstract void setMqttParam(@Nullable com.velrotia.app.platform.renbedor.bean.MqttParamBean MqttParam);

    public abstract void setSecondPasswordVisible(@Nullable java.lang.Boolean SecondPasswordVisible);

    public abstract void setRegisterTypeUser(@Nullable java.lang.Boolean RegisterTypeUser);

    public abstract void setConfirmPasswordVisible(@Nullable java.lang.Boolean ConfirmPasswordVisible);

    public abstract void setTlsEncryptEnabled(@Nullable java.lang.Boolean TlsEncryptEnabled);

    public abstract void setUseIpDomain(@Nullable java.lang.Boolean UseIpDomain);

    /**
     * The flags are boxed and have three states: null, TRUE and FALSE. Before setUseIpAddress
     * stores a value this returns null, so if (getUseIpAddress()) throws NullPointerException
     * while Boolean.TRUE.equals(getUseIpAddress()) gives false.
     */
    @Nullable
    public java.lang.Boolean getUseIpAddress() {
        return mUseIpAddress;
    }

    /**
     * Returns the stored bean reference itself, not a copy, so changing its fields changes the
     * object this binding holds.
     */
    @Nullable
    public com.velrotia.app.platform.renbedor.bean.MqttSignalBean getMqttSignal() {
        return mMqttSignal;
    }

    /**
     * This and the remaining Boolean getters return their field directly, so each gives null until
     * the subclass assigns that field.
     */
    @Nullable
    public java.lang.Boolean getPasswordVisible() {
        return mPasswordVisible;
    }

    @Nullable
    public java.lang.Boolean getEnableSwitch() {
        return mEnableSwitch;
    }

    /**
     * As with getMqttSignal, the MqttParamBean comes back by reference and may be null.
     */
    @Nullable
    public com.velrotia.app.platform.renbedor.bean.MqttParamBean getMqttParam() {
        return mMqttParam;
    }

    @Nullable
    public java.lang.Boolean getSecondPasswordVisible() {
        return mSecondPasswordVisible;
    }

    /**
     * A null result means no value was stored, which differs from FALSE; callers that branch on it
     * need to handle all three states.
     */
    @Nullable
    public java.lang.Boolean getRegisterTypeUser() {
        return mRegisterTypeUser;
    }

    @Nullable
    public java.lang.Boolean getConfirmPasswordVisible() {
        return mConfirmPasswordVisible;
    }

    @Nullable
    public java.lang.Boolean getTlsEncryptEnabled() {
        return mTlsEncryptEnabled;
    }

    /**
     * Example: after setUseIpDomain(Boolean.FALSE) has stored its value, this returns FALSE and
     * the field is no longer null; before that call it returns null.
     */
    @Nullable
    public java.lang.Boolean getUseIpDomain() {
        return mUseIpDomain;
    }
}
