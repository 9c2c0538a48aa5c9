/*
 * Shows a checkable list of upgrade and compatibility packages, downloads the checked ones and
 * shows each package's result. The PARAM_KEY JSON from the intent feeds loadFirmwareList, which
 * either lists the compat packages directly or asks HpDownLoadHelper for firmware; replies come
 * back through onSuccess or onFailure and are posted to the list. The adapter, the select-all icon
 * and the bottom button all read selectedResults and downloadStates to decide what is checked,
 * what can be checked, and what shows progress or a result. A download starts only after a
 * ping-based network check and a login check. Two callback classes then record results, split by
 * whether a package has a signed URL, and a success dialog appears once every listed package has
 * succeeded.
 */
package com.velrotia.comp.houp.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DividerItemDecoration;

import com.didi.drouter.annotation.Router;
import com.velrotia.app.base.provider.ContProviderUtils;
import com.velrotia.app.base.util.FileUtils;
import com.velrotia.app.base.util.JsonUtil;
import com.velrotia.app.base.util.Kits;
import com.velrotia.app.base.util.RouterUtils;
import com.velrotia.app.base.util.SharedPreferencesUtils;
import com.velrotia.app.uikit.adapter.DataBindingViewHolder;
import com.velrotia.app.uikit.adapter.SimpleListAdapter;
import com.velrotia.app.uikit.base.BaseActivity;
import com.velrotia.app.uikit.mvvm.MVVMBaseActivity;
import com.velrotia.comp.houp.R;
import com.velrotia.comp.houp.entity.FirmwareResult;
import com.velrotia.comp.houp.entity.QueryFirmwareInfo;
import com.velrotia.comp.houp.entity.UpgradePageParam;
import com.velrotia.comp.houp.entity.UpgradeVersion;
import com.velrotia.jalrevia.button.DPCombineButton;

import app.config2.HpDownLoadHelper;

import upgrade.binding.UpgradePackageItemV2Binding;
import upgrade.binding.UpgradePackageDownloadV2Binding;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.stream.Collectors;

import app.monitor.model.ListDividerDecoration;

import app.dialog2.TextContentDialog;
import app.dialog2.BaseDialogFragment2;
import app.log.AppLogger;
import upgrade.download.UpgradePackageDownloadViewModel;

/**
 * Page of upgrade package download
 *
 */
@Router(path = "/houp/V2UpgradePackageDownloadActivity")
public class V2UpgradePackageDownloadActivity
        extends MVVMBaseActivity<UpgradePackageDownloadViewModel, UpgradePackageDownloadV2Binding> implements HpDownLoadHelper.FirmwareListCallback {
    // 日志标签
    private static final String LOG_TAG = "UpgradePackageDownloadActivity";

    /**
     * Holds the most recently created page. onCreate assigns it, and getInstance and setInstance
     * expose it.
     */
    private static V2UpgradePackageDownloadActivity instance;

    public static V2UpgradePackageDownloadActivity getInstance() {
        return instance;
    }

    public static void setInstance(V2UpgradePackageDownloadActivity activity) {
        instance = activity;
    }

    // 网络变化广播接收器
    private BroadcastReceiver networkReceiver;
    // 页面参数
    private UpgradePageParam pageParam;
    // 上个页面传递的额外参数，下载完成后回传
    private String extraParam;
    // 上个页面传递的标记
    private boolean extraFlag;
    // 是否已收到列表查询结果
    private boolean queryDone;
    // 检查多版本更新
    private boolean checkMoreVersion;
    // 表示当前是否为Solar包
    private boolean isSolarPackage = true;
    // 下载完成后跳转的路由
    private String routerAfterDownload;

    // 网络监听广播接收器需要在 onDestroy 停用
    private class NetworkReceiver extends BroadcastReceiver {
        /**
         * Any connectivity broadcast that reports an active network reloads the list, whether or
         * not that network is connected. A broadcast with no active network is ignored.
         */
        @Override
        @SuppressLint("MissingPermission")
        public void onReceive(Context context, Intent intent) {
            ConnectivityManager connMgr = (ConnectivityManager) context.getApplicationContext()
                    // 系统服务
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo activeNetwork = connMgr.getActiveNetworkInfo();
            if (activeNetwork != null) {
                // 有网络时重新查询列表
                loadFirmwareList();
            }
        }
    }

    // 各升级包的下载状态
    private final Map<FirmwareResult, DownloadStatus> downloadStates = new HashMap<>();
    // 当前被选定的待处理对象
    private final Set<FirmwareResult> selectedResults = new HashSet<>();
    // 本次需要下载处理的对象
    private List<FirmwareResult> toDownload = new ArrayList<>();
    // 默认选中的产品类型
    private final Set<String> defaultSelectedTypes = new HashSet<>();
    // 是否为首次下载
    private boolean firstDownloadPending = true;
    // 是否已发起新版本查询
    private boolean newVersionQueried = false;
    // 是否找到新版本
    private boolean newVersionFound;
    // 版本链
    private final List<UpgradeVersion> upgradeVersions = new ArrayList<>();
    // 版本信息列表集合
    private final List<List<UpgradeVersion>> versionHistory = new ArrayList<>();
    // 当前设备版本信息
    private UpgradeVersion currentVersion = null;
    // 是否从下载页面进入
    private boolean isFromDownloadPage = false;
    // 从参数中获取是否是HS，默认不是
    private boolean isHs;
    // 是否正在等待Wi-Fi切换
    private boolean wifiSwitchPending = false;
    // 是否已跳转登录
    private boolean loginRedirected = false;
    // 缓存是否已登录状态
    private boolean hasLogin;
    /**
     * Set only when back is pressed while a download runs. showSuccessDialog dismisses it if it is
     * still open.
     */
    private BaseDialogFragment2 cancelDialog;

    /**
     * Created in initData. Every method that reads it assumes initData has already run.
     */
    private SimpleListAdapter<FirmwareResult> adapter;

    /**
     * 下载状态枚举
     */
    public enum DownloadStatus {
        /**
         * A package with no entry in downloadStates has not been attempted yet, and its row shows
         * a checkbox instead of a status icon.
         */
        DOWNLOADING, // 正在下载
        DOWNLOAD_SUCCESS, // 下载成功
        DOWNLOAD_FAIL // 下载失败
    }

    /**
     * Maps the PARAM_KEY JSON string onto UpgradePageParam through JsonUtil.
     */
    private static UpgradePageParam parsePageParam(String param, String v) {
        return JsonUtil.jsonToObject(UpgradePageParam.class, param);
    }

    // 隐藏无数据提示，重新查询列表
    private void onHideTipClick(View v) {
        // Clicking the no-data image acts as a retry: it hides the group and queries again.
        mDataBinding.groupNoData.setVisibility(View.GONE);
        loadFirmwareList();
    }

    // 点击回退按钮
    private void onBackClick(View v) {
        onBackPressed();
    }

    // 左上角全选按钮点击
    private void onSelectAllClick(View v) {
        // 判断是否已全选
        boolean allSelected = selectedResults.size() > 0
                && selectedResults.size() == adapter.getItemCount();
        // 清空所有可选项
        selectedResults.removeIf(this::canSelect);
        // 如果未全选，则添加所有可选项
        if (!allSelected) {
            // All-selected is judged by counts alone. Example: with 3 rows and 3 selected,
            // removeIf drops every selectable entry and keeps rows that are downloading or have
            // succeeded. With 3 rows and 1 selected, every row is added, including ones canSelect
            // would reject; the set ignores duplicates.
            selectedResults.addAll(adapter.getData());
        }
        // 更新视度
        refreshSelectAll();
    }

    // 下载
    private void onDownloadClick(View v) {
       // Passes true so that, once the network and login checks pass, onNetworkResult goes on to
       // startDownload.
       checkNetwork(true);
    }

    // 检查网络
    private void checkNetwork(boolean isDownload) {
        // The ping answers asynchronously, and the isDownload flag is carried through to
        // onNetworkResult.
        Kits.isNetworkAvailableByPing(isConnected -> onNetworkResult(isDownload, isConnected));
    }

    /**
     * Used once, from onCreate. Both branches open a dialog, so a Wi-Fi prompt appears every time
     * the page opens; only its text depends on connectivity.
     */
    private void onNetworkChecked(Boolean isConnected) throws Throwable {
        if (!isConnected) {
            // 如果没连接，显示Wi-Fi切换提示
            showWlanTipDialog();
        } else {
            // 如果已连接，显示有网络时的提示
            showWlanTipWithNetworkDialog();
        }
    }

    /**
     * Has two paths. With no firmware query entries, the compat packages become the whole list and
     * are all checked. Otherwise the query runs and its reply arrives in onSuccess or onFailure.
     * If both lists are empty, nothing changes.
     */
    private void loadFirmwareList() {
        UpgradePageParam param = pageParam;
        if (param == null) {
            AppLogger.info(LOG_TAG, "Invalid PageParam.");
            return;
        }
        List<QueryFirmwareInfo> houpParamList = param.getHoupParamList();
        if (Kits.isEmpty(houpParamList)) {
            // 只有兼容包时直接展示兼容包
            if (!Kits.isEmpty(pageParam.getCompatPkgList())) {
                selectedResults.addAll(pageParam.getCompatPkgList());
                adapter.updateData(pageParam.getCompatPkgList());
                refreshSelectAll();
            }
        } else {
            for (QueryFirmwareInfo info : houpParamList) {
                if (info.isDefaultSelected()) {
                    defaultSelectedTypes.add(info.getProductType());
                }
            }
            // defaultSelectedTypes must be filled before this call, because onSuccess uses it to
            // pre-check matching rows. For target-version queries, setPageParam has already
            // prefixed each firmware with an asterisk.
            HpDownLoadHelper.queryFirmwareList(pageParam.isTargetVersion(), houpParamList, this);
        }
    }

    /**
     * Shows checked only when the selection is non-empty and its size equals the row count. An
     * empty list always shows unchecked.
     */
    private int getSelectAllIcon() {
        return selectedResults.size() > 0 && selectedResults.size() == adapter.getItemCount()
                ? R.drawable.dp_checkbox_checked
                : R.drawable.dp_checkbox_unchecked;
    }

    /**
     * 更新全选按钮图标并刷新列表
     *
     */
    @SuppressLint("NotifyDataSetChanged")
    private void refreshSelectAll() {
        // notifyDataSetChanged rebinds every row, so each row's checkbox matches selectedResults
        // again after any bulk change.
        mDataBinding.dpTitleBar.getBinding().oneIcon.setImageResource(getSelectAllIcon());
        adapter.notifyDataSetChanged();
    }

    /**
     * Registered in onCreate and unregistered in onDestroy, so the field is set before onDestroy
     * reads it.
     */
    private void registerNetworkReceiver() {
        networkReceiver = new NetworkReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(networkReceiver, intentFilter);
    }

    /**
     * 读取上个界面传递的额外数据
     *
     */
    private void readIntentExtras() {
        // 提取上个页面传递的扩展数据
        extraParam = Optional.ofNullable(getIntent().getStringExtra("PARAM_KEY_1")).orElse("");
        // checkMoreVersion gates the whole version-chain logic: seeding in startDownload, the
        // checks in onSuccess, and saving versionHistory when downloads finish.
        checkMoreVersion =
                getIntent().getBooleanExtra("check_more_version", false);
    }

    /**
     * If nothing is downloading (including when nothing has ever been downloaded), back behaves
     * normally. Otherwise a confirm dialog opens that cannot be dismissed by tapping outside it.
     */
    private void handleBackNavigation() {
        // 检查是否有下载任务进行中
        if (isNotDownloading()) {
            // Calls super rather than onBackPressed, because onBackPressed routes back into this
            // method.
            super.onBackPressed(); // 调用父类方法，确保系统默认行为（如关闭 Activity）
            return;
        }
        // Kept in cancelDialog so the dialog's cancel button and showSuccessDialog can close it
        // later.
        cancelDialog = TextContentDialog.ofTitleAndContent(null,
                        getString(R.string.houp_cancel_download_msg));
        cancelDialog.buttonSetting(this::setCancelButtons)
                .setCancelable(false);
        cancelDialog.show(getSupportFragmentManager(), LOG_TAG);

    }

    private void setCancelButtons(DPCombineButton t) {
        // The flat button only closes the dialog, and downloads keep running. The other button
        // calls super.onBackPressed directly, skipping the download guard.
        t.appendFlatButton(2, getString(R.string.uikit_cancel), this::dismissTipDialog)
                .appendButton(2, getString(R.string.houp_back), v -> super.onBackPressed());
    }

    /**
     * 检查是否正在下载，是否能直接返回
     *
     */
    private boolean isNotDownloading() {
        // Returns true when the map is empty or holds only finished states.
        for (DownloadStatus status : downloadStates.values()) {
            if (status == DownloadStatus.DOWNLOADING) {
                return false; // 有正在下载，不能返回
            }
        }
        return true; // 无正在下载，可以返回
    }

    /**
     * Only reachable from the dialog that handleBackNavigation builds, so cancelDialog is set by
     * the time this runs.
     */
    private void dismissTipDialog(View v) {
        cancelDialog.dismiss();
    }

    /**
     * While any package is downloading, the select-all icon is hidden and disabled and the
     * download button is disabled. Once idle, the icon returns and the button is enabled unless
     * every listed row has succeeded.
     */
    private void updateBottomState() {
        // 是否没有正在下载的任务
        boolean enableAll = isNotDownloading();
        // 控制全选按钮状态
        mDataBinding.dpTitleBar.getBinding().oneIcon.setEnabled(enableAll);
        mDataBinding.dpTitleBar.getBinding().oneIcon.setAlpha(enableAll ? 1.0f : 0.4f);
        mDataBinding.dpTitleBar.getBinding().oneIcon.setVisibility(enableAll ? View.VISIBLE : View.GONE);
        // 下载按钮状态
        mDataBinding.btnDownload.setEnabled(enableAll && !isAllSuccess());
        // Resets the label on every state change, whatever text the button showed before.
        mDataBinding.btnDownload.setText(R.string.houp_download);
    }

    /**
     * With no follow-up route the page just closes. Otherwise the route opens with
     * FLAG_ACTIVITY_CLEAR_TOP, which brings an existing instance of that page to the front and
     * closes the pages above it.
     */
    private void navigateBack() {
        if (TextUtils.isEmpty(routerAfterDownload)) {
            finish();
        } else {
            RouterUtils.startActivity(routerAfterDownload, Intent.FLAG_ACTIVITY_CLEAR_TOP);
        }
    }

    /**
     * Rows with no entry in downloadStates count as not successful. Example: statuses SUCCESS and
     * FAIL give false. An empty list gives true.
     */
    private boolean isAllSuccess() {
        for (FirmwareResult result : adapter.getData()) {
            if (!(downloadStates.get(result) == DownloadStatus.DOWNLOAD_SUCCESS)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Used as the filter in startDownload, so checked rows that failed or were never tried are
     * downloaded, while succeeded rows are skipped.
     */
    private boolean isNotDownloadSuccess(FirmwareResult result) {
        return !(downloadStates.get(result) == DownloadStatus.DOWNLOAD_SUCCESS);
    }

    /**
     * Extends upgradeVersions by one link per newer firmware found. It builds a candidate from the
     * result, derives the package type from the file name, and links it to the current last entry.
     * It then decides whether the candidate is new. If so, the candidate is appended and a
     * one-item query for it is sent, whose reply re-enters onSuccess. If not, newVersionFound is
     * cleared so the finished chain can be saved.
     */
    private void checkNewVersion(String productFamily, FirmwareResult result) {
        if (!Kits.isEmptySting(productFamily) && result != null) {
            // The chain is seeded with currentVersion in startDownload. Before that seeding, there
            // is nothing to link to.
            if (Kits.isEmpty(upgradeVersions)) {
                AppLogger.error(LOG_TAG, "checkNewVersion,error,cause: the input param is error");
                return;
            }
            UpgradeVersion newVersion = new UpgradeVersion(productFamily, result.getProductType(), result.getFirmware());
            int size = upgradeVersions.size();
            UpgradeVersion lastVersion = upgradeVersions.get(size - 1);
            UpgradeVersion firstVersion = upgradeVersions.get(0);
            // 从包文件名中取出最后一个下划线与点之间的包类型
            String pkgFileName = result.getPkgFileName();
            String packageType;
            // A null file name gives -1 here, so the later index lookups are skipped and the
            // package type is the empty string.
            int underscoreIndex = pkgFileName == null ? -1 : pkgFileName.lastIndexOf("_");
            int dotIndex = underscoreIndex < 0 ? -1 : pkgFileName.indexOf(".", underscoreIndex);
            if (dotIndex >= 0) {
                // Takes the text between the last underscore and the first dot after it. For example,
                // "A_B_full.tar.gz" gives "full". Without an underscore or a dot after it the type is
                // the empty string.
                packageType = pkgFileName.substring(underscoreIndex + 1, dotIndex);
            } else {
                packageType = "";
            }
            newVersion.setPackageType(packageType);
            // Appends the package type to whatever id the constructor produced. This keeps the
            // same firmware with different package types apart.
            newVersion.setId(newVersion.getId() + newVersion.getPackageType());
            newVersion.setPreVersion(lastVersion.getCurVersion());
            // The last entry's next version is set before the candidate is accepted, so it changes
            // even when the candidate is rejected.
            lastVersion.setNextVersion(newVersion.getCurVersion());
            // The seed has no package type until the first candidate arrives. It then takes that
            // candidate's type and id suffix. An empty type still counts as set, so this happens
            // only once.
            if (firstVersion.getPackageType() == null) {
                firstVersion.setPackageType(packageType);
                firstVersion.setId(firstVersion.getId() + firstVersion.getPackageType());
            }
            // With only the seed, any firmware different from the seed's counts as new. After
            // that, the type must match the last link's and the firmware must differ. Example:
            // chain [1.0 full, 1.1 full]; result 1.2 with type full is appended, while 1.2 with
            // type delta is rejected.
            if (size > 1
                    ? TextUtils.equals(lastVersion.getPackageType(), newVersion.getPackageType())
                    && !TextUtils.equals(lastVersion.getCurVersion(), result.getFirmware())
                    : !TextUtils.equals(firstVersion.getCurVersion(), result.getFirmware())) {
                // 找到新版本，继续查询下一个版本
                upgradeVersions.add(newVersion);
                // Asks what comes after the firmware just found. It is marked default-selected,
                // although that query's own rows are not added to the list.
                QueryFirmwareInfo info = new QueryFirmwareInfo(productFamily, result.getProductType(), result.getFirmware());
                info.setDefaultSelected(true);
                ArrayList<QueryFirmwareInfo> queryList = new ArrayList<>();
                queryList.add(info);
                // Clearing queryDone lets onSuccess accept the follow-up reply. Setting
                // newVersionQueried makes onSuccess empty that reply before it reaches the list.
                queryDone = false;
                newVersionQueried = true;
                HpDownLoadHelper.queryFirmwareList(pageParam.isTargetVersion(), queryList, this);
            } else {
                // The chain has ended. Both completion callbacks save versionHistory only while
                // this flag is false.
                newVersionFound = false;
            }
            return;
        }
        // Reached when the family string is empty or result is null.
        AppLogger.error(LOG_TAG, "checkNewVersion,error,cause: No new upgrade package.");
    }

    /**
     * queryDone lets only the first reply per query through; later replies just hide the no-data
     * group. An empty reply ends the chain and records it in versionHistory. A non-empty reply
     * pre-checks rows of default types, may extend the version chain for each row, and then posts
     * the rows to the list. newVersionQueried is never reset in this class, so after the first
     * chained query every later non-empty reply is emptied and the compat packages are not added
     * again.
     */
    @Override
    public void onSuccess(List<FirmwareResult> receivedInfo) {
        // 隐藏无数据提示
        mDataBinding.rvUpgradePackList.post(this::hideLoadingView);
        if (queryDone) {
            return;
        }
        queryDone = true;
        // 接口返回为空
        if (Kits.isEmpty(receivedInfo)) {
            // 标志位重置
            newVersionFound = false;
            // 下次是否第一次下载
            firstDownloadPending = true;
            // 添加版本历史
            versionHistory.add(upgradeVersions);
            AppLogger.info(LOG_TAG, "Empty result from interface.");
        } else {
            for (FirmwareResult result : receivedInfo) {
                // defaultSelectedTypes comes from the entries marked default-selected in
                // loadFirmwareList.
                if (defaultSelectedTypes.contains(result.getProductType())) {
                    // 将符合条件的对象添加到选中集合
                    selectedResults.add(result);
                }
                // firstDownloadPending becomes false only after startDownload has seeded the
                // chain, so no chain checks run before the first download.
                if (!firstDownloadPending && currentVersion != null && checkMoreVersion) {
                    // 检查是否有新版本
                    checkNewVersion(currentVersion.getProductFamily(),result);
                }
            }

            // 对列表加载处理
            if (newVersionQueried) {
                // 清空列表
                receivedInfo.clear();
            }
            // 标志位赋值
            newVersionFound = true;
            // Posting to the list view runs the adapter update on the main thread. The lambda
            // holds the same list object that the clear above may have emptied.
            mDataBinding.rvUpgradePackList.post(() -> addDataAndRefresh(receivedInfo));
        }
        // 兼容包表格适配
        if (!newVersionQueried && !Kits.isEmpty(pageParam.getCompatPkgList())) {
            // This is posted after the firmware rows, so compat rows land below them in the list.
            // Every compat row is also checked.
            mDataBinding.rvUpgradePackList.post(this::addCompatPackages);
        }
    }

    @Override
    public void onFailure(String msg) {
        AppLogger.info(LOG_TAG, "Query list failed: " + msg);
        // showNoDataView decides whether the failure shows right away or only when no reply has
        // been accepted.
        showNoDataView();
    }

    /**
     * Appends rows, then resyncs the select-all icon and every row's checkbox.
     */
    private void addDataAndRefresh(List<FirmwareResult> data) {
        adapter.addData(data);
        refreshSelectAll();
    }

    private void addCompatPackages() {
        selectedResults.addAll(pageParam.getCompatPkgList());
        adapter.addData(pageParam.getCompatPkgList());
        refreshSelectAll();
    }

    /**
     * Hides the same no-data group that showNoDataView and updateLoadingVisibility reveal.
     */
    private void hideLoadingView() {
        mDataBinding.groupNoData.setVisibility(View.GONE);
    }

    /**
     * When opened from the download page, the no-data group shows immediately. Otherwise a posted
     * check shows it only if no successful reply has been accepted by then.
     */
    private void showNoDataView() {
        if (isFromDownloadPage) {
            mDataBinding.groupNoData.setVisibility(View.VISIBLE);
            return;
        }
        mDataBinding.rvUpgradePackList.post(this::updateLoadingVisibility);
    }

    private void updateLoadingVisibility() {
        // queryDone true means some reply already filled the list, so the group stays hidden.
        mDataBinding.groupNoData.setVisibility(queryDone ? View.GONE : View.VISIBLE);
    }

    @Override
    public Class<UpgradePackageDownloadViewModel> getDefaultVMClass() {
        return UpgradePackageDownloadViewModel.class;
    }

    @Override
    public int getLayoutId() {
        return R.layout.houp_activity_upgrade_package_download_v2;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The theme is set before super.onCreate so the layout inflated there uses it.
        BaseActivity.setUniqueTheme(R.style.HoupDownloadTheme);
        instance = this;
        loginFlag = true;
        super.onCreate(savedInstanceState);
        isHs = getIntent().getBooleanExtra("IS_HS", false);
        isFromDownloadPage = getIntent().getBooleanExtra("param_key_is_from_download_page", false);
        isSolarPackage = getIntent().getBooleanExtra("param_key_is_solar_package", true);
        registerNetworkReceiver();
        // Login state is cached once here. The Wi-Fi dialogs and handleLoginRedirect use this
        // cached value, while onNetworkResult reads the preference again each time.
        hasLogin = SharedPreferencesUtils.getInstances().getBoolean("have_login", false);
        Kits.isNetworkAvailableByPing(this::onNetworkChecked);
        // 记录当前设备版本，作为多版本检查的起点
        if (pageParam != null && !Kits.isEmpty(pageParam.getHoupParamList()) && checkMoreVersion) {
            QueryFirmwareInfo info = pageParam.getHoupParamList().get(0);
            currentVersion = new UpgradeVersion(info.getProductFamily(), info.getProductType(), info.getFirmware());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        loginFlag = false;
        // Unregistering pairs with registerNetworkReceiver in onCreate, so a later connectivity
        // broadcast cannot reload the list on a destroyed page.
        unregisterReceiver(networkReceiver);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // The adapter must exist before setPageParam runs, because loadFirmwareList may call
        // updateData on it directly.
        adapter = createAdapter();
        mDataBinding.rvUpgradePackList.setAdapter(adapter);
        // 新增列表间距
        ListDividerDecoration decoration = new ListDividerDecoration(this, DividerItemDecoration.VERTICAL);
        decoration.setHorizontalInset(24);
        decoration.setDividerSizeDp(12.0F);
        decoration.setDividerColorRes(android.R.color.transparent);
        mDataBinding.rvUpgradePackList.addItemDecoration(decoration);
        // If PARAM_KEY is absent or parses to null, the Optional below stays empty: setPageParam
        // and loadFirmwareList never run, and the list stays empty.
        String param = getIntent().getStringExtra("PARAM_KEY");
        extraFlag = getIntent().getBooleanExtra("PARAM_KEY_1", false);
        // 下载完成后跳转的路由
        routerAfterDownload = getIntent().getStringExtra("router_after_download");
        // 读取 Intent 中的附加参数
        readIntentExtras();
        Optional.ofNullable(param).map(s -> parsePageParam(param, s)).ifPresent(this::setPageParam);
    }

    /**
     * Example: a target-version page with firmware 1.2 queries *1.2. The loop runs on every call,
     * so each call adds another prefix.
     */
    private void setPageParam(UpgradePageParam upgradePageParam) {
        this.pageParam = upgradePageParam;
        // 目标版本时在固件版本前加星号
        if (pageParam.isTargetVersion() && !Kits.isEmpty(pageParam.getHoupParamList())) {
            for (QueryFirmwareInfo info : pageParam.getHoupParamList()) {
                info.setFirmware("*" + info.getFirmware());
            }
        }
        loadFirmwareList();
    }

    @Override
    public void initObserver() {
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void initView() {
        super.initView();
        // 设置页面通用按钮的点击
        mDataBinding.dpTitleBar.setLeftIcon(R.drawable.hwappbarpattern_selector_public_back, this::onBackClick).setTitle(getString(R.string.houp_upgrade_pack_download)).setRightIcon(R.drawable.dp_checkbox_unchecked, this::onSelectAllClick);
        mDataBinding.btnDownload.setOnClickListener(this::onDownloadClick);
        mDataBinding.imageNoData.setOnClickListener(this::onHideTipClick);
    }

    @NonNull
    private SimpleListAdapter<FirmwareResult> createAdapter() {
        // Each bind reads the shared selectedResults and downloadStates. A row with no status
        // shows a checkbox. A row that is downloading shows progress and hides both icons. A
        // finished row shows a green check or a failure icon.
        return new SimpleListAdapter<FirmwareResult>(R.layout.houp_item_upgrade_package_download_v2) {
            @Override
            public void onBindViewHolder(@NonNull DataBindingViewHolder holder, int position) {
                super.onBindViewHolder(holder, position);
                UpgradePackageItemV2Binding itemBinding = holder.bindingAs(UpgradePackageItemV2Binding.class);
                itemBinding.setFirmwareResult(getItem(position));
                // 升级包选择状态
                itemBinding.ivSelect.setImageResource(
                        selectedResults.contains(getItem(position)) ? R.drawable.dp_checkbox_checked : R.drawable.dp_checkbox_unchecked
                );
                // 已下载成功或下载中不可选，透明度 0.4
                itemBinding.ivSelect.setAlpha(
                        (downloadStates.get(getItem(position)) == DownloadStatus.DOWNLOAD_SUCCESS || downloadStates.get(getItem(position)) == DownloadStatus.DOWNLOADING)
                                ? 0.4f
                                : 1.0f
                );
                // 列表 item 点击判断
                itemBinding.layoutItem.setOnClickListener(v -> {
                    // Only rows that are not downloading and have not succeeded toggle. Failed
                    // rows can be checked again for a retry.
                    if (canSelect(getItem(position))) {
                        // 选择是否选中当前升级包
                        if (selectedResults.contains(getItem(position))) {
                            // 移除当前选中的升级包
                            selectedResults.remove(getItem(position));
                        } else {
                            // 添加当前选中的升级包
                            selectedResults.add(getItem(position));
                        }
                        // 仅刷新当前位置
                        notifyItemChanged(position);
                        // 刷新顶部按钮
                        refreshSelectAll();
                    }
                });
                // 下载中 Progress 是否显示
                itemBinding.progressDownload.setVisibility(downloadStates.get(getItem(position))
                        == DownloadStatus.DOWNLOADING
                        ? View.VISIBLE
                        : View.GONE);
                // 下载结束后显示结果图标
                itemBinding.ivStatus.setVisibility(downloadStates.containsKey(getItem(position))
                        && downloadStates.get(getItem(position))
                        != DownloadStatus.DOWNLOADING
                        ? View.VISIBLE
                        : View.GONE);
                // 未下载时显示勾选框
                itemBinding.ivSelect.setVisibility(
                        !downloadStates.containsKey(getItem(position))
                                ? View.VISIBLE
                                : View.GONE);
                // DOWNLOADING and missing entries keep whatever image the status icon had, but
                // that icon is hidden in both cases.
                if (downloadStates.get(getItem(position))
                        == DownloadStatus.DOWNLOAD_SUCCESS) {
                    itemBinding.ivStatus.setImageResource(R.drawable.uikit_icon_green_check);
                } else if (downloadStates.get(getItem(position))
                        == DownloadStatus.DOWNLOAD_FAIL) {
                    itemBinding.ivStatus.setImageResource(R.drawable.uikit_icon_failed);
                }

            }

        };
    }

    private boolean canSelect(FirmwareResult result) {
        // True for rows with no entry and for rows that failed.
        return downloadStates.get(result) != DownloadStatus.DOWNLOAD_SUCCESS
                && downloadStates.get(result) != DownloadStatus.DOWNLOADING;
    }

    @Override
    public void onBackPressed() {
        // Sends every back action through the download guard.
        handleBackNavigation();
    }

    private void onConfirmClick(View v) {
        navigateBack();
    }

    /**
     * With no network, the Wi-Fi prompt is shown. For a solar package without a stored login, a
     * login prompt is shown and the flow stops. Otherwise the download starts only when isDownload
     * is true. handleLoginRedirect passes false, so after returning from login this only re-runs
     * the checks.
     */
    private void onNetworkResult(boolean isDownload, Boolean isConnected) throws Throwable {
        if (!isConnected) {
            // 如果没连接，显示Wi-Fi切换提示
            showWlanTipDialog();
            return;
        }
        // 检查是否有登录
        if (!SharedPreferencesUtils.getInstances().getBoolean("have_login", false) && isSolarPackage) {
            TextContentDialog dialog = TextContentDialog.ofTitleAndContent(
                            "",
                            Kits.getString(R.string.i18n_fi_sun_login_solar_tip));
            dialog.setCancelable(false); // 禁用外部点击取消
            // The dialog is passed to the button builder so each button can close the dialog it
            // belongs to.
            dialog.buttonSetting(button -> setLoginButtons(dialog, button));
            showDialogFragment(dialog, LOG_TAG);
            return;
        }
        if (isDownload) {
            startDownload();
        }
    }

    private void setLoginButtons(TextContentDialog dialog, DPCombineButton t) {
        t.appendFlatButton(2, Kits.getString(R.string.i18n_fi_sun_cancel),
                        v -> dialog.dismiss());
        t.appendBottomRightButton(0,
                        Kits.getString(R.string.i18n_fi_sun_go_to_login),
                        v -> goToLogin(dialog, v));
    }

    /**
     * Forwards the original PARAM_KEY, the data extra and the IS_HS flag in the bundle, so the
     * login page receives the same inputs this page got.
     */
    private void goToLogin(TextContentDialog dialog, View v) {
        dialog.dismiss();
        Bundle bundle = new Bundle();
        bundle.putBoolean("key_is_show_switching_language_function", false);
        bundle.putString("key_login_from_page",
                "key_upgrade_package_download_page");
        bundle.putSerializable("key_data_info_intent", getIntent().getSerializableExtra("key_data_info_intent"));
        bundle.putBoolean("IS_HS", isHs);
        bundle.putString("PARAM_KEY", getIntent().getStringExtra("PARAM_KEY"));
        RouterUtils.startActivity("com/huawei/smartpvms/view/login/LoginActivity", bundle);
    }

    private void startDownload() {
        toDownload = selectedResults.stream()
                .filter(this::isNotDownloadSuccess)
                .collect(Collectors.toList());
        if (Kits.isEmpty(toDownload)) {
            return;
        }
        for (FirmwareResult firmwareResult : toDownload) {
            downloadStates.put(firmwareResult, DownloadStatus.DOWNLOADING);
            adapter.notifyDataSetChanged(); // 通知 Adapter 更新
            // onSuccess sets firstDownloadPending back to true on an empty reply, so a later
            // download clears and reseeds the chain.
            if (firstDownloadPending && checkMoreVersion) {
                // 把之前的版本信息清空
                upgradeVersions.clear();
                // 添加当前版本
                upgradeVersions.add(currentVersion);
                firstDownloadPending = false;
            }
            // 检查是否有新版本
            if (checkMoreVersion) {
                if(currentVersion!=null){
                    // A null family becomes the empty string, which checkNewVersion rejects with
                    // an error log.
                    String productFamily = Optional.ofNullable(currentVersion.getProductFamily()).orElse("");
                    checkNewVersion(productFamily,firmwareResult);
                }
            }
        }
        // 切换按钮状态（防止重复点击）
        updateBottomState();
        // 开始下载升级包和兼容包
        HpDownLoadHelper.startDownload(toDownload, pageParam, new HoupDownloadCallback(), new CompatDownloadCallback());
    }

    /**
     * The message depends on the login state cached in onCreate and on whether this is a solar
     * package.
     */
    private void showWlanTipDialog() {
        TextContentDialog dialog = TextContentDialog.ofTitleAndContent("",
                        ((!hasLogin) && isSolarPackage)
                                ? Kits.getString(R.string.i18n_fi_sun_change_wlan_and_login_tip)
                                : Kits.getString(R.string.fi_sun_upgrade_package_download_tips));
        dialog.setCancelable(false); // 禁用外部点击取消
        dialog.buttonSetting(button -> setWifiTipButtons(dialog, button));
        showDialogFragment(dialog, LOG_TAG);
    }

    private void showWlanTipWithNetworkDialog() {
        // These texts are looked up by resource name rather than by generated id.
        TextContentDialog dialog = TextContentDialog.ofTitleAndContent("",
                        ((!hasLogin) && isSolarPackage)
                                ? Kits.getString("i18n_fi_sun_upgrade_change_wlan_with_network")
                                : Kits.getString("fi_sun_upgrade_package_download_tips_with_network"));
        dialog.setCancelable(false); // 禁用外部点击取消
        dialog.buttonSetting(button -> setYesButton(dialog, button));
        showDialogFragment(dialog, LOG_TAG);
    }

    private void setWifiTipButtons(TextContentDialog dialog, DPCombineButton t) {
        t.appendFlatButton(2,
                        Kits.getString(R.string.i18n_fi_sun_cancel),
                        v -> dialog.dismiss());
        t.appendBottomRightButton(0,
                        Kits.getString(R.string.houp_switch), this::switchWifi);
    }

    /**
     * Marks the switch as pending and stores false under the wifi_state key through
     * ContProviderUtils before opening the system Wi-Fi picker. When the user returns, onResume
     * runs handleLoginRedirect.
     */
    private void switchWifi(View v) {
        // 标记正在等待Wi-Fi切换
        wifiSwitchPending = true;
        ContProviderUtils.put("wifi_state", false);
        Kits.navigateToSystemWifiPick(this);
    }

    private void setYesButton(TextContentDialog dialog, DPCombineButton t) {
        t.appendFlatButton(2,
                Kits.getString("i18n_fi_sun_upgrade_yes"),
                v -> onWifiSwitchConfirm(dialog, v));
    }

    private void onWifiSwitchConfirm(TextContentDialog dialog, View v) {
        // 标记用户确认切换意图
        wifiSwitchPending = true;
        handleLoginRedirect();
        dialog.dismiss();
    }

    // Activity 跳转后回调
    @Override
    public void onResume() {
        super.onResume();
        // 处理用户返回逻辑
        handleLoginRedirect();
    }

    /**
     * Example sequence: switchWifi opens the picker; on return the pending flag sends a user who
     * is not logged in to the login page and sets loginRedirected; on the next return the network
     * is checked again without downloading. loginRedirected is never cleared in this class, so
     * every later resume repeats that check.
     */
    private void handleLoginRedirect() {
        if (wifiSwitchPending) {
            // 未登录时跳转登录页面
            if (!hasLogin && isSolarPackage) {
                Bundle bundle = new Bundle();
                bundle.putBoolean("key_is_show_switching_language_function", false);
                bundle.putString("key_login_from_page", "key_upgrade_package_download_page");
                bundle.putSerializable("key_data_info_intent", getIntent().getSerializableExtra("key_data_info_intent"));
                bundle.putBoolean("IS_HS", isHs);
                bundle.putString("PARAM_KEY", getIntent().getStringExtra("PARAM_KEY"));
                RouterUtils.startActivity("com/huawei/smartpvms/view/login/LoginActivity", bundle);
                loginRedirected = true;
            }
            wifiSwitchPending = false;
            return;
        }
        // 从登录页面返回后重新检查网络
        if (loginRedirected) {
            checkNetwork(false);
        }
    }

    /**
     * Handles packages that have a signed download URL. CompatDownloadCallback handles those whose
     * URL is empty, so each downloaded package gets its status from exactly one of the two
     * callbacks.
     */
    class HoupDownloadCallback implements HpDownLoadHelper.DownloadCallback {
        @Override
        @SuppressLint("NotifyDataSetChanged")
        public void onAllFinished() {
            AppLogger.error(LOG_TAG, "HoupDownloadCallback,onAllCompleted,"
                    + "Houp download all complete");
            for (FirmwareResult t : toDownload) {
                if (!Kits.isEmptySting(t.getSignDownloadUrl())) {
                    boolean isSuccess = t.isDownloadSuccess();
                    // Reads the success flag on the package object itself, not any count of
                    // per-task callbacks.
                    downloadStates.put(t, isSuccess ? DownloadStatus.DOWNLOAD_SUCCESS : DownloadStatus.DOWNLOAD_FAIL);
                }
            }
            // 在主线程刷新界面
            mDataBinding.rvUpgradePackList.post(this::refreshAfterDownload);
        }

        @Override
        public void onProgress(String cid, long length, long progress) {
            // Not assigned.
        }

        @Override
        public void onTaskSucceeded(String cid) {
            AppLogger.error(LOG_TAG, "HoupDownloadCallback,onCompleted,"
                    + "Houp download success for: " + cid);
        }

        @Override
        public void onError(String cid) {
            AppLogger.error(LOG_TAG, "HoupDownloadCallback,onError,"
                    + "Houp download failed for: " + cid);
        }

        /**
         * Runs on the main thread via post. RESULT_OK carries extraParam back whether or not every
         * package succeeded. The version history is saved only once the chain has ended, and the
         * success dialog appears only if every row succeeded.
         */
        @SuppressLint("NotifyDataSetChanged")
        private void refreshAfterDownload() {
            adapter.notifyDataSetChanged();
            // 更新底部按钮状态
            updateBottomState();
            // 设置返回结果
            Intent resultIntent = new Intent();
            resultIntent.putExtra("PARAM_KEY_1", extraParam);
            setResult(Activity.RESULT_OK, resultIntent);

            // 保存版本信息
            if (!newVersionFound && checkMoreVersion) {
                mViewModel.saveVersionInfo(versionHistory);
            }
            showSuccessDialog();
        }
    }

    class CompatDownloadCallback implements HpDownLoadHelper.DownloadCallback {
        @SuppressLint("NotifyDataSetChanged")
        @Override
        public void onAllFinished() {
            AppLogger.error(LOG_TAG, "Compat download all complete");
            for (FirmwareResult t : toDownload) {
                if (Kits.isEmptySting(t.getSignDownloadUrl())) {
                    boolean isSuccess = t.isDownloadSuccess();
                    if (isSuccess && t.isDeleteZip()) {
                        // When a compat package succeeded and asks for its zip to be deleted, the
                        // file at its compat download directory plus its package file name is
                        // removed.
                        FileUtils.delete(
                                t.getCompatDownloadDir() + File.separator + t.getPkgFileName());
                    }
                    downloadStates.put(t, isSuccess ? DownloadStatus.DOWNLOAD_SUCCESS : DownloadStatus.DOWNLOAD_FAIL);
                }
            }
            mDataBinding.rvUpgradePackList.post(this::refreshAfterCompat);
        }

        @Override
        public void onProgress(String cid, long length, long progress) {
            // Not assigned.
        }

        @Override
        public void onTaskSucceeded(String cid) {
            AppLogger.error(LOG_TAG, "Compat download success for: " + cid);
        }

        @Override
        public void onError(String cid) {
            AppLogger.error(LOG_TAG, "Compat download failed for: " + cid);
        }

        @SuppressLint("NotifyDataSetChanged")
        private void refreshAfterCompat() {
            adapter.notifyDataSetChanged();
            updateBottomState();
            // 保存版本信息
            if (!newVersionFound && checkMoreVersion) {
                mViewModel.saveVersionInfo(versionHistory);
            }
            showSuccessDialog();
        }
    }

    /**
     * Both callbacks call this, so the dialog comes from whichever finishes with every row
     * successful. An open back-confirm dialog is closed first, and the select-all icon is hidden
     * for good.
     */
    private void showSuccessDialog() {
        if (isAllSuccess()) {
            if (cancelDialog != null) {
                cancelDialog.dismiss();
            }
            String dialogText = Kits.getString(R.string.houp_upgrade_package_success);
            mDataBinding.dpTitleBar.getBinding().oneIcon.setVisibility(View.GONE);
            BaseDialogFragment2 dialog = TextContentDialog.ofTitleAndContent(null, dialogText)
                    .buttonSetting(this::setSuccessButton);
            dialog.setCancelable(false);
            dialog.show(getSupportFragmentManager());
        }
    }

    private void setSuccessButton(DPCombineButton t) {
        // OK leaves through navigateBack, either finishing the page or opening
        // router_after_download.
        t.appendFlatButton(2, getString(R.string.uikit_ok), v -> navigateBack());
    }
}
