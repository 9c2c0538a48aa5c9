/*
 * Drives the screen where the user sets up a wireless network for a device: a network name, an
 * encryption mode, a password and a list of DHCP and static IP settings, which are then sent
 * through the view model. initData builds the setting list once and binds it to the adapter.
 * onResume asks the view model for the current WLAN info unless the screen is coming back from the
 * network list. The view model's live data then fills values into the list and reports load state,
 * connection result and failed delivery items. The name comes either from the network list
 * (onActivityResult) or from typed text (WifiNameListener), and the toolbar's right title
 * validates and sends everything. The flags chooseWifi, returningFromWifiList and encryptionMode
 * carry state between these paths.
 */
package com.velrotia.app.configuration.ui;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.didi.drouter.annotation.Router;
import com.velrotia.app.base.util.ClassCastUtils;
import com.velrotia.app.base.util.CollectionUtil;
import com.velrotia.app.base.util.Kits;
import com.velrotia.app.base.util.RouterUtils;
import com.velrotia.app.base.util.StringUtils;
import com.velrotia.app.base.util.ToastUtils;
import com.velrotia.app.configuration.R;
import com.velrotia.app.configuration.bean.DeliveryInGroupState;
import com.velrotia.app.login.lifcycleobserver.LoginLifeCycleObserver;
import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platform.commonsetting.bean.ICommonSettingData;
import com.velrotia.app.platform.commonsetting.bean.SignalSettingData;
import com.velrotia.app.platform.configmanager.bean.OpenSitePmSignalSet;
import com.velrotia.app.platform.signalmanager.SignalDataType;
import com.velrotia.app.platform.signalmanager.bean.LiveWifiInfo;
import com.velrotia.app.platimpl.serviceconnector.live.https.bean.IpSettingInfo;
import com.velrotia.app.uikit.bean.LoadState;
import com.velrotia.app.uikit.helper.AntiJitterHelper;
import com.velrotia.app.uikit.mvvm.MVVMBaseActivity;
import com.velrotia.app.uikit.views.CommonDialog2;

import app.configuration.functions.ConnectWlanSettingAdapter;
import app.configuration.databinding.ConnectWlanSettingBinding;
import app.log.AppLogger;
import app.ui.settings.CommonSettingDialog;
import app.ui.settings.SettingCallback;
import app.viewmodel.ConnectWlanSettingViewModel;
import app.monitor.model.ListDividerDecoration;
import app.monitor.model.SelectionActionCallback;
import app.monitor.model.ToolbarViewModel;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import app.configuration.functions.WlanCancelCallback;

/**
 * 连接无线网络Activity
 *
 */
@Router(path = "/configuration/ConnectWlanSettingActivity")
public class ConnectWlanSettingActivity extends MVVMBaseActivity<ConnectWlanSettingViewModel, ConnectWlanSettingBinding>
        implements SettingCallback {
    /**
     * Used as the log tag here and also by the static WifiNameListener, which has no
     * activity-level tag of its own.
     */
    public static final String TAG = "ConnectWlanSettingActivity";

    /**
     * Request code passed to RouterUtils when the network list is opened from onChooseWifiClick.
     */
    public static final int REQUEST_CODE_CHOOSE_WIFI = 1000;

    /**
     * Device type id and device id given to the signal set and to every addSignal call in
     * buildSettingList; SIGNAL_ID_DHCP identifies the DHCP switch item.
     */
    public static final int DEV_TYPE_ID = 8214;
    public static final int DEV_ID = 3816;
    public static final int SIGNAL_ID_DHCP = 11400;

    /**
     * Signal ids of the address fields: isRequestInfoValid matches IP, mask and gateway against
     * them, and applyIpSetting matches incoming IpSettingInfo by the same ids, while DNS is never
     * required.
     */
    public static final int SIGNAL_ID_IP = 8514;
    public static final int SIGNAL_ID_MASK = 8515;
    public static final int SIGNAL_ID_GATEWAY = 8516;
    public static final int SIGNAL_ID_DNS = 10662;

    /**
     * UNSET is encryptionMode's starting value, NONE is the only mode for which
     * setPasswordInputVisible hides the password rows, and DEFAULT replaces UNSET wherever a mode
     * is needed.
     */
    public static final int ENCRYPTION_MODE_UNSET = -1;
    public static final int ENCRYPTION_MODE_NONE = 0;
    public static final int DEFAULT_ENCRYPTION_MODE = 4;

    /**
     * Starts false, which matches the masked input type set in initPasswordInput;
     * togglePasswordVisibility flips both together.
     */
    public boolean passwordVisible;
    /**
     * Set true in initData because the list starts visible; toggleSettingList flips it and updates
     * the list and arrow icon.
     */
    public boolean settingListExpanded;
    /**
     * Built once in initData; applyIpSettingInfo edits these same item objects and hands the list
     * back to the adapter, while updateSettingList gives the adapter the view model's list
     * instead.
     */
    public List<ICommonSettingData> settingList;
    public Window window;
    /**
     * Field default is UNSET, but initData sets DEFAULT, and the encryption dialog later stores
     * the parsed key chosen there.
     */
    public int encryptionMode = -1;
    /**
     * True once a network was picked from the list and reset by WifiNameListener when a name is
     * typed; it makes onResume skip the reload and onConnectWlanClick keep the picked network's
     * own encryption.
     */
    public boolean chooseWifi = false;
    /**
     * Set just before the network list opens and cleared by the next onResume, so exactly one
     * reload is skipped even when the pick was cancelled.
     */
    private boolean returningFromWifiList = false;
    /**
     * Holds the intent's "setting_title" extra, or the default WLAN title when that extra is
     * missing or empty.
     */
    public String title;
    public ConnectWlanSettingAdapter<ICommonSettingData> settingAdapter;
    /**
     * Receives the view model's load states in initLoadStateObserver and passes them on to
     * handleLoadState.
     */
    public AntiJitterHelper<LoadState> loadStateHelper;

    @Override
    public Class<ConnectWlanSettingViewModel> getDefaultVMClass() {
        return ConnectWlanSettingViewModel.class;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_connect_wlan_setting;
    }

    /**
     * The right title of the toolbar is what starts onConnectWlanClick; the title falls back to
     * the default string when no extra has set one yet.
     */
    @Override
    public ToolbarViewModel getToolBarInfo() {
        title = StringUtils.isEmptySting(title) ? Kits.getString(R.string.uikit_wlan_setting_title) : title;
        return ToolbarViewModel.fromActivity(this)
                .setTitle(title)
                .setTitleText(Kits.getString(R.string.uikit_connected))
                .setTitleCentered(true)
                .setRightTitleClickListener(this::onConnectWlanClick)
                .setRoundBottom(false);
    }

    /**
     * Order matters here: the list must be built before initSettingList hands it to the adapter.
     */
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        settingListExpanded = true;
        Intent intent = getIntent();
        // With no intent it returns before the list and adapter exist, and encryptionMode stays at
        // UNSET.
        if (intent == null) {
            AppLogger.error(TAG, "initData but not have params.");
            return;
        }
        // The title is read only when extras exist; an empty value falls back to the default
        // string.
        if (intent.getExtras() != null) {
            title = intent.getExtras().getString("setting_title");
            title = StringUtils.isEmptySting(title) ? Kits.getString(R.string.uikit_wlan_setting_title) : title;
        }
        // 构建设置列表
        settingList = new ArrayList<>();
        // Items come from buildSettingList, so they always start in the order DHCP, IP, mask,
        // gateway, DNS.
        settingList.addAll(buildSettingList());
        ListDividerDecoration decoration = new ListDividerDecoration(this, LinearLayoutManager.VERTICAL);
        decoration.setDividerColorRes(getColor(R.color.color_common_divider));
        decoration.setDividerSizePx(getResources().getDimensionPixelSize(R.dimen.separate_line_height));
        mDataBinding.recyclerView.addItemDecoration(decoration);
        // 初始化设置列表
        initSettingList();
        // Set after the list is built, so the encryption dialog and typed names start from DEFAULT
        // rather than UNSET.
        encryptionMode = DEFAULT_ENCRYPTION_MODE;
    }

    @Override
    public void initLifecycleObserver() {
        LoginLifeCycleObserver observer = new LoginLifeCycleObserver();
        addObserver(observer);
    }

    @Override
    public void initObserver() {
        // Binds the view model to the layout, which is where the network name text is expected to
        // come from.
        mDataBinding.setWlanSetting(mViewModel);
        initLoadStateObserver();
        // 设备连接状态
        mViewModel.getConnectStatusLiveData().observe(this, this::updateConnectionIcon);
        // Each WLAN data list from the view model is merged into settingList by signal id through
        // applySettingData.
        mViewModel.getWlanDataListLiveData().observe(this, this::applySettingData);
        // 连接结果展示
        initConnectStateObserver();
        // 下发配置弹窗
        initDeliveryStateObserver();
        // Replaces the adapter's items directly with the view model's IP data list, bypassing
        // settingList.
        mViewModel.getIpDataListLiveData().observe(this, this::updateSettingList);
    }

    @Override
    public void initView() {
        super.initView();
        initPasswordInput();
    }

    @Override
    public void registerListener() {
        super.registerListener();
        bindWifiNameClick();
        // Both tipLayout and titleText open the same encryption dialog; contentLayout opens the
        // network list.
        mDataBinding.contentLayout.setOnClickListener(this::onChooseWifiClick);
        mDataBinding.bottomLayout.setOnClickListener(this::togglePasswordVisibility);
        mDataBinding.actionLayout.setOnClickListener(this::toggleSettingList);
        mDataBinding.tipLayout.setOnClickListener(this::showEncryptionModeDialog);
        mDataBinding.titleText.setOnClickListener(this::showEncryptionModeDialog);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The request code is not checked, so any OK result with data is taken as a network picked
        // from the list. On cancel, chooseWifi keeps the value it had before the list was opened.
        if (resultCode != RESULT_OK || data == null) {
            AppLogger.info(TAG, "onActivityResult data = null.");
            return;
        }
        // Marks the name as picked, so the next onResume skips the reload and onConnectWlanClick
        // does not override the encryption.
        chooseWifi = true;
        // Hides the tip row and divider that WifiNameListener shows for a typed name.
        mDataBinding.tipLayout.setVisibility(View.GONE);
        mDataBinding.divider.setVisibility(View.GONE);
        LiveWifiInfo wifiInfo = data.getParcelableExtra("config");
        if (wifiInfo == null) {
            AppLogger.info(TAG, "onActivityResult isChooseWiFi = true. wifiInfo = null.");
        } else {
            AppLogger.maskText(wifiInfo.getSsid());
            wifiInfo.getEncryptionName();
            int encryption = wifiInfo.getEncryption();
            // For a picked network the password rows follow its own encryption; a value of 0 hides
            // them.
            setPasswordInputVisible(encryption);
        }
        // A null wifiInfo is passed on as well, in the same way that WifiNameListener clears the
        // network for an empty name.
        mViewModel.setWifiInfo(wifiInfo);
        // Clears any password typed for the previous network so it is not sent with the new one.
        mDataBinding.editText.setText("");
    }

    /**
     * FLAG_SECURE is added before super.onCreate, so the window is protected before any content is
     * set on it.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // 禁止截屏
        forbiddenScreenCapture();
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        AppLogger.info(TAG, "onResume isChooseWiFi = " + chooseWifi);
        // When a network is picked, onActivityResult runs before onResume, so skipping the reload
        // here keeps requestWlanInfo from overwriting that choice. onChooseWifiClick marks the return
        // from the list before leaving, so a cancelled pick also skips the reload.
        if (chooseWifi || returningFromWifiList) {
            returningFromWifiList = false;
            return;
        }
        // The dialog shown here is closed by handleLoadState once the view model reports a state
        // other than LOADING.
        showLoading("", false);
        mViewModel.requestWlanInfo();
    }

    /**
     * A single signal set object is reused, and its star and switch flags are changed right before
     * each addSignal call. DHCP is the only switch, and the starred items IP, mask and gateway are
     * the ones isRequestInfoValid requires.
     */
    public final List<SignalSettingData> buildSettingList() {
        List<SignalSettingData> mWlanSettingDataList = new ArrayList<>();
        ArrayList<OpenSitePmSignalSet> pmList = new ArrayList<>();
        // 设置项
        OpenSitePmSignalSet signalSet = new OpenSitePmSignalSet();
        signalSet.setDevTypeId(String.valueOf(DEV_TYPE_ID));
        signalSet.setDevId(String.valueOf(DEV_ID));

        // DHCP开关
        signalSet.setShowStar(false);
        signalSet.setSwitch(true);
        signalSet.addSignal(DEV_TYPE_ID, DEV_ID, SIGNAL_ID_DHCP, Kits.getString(R.string.uikit_wlan_dhcp_enable_title));

        // IP地址
        signalSet.setShowStar(true);
        signalSet.setSwitch(false);
        signalSet.addSignal(DEV_TYPE_ID, DEV_ID, SIGNAL_ID_IP, Kits.getString(R.string.uikit_wlan_ip_address_title));

        // 子网掩码
        signalSet.setShowStar(true);
        signalSet.setSwitch(false);
        signalSet.addSignal(DEV_TYPE_ID, DEV_ID, SIGNAL_ID_MASK, Kits.getString(R.string.uikit_wlan_subnet_mask_title));

        // 默认网关
        signalSet.setShowStar(true);
        signalSet.setSwitch(false);
        signalSet.addSignal(DEV_TYPE_ID, DEV_ID, SIGNAL_ID_GATEWAY,
                Kits.getString(R.string.uikit_wlan_default_gateway_title));

        // DNS服务器
        signalSet.setShowStar(false);
        signalSet.setSwitch(false);
        signalSet.addSignal(DEV_TYPE_ID, DEV_ID, SIGNAL_ID_DNS, Kits.getString(R.string.uikit_wlan_dns_server_title));
        // The one signal set is wrapped in a list and its signal list is flattened into the
        // result.
        pmList.add(signalSet);
        pmList.stream()
                .map(OpenSitePmSignalSet::getSignalList)
                .forEach(mWlanSettingDataList::addAll);
        return mWlanSettingDataList;
    }

    /**
     * 初始化设置列表
     */
    public final void initSettingList() {
        // The adapter gets settingList itself, so later edits to its items show after updateData.
        settingAdapter = new ConnectWlanSettingAdapter<>();
        mDataBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mDataBinding.recyclerView.setAdapter(settingAdapter);
        settingAdapter.updateData(settingList);
        // ListItem编辑回调
        settingAdapter.setValueChangeListener(new SettingCallback() {
            @Override
            public void onSettingEdited(ICommonSettingData data, String changedValue) {
                // Drops focus and the keyboard from the password field when a list item is edited.
                mDataBinding.editText.clearFocus();
                Kits.hideSoftInputFromWindow(mDataBinding.editText, 0);
                SignalSettingData signalSettingData = ClassCastUtils.cast(data, SignalSettingData.class)
                        .orElseGet(SignalSettingData::new);
                // The DHCP switch is marked isSwitch, so toggling it sends nothing from here.
                if (signalSettingData.isSwitch()) {
                    // 开关项不下发参数
                    return;
                }
                // The view model gets the adapter's current items along with the edited one and
                // its new text.
                mViewModel.handleIpDataItemChange(settingAdapter.getItems(), data, changedValue);
            }
        });
    }

    /**
     * 切换设置列表
     */
    public final void toggleSettingList(View view) {
        settingListExpanded = !settingListExpanded;
        // The arrow icon shows up while the list is expanded and down while it is collapsed.
        mDataBinding.recyclerView.setVisibility(settingListExpanded ? View.VISIBLE : View.GONE);
        mDataBinding.closeIcon.setImageResource(settingListExpanded ? R.drawable.wlan_setting_up : R.drawable.wlan_setting_down);
    }

    /**
     * 初始化密码输入框
     */
    public final void initPasswordInput() {
        // Starts masked, in step with passwordVisible being false.
        mDataBinding.editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        SelectionActionCallback callback = new SelectionActionCallback();
        mDataBinding.editText.setCustomSelectionActionModeCallback(callback);
        // The typeface is set after the input type so the field ends up monospace.
        mDataBinding.editText.setTypeface(Typeface.MONOSPACE);
    }

    /**
     * 绑定WifiName点击事件
     */
    public final void bindWifiNameClick() {
        mDataBinding.nameText.setOnClickListener(this::onWifiNameClick);
    }

    public final void onWifiNameClick(View view) {
        AppLogger.info(TAG, "wifiTvOnClickListener wlanSettingWlanName OnClickListener.");
        String currentContent = mDataBinding.nameText.getText().toString();
        // Empty input is allowed here; WifiNameListener treats it as clearing the network.
        // The dialog shows its params' value as its title and the hint as the field's content; no
        // minimum length (offset 0) lets the name be emptied.
        CommonSettingDialog settingDialog = CommonSettingDialog.createEditData()
                .setOffset(0)
                .setHint(currentContent)
                .setValue(Kits.getString(R.string.uikit_wlan_title))
                .build();
        // The listener keeps the name shown when the dialog opened, so it can tell an unchanged
        // result from a new one.
        settingDialog.setCallback(new WifiNameListener(this, currentContent));
        settingDialog.show(getSupportFragmentManager(), "wifiTvOnClickListener");
    }

    /**
     * Applies the result of the network-name dialog to the activity's views, flags and view model.
     * It is static and holds the activity through its constructor argument.
     */
    public static class WifiNameListener implements SettingCallback {
        private final String currentContent;
        private final ConnectWlanSettingActivity activity;

        public WifiNameListener(ConnectWlanSettingActivity activity, String currentContent) {
            this.activity = activity;
            this.currentContent = currentContent;
        }

        @Override
        public void onSettingChanged(String result) {
            AppLogger.info(TAG, "wifiTvOnClickListener onResult result = " + result);
            // 名称为空
            if (StringUtils.isEmptySting(result)) {
                // An empty result hides the tip rows and clears the network; chooseWifi and the
                // password are left as they were.
                activity.mDataBinding.tipLayout.setVisibility(View.GONE);
                activity.mDataBinding.divider.setVisibility(View.GONE);
                activity.mViewModel.setWifiInfo(null);
                return;
            }
            // 输入内容未变化
            if (currentContent.equals(result)) {
                // An unchanged name keeps the current network info and password.
                AppLogger.info(TAG, "wifiTvOnClickListener onResult input content not change.");
                return;
            }
            // A typed name is treated as a new network: for example, "Home" with encryptionMode 4
            // shows the password rows and sets info with ssid "Home" and encryption 4.
            activity.chooseWifi = false;
            // 根据加密方式显示密码输入框
            activity.setPasswordInputVisible(activity.encryptionMode);
            activity.mDataBinding.tipLayout.setVisibility(View.VISIBLE);
            activity.mDataBinding.divider.setVisibility(View.VISIBLE);
            LiveWifiInfo newWifiInfo = new LiveWifiInfo();
            newWifiInfo.setSsid(result);
            newWifiInfo.setEncryption(activity.encryptionMode);
            activity.mViewModel.setWifiInfo(newWifiInfo);
            // 清空密码输入框
            activity.mDataBinding.editText.setText("");
        }
    }

    /**
     * 下发WLAN参数
     */
    public final void onConnectWlanClick(View view) {
        // Steps run in order: hide the keyboard, validate, fix the encryption for a typed name,
        // then send the password and all list items.
        AppLogger.info(TAG, "PowerDomain :Action log, getToolBarInfo user click connect wlan button.");
        Kits.hideSoftInputFromWindow(mDataBinding.editText, 0);
        if (!isRequestInfoValid()) {
            return;
        }
        // Only a typed name takes encryptionMode, with UNSET mapped to DEFAULT; a picked network
        // keeps the encryption it came with.
        if (!chooseWifi) {
            LiveWifiInfo wlanInfo = mViewModel.getWifiInfo();
            wlanInfo.setEncryption(encryptionMode == ENCRYPTION_MODE_UNSET
                    ? DEFAULT_ENCRYPTION_MODE
                    : encryptionMode);
            mViewModel.setWifiInfo(wlanInfo);
        }
        List<ICommonSettingData> items = settingAdapter.getItems();
        // The field's text is sent even when the password rows are hidden for NONE; it was cleared
        // on each network change.
        String password = mDataBinding.editText.getText().toString();
        mViewModel.deliverWlanData(password, items);
    }

    /**
     * 判断修改的内容是否有效
     */
    public final boolean isRequestInfoValid() {
        // An empty name shows a toast and stops. Each list item with an empty value adds its
        // message, and DHCP and DNS never block.
        String ssid = mDataBinding.nameText.getText().toString();
        if (StringUtils.isEmptySting(ssid)) {
            AppLogger.info(TAG, "checkRequestInfoValid wlanName = null.");
            ToastUtils.show(Kits.getString(R.string.uikit_manage_wifi_name_tips));
            return false;
        }
        List<ICommonSettingData> items = settingAdapter.getItems();
        StringBuilder builder = new StringBuilder();
        for (ICommonSettingData mWlanSettingData : items) {
            SignalSettingData signalSettingData = ClassCastUtils.cast(mWlanSettingData, SignalSettingData.class)
                    .orElseGet(SignalSettingData::new);
            if (StringUtils.isEmptySting(signalSettingData.getValue())) {
                switch (signalSettingData.getId()) {
                    case SIGNAL_ID_IP:
                        AppLogger.info(TAG, "checkRequestInfoValid setting ip address = null.");
                        // The IP message starts a new builder instead of appending; since IP comes
                        // before mask and gateway in the list, nothing is lost. For example, with
                        // IP and gateway empty the toast reads the IP message, a line break, then
                        // the gateway message.
                        builder = new StringBuilder(Kits.getString(R.string.uikit_account_ip_mention));
                        break;
                    case SIGNAL_ID_MASK:
                        AppLogger.info(TAG, "checkRequestInfoValid setting subnet mask = null.");
                        appendMessage(builder, R.string.uikit_account_mask_mention);
                        break;
                    case SIGNAL_ID_GATEWAY:
                        AppLogger.info(TAG, "checkRequestInfoValid setting gateway = null.");
                        appendMessage(builder, R.string.uikit_account_gateway_mention);
                        break;
                    default:
                        break;
                }
            }
        }
        // The trimmed text decides, but the untrimmed builder is what the toast shows.
        String mention = builder.toString().trim();
        if (!StringUtils.isEmptySting(mention)) {
            ToastUtils.show(builder.toString());
            return false;
        }
        return true;
    }

    /**
     * Puts a line separator before each message after the first; for example, mask then gateway
     * gives "mask" + separator + "gateway".
     */
    public final void appendMessage(StringBuilder builder, int message) {
        if (StringUtils.isEmptySting(builder.toString())) {
            builder.append(Kits.getString(message));
        } else {
            builder.append(System.lineSeparator()).append(Kits.getString(message));
        }
    }

    private void onChooseWifiClick(View view) {
        // Set before leaving so that onResume skips the reload even if the pick is cancelled and
        // chooseWifi stays false.
        returningFromWifiList = true;
        RouterUtils.startActivityForResult(this, "/configuration/WifiListActivity", REQUEST_CODE_CHOOSE_WIFI);
    }

    public final void togglePasswordVisibility(View view) {
        passwordVisible = !passwordVisible;
        mDataBinding.eyeIcon.setImageResource(passwordVisible
                ? R.drawable.wlan_setting_eye_open
                : R.drawable.wlan_setting_eye_close);
        if (passwordVisible) {
            mDataBinding.editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
        } else {
            mDataBinding.editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        }
        // Places the cursor at the end of the text after the input type change.
        mDataBinding.editText.setSelection(mDataBinding.editText.getText().length());
    }

    public final void setPasswordInputVisible(int encryptionMode) {
        // Only NONE (0) hides the rows; UNSET (-1), DEFAULT (4) and any other mode show them.
        int visible = encryptionMode != ENCRYPTION_MODE_NONE
                ? View.VISIBLE
                : View.GONE;
        mDataBinding.editText.setVisibility(visible);
        mDataBinding.passwordText.setVisibility(visible);
        mDataBinding.bottomLayout.setVisibility(visible);
        mDataBinding.separatorTwo.setVisibility(visible);
    }

    /**
     * Logs a cancelled encryption choice; nothing else changes.
     */
    public static void cancelEncryptionSelection() {
        AppLogger.info(TAG, "showWiFiEncryptionMode cancelCallBack result.");
    }

    /**
     * Options come from the adapter's security map, keyed by the mode number as text. The current
     * key is passed as the hint so it is preselected.
     */
    public final void showEncryptionModeDialog(View view) {
        AppLogger.info(TAG, "showWiFiEncryptionMode mCurrentEncryptionModeValue = " + encryptionMode);
        LinkedHashMap<String, String> encryptionModeMap = settingAdapter.getSecurityOptions();
        // Replaces UNSET with DEFAULT, so the dialog always opens on a real key, and that value
        // stays even if the dialog is cancelled.
        if (encryptionMode == ENCRYPTION_MODE_UNSET) {
            // 默认加密方式
            encryptionMode = DEFAULT_ENCRYPTION_MODE;
        }
        String currentEncryptionModeKey = String.valueOf(encryptionMode);
        CommonSettingDialog settingDialog1 = CommonSettingDialog.createEnumData()
                .setExtras(encryptionModeMap)
                .setHint(currentEncryptionModeKey)
                .setValue(Kits.getString(R.string.cfg_wifi_encryption_type))
                .build();
        settingDialog1.setCallback(new SettingCallback() {
            @Override
            public void onSettingChanged(String encryptionModeKey) {
                if (encryptionMode != Kits.parseInt(encryptionModeKey)) {
                    mDataBinding.titleText.setText(Kits.getString(R.string.uikit_please_input));
                }
                // The map value is the label shown in titleText; the key is what becomes
                // encryptionMode.
                String encryptionModeValue = encryptionModeMap.get(encryptionModeKey);
                AppLogger.info(TAG,
                        "showWiFiEncryptionMode onResult encryptionModeKey = "
                                + encryptionModeKey
                                + " encryptionModeValue = " + encryptionModeValue);
                // The chosen key is parsed back to an int, for example "0" gives NONE and hides
                // the password rows.
                encryptionMode = Kits.parseInt(encryptionModeKey);
                // 根据加密方式显示密码输入框
                setPasswordInputVisible(encryptionMode);
                mDataBinding.titleText.setText(encryptionModeValue);
            }
        });
        settingDialog1.setCancelCallBack(new WlanCancelCallback());
        // The fragment manager is taken from the clicked view's context, which is cast to
        // FragmentActivity.
        settingDialog1.show(((FragmentActivity) view.getContext()).getSupportFragmentManager(),
                "showWiFiEncryptionMode");
    }

    public final void initLoadStateObserver() {
        // The helper is tied to this lifecycle, and every load state from the view model passes
        // through it before handleLoadState.
        loadStateHelper = new AntiJitterHelper<>(getLifecycle(), this::handleLoadState);
        mViewModel.getLoadStateLiveData().observe(this, this::dispatchLoadState);
    }

    public final void dispatchLoadState(LoadState loadState) {
        loadStateHelper.sendData(loadState);
    }

    public final void handleLoadState(LoadState loadState) {
        // LOADING shows the blocking dialog; every other state closes it.
        if (loadState == LoadState.LOADING) {
            showLoading("", false);
            return;
        }
        dismissLoading();
    }

    public final void initConnectStateObserver() {
        mViewModel.getDeliverResultLiveData().observe(this, this::dealConnectWifiState);
    }

    public final void dealConnectWifiState(BaseResponse baseResponse) {
        // A null response is ignored, so any loading dialog stays open.
        if (baseResponse == null) {
            AppLogger.error(TAG, "dealConnectWifiStateObserve state = null.");
            return;
        }
        dismissLoading();
        boolean responseSuccess = baseResponse.isSuccess();
        Boolean currentData = (Boolean) baseResponse.getData();
        AppLogger.info(TAG, "dealConnectWifiStateObserve isSuccess = "
                + responseSuccess
                + " currentData = "
                + currentData);
        // A response with no data counts as failure and shows the disconnected icon.
        if (currentData == null) {
            ToastUtils.show(R.string.cfg_connection_failed);
            mDataBinding.backIcon.setImageResource(R.drawable.uikit_ic_comm_disconnected);
            return;
        }
        // Success needs both the response flag and the data to be true; for example, a successful
        // response with data false shows failure.
        boolean isSuccess = responseSuccess && currentData;
        ToastUtils.show(isSuccess
                ? R.string.cfg_connection_succeeded
                : R.string.cfg_connection_failed);
        mDataBinding.backIcon.setImageResource(isSuccess
                ? R.drawable.uikit_ic_comm_connected
                : R.drawable.uikit_ic_comm_disconnected);
    }

    /**
     * 初始化下发配置弹窗
     */
    public final void initDeliveryStateObserver() {
        mViewModel.getDeliveryStateLiveData().observe(this, this::dealDeliveryState);
    }

    public final void dealDeliveryState(DeliveryInGroupState deliveryState) {
        // No dialog appears when there are no failed names.
        List<String> failedItemNames = deliveryState.getFailedItemNames();
        if (CollectionUtil.isEmpty(failedItemNames)) {
            AppLogger.info(TAG, "initObserver dealDeliveryStateObserver failedItemNames = null.");
            return;
        }
        StringBuilder msgBuilder = new StringBuilder();
        for (int i = 0; i < failedItemNames.size(); i++) {
            String itemName = failedItemNames.get(i);
            if (StringUtils.isEmptySting(itemName)) {
                continue;
            }
            // Names are joined with line separators, skipping empty names. A trailing separator
            // left when the last name is empty is trimmed, so ["IP", ""] gives "IP".
            if (i != failedItemNames.size() - 1) {
                msgBuilder.append(itemName).append(System.lineSeparator());
            } else {
                msgBuilder.append(itemName);
            }
        }
        CommonDialog2.Builder dialogBuilder = new CommonDialog2.Builder();
        dialogBuilder.message = msgBuilder.toString().trim();
        dialogBuilder.hideLeftButton = true;
        dialogBuilder.rightButtonText = Kits.getString(R.string.uikit_confirm);
        // The dialog has only a confirm button, which closes it by the same tag it was shown with.
        dialogBuilder.confirmListener = this::dismissDeliveryDialog;
        showDialogFragment(dialogBuilder.build(), "dealDeliveryStateObserver");
    }

    public final void dismissDeliveryDialog() {
        dismissDialogFragment("dealDeliveryStateObserver");
    }

    /**
     * 更新连接图标
     */
    public final void updateConnectionIcon(Boolean isConnectionOk) {
        // A null status leaves the icon unchanged.
        if (isConnectionOk == null) {
            AppLogger.info(TAG, "initObserver isConnectionOk = null.");
            return;
        }
        AppLogger.info(TAG, "initObserver isConnectionOk = " + isConnectionOk);
        mDataBinding.backIcon.setImageResource(isConnectionOk
                ? R.drawable.uikit_ic_comm_connected
                : R.drawable.uikit_ic_comm_disconnected);
    }

    /**
     * 更新设置列表
     */
    private void updateSettingList(List<ICommonSettingData> list) {
        settingAdapter.updateData(list);
    }

    /**
     * 禁止截屏
     */
    public final void forbiddenScreenCapture() {
        // The window is fetched once and cached in the field.
        if (window == null) {
            window = getWindow();
        }
        window.addFlags(WindowManager.LayoutParams.FLAG_SECURE);
    }

    public final void applySettingData(List<ICommonSettingData> iCommonSettingData) {
        // Each incoming item is merged and the adapter refreshed, so a list of n items refreshes n
        // times.
        iCommonSettingData.forEach(this::applyIpSettingInfo);
    }

    public final void applyIpSettingInfo(ICommonSettingData iCommonSettingData) {
        IpSettingInfo ipSettingInfo = ClassCastUtils.cast(iCommonSettingData, IpSettingInfo.class)
                .orElseGet(IpSettingInfo::new);
        int signalId = ipSettingInfo.getSignalId();
        // Every list item is checked against the incoming signal id; items with a different id
        // stay unchanged.
        settingList.forEach(settingData -> applyIpSetting(signalId, ipSettingInfo, settingData));
        settingAdapter.updateData(settingList);
    }

    /**
     * Items that are not SignalSettingData are matched against a throwaway new object, so they are
     * never changed.
     */
    public static void applyIpSetting(int signalId, IpSettingInfo ipSettingInfo, ICommonSettingData settingData) {
        SignalSettingData signalSettingData = ClassCastUtils.cast(settingData, SignalSettingData.class)
                .orElseGet(SignalSettingData::new);
        if (signalId == signalSettingData.getId()) {
            // The value shown is the old value and the pending value is the new one, and the item
            // becomes an IP-type entry.
            signalSettingData.setValue(ipSettingInfo.getOldValue());
            signalSettingData.setTempValue(ipSettingInfo.getValue());
            signalSettingData.setDataType(SignalDataType.IP);
            signalSettingData.setDialogTips(ipSettingInfo.getDialogTips());
            // A missing regex or mismatch tip becomes an empty string.
            signalSettingData.setInputRegex(StringUtils.isEmptySting(ipSettingInfo.getRegex())
                    ? ""
                    : ipSettingInfo.getRegex());
            signalSettingData.setRegexMismatchTips(!StringUtils.isEmptySting(ipSettingInfo.getRegexMismatchTips())
                    ? ipSettingInfo.getRegexMismatchTips()
                    : "");
        }
    }
}
