/*
 * Activity screen that shows and edits the operation platform settings: protocol type, enterprise,
 * authentication mode, holder, connect type, network priority and the on/off switch. initData
 * groups enum resources by signal id into enumResMap, which every picker dialog and display-name
 * lookup reads. A refresh asks the main view model for the switch state and the network view model
 * for network mode 1. The switch response then fetches platform data and signs, and those answers
 * set protocolType, certificateEnabled and signBean, which decide the menus' visibility and the
 * pages that clicks open. Each dialog choice is sent to a view model, and a set result starts
 * another refresh.
 */
package com.velrotia.app.configuration.ui.om.operation;

import app.galvarex.OperationPlatformEnumFunction;
import app.galvarex.ParseOperationNameFunction;
import app.galvarex.ParseOperationFunction;
import app.galvarex.OperationStringMapper;
import app.galvarex.OperationPlatformStringFunction;
import app.galvarex.OperationPlatformFunction;
import app.configuration.databinding.NetworkModeBindingBase;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.Nullable;

import callback.OperationPlatformCallback;

import com.didi.drouter.annotation.Router;
import com.velrotia.app.base.util.Kits;
import com.velrotia.app.base.util.LanguageType;
import com.velrotia.app.base.util.LanguageUtil;
import com.velrotia.app.base.util.RouterUtils;
import com.velrotia.app.configuration.R;
import com.velrotia.app.configuration.bean.NormalBusinessItem;
import com.velrotia.app.login.lifcycleobserver.LoginLifeCycleObserver;
import com.velrotia.app.platform.renbedor.bean.BusinessPlatformSignBean;
import com.velrotia.app.platform.cloud.bean.SignalDataBean;
import com.velrotia.app.platform.renbedor.bean.NetworkModePriorityBean;
import com.velrotia.app.uikit.views.ConfigMenuView;
import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platform.database.live.entity.EnumRes;
import com.velrotia.app.uikit.bean.LoadState;
import com.velrotia.app.uikit.mvvm.MVVMLoadingActivity;
import com.velrotia.app.uikit.util.AppToastUtils;
import com.velrotia.app.uikit.views.CommonDialog2;
import com.velrotia.jalrevia.button.DPCombineButton;

import app.connect.ServiceFacade;

import app.dialog2.BaseDialogFragment2;
import app.dialog2.SingleChoiceDialog;
import app.dialog2.TextContentDialog;

import app.bin.helper.BinCmdBaseHelper;

import java.util.LinkedHashMap;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import app.log.AppLogger;

import app.viewmodel.NetworkModePriorityViewModel;

import app.galvarex.OperationPlatformViewModel;

import app.configuration.support.SignalSettingHelper;
import app.configuration.support.ProtocolTypeUtils;

import app.monitor.model.ToolbarViewModel;

import app.uploadcert.CaUploadType;

/**
 * Registered with the router under this path. setSignal from OperationPlatformCallback is
 * forwarded to the network priority view model.
 */
@Router(path = "/ui/om/operation/OperationPlatformActivity")
public class OperationPlatformActivity extends MVVMLoadingActivity<OperationPlatformViewModel, NetworkModeBindingBase>
        implements OperationPlatformCallback {
    /**
     * Also used as the fragment tag of the protocol switch tips dialog.
     */
    public static final String LOG_TAG = "OperationPlatformActivity";
    /**
     * The exact response string that turns certificateEnabled on in onCertificateSwitchResult.
     */
    public static final String VALUE_ENABLED = "1";
    /**
     * Protocol codes are compared with integers parsed from type strings and, as strings, with
     * enum ids, so they must equal those ids.
     */
    public static final int MODE_OCPP = 0;
    public static final int MODE_IEC104 = 1;
    public static final int MODE_MQTT = 2;
    public static final int MODE_PROPRIETARY = 3;
    /**
     * Connect type codes read by getConnectTypeName; CONNECT_TYPE_UNKNOWN has no case there and
     * yields an empty string.
     */
    public static final int CONNECT_TYPE_NONE = 0;
    public static final int CONNECT_TYPE_IP = 1;
    public static final int CONNECT_TYPE_SIM = 2;
    public static final int CONNECT_TYPE_UNKNOWN = 3;
    /**
     * Keyed by EnumRes.getSigId and filled once in initData. Lookups through computeIfAbsent store
     * the given function's non-null result under a missing key.
     */
    public final Map<String, List<EnumRes>> enumResMap = new HashMap<>();
    /**
     * Created in initViewModel; observeViewModel and setSignal both use it.
     */
    public NetworkModePriorityViewModel platformViewModel;
    /**
     * Kept in fields so the cancel-button handlers can dismiss them; each show call replaces them.
     */
    public SingleChoiceDialog enterpriseDialog;
    public SingleChoiceDialog protocolDialog;
    /**
     * Set by refreshViewByType; decides menu visibility, the upload path and the parameter page
     * that opens.
     */
    public int protocolType = MODE_OCPP;
    /**
     * Set from the switch response; while true, updateViewVisibility and onSignResult hide the
     * protocol-specific menus.
     */
    public boolean certificateEnabled = false;
    /**
     * Parsed enum id that is also passed to the enterprise dialog as its selected index, so the
     * preselection matches only when ids equal list positions.
     */
    public int enterpriseId = 0;
    /**
     * Starts as an empty bean so getters work before the first sign response; onSignResult
     * replaces it on success.
     */
    public BusinessPlatformSignBean signBean = new BusinessPlatformSignBean();

    /**
     * Any set result for the network priority, success or not, re-requests network mode 1 so the
     * priority menus show stored values.
     */
    private void onRefreshResponse(BaseResponse<Boolean> response) {
        platformViewModel.requestNetworkMode(1);
    }

    /**
     * Ends the pull-to-refresh animation once the protocol type value has arrived.
     */
    private void stopRefreshing() {
        mDataBinding.refreshView.finishRefresh();
    }

    public static void onTrustCertClick(View view) {
        openTrustCertificate(view);
    }

    private void onBackClick(View view) {
        finish();
    }

    /**
     * True only for an OCPP protocol type whose certificate profile is "0"; openGalvaRexActivity
     * passes it to the parameter page.
     */
    public final boolean isWebSocketProtocol() {
        return ProtocolTypeUtils.isOcpp(signBean.getProtocolType())
                && "0".equals(signBean.getCertificateProfiles());
    }

    /**
     * MQTT uploads take the MQTT path; every other protocol uses openBelsaZa with caType 43.
     */
    private void onBelsaZaClick(View view) {
        String textTitle = mDataBinding.certificatesMenu.getLeftTitle();
        if (protocolType == MODE_MQTT) {
            openMqttBelsaZa(textTitle);
        } else {
            openBelsaZa(textTitle, 43);
        }
    }

    /**
     * Chooses the V2 upload page when the connect type is "live_c", and marks the upload as
     * MQTT_CA with setting type 441.
     */
    public final void openMqttBelsaZa(String textTitle) {
        String activityPath = ServiceFacade.isConnectType("live_c")
                ? "/ui/config/up/UpLoadCertV2Activity"
                : "/ui/config/up/UpLoadCertActivity";
        NormalBusinessItem businessItem = new NormalBusinessItem("102", textTitle,
                activityPath);
        Bundle bundle = businessItem.getBundle();
        bundle.putString("setting_title", textTitle);
        bundle.putSerializable("setting_upload_ca_type", CaUploadType.MQTT_CA);
        bundle.putInt("setting_type", 441);
        RouterUtils.startActivity(businessItem.getPagePath(), bundle);
    }

    private void onGalvaRexClick(View view) {
        openGalvaRexActivity();
    }

    private void onAdvancedParamClick(View view) {
        showDialogFragment(createAdvanceDialog(), "paramAdvanced");
    }

    private void onUserLoginClick(View view) {
        openUserLoginConfig();
    }

    /**
     * Same upload page as the certificates menu, but with caType 44 and this menu's title.
     */
    private void onCaUploadClick(View view) {
        openBelsaZa(mDataBinding.fifthMenu.getLeftTitle(), 44);
    }

    private void onHolderClick(View view) {
        showHolderDialog();
    }

    private static void openTrustCertificate(View view) {
        RouterUtils.startActivity("/ui/om/operation/TrustCertificateActivity");
    }

    @Override
    public Class<OperationPlatformViewModel> getDefaultVMClass() {
        return OperationPlatformViewModel.class;
    }

    @Override
    public int getLayoutId() {
        return R.layout.cfg_activity_operation;
    }

    /**
     * The toolbar's left title closes the screen.
     */
    @Override
    public ToolbarViewModel getToolBarInfo() {
        ToolbarViewModel toolbarViewModel = ToolbarViewModel.fromActivity(this);
        return toolbarViewModel.setTitleSequence(getString(R.string.cfg_operation_platform))
                .setLeftTitleClickListener(this::onBackClick).setRoundBottom(false);
    }

    @Override
    public void showDialog(BaseDialogFragment2 dialog) {
        dialog.show(getSupportFragmentManager());
    }

    private void onProtocolClick() {
        showProtocolDialog();
    }

    /**
     * Observed alongside onMqttSetResult. Only a true result recomputes the advanced menu: visible
     * for IEC104 while certificateEnabled is false.
     */
    public final void updateVisibilityByState(Boolean typeSet) {
        if (typeSet != null && typeSet) {
            boolean show = protocolType == MODE_IEC104 && !certificateEnabled;
            mDataBinding.advancedParamMenu.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Loads the enum resources of the target equipment type into enumResMap before any dialog can
     * read them.
     */
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        BinCmdBaseHelper binCmdBaseHelper = new BinCmdBaseHelper();

        binCmdBaseHelper.queryEnumResList().stream()
                .filter(app -> isTargetEquipType(app))
                .collect(Collectors.toList())
                .forEach(item -> addEnumRes(item));
    }

    @Override
    public void initLifecycleObserver() {
        addObserver(new LoginLifeCycleObserver());
    }

    @Override
    public void initObserver() {
        super.initObserver();
        // getPlatformTypeSet is observed again in observeViewModel, so each value runs both
        // onMqttSetResult and updateVisibilityByState.
        mViewModel.getPlatformTypeSet().observe(this, this::onMqttSetResult);
        mViewModel.getPmsOperationEnabled().observe(this, this::onIecSetResult);
        // The authentication result uses isUpdate false: a success or failure toast and no reload.
        mViewModel.getAuthenticationResult().observe(this, this::onSetFailed);
        mViewModel.getOperationPlatformLoaded().observe(this, this::onLoadStateResult);
        observeViewModel();
    }

    /**
     * Keeps only resources whose equipment type id equals this exact string.
     */
    public static boolean isTargetEquipType(EnumRes respone) {
        return "0xb242".equals(respone.getEquipTypeId());
    }

    @Override
    public void initView() {
        // Starting state: switch off and these three menus shown until the first type value runs
        // updateViewVisibility.
        mDataBinding.setSwitchValue(false);
        mDataBinding.enterpriseMenu.setVisibility(View.VISIBLE);
        mDataBinding.advancedParamMenu.setVisibility(View.VISIBLE);
        mDataBinding.certificatesMenu.setVisibility(View.VISIBLE);
        // The listener also fires for programmatic changes; onPmsSwitchChanged sends only those
        // from a pressed button.
        mDataBinding.switchMenu.setOnCheckedChangeListener((compoundButton, b) -> onPmsSwitchChanged(compoundButton, b));
        mDataBinding.firstMenu.setOnClickListener(v -> onProtocolClick());
        mDataBinding.enterpriseMenu.setOnClickListener(v -> showEnterpriseDialog());
        mDataBinding.certificatesMenu.setOnClickListener(this::onBelsaZaClick);
        mDataBinding.fourthMenu.setOnClickListener(this::onGalvaRexClick);
        mDataBinding.advancedParamMenu.setOnClickListener(this::onAdvancedParamClick);
        mDataBinding.loginConfigMenu.setOnClickListener(this::onUserLoginClick);
        mDataBinding.fifthMenu.setOnClickListener(this::onCaUploadClick);
        // The connect type menu is display only, so its arrow is hidden.
        mDataBinding.thirdMenu.setRightIconVisible(false);
        mDataBinding.refreshView.setOnRefreshListener(() -> refreshPlatformData());
        mDataBinding.platformHolderMenu.setOnClickListener(this::onHolderClick);
        mDataBinding.seventhMenu.setOnClickListener(OperationPlatformActivity::onTrustCertClick);
        initContentSetting();
    }

    @Override
    public void initViewModel() {
        super.initViewModel();
        platformViewModel = createViewModel(NetworkModePriorityViewModel.class);
    }

    @Override
    public void loadData() {
        refreshPlatformData();
    }

    /**
     * Wires the authentication mode menu separately from initView and caps the width of its
     * content text.
     */
    public final void initContentSetting() {
        mDataBinding.secondMenu.setOnClickListener(this::onAuthModeClick);
        TextView contentView = (TextView) mDataBinding.secondMenu.findViewById(R.id.om_config_content);
        if (contentView != null) {
            // limit the content text to a third of the screen width
            contentView.setMaxWidth(getResources().getDisplayMetrics().widthPixels / 3);
        }
    }

    /**
     * Pull-to-refresh, loadData and set results all reload here. The switch response chains to
     * platform data and sign fetches, so this starts a full reload.
     */
    private void refreshPlatformData() {
        mViewModel.fetchPmsOperationEnabled();
        platformViewModel.requestNetworkMode(1);
    }

    /**
     * Both platform type and PMS enabled results take the update path: a toast on failure only,
     * then a reload.
     */
    public final void onMqttSetResult(Boolean result) {
        onSetResult(result, true);
    }

    public final void onIecSetResult(Boolean result) {
        onSetResult(result, true);
    }

    /**
     * isUpdate false shows a success or failure toast and skips the reload.
     */
    public final void onSetFailed(Boolean result) {
        onSetResult(result, false);
    }

    /**
     * Adds the enum map and the "0x207c" holder list to the received bean (an empty list when that
     * key is absent) before showing its texts, then stores it as the field.
     */
    public final void onSignResult(BaseResponse result) {
        if (result.isSuccess() && result.getData() != null) {
            BusinessPlatformSignBean signBean = (BusinessPlatformSignBean) result.getData();
            signBean.setEnumResMap(enumResMap);
            signBean.setPlatformHolderEnums(
                    enumResMap.getOrDefault("0x207c", new ArrayList<>()));
            mDataBinding.platformHolderMenu.setRightContent(signBean.getPlatformHolderStr());
            // This local string shadows the protocolType field and comes from the received bean.
            String protocolType = signBean.getProtocolType();
            boolean isOcpp = protocolType.equals(String.valueOf(MODE_OCPP));
            // For example, switch off, type "0" and profile "1" shows the authentication, trust
            // certificate and upload menus; type "2" hides all three.
            boolean showCertificate = !certificateEnabled && isOcpp && signBean.getCertificateProfiles() != null;
            mDataBinding.secondMenu.setVisibility(showCertificate ? View.VISIBLE : View.GONE);
            mDataBinding.secondMenu.setRightContent(signBean.getCertificateProfilesStr());
            mDataBinding.seventhMenu.setVisibility(showCertificate ? View.VISIBLE : View.GONE);
            mDataBinding.fifthMenu.setVisibility(showCertificate ? View.VISIBLE : View.GONE);
            this.signBean = signBean;
        } else {
            AppLogger.error(LOG_TAG, "getBusinessPlatformSignResult error");
        }
    }

    /**
     * isUpdate false ends after the toast. Otherwise the loading layout is dismissed, the state is
     * set to LOADING and everything reloads, whatever the result.
     */
    public final void onSetResult(boolean result, boolean isUpdate) {
        if (!isUpdate) {
            AppToastUtils.show(getString(result ? R.string.set_succ : R.string.set_fail));
            return;
        }
        //只有在修改参数失败的时候才弹框Toast提示
        //修改参数成功不弹框提示
        if (!result) {
            AppToastUtils.show(Kits.getString(R.string.set_fail));
        }
        loadingLayout.dismiss();
        onLoadStateChanged(LoadState.LOADING);
        refreshPlatformData();
    }

    /**
     * true maps to SUCCEED and false to ERROR for the loading layout.
     */
    public final void onLoadStateResult(Boolean result) {
        onLoadStateChanged(result ? LoadState.SUCCEED : LoadState.ERROR);
    }

    /**
     * Updates the protocol menu and visibility first, then stops the refresh animation.
     */
    public final void onTypeChanged(String type) {
        refreshViewByType(type);
        stopRefreshing();
    }

    /**
     * The data is read as an Integer code; for example 2 shows the SIM text, and 3 shows an empty
     * string. A failed response leaves the menu as it was.
     */
    public final void onConnectTypeResult(BaseResponse response) {
        if (response.isSuccess()) {
            mDataBinding.thirdMenu.setRightContent(getConnectTypeName((Integer) response.getData()));
        }
    }

    /**
     * Failure or null data hides the settings container and clears the flag. Otherwise the flag is
     * true only for "1", so "0" keeps the container visible with the switch off.
     */
    public final void onCertificateSwitchResult(BaseResponse<String> result) {
        if (!result.isSuccess() || result.getData() == null) {
            mDataBinding.containerLayout.setVisibility(View.GONE);
            certificateEnabled = false;
        } else {
            certificateEnabled = !TextUtils.isEmpty(result.getData()) && VALUE_ENABLED.equals(result.getData());
            mDataBinding.containerLayout.setVisibility(View.VISIBLE);
            mDataBinding.setSwitchValue(certificateEnabled);
        }
        // Platform data and signs are fetched after every switch response, so their results always
        // see the updated certificateEnabled.
        mViewModel.fetchOperationPlatformData();
        mViewModel.fetchBusinessPlatformSigns();
    }

    /**
     * Fallback names for getProtocolDisplayName; MODE_PROPRIETARY has no case and shows the
     * not-configured text.
     */
    public final String getProtocolTypeName(int protocolType) {
        switch (protocolType) {
            case MODE_OCPP:
                return getString(R.string.cfg_ocpp);
            case MODE_MQTT:
                return getString(R.string.cfg_mqtt);
            case MODE_IEC104:
                return getString(R.string.cfg_iec104);
            default:
                return getString(R.string.not_configured);
        }
    }

    /**
     * Only IEC104 and proprietary have tips; the empty string for other types makes
     * showSwitchTipsDialog skip its dialog.
     */
    public final String getProtocolTips(int type) {
        switch (type) {
            case MODE_IEC104:
                return getString(R.string.cfg_iec_protocol_tips);
            case MODE_PROPRIETARY:
                return getString(R.string.cfg_proprietary_protocol_tips);
            default:
                return "";
        }
    }

    /**
     * Called from initObserver after its own four observers; it covers both the main view model
     * and platformViewModel.
     */
    public final void observeViewModel() {
        mViewModel.getPlatformTypeValue().observe(this, this::onTypeChanged);
        mViewModel.getConnectTypeResponse().observe(this, this::onConnectTypeResult);
        mViewModel.getPlatformTypeSet().observe(this, this::updateVisibilityByState);
        mViewModel.getPmsOperationEnabledResponse().observe(this, this::onCertificateSwitchResult);
        mViewModel.getOperationEnterprise().observe(this, this::onEnterpriseIdChanged);
        mViewModel.getBusinessPlatformSigns().observe(this, this::onSignResult);
        platformViewModel.getNetworkModeLiveData().observe(this, this::onNetworkPriorityResult);
        platformViewModel.getSetResult().observe(this, this::onRefreshResponse);
    }

    /**
     * The binding shows a priority item's raw value; its menu then shows the text that the value
     * stands for in the item's enum list (the value itself when the list has none for it).
     */
    public final void setPriorityItem(SignalDataBean item, ConfigMenuView menu) {
        // A missing item leaves the menu's text unchanged.
        if (item == null) {
            return;
        }
        // The binding writes the raw value first, so its pending pass runs before the text here.
        mDataBinding.executePendingBindings();
        String value = item.getValue();
        LinkedHashMap<String, String> enumList = item.getEnumList();
        menu.setRightContent(enumList == null ? value : enumList.getOrDefault(value, value));
    }

    /**
     * Responses without data are ignored. The bean is bound before setPriorityItem so the enum
     * text overwrites the raw value.
     */
    private void onNetworkPriorityResult(BaseResponse<NetworkModePriorityBean> response) {
        NetworkModePriorityBean priorityBean = response.getData();
        if (priorityBean == null) {
            return;
        }
        mDataBinding.setPriorityBean(priorityBean);
        setPriorityItem(priorityBean.getFirstPriorityItem(), mDataBinding.firstPriorityMenu);
        setPriorityItem(priorityBean.getSecondPriorityItem(), mDataBinding.secondPriorityMenu);
    }

    /**
     * Skipped when the network view model has not been created yet.
     */
    @Override
    public void setSignal(String sId, String value) {
        if (platformViewModel != null) {
            platformViewModel.setSignal(sId, value);
        }
    }

    /**
     * Static so it can serve as the advanced dialog's confirm listener.
     */
    public static void openGalvaRexPage() {
        RouterUtils.startActivity("/ui/om/operation/CHARGE_NET_COMMUNICATION_PARAM_ACTIVITY");
    }

    /**
     * Searches the "0x2046" enum list for the id; the first match sets enterpriseId and shows the
     * name in the current language. No match changes nothing.
     */
    public final void onEnterpriseIdChanged(String id) {
        List<EnumRes> enumRes_ADDRESS = ((List<EnumRes>) enumResMap.computeIfAbsent("0x2046", new OperationPlatformFunction()));
        for (EnumRes enumRes : enumRes_ADDRESS) {
            if (enumRes.getEnumId().equals(id)) {
                enterpriseId = Kits.parseInt(id);
                String sigName = getEnumDisplayName(enumRes);
                mDataBinding.enterpriseMenu.setRightContent(sigName);
                break;
            }
        }
    }

    /**
     * The view argument is ignored; the dialog must already have been built by showProtocolDialog.
     */
    public final void dismissProtocolDialog(View view) {
        protocolDialog.dismiss();
    }

    /**
     * The view argument is ignored; the dialog must already have been built by
     * showEnterpriseDialog.
     */
    public final void dismissEnterpriseDialog(View view) {
        enterpriseDialog.dismiss();
    }

    /**
     * Builds the choices from the "0x2046" list and preselects enterpriseId. The selection goes to
     * onEnterpriseSelected together with the same list.
     */
    public final void showEnterpriseDialog() {
        String enterpriseTitle = getString(R.string.cfg_operation_enterprise);
        List<EnumRes> enumRes_Enterprise = ((List<EnumRes>) enumResMap.computeIfAbsent("0x2046", new OperationPlatformStringFunction()));
        List<String> enterpriseItems = (List<String>) enumRes_Enterprise.stream()
                .map(new OperationPlatformEnumFunction())
                .collect(Collectors.toList());

        enterpriseDialog = SingleChoiceDialog.ofItems(enterpriseTitle, enterpriseItems);
        enterpriseDialog.setButton(getString(R.string.cancel), this::dismissEnterpriseDialog);
        enterpriseDialog.setSelectedIndex(enterpriseId);
        enterpriseDialog.setSelectionListener(index -> onEnterpriseSelected(enumRes_Enterprise, index));
        enterpriseDialog.show(getSupportFragmentManager());
    }

    /**
     * Matches the dialog index with each parsed enum id, not with a list position: index 2 selects
     * the entry whose id is "2" wherever it sits. Returns false when no id matches.
     */
    public final Boolean onEnterpriseSelected(List<EnumRes> enumRes, Integer which) {
        for (EnumRes app : enumRes) {
            if (which == Kits.parseInt(app.getEnumId())) {
                String name = LanguageType.ZH_CN.equals(LanguageUtil.getCurrentLanguage())
                        ? app.getNameZh() : app.getNameEn();
                mDataBinding.enterpriseMenu.setRightContent(name);
                enterpriseId = Kits.parseInt(app.getEnumId());
                mViewModel.setOperationEnterprise(app.getEnumId());
                return true;
            }
        }
        return false;
    }

    /**
     * Here which is a list position. Choosing the current profile sends nothing; "0" asks for
     * confirmation first, and any other id is saved at once.
     */
    public final Boolean onCertificateSelected(List<EnumRes> profiles, Integer which) {
        String currentProfilesId = profiles.get(which).getEnumId();
        if (currentProfilesId.equals(signBean.getCertificateProfiles())) {
            return true;
        }
        if ("0".equals(currentProfilesId)) {
            showUnsafeTransDialog();
        } else {
            saveCertificateProfile(currentProfilesId);
        }
        return true;
    }

    /**
     * Empty title; the cancel and confirm buttons come from setupUnsafeTransButtons.
     */
    public final void showUnsafeTransDialog() {
        TextContentDialog textContentDialog = TextContentDialog.ofTitleAndContent("",
                Kits.getString(R.string.plt_unsafe_trans_dialog_content));
        textContentDialog.buttonSetting(button -> setupUnsafeTransButtons(textContentDialog, button));
        textContentDialog.show(getSupportFragmentManager());
    }

    /**
     * Cancel only closes the dialog; confirm saves profile "0" and then closes it.
     */
    public final void setupUnsafeTransButtons(TextContentDialog textContentDialog, DPCombineButton button) {
        button.appendFlatButton(2,
                Kits.getString(R.string.cancel), v -> textContentDialog.dismiss());
        button.appendBottomRightButton(2,
                Kits.getString(R.string.confirm), v -> onUnsafeTransConfirm(textContentDialog, v));
    }

    public final void onUnsafeTransConfirm(TextContentDialog textContentDialog, View v) {
        saveCertificateProfile("0");
        textContentDialog.dismiss();
    }

    /**
     * Updates the local bean and menu text before the request. The request's outcome comes back
     * through getAuthenticationResult as a toast.
     */
    private void saveCertificateProfile(String currentProfilesId) {
        signBean.setCertificateProfiles(currentProfilesId);
        mDataBinding.secondMenu.setRightContent(signBean.getCertificateProfilesStr());
        mViewModel.setAuthenticationMode(currentProfilesId);
    }

    /**
     * Maps the chosen label back to its enum id by text. For example, an IEC104 label with id "1"
     * shows the tips dialog first, while OCPP or MQTT switch at once.
     */
    public final Boolean onProtocolSelected(List<EnumRes> protocols, List<String> items, Integer which) {
        String type = protocols.stream().filter(app -> {
            return items.get(which).equals(app.getAppLanguageValue());
        }).findFirst().map(EnumRes::getEnumId).orElse("");
        if (Kits.parseInt(type) == MODE_IEC104 || Kits.parseInt(type) == MODE_PROPRIETARY) {
            showSwitchTipsDialog(type);
        } else {
            requestProtocolSwitch(type);
        }
        return true;
    }

    /**
     * Offers the "0x207d" enum labels; with no data it logs and shows nothing.
     */
    public final void showAuthModeDialog() {
        String title = mDataBinding.secondMenu.getLeftTitle();
        List<EnumRes> authModes = enumResMap.getOrDefault("0x207d",
                new ArrayList<>());
        if (Kits.isEmpty(authModes)) {
            AppLogger.error(LOG_TAG, "displaySwitchAuthenticationModeDialog: data empty");
            return;
        }
        // Titles keep the order of authModes, so the dialog position indexes straight back into
        // that list.
        List<String> titles = authModes.stream().map(EnumRes::getAppLanguageValue).collect(Collectors.toList());
        SingleChoiceDialog dialog = SingleChoiceDialog.ofItems(title, titles);
        // Preselects the entry whose label equals the current profile's text.
        dialog.setSelectedIndex(titles.indexOf(signBean.getCertificateProfilesStr()));
        dialog.setButton(getString(R.string.cancel), v -> dialog.dismiss());
        dialog.setSelectionListener(index -> onCertificateSelected(authModes, index));
        dialog.show(getSupportFragmentManager());
    }

    public final void onAuthModeClick(View view) {
        showAuthModeDialog();
    }

    /**
     * Uses the holder enums that onSignResult stored in signBean; an empty list logs and shows no
     * dialog.
     */
    public final void showHolderDialog() {
        String title = getString(R.string.cfg_operation_enterprise);
        List<EnumRes> holderEnums = signBean.getPlatformHolderEnums();
        if (Kits.isEmpty(holderEnums)) {
            AppLogger.error(LOG_TAG, "displaySwitchHolderDialog: data empty");
            return;
        }
        List<String> items = holderEnums.stream().map(EnumRes::getAppLanguageValue).collect(Collectors.toList());
        SingleChoiceDialog dialog = SingleChoiceDialog.ofItems(title, items);
        dialog.setSelectedIndex(items.indexOf(signBean.getPlatformHolderStr()));
        dialog.setButton(getString(R.string.cancel), v -> dialog.dismiss());
        dialog.setSelectionListener(i -> onPlatformHolderSelected(holderEnums, i));
        dialog.show(getSupportFragmentManager());
    }

    /**
     * Position-based like the authentication mode; choosing the current holder sends no request.
     */
    public final Boolean onPlatformHolderSelected(List<EnumRes> enumRes, Integer which) {
        String currentHolderId = enumRes.get(which).getEnumId();
        if (currentHolderId.equals(signBean.getPlatformHolder())) {
            return true;
        }
        signBean.setPlatformHolder(currentHolderId);
        mDataBinding.platformHolderMenu.setRightContent(signBean.getPlatformHolderStr());
        mViewModel.setHolder(currentHolderId);
        return true;
    }

    /**
     * Without tips the switch is not requested. Confirm calls requestProtocolSwitch; cancel sends
     * nothing.
     */
    public final void showSwitchTipsDialog(String type) {
        String switchTips = getProtocolTips(Kits.parseInt(type));
        if (Kits.isEmptySting(switchTips)) {
            AppLogger.error(LOG_TAG, "getSwitchProtocolTips empty, type is " + type);
            return;
        } else {
            CommonDialog2.Builder builder = new CommonDialog2.BottomBuilder();
            builder.message = switchTips;
            builder.leftButtonText = getString(R.string.cancel);
            builder.rightButtonText = getString(R.string.uikit_dialog_confirm);
            builder.confirmListener = () -> requestProtocolSwitch(type);
            builder.buildMsgDialog().show(getSupportFragmentManager(), LOG_TAG);
        }
    }

    /**
     * The result comes back through getPlatformTypeSet, which reloads the screen and recomputes
     * the advanced menu.
     */
    public final void requestProtocolSwitch(String type) {
        mViewModel.setPlatformType(type);
    }

    /**
     * Preselects each entry whose enum id equals the current protocolType as a string; if several
     * match, the last one stays selected.
     */
    public final void showProtocolDialog() {
        String title = getString(R.string.cfg_om_platform_protocol_type);
        List<EnumRes> allProtocols = ((List<EnumRes>) enumResMap.computeIfAbsent("0x2043", new OperationStringMapper()));
        List<String> items = allProtocols.stream().map(EnumRes::getAppLanguageValue).collect(Collectors.toList());
        protocolDialog = SingleChoiceDialog.ofItems(title, items);
        protocolDialog.setButton(getString(R.string.cancel), this::dismissProtocolDialog);
        for (int i = 0; i < allProtocols.size(); i++) {
            if (String.valueOf(protocolType).equals(allProtocols.get(i).getEnumId())) {
                protocolDialog.setSelectedIndex(i);
            }
        }
        // The labels list goes along so the listener can map the chosen label back to an enum id.
        protocolDialog.setSelectionListener(which -> onProtocolSelected(allProtocols, items, which));
        protocolDialog.show(getSupportFragmentManager());
    }

    /**
     * A one-action dialog whose confirm button opens the communication parameter page.
     */
    public final CommonDialog2 createAdvanceDialog() {
        CommonDialog2.Builder builder = new CommonDialog2.BottomBuilder();
        builder.rightButtonText = getString(R.string.config);
        builder.message = getString(R.string.cfg_advance_param_tips);
        builder.confirmListener = OperationPlatformActivity::openGalvaRexPage;
        return builder.buildMsgDialog();
    }

    /**
     * Builds the upload item through SignalSettingHelper with the given caType and marks it
     * OCPP_CA for the fixed device id.
     */
    public final void openBelsaZa(String title, int caType) {
        NormalBusinessItem businessItem = SignalSettingHelper.createBusinessParamItem("102", title,
                ServiceFacade.isConnectType("live_c")
                        ? "/ui/config/up/UpLoadCertV2Activity"
                        : "/ui/config/up/UpLoadCertActivity", caType);
        Bundle bundle = businessItem.getBundle();
        bundle.putSerializable("setting_upload_ca_type", CaUploadType.OCPP_CA);
        bundle.putString("device_id", "0x5028");
        // Only profile "1" adds the single-CA flag map; for example profile "2" sends no
        // map_param.
        if ("1".equals(signBean.getCertificateProfiles())) {
            HashMap<String, String> paramMap = new HashMap<>();
            paramMap.put("is_ocpp_single_ca", "ocpp_single_ca");
            bundle.putSerializable("map_param", paramMap);
        }
        RouterUtils.startActivity(businessItem.getPagePath(), bundle);
    }

    /**
     * Codes without a case, such as CONNECT_TYPE_UNKNOWN, give an empty string.
     */
    public final String getConnectTypeName(int connectType) {
        switch (connectType) {
            case CONNECT_TYPE_IP:
                return Kits.getString(R.string.cfg_connect_type_ip);
            case CONNECT_TYPE_SIM:
                return Kits.getString(R.string.cfg_connect_type_sim);
            case CONNECT_TYPE_NONE:
                return Kits.getString(R.string.cfg_connect_type_none);
            default:
                return "";
        }
    }

    /**
     * Ignores the key and returns a new empty list on every call.
     */
    public static List<EnumRes> emptyEnumList(String key) {
        return new ArrayList<>();
    }

    /**
     * Chinese name when the current language is ZH_CN, English name otherwise.
     */
    public static String getEnumDisplayName(EnumRes enumRes) {
        return LanguageType.ZH_CN.equals(LanguageUtil.getCurrentLanguage()) ? enumRes.getNameZh() : enumRes.getNameEn();
    }

    /**
     * Appends in query order, so every dialog lists its entries in the order the helper returned
     * them.
     */
    public final void addEnumRes(EnumRes enumRes) {
        String key = enumRes.getSigId();
        ((List<EnumRes>) enumResMap.computeIfAbsent(key, new ParseOperationFunction())).add(enumRes);
    }

    /**
     * Looks for a "0x2043" entry whose id equals the string. When none is found, it falls back to
     * getProtocolTypeName; for example "3" then shows the not-configured text.
     */
    public final String getProtocolDisplayName(String protocolStr) {
        String name = ((List<EnumRes>) enumResMap.computeIfAbsent("0x2043", new ParseOperationNameFunction())).stream()
                .filter(res -> isEnumIdMatch(protocolStr, res))
                .findFirst()
                .map(EnumRes::getAppLanguageValue)
                .orElse("");
        if (Kits.isEmptySting(name)) {
            return getProtocolTypeName(Kits.parseInt(protocolStr));
        }
        return name;
    }

    public static boolean isEnumIdMatch(String protocolStr, EnumRes res) {
        return protocolStr.equals(res.getEnumId());
    }

    /**
     * A non-empty type sets protocolType and its display name. An empty or null type is logged and
     * treated as OCPP, and visibility is recomputed either way.
     */
    public final void refreshViewByType(String type) {
        if (!TextUtils.isEmpty(type)) {
            this.protocolType = Kits.parseInt(type);
            String name = getProtocolDisplayName(type);
            mDataBinding.firstMenu.setRightContent(name);
        } else {
            AppLogger.error(LOG_TAG, "refreshViewByType: type is " + type);
            this.protocolType = MODE_OCPP;
            mDataBinding.firstMenu.setRightContent(getString(R.string.cfg_ocpp));
        }
        updateViewVisibility();
    }

    /**
     * Opened by class rather than through the router.
     */
    public final void openUserLoginConfig() {
        Intent intent = new Intent(this, UserLoginConfigActivity.class);
        startActivity(intent);
    }

    /**
     * For example, IEC104 with the switch off shows the enterprise and advanced menus and hides
     * the holder and certificates menus. With the switch on, all four are hidden.
     */
    public final void updateViewVisibility() {
        boolean showCode = protocolType == MODE_IEC104;
        mDataBinding.enterpriseMenu.setVisibility(showCode && !certificateEnabled ? View.VISIBLE : View.GONE);
        mDataBinding.advancedParamMenu.setVisibility(showCode && !certificateEnabled ? View.VISIBLE : View.GONE);
        boolean showHolder = protocolType == MODE_PROPRIETARY;
        mDataBinding.platformHolderMenu.setVisibility(showHolder && !certificateEnabled ? View.VISIBLE : View.GONE);
        boolean showUpload = protocolType == MODE_OCPP || protocolType == MODE_MQTT;
        mDataBinding.certificatesMenu.setVisibility(!certificateEnabled && showUpload ? View.VISIBLE : View.GONE);
    }

    /**
     * MQTT opens its own page without a type extra. Proprietary and every other protocol pass
     * protocolType, on their own page or on GalvaRexActivity.
     */
    public final void openGalvaRexActivity() {
        Bundle bundle = new Bundle();
        Intent intent;
        if (protocolType == MODE_MQTT) {
            intent = new Intent(this, CommMQTTParamActivity.class);
        } else if (protocolType == MODE_PROPRIETARY) {
            intent = new Intent(this, CommProprietaryParamActivity.class);
            bundle.putInt("type", protocolType);
        } else {
            intent = new Intent(this, GalvaRexActivity.class);
            bundle.putInt("type", protocolType);
        }
        // Adds the web socket flag, the authentication mode and the host ip from the current bean.
        if (signBean != null) {
            bundle.putBoolean("key_is_show_web_socket_protocol", isWebSocketProtocol());
            bundle.putString("key_authentication_mode", signBean.getCertificateProfiles());
            bundle.putString("ip", signBean.getConflictHostIp());
        }
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * The second argument is the checked state. Only a pressed button sends it, so setSwitchValue
     * in onCertificateSwitchResult does not send the value back.
     */
    public final void onPmsSwitchChanged(CompoundButton buttonView, boolean view) {
        AppLogger.info(LOG_TAG, "[handlePmsEnabledSwitchCheckedChange]"
                + " button is pressed: " + buttonView.isPressed() + ", is checked: " + view);
        if (buttonView.isPressed()) {
            mViewModel.setPmsOperationEnabled(view);
        }
    }
}
