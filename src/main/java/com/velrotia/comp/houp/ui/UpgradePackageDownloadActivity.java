/*
 * Shows firmware upgrade packages returned by a query, lets the user tick them and downloads the
 * ticked ones while tracking each package's state. Startup reads intent extras, registers a
 * connectivity receiver and pings the network to choose a WLAN prompt, while initData builds the
 * list and parses the PARAM_KEY JSON into pageParam, which starts queryFirmware with this page as
 * the list callback. onSuccess and onFailure fill and preselect the list; the download button goes
 * through checkNetwork's login gate to startDownloads, which marks rows DOWNLOADING and hands them
 * to HpDownLoadHelper with two callbacks that record success or failure. When check_more_version
 * is set, checkNewVersion chains further queries that build versionList, and versionHistory is
 * saved through the view model once downloads finish. selectedResults, downloadStates and results
 * are shared by the row binding, the click handlers and both download callbacks.
 */
package com.velrotia.comp.houp.ui;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DividerItemDecoration;

import com.didi.drouter.annotation.Router;
import com.velrotia.app.base.bean.cert.CertBean;
import com.velrotia.app.base.provider.ContProviderUtils;
import com.velrotia.app.base.security.ssl.CertException;
import com.velrotia.app.base.util.FileUtils;
import com.velrotia.app.base.util.JsonUtil;
import com.velrotia.app.base.util.Kits;
import com.velrotia.app.base.util.RouterUtils;
import com.velrotia.app.base.util.SharedPreferencesUtils;
import com.velrotia.app.uikit.adapter.DataBindingViewHolder;
import com.velrotia.app.uikit.adapter.SimpleListAdapter;
import com.velrotia.app.uikit.base.BaseActivity;
import com.velrotia.app.uikit.mvvm.MVVMBaseActivity;
import com.velrotia.app.uikit.views.CommonDialog2;
import com.velrotia.comp.houp.R;
import com.velrotia.comp.houp.entity.FirmwareResult;
import com.velrotia.comp.houp.entity.QueryFirmwareInfo;
import com.velrotia.comp.houp.entity.UpgradePageParam;
import com.velrotia.comp.houp.entity.UpgradeVersion;

import app.config2.HpDownLoadHelper;

import upgrade.binding.UpgradePackageDownloadBinding;
import upgrade.binding.UpgradePackageItemBinding;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.stream.Collectors;

import app.monitor.model.CertExceptionDialog;
import app.monitor.model.ListDividerDecoration;
import app.monitor.model.ToolbarViewModel;

import upgrade.download.UpgradePackageDownloadViewModel;

import app.log.AppLogger;

import app.dialog2.TextContentDialog;

/**
 * The router annotation registers this page under the given path so it can be opened through the
 * router by path.
 */
@Router(path = "/houp/UpgradePackageDownloadActivity")
public class UpgradePackageDownloadActivity
        extends MVVMBaseActivity<UpgradePackageDownloadViewModel, UpgradePackageDownloadBinding>
        implements HpDownLoadHelper.FirmwareListCallback {
    /**
     * Log tag used by every log line in this page and its inner callbacks.
     */
    public static final String TAG = "UpgradePackageDownloadActivity";
    /**
     * Assigned in onCreate to the page being created; getInstance returns it.
     */
    public static UpgradePackageDownloadActivity instance;
    /**
     * Read from the IS_HS extra; recolours the download button, switches the WLAN dialogs to the
     * alternate layout and is forwarded to the login page.
     */
    public boolean isHs;
    /**
     * Read in onCreate from the boolean extra PARAM_KEY_1.
     */
    public boolean hasParam1;
    /**
     * Read from the same extra key as a string, "" when absent, and returned in the result intent
     * after the packaged downloads finish.
     */
    public String paramKey1;

    /**
     * Rows the user has ticked; it feeds the check icon, the select-all box and startDownloads.
     * Being a hash set, a package added twice is kept once, by FirmwareResult equality.
     */
    public final Set<FirmwareResult> selectedResults = new HashSet<>();
    /**
     * Snapshot built by startDownloads of the ticked rows not yet downloaded; both download
     * callbacks and the certificate retry paths iterate this list, not the selection.
     */
    public List<FirmwareResult> results = new ArrayList<>();
    /**
     * Product types whose query parameter was flagged default-selected; onSuccess ticks every
     * returned package of these types.
     */
    public final Set<String> defaultProductTypes = new HashSet<>();
    /**
     * Created in initData; its data is the list shown on screen and the set that isAllSuccess
     * checks.
     */
    public SimpleListAdapter<FirmwareResult> adapter;

    /**
     * 各升级包的下载状态
     */
    public final Map<FirmwareResult, DownloadState> downloadStates = new HashMap<>();
    /**
     * True until the first startDownloads with checkMoreVersion seeds versionList with
     * baseVersion; an empty query result sets it back to true.
     */
    public boolean firstVersion = true;
    /**
     * Set from the check_more_version extra; enables the chained version query in checkNewVersion
     * and the saving of versionHistory.
     */
    public boolean checkMoreVersion;
    /**
     * Set once checkNewVersion starts a follow-up query; from then on onSuccess clears incoming
     * data so chained results add no rows, and compat packages are not appended again.
     */
    public boolean clearOnQuery = false;
    /**
     * Becomes false when the version chain ends, either by an empty result or by checkNewVersion
     * finding no newer version; the download callbacks save versionHistory only then.
     */
    public boolean queryHasResult;
    /**
     * Built by initBaseVersion from the first query parameter; it is the first entry of
     * versionList and supplies the product family for chained queries.
     */
    public UpgradeVersion baseVersion = null;
    /**
     * Set by onCertError so that a following onAllFinished is ignored; cleared before each start
     * or retry of the download.
     */
    public boolean certErrorOccurred = false;
    /**
     * Replaced each time showCertDialog builds a new dialog; isShowing2 on the current one stops a
     * second dialog from stacking.
     */
    public CertExceptionDialog certDialog = new CertExceptionDialog();
    /**
     * Lets onSuccess process only one result; checkNewVersion clears it just before issuing a
     * follow-up query so that query's result is handled.
     */
    public boolean queryRunning;
    /**
     * Set by applyPageParam; queryFirmware and the compat paths do nothing useful while it is
     * null.
     */
    public UpgradePageParam pageParam;
    /**
     * From an extra; when true, every no-data update hides the package group and shows the no-data
     * group instead of checking the list size.
     */
    public boolean fromDownloadPage = false;
    /**
     * Registered in onCreate and unregistered in onDestroy.
     */
    public BroadcastReceiver networkReceiver;
    /**
     * Set when the user confirms a WLAN switch; the next handleWifiReturn consumes it and clears
     * it.
     */
    public boolean wifiSwitchPending = false;
    /**
     * Set once the login page has been opened from handleWifiReturn; later calls then re-check the
     * network without downloading.
     */
    public boolean loginStarted = false;
    /**
     * Read once from preferences in onCreate; checkNetwork reads the same preference again instead
     * of using this copy.
     */
    public boolean haveLogin = false;

    /**
     * Together with appAllService and the login flag, decides whether the login prompt or the
     * login-flavoured WLAN text is used; all three must favour login.
     */
    public boolean solarPackage = true;
    public boolean appAllService = true;

    /**
     * 保存同一个产品族的版本信息，当选择多个进行操作的时候，版本可能不一样，这个是记录中间的版本演进的设备型号和版本
     * 以下关联关系： [[versionList],[versionList]...]
     * (|(r1,p1,f1)(r2,p1,f2)(r3,p1,f3)|(r4,p2,f4)(r5,p2,f5)| |...|  |   |...|  |)
     */
    public final List<List<UpgradeVersion>> versionHistory = new ArrayList<>();
    /**
     * 以下关联关系： (|(r1,p1,f1)(r2,p1,f2)(r3,p1,f3)||...|  |)
     */
    public final List<UpgradeVersion> versionList = new ArrayList<>();

    public UpgradePackageDownloadActivity() {}

    /**
     * 返回当前页面实例
     *
     * @return UpgradePackageDownloadActivity
     */
    @Nullable
    public static UpgradePackageDownloadActivity getInstance() {
        return instance;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The static instance is set before super.onCreate, so getInstance returns this page from
        // then on.
        instance = this;
        isHs = getIntent().getBooleanExtra("IS_HS", false);
        hasParam1 = getIntent().getBooleanExtra("PARAM_KEY_1", false);
        fromDownloadPage = getIntent().getBooleanExtra("param_key_is_from_download_page", false);
        solarPackage = getIntent().getBooleanExtra("param_key_is_solar_package", true);
        BaseActivity.setUniqueTheme(0);
        super.onCreate(savedInstanceState);
        AppLogger.info(TAG, "isHS:" + isHs);
        // Every connectivity broadcast that finds an active network reruns queryFirmware through
        // NetworkChangeReceiver.
        networkReceiver = new NetworkChangeReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(networkReceiver, intentFilter);
        haveLogin = SharedPreferencesUtils.getInstances().getBoolean("have_login", false);
        appAllService = SharedPreferencesUtils.getInstances().getBoolean("app_all_service", true);
        // The ping result picks the first dialog: no reachable network shows the WLAN switch
        // dialog, a reachable one shows the confirm-only dialog.
        Kits.isNetworkAvailableByPing(this::onNetworkChecked);
        // initBaseVersion returns at once if pageParam is still null or checkMoreVersion is false.
        initBaseVersion(pageParam);
    }

    /**
     * Callback of the startup ping; false opens showWifiDialog, true opens
     * showWifiDialogWithNetwork.
     */
    public final void onNetworkChecked(Boolean result) throws Throwable {
        if (!result) {
            showWifiDialog();
        } else {
            showWifiDialogWithNetwork();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters the receiver that onCreate registered.
        unregisterReceiver(networkReceiver);
    }

    @Override
    public void onResume() {
        super.onResume();
        // goToWifiSettings writes false before leaving for the system settings; returning to the
        // page writes true again.
        ContProviderUtils.put("wifi_state", true);
        // Runs on every resume so a pending WLAN switch or an earlier login is handled when the
        // user comes back.
        handleWifiReturn();
    }

    @Override
    public ToolbarViewModel getToolBarInfo() {
        // Toolbar uses the download title and a square bottom edge.
        return ToolbarViewModel.fromActivity(this)
                .setTitle(getString(R.string.houp_upgrade_pack_download))
                .setRoundBottom(false);
    }

    @Override
    public int getLayoutId() {
        return R.layout.houp_activity_upgrade_package_download;
    }

    @Override
    public void initData(@Nullable Bundle savedInstance) {
        super.initData(savedInstance);
        // adapter初始化
        adapter = new SimpleListAdapter<FirmwareResult>(R.layout.houp_item_upgrade_package_download) {
            @Override
            public void onBindViewHolder(@NonNull DataBindingViewHolder holder, int position) {
                super.onBindViewHolder(holder, position);
                UpgradePackageItemBinding itemBinding = holder.bindingAs(UpgradePackageItemBinding.class);
                itemBinding.bind(getItem(position));
                // Checked icon when the row's package is in selectedResults, unchecked otherwise.
                itemBinding.checkIcon.setImageResource(selectedResults.contains(getItem(position))
                        ? R.drawable.uikit_icon_check_true : R.drawable.uikit_icon_check_false);
                // 设置透明度
                if (downloadStates.get(getItem(position)) == DownloadState.DOWNLOAD_SUCCESS
                        || downloadStates.get(getItem(position)) == DownloadState.DOWNLOADING) {
                    // 下载中或者成功就设置透明
                    itemBinding.checkIcon.setAlpha(0.5F);
                } else {
                    // Full alpha is restored here because views are reused between rows and a
                    // dimmed row may be rebound to a pending package.
                    itemBinding.checkIcon.setAlpha(1F);
                }
                // 设置点击事件
                itemBinding.checkArea.setOnClickListener(v -> {
                    // Rows that are downloading or already downloaded ignore taps, so their
                    // selection cannot change mid-download.
                    if (downloadStates.get(getItem(position)) != DownloadState.DOWNLOAD_SUCCESS
                            && downloadStates.get(getItem(position)) != DownloadState.DOWNLOADING) {
                        if (selectedResults.contains(getItem(position))) {
                            selectedResults.remove(getItem(position));
                        } else {
                            selectedResults.add(getItem(position));
                        }
                        // The row is refreshed first, then updateSelection recomputes the
                        // select-all box and refreshes the whole list.
                        notifyItemChanged(position);
                        updateSelection();
                    }
                });
                // 设置状态图标
                itemBinding.loadingView.setVisibility(
                        downloadStates.get(getItem(position)) == DownloadState.DOWNLOADING
                                ? View.VISIBLE : View.GONE);
                // INVISIBLE rather than GONE keeps the status icon's space while the loading view
                // shows, so the row layout does not shift.
                itemBinding.statusIcon.setVisibility(
                        downloadStates.get(getItem(position)) == DownloadState.DOWNLOADING
                                ? View.INVISIBLE : View.VISIBLE);
                // Success shows the green check and failure the failed icon; other states do not
                // change the image.
                if (downloadStates.get(getItem(position)) == DownloadState.DOWNLOAD_SUCCESS) {
                    itemBinding.statusIcon.setImageResource(R.drawable.uikit_icon_green_check);
                } else if (downloadStates.get(getItem(position)) == DownloadState.DOWNLOAD_FAIL) {
                    itemBinding.statusIcon.setImageResource(R.drawable.uikit_icon_failed);
                }
            }
        };

        mDataBinding.rvUpgradePackList.setAdapter(adapter);
        // Vertical divider inset by 24 on each side of the package list.
        ListDividerDecoration dividerDecoration = new ListDividerDecoration(this, DividerItemDecoration.VERTICAL);
        dividerDecoration.setHorizontalInset(24);
        mDataBinding.rvUpgradePackList.addItemDecoration(dividerDecoration);
        // The alternate theme recolours the download button.
        if (isHs) {
            mDataBinding.btnDownload.setBackgroundColor(Color.parseColor("#007A69"));
        }
        // Called last so the adapter exists before queryFirmware can write to it, for example
        // through updateData on the compat path.
        loadIntentParams();
    }

    /**
     * 读取页面入参
     */
    public final void loadIntentParams() {
        // JSON text describing what to query; without it no page parameter is applied and no query
        // runs.
        String paramKey = getIntent().getStringExtra("PARAM_KEY");
        // Read before applyPageParam so checkMoreVersion and paramKey1 are set before the query
        // starts.
        readIntentExtras();
        // If the extra is missing or parsing yields null, the Optional is empty and applyPageParam
        // is skipped.
        Optional.ofNullable(paramKey)
                .map(v -> parseParam(paramKey, v))
                .ifPresent(this::applyPageParam);
    }

    /**
     * 解析入参
     *
     * @param paramKey  页面参数JSON
     * @param v         映射的参数值（未使用）
     * @return UpgradePageParam
     */
    public static UpgradePageParam parseParam(String paramKey, String v) {
        // Parses the first argument as JSON into the page parameter object.
        return JsonUtil.jsonToObject(UpgradePageParam.class, paramKey);
    }

    /**
     * 设备查询参数处理
     *
     * @param pageParam 参数对象
     */
    public final void applyPageParam(UpgradePageParam pageParam) {
        this.pageParam = pageParam;
        // For a target-version query each firmware string gets a leading "*", e.g. "V100" becomes
        // "*V100"; the change is made on the objects inside pageParam, so every later use sees the
        // prefix.
        if (pageParam.isTargetVersion() && !Kits.isEmpty(this.pageParam.getHoupParamList())) {
            for (QueryFirmwareInfo queryFirmwareInfo : this.pageParam.getHoupParamList()) {
                queryFirmwareInfo.setFirmware("*" + queryFirmwareInfo.getFirmware());
            }
        }
        // Starts the list query as soon as the parameter is stored.
        queryFirmware();
    }

    @Override
    public void initView() {
        super.initView();
        // Select-all area, download button and reload cover are wired here; the cover's reload
        // hides the no-data view and queries again.
        mDataBinding.leftView.setOnClickListener(this::onSelectAllClicked);
        mDataBinding.btnDownload.setOnClickListener(this::onDownloadClicked);
        mDataBinding.coverView.setOnClickListener(this::onReloadClicked);
    }

    @Override
    public void initObserver() {}

    @Override
    public Class<UpgradePackageDownloadViewModel> getDefaultVMClass() {
        // View model class created by the MVVM base; used here only to save version history.
        return UpgradePackageDownloadViewModel.class;
    }

    /**
     * 绑定全选按钮事件
     *
     * @param v 视图
     */
    private void onSelectAllClicked(View v) {
        // 移除未下载和下载失败的型号
        selectedResults.removeIf(this::isPending);
        // Pending rows were just removed, so an unchecked box ticks every row, while a checked box
        // leaves only downloading or downloaded rows; e.g. 3 rows with one downloaded and the box
        // checked leaves 1 selected.
        if (!mDataBinding.cbAllSelect.isChecked()) {
            // 选中所有对象
            selectedResults.addAll(adapter.getData());
        }
        // 刷新全选标签和item选中状态
        updateSelection();
    }

    /**
     * 绑定下载按钮事件
     *
     * @param v 视图
     */
    private void onDownloadClicked(View v) {
        // Download runs only after the ping and login checks in checkNetwork pass.
        checkNetwork(true);
    }

    /**
     * 绑定重新加载按钮事件
     *
     * @param v 视图
     */
    private void onReloadClicked(View v) {
        // 刷新页面
        mDataBinding.groupNoData.setVisibility(View.GONE);
        queryFirmware();
    }

    /**
     * Pings first; no network shows the WLAN dialog. Then, if not logged in with both package
     * flags set, a non-cancelable login prompt stops the flow. Only a call with shouldDownload
     * true starts downloads.
     */
    public final void checkNetwork(boolean shouldDownload) {
        Kits.isNetworkAvailableByPing(result -> {
            if (!result) {
                showWifiDialog();
                return;
            }
            // Read fresh from preferences, so a login finished since onCreate lets the download
            // proceed.
            boolean hasLogin = SharedPreferencesUtils.getInstances().getBoolean("have_login", false);
            if (!hasLogin && solarPackage && appAllService) {
                TextContentDialog textContentDialog = TextContentDialog.ofTitleAndContent("",
                        Kits.getString(R.string.i18n_fi_sun_login_solar_tip));
                textContentDialog.setCancelable(false);
                textContentDialog.buttonSetting(buttonSetting -> {
                    buttonSetting.appendFlatButton(2,
                            Kits.getString(R.string.i18n_fi_sun_cancel), v -> dismissDialog(textContentDialog, v));
                    buttonSetting.appendBottomRightButton(0,
                            Kits.getString(R.string.i18n_fi_sun_go_to_login), v -> goToLogin(textContentDialog, v));
                });
                // The prompt offers cancel, which just dismisses, and go to login, which forwards
                // this page's extras to the login page.
                showDialogFragment(textContentDialog, UpgradePackageDownloadActivity.class.getSimpleName());
                return;
            }
            if (shouldDownload) {
                startDownloads();
            }
        });
    }

    /**
     * 关闭当前dialog
     *
     * @param textContentDialog 弹窗
     * @param tx                视图
     */
    public static void dismissDialog(TextContentDialog textContentDialog, View tx) {
        // Only dismisses; the view argument is there to fit the click listener shape.
        textContentDialog.dismiss();
    }

    /**
     * Dismisses the prompt and opens the login page with this page's IS_HS, PARAM_KEY and
     * key_data_info_intent extras plus a marker naming this page as the origin.
     */
    public final void goToLogin(TextContentDialog textContentDialog, View v) {
        textContentDialog.dismiss();
        Bundle bundle = new Bundle();
        bundle.putBoolean("key_is_show_switching_language_function", false);
        bundle.putString("key_login_from_page", "key_upgrade_package_download_page");
        bundle.putSerializable("key_data_info_intent",
                getIntent().getSerializableExtra("key_data_info_intent"));
        bundle.putBoolean("IS_HS", isHs);
        bundle.putString("PARAM_KEY", getIntent().getStringExtra("PARAM_KEY"));
        RouterUtils.startActivity("com/huawei/smartpvms/view/login/LoginActivity", bundle);
    }

    /**
     * 判断是否处于空闲状态
     *
     * @return true，无正在下载的型号
     */
    public final boolean isIdle() {
        // 处于下载阶段
        for (DownloadState downloadState : downloadStates.values()) {
            // Idle means no package is DOWNLOADING; an empty map counts as idle.
            if (downloadState == DownloadState.DOWNLOADING) {
                return false;
            }
        }
        return true;
    }

    /**
     * 更新下载按钮状态
     */
    public final void updateDownloadButton() {
        // Enabled only while idle and with at least one row not yet downloaded; text shows
        // download or downloading by idle state.
        boolean isIdle = isIdle();
        // 判断条件：没在下载且存在未下载成功的型号
        mDataBinding.btnDownload.setEnabled(isIdle && !isAllSuccess());
        // 判断条件：是否处于下载阶段
        mDataBinding.btnDownload.setText(isIdle ? R.string.houp_download : R.string.houp_downloading);
    }

    /**
     * 刷新全选状态和列表
     */
    @SuppressLint("NotifyDataSetChanged")
    public final void updateSelection() {
        // 已选数量大于0，且等于总数量
        mDataBinding.cbAllSelect.setChecked(selectedResults.size() > 0
                && selectedResults.size() == adapter.getItemCount());
        // The select-all box is ticked only when the selection is non-empty and its size equals
        // the row count, e.g. 4 of 4; then every row is redrawn because the selection can affect
        // any check icon.
        adapter.notifyDataSetChanged();
    }

    /**
     * 查询升级包列表
     */
    public final void queryFirmware() {
        // Without a parsed page parameter nothing can be queried, so only a log line is written.
        if (pageParam == null) {
            AppLogger.info(TAG, "Invalid PageParam.");
            return;
        }
        List<QueryFirmwareInfo> infoList = pageParam.getHoupParamList();
        // No query parameters: compat packages, if any, are ticked and replace the list contents
        // directly, and the empty-state view is updated without a network call.
        if (Kits.isEmpty(infoList)) {
            // 编排组件参数为空
            if (!Kits.isEmpty(pageParam.getCompatPkgList())) {
                // 兼容参数
                selectedResults.addAll(pageParam.getCompatPkgList());
                // updateData replaces the rows, while query results go through addData and are
                // appended.
                adapter.updateData(pageParam.getCompatPkgList());
                updateSelection();
            }
            updateNoDataView();
        } else {
            // 请求接口，更新选择默认下载的设备列表
            for (QueryFirmwareInfo info : infoList) {
                // Types flagged default-selected are remembered so onSuccess can tick their
                // returned packages.
                if (info.isDefaultSelected()) {
                    defaultProductTypes.add(info.getProductType());
                }
            }
            // Asynchronous; the result arrives through onSuccess or onFailure on this page.
            HpDownLoadHelper.queryFirmwareList(pageParam.isTargetVersion(), infoList, this);
        }
    }

    /**
     * 全部下载完成时显示成功弹窗
     */
    public final void showSuccessDialog() {
        // Shown only when every row in the list is DOWNLOAD_SUCCESS; an empty list passes this
        // check.
        if (!isAllSuccess()) {
            return;
        }
        String message = Kits.getString(R.string.houp_upgrade_package_success);
        CommonDialog2.Builder builder = new CommonDialog2.Builder();
        builder.message = message;
        builder.msgCentered = true;
        builder.rightButtonText = getString(R.string.uikit_ok);
        builder.hideLeftButton = true;
        // Confirming the success dialog closes the page.
        builder.confirmListener = this::finish;
        showDialogFragment(builder.build(), UpgradePackageDownloadActivity.class.getSimpleName());
    }

    /**
     * 更新页面缺省图状态
     */
    public final void updateNoDataView() {
        // Coming from the download page, the list is hidden and the no-data group shown regardless
        // of content.
        if (fromDownloadPage) {
            mDataBinding.groupPackageData.setVisibility(View.GONE);
            mDataBinding.groupNoData.setVisibility(View.VISIBLE);
        } else {
            // Posted behind the appendResults and appendCompatPackages posts from onSuccess, so
            // the emptiness check runs after those rows are added.
            mDataBinding.rvUpgradePackList.post(this::updateNoData);
        }
    }

    @Override
    public void onSuccess(List<FirmwareResult> data) {
        // Hides the no-data view first; updateNoDataView at the end posts the final decision after
        // the list updates.
        mDataBinding.rvUpgradePackList.post(this::hideNoData);
        // A result that arrives while another is being processed is dropped, until checkNewVersion
        // clears the flag for its own follow-up query.
        if (queryRunning) {
            return;
        }
        queryRunning = true;
        // An empty result ends the version chain: queryHasResult becomes false, firstVersion
        // resets, and versionList itself, not a copy, is added to versionHistory.
        if (Kits.isEmpty(data)) {
            queryHasResult = false;
            firstVersion = true;
            // 将本次查询到的所有版本记录到集合
            versionHistory.add(versionList);
            AppLogger.info(TAG, "Empty result from interface.");
        } else {
            for (FirmwareResult item : data) {
                // 已选中默认下载的
                if (defaultProductTypes.contains(item.getProductType())) {
                    // Packages of default-selected product types are ticked before they appear in
                    // the list.
                    selectedResults.add(item);
                }
                // Chained version checks run only after startDownloads has seeded versionList and
                // only when a base version exists and the feature is on.
                if (!firstVersion && baseVersion != null && checkMoreVersion) {
                    checkNewVersion(baseVersion.getProductFamily(), item);
                }
            }
            // Results of chained follow-up queries are cleared so they add no rows; they are used
            // only for version tracking.
            if (clearOnQuery) {
                data.clear();
            }
            queryHasResult = true;
            // Appending is posted to the list view so the adapter is changed on the UI thread.
            mDataBinding.rvUpgradePackList.post(() -> appendResults(data));
        }
        // Compat packages are appended and preselected once, after the first processed query
        // result. Follow-up version queries do not append them again.
        if (!clearOnQuery && !Kits.isEmpty(pageParam.getCompatPkgList())) {
            // 有兼容参数
            mDataBinding.rvUpgradePackList.post(this::appendCompatPackages);
        }
        // 更新页面
        updateNoDataView();
    }

    @Override
    public void onFailure(String errorCode) {
        // A failed query is logged and the empty-state view is refreshed from whatever rows
        // already exist.
        AppLogger.info(TAG, "Query list failed: " + errorCode);
        updateNoDataView();
    }

    /**
     * 查询是否有最新版本，若有，继续调用查询接口
     *
     * @param productFamily 型号族
     * @param info 固件信息
     */
    public final void checkNewVersion(String productFamily, FirmwareResult info) {
        // Without a product family or package there is nothing to chain; an empty family comes
        // from startDownloads when the base version has none.
        if (Kits.isEmptySting(productFamily) || info == null) {
            AppLogger.error(TAG, "checkNewVersion, No new upgrade package.");
            return;
        }
        // versionList must already hold the base version seeded by startDownloads; the chain
        // compares against its first and last entries.
        if (Kits.isEmpty(versionList)) {
            AppLogger.error(TAG, "checkNewVersion, the input param is error");
            return;
        } else {
            // 根据逆变器型号+逆变器版本构建一个新版本
            UpgradeVersion version = new UpgradeVersion(productFamily, info.getProductType(), info.getFirmware());
            // newFirmware is the latest recorded version and oldFirmware the first, which is the
            // base version.
            int size = versionList.size();
            // 取前一个最新型号版本
            UpgradeVersion newFirmware = versionList.get(size - 1);
            // 取第一个型号版本
            UpgradeVersion oldFirmware = versionList.get(0);
            // 设置新版本的产品包类别（取包名中最后一个“_”与第一个“.”之间的部分）
            String packageTypeTemp = "";
            String pkgName = info.getPkgFileName();
            int underscoreIndex = pkgName == null ? -1 : pkgName.lastIndexOf("_");
            int dotIndex = underscoreIndex < 0 ? -1 : pkgName.indexOf(".", underscoreIndex);
            if (dotIndex >= 0) {
                // The package type is the text between the last "_" and the first "." after it. For
                // example, "pkg_V2_main.zip" gives "main". Without a "_" or such a ".", it stays "".
                packageTypeTemp = pkgName.substring(underscoreIndex + 1, dotIndex);
            }
            String packageType = packageTypeTemp;
            version.setPackageType(packageType);
            // The package type is appended to the new version's id so versions of different
            // package types get different ids.
            version.setId(version.getId() + version.getPackageType());
            // 设置新版本的前一个版本
            version.setPreVersion(newFirmware.getCurVersion());
            // 设置前一个版本的下一个版本
            newFirmware.setNextVersion(version.getCurVersion());
            // The base entry takes its package type, and the matching id suffix, from the first
            // package checked against it, and only once.
            if (oldFirmware.getPackageType() == null) {
                oldFirmware.setPackageType(packageType);
                oldFirmware.setId(oldFirmware.getId() + oldFirmware.getPackageType());
            }
            // 判断新版本是否和原版本相同
            boolean flag;
            // With several entries the chain goes on only if the package type matches the last
            // entry and the firmware differs from it; with only the base, it goes on if the
            // firmware differs from the base. E.g. base V1 and result V2 add V2 and query again; a
            // later V2 result stops.
            if (size > 1) {
                flag = (TextUtils.equals((newFirmware).getPackageType(), (version).getPackageType()))
                        && (!(TextUtils.equals(newFirmware.getCurVersion(), info.getFirmware())));
                /* 当前包类别类型和之前的包类别类型是否相同 且 当前版本和之前版本是否不同 */
            } else {
                flag = !(TextUtils.equals(oldFirmware.getCurVersion(), info.getFirmware()));
            }
            // 如果不是最新版本，则继续请求升级，否则请求中止
            if (flag) {
                // 将当前最新型号添加到集合
                versionList.add(version);
                // 如果版本集合中的最新型号的版本不是集合中最开始的版本，则继续请求网络数据
                QueryFirmwareInfo deviceItem = new QueryFirmwareInfo(productFamily, info.getProductType(), info
                        .getFirmware());
                deviceItem.setDefaultSelected(true);
                List<QueryFirmwareInfo> list = new ArrayList<>();
                list.add(deviceItem);
                // Clearing queryRunning lets onSuccess accept the follow-up result, and
                // clearOnQuery keeps that result out of the list.
                queryRunning = false;
                clearOnQuery = true;
                // The follow-up query uses the newly found firmware as the current version for the
                // same product type.
                HpDownLoadHelper.queryFirmwareList(pageParam.isTargetVersion(), list,
                        UpgradePackageDownloadActivity.this);
            } else {
                // 至此，版本查询结束
                queryHasResult = false;
            }
        }
    }

    @Override
    public void onBackPressed() {
        // 当没有在升级时，按返回键可以直接退出
        if (isIdle()) {
            // With no download running, back leaves at once.
            super.onBackPressed();
            return;
        }
        // 弹窗提醒
        CommonDialog2.Builder builder = new CommonDialog2.Builder();
        builder.message = getString(R.string.houp_cancel_download_msg);
        builder.rightButtonText = getString(R.string.houp_back);
        // Confirming calls the base back handling directly, skipping this override's idle check.
        builder.confirmListener = super::onBackPressed;
        showDialogFragment(builder.build(), UpgradePackageDownloadActivity.class.getSimpleName());
    }

    public final boolean isPending(FirmwareResult result) {
        // Pending means no recorded state or DOWNLOAD_FAIL, so failed packages can be selected and
        // retried.
        return downloadStates.get(result) != DownloadState.DOWNLOAD_SUCCESS
                && downloadStates.get(result) != DownloadState.DOWNLOADING;
    }

    public final boolean isNotSuccess(FirmwareResult result) {
        // True for no state, DOWNLOADING or DOWNLOAD_FAIL.
        return downloadStates.get(result) != DownloadState.DOWNLOAD_SUCCESS;
    }

    public final boolean isAllSuccess() {
        // Checks only the rows shown in the adapter, not the selection.
        for (FirmwareResult firmwareResult : adapter.getData()) {
            if (downloadStates.get(firmwareResult) != DownloadState.DOWNLOAD_SUCCESS) {
                return false;
            }
        }
        return true;
    }

    public final void hideNoData() {
        mDataBinding.groupNoData.setVisibility(View.GONE);
    }

    public final void updateNoData() {
        // Shows the no-data group exactly when the adapter has no rows.
        mDataBinding.groupNoData.setVisibility(Kits.isEmpty(adapter.getData()) ? View.VISIBLE : View.GONE);
    }

    public final void appendResults(List<FirmwareResult> data) {
        // Appends to the existing rows, then refreshes selection state and the list.
        adapter.addData(data);
        updateSelection();
    }

    public final void appendCompatPackages() {
        // Compat packages are ticked and appended after the query results.
        selectedResults.addAll(pageParam.getCompatPkgList());
        adapter.addData(pageParam.getCompatPkgList());
        updateSelection();
    }

    public final void startDownloads() {
        // Already downloaded packages are dropped, so a retry covers failed and never-downloaded
        // selections only.
        this.results = selectedResults.stream()
                .filter(this::isNotSuccess)
                .collect(Collectors.toList());
        // An empty snapshot means nothing to download, and no state or button changes are made.
        if (Kits.isEmpty(this.results)) {
            // 没有需要下载的型号，不执行下载
            return;
        }
        for (FirmwareResult result : this.results) {
            // Each package is marked DOWNLOADING before the helper starts, which locks its row and
            // changes the idle check.
            downloadStates.put(result, DownloadState.DOWNLOADING);
            adapter.notifyDataSetChanged();
            // On the first download with version checking, versionList is reset to hold only
            // baseVersion; this runs once until an empty query result resets firstVersion.
            if (firstVersion && checkMoreVersion) {
                versionList.clear();
                versionList.add(this.baseVersion);
                firstVersion = false;
            }
            if (checkMoreVersion && baseVersion != null) {
                // A null product family becomes "", which makes checkNewVersion return at once.
                this.checkNewVersion(Optional.ofNullable(baseVersion.getProductFamily()).orElse(""), result);
            }
        }
        updateDownloadButton();
        // Cleared before starting so this run's completion callbacks are processed unless a new
        // certificate error occurs.
        certErrorOccurred = false;
        HpDownLoadHelper.startDownload(this.results, pageParam, new FirmwareDownloadCallback(),
                new CompatDownloadCallback());
    }

    public final void initBaseVersion(UpgradePageParam pageParam) {
        // Needs both a page parameter and the check-more-version flag; otherwise baseVersion stays
        // as it was.
        if (pageParam == null || !checkMoreVersion) {
            return;
        }
        if (Kits.isEmpty(pageParam.getHoupParamList())) {
            return;
        }
        List<QueryFirmwareInfo> paramList = pageParam.getHoupParamList();
        if (paramList.size() <= 0) {
            return;
        }
        // Only the first query parameter defines the base version.
        QueryFirmwareInfo paramItem = paramList.get(0);
        baseVersion = new UpgradeVersion(paramItem.getProductFamily(), paramItem.getProductType(),
                paramItem.getFirmware());
    }

    public final void readIntentExtras() {
        // An absent string extra becomes "", so the result intent always carries a non-null value.
        paramKey1 = Optional.ofNullable(getIntent().getStringExtra("PARAM_KEY_1")).orElse("");
        checkMoreVersion = getIntent().getBooleanExtra("check_more_version", false);
    }

    /**
     * 网络可用时重新查询升级包列表
     */
    public class NetworkChangeReceiver extends BroadcastReceiver {
        @SuppressLint("MissingPermission")
        @Override
        public void onReceive(Context context, Intent intent) {
            // On each connectivity broadcast, an active network of any kind reruns the list query;
            // with no active network nothing happens.
            ConnectivityManager manager = (ConnectivityManager) context.getApplicationContext()
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo = manager.getActiveNetworkInfo();
            if (networkInfo != null) {
                queryFirmware();
            }
        }
    }

    /**
     * 编排升级包下载回调
     */
    public class FirmwareDownloadCallback implements HpDownLoadHelper.DownloadCallback {
        @Override
        public void onProgress(String zipName, long fileSize, long contentLength) {
        }

        @SuppressLint("NotifyDataSetChanged")
        @Override
        public void onAllFinished() {
            // After a certificate error this completion is ignored; the certificate dialogs
            // restart the download and that run reports again.
            if (certErrorOccurred) {
                // 证书异常时不处理完成回调
                return;
            }
            AppLogger.error(TAG, "Houp download all complete");
            for (FirmwareResult result : results) {
                // This callback settles only packages with a signed download URL;
                // CompatDownloadCallback settles those without one, so each package is handled by
                // exactly one of them.
                if (!Kits.isEmptySting(result.getSignDownloadUrl())) {
                    boolean isSuccess = result.isDownloadSuccess();
                    downloadStates.put(result,
                            isSuccess ? DownloadState.DOWNLOAD_SUCCESS : DownloadState.DOWNLOAD_FAIL);
                }
            }
            // View updates, the result intent and the dialogs run on the UI thread through the
            // list view; the result carries paramKey1 back to the caller.
            mDataBinding.rvUpgradePackList.post(() -> {
                adapter.notifyDataSetChanged();
                updateDownloadButton();
                Intent intent = new Intent();
                intent.putExtra("PARAM_KEY_1", paramKey1);
                setResult(RESULT_OK, intent);
                // 版本查询结束后保存版本信息
                if (!queryHasResult && checkMoreVersion) {
                    mViewModel.saveVersionInfo(versionHistory);
                }
                // Shows the success dialog only if every row is now downloaded.
                showSuccessDialog();
            });
        }

        @Override
        public void onError(String zipName) {
            AppLogger.error(TAG, "Houp download failed for: " + zipName);
        }

        @Override
        public void onTaskSucceeded(String zipName) {
            AppLogger.error(TAG, "Houp download success for: " + zipName);
        }

        @Override
        public void onCertError(CertException e) {
            // The flag makes both completion callbacks skip their work; which dialog opens depends
            // on the error code, and any other code opens none.
            certErrorOccurred = true;
            CertBean certBean = e.getCertBean();
            AppLogger.info(TAG, "connectCertException: " + e.getErrorCode());
            if (e.getErrorCode().equals(String.valueOf(3001))) {
                // 显示证书是否继续下载
                showNetCertTimeoutDialog(certBean);
            } else if (e.getErrorCode().equals(String.valueOf(3002))) {
                showCertDialog(certBean);
            }
        }
    }

    /**
     * 兼容升级包下载回调
     */
    public class CompatDownloadCallback implements HpDownLoadHelper.DownloadCallback {
        @Override
        public void onProgress(String zipName, long fileSize, long contentLength) {
        }

        @SuppressLint("NotifyDataSetChanged")
        @Override
        public void onAllFinished() {
            if (certErrorOccurred) {
                // 证书异常时不处理完成回调
                return;
            }
            AppLogger.error(TAG, "Compat download all complete");
            for (FirmwareResult result : results) {
                // Handles only packages without a signed URL; on success, when the package is
                // marked for it, the zip at compat directory plus file name is deleted after
                // download.
                if (Kits.isEmptySting(result.getSignDownloadUrl())) {
                    boolean isSuccess = result.isDownloadSuccess();
                    if (isSuccess && result.isDeleteZip()) {
                        // 删除已下载的zip包文件
                        String path = result.getCompatDownloadDir() + File.separator + result.getPkgFileName();
                        FileUtils.delete(path);
                    }
                    downloadStates.put(result,
                            isSuccess ? DownloadState.DOWNLOAD_SUCCESS : DownloadState.DOWNLOAD_FAIL);
                }
            }
            // Same UI follow-up as the packaged callback, without setting a result intent.
            mDataBinding.rvUpgradePackList.post(() -> {
                adapter.notifyDataSetChanged();
                updateDownloadButton();
                // 版本查询结束后保存版本信息
                if (!queryHasResult && checkMoreVersion) {
                    mViewModel.saveVersionInfo(versionHistory);
                }
                showSuccessDialog();
            });
        }

        @Override
        public void onError(String zipName) {
            AppLogger.error(TAG, "Compat download failed for: " + zipName);
        }

        @Override
        public void onTaskSucceeded(String zipName) {
            AppLogger.error(TAG, "Compat download success for: " + zipName);
        }

        @Override
        public void onCertError(CertException e) {
            // Same handling as the packaged callback's certificate error.
            certErrorOccurred = true;
            CertBean certBean = e.getCertBean();
            AppLogger.info(TAG, "connectCertException:" + e.getErrorCode());
            if (e.getErrorCode().equals(String.valueOf(3001))) {
                // 显示证书是否继续下载
                showNetCertTimeoutDialog(certBean);
            } else if (e.getErrorCode().equals(String.valueOf(3002))) {
                showCertDialog(certBean);
            }
        }
    }

    public final void showCertDialog(CertBean certBean) {
        // If a certificate dialog is already showing, another error does not open a second one.
        if (certDialog.isShowing2()) {
            return;
        }
        certDialog = new CertExceptionDialog(Kits.getString(R.string.i18n_fi_sun_certificate_warn_content),
                certBean.getTheme(), certBean.getAuthor(), certBean.getAlgorithm(), certBean.getFingerprint(),
                v -> trustCertAndDownload(certBean, v), v -> finish());
        certDialog.show(getSupportFragmentManager(), UpgradePackageDownloadActivity.class.getSimpleName());
    }

    public final void trustCertAndDownload(CertBean certBean, View v) {
        // Saves the certificate to the trust directory and restarts the same snapshot of packages
        // with fresh callbacks.
        certErrorOccurred = false;
        FileUtils.addCertToPath(certBean, FileUtils.getCertDir(getApplicationContext(),
                "inverterapp/Certification/trust"));
        HpDownLoadHelper.startDownload(results, pageParam, new FirmwareDownloadCallback(),
                new CompatDownloadCallback());
    }

    public final void showNetCertTimeoutDialog(CertBean certBean) {
        CommonDialog2.Builder builder = new CommonDialog2.Builder();
        builder.message = getString(R.string.i18n_fi_sun_net_cert_timeout);
        builder.title = getString(R.string.i18n_fi_sun_tip_text);
        builder.msgCentered = true;
        builder.rightButtonText = getString(R.string.i18n_fi_sun_continue);
        builder.hideLeftButton = false;
        // Continue stores the certificate in the overdue directory and restarts; the other button
        // closes the page.
        builder.confirmListener = () -> trustOverdueCertAndDownload(certBean);
        builder.baseListener = this::finish;
        builder.build().show(getSupportFragmentManager(), UpgradePackageDownloadActivity.class.getSimpleName());
    }

    public final void trustOverdueCertAndDownload(CertBean certBean) {
        // Same restart as trustCertAndDownload, but the certificate is stored in the overdue
        // directory.
        certErrorOccurred = false;
        FileUtils.addCertToPath(certBean, FileUtils.getCertDir(getApplicationContext(),
                "inverterapp/Certification/overdue"));
        HpDownLoadHelper.startDownload(results, pageParam, new FirmwareDownloadCallback(),
                new CompatDownloadCallback());
    }

    /**
     * 显示当前wifi 连接的弹窗
     */
    public final void showWifiDialog() {
        String tips;
        // The login-flavoured text is used under the same three-flag condition as the login gate.
        if (!haveLogin && solarPackage && appAllService) {
            tips = Kits.getString(R.string.i18n_fi_sun_change_wlan_and_login_tip);
        } else {
            tips = Kits.getString(R.string.fi_sun_upgrade_package_download_tips);
        }

        CommonDialog2.Builder builder = new CommonDialog2.Builder();
        builder.message = tips;
        builder.rightButtonText = getString(R.string.houp_switch);
        // Switch opens the system WLAN picker and marks a switch as pending.
        builder.confirmListener = this::goToWifiSettings;
        // The alternate theme builds the dialog on its own layout with a title; otherwise the
        // builder's default dialog is used.
        CommonDialog2 dialog = isHs ? builder.applyTo(new CommonDialog2(
                getString(R.string.houp_wifi_switch_prompt),
                R.layout.dialog_common_hs)) : builder.build();
        showDialogFragment(dialog, UpgradePackageDownloadActivity.class.getSimpleName());
    }

    public final void showWifiDialogWithNetwork() {
        String tips;
        if (!haveLogin && solarPackage && appAllService) {
            // Strings here are looked up by resource name rather than by generated id.
            tips = Kits.getString("i18n_fi_sun_upgrade_change_wlan_with_network");
        } else {
            tips = Kits.getString("fi_sun_upgrade_package_download_tips_with_network");
        }
        CommonDialog2.Builder builder = new CommonDialog2.Builder();
        builder.message = tips;
        builder.rightButtonText = Kits.getString("i18n_fi_sun_upgrade_yes");
        // Confirming treats the switch as done and handles it immediately, without leaving the
        // page.
        builder.confirmListener = () -> {
            onSwitchConfirmed();
        };
        builder.hideLeftButton = true;
        // Only the confirm button is shown, and confirming also closes the dialog.
        builder.dismissOnConfirm = true;
        CommonDialog2 dialog = isHs ? builder.applyTo(new CommonDialog2(
                getString(R.string.houp_wifi_switch_prompt),
                R.layout.dialog_common_hs)) : builder.build();
        showDialogFragment(dialog, UpgradePackageDownloadActivity.class.getSimpleName());
    }

    /**
     * 跳转到系统WLAN选择页面
     */
    public final void goToWifiSettings() {
        // Marks the switch pending so the next onResume handles it, and records wifi_state false
        // while the page is left.
        wifiSwitchPending = true;
        ContProviderUtils.put("wifi_state", false);
        Kits.navigateToSystemWifiPick(this);
    }

    public final void onSwitchConfirmed() {
        // Marks the switch pending and handles it at once, since no system screen is opened.
        wifiSwitchPending = true;
        handleWifiReturn();
    }

    public final void handleWifiReturn() {
        // A pending switch opens the login page when login is still needed and is then cleared.
        // Later calls, after login was opened, re-check network and login without downloading.
        if (wifiSwitchPending) {
            // Same login condition as checkNetwork.
            if (!haveLogin && solarPackage && appAllService) {
                Bundle bundle = new Bundle();
                bundle.putBoolean("key_is_show_switching_language_function", false);
                bundle.putString("key_login_from_page", "key_upgrade_package_download_page");
                bundle.putSerializable("key_data_info_intent",
                        getIntent().getSerializableExtra("key_data_info_intent"));
                bundle.putBoolean("IS_HS", isHs);
                bundle.putString("PARAM_KEY", getIntent().getStringExtra("PARAM_KEY"));
                RouterUtils.startActivity("com/huawei/smartpvms/view/login/LoginActivity", bundle);
                // Remembers that login was opened so later resumes re-run checkNetwork.
                loginStarted = true;
            }
            wifiSwitchPending = false;
            return;
        }
        if (loginStarted) {
            checkNetwork(false);
        }
    }

    /**
     * Per-package download state; a package with no entry in downloadStates has not been
     * downloaded in this page.
     */
    public enum DownloadState {
        DOWNLOADING,
        DOWNLOAD_SUCCESS,
        DOWNLOAD_FAIL,
    }
}
