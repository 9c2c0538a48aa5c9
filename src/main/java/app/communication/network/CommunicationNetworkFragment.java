/*
 * Drives a setup-wizard step in which the user picks how the device connects (WLAN, 4G or FE) and
 * how the management system is reached (domain name or IP address). The step then submits these
 * choices when the step controller tries to move forward. initObserver routes view model LiveData
 * into handlers that fill the lists and adapters created in initView. registerListener hooks
 * header and value clicks to selection dialogs whose callbacks write shared fields such as
 * currentConnectMode, managementSystemMode, encryptionMode and switchOn. The forward interceptor
 * and setComponentEditingStatus read those fields later. Delivery success, an unchanged result or
 * the failure dialog's confirm path advance the step, and WifiNameInputListener writes back into
 * this fragment's fields and binding.
 */
package app.communication.network;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Range;
import android.view.View;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import app.alarm.ui.CommonSettingAdapter;
import app.bi.BiEventReporter;
import app.configuration.databinding.CommunicationNetworkBinding;
import app.log.AppLogger;
import app.monitor.model.ListDividerDecoration;
import app.ui.settings.CommonSettingDialog;
import app.ui.settings.SettingCallback;

import com.velrotia.app.base.util.ClassCastUtils;
import com.velrotia.app.base.util.CollectionUtil;
import com.velrotia.app.base.util.Kits;
import com.velrotia.app.base.util.RouterUtils;
import com.velrotia.app.base.util.StringUtils;
import com.velrotia.app.base.util.ToastUtils;
import com.velrotia.app.configuration.R;
import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platform.commonsetting.bean.ICommonSettingData;
import com.velrotia.app.platform.commonsetting.bean.IConfigurableItem;
import com.velrotia.app.platform.commonsetting.bean.SignalSettingData;
import com.velrotia.app.platform.commonsetting.bean.Type;
import com.velrotia.app.platform.configmanager.bean.MobileDataInfo;
import com.velrotia.app.platform.signalmanager.SignalDataType;
import com.velrotia.app.platform.signalmanager.bean.LiveWifiInfo;
import com.velrotia.app.platimpl.serviceconnector.live.https.bean.IpSettingInfo;
import com.velrotia.app.uikit.bean.LoadState;
import com.velrotia.app.uikit.views.CommonDialog2;
import com.velrotia.app.uikit.views.step.StepController;
import com.velrotia.comp.uikit.bean.BiPageEvent;

import domain.model.DomainQueryParams;
import domain.model.ExtrasDomainParams;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.stream.Collectors;

/**
 * 电站配置向导-通讯组网页
 */
public class CommunicationNetworkFragment
        extends BaseParameterFragment<CommunicationNetworkViewModel, CommunicationNetworkBinding> {

    public static final String TAG = "CommunicationNetworkFragment";
    /**
     * Request code passed to startActivityForResult when the WLAN list screen is opened from the
     * footer panel.
     */
    public static final int REQUEST_WIFI_LIST = 131;

    // 连接方式
    public final static String MODE_KEY_0 = "0";
    public final static String MODE_KEY_2 = "2";
    public final static String MODE_KEY_3 = "3";

    // 管理系统
    public final static int MANAGEMENT_DOMAIN_NAME = 10;
    /**
     * These two values are both the states of managementSystemMode and, as strings ("10", "20"),
     * the keys of the management system dialog; a chosen key that does not parse to 10 selects IP
     * address mode.
     */
    public final static int MANAGEMENT_IP_ADDRESS = 20;

    // 列表固定纵向
    public static final int LIST_ORIENTATION = 1;
    /**
     * Upper bound of the 1..MAX_PORT range attached to the port row built in
     * onIpAddressListChanged.
     */
    public static final int MAX_PORT = 65535;


    // 默认端口
    public static final String DEFAULT_PORT = "31220";

    // 连接类型：0：WLAN,1：4G,2：FE
    public static final int CONNECT_MODE_WLAN = 0;
    /**
     * The values 0, 1 and 2 double as connect mode dialog keys, so parsing a chosen key yields the
     * mode directly; the device's own NMS numbering differs and is translated in onNmsModeChanged.
     */
    public static final int CONNECT_MODE_4G = 1;
    public static final int CONNECT_MODE_FE = 2;
    /**
     * No mode chosen yet; while the master switch is on, the forward interceptor keeps the page
     * here until a mode is picked.
     */
    public static final int CONNECT_MODE_NONE = -1;
    /**
     * Holds the latest mobile data emission; it is cleared and refilled on each emission and shown
     * in middleList.
     */
    public List<ICommonSettingData> mobileDataList;
    // FE连接
    public List<ICommonSettingData> ipInfoList;
    // 管理系统
    public List<ICommonSettingData> managementSystemDataList;
    /**
     * Visible domain-name settings from getItemList; the filter in onSettingDataLoaded replaces
     * this reference with a new list.
     */
    public List<ICommonSettingData> domainNameList;
    /**
     * Three locally built rows: primary IP, standby IP and port, in that order;
     * onIpAddressListChanged writes incoming values into them by index.
     */
    public List<ICommonSettingData> ipAddressList;

    // 加密模式
    public static final int INVALID_VALUE = -1;
    /**
     * Values 0..5 are the encryption dialog keys and are passed as-is to
     * LiveWifiInfo.setEncryption for a typed SSID.
     */
    public static final int ENCRYPTION_NONE = 0;
    public static final int ENCRYPTION_WEP_OPEN = 1;
    public static final int ENCRYPTION_WEP_SHARED = 2;
    public static final int ENCRYPTION_WPA = 3;
    public static final int ENCRYPTION_WPA2 = 4;
    public static final int ENCRYPTION_WPA_WPA2_MIXED = 5;

    /**
     * Bound to middleList and fed only from onMobileDataLoaded.
     */
    public CommonSettingAdapter<ICommonSettingData> mobileDataAdapter;
    /**
     * Bound to rightList; it shows managementSystemDataList, i.e. either the domain-name rows or
     * the IP address rows.
     */
    public CommonSettingAdapter<ICommonSettingData> ipInfoAdapter;
    /**
     * Bound to leftList; it shows the FE IP rows in ipInfoList, and its source data is sent with
     * each delivery request.
     */
    public CommonSettingAdapter<ICommonSettingData> feParamAdapter;
    /**
     * Set just before connectWifi; onConnectWifiResult subtracts it from the current time to
     * report how long the connection attempt took.
     */
    public long requestStartTime;
    // privacy
    public CheckBox privacyCheckBox;
    /**
     * Master switch toggled by rightIcon; when off, editing widgets are dimmed and disabled and
     * the forward interceptor lets the page advance without delivering anything.
     */
    public boolean switchOn = true;
    /**
     * Selected connect mode, one of the CONNECT_MODE constants; it is set by the connect mode
     * dialog or by the device-reported NMS mode.
     */
    public int currentConnectMode = CONNECT_MODE_NONE;
    public String elvoMexConnectModeValue;
    /**
     * Starts as WPA2 from initView; any INVALID_VALUE found later is replaced with WPA2 before it
     * is shown or sent.
     */
    public int encryptionMode = INVALID_VALUE;
    /**
     * True when the network came from the WLAN list screen and false after a new SSID is typed;
     * only when it is false does the password dialog copy encryptionMode into the wifi info.
     */
    public boolean chooseWiFi = true;
    /**
     * Cleared when FE parameters are reported unsupported and set again on every FE list emission;
     * showFeModeLayout shows the right panel only while it is true.
     */
    public boolean rightPanelVisible = true;
    /**
     * True after the user edits an IP address row; while it is true, onIpAddressListChanged keeps
     * the edited ipAddressList instead of rebuilding its defaults.
     */
    public boolean clickIpInfoItem;
    /**
     * Guards against opening a second connect mode dialog; it is set after the dialog is shown and
     * cleared by either dialog callback.
     */
    public boolean connectModeSelecting;
    // 默认显示域名
    public int managementSystemMode;
    /**
     * Stays null until the device reports its NMS mode; the forward interceptor uses it to pick
     * which of two delivery requests to send.
     */
    public Integer connectNmsModeValue = null;

    @Override
    public BiPageEvent getPageEvent() {
        return new BiPageEvent("QuickSetNetworkConfig", "FS8060211000000", "FS8060221100000");
    }

    /**
     * 获取默认 ViewModel 对象
     *
     * @return 默认 ViewModel 对象
     */
    @Override
    public Class<CommunicationNetworkViewModel> getDefaultVMClass() {
        return CommunicationNetworkViewModel.class;
    }

    /**
     * 返回页面布局文件
     *
     * @return 布局文件id
     */
    @Override
    public int getLayoutId() {
        return R.layout.cfg_fragment_communication_network;
    }

    /**
     * 初始化观察者
     */
    @Override
    public void initObserver() {
        super.initObserver();
        // Any state other than LOADING dismisses the loading view, so both success and failure end
        // the spinner.
        mViewModel.getLoadStateLiveData().observe(getViewLifecycleOwner(), this::onLoadStateChanged);
        // Gives the layout's binding expressions access to the view model.
        mDataBinding.setItem(mViewModel);
        mViewModel.getMobileData().observe(getViewLifecycleOwner(), this::onMobileDataLoaded);
        mViewModel.getItemList().observe(getViewLifecycleOwner(), this::onSettingDataLoaded);
        observeConnectModeValue();
        observeConnectWifiResult();
        observeIpAddressList();
        observeFeParamLists();
        // A new IP address result replaces the FE adapter content directly and leaves ipInfoList
        // unchanged.
        mViewModel.getIpAddressResultLiveData().observe(getViewLifecycleOwner(), this::updateFeParamItems);
        observeNmsModeLiveData();
        mViewModel.getSetNmsModeResult().observe(getViewLifecycleOwner(), new ToggleObserver());
    }

    public final void observeNmsModeLiveData() {
        mViewModel.getNmsModeLiveData().observe(getViewLifecycleOwner(), this::onNmsModeChanged);
    }

    public final void observeFeParamLists() {
        mViewModel.getFeParamListLiveData().observe(getViewLifecycleOwner(), this::onFeParamListChanged);
        mViewModel.getSupportFeParamLiveData().observe(getViewLifecycleOwner(), this::onSupportFeParamChanged);
    }

    public final void observeIpAddressList() {
        mViewModel.getIpInfoList().observe(getViewLifecycleOwner(), this::onIpAddressListChanged);
    }

    public final void observeConnectModeValue() {
        mViewModel.getConnectModeValueLiveData().observe(getViewLifecycleOwner(), this::onElvoMexConnectModeChanged);
    }

    public final void observeConnectWifiResult() {
        mViewModel.getConnectWifiResult().observe(getViewLifecycleOwner(), this::onConnectWifiResult);
    }

    /**
     * Replaces the FE rows wholesale with the view model's list.
     */
    public final void updateFeParamItems(List<ICommonSettingData> domainNameData) {
        feParamAdapter.updateData(domainNameData);
    }

    @Override
    public void initView() {
        super.initView();
        // Every list that the observers fill is created here; the handlers clear and add to these
        // lists and never allocate them.
        domainNameList = new ArrayList<>();
        ipAddressList = new ArrayList<>();
        managementSystemDataList = new ArrayList<>();
        mobileDataList = new ArrayList<>();
        ipInfoList = new ArrayList<>();
        privacyCheckBox = mDataBinding.checkBox;
        // Starts unchecked, so the forward interceptor blocks the step until the user ticks
        // consent.
        privacyCheckBox.setChecked(false);
        // One decoration instance is shared by middleList and rightList; leftList gets its own in
        // initFeParamAdapter.
        ListDividerDecoration wifiListDividerDecoration = new ListDividerDecoration(mActivity, LIST_ORIENTATION);
        wifiListDividerDecoration.setDividerColorRes(mActivity.getColor(R.color.color_common_divider));
        wifiListDividerDecoration.setDividerSizePx(mActivity.getResources().getDimensionPixelSize(R.dimen.separate_line_height));
        mDataBinding.middleList.addItemDecoration(wifiListDividerDecoration);
        mDataBinding.rightList.addItemDecoration(wifiListDividerDecoration);
        initMobileDataAdapter();
        initIpInfoAdapter();
        initFeParamAdapter();
        // Sets the default encryption shown when the encryption dialog is first opened.
        encryptionMode = ENCRYPTION_WPA2;
    }

    public final void initFeParamAdapter() {
        ListDividerDecoration feParamListDividerDecoration = new ListDividerDecoration(mActivity, LIST_ORIENTATION);
        feParamListDividerDecoration.setDividerColorRes(mActivity.getColor(R.color.color_common_divider));
        feParamListDividerDecoration.setDividerSizePx(mActivity.getResources().getDimensionPixelSize(R.dimen.separate_line_height));
        mDataBinding.leftList.addItemDecoration(feParamListDividerDecoration);
        feParamAdapter = new CommonSettingAdapter<>();
        mDataBinding.leftList.setAdapter(feParamAdapter);
        feParamAdapter.setListener(new SettingCallback() {
            /**
             * @param itemData 当前页当前条目对应的列表信息
             */
            @Override
            public void onSettingEdited(ICommonSettingData itemData, String result) {
                // An item that is not a SignalSettingData is replaced by a fresh instance, so only
                // real signal rows can be recognised as switch rows.
                SignalSettingData signalSettingData = ClassCastUtils
                        .cast(itemData, SignalSettingData.class)
                        .orElseGet(SignalSettingData::new);
                boolean isSwitch = signalSettingData.isSwitch();
                // Edits on a switch row stop here; other edits go to the view model together with
                // the adapter's full current list.
                if (isSwitch) {
                    return;
                }
                mViewModel.handleFeParamItemChange(feParamAdapter.getSourceData(), itemData, result);
            }
        });
    }

    public final void initIpInfoAdapter() {
        ipInfoAdapter = new CommonSettingAdapter<>();
        mDataBinding.rightList.setAdapter(ipInfoAdapter);
        ipInfoAdapter.setListener(new SettingCallback() {
            @Override
            public void onSettingEdited(ICommonSettingData signalInfo, String result) {
                // The clicked position is used only in the log line.
                int position = ipInfoAdapter.getClickedPosition();
                boolean isClickIpInfoItem = true;
                // An edit counts as an IP address edit only in IP address mode; in domain mode it
                // goes to startItemChange and clickIpInfoItem stays false.
                if (managementSystemMode != MANAGEMENT_IP_ADDRESS) {
                    isClickIpInfoItem = false;
                }
                AppLogger.info(TAG, "initView setSettingCallback position = " + position + " isClickIpInfoItem = " + isClickIpInfoItem);
                if (isClickIpInfoItem) {
                    mViewModel.startIpInfoChange(ipAddressList, signalInfo, result, true);
                    // Prevents the next IP list emission from overwriting the edited rows with
                    // defaults.
                    clickIpInfoItem = true;
                } else {
                    mViewModel.startItemChange(signalInfo, result);
                    clickIpInfoItem = false;
                }
            }
        });
        // The default mode is domain name, and the header label is set to match it.
        managementSystemMode = MANAGEMENT_DOMAIN_NAME;
        mDataBinding.leftValue.setText(Kits.getString(R.string.uikit_domain_name));
    }

    public final void initMobileDataAdapter() {
        mobileDataAdapter = new CommonSettingAdapter<>();
        mDataBinding.middleList.setAdapter(mobileDataAdapter);
        mobileDataAdapter.setListener(new SettingCallback() {
            @Override
            public void onSettingEdited(ICommonSettingData signalInfo, String result) {
                mViewModel.handleMobileDataItemChange(signalInfo, result);
            }
        });
    }

    /**
     * 注册所有需要的监听器
     */
    @Override
    public void registerListener() {
        super.registerListener();
        // 点击弹出Wifi名输入框
        bindWifiNameClick();
        // Tapping the footer panel opens the WLAN list screen for a result.
        mDataBinding.footerPanel.setOnClickListener(this::onWifiListClick);
        // 点击管理系统
        mDataBinding.leftHeader.setOnClickListener(this::onManagementSystemClick);
        // 点击连接方式
        mDataBinding.middleHeader.setOnClickListener(this::onConnectModeClick);
        // 点击加密方式
        mDataBinding.rightValue.setOnClickListener(this::onEncryptionModeClick);
        // Both the encryption value and its header open the same encryption dialog.
        mDataBinding.rightHeader.setOnClickListener(this::onEncryptionModeClick);
        // wifi提示点击
        mDataBinding.footerTitle.setOnClickListener(this::onWifiHintClick);
        // rightIcon acts as the master switch for the whole page.
        mDataBinding.rightIcon.setOnClickListener(this::onSwitchClick);
    }

    private void bindWifiNameClick() {
        mDataBinding.footerValue.setOnClickListener(this::onWifiNameClick);
    }

    /**
     * Opens a required text dialog whose hint is the current SSID text; the listener gets the same
     * text so it can tell unchanged input from a new name.
     */
    public final void onWifiNameClick(View view) {
        AppLogger.info(TAG, "PowerDomain :Action log, wifiTvOnClickListener user click input wifi name.");
        String curWifiName = mDataBinding.footerValue.getText().toString();
        DomainQueryParams params = new DomainQueryParams();
        params.value = Kits.getString(R.string.cfg_wifi);
        params.hint = curWifiName;
        params.required = true;
        CommonSettingDialog dialog = new CommonSettingDialog(params);
        dialog.callback = new WifiNameInputListener(this, curWifiName);
        // The view's context must be a FragmentActivity; otherwise the cast throws
        // ClassCastException.
        dialog.show(((FragmentActivity) view.getContext()).getSupportFragmentManager(), "wifiTvOnClickListener");
    }

    private void onWifiListClick(View view) {
        AppLogger.info(TAG, "PowerDomain :Action log, wifiTvOnClickListener user click goto wifi list.");
        // With the master switch off, the list screen is not opened.
        if (!switchOn) {
            AppLogger.info(TAG, "registerListener isSwitchOnManagerSystem = false.");
            return;
        }
        RouterUtils.startActivityForResult(mActivity, "/configuration/WifiListActivity",
                REQUEST_WIFI_LIST);
    }

    /**
     * Offers the two management modes in insertion order, with the current mode's key as the hint;
     * choosing "20" sets IP address mode, refills the right list from ipAddressList and relabels
     * the header.
     */
    public final void onManagementSystemClick(View view) {
        LinkedHashMap<String, String> managementSystemMap = new LinkedHashMap<>();
        managementSystemMap.put(String.valueOf(MANAGEMENT_DOMAIN_NAME), Kits.getString(R.string.uikit_domain_name));
        managementSystemMap.put(String.valueOf(MANAGEMENT_IP_ADDRESS), Kits.getString(R.string.uikit_ip_address));
        String currentManagementSystemKey = String.valueOf(managementSystemMode);
        AppLogger.info(TAG, "onClickManagementSystem mCurrentManagementSystem = " + managementSystemMode);
        ExtrasDomainParams extrasDomainParams = new ExtrasDomainParams();
        extrasDomainParams.value = Kits.getString(R.string.pli_connect_nms_mode);
        extrasDomainParams.hint = currentManagementSystemKey;
        extrasDomainParams.extras = managementSystemMap;

        CommonSettingDialog connectModeDialog = new CommonSettingDialog(extrasDomainParams);
        connectModeDialog.callback = new SettingCallback() {
            @Override
            public void onSettingChanged(String connectStateKey) {
                String managementSystemValue = managementSystemMap.get(connectStateKey);
                AppLogger.info(TAG, "onClickManagementSystem onResult connectModeKey = " + connectStateKey
                        + " managementSystemValue = " + managementSystemValue);
                int managementSystem = Kits.parseInt(connectStateKey);
                // Any key other than 10 falls to IP address mode, so the mode never leaves the two
                // known values.
                if (managementSystem != MANAGEMENT_DOMAIN_NAME) {
                    managementSystemMode = MANAGEMENT_IP_ADDRESS;
                } else {
                    managementSystemMode = MANAGEMENT_DOMAIN_NAME;
                }
                refreshManagementSystemData();
                mDataBinding.leftValue.setText(managementSystemValue);
            }
        };
        connectModeDialog.cancelCallback = new CancelCallback();
        connectModeDialog.show(((FragmentActivity) view.getContext()).getSupportFragmentManager(), "onClickManagementSystem");
    }

    public static void cancelManagementSystemCallback() {
        AppLogger.info(TAG, "onClickManagementSystem cancelCallBack result.");
    }

    public final void onConnectModeClick(View view) {
        AppLogger.info(TAG, "PowerDomain :Action log, onClickNetworkConfiguration user click connect mode.");
        // Repeated taps while a connect mode dialog is open are ignored.
        if (connectModeSelecting) {
            return;
        }
        LinkedHashMap<String, String> connectStateMap = buildConnectModeMap();
        AppLogger.info(TAG, "onClickNetworkConfiguration mCurrentConnectMode = " + currentConnectMode);
        // With no mode chosen, the hint carries the prompt text instead of a map key.
        String connectStateKey = currentConnectMode == CONNECT_MODE_NONE ? Kits.getString(R.string.cfg_select_connect_mode) : String.valueOf(currentConnectMode);
        showConnectModeDialog(view, connectStateKey, connectStateMap);
    }

    private void onWifiHintClick(View view) {
        showWifiDisconnectHint();
    }

    /**
     * Shows the six encryption choices and writes the chosen key into encryptionMode and its label
     * into rightValue.
     */
    public final void onEncryptionModeClick(View view) {
        AppLogger.info(TAG, "onClickWiFiEncryptionMode mCurrentEncryptionModeValue = " + encryptionMode);
        LinkedHashMap<String, String> encryptionModeMap = buildEncryptionModeMap();
        // Normalises an unset mode to WPA2 before it becomes the dialog hint.
        if (encryptionMode == INVALID_VALUE) {
            encryptionMode = ENCRYPTION_WPA2;
        }
        String currentEncryptionModeKey = String.valueOf(encryptionMode);
        ExtrasDomainParams extrasDomainParams = new ExtrasDomainParams();
        extrasDomainParams.value = Kits.getString(R.string.cfg_wifi_encryption_type);
        extrasDomainParams.hint = currentEncryptionModeKey;
        extrasDomainParams.extras = encryptionModeMap;
        CommonSettingDialog connectModeDialog = new CommonSettingDialog(extrasDomainParams);

        connectModeDialog.callback = new SettingCallback() {
            @Override
            public void onSettingChanged(String encryptionModeKey) {
                // Only a real change of mode resets footerTitle to the please-input prompt;
                // choosing the same mode again leaves it unchanged.
                if (encryptionMode != Kits.parseInt(encryptionModeKey)) {
                    mDataBinding.footerTitle.setText(Kits.getString(R.string.uikit_please_input));
                }
                String encryptionModeValue = encryptionModeMap.get(encryptionModeKey);
                AppLogger.info(TAG, "onClickWiFiEncryptionMode onResult encryptionModeKey = " + encryptionModeKey
                        + " encryptionModeValue = " + encryptionModeValue);
                encryptionMode = Kits.parseInt(encryptionModeKey);
                mDataBinding.rightValue.setText(encryptionModeValue);
            }
        };
        connectModeDialog.cancelCallback = new CancelDialogCallback();
        connectModeDialog.show(((FragmentActivity) view.getContext()).getSupportFragmentManager(), "onClickWiFiEncryptionMode");
    }

    public static void cancelEncryptionModeCallback() {
        AppLogger.info(TAG, "onClickWiFiEncryptionMode cancelCallBack result.");
    }

    /**
     * Flips switchOn and shows the new state on the icon: on becomes the off image and the
     * reverse.
     */
    private void onSwitchClick(View view) {
        if (switchOn) {
            mDataBinding.rightIcon.setImageResource(R.drawable.uikit_switch_off);
        } else {
            mDataBinding.rightIcon.setImageResource(R.drawable.uikit_switch_on);
        }
        // Consent is cleared on every toggle, so turning the switch back on requires ticking the
        // box again.
        privacyCheckBox.setChecked(false);
        switchOn = !switchOn;
        // setComponentEditingStatus reads switchOn, so it must run after the flip.
        setComponentEditingStatus();
        privacyCheckBox.setClickable(switchOn);
    }


    /**
     * 获取step的控制器 实现拦截器即可实现自定义每步配置流程
     *
     * @param controller 控制器
     */
    @Override
    public void initStepController(StepController controller) {
        // 监听拦截器触发事件
        controller.observe(getViewLifecycleOwner(), new StepController.StepInterceptor() {
            /**
             * 当返回true时表示拦截器拦截此次事件，将无法进入下一个页面；当返回false表示不拦截此次事件，通过此次事件
             */
            @Override
            public boolean isForwardIntercepted() {
                // Returns true to keep the user on this page; the checks run in order: switch off
                // lets the page pass, then a missing mode blocks, then missing consent blocks.
                AppLogger.info(TAG, "PowerDomain :Action log, initStepController user click next step button.");
                if (!switchOn) {
                    AppLogger.info(TAG, "initStepController isSwitchOn = false.");
                    // Returns false, so the page advances without any delivery request.
                    return false;
                }
                if (currentConnectMode == CONNECT_MODE_NONE) {
                    AppLogger.info(TAG, "initStepController mCurrentConnectMode = -1.");
                    ToastUtils.show(Kits.getString(R.string.cfg_select_connect_mode));
                    return true;
                }
                boolean isCheckedAgreePrivacy = privacyCheckBox.isChecked();
                AppLogger.info(TAG, "initStepController isCheckedAgreePrivacy = " + isCheckedAgreePrivacy);
                if (!isCheckedAgreePrivacy) {
                    ToastUtils.show(Kits.getString(R.string.uikit_agree_permision_tip));
                    return true;
                }
                // When canSubmit() is true, delivery starts and forwarding is still blocked. The
                // page advances later through onSettingSuccess, onNothingChanged or the
                // failure dialog, each of which calls nextStep().
                boolean intercept = canSubmit();
                AppLogger.info(TAG, "initStepController intercept = " + intercept);
                if (intercept) {
                    // The management mode must reach the view model before either delivery request
                    // is sent.
                    mViewModel.setManagementSystem(managementSystemMode);
                    AppLogger.info(TAG, "initStepController requestDelivery " + "mConnectNmsModeValue = "
                            + connectNmsModeValue + " mCurrentConnectMode = " + currentConnectMode);
                    // A device-reported NMS mode selects the request that carries the connect
                    // mode; otherwise the FE-only request is sent with whether FE is selected.
                    if (connectNmsModeValue != null) {
                        mViewModel.requestDeliveryWithConnectNmsMode(currentConnectMode, feParamAdapter.getSourceData());
                    } else {
                        mViewModel.requestDeliveryWithFeConnect(currentConnectMode == CONNECT_MODE_FE, feParamAdapter.getSourceData());
                    }
                }
                return intercept;
            }
        });
    }

    /**
     * Applies switchOn to the management system row and to every rightList item, then to the
     * widgets of the active connect mode only; items of the other modes keep their earlier
     * clickability.
     */
    public final void setComponentEditingStatus() {
        mDataBinding.leftHeader.setClickable(switchOn);
        mDataBinding.leftValue.setEnabled(switchOn);
        mDataBinding.leftValue.setAlpha(switchOn ? 1.0F : 0.6F);
        mDataBinding.leftArrow.setVisibility(switchOn ? View.VISIBLE : View.INVISIBLE);
        List<ICommonSettingData> ipInfoData = ipInfoAdapter.getSourceData();
        // Items are changed in place and then pushed back so the adapter redraws them.
        ipInfoData.forEach(this::updateIpItemClickable);
        ipInfoAdapter.updateData(ipInfoData);
        AppLogger.info(TAG, "setComponentEditingStatus mElvoMexConnectModeValue = " + elvoMexConnectModeValue
                + " mCurrentConnectMode = " + currentConnectMode);
        if (currentConnectMode == CONNECT_MODE_WLAN) {
            // Each branch ends in updateRowEnabled, so the connect mode row always follows the
            // switch.
            applyWlanConnectModeState();
        } else if (currentConnectMode == CONNECT_MODE_4G) {
            applyMobileConnectModeState();
        } else if (currentConnectMode == CONNECT_MODE_FE) {
            applyFeConnectModeState();
        } else {
            updateRowEnabled();
        }
    }

    /**
     * Enables or disables the SSID, encryption and password-hint widgets together and dims them to
     * 0.6 alpha when the switch is off.
     */
    public final void applyWlanConnectModeState() {
        mDataBinding.footerValue.setClickable(switchOn);
        mDataBinding.footerValue.setEnabled(switchOn);
        mDataBinding.footerArrow.setVisibility(switchOn ? View.VISIBLE : View.INVISIBLE);
        mDataBinding.rightValue.setClickable(switchOn);
        mDataBinding.rightValue.setEnabled(switchOn);
        mDataBinding.rightHeader.setClickable(switchOn);
        mDataBinding.rightHeader.setEnabled(switchOn);
        mDataBinding.rightStatusIcon.setVisibility(switchOn ? View.VISIBLE : View.INVISIBLE);
        mDataBinding.footerTitle.setClickable(switchOn);
        mDataBinding.footerTitle.setEnabled(switchOn);
        mDataBinding.footerIcon.setVisibility(switchOn ? View.VISIBLE : View.INVISIBLE);
        mDataBinding.footerValue.setAlpha(switchOn ? 1.0F : 0.6F);
        mDataBinding.rightValue.setAlpha(switchOn ? 1.0F : 0.6F);
        mDataBinding.footerTitle.setAlpha(switchOn ? 1.0F : 0.6F);
        updateRowEnabled();
    }

    /**
     * Mobile rows follow the switch for clickability, but the adapter is made non-editable in
     * either state.
     */
    public final void applyMobileConnectModeState() {
        List<ICommonSettingData> mobileInfoData = mobileDataAdapter.getSourceData();
        mobileInfoData.forEach(this::updateMobileItemClickable);
        mobileDataAdapter.setEditable(false);
        mobileDataAdapter.updateData(mobileInfoData);
        updateRowEnabled();
    }

    /**
     * FE rows stay editable, and the switch info is shown only while the master switch is on.
     */
    public final void applyFeConnectModeState() {
        List<ICommonSettingData> feParamListData = feParamAdapter.getSourceData();
        feParamListData.forEach(this::updateFeItemClickable);
        feParamAdapter.setEditable(true);
        feParamAdapter.setShowSwitchInfo(switchOn);
        feParamAdapter.updateData(feParamListData);
        updateRowEnabled();
    }

    @Override
    public void onViewShown() {
        AppLogger.info(TAG, "onLazyLoad requestData.");
        // Clearing these makes the next emissions start fresh: the IP address defaults are
        // rebuilt, and onFeParamListChanged builds new FE rows because ipInfoList is empty.
        clickIpInfoItem = false;
        ipInfoList.clear();
        mViewModel.requestOpenSiteData();
        mViewModel.requestConnectionNmsMode();
    }

    private void onLoadStateChanged(LoadState loadState) {
        if (loadState != LoadState.LOADING) {
            dismissLoading();
        }
    }

    /**
     * A null or empty emission leaves the middle list empty instead of keeping stale rows.
     */
    public final void onMobileDataLoaded(List<ICommonSettingData> settingDataList) {
        mobileDataList.clear();
        if (CollectionUtil.isEmpty(settingDataList)) {
            AppLogger.error(TAG, "initObserver getMobileData settingDataList = null.");
            mobileDataAdapter.updateData(mobileDataList);
            return;
        }
        mobileDataList.addAll(settingDataList);
        mobileDataAdapter.updateData(mobileDataList);
    }

    /**
     * 设置数据加载完成
     *
     * @param settingDataList 数据
     */
    private void onSettingDataLoaded(List<ICommonSettingData> settingDataList) {
        // On an empty emission, domainNameList is not cleared, so the right list is refreshed with
        // the previous domain rows.
        if (CollectionUtil.isEmpty(settingDataList)) {
            AppLogger.error(TAG, "initObserver getSettingData list = null.");
            refreshManagementSystemData();
            return;
        }
        domainNameList.clear();
        domainNameList.addAll(settingDataList);
        AppLogger.info(TAG, "initObserver updateManagerSystemData.");
        // Hidden items are dropped; for example, four items with one not visible leave three rows
        // in the right list.
        domainNameList = domainNameList.stream()
                .filter(ICommonSettingData::isItemVisible)
                .collect(Collectors.toList());
        refreshManagementSystemData();
    }

    /**
     * 按当前管理系统方式（域名或IP地址）刷新右侧列表
     */
    public final void refreshManagementSystemData() {
        managementSystemDataList.clear();
        if (managementSystemMode == MANAGEMENT_DOMAIN_NAME) {
            managementSystemDataList.addAll(domainNameList);
        } else {
            managementSystemDataList.addAll(ipAddressList);
        }
        AppLogger.info(TAG, "updateManagerSystemData mDomainNameList size = " + domainNameList.size()
                + " mIpAddressList size = " + ipAddressList.size());
        ipInfoAdapter.updateData(managementSystemDataList);
    }

    /**
     * The WLAN layout shows only the left panel, the 4G layout only the middle title and list, and
     * the FE layout only the right panel (if allowed); each one puts the chosen label into
     * middleValue.
     */
    public final void showWlanModeLayout(String connectModeValue) {
        mDataBinding.middleTitle.setVisibility(View.GONE);
        mDataBinding.middleList.setVisibility(View.GONE);
        mDataBinding.rightPanel.setVisibility(View.GONE);
        mDataBinding.leftPanel.setVisibility(View.VISIBLE);
        mDataBinding.middleValue.setText(connectModeValue);
    }

    public final void show4GModeLayout(String connectModeValue) {
        mDataBinding.middleTitle.setVisibility(View.VISIBLE);
        mDataBinding.middleList.setVisibility(View.VISIBLE);
        mDataBinding.leftPanel.setVisibility(View.GONE);
        mDataBinding.middleValue.setText(connectModeValue);
        mDataBinding.rightPanel.setVisibility(View.GONE);
    }

    public final void showFeModeLayout(String connectModeValue) {
        mDataBinding.middleTitle.setVisibility(View.GONE);
        mDataBinding.middleList.setVisibility(View.GONE);
        mDataBinding.leftPanel.setVisibility(View.GONE);
        mDataBinding.middleValue.setText(connectModeValue);
        mDataBinding.rightPanel.setVisibility(rightPanelVisible ? View.VISIBLE : View.GONE);
    }

    /**
     * The flag is remembered so that a later showFeModeLayout keeps the panel hidden until the
     * next FE list emission sets it again.
     */
    public final void hideRightPanel() {
        rightPanelVisible = false;
        mDataBinding.rightPanel.setVisibility(View.GONE);
    }

    /**
     * Used when the device reports an unknown NMS mode; it clears both the panels and the mode
     * label.
     */
    public final void hideAllModeLayouts() {
        mDataBinding.middleTitle.setVisibility(View.GONE);
        mDataBinding.middleList.setVisibility(View.GONE);
        mDataBinding.rightPanel.setVisibility(View.GONE);
        mDataBinding.leftPanel.setVisibility(View.GONE);
        mDataBinding.middleValue.setText("");
    }

    /**
     * The keys "0", "1" and "2" parse back to the CONNECT_MODE constants in the dialog callback;
     * LinkedHashMap keeps the display order.
     */
    public final LinkedHashMap<String, String> buildConnectModeMap() {
        LinkedHashMap<String, String> connectModeMap = new LinkedHashMap<>();
        connectModeMap.put(String.valueOf(CONNECT_MODE_WLAN), Kits.getString(R.string.cfg_wlan_name_key));
        connectModeMap.put(String.valueOf(CONNECT_MODE_4G), Kits.getString(R.string.cfg_network_type_4G));
        connectModeMap.put(String.valueOf(CONNECT_MODE_FE), Kits.getString(R.string.cfg_network_type_fe));
        return connectModeMap;
    }

    /**
     * The keys "0" to "5" parse back to the ENCRYPTION constants; their insertion order is the
     * order shown.
     */
    public final LinkedHashMap<String, String> buildEncryptionModeMap() {
        // 加密模式
        LinkedHashMap<String, String> encryptionModeMap = new LinkedHashMap<>();
        encryptionModeMap.put(String.valueOf(ENCRYPTION_NONE), Kits.getString(R.string.uikit_wifi_sec_none));
        encryptionModeMap.put(String.valueOf(ENCRYPTION_WEP_OPEN), Kits.getString(R.string.uikit_wifi_sec_wep_open));
        encryptionModeMap.put(String.valueOf(ENCRYPTION_WEP_SHARED), Kits.getString(R.string.uikit_wifi_sec_wep_shared));
        encryptionModeMap.put(String.valueOf(ENCRYPTION_WPA), Kits.getString(R.string.uikit_wifi_sec_wpa));
        encryptionModeMap.put(String.valueOf(ENCRYPTION_WPA2), Kits.getString(R.string.uikit_wifi_sec_wpa2));
        encryptionModeMap.put(String.valueOf(ENCRYPTION_WPA_WPA2_MIXED), Kits.getString(R.string.uikit_wifi_sec_wpa_wpa2_mixed));
        return encryptionModeMap;
    }

    /**
     * Resets the FE and IP state and asks for fresh site data before the step advances.
     */
    @Override
    public void onSettingSuccess() {
        AppLogger.info(TAG, "onDeliveredThenSucceeded requestData.");
        clickIpInfoItem = false;
        ipInfoList.clear();
        mViewModel.requestOpenSiteData();
        getStepController().stepForward();
    }

    @Override
    public void onNothingChanged() {
        getStepController().stepForward();
    }

    /**
     * confirmListener continues as if delivery had succeeded and advances the step; baseListener
     * stays on the page and reloads the site data.
     */
    @Override
    public void showFailedMessage(String message) {
        CommonDialog2.Builder builder = new CommonDialog2.Builder();
        builder.message = message;
        builder.leftButtonText = getString(R.string.cfg_edit_again);
        builder.rightButtonText = getString(R.string.uikit_next_step);
        builder.confirmListener = this::onDeliveryRetryConfirm;
        builder.baseListener = this::onDeliveryRetryCancel;
        CommonDialog2 dialog = builder.build();
        showDialogFragment(dialog, "failed_msg_dialog");
    }

    public final void onDeliveryRetryCancel() {
        AppLogger.info(TAG, "onDeliveredThenFailed setCancelListener requestData.");
        // The loading view cannot be dismissed by a key; onLoadStateChanged hides it once the load
        // state is no longer LOADING.
        showLoading();
        mLoadingFragment.setCanKeyCancel(false);
        clickIpInfoItem = false;
        ipInfoList.clear();
        mViewModel.requestOpenSiteData();
    }

    public final void onDeliveryRetryConfirm() {
        AppLogger.info(TAG, "onDeliveredThenFailed setConfirmListener.");
        onSettingSuccess();
    }

    /**
     * A dialog with only the confirm button; confirming goes straight to the password dialog.
     */
    public final void showWifiDisconnectHint() {
        CommonDialog2.Builder builder = new CommonDialog2.Builder();
        builder.message = getString(R.string.cfg_hint_wifi_may_disconnect);
        builder.hideLeftButton = true;
        builder.confirmListener = this::showWifiPasswordDialog;
        showDialogFragment(builder.build(), "hint_dialog");
    }

    public final void showWifiPasswordDialog() {
        DomainQueryParams params = new DomainQueryParams();
        params.value = getString(R.string.cfg_wifi_password);
        params.enabled = true;
        CommonSettingDialog dialog = new CommonSettingDialog(params);

        dialog.callback = new SettingCallback() {
            @Override
            public void onSettingChanged(String wifiPwd) {
                // onConnectWifiResult dismisses this loading view when a non-null response
                // arrives.
                showLoading();
                AppLogger.info(TAG, "showWifiPwdInputtingDialog onResult isChooseWiFi = " + chooseWiFi);
                // Only for a typed SSID is the current encryption copied into the view model's
                // wifi info; a network picked from the list keeps its own settings.
                if (!chooseWiFi) {
                    LiveWifiInfo liveWifiInfo = mViewModel.getWifiInfo();
                    liveWifiInfo.setEncryption(encryptionMode == INVALID_VALUE ? ENCRYPTION_WPA2 : encryptionMode);
                    mViewModel.setWifiInfo(liveWifiInfo);
                }
                // Marks the start of the attempt for the duration reported in onConnectWifiResult.
                requestStartTime = System.currentTimeMillis();
                mViewModel.connectWifi(wifiPwd);
            }
        };
        showDialogFragment(dialog, "wifi_pwd_dialog");
    }

    /**
     * Builds a visible, clickable ITEM row with the given title and type; callers add the tips and
     * values.
     */
    public final SignalSettingData createSignalItem(String title, SignalDataType dataType) {
        SignalSettingData securitySetting = new SignalSettingData();
        securitySetting.setName(title);
        securitySetting.setUiType(Type.ITEM);
        securitySetting.setDataType(dataType);
        securitySetting.setEnableShow(true);
        securitySetting.setEnableClick(true);
        return securitySetting;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any OK result with data counts as a chosen network, even when the "config" extra is
        // missing and null is stored.
        if (resultCode == Activity.RESULT_OK && data != null) {
            chooseWiFi = true;
            LiveWifiInfo wifiInfo = data.getParcelableExtra("config");
            if (wifiInfo == null) {
                AppLogger.info(TAG, "onActivityResult isChooseWiFi = true. wifiInfo = null.");
            } else {
                printSsidLog(wifiInfo.getSsid());
            }
            mViewModel.setWifiInfo(wifiInfo);
            // For a network chosen from the list, the encryption header is hidden.
            mDataBinding.rightHeader.setVisibility(View.GONE);
        } else {
            AppLogger.info(TAG, "onActivityResult data = null.");
        }
    }

    /**
     * Logs only which length bucket the SSID falls into (empty, up to 3 characters, or longer);
     * the SSID text itself is not written to the log.
     */
    public final void printSsidLog(String ssid) {
        if (StringUtils.isEmptySting(ssid)) {
            AppLogger.info(TAG, "printSsidLog isChooseWiFi = true. ssid = null.");
        } else if (ssid.length() <= 3) {
            AppLogger.info(TAG, "printSsidLog isChooseWiFi = true.");
        } else {
            AppLogger.info(TAG, "onActivityResult isChooseWiFi = true.");
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
    }

    @Override
    public void onResume() {
        super.onResume();
        AppLogger.info(TAG, "onResume isSwitchOn = " + switchOn);
        // Re-syncs the icon with switchOn and clears consent, so the box must be ticked again
        // after every resume.
        mDataBinding.rightIcon.setImageResource(switchOn ? R.drawable.uikit_switch_on : R.drawable.uikit_switch_off);
        privacyCheckBox.setChecked(false);
        privacyCheckBox.setClickable(switchOn);
    }

    /**
     * 获取页面数据绑定对象
     *
     * @return 数据绑定对象
     */
    public CommunicationNetworkBinding getNetworkBinding() {
        return mDataBinding;
    }

    /**
     * Picking "2", for example, makes the FE adapter editable, shows the right panel if allowed,
     * sets the mode to FE and loads ipInfoList into the FE list; an unknown key resets the mode to
     * NONE and clears the label.
     */
    public final void showConnectModeDialog(View view, String connectStateKey, LinkedHashMap<String, String> connectStateMap) {
        ExtrasDomainParams extrasDomainParams = new ExtrasDomainParams();
        extrasDomainParams.value = Kits.getString(R.string.pli_connect_type);
        extrasDomainParams.hint = connectStateKey;
        extrasDomainParams.extras = connectStateMap;
        CommonSettingDialog connectModeDialog = new CommonSettingDialog(extrasDomainParams);
        connectModeDialog.callback = new SettingCallback() {
            @Override
            public void onSettingChanged(String connectStateKey) {
                String connectStateValue = connectStateMap.get(connectStateKey);
                AppLogger.info(TAG, "onClickNetworkConfiguration onResult connectModeKey = " + connectStateKey
                        + " connectModeValue = " + connectStateValue);
                BiEventReporter.getInstance().reportCustomEvent("60002",
                        "FS8060242200000", "59986",
                        connectStateValue);
                // Cleared before the switch so that any outcome, including an unknown key,
                // re-allows the dialog.
                connectModeSelecting = false;
                int connectState = Kits.parseInt(connectStateKey);
                switch (connectState) {
                    case CONNECT_MODE_WLAN:
                        showWlanModeLayout(connectStateValue);
                        currentConnectMode = CONNECT_MODE_WLAN;
                        break;
                    case CONNECT_MODE_4G:
                        show4GModeLayout(connectStateValue);
                        currentConnectMode = CONNECT_MODE_4G;
                        break;
                    case CONNECT_MODE_FE:
                        feParamAdapter.setEditable(true);
                        showFeModeLayout(connectStateValue);
                        currentConnectMode = CONNECT_MODE_FE;
                        // The FE list is reloaded from ipInfoList, which discards any view model
                        // result shown earlier by updateFeParamItems.
                        feParamAdapter.updateData(ipInfoList);
                        break;
                    default:
                        currentConnectMode = CONNECT_MODE_NONE;
                        mDataBinding.middleValue.setText("");
                        break;
                }
            }
        };
        connectModeDialog.cancelCallback = this::onConnectModeDialogCancel;
        connectModeDialog.show(((FragmentActivity) view.getContext()).getSupportFragmentManager(), "onClickNetworkConfiguration");
        // Set after show, so the guard applies from now until either callback clears it.
        connectModeSelecting = true;
    }

    /**
     * Cancelling clears the guard; the label is blanked only when no mode has been chosen, so an
     * existing choice keeps its label.
     */
    public final void onConnectModeDialogCancel() {
        connectModeSelecting = false;
        AppLogger.info(TAG, "onClickNetworkConfiguration cancelCallBack result.");
        if (currentConnectMode == CONNECT_MODE_NONE) {
            mDataBinding.middleValue.setText("");
        }
    }

    public final void onElvoMexConnectModeChanged(String value) {
        elvoMexConnectModeValue = value;
        AppLogger.info(TAG, "dealElvoMexConnectStatusObserve mElvoMexConnectStatusValue = "
                + elvoMexConnectModeValue);
    }


    /**
     * 处理网管连接方式：1-FE，2-WLAN，3-4G，其余为未选择
     */
    public final void onNmsModeChanged(Integer value) {
        // Stored even when null, so the forward interceptor falls back to the FE-only delivery
        // request; a null value leaves the layout untouched.
        connectNmsModeValue = value;
        AppLogger.info(TAG, "dealConnectNmsModeObserve mConnectNmsModeValue = " + connectNmsModeValue);
        if (value == null) {
            return;
        }
        switch (connectNmsModeValue) {
            case 1:
                currentConnectMode = CONNECT_MODE_FE;
                showFeModeLayout(Kits.getString(R.string.cfg_network_type_fe));
                // For example, 1 maps to FE, 2 to WLAN and 3 to 4G; any other value clears the
                // mode and hides every panel.
                if (ipInfoList != null) {
                    feParamAdapter.updateData(ipInfoList);
                }
                break;
            case 2:
                currentConnectMode = CONNECT_MODE_WLAN;
                showWlanModeLayout(Kits.getString(R.string.cfg_wlan_name_key));
                break;
            case 3:
                currentConnectMode = CONNECT_MODE_4G;
                show4GModeLayout(Kits.getString(R.string.cfg_network_type_4G));
                break;
            default:
                currentConnectMode = CONNECT_MODE_NONE;
                hideAllModeLayouts();
                break;
        }
        AppLogger.info(TAG, "dealConnectNmsModeObserve mCurrentConnectMode = " + currentConnectMode);
        // Any non-null value, including unknown ones, makes the management system title and list
        // visible.
        mDataBinding.rightTitle.setVisibility(View.VISIBLE);
        mDataBinding.rightList.setVisibility(View.VISIBLE);
    }

    /**
     * Every outcome reports the time elapsed since requestStartTime together with a success flag;
     * for example, a start at 1000 ms and a result at 4500 ms report 3500.
     */
    public final void onConnectWifiResult(BaseResponse<Boolean> baseResponse) {
        if (baseResponse == null) {
            AppLogger.error(TAG, "dealConnectWifiStateObserve state = null.");
            long connectWifiCostTime = System.currentTimeMillis() - requestStartTime;
            BiEventReporter.getInstance().reportEvent("FS8060241600000", "59986", connectWifiCostTime, false);

            return;
        }

        dismissLoading();
        boolean isSuccess = baseResponse.isSuccess();
        Boolean data = baseResponse.getData();
        AppLogger.info(TAG, "dealConnectWifiStateObserve isSuccess = " + isSuccess + " data = " + data);
        if (data == null) {
            ToastUtils.show(R.string.cfg_connection_failed);
            long connectWifiCostTime = System.currentTimeMillis() - requestStartTime;
            BiEventReporter.getInstance().reportEvent("FS8060241600000", "59986", connectWifiCostTime, false);
            return;
        }

        // A success toast needs both the response's success flag and a true payload; either one
        // being false shows the failure toast.
        if (isSuccess && data) {
            ToastUtils.show(R.string.cfg_connection_succeeded);
        } else {
            ToastUtils.show(R.string.cfg_connection_failed);
        }
        long connectWifiCostTime = System.currentTimeMillis() - requestStartTime;
        BiEventReporter.getInstance().reportEvent("FS8060241600000", "59986", connectWifiCostTime, isSuccess && data);
    }

    /**
     * The first emission after ipInfoList is cleared builds the rows; later emissions only update
     * tempValue on rows with matching ids, so ids that first appear later get no row.
     */
    public final void onFeParamListChanged(List<ICommonSettingData> list) {
        rightPanelVisible = true;
        if (CollectionUtil.isEmpty(ipInfoList)) {
            list.forEach(this::addIpInfoItem);
            feParamAdapter.updateData(ipInfoList);
        } else {
            list.forEach(this::updateIpInfoItem);
            feParamAdapter.updateData(ipInfoList);
        }
    }

    public final void addIpInfoItem(ICommonSettingData settingData) {
        // An entry that is not an IpSettingInfo becomes a default instance, so it is added with
        // that instance's id and values.
        IpSettingInfo item = ClassCastUtils.cast(settingData, IpSettingInfo.class)
                .orElseGet(IpSettingInfo::new);
        int signalId = item.getSignalId();
        SignalSettingData addItem = createIpSettingItem(item, signalId);
        ipInfoList.add(addItem);
    }

    /**
     * Seeds both value and tempValue with the device value and turns missing regex or tips into
     * "". Signal id 11400 becomes a switch row without a star, and id 10662 is hidden.
     */
    public final SignalSettingData createIpSettingItem(IpSettingInfo item, int signalId) {
        SignalSettingData updateItem = new SignalSettingData();
        updateItem.setValue(item.getValue());
        updateItem.setTempValue(item.getValue());
        updateItem.setDataType(SignalDataType.IP);
        updateItem.setName(item.getItemTitle());
        updateItem.setDialogTips(item.getDialogTips());
        updateItem.setInputRegex(StringUtils.isEmptySting(item.getRegex())
                ? "" : item.getRegex());
        updateItem.setRegexMismatchTips(StringUtils.isEmptySting(item.getRegexMismatchTips())
                ? "" : item.getRegexMismatchTips());
        updateItem.setId(item.getSignalId());
        updateItem.setUiType(Type.ITEM);
        updateItem.setSwitch(signalId == 11400);
        updateItem.setShowStar(signalId != 11400);
        updateItem.setEnableClick(true);
        updateItem.setEnableShow(!(signalId == 10662));
        return updateItem;
    }

    /**
     * Only tempValue changes, on every row whose id matches; value keeps what the row was built
     * with.
     */
    public final void updateIpInfoItem(ICommonSettingData settingData) {
        IpSettingInfo item = ClassCastUtils.cast(settingData, IpSettingInfo.class)
                .orElseGet(IpSettingInfo::new);
        int signalId = item.getSignalId();
        ipInfoList.forEach(signalSettingData -> {
            SignalSettingData feItem = ClassCastUtils.cast(signalSettingData, SignalSettingData.class)
                    .orElseGet(SignalSettingData::new);
            if (signalId == feItem.getId()) {
                feItem.setTempValue(item.getValue());
            }
        });
    }

    /**
     * Null or false hides the right panel; true does not reopen it.
     */
    public final void onSupportFeParamChanged(Boolean aBoolean) {
        AppLogger.info(TAG, "dealFeParamObserve getFeParamSupport isSupportFeParamResult = " + aBoolean);
        if (aBoolean == null || !aBoolean) {
            hideRightPanel();
        }
    }

    /**
     * Unless the user has edited an IP row, rebuilds three default rows. It then copies up to
     * three incoming values by position: one value sets only the primary IP, two also set the
     * standby IP, and only a third replaces the default port 31220. Every path ends by refreshing
     * the right list.
     */
    public final void onIpAddressListChanged(List<ICommonSettingData> settingDataList) {
        if (!clickIpInfoItem) {
            ipAddressList.clear();
            SignalSettingData ipAddressChannelItem = createSignalItem(Kits.getString(R.string.pli_nms_ip_address_title), SignalDataType.IP);
            ipAddressChannelItem.setRegexMismatchTips(Kits.getString(R.string.ip_address_tip));
            ipAddressChannelItem.setDialogTips(Kits.getString(R.string.ip_address_tip));
            ipAddressChannelItem.setValue("N/A");
            ipAddressList.add(ipAddressChannelItem);

            SignalSettingData standbyIpAddressChannelItem = createSignalItem(Kits.getString(R.string.pli_net_eco_standby_ip_address_title), SignalDataType.IP);
            standbyIpAddressChannelItem.setRegexMismatchTips(Kits.getString(R.string.ip_address_tip));
            standbyIpAddressChannelItem.setDialogTips(Kits.getString(R.string.ip_address_tip));
            standbyIpAddressChannelItem.setValue("N/A");
            // The standby row is kept in the list but hidden.
            standbyIpAddressChannelItem.setEnableShow(false);
            ipAddressList.add(standbyIpAddressChannelItem);

            SignalSettingData portNumberItem = createSignalItem(Kits.getString(R.string.pli_pms_port_title),
                    SignalDataType.INT);
            // The port accepts 1..65535 inclusive.
            portNumberItem.setIntRangeList(Collections.singletonList(new Range<>(1, MAX_PORT)));
            portNumberItem.setValue(DEFAULT_PORT);
            ipAddressList.add(portNumberItem);
        }
        if (CollectionUtil.isEmpty(settingDataList)) {
            AppLogger.info(TAG, "dealIpAddressObserve ipAddressList = null.");
            refreshManagementSystemData();
            return;
        }
        IConfigurableItem item = settingDataList.get(0);
        // The cast relies on ipAddressList holding the SignalSettingData rows built above.
        SignalSettingData updateItem = (SignalSettingData) ipAddressList.get(0);
        updateItem.setValue(item.getItemValue());

        if (settingDataList.size() < 2) {
            AppLogger.info(TAG, "dealIpAddressObserve ipAddressList size < 2.");
            refreshManagementSystemData();
            return;
        }

        IConfigurableItem standbyItem = settingDataList.get(1);
        SignalSettingData standbyUpdateItem = (SignalSettingData) ipAddressList.get(1);
        standbyUpdateItem.setValue(standbyItem.getItemValue());

        if (settingDataList.size() < 3) {
            AppLogger.info(TAG, "dealIpAddressObserve ipAddressList size < 3.");
            refreshManagementSystemData();
            return;
        }

        IConfigurableItem PortItem = settingDataList.get(2);
        SignalSettingData portUpdateItem = (SignalSettingData) ipAddressList.get(2);
        portUpdateItem.setValue(PortItem.getItemValue());
        AppLogger.info(TAG, "dealIpAddressObserve updateManagerSystemData.");
        refreshManagementSystemData();
    }

    /**
     * A null result counts as a failure.
     */
    static void showNmsModeSetResult(Boolean setResult) {
        AppLogger.info(TAG, "initObserver getConnectionNmsModeSetResult setResult = " + setResult);
        if (setResult != null && setResult) {
            ToastUtils.show(Kits.getString(R.string.setting_successfully));
        } else {
            ToastUtils.show(Kits.getString(R.string.setting_failed));
        }
    }

    /**
     * An item of another type updates a throwaway instance, so it keeps its old clickability.
     */
    public final void updateFeItemClickable(ICommonSettingData info) {
        SignalSettingData signalSettingInfo = ClassCastUtils.cast(info, SignalSettingData.class).orElse(new SignalSettingData());
        signalSettingInfo.setEnableClick(switchOn);
    }

    public final void updateIpItemClickable(ICommonSettingData info) {
        SignalSettingData signalSettingInfo = ClassCastUtils.cast(info, SignalSettingData.class).orElse(new SignalSettingData());
        signalSettingInfo.setEnableClick(switchOn);
    }

    /**
     * Mobile rows are MobileDataInfo, not SignalSettingData, hence the separate cast.
     */
    public final void updateMobileItemClickable(ICommonSettingData info) {
        MobileDataInfo mobileDataInfo = ClassCastUtils.cast(info, MobileDataInfo.class).orElse(new MobileDataInfo());
        mobileDataInfo.setEnableClick(switchOn);
    }

    /**
     * The connect mode row stays clickable and opaque only while the master switch is on.
     */
    public final void updateRowEnabled() {
        mDataBinding.middleHeader.setClickable(switchOn);
        mDataBinding.middleValue.setEnabled(switchOn);
        mDataBinding.middleIcon.setVisibility(switchOn ? View.VISIBLE : View.INVISIBLE);
        mDataBinding.middleValue.setAlpha(switchOn ? 1.0F : 0.6F);
    }
}
