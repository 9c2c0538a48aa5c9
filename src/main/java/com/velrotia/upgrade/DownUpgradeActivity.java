/*
 * Runs the online upgrade package screen: the user picks a device type and a target firmware
 * version, then downloads, pauses, resumes and unzips its package. Setup goes through initView,
 * which reads the extras and builds the views and adapter, then through initObserver, which sends
 * the first request and attaches the observers. Loading the offerings leads to requestHoupCer,
 * which uses a stored certificate or requests one from a stored CSR and key. A version returned by
 * SearchUpgradeActivity is added to the adapter list, item clicks start or pause downloads in
 * HoupDownModel, and its progress and error updates flow back into the list. Token, cookie,
 * certificate, offerings and product type are fields shared by all of these steps.
 */
package com.velrotia.upgrade;

import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import app.upgrade2.DownUpgradeAdapter;

import com.didi.drouter.annotation.Router;
import com.velrotia.app.base.util.ClassCastUtils;
import com.velrotia.app.base.util.CollectionUtil;
import com.velrotia.app.base.util.JsonUtil;
import com.velrotia.app.base.util.Kits;
import com.velrotia.app.base.util.SharedPreferencesUtils;
import com.velrotia.app.base.util.StringUtils;
import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platform.downupgrade.HoupCertBean;
import com.velrotia.app.platform.downupgrade.OauthLoginBean;
import com.velrotia.app.platform.generalmanager.bean.UpgradeVersionInfo;
import com.velrotia.app.platimpl.serviceconnector.houp.bean.DownLoadBean;
import com.velrotia.app.platimpl.serviceconnector.houp.bean.DownState;
import com.velrotia.app.platimpl.serviceconnector.live.bean.DoMainConfigBean;
import com.velrotia.app.platimpl.serviceconnector.live.bean.FirmWareInfoBean;
import com.velrotia.app.platimpl.serviceconnector.live.bean.OauthBean;
import com.velrotia.app.uikit.bean.LoadState;
import com.velrotia.app.uikit.mvvm.MVVMBaseActivity;
import com.velrotia.app.uikit.util.AppToastUtils;
import com.velrotia.jalrevia.cardview.DPCardBaseCell;
import com.velrotia.jalrevia.titlebar.DPTitleBar;
import com.velrotia.upgrade.dialog.UserNoticeDialog;
import com.huawei.torrevia.ui.TorreviaActivity;

import app.upgrade.databinding.DownUpgradeActivityBinding;

import app.dialog2.SingleChoiceDialog;
import app.dialog2.TextContentDialog;

import app.encrypt2.ApiKeyEncryptManager;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

import app.log.AppLogger;

import app.platform.monitor.MessageHolder;
import app.platform.monitor.MessageType;

import popupmenu.PopupMenuHelper;

import app.monitor.model.DebouncedClickListener;
import app.monitor.model.LoadingLayout;
import app.monitor.model.ToolbarViewModel;

import houp.download.DownUpgradeViewModel;
import houp.download.HoupDownModel;

/**
 * 在线升级
 */
@Router(path = "/upgrade/LanleRioDownUpgradeActivity")
public class DownUpgradeActivity extends MVVMBaseActivity<DownUpgradeViewModel, DownUpgradeActivityBinding>
        implements DownNetBroadcastReceiver.NetworkChangeListener {
    public static final String TAG = "DownUpgradeActivity";
    public static final boolean DEBUG_ENABLED = false;
    /**
     * Request code for the login screen started by onLogin; its result supplies a new auth code
     * and cookie.
     */
    public static final int REQUEST_TORREVIA = 1;
    /**
     * Request code for SearchUpgradeActivity; its result carries the chosen firmware item and
     * offering name.
     */
    public static final int REQUEST_SEARCH = 200;
    /**
     * Request code for the system Wi-Fi picker; when it returns, the network is checked again.
     */
    public static final int REQUEST_WIFI = 100;
    /**
     * Keys into the "map_param" extra, read in initView to fill product type, firmware name and
     * family.
     */
    public static final String KEY_PRODUCT_TYPE = "productType";
    public static final String KEY_FIRMWARE = "firmware";
    public static final String KEY_PRODUCT_FAMILY = "productFamily";
    /**
     * SharedPreferences keys; every value written under them is encrypted with
     * ApiKeyEncryptManager before storing and decrypted after reading.
     */
    public static final String KEY_CERTIFICATE_CER = "certificate_cer";
    public static final String KEY_CERTIFICATE_CRS = "certificate_crs";
    public static final String KEY_CERTIFICATE_KEY = "certificate_key";
    /**
     * Per-version flag that keeps showAuthorityDialog from stacking a second dialog for the same
     * version; either dialog button clears all flags.
     */
    public final Map<String, Boolean> mShowAuthorityDialog = new HashMap<>();
    public UserNoticeDialog mUserNoticeDialog;
    public DPTitleBar mTitleBar;
    public DownUpgradeAdapter mDownUpgradeAdapter;
    public String mProductType;
    public String mFirmwareVersion;
    /**
     * List from the "key_data_list" extra; used only when "map_param" is empty, to derive the
     * firmware name and product type.
     */
    public List<UpgradeVersionInfo> mDataList;
    public String mProductFamily;
    /**
     * Index into mOfferings that showDeviceTypeDialog preselects; updated by that dialog and by
     * the search result.
     */
    public int mSelectedPos = 0;
    public DownNetBroadcastReceiver mNetworkReceiver;
    /**
     * Device type names; a non-empty list means offerings were loaded, which also lets
     * onNetworkChanged reload them when the network returns.
     */
    public List<String> mOfferings;
    public HoupDownModel mHoupModel;
    /**
     * Holds the first non-null certificate received or read from storage; later certificates do
     * not replace it.
     */
    public HoupCertBean mHoupCert;
    /**
     * Access token, restored from storage in initViewData or taken from a login response; requests
     * that need it check it for emptiness first.
     */
    public String tk;
    public OauthBean oauthBean;
    public String mProductKey;
    public String mAuthCode;
    /**
     * Starts empty and is replaced by the decrypted stored cookie or by the login result.
     */
    public String mCookie = "";
    /**
     * Lets checkNetwork send the firmware info request once, the first time it runs without a
     * token.
     */
    public boolean isInitFirst = true;
    /**
     * Set only for the duration of a pause in initAdapterCallClick; a click on a downloading item
     * while it is set is logged and ignored.
     */
    public boolean isDown;
    public TextView mTvProductType;
    public TextView mTvVersion;
    /**
     * Comes from the boolean "PARAM_KEY" extra; switches the product type and current version
     * cells to editable text fields.
     */
    public boolean isEditMode;
    public EditText etDeviceType;
    public EditText etVersion;
    /**
     * From the "profile_info" extra; supplies the download destination URI and the support URL
     * parts, and is passed on to the login and search screens.
     */
    public DoMainConfigBean getDoMainConfigBean;
    public LoadingLayout loadingDialog;
    public HashMap<String, String> getParamMap;

    public static boolean hasText(String value) {
        return isNotBlankString(value);
    }

    /**
     * File filter used by setTargetVersion; any entry that is not a directory counts toward the
     * bytes already downloaded.
     */
    public static boolean isRegularFile(File file) {
        return isNotDirectory(file);
    }

    public static boolean isNotDirectory(File file) {
        return !file.isDirectory();
    }

    /**
     * Two items count as the same firmware only when version, product family and product type all
     * match; checkSelectData uses this to reject duplicates.
     */
    public static boolean isSameFirmware(FirmWareInfoBean.DataBean item, FirmWareInfoBean.DataBean tmp) {
        return Objects.equals(tmp.getVersion(), item.getVersion()) && Objects.equals(tmp.getProductFamily(), item.getProductFamily())
                && Objects.equals(tmp.getProductType(), item.getProductType());
    }

    /**
     * Matches a download update to its list item by identity.
     */
    public static boolean isSameIdentity(DownLoadBean it, FirmWareInfoBean.DataBean downItem) {
        return Objects.equals(downItem.getIdentity(), it.getIdentity());
    }

    public static boolean isNotBlankString(String value) {
        return !Kits.isEmptySting(value);
    }

    /**
     * Prefers the version code and falls back to the version when the code is empty.
     */
    public static String getDisplayVersion(UpgradeVersionInfo it) {
        return Kits.isEmptySting(it.getVersionCode()) ? it.getVersion() : it.getVersionCode();
    }

    /**
     * Does nothing if no loading layout has been created yet, so observers can call it before any
     * showLoading.
     */
    @Override
    public void dismissLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void showLoading() {
        // The loading layout is created once over contentContainer and reused.
        if (loadingDialog == null) {
            loadingDialog = new LoadingLayout((ViewGroup) findViewById(R.id.contentContainer));
        }
        loadingDialog.showLoading();
    }

    /**
     * 项目点击响应
     *
     * @param data item
     */
    private void initAdapterCallClick(FirmWareInfoBean.DataBean data) {
        // Dispatches a click by the item's state: a downloading item is paused; an item in INIT,
        // PREPARE, PAUSE or ERROR is started, resumed or retried; any other state, such as
        // SUCCESS, does nothing.
        AppLogger.info(TAG, "adapterItemClick state: " + data.getState() + " progress: " + data.getDownloadProgress() + " bean " + data);
        // 暂停下载
        if (data.getState() == DownState.DOWNING) {
            if (isDown) {
                AppLogger.error(TAG, "adapterItemClick isOpting");
                return;
            }
            isDown = true;
            pauseItem(data);
            isDown = false;
            return;
        }
        // Another item that is already downloading, or null; only one download is allowed at a
        // time, so a non-null value blocks a direct start below.
        FirmWareInfoBean.DataBean exitDownItem = mDownUpgradeAdapter.getOtherDowningItem(data);
        // 准备下载
        if (data.getState() == DownState.INIT || data.getState() == DownState.PREPARE || data.getState() == DownState.PAUSE ||
                data.getState() == DownState.ERROR) {
            // INIT moves to PREPARE only when nothing else is downloading; otherwise the state
            // stays until the user confirms in the replace dialog.
            if (data.getState() == DownState.INIT && exitDownItem == null) {
                data.setState(DownState.PREPARE);
            }
            // 继续下载
            if (data.getState() == DownState.PAUSE && exitDownItem == null) {
                AppToastUtils.show(getString(R.string.uikit_loading_data));
                data.setState(DownState.DOWNING);
                refresh();
                AppLogger.info(TAG, "initAdapterCallClick continue progress: " + data.getDownloadProgress());
            }
            if (exitDownItem != null) {
                // On API 29 and lower only a toast explains that another download is running;
                // newer versions offer to pause it and switch.
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
                    AppToastUtils.show(Kits.getString(R.string.torrevia_other_downing_tips));
                    return;
                }
                showDownloadingDialog(data, exitDownItem);
            } else {
                // Starts the download with the destination URI, product type, cookie and
                // certificate; progress and errors come back through the download LiveData
                // observed in initDownList.
                mHoupModel.downloadUpgradePackage(getDoMainConfigBean.getDestUri(),mProductType, mCookie, mHoupCert, data);
            }
        }
    }

    /**
     * 下载进度更新
     *
     * @param it 进度数据
     */
    public final void changeProgress(DownLoadBean it) {
        // Finds the first list item whose identity matches the update; if none matches, the update
        // is dropped.
        mDownUpgradeAdapter.dataList.stream().filter(downItem -> isSameIdentity(it, downItem)).findFirst().ifPresent(downItem -> {
            int progress = it.getProgress();
            if (Kits.isDebug()) {
                AppLogger.debug(TAG,
                        "changeProgress progress: " + progress + " state: " + downItem.getState() + " pos " + downItem.getPos() + " " +
                                "downloadProgress " + downItem.getDownloadProgress());
            }
            // Progress never goes backwards: if the item already shows 40 and the update reports
            // 30, 40 is kept.
            if (progress < downItem.getDownloadProgress()) {
                progress = downItem.getDownloadProgress();
            }
            // Any positive progress marks the item DOWNING, and exactly 100 then overrides this
            // with SUCCESS.
            if (progress > 0) {
                downItem.setState(DownState.DOWNING);
            }
            if (progress == 100) {
                // 下载成功
                downItem.setState(DownState.SUCCESS);
            }
            // Called before the new progress is stored; it only acts when progress has reached
            // 100.
            onUnzipProgress(progress, downItem.getVersion());
            downItem.setDownloadProgress(progress);
            refresh();
        });
    }

    /**
     * Unzips the finished package once progress reaches 100; lower values are only logged.
     */
    public final void onUnzipProgress(int progress, String version) {
        if (progress < 100) {
            AppLogger.info(TAG, "unZipFile progress = " + progress);
            return;
        }

        if (mHoupModel == null) {
            AppLogger.error(TAG, "unZipFile mHoupModel is null");
            return;
        }
        // This path must match the one built in setTargetVersion: product type, a separator, then
        // the version of the finished item. For example, a type "X" and a version "1.0"
        // give "X/1.0" on Unix-style paths.
        File file = mHoupModel.getUpgradePackageFile(mProductType + File.separator + version);

        // Unzipping runs only when the package folder exists on disk; otherwise an error is
        // logged.
        if (file != null && file.exists()) {
            mViewModel.unZipFile(file);
            return;
        }
        AppLogger.error(TAG, "unZipFile folder is null");
    }

    @Override
    public Class<DownUpgradeViewModel> getDefaultVMClass() {
        return DownUpgradeViewModel.class;
    }

    /**
     * On loss the active download is paused; on return the offerings are requested again, but only
     * if they had been loaded before.
     */
    @Override
    public void onNetworkChanged(boolean networkAvailable) {
        AppLogger.info(TAG, "onNetworkChanged networkAvailable: " + networkAvailable);
        if (!networkAvailable) {
            AppToastUtils.show(getString(R.string.upgrade_network_err));
            pauseDowningItem();
        }
        if (networkAvailable && !CollectionUtil.isEmpty(mOfferings)) {
            showLoading();
            mViewModel.requestOfferings(mProductKey, tk);
        }
    }

    @Override
    public ToolbarViewModel getToolBarInfo() {
        return null;
    }

    @Override
    public void handleWifiExpire() {
        AppLogger.info(TAG, "handleWifiExpire");
    }

    @Override
    public int getLayoutId() {
        return R.layout.down_upgrade_activity;
    }

    /**
     * checkNetwork sends the first request before the observers below are attached; all observers
     * use this activity as lifecycle owner.
     */
    @Override
    public void initObserver() {
        checkNetwork();
        mViewModel.getFirmwareResult().observe(this, this::onNetworkMessage);

        initCsr();
        initOfferingsData();
        initHoupCerData();
        mViewModel.getLoadStateLiveData().observe(this, this::initLoadState);
        initDownList();
        initLoginOfferingAndCerData();
        obserCerVerify();
    }

    /**
     * The response data is read as a string; "-4" opens the dialog offering to switch Wi-Fi, and
     * any other value shows the response message.
     */
    private void onNetworkMessage(BaseResponse response) {
        dismissLoading();
        String data = (String) response.getData();
        AppLogger.info(TAG, "getNetworkMessageData data: " + data);
        if ("-4".equals(data)) {
            showDownloadTipsDialog();
        } else {
            AppToastUtils.show(response.getMsg());
        }
    }

    /**
     * Generates a CSR in the background only when none is stored yet; the result arrives through
     * getCrsCerData and is stored encrypted there.
     */
    public final void initCsr() {
        AppLogger.info(TAG, "initCsr");
        if (Kits.isEmptySting(SharedPreferencesUtils.getInstances().getString(KEY_CERTIFICATE_CRS, ""))) {
            AppLogger.info(TAG, "initCsr generateCsr ");
            mViewModel.generateCsrAsync(getApplicationContext());
        }
    }

    /**
     * Any state other than LOADING hides the loading layout.
     */
    public final void initLoadState(LoadState loadState) {
        if (loadState.equals(LoadState.LOADING)) {
            showLoading("");
        } else {
            dismissLoading();
        }
    }

    @Override
    public void initView() {
        // Registered before the views are built and unregistered in onDestroy.
        registerReceiver();

        mTitleBar = findViewById(R.id.title_bar);
        mTitleBar.setSubTitle(getString(R.string.upgrade_package_down))
                .setRightIcon(R.drawable.uikit_ic_menu, new DebouncedClickListener(v -> showMoreMenu()));
        // 退出
        mTitleBar.getBinding().navIcon.setOnClickListener(new DebouncedClickListener(v -> {
            onBackPressed();
        }));
        String firmWareName = "";
        // Without an intent or extras all these fields keep their defaults.
        Optional.ofNullable(getIntent()).map(Intent::getExtras).ifPresent(bundle -> {
            isEditMode = bundle.getBoolean("PARAM_KEY");
            getParamMap = ClassCastUtils.cast(bundle.getSerializable("map_param"), HashMap::new);
            mProductKey = bundle.getString("PARAM_KEY_1", "");
            mDataList = bundle.getParcelableArrayList("key_data_list");

            getDoMainConfigBean = (DoMainConfigBean) bundle.getSerializable("profile_info");
        });

        // "map_param" takes precedence; otherwise the first non-blank display version from the
        // data list is the firmware name and its first word the product type.
        if (Kits.isNotEmpty(getParamMap)) {
            mProductType = getParamMap.get(KEY_PRODUCT_TYPE);
            firmWareName = getParamMap.get(KEY_FIRMWARE);
            mProductFamily = getParamMap.get(KEY_PRODUCT_FAMILY);
        } else if (Kits.isNotEmpty(mDataList)) {
            Optional<String> first = mDataList.stream().map(DownUpgradeActivity::getDisplayVersion).filter(DownUpgradeActivity::hasText).findFirst();
            firmWareName = first.orElse("");
            mProductType = getFirstWord(firmWareName);
        } else {
            AppLogger.info(TAG, "initView, else");
        }

        String finalFirmWareName = firmWareName;

        mFirmwareVersion = firmWareName;
        // Configuration read from the asset "oauth.json" for requestAuthCode; when it is null,
        // requestAuthCode returns without a request.
        oauthBean = JsonUtil.getDataFromAssetFile(OauthBean.class, "oauth.json");

        // 获取下载信息 mode
        mHoupModel = createViewModel(HoupDownModel.class);

        initViewData(finalFirmWareName);

        mDownUpgradeAdapter = new DownUpgradeAdapter();
        mDataBinding.recycleView.setAdapter(mDownUpgradeAdapter);
        // Routes every item click in the adapter to initAdapterCallClick.
        setAdapterItemClick();

        showUserNoticeIfNeeded();
    }

    /**
     * Returns the text before the first space, or an empty string: "ABC 1.0" gives "ABC", "ABC"
     * with no space gives "", and "ABC " gives "" because split drops the trailing empty piece,
     * leaving length 1.
     */
    public final String getFirstWord(String st) {
        String str = "";
        if (!Kits.isEmptySting(st) && st.contains(" ")) {
            int size = st.split(" ").length;
            str = size > 1 ? st.split(" ")[0] : "";
        }
        return str;
    }

    /**
     * The notice is skipped once "use_notice_tips" is true; the dialog object is created once and
     * reused.
     */
    public final void showUserNoticeIfNeeded() {
        boolean useTips = SharedPreferencesUtils.getInstances().getBoolean("use_notice_tips", false);
        AppLogger.info(TAG, "useDownDialog useTips =" + useTips);
        if (useTips) {
            return;
        }
        if (mUserNoticeDialog == null) {
            mUserNoticeDialog = new UserNoticeDialog(this);
        }
        mUserNoticeDialog.showDialog();
    }

    public final void initHoupCerData() {
        mViewModel.getHoupCertData().observe(this, houpCerObserver());
    }

    /**
     * Also attaches the stop function observer, so both are ready before any request answers.
     */
    public final void initOfferingsData() {
        mViewModel.getOfferingsData().observe(this, getOfferings());
        initStopFunctionData();
    }

    /**
     * Every update hides the loader first. A timeout or not-found update and an ERROR update with
     * a code other than 200 mark the matching item ERROR. ERROR with 200 changes nothing, and
     * every other state is treated as progress.
     */
    public final void initDownList() {
        mHoupModel.getDownLoadLiveData().observe(this, a -> {
            dismissLoading();

            if (a.getDownState() == DownState.TIME_OUT_AND_NOT_FOUND) {
                AppToastUtils.show(Kits.getString(R.string.network_exception_already));
                upErrorDataList(a.getIdentity());
            } else if (a.getDownState() == DownState.ERROR) {
                AppLogger.info(TAG, "getDownLoad code = " + a.getCode() + " msg = " + a.getMsg());
                // Codes -2, 122 and 123 also open the authority dialog for that version; 107 also
                // starts a new login.
                if (a.getCode() == -2 || a.getCode() == 122 || a.getCode() == 123) {
                    upErrorDataList(a.getIdentity());
                    showAuthorityDialog(a.getVersion());
                } else if (a.getCode() == 400) {
                    AppToastUtils.show(Kits.getString(R.string.pli_certificate_is_abnormal));
                    upErrorDataList(a.getIdentity());
                } else if (a.getCode() == 107) {
                    AppToastUtils.show(Kits.getString(R.string.uikit_user_session_ended_and_relogin));
                    upErrorDataList(a.getIdentity());
                    onLogin();
                } else if (a.getCode() != 200) {
                    AppToastUtils.show(a.getMsg());
                    upErrorDataList(a.getIdentity());
                }
            } else {
                changeProgress(a);
            }
        });
    }

    /**
     * A login response needs both a login bean and non-empty offerings; only then are the
     * offerings kept, both tokens stored encrypted, and the certificate requested.
     */
    public final void initLoginOfferingAndCerData() {
        mViewModel.getOauthOfferingData().observe(this, oauthOfferingBean -> {
            dismissLoading();
            OauthLoginBean loginBean = oauthOfferingBean.getBean();
            if (loginBean == null) {
                dismissLoading();
                AppLogger.error(TAG, "initObserver loginBean is null");
                AppToastUtils.show(Kits.getString(R.string.login_failed_normal));

            } else {
                List<String> offerings = oauthOfferingBean.getOfferings();
                if (Kits.isEmpty(offerings)) {
                    dismissLoading();
                    AppLogger.error(TAG, "initObserver offerings is null");
                    AppToastUtils.show(Kits.getString(R.string.upgrade_request_failed_try_again));
                } else {
                    mOfferings = offerings;

                    tk = loginBean.getAccessToken();
                    SharedPreferencesUtils.getInstances().putString("accessToken", ApiKeyEncryptManager.encrypt(tk));
                    SharedPreferencesUtils.getInstances().putString("refreshToken", ApiKeyEncryptManager.encrypt(loginBean.getRefreshToken()));
                    requestHoupCer();
                }
            }
        });
        // Stores the CSR content and key produced by generateCsrAsync, encrypted, for
        // requestHoupCer to use.
        mViewModel.getCrsCerData().observe(this, crsCerBean -> {
            if (crsCerBean == null) {
                AppLogger.error(TAG, "getCreateCer crsBean is null");
                dismissLoading();
                AppToastUtils.show(Kits.getString(R.string.upgrade_request_cer_failed));
            } else {
                AppLogger.info(TAG, "getCreateCer success");
                SharedPreferencesUtils.getInstances().putString(KEY_CERTIFICATE_CRS, ApiKeyEncryptManager.encrypt(crsCerBean.getCrsContent()));
                SharedPreferencesUtils.getInstances().putString(KEY_CERTIFICATE_KEY, ApiKeyEncryptManager.encrypt(crsCerBean.getKey()));
            }
        });
    }

    /**
     * On failure, the items whose identity equals the response message are marked ERROR; on
     * success the loader stays up while the download begins.
     */
    public final void obserCerVerify() {
        mHoupModel.getResponseLiveData().observe(this, response -> {
            AppLogger.info(TAG, "response " + response.getMsg());
            if (!response.isSuccess()) {
                AppToastUtils.show(Kits.getString(R.string.upgrade_cer_verify_failed));
                upErrorDataList(response.getMsg());
            } else {
                AppToastUtils.show(getString(R.string.torrevia_readying));
                showLoading();
            }
        });
    }

    /**
     * Fills the three header cells and restores the token and cookie from storage, so a login from
     * an earlier session is reused.
     */
    public final void initViewData(String finalFirmWareName) {
        DPCardBaseCell.bindClickAnimationEnable(mDataBinding.baseCell, false);
        mDataBinding.cellSecond.setTitle(Kits.getString(R.string.upgrade_product_name));
        mDataBinding.cellSecond.setRightText(isEditMode ? mProductType : Kits.getString(R.string.upgrade_device_type), "",
                isEditMode ? null : new DebouncedClickListener(v -> showDeviceTypeDialog()));

        if (!isEditMode) {
            mDataBinding.cellSecond.setRightText(Kits.getString(R.string.upgrade_device_type), "", new DebouncedClickListener(v -> showDeviceTypeDialog()));
            // 下拉框
        } else {
            mDataBinding.cellSecond.setRightEditText(Kits.getString(R.string.upgrade_input_content_hint), mProductType);
            View root = mDataBinding.cellSecond.getBinding().footer.etRight.getRoot();
            etDeviceType = root.findViewById(R.id.etRight);
        }
        // 升级版本
        mDataBinding.cellTagVersion.setTitle(Kits.getString(R.string.upgrade_target_version));
        mDataBinding.cellTagVersion.setRightText(Kits.getString(R.string.upgrade_tag_version), "",
                new DebouncedClickListener(v -> startSearchUpgradeActivity()));
        // 去标记
        mDataBinding.cellTagVersion.getBinding().actionLayout.setBackgroundResource(0);
        // 当前版本
        mDataBinding.cellFirst.setVisibility(isEditMode ? View.VISIBLE : View.GONE);
        mDataBinding.cellFirst.setTitle(Kits.getString(R.string.upgrade_current_version));
        mDataBinding.cellFirst.setRightEditText(Kits.getString(R.string.upgrade_tag_version), finalFirmWareName);
        mDataBinding.cellSecond.getBinding().actionLayout.setBackgroundResource(0);

        mDataBinding.cellTagVersion.setDividerVisible(false);
        mDataBinding.cellFirst.setDividerVisible(true);
        // 初始化产品类型
        mDataBinding.cellTagVersion.getBinding().footer.rightGroup.getRoot().findViewById(R.id.tvRight);
        // mTvProductType shows the chosen offering and mTvVersion the target version;
        // setTargetVersion reads mTvVersion to build the package path.
        mTvProductType = mDataBinding.cellSecond.getBinding().footer.rightGroup.getRoot().findViewById(R.id.tvRight);
        View root = mDataBinding.cellFirst.getBinding().footer.etRight.getRoot();
        etVersion = root.findViewById(R.id.etRight);
        mTvVersion = mDataBinding.cellTagVersion.getBinding().footer.rightGroup.getRoot().findViewById(R.id.tvRight);

        String encryptTk = SharedPreferencesUtils.getInstances().getString("accessToken", "");
        if (!Kits.isEmptySting(encryptTk)) {
            tk = ApiKeyEncryptManager.decrypt(encryptTk);
        }
        AppLogger.info(TAG, "initViewData token is empty: " + TextUtils.isEmpty(tk));
        String cookie = SharedPreferencesUtils.getInstances().getString("Cookie", "");
        if (!Kits.isEmptySting(cookie)) {
            mCookie = ApiKeyEncryptManager.decrypt(cookie);
        }
        observeMsgType();
    }

    /**
     * A session expiry message from MessageHolder starts a new login.
     */
    public final void observeMsgType() {
        MessageHolder.getInstance().observeMsgType(this, msgType -> {
            AppLogger.info(TAG, "obserMsgType MsgType = " + msgType);
            if (msgType == MessageType.SESSION_EXPIRE) {
                onLogin();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A selected item is accepted only if it passes checkSelectData; it then sets the product
        // type and is added to the list.
        if (requestCode == REQUEST_SEARCH) {// 查询升级
            if (data == null) {
                return;
            }
            Serializable serializable = data.getSerializableExtra("PARAM_KEY");
            if (serializable instanceof FirmWareInfoBean.DataBean) {
                FirmWareInfoBean.DataBean item = (FirmWareInfoBean.DataBean) serializable;
                if (!checkSelectData(item)) return;
                mProductType = data.getStringExtra("PARAM_OFFERING");
                // The position of the returned offering in mOfferings drives the preselection in
                // showDeviceTypeDialog. If it is not found, or no offerings are loaded, the
                // position falls back to 0.
                mSelectedPos = mOfferings == null ? 0 : IntStream.range(0, mOfferings.size())
                        .filter(i -> mOfferings.get(i).equals(mProductType))
                        .findFirst().orElse(0);
                setOfferingText(mProductType);
                // Adds the chosen version to the list, with a state based on the bytes already on
                // disk.
                setTargetVersion(item);
            } else {
                AppLogger.error(TAG, "onActivityResult data is not DataBean");
            }
        } else if (requestCode == REQUEST_TORREVIA) {
            AppLogger.info(TAG, "onActivityResult torrevia res " + resultCode);
            // The new cookie is stored encrypted. A pausable item plus a known certificate resumes
            // that item directly; otherwise the auth code is exchanged through requestAuthCode.
            if (resultCode == RESULT_OK) {
                if (data != null) {
                    mAuthCode = data.getStringExtra("TORREVIA_AUTH_CODE");
                    mCookie = data.getStringExtra("TORREVIA_COOKIE");
                    AppLogger.info(TAG, "onActivityResult mAuthCode isEmpty " + StringUtils.isEmptySting(mAuthCode));
                    SharedPreferencesUtils.getInstances().putString("Cookie", ApiKeyEncryptManager.encrypt(mCookie));
                    FirmWareInfoBean.DataBean prepareItem = mDownUpgradeAdapter.getPausableItem();
                    if (prepareItem == null || mHoupCert == null) {
                        requestAuthCode();
                    } else {
                        AppLogger.info(TAG, "start down prepare item");
                        mHoupModel.downloadUpgradePackage(getDoMainConfigBean.getDestUri(),mProductType, mCookie, mHoupCert, prepareItem);
                    }
                }
            }
        } else if (requestCode == REQUEST_WIFI) {
            // Rechecking sends either the firmware info request or the offerings request again.
            checkNetwork();
        }
    }

    /**
     * Leaving while a download runs asks for confirmation; choosing exit pauses the download
     * before the screen closes.
     */
    @Override
    public void onBackPressed() {
        final FirmWareInfoBean.DataBean downingItem = mDownUpgradeAdapter.getDowningItem();
        if (downingItem == null) {
            super.onBackPressed();
        } else {
            TextContentDialog textContentDialog =
                    TextContentDialog.ofTitleAndContent("", Kits.getString(R.string.upgrade_exit_while_downloading));
            textContentDialog.buttonSetting(rightTopBtn -> {
                rightTopBtn.appendFlatButton(2, Kits.getString(R.string.cancel), v -> textContentDialog.dismiss());
                rightTopBtn.appendBottomRightButton(2,
                                Kits.getString(R.string.uikit_exit), v -> {
                                    AppLogger.info(TAG, "onBackPressed downingItem progress: " + downingItem.getDownloadProgress());
                                    pauseDowningItem();
                                    textContentDialog.dismiss();
                                    super.onBackPressed();
                                });
            });

            textContentDialog.show(getSupportFragmentManager());
        }
    }

    /**
     * A null item is only logged; otherwise the model pauses the download, and the item is marked
     * PAUSE and redrawn.
     */
    public final void pauseItem(FirmWareInfoBean.DataBean downingItem) {
        if (downingItem == null) {
            AppLogger.error(TAG, "pauseDownloadItem downingItem is error");
            return;
        }
        AppLogger.info(TAG, "pauseDownloadItem downingItem: " + AppLogger.maskSensitive(downingItem.getVersion()) + " "
                + downingItem.getDownloadProgress());
        mHoupModel.pauseDownloading(downingItem);
        downingItem.setState(DownState.PAUSE);
        refresh();
    }

    public final void pauseDowningItem() {
        pauseItem(mDownUpgradeAdapter.getDowningItem());
    }

    public final void setAdapterItemClick() {
        mDownUpgradeAdapter.setDownCallback(this::initAdapterCallClick);
    }

    /**
     * The first non-null certificate is kept, and the kept one is saved as encrypted JSON, which
     * requestHoupCer reads back on its next call.
     */
    private Observer<HoupCertBean> houpCerObserver() {
        return certBean -> {
            AppLogger.info(TAG, "getHoupCertData houpCertBean: " + certBean);
            dismissLoading();
            if (certBean == null) {
                AppLogger.error(TAG, "houpCerObserver houpCertBean is null");
                AppToastUtils.show(Kits.getString(R.string.upgrade_request_cer_failed));
            } else {
                if (mHoupCert == null) {
                    mHoupCert = certBean;
                }
                String cerStr = JsonUtil.objectToJson(mHoupCert);
                String stringBuilder = ApiKeyEncryptManager.encrypt(cerStr);
                SharedPreferencesUtils.getInstances().putString(KEY_CERTIFICATE_CER, stringBuilder);
            }
        };
    }

    /**
     * A failure with a message shows that message and stops, and code -4 also offers the Wi-Fi
     * switch. Otherwise an empty token or empty offerings give a generic error. Only success keeps
     * the offerings and goes on to the certificate.
     */
    private Observer<BaseResponse> getOfferings() {
        return s -> {
            dismissLoading();
            List<String> offerings = (List<String>) s.getData();
            boolean success = s.isSuccess();
            if (!success) {
                if ( !TextUtils.isEmpty(s.getMsg())) {
                    AppLogger.info(TAG, "getOfferings msg: " + s.getMsg());
                    if (s.getCode() == -4) {
                        AppToastUtils.show(s.getMsg());
                        showDownloadTipsDialog();
                    }else {
                        AppToastUtils.show(s.getMsg());
                    }

                    return;
                }
            }
            if (Kits.isEmptySting(tk) || Kits.isEmpty(offerings)) {
                dismissLoading();
                AppToastUtils.show(Kits.getString(R.string.upgrade_request_failed_try_again));
            } else {
                if (!success) {
                    AppToastUtils.show(s.getMsg());
                } else {
                    mOfferings = offerings;
                    requestHoupCer();
                }
            }
        };
    }

    /**
     * Works in three steps: a stored certificate is used and nothing is requested; a missing CSR
     * or key starts CSR generation and stops; otherwise the certificate is requested with the
     * token and the decrypted key and CSR.
     */
    public final void requestHoupCer() {
        AppLogger.info(TAG, "requestHoupCer start ...");
        String cerStr = SharedPreferencesUtils.getInstances().getString(KEY_CERTIFICATE_CER, "");
        if (!Kits.isEmptySting(cerStr)) {
            cerStr = ApiKeyEncryptManager.decrypt(cerStr);
            HoupCertBean cer = JsonUtil.parseObject(cerStr, HoupCertBean.class);
            dismissLoading();
            // A stored certificate fills mHoupCert only when none is held yet.
            if (mHoupCert == null && cer != null) {
                mHoupCert = cer;
            }
            AppLogger.info(TAG, "requestHoupCer cer: " + cer);
            return;
        }

        String crsContentStr = SharedPreferencesUtils.getInstances().getString(KEY_CERTIFICATE_CRS, "");
        String cerKey = SharedPreferencesUtils.getInstances().getString(KEY_CERTIFICATE_KEY, "");
        if (Kits.isEmptySting(crsContentStr) || Kits.isEmptySting(cerKey)) {
            AppLogger.info(TAG, "requestHoupCer cerObj is empty ");
            mViewModel.generateCsrAsync(getApplicationContext());
            return;
        }

        AppLogger.info(TAG, "requestHoupCer request ... ");
        showLoading();
        mViewModel.requestHoupCert(this, tk,
                ApiKeyEncryptManager.decrypt(cerKey), ApiKeyEncryptManager.decrypt(crsContentStr));
    }

    /**
     * Only the first call made without a token requests firmware info; every other call requests
     * the offerings with the product key and token.
     */
    private void checkNetwork() {
        AppLogger.info(TAG, "checkNetwork token is empty: " + TextUtils.isEmpty(tk));
        if (isInitFirst && TextUtils.isEmpty(tk)) {
            isInitFirst = false;
            showLoading();
            mViewModel.requestFirmwareInfo("", "", "", "", 3);
        } else {
            showLoading();
            mViewModel.requestOfferings(mProductKey, tk);
        }
    }

    /**
     * Listens for connectivity broadcasts with this activity as the listener that receives
     * onNetworkChanged.
     */
    public final void registerReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        mNetworkReceiver = new DownNetBroadcastReceiver(this);
        registerReceiver(mNetworkReceiver, intentFilter);
    }

    /**
     * Opens the login screen; the auth code and cookie come back in onActivityResult under
     * REQUEST_TORREVIA.
     */
    public final void onLogin() {
        TorreviaActivity.startActivity(this, getDoMainConfigBean, REQUEST_TORREVIA);
    }

    /**
     * Exchanges the auth code using the "oauth.json" settings and the product key; the answer
     * arrives through getOauthOfferingData.
     */
    public final void requestAuthCode() {
        if (oauthBean == null) {
            return;
        }
        showLoading();
        mViewModel.requestOauthLogin(oauthBean.getIdpType(), mAuthCode, oauthBean.getScene(),
                oauthBean.getRedirectUri(), mProductKey);
    }

    /**
     * Unregisters the network receiver and sets RESULT_OK with an empty intent as this screen's
     * result.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        AppLogger.info(TAG, "onDestroy");
        if (mNetworkReceiver != null) {
            unregisterReceiver(mNetworkReceiver);
        }
        setResult(RESULT_OK, new Intent());
        finish();
    }

    public final void setOfferingText(String offeringName) {
        if (this.mTvProductType != null) {
            this.mTvProductType.setText(offeringName);
        }
    }

    /**
     * In edit mode the typed product type and version replace the stored ones before they are
     * sent; the result comes back under REQUEST_SEARCH.
     */
    public final void startSearchUpgradeActivity() {
        if (isEditMode) {
            mProductType = etDeviceType.getText().toString();
            mFirmwareVersion = etVersion.getText().toString();
        }
        Intent intent = new Intent(this, SearchUpgradeActivity.class);
        intent.putExtra("PARAM_KEY", mProductType);
        intent.putExtra("PARAM_TOKEN", tk);
        if (getDoMainConfigBean != null) {
            intent.putExtra("profile_info", getDoMainConfigBean);
        }
        intent.putExtra("PARAM_VERSION", mFirmwareVersion);
        intent.putExtra("PARAM_KEY_2", mProductFamily);
        startActivityForResult(intent, REQUEST_SEARCH);
    }

    private void refresh() {
        mDownUpgradeAdapter.notifyDataSetChanged();
    }

    /**
     * Sums the declared file sizes, treating unparsable sizes as 0, then compares them with the
     * bytes already under the product-type/version folder. For example, 50 of 200 bytes gives 25,
     * so the item becomes PAUSE; 100 or more gives SUCCESS and 0 gives INIT.
     */
    public final void setTargetVersion(FirmWareInfoBean.DataBean item) {
        if (mTvVersion != null) {
            mTvVersion.setText(item.getVersion());
        }
        List<FirmWareInfoBean.DataBean.FileInfoBean> fileList = item.getFileList();
        long allFilesLength = 0;
        for (FirmWareInfoBean.DataBean.FileInfoBean tmp : fileList) {
            allFilesLength += Kits.strToLong(tmp.getFileSize(), 0L);
        }
        AppLogger.info(TAG, "setTargetVersion allFilesLength: " + allFilesLength);
        File file = mHoupModel.getUpgradePackageFile(mProductType + File.separator + mTvVersion.getText().toString());
        if (file != null && file.exists()) {
            File[] files = file.listFiles(DownUpgradeActivity::isRegularFile);
            // A folder that cannot be listed counts as nothing downloaded.
            if (files == null) {
                item.setState(DownState.INIT);
                showTargetVersion(item);
                return;
            }
            long haveFileLength = 0;
            for (File tmp : files) {
                haveFileLength += mHoupModel.getTotalFileLength(tmp);
            }
            int progress = (int) (haveFileLength * 100L / allFilesLength);
            AppLogger.info(TAG, "setTargetVersion, progress:" + progress);
            item.setDownloadProgress(progress);
            if (progress >= 100) {
                item.setState(DownState.SUCCESS);
            } else if (progress > 0) {
                item.setState(DownState.PAUSE);
            } else {
                item.setState(DownState.INIT);
            }
            showTargetVersion(item);
            return;
        }
        item.setState(DownState.INIT);
        showTargetVersion(item);
    }

    /**
     * New items are always appended at the end of the list.
     */
    public final void showTargetVersion(FirmWareInfoBean.DataBean item) {
        AppLogger.info(TAG, "showTargetVersion size: " + CollectionUtil.getSize(mDownUpgradeAdapter.dataList));
        mDownUpgradeAdapter.addDataAt(CollectionUtil.getSize(mDownUpgradeAdapter.dataList), item);
        refresh();
    }

    /**
     * Does nothing until offerings are loaded; a selection updates the index, the product type and
     * the label together.
     */
    public final void showDeviceTypeDialog() {
        if (Kits.isEmpty(mOfferings)) {
            AppLogger.error(TAG, "showDeviceTypeDialog mOfferings is empty");
            return;
        }
        SingleChoiceDialog singleChoiceDialog = SingleChoiceDialog.ofItems(Kits.getString(R.string.uikit_dev_type),
                mOfferings);
        singleChoiceDialog.setButton(getString(R.string.cancel),
                v -> singleChoiceDialog.dismiss());
        singleChoiceDialog.setSelectedIndex(mSelectedPos);
        singleChoiceDialog.setSelectionListener(selectedData -> {
            mSelectedPos = selectedData;
            mProductType = mOfferings.get(selectedData);
            setOfferingText(mProductType);
            return true;
        });
        singleChoiceDialog.show(getSupportFragmentManager());
    }

    /**
     * Opens one dialog per version at a time. Apply opens the support page built as supportUrl +
     * version + supportUrlLatter, so "A", "1.0" and "B" give "A1.0B"; without config it only
     * closes.
     */
    public final void showAuthorityDialog(String downVersion) {
        Boolean isShowing = mShowAuthorityDialog.get(downVersion);
        AppLogger.info(TAG, "showAuthorityDialog downVersion: " + AppLogger.maskSensitive(downVersion) + " isShowing: " + isShowing);
        if (isShowing != null && isShowing) {
            return;
        }
        mShowAuthorityDialog.put(downVersion, true);
        TextContentDialog authorityDialog = TextContentDialog.ofTitleAndContent("",
                Kits.getString(R.string.upgrade_auth_tips));
        authorityDialog.buttonSetting((rightTopBtn) -> {
            rightTopBtn.appendFlatButton(2,
                Kits.getString(R.string.cancel), v -> {
                    AppLogger.info(TAG, "showAuthorityDialog cancel");
                    mShowAuthorityDialog.clear();
                    authorityDialog.dismiss();
                });
            rightTopBtn.appendBottomRightButton(2,
                        Kits.getString(R.string.torrevia_apply), v -> {
                            authorityDialog.dismiss();
                            mShowAuthorityDialog.clear();
                            if (getDoMainConfigBean == null) {
                                return;
                            }
                            String url = getDoMainConfigBean.getSupportUrl() + downVersion + getDoMainConfigBean.getSupportUrlLatter();
                            Uri uri = Uri.parse(url);
                            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                            startActivity(intent);
                        });
        });
        authorityDialog.show(getSupportFragmentManager());
    }

    /**
     * Every item whose identity equals the given one becomes ERROR and the list is redrawn; the
     * identity must not be null.
     */
    public final void upErrorDataList(String identity) {
        mDownUpgradeAdapter.dataList.forEach(item -> {
            AppLogger.info(TAG,
                    "upErrorDataList value: " + AppLogger.maskSensitive(item.getVersion()) + " state: " + item.getState());
            if (identity.equals(item.getIdentity())) {
                item.setState(DownState.ERROR);
                refresh();
            }
        });
    }

    /**
     * Accepts an item only if it is non-null, has at least one file and is not already listed with
     * the same version, family and type.
     */
    public final boolean checkSelectData(FirmWareInfoBean.DataBean dataBean) {
        if (dataBean == null) {
            AppLogger.error(TAG, "checkSelectData dataBean is null");
            AppToastUtils.show(getString(R.string.uikit_no_data));
            return false;
        }
        if (Kits.isEmpty(dataBean.getFileList())) {
            AppLogger.error(TAG, "checkSelectData fileList size is 0");
            AppToastUtils.show(getString(R.string.torrevia_no_fileName));
            return false;
        }
        if (CollectionUtil.isEmpty(mDownUpgradeAdapter.dataList)) {
            return true;
        }

        if (mDownUpgradeAdapter.dataList.stream().anyMatch(tmp -> isSameFirmware(dataBean, tmp))) {
            AppToastUtils.show(getString(R.string.torrevia_special_saveresult));
            return false;
        }
        return true;
    }

    /**
     * Builds the menu from string resource ids so the click handler can switch on the id of the
     * chosen row; it is anchored to the title bar icon.
     */
    private void showMoreMenu() {
        List<Integer> titleResList = new ArrayList<>();
        titleResList.add(R.string.upgrade_stop_function);
        PopupMenuHelper.OnItemClickListener2 clickListener = position -> {
            switch (titleResList.get(position)) {
                case R.string.upgrade_stop_function:
                    showStopFunctionDialog();
                    break;

                default:
                    break;
            }
        };
        List<String> titleList =
                titleResList.stream().map(Kits::getString).collect(Collectors.toList());
        PopupMenuHelper.showSimpleMenu(mTitleBar.getBinding().oneIcon, null, null, titleList, clickListener);
    }

    /**
     * The disable button closes the dialog and sends the stop request.
     */
    public final void showStopFunctionDialog() {
        TextContentDialog stopFunctionDialog = TextContentDialog
                .ofTitleAndContent("", Kits.getString(R.string.upgrade_stop_function_tips));
        stopFunctionDialog.buttonSetting((rightTopButton) -> {
            rightTopButton.appendFlatButton(2, Kits.getString(R.string.cancel),
                    v -> stopFunctionDialog.dismiss());
            rightTopButton
                    .appendBottomRightButton(2,
                            Kits.getString(R.string.upgrade_disable), v -> {
                                stopFunctionDialog.dismiss();
                                requestStopFunction();
                            });

        });

        stopFunctionDialog.show(getSupportFragmentManager(), "showDialogTips");
    }

    /**
     * On success the stored tokens and cookie are cleared and the screen closes; on failure a
     * retry message is shown.
     */
    public final void initStopFunctionData() {
        mViewModel.getStopFunctionData().observe(this, stopLoading -> {
            dismissLoading();
            if (stopLoading) {
                SharedPreferencesUtils.getInstances().putString("accessToken", "");
                SharedPreferencesUtils.getInstances().putString("refreshToken", "");
                SharedPreferencesUtils.getInstances().putString("Cookie", "");
                finish();
            } else {
                AppToastUtils.show(Kits.getString(R.string.upgrade_request_failed_try_again));
            }

        });
    }

    /**
     * Without a token no request is sent.
     */
    public final void requestStopFunction() {
        if (Kits.isEmptySting(tk)) {
            AppLogger.error(TAG, "requestStopFunction mToken is empty");
            return;
        }
        showLoading();
        mViewModel.requestStopFunction(tk);
    }

    /**
     * On confirm the new item is set to PREPARE and the running item paused before the new
     * download starts, so only one download runs.
     */
    public final void showDownloadingDialog(FirmWareInfoBean.DataBean item, FirmWareInfoBean.DataBean exitDownItem) {
        TextContentDialog replaceDialog = TextContentDialog.ofTitleAndContent("",
                Kits.getString(R.string.torrevia_downing_tips));
        replaceDialog.buttonSetting(rightTopBtn -> {
                rightTopBtn.appendFlatButton(2,
                        Kits.getString(R.string.cancel), v -> replaceDialog.dismiss());
                rightTopBtn.appendBottomRightButton(2,
                                Kits.getString(R.string.uikit_ok), v -> {
                                    AppLogger.info(TAG, "initAdapterCallClick pauseOtherDown");
                                    replaceDialog.dismiss();
                                    // 暂停当前下载的
                                    item.setState(DownState.PREPARE);
                                    pauseItem(exitDownItem);
                                    // 开始下载
                                    mHoupModel.downloadUpgradePackage(getDoMainConfigBean.getDestUri(),mProductType, mCookie, mHoupCert, item);
                                });
        });
        replaceDialog.show(getSupportFragmentManager());
    }

    /**
     * Cannot be dismissed by tapping outside; the switch button opens the system Wi-Fi picker,
     * whose return triggers a network recheck.
     */
    private void showDownloadTipsDialog() {
        TextContentDialog tipDialog = TextContentDialog.ofTitleAndContent(Kits.getString(R.string.tip),
                Kits.getString(R.string.fi_sun_upgrade_package_download_tips));
        tipDialog.setCancelable(false);
        tipDialog.buttonSetting(rightTopBtn -> rightTopBtn.appendFlatButton(2,
                getString(R.string.cancel), v -> tipDialog.dismiss()).appendBottomRightButton(
                2, getString(R.string.houp_switch), v -> {
                    tipDialog.dismiss();
                    Kits.navigateToSystemWifiPick(this, REQUEST_WIFI);
                }));
        showDialogFragment(tipDialog, TAG);
    }

}
