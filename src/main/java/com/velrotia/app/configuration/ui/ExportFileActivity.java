/*
 * Drives the screen that lets the user pick export items, set per-item export parameters and
 * export them to files, with each step fed by ViewModel LiveData callbacks. Loading starts in
 * initData and initObserver: the export file list becomes parent rows (item type 177), and a fault
 * list becomes child rows (type 178) attached to the parent with file type 1. A download click can
 * run a binary file query and an alarm-total query first; startExport then builds the export list
 * and may ask each device to collect logs before the progress fragment runs the export. The lists
 * and total maps kept in fields are passed on to the progress fragment, and a saved resumption
 * session can restore a previous selection and restart the download on its own.
 */
package com.velrotia.app.configuration.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import annotation.BundleParamMarker;

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.didi.drouter.annotation.Router;
import com.velrotia.app.base.appinfo.AppUtils;
import com.velrotia.app.base.provider.ContProviderUtils;
import com.velrotia.app.base.util.CollectionUtil;
import com.velrotia.app.base.util.JsonUtil;
import com.velrotia.app.base.util.Kits;
import com.velrotia.app.base.util.RouterUtils;
import com.velrotia.app.base.util.ScreenStateObserver;
import com.velrotia.app.base.util.StringUtils;
import com.velrotia.app.base.util.ToastUtils;
import com.velrotia.app.configuration.R;
import com.velrotia.app.configuration.bean.ExportFileDownloadItem;
import com.velrotia.app.configuration.bean.ExportFileMultiTypeItem;
import com.velrotia.app.configuration.bean.PerformanceDataQueryErrorResult;
import com.velrotia.app.login.lifcycleobserver.LoginLifeCycleObserver;
import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platform.filemanager.ExportParams;
import com.velrotia.app.platform.filemanager.FileDownloadItem;
import com.velrotia.app.platform.generalmanager.bean.ExportFileInfo;
import com.velrotia.app.platform.monitormanager.Device;
import com.velrotia.app.platform.platfacade.SupportFeature;
import com.velrotia.app.platimpl.serviceconnector.live.bin.bean.ResumptionSessionBean;
import com.velrotia.app.uikit.adapter.BaseBindingAdapter;
import com.velrotia.app.uikit.mvvm.MVVMBaseActivity;
import com.velrotia.app.uikit.views.CommonDialog2;
import com.velrotia.jalrevia.button.DPCombineButton;

import app.connect.ServiceFacade;

import databinding.ActivityExportFileBinding;
import app.configuration.databinding.ExportFileItemBaseBinding;
import app.configuration.databinding.ItemExportFaultFileBinding;

import app.dialog2.TextContentDialog;

import app.configuration.functions.ExportFileProgressFragment;
import app.configuration.functions.ResumptionSessionsMapper;

import app.iot.signal.FeatureUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import app.log.AppLogger;

import app.startup.ConnDeviceTypeMapper;
import app.startup.ConnParamMapper;
import app.startup.ConnParamSummaryMapper;
import app.startup.SupportFeatureMapper;

import com.chad.library.adapter.base.entity.node.BaseNode;

import app.configuration.dialog.PowerSavingDialog;

import com.chad.library.adapter.base.provider.BaseNodeProvider;

import app.configuration.opensite.ResponseMessageUtils;

import app.resumption.ResumptionCacheUtils;

import app.configuration.support.ConfigUtils;
import app.configuration.support.UserPermissionChecker;

import app.opensite2.SizeTextUtil;

import com.chad.library.adapter.base.BaseNodeAdapter;

import app.viewmodel.ExportListViewModel;

import app.monitor.model.ListDividerDecoration;
import app.monitor.model.ToolbarViewModel;
import app.configuration.functions.ExportFileBooleanPredicate;
import app.configuration.functions.ExportFlagPredicate;
import app.configuration.functions.ExportFileNameFilter;
import app.configuration.functions.ExportResultConsumer;

/**
 * 导出日志界面
 */
@Router(path = "/configuration/ExportFileActivity")
public class ExportFileActivity extends MVVMBaseActivity<ExportListViewModel, ActivityExportFileBinding>
        implements ScreenStateObserver.ScreenStateListener {
    /**
     * Tag used for every AppLogger call in this class and its inner providers.
     */
    public static final String LOG_TAG = "ExportFileActivity";
    /**
     * Request code for the file manager history screen opened by gotoFileHistory; onActivityResult
     * handles no result for it here.
     */
    public static final int REQUEST_FILE_MANAGER = 11;
    /**
     * Request code whose result onActivityResult turns into ExportParams; any other code goes to
     * the superclass.
     */
    public static final int REQUEST_EXPORT_PARAMS = 12;
    /**
     * Retry count put on a parent item by createLiBatteryFaultItem when one of its fault child
     * rows is checked.
     */
    public static final int FAULT_RETRY_COUNT = 123;
    /**
     * Built during field initialization, so its constructor calls createLiBatteryItemAdapter and
     * createFileItemAdapter before any subclass constructor body runs.
     */
    public MultiTypeAdapter adapter = new MultiTypeAdapter();
    public final UserPermissionChecker faultFeatureChecker = new UserPermissionChecker();
    /**
     * Rebuilt by each startExport from the checked parent rows; the progress fragment receives
     * this list.
     */
    public List<ExportFileDownloadItem> exportItemList; // 所有导出的内容
    /**
     * Checked fault rows (type 178) gathered by getCheckedDownloadItems; an empty list makes
     * startFileExportDownload skip the log collection request.
     */
    public List<ExportFileDownloadItem> selectedItemList; // 选中的故障子项
    /**
     * Row whose parameters are being edited; set by onDownloadItemClick and changed by
     * showParamsFragment and applyExportParams.
     */
    public ExportFileDownloadItem currentItem;
    /**
     * Adapter position of currentItem, used to refresh only that row after its parameters change.
     */
    public int selectedPosition;
    /**
     * Stays null until the user confirms parameters once; while null a download click goes
     * straight to requestHisAlarmTotal.
     */
    public ExportParams exportParams; // 导出参数
    /**
     * Reset to 0 by initBinaryQueryItem and passed as the first argument of querySignalFrames.
     */
    public long queryIndex = 0;
    /**
     * Parent rows built from the export file list; the fault list is attached to them and they are
     * handed to the adapter.
     */
    public List<ExportFileMultiTypeItem> multiTypeItemList;
    public Map<String, Long> performanceDataTotalMap; // 根据滑窗导出的每个设备内容的总条数的Map
    public Map<String, Long> liHisAlarmTotalMap; // 根据滑窗导出的每个设备告警和历史内容的总条数的Map
    public ArrayList<Device> deviceList; // 设备列表
    /**
     * Kept so a new one can dismiss the previous one and so its device totals can be read after
     * confirmation.
     */
    public BatteryExportFileParamFragment paramsFragment;
    public boolean supportLiBattFaultExport; // 是否支持导出锂电池故障日志
    public Map<String, List<FileDownloadItem>> binaryQueryResultMap; // 查询到的二进制文件map
    /**
     * Built by initBinaryQueryItem only when the chosen cycle is -1; null until then.
     */
    public ExportFileDownloadItem binaryQueryItem; // 查询二进制文件时的条件item
    public List<PerformanceDataQueryErrorResult> queryErrorList; // 查询二进制文件时，设备列表中有查询失败的item
    public ExportFileProgressFragment progressFragment; // 导出文件时进度弹框
    /**
     * The items the last log collection request was sent for, kept so each result can be matched
     * back by index.
     */
    public List<ExportFileDownloadItem> signalItemList; // 设置信号量时的item集合
    public ExportFileResultFragment resultFragment;

    @Override
    public Class<ExportListViewModel> getDefaultVMClass() {
        return ExportListViewModel.class;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_export_file;
    }

    @Override
    public ToolbarViewModel getToolBarInfo() {
        return ToolbarViewModel.fromActivity(this).setTitle(getString(R.string.export_file));
    }

    /**
     * Resets all shared collections, shows a loading dialog the back key can't close, reads the
     * device list from the intent extras and reads the li battery fault feature flag.
     */
    @Override
    public void initData(@Nullable Bundle bundle) {
        super.initData(bundle);
        // Map 初始化
        binaryQueryResultMap = new HashMap<>();
        queryErrorList = new ArrayList<>();
        exportItemList = new ArrayList<>();
        performanceDataTotalMap = new HashMap<>();
        liHisAlarmTotalMap = new HashMap<>();

        showLoading(Kits.getString(R.string.loading));
        // The loading dialog stays up until a LiveData callback (fault list, binary query or alarm
        // totals) dismisses it.
        mLoadingFragment.setCanKeyCancel(false);

        // 从intent中获取设备列表
        Optional.ofNullable(getIntent())
                .map(Intent::getExtras)
                .map(ExportFileActivity::getDeviceListFromBundle)
                .ifPresent(list -> deviceList = list);
        // 获取设备是否支持导出锂电池故障日志
        supportLiBattFaultExport = SupportFeature.dealCheckFeature("feature_li_batt_fault_export_config");
        AppLogger.info(LOG_TAG, "initData mSupportExportLiBattFaultLog = " + supportLiBattFaultExport);
    }

    @Override
    public void initLifecycleObserver() {
        // 监听生命周期
        addObserver(new LoginLifeCycleObserver());
    }

    /**
     * Registers the fault list observer and the log collection observer before asking for the
     * export file list, so their results are handled whenever they arrive.
     */
    @Override
    public void initObserver() {
        // 获取故障枚举
        loadSouthDevFaultList();

        // 监听二进制文件设置信号量是否成功
        observeLiBatterySignal();

        // 获取导出文件列表
        mViewModel.getExportFileListLiveData().observe(this, this::onExportFileListResult);

        // Results come back through getExportFileListLiveData to onExportFileListResult.
        mViewModel.dealExportFileList();

        // 监听导出文件是否成功
        mViewModel.getDownloadResultLiveData().observe(this, this::onExportFilePathResult);

        // Sets up the clickable history link under the list; it is skipped if the ViewModel has no
        // export directory.
        showExportFileDirHint();

        // 查询导出的二进制文件
        mViewModel.getGroupedResultsLiveData().observe(this, this::onBinaryQueryResult);

        // Keeps error lists and total maps up to date while the user edits parameters, ahead of
        // any export.
        observeViewModelData();
    }

    @Override
    public void initView() {
        super.initView();
        // Vertical list backed by the node adapter, so expanded child rows sit inline under their
        // parent.
        final RecyclerView recyclerView = findViewById(R.id.contentRecycleView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);

        // recyclerView添加分割线
        final ListDividerDecoration dividerDecoration = new ListDividerDecoration(this, RecyclerView.VERTICAL);
        // Thin grey divider of 0.5 dp between rows.
        dividerDecoration.setDividerColorRes(R.color.color_ccc);
        dividerDecoration.setDividerSizeDp(0.5f);
        recyclerView.addItemDecoration(dividerDecoration);
    }

    /**
     * 获取导出文件列表
     */
    public final void onExportFileListResult(List<ExportFileInfo> list) {
        // An empty or null list closes the screen; otherwise each ExportFileInfo becomes a checked
        // parent row (see createMultiTypeItem), and the resumption check then decides whether rows
        // go to the adapter directly or after a recover dialog.
        if (list == null || list.isEmpty()) {
            AppLogger.error(LOG_TAG, "initObserver getExportFileListData size = 0.");
            finish();
            return;
        }

        // 生成适配器显示数据
        multiTypeItemList = list.stream()
                .map(info -> createMultiTypeItem(info))
                .collect(Collectors.toList());

        // 检查断点续传
        handleResumptionCheck();
    }

    /**
     * 导出文件
     */
    public final void onExportFilePathResult(BaseResponse response) {
        // Logs the success flag with the response message added by ResponseMessageUtils.
        AppLogger.info(LOG_TAG, ResponseMessageUtils.appendResponseMsg(response,
                new StringBuilder("getExportFilePath isSuccess: ")
                        .append(response.isSuccess())
                        .append(" msg: ")).toString());
        // The resumption cache is cleared only on success, so a failed export can still be resumed
        // next time.
        if (response.isSuccess()) {
            // 只有导出成功才清除缓存。
            ResumptionCacheUtils.clearCache(true);
        }

        // The progress dialog is closed and the download button re-enabled before the result
        // dialog appears, whatever the outcome.
        dismissProgressFragment();
        getDownloadButton().setEnabled(true);
        // Casts the response data to String and uses it as the export path shown in the result
        // fragment.
        showResultFragment(response.isSuccess(), (String) response.getData(), response.getMsg());
    }

    /**
     * 是否支持多选
     */
    public boolean isMultiSelectEnabled() {
        // Returns false here, so the paged branch in startFileExportDownload and the toggle branch
        // in onItemClickExportLiFile only run in a subclass that overrides this.
        return false;
    }

    /**
     * 监听查询二进制文件
     *
     * @param map 查询结果
     */
    public final void onBinaryQueryResult(Map<String, List<FileDownloadItem>> map) {
        // Empties the previous map, then replaces the field with the map from LiveData, which the
        // progress fragment receives later.
        binaryQueryResultMap.clear();
        binaryQueryResultMap = map;
        // Ends the loading shown by updateDataAndQuery before moving on to the alarm total step.
        dismissLoading();
        AppLogger.info(LOG_TAG, "initObserver mBinaryQueryResultMap size = " + binaryQueryResultMap.size());
        // 请求告警和历史数据总数
        requestHisAlarmTotal();
    }

    /**
     * 获取故障枚举
     */
    public final void onSouthDevFaultListResult(List<ExportFileMultiTypeItem> devFaultList) {
        // An empty fault list leaves the parent rows without children; only the loading dialog is
        // closed.
        if (CollectionUtil.isEmpty(devFaultList)) {
            AppLogger.error(LOG_TAG, "getSouthDevFaultList deviceList size = 0.");
            dismissLoading();
            return;
        }

        // Relies on multiTypeItemList having been built by onExportFileListResult; every parent
        // row is checked and only file type 1 rows get children.
        multiTypeItemList.forEach(item -> attachChildNodes(devFaultList, item));
        adapter.setList(multiTypeItemList);
        dismissLoading();
    }

    /**
     * 绑定故障子项
     */
    public static void attachChildNodes(List<ExportFileMultiTypeItem> devFaultList,
            ExportFileMultiTypeItem multiItem) {
        // Reads the row type and file type; only a parent row (177) whose file type is 1 is
        // changed.
        int itemType = multiItem.getItemType();
        ExportFileDownloadItem itemData = multiItem.getExportFileDownloadItem();
        ExportFileInfo exportFileInfo = itemData.getExportFileInfo();
        int fileType = exportFileInfo.getFileType();
        if (itemType == 177) {
            if (fileType == 1) {
                // Turns on the expand arrow for this row in the item layout.
                exportFileInfo.setDisplayArrows(true);
                // Each matching row gets its own list holding the same fault node objects, which
                // become its child nodes for expand and collapse.
                List<BaseNode> faultItemList = devFaultList
                        .stream()
                        .map(ExportFileActivity::mapExportItem)
                        .collect(Collectors.toList());

                multiItem.setChildNode(faultItemList);
            }
        }
    }

    /**
     * 获取告警和历史的数据总数
     */
    public final void onLiHisAlarmTotalResult(Map<String, Long> result) {
        AppLogger.info(LOG_TAG, "initObserver getLiHisAlarmDataTotalMap map = " + result);
        // Clears and refills the same map instance rather than replacing it; a null result leaves
        // it empty.
        liHisAlarmTotalMap.clear();
        liHisAlarmTotalMap.putAll(result == null ? new HashMap<>() : result);
        dismissLoading();
        // Alarm totals are the last step before the export list is built.
        startExport();
    }

    /**
     * 导出的数据的总条数
     */
    public final void onPerformanceTotalMapResult(Map<String, Long> result) {
        AppLogger.info(LOG_TAG, "initObserver getPerformanceDataTotalMap map = " + result);
        // Hides the params fragment's progress, then merges the new totals into the existing map;
        // keys not in the result keep their old values.
        if (paramsFragment != null) {
            paramsFragment.dismissProgress();
        }

        // 更新导出的数据条数
        performanceDataTotalMap.putAll(result == null ? new HashMap<>() : result);
    }

    /**
     * 校验信号量是否设置成功
     */
    public final void onLiBatterySignalResult(List<Boolean> result) {
        // Handles the answer to deliverSouthDevLogCollect; each Boolean is read as the outcome for
        // the signalItemList entry at the same index.
        AppLogger.info(LOG_TAG, "deliverLiBatterySignalResultObserve result: " + JsonUtil.objectToJson(result));
        dismissLoading();
        // A null result returns with the download button still disabled as startExport left it.
        if (result == null) {
            return;
        }

        // For example, three results and three signal items give per-item messages; three results
        // and two items give the single config failed message.
        int successDeviceSize = CollectionUtil.getSize(result);
        int signalItemSize = CollectionUtil.getSize(signalItemList);

        // anySuccess is true if at least one result passes ExportFileBooleanPredicate.
        boolean anySuccess = result.stream().anyMatch(new ExportFileBooleanPredicate()::test);
        // allMatch is true on an empty stream, so an empty result with a size mismatch still
        // counts as all success and goes on to export after the failure toast.
        boolean allSuccess = result.stream().allMatch(new ExportFlagPredicate());
        StringBuilder tips = new StringBuilder();
        // A missing item list or a count mismatch can't be matched per item, so one generic
        // failure text is used.
        if (signalItemList == null || successDeviceSize != signalItemSize) {
            tips.append(getString(R.string.config_failed));
        } else {
            // 记录日志设置信号量成功或者失败
            for (int i = 0; i < successDeviceSize; i++) {
                // Unboxes the Boolean at index i; the sizes were checked equal above.
                boolean isSuccess = result.get(i);
                ExportFileDownloadItem item = signalItemList.get(i);
                // Stores the per-item outcome on the shared item, which the progress fragment also
                // holds through selectedItemList.
                item.setCollectLogOver(isSuccess);

                // Picks the success or failure string and formats it with that item's export file
                // name.
                tips.append(getString(isSuccess ? R.string.pli_tips_set_li_battery_success
                        : R.string.pli_tips_set_li_battery_failed, item.getExportFileInfo().getName()));

                // 最后一项不拼接换行
                if (i != successDeviceSize - 1) {
                    tips.append(System.lineSeparator());
                }
            }
        }

        // All passed: toast the summary and start the export progress at once.
        if (allSuccess) {
            // 全部成功，则直接执行下载逻辑
            ToastUtils.show(tips.toString());
            showProgressFragment(exportItemList);
        } else if (anySuccess) {
            TextContentDialog dialog = TextContentDialog.ofTitleAndContent("", tips.toString());
            dialog.setCancelable(false);
            dialog.buttonSetting(button -> bindDialogButtons(dialog, button))
                    .show(getSupportFragmentManager());
        } else {
            // Nothing passed: only the toast, and the button is enabled again for another try.
            ToastUtils.show(tips.toString());
            getDownloadButton().setEnabled(true);
        }
    }

    public final void bindDialogButtons(TextContentDialog dialog, DPCombineButton button) {
        // Adds a cancel button and a continue button, each closing the dialog through its handler.
        button.appendFlatButton(2, Kits.getString((R.string.uikit_cancel)),
                view -> onDialogCancel(dialog, view))
                .appendBottomRightButton(2, Kits.getString(R.string.login_continue),
                        view -> onDialogContinue(dialog, view));
    }

    /**
     * Cancel ends the flow without exporting, so the download button must be enabled again here.
     */
    public final void onDialogCancel(TextContentDialog dialog, View view) {
        getDownloadButton().setEnabled(true);
        dialog.dismiss();
    }

    /**
     * Continue exports the full exportItemList, including items whose log collection failed.
     */
    public final void onDialogContinue(TextContentDialog dialog, View view) {
        dialog.dismiss();
        showProgressFragment(exportItemList);
    }

    /**
     * 监听下载item的回调
     */
    public void onDownloadItemClick(int position, @NonNull ExportFileDownloadItem fileDownloadItem) {
        // Remembers the row and its position so applyExportParams can update it once the user
        // confirms parameters.
        currentItem = fileDownloadItem;
        selectedPosition = position;
        showParamsFragment();
    }

    public ExportFileDownloadItem getCurrentItem() {
        return currentItem;
    }

    public ArrayList<Device> getDeviceList() {
        return deviceList;
    }

    public final String getParamPageUrl(int fileType) {
        // Resolves the connection type string through two mappers; a missing connector gives an
        // empty string.
        String connectType = (String) Optional.ofNullable(ServiceFacade.getConnector())
                .map(new ConnParamMapper())
                .map(new ConnParamSummaryMapper())
                .orElse("");
        AppLogger.info(LOG_TAG, "getParamPageUrl appType = " + connectType);
        // Only file type 5 on a live_c_li_battery connection gets a parameter page route; every
        // other case stores null on the item.
        boolean isJumpParamPage = TextUtils.equals(connectType, "live_c_li_battery")
                && fileType == 5;
        return isJumpParamPage ? "/configuration/DataExportParamActivity" : null;
    }

    /**
     * 跳转到历史记录界面
     */
    public void gotoFileHistory(@NonNull String exportFileDir) {
        AppLogger.info(LOG_TAG, "PowerDomain :Action log, gotoLogManagerActivity user click history record button.");
        // Opens the file manager at the export directory with multi-share and delete turned on;
        // onActivityResult handles no result for REQUEST_FILE_MANAGER.
        Bundle bundle = new Bundle();
        // 设置打开的FileManager目录
        bundle.putString("/uikit/FILE_MANAGER_ACTIVITY", exportFileDir);
        // 多选分享
        bundle.putBoolean("file_manager_is_share_multi", true);
        bundle.putBoolean("file_manager_is_delete", true);
        RouterUtils.startActivityForResult(this, "/uikit/FILE_MANAGER_ACTIVITY_V2", REQUEST_FILE_MANAGER, bundle);
    }

    public final void handleResumptionCheck() {
        // Feature flag read from the content provider; a missing value counts as false, which
        // skips resumption.
        boolean resumptionSupported = ContProviderUtils.get("key_log_export_resumption_supported",
                Boolean.FALSE);
        if (!resumptionSupported) {
            proceedWithoutResumption();
            return;
        }

        // A null cache or a null mapper result gives an empty Optional, and the list shows with no
        // dialog.
        Optional<List<ResumptionSessionBean>> sessionsOpt = Optional.ofNullable(ResumptionCacheUtils.loadCurrentApplication())
                .map(new ResumptionSessionsMapper());
        if (sessionsOpt.isPresent()) {
            showResumptionDialog(sessionsOpt.get());
        } else {
            proceedWithoutResumption();
        }
    }

    public final void proceedWithoutResumption() {
        // Shows all rows with their initial check state, then re-enables the download button that
        // startExport may have disabled.
        adapter.setList(multiTypeItemList);
        onDataReady();
        getDownloadButton().setEnabled(true);
        // The power saving hint is only offered on this path, not after a resumed selection.
        showClosePowerSavingDialog();
    }

    /**
     * Dropping the cache first means the same sessions are not offered again next time.
     */
    public final void onResumptionCancel() {
        // 删除缓存
        ResumptionCacheUtils.clearCache(true);
        proceedWithoutResumption();
    }

    public final void onResumptionRecover(List<ResumptionSessionBean> sessionBeans) {
        restoreResumedSelection(sessionBeans);
    }

    public final void observeLiBatterySignal() {
        // Results of deliverSouthDevLogCollect arrive on this LiveData, tied to this activity's
        // lifecycle.
        mViewModel.getStartSelectionLiveData().observe(ExportFileActivity.this, this::onLiBatterySignalResult);
    }

    /**
     * Unchecks every parent row, then checks each one whose file type equals a session's export
     * type; rows with no matching session stay unchecked.
     */
    public final void restoreResumedSelection(List<ResumptionSessionBean> sessionBeans) {
        // 重置全部勾选
        multiTypeItemList.forEach(ExportFileActivity::resetItem);

        // 逐个检查session中的导出类型信息。
        for (ResumptionSessionBean sessionBean : sessionBeans) {
            for (ExportFileMultiTypeItem exportFileMultiTypeItem : multiTypeItemList) {
                // A row without a download item or file info gives null, which never equals a
                // session type.
                Integer fileType = Optional.ofNullable(asBaseItem(exportFileMultiTypeItem))
                        .map(ExportFileDownloadItem::getExportFileInfo)
                        .map(ExportFileInfo::getFileType)
                        .orElse(null);
                // Compares Integer objects with equals; a session with no export type matches
                // nothing.
                if (sessionBean.getExportType() != null && sessionBean.getExportType().equals(fileType)) {
                    // 勾选匹配的导出类型。
                    exportFileMultiTypeItem.getExportFileDownloadItem().setCheck(true);
                }
            }
        }
        // 刷新列表
        adapter.setList(multiTypeItemList);
        // Runs before the click so a subclass can react to the restored rows before the download
        // starts.
        onDataReady();
        // 触发下载。
        getDownloadButton().performClick();
    }

    /**
     * 界面数据准备完成时调用。
     */
    public void onDataReady() {

    }

    /**
     * Looked up on every call rather than stored; all enable and disable changes go through it.
     */
    public TextView getDownloadButton() {
        return findViewById(R.id.download);
    }

    /**
     * Builds the export list from the checked parent rows and starts the log collection or export
     * step; reached from requestHisAlarmTotal or onLiHisAlarmTotalResult.
     */
    public final void startExport() {
        AppLogger.info(LOG_TAG, "startExport");
        // Loading can't be closed with the back key, and the button stays disabled until a later
        // step enables it.
        showLoading();
        mLoadingFragment.setCanKeyCancel(false);
        getDownloadButton().setEnabled(false);

        // 获取导出数据列表前先清空
        exportItemList.clear();
        // Parent rows passing ExportFileNameFilter get the fault retry count if a child is
        // checked, then only checked ones are kept and copied.
        exportItemList = getMultiTypeItems()
                .stream()
                .filter(new ExportFileNameFilter()::test)
                .map(item -> createLiBatteryFaultItem(item))
                .collect(Collectors.toList())
                .stream()
                .filter(ExportFileDownloadItem::isCheck)
                .map(ExportFileActivity::copyDownloadItem)
                .collect(Collectors.toList());
        // If nothing is checked, the loading dialog closes and the button comes back so the user
        // can choose again.
        if (CollectionUtil.isEmpty(exportItemList)) {
            AppLogger.error(LOG_TAG, "registerListener download data = 0. ");
            dismissLoading();
            getDownloadButton().setEnabled(true);
            return;
        }

        // Checked fault rows (type 178), including those under collapsed parents. If there are none,
        // startFileExportDownload skips the battery signal step.
        selectedItemList = getCheckedDownloadItems();

        // Uses exportItemList and selectedItemList just set above.
        startFileExportDownload();
    }

    public final ExportFileDownloadItem createLiBatteryFaultItem(ExportFileMultiTypeItem item) {
        // Changes the row's own item in place, so the retry count also stays on the displayed row.
        if (hasLiBatteryChildSelected(item)) {
            item.getExportFileDownloadItem().setQueryFileRetryCount(FAULT_RETRY_COUNT);
        }
        return item.getExportFileDownloadItem();
    }

    public final boolean hasLiBatteryChildSelected(ExportFileMultiTypeItem item) {
        // A null row or a row with no children has no fault selection.
        if (item == null) {
            return false;
        }
        Collection<BaseNode> childNode = item.getChildNode();
        if (Kits.isEmpty(childNode)) {
            return false;
        }
        // True as soon as one child is a checked type 178 row.
        return childNode.stream()
                .filter(ExportFileActivity::isCheckedFaultItem)
                .findFirst()
                .isPresent();
    }

    public boolean containsLiBatteryFaultLog(){
        // Checks the rows in adapter data; its result decides whether the progress fragment gets
        // the PARAM_KEY argument.
        boolean isContainFaultLog = getMultiTypeItems()
                .stream()
                .anyMatch(this::hasLiBatteryChildSelected);
        AppLogger.info(LOG_TAG, "isContainLiBattyFaultLog: " + isContainFaultLog);
        return isContainFaultLog;
    }

    public final void startFileExportDownload() {
        // Closes the loading from startExport; the next dialog is either the progress fragment or
        // the collection result.
        dismissLoading();
        // With no checked fault rows there is nothing to collect, so export starts right away.
        if (CollectionUtil.isEmpty(selectedItemList)) {
            showProgressFragment(exportItemList);
            AppLogger.info(LOG_TAG, "startFileExportDownload not deliver liBattery signal value.");
            return;
        }

        // Counts pages of the selected rows with the default page size map; the count is logged
        // and used below.
        int southDevLogCount = ConfigUtils.countPages(selectedItemList, ConfigUtils.getDefaultPageSizeMap());
        StringBuilder cntBuilder = new StringBuilder("startFileExportDownload southDevLogCount: ")
                .append(southDevLogCount)
                .append(" all size: ");
        AppLogger.info(LOG_TAG, SizeTextUtil.buildSizeText(selectedItemList, cntBuilder));
        // Sends only the paged subset when multi-select is on and there is more than one page;
        // otherwise sends every selected row.
        if (isMultiSelectEnabled() && southDevLogCount > 1) {
            signalItemList = ConfigUtils.getPagedItems(selectedItemList, ConfigUtils.getDefaultPageSizeMap());
            mViewModel.deliverSouthDevLogCollect(signalItemList,true);
        } else {
            // signalItemList must be set before the request, since onLiBatterySignalResult matches
            // results to it by index.
            signalItemList = selectedItemList;
            mViewModel.deliverSouthDevLogCollect(signalItemList, true);
        }
    }

    public static ExportFileDownloadItem copyDownloadItem(ExportFileDownloadItem item) {
        // Builds a new checked item from the source's info, time, cycle and retry count; other
        // fields, such as the parameter page URL, are not carried over.
        final ExportFileDownloadItem downloadItem = new ExportFileDownloadItem();
        downloadItem.setExportFileInfo(item.getExportFileInfo());
        downloadItem.setExportTime(item.getExportTime());
        downloadItem.setExportCycle(item.getExportCycle());
        downloadItem.setQueryFileRetryCount(item.getQueryFileRetryCount());
        downloadItem.setCheck(true);
        // Dates are copied only for cycle -1, the custom time range; other cycles export without
        // them.
        if (item.getExportCycle() == -1) {
            downloadItem.setCurrentDate(item.getCurrentDate());
            downloadItem.setStartDate(item.getStartDate());
            downloadItem.setEndDate(item.getEndDate());
            AppLogger.info(LOG_TAG, "registerListener download performance data custom select time. ");
        }
        return downloadItem;
    }

    public final ExportFileMultiTypeItem createMultiTypeItem(ExportFileInfo info) {
        // New rows start checked, so every listed file is selected until the user unchecks it.
        ExportFileDownloadItem downloadItem = new ExportFileDownloadItem();
        downloadItem.setCheck(true);
        downloadItem.setExportFileInfo(info);
        downloadItem.setParamPageUrl(getParamPageUrl(info.getFileType()));
        // Type 177 makes FileItemProvider render this as a parent row.
        return new ExportFileMultiTypeItem(177, downloadItem);
    }

    /**
     * 监听下载按钮点击回调
     */
    public final void onDownloadClick(View view) {
        AppLogger.info(LOG_TAG, "PowerDomain :Action log, registerListener user click download button.");
        // Passes the last confirmed parameters and the current device totals into the query chain.
        updateDataAndQuery(exportParams, performanceDataTotalMap);
    }

    public void updateDataAndQuery(ExportParams exportParam, Map<String, Long> performanceDataMap) {
        // With no parameters confirmed there is no binary query, so the flow goes straight to the
        // alarm total step.
        if (exportParam == null) {
            requestHisAlarmTotal();
            return;
        }
        AppLogger.info(LOG_TAG, "updateData current logCycle = " + exportParam.getLogCycle());
        // 只有滑窗导出才进行checkbox勾选判断
        if (exportParam.getLogCycle() == -1 && currentItem.isCheck()) {
            // 根据条件查询二进制文件
            showLoading();
            mLoadingFragment.setCanKeyCancel(false);
            AppLogger.info(LOG_TAG, "updateData querySignalFramePerformanceData");
            // Results come back through onBinaryQueryResult, which then continues with
            // requestHisAlarmTotal.
            mViewModel.querySignalFrames(queryIndex, 5, performanceDataMap,
                    binaryQueryItem,deviceList);
        } else {
            requestHisAlarmTotal();
        }
    }

    /**
     * 重置性能数据导出参数
     */
    public void resetPerformanceDataParams() {
        // Runs when the result dialog is shared or cancelled, so the next export starts without
        // old binary query results.
        binaryQueryResultMap.clear();
        // If nothing was exported, rows keep their parameters and only the map is cleared.
        if (CollectionUtil.isEmpty(exportItemList)) {
            AppLogger.info(LOG_TAG, "resetPerformanceDataDownloadParam mExportFileDownloadItemList is empty.");
            return;
        }
        AppLogger.info(LOG_TAG, "resetPerformanceDataDownloadParam method start.");
        final List<ExportFileMultiTypeItem> multiTypeItems = getMultiTypeItems();
        for (ExportFileMultiTypeItem multiTypeItem : multiTypeItems) {
            ExportFileDownloadItem item = multiTypeItem.getExportFileDownloadItem();
            if (item == null) {
                continue;
            }
            // File type 5 rows go back to the same defaults showParamsFragment sets: empty dates,
            // cycle 60, time 2.
            if (item.getExportFileInfo().getFileType() == 5) {
                item.setStartDate("");
                item.setEndDate("");
                item.setCurrentDate("");
                item.setExportCycle(60);
                item.setExportTime(2);
            }
        }
    }

    public static ArrayList<Device> getDeviceListFromBundle(Bundle extras) {
        // Reads the parcelable device list stored under key_device_list.
        return extras.getParcelableArrayList("key_device_list");
    }

    public static boolean unboxTrue(Boolean flag) {
        return flag;
    }

    public static boolean unboxTrueValue(Boolean flag) {
        return flag;
    }

    public static boolean acceptExportItem(ExportFileMultiTypeItem item) {
        // True for parent rows (177) only.
        return item.getItemType() == 177;
    }

    public static ExportFileMultiTypeItem toMultiTypeItem(BaseNode node) {
        // Unchecked cast; every node this class puts in the adapter is an ExportFileMultiTypeItem.
        return (ExportFileMultiTypeItem) node;
    }

    public static BaseNode mapExportItem(ExportFileMultiTypeItem faultItem) {
        return faultItem;
    }

    public static ExportFileDownloadItem asBaseItem(ExportFileMultiTypeItem item) {
        return item.getExportFileDownloadItem();
    }

    public static void uncheckFaultEntry(BaseNode node) {
        // Nodes of other types are ignored.
        if (node instanceof ExportFileMultiTypeItem) {
            ((ExportFileMultiTypeItem) node).getExportFileDownloadItem().setCheck(false);
        }
    }

    public final List<ExportFileMultiTypeItem> getMultiTypeItems() {
        // Adapter data holds parent rows plus any expanded child rows, all cast to
        // ExportFileMultiTypeItem.
        return adapter.getData()
                .stream()
                .map(ExportFileActivity::toMultiTypeItem)
                .collect(Collectors.toList());
    }

    public final void requestHisAlarmTotal() {
        AppLogger.info(LOG_TAG, "requestHisAlarmTotalNumber");

        // Finds the first checked row whose file type is 3.
        final ExportFileMultiTypeItem liBattery = getMultiTypeItems()
                .stream()
                .filter(ExportFileActivity::isMultiItemCheckedFileType)
                .findFirst()
                .orElse(null);

        // Alarm totals are only requested on a live_c_li_battery connection with such a row
        // checked; otherwise export starts right away.
        if (!ServiceFacade.isConnectType("live_c_li_battery") || liBattery == null) {
            startExport();
        } else {
            AppLogger.info(LOG_TAG, "requestHisAlarmTotalNumber is li and checked");
            showLoading();
            // Totals come back through onLiHisAlarmTotalResult, which then calls startExport.
            mViewModel.getAlarmTotalNumbers(deviceList);
        }
    }

    /**
     * 初始化查询文件(二进制文件)的Item
     *
     * @param startDate startDate
     * @param endDate   endDate
     * @param currentDate currentDate
     */
    public final void initBinaryQueryItem(@NonNull String startDate, @NonNull String endDate,
            @NonNull String currentDate) {
        // Starts a new query at index 0 with cycle -1 and time 2 and marks the item as a binary
        // query.
        queryIndex = 0;
        binaryQueryItem = new ExportFileDownloadItem();
        binaryQueryItem.setStartDate(startDate);
        binaryQueryItem.setEndDate(endDate);
        binaryQueryItem.setCurrentDate(currentDate);
        binaryQueryItem.setExportTime(2);
        binaryQueryItem.setExportCycle(-1);
        binaryQueryItem.setBinaryQuery(true);
    }

    /**
     * 点击导出项
     */
    public void onItemClick(ExportFileMultiTypeItem item) {
        AppLogger.info(LOG_TAG, "PowerDomain :Action log, onItemClick user click item.");
        ExportFileDownloadItem downLoadItem = item.getExportFileDownloadItem();
        ExportFileInfo exportFileInfo = downLoadItem.getExportFileInfo();
        // Only when a checked file type 1 row is about to be unchecked are its child nodes passed
        // to ExportResultConsumer.
        if (exportFileInfo.getFileType() == 1 && downLoadItem.isCheck()) {
            if (CollectionUtil.isEmpty(item.getChildNode())) {
                AppLogger.error(LOG_TAG, "onItemClick , getChildNode is null");
            } else {
                item.getChildNode().forEach(new ExportResultConsumer());
            }
        }
        // Flips the parent row's own check state after any child handling.
        downLoadItem.setCheck(!downLoadItem.isCheck());
        AppLogger.info(LOG_TAG, "onItemClick fileType = " + exportFileInfo.getFileType()
                + " isCheck = " + downLoadItem.isCheck());
        adapter.notifyDataSetChanged();
        // Refreshes the whole list, then recomputes the button state from the top-level rows.
        updateDownloadButtonState();
    }

    /**
     * 点击锂电池故障子项
     */
    public void onItemClickExportLiFile(ExportFileDownloadItem itemData) {
        // Handles a click on a fault child row; what happens depends on whether the fault parent
        // is checked.
        List<ExportFileMultiTypeItem> list = getMultiTypeItems();
        Optional<ExportFileMultiTypeItem> faultItemOption = list
                .stream()
                .filter(ExportFileActivity::isUncheckedMultiItem)
                .findFirst();
        // Any unchecked file type 1 row blocks selecting faults: a toast appears and every fault
        // row in adapter data is unchecked.
        if (faultItemOption.isPresent()) {
            AppLogger.error(LOG_TAG, "onItemClickExportLiFile type fault not selected.");
            ToastUtils.show(Kits.getString(R.string.cfg_tips_select_fault_log));
            list.forEach(item -> {
                if (item.getItemType() == 178) {
                    item.getExportFileDownloadItem().setCheck(false);
                }
            });
            adapter.notifyDataSetChanged();
        } else if (isMultiSelectEnabled()) {
            itemData.setCheck(!itemData.isCheck());
            adapter.notifyDataSetChanged();
        } else {
            // In single-select mode every fault row is updated from the clicked one by
            // syncCheckByDevice.
            list.forEach(item -> syncCheckByDevice(itemData, item));
            adapter.notifyDataSetChanged();
        }
    }

    public static void syncCheckByDevice(ExportFileDownloadItem source, ExportFileMultiTypeItem item) {
        // Only fault rows (178) are changed; parent rows are left as they are.
        if (item.getItemType() != 178) {
            return;
        }
        ExportFileDownloadItem data = item.getExportFileDownloadItem();
        // A row for the same device, compared ignoring case, is set to the opposite of source's
        // check state as read at that moment; rows of other devices are unchecked, so only one
        // device's faults stay selected.
        if (data.getDeviceId().equalsIgnoreCase(source.getDeviceId())) {
            data.setCheck(!source.isCheck());
        } else {
            data.setCheck(false);
        }
    }

    /**
     * 弹出界面
     *
     * @param content 提示内容
     */
    public void showFaultHintDialog(String content) {
        // One-button dialog with the left button hidden; confirm closes it through its fragment
        // tag.
        CommonDialog2.Builder showAboutDialog = new CommonDialog2.Builder();
        showAboutDialog.message = content;
        showAboutDialog.hideLeftButton = true;
        // The tag passed to dismissDialogFragment must match the one used to show it.
        showAboutDialog.confirmListener = this::dismissAboutDialog;
        showDialogFragment(showAboutDialog.build(), "showAboutDialog");
    }

    public final void dismissAboutDialog() {
        dismissDialogFragment("showAboutDialog");
    }

    public final void showResumptionDialog(List<ResumptionSessionBean> resumptionSessionBeanList) {
        // 显示断点续传提示框，确认后恢复勾选并触发下载。
        final CommonDialog2.Builder dialogBuilder = createDialogBuilder();
        dialogBuilder.setMessage(getString(R.string.cfg_log_export_resumption_hint));
        dialogBuilder.setRightButtonText(getString(R.string.cfg_log_export_resumption_recover));
        // Neither an outside touch (here) nor the back key (setCanKeyCancel below) can close it,
        // so the user has to choose recover or cancel.
        dialogBuilder.setCancelableOnTouchOutside(false);

        // Recover restores the saved selection and starts the download.
        dialogBuilder.setConfirmListener(() -> onResumptionRecover(resumptionSessionBeanList));
        // The other button clears the cache and shows the list normally.
        dialogBuilder.setBaseListener(this::onResumptionCancel);

        // 显示选择框
        final CommonDialog2 dialog;
        // Uses the extended build when createDialogBuilder returns an ExtendedBuilder.
        if (dialogBuilder instanceof CommonDialog2.ExtendedBuilder) {
            dialog = dialogBuilder.buildExtended();
        } else {
            dialog = dialogBuilder.build();
        }
        dialog.setCanKeyCancel(false);
        dialog.show(getSupportFragmentManager(), "ResumptionDialog");
    }

    /**
     * 更新查询失败的设备列表
     */
    public final void updateQueryErrorList(List<PerformanceDataQueryErrorResult> queryErrorResultList) {
        // Keeps the same list instance, which is passed to the progress fragment later.
        queryErrorList.clear();
        queryErrorList.addAll(queryErrorResultList);
    }

    /**
     * Error results, performance totals and alarm totals update the shared fields that the
     * progress fragment receives.
     */
    public final void observeViewModelData() {
        // 查询失败的设备
        mViewModel.getErrorResultsLiveData().observe(this, ExportFileActivity.this::updateQueryErrorList);

        // 获取导出的二进制文件的总条数
        mViewModel.getPerformanceTotalsLiveData().observe(this, ExportFileActivity.this::onPerformanceTotalMapResult);

        // 监听获取告警和历史的数据总数
        mViewModel.getAlarmTotalsLiveData().observe(this, ExportFileActivity.this::onLiHisAlarmTotalResult);
    }

    public static boolean isCheckedFaultItem(BaseNode data) {
        boolean ret = false;
        if (data instanceof ExportFileMultiTypeItem) {
            ExportFileMultiTypeItem child = (ExportFileMultiTypeItem) data;
            ExportFileDownloadItem item = child.getExportFileDownloadItem();
            // True only for a checked fault row (178) with a download item; any other node gives
            // false.
            ret = child.getItemType() == 178 && item != null && item.isCheck();
        }
        return ret;
    }

    public final void showResultFragment(boolean isSuccess, String exportPath, String extraMsg) {
        // Only one result dialog is kept; a previous one is dismissed first.
        if (resultFragment != null) {
            AppLogger.info(LOG_TAG, "showResultFragment dismiss. ");
            resultFragment.dismiss();
        }
        resultFragment = createResultFragment(isSuccess, exportPath, extraMsg);
        // An override of createResultFragment may return null, in which case nothing is shown.
        if (resultFragment == null) {
            return;
        }
        resultFragment.show(getSupportFragmentManager(), "ExportFileResultFragment");
        // Share and cancel both reset the performance data parameters for the next export.
        resultFragment.setResultActionListener(new ExportFileResultFragment.ResultActionListener() {
            @Override
            public void onShare() {
                AppLogger.info(LOG_TAG, "showResultFragment onShareCallBack user click share button.");
                resetPerformanceDataParams();
            }

            @Override
            public void onCancel() {
                AppLogger.info(LOG_TAG, "showResultFragment onCancelCallBack user click cancel button.");
                resetPerformanceDataParams();
            }
        });
    }

    public final void showProgressFragment(List<ExportFileDownloadItem> downloadItemList) {
        AppLogger.info(LOG_TAG, "showProgressFragment");
        // Closes any earlier progress dialog before a new one is made.
        if (progressFragment != null) {
            progressFragment.dismiss();
        }
        // Hands over the device list and every shared list and map built during the query steps.
        progressFragment = createProgressFragment(deviceList, downloadItemList, selectedItemList,
                binaryQueryResultMap, performanceDataTotalMap, liHisAlarmTotalMap, queryErrorList);
        // The back key can't close the progress dialog.
        progressFragment.setCanKeyCancel(false);

        // 包含锂电池定位故障的判定
        if (containsLiBatteryFaultLog()) {
            // Arguments are set before show; PARAM_KEY true is set only when some fault child row
            // is checked.
            final Bundle bundle = new Bundle();
            bundle.putBoolean("PARAM_KEY", true);
            progressFragment.setArguments(bundle);
        }

        // Export results come back through onExportFilePathResult.
        progressFragment.show(getSupportFragmentManager(), "ExportFileProgressFragment");
    }

    public final void dismissProgressFragment() {
        if (progressFragment != null) {
            progressFragment.dismiss();
        }
        // Cleared even when nothing was showing, so a later show starts fresh.
        progressFragment = null;
    }

    public ExportFileProgressFragment createProgressFragment(
            @NonNull ArrayList<Device> deviceList
            , @NonNull List<ExportFileDownloadItem> downloadItemList
            , List<ExportFileDownloadItem> selectedItemList
            , Map<String, List<FileDownloadItem>> binaryQueryResultMap
            , Map<String, Long> performanceDataTotalMap
            , Map<String, Long> liHisAlarmTotalMap
            , List<PerformanceDataQueryErrorResult> performanceDataItemNotSelectedList) {
        // Public, so a subclass can return another progress fragment fed with the same data.
        return new ExportFileProgressFragment(deviceList
                , downloadItemList
                , selectedItemList
                , binaryQueryResultMap
                , performanceDataTotalMap
                , liHisAlarmTotalMap
                , performanceDataItemNotSelectedList);
    }

    /**
     * 获取选中的故障子项ExportFileDownloadItem集合
     */
    public final List<ExportFileDownloadItem> getCheckedDownloadItems() {
        // Collapsed children are added by withCollapsedChildren, so checked faults under a
        // collapsed parent are included too.
        return getMultiTypeItems()
                .stream()
                .flatMap(ExportFileActivity::withCollapsedChildren)
                .filter(ExportFileActivity::isMultiItemCheckedFaultType)
                .flatMap(item -> Stream.of(item.getExportFileDownloadItem()))
                .collect(Collectors.toList());
    }

    private static Stream<ExportFileMultiTypeItem> withCollapsedChildren(ExportFileMultiTypeItem item) {
        Collection<BaseNode> children = item.getChildNode();
        // An expanded parent's children are already rows in adapter data, so adding them again
        // would list them twice.
        if (item.isExpanded() || Kits.isEmpty(children)) {
            return Stream.of(item);
        }
        // For a collapsed parent, yields the parent then its ExportFileMultiTypeItem children.
        return Stream.concat(Stream.of(item), children.stream()
                .filter(node -> node instanceof ExportFileMultiTypeItem)
                .map(ExportFileActivity::toMultiTypeItem));
    }

    /**
     * 点击item弹出的导出参数设置界面
     */
    public void showParamsFragment() {
        // Only one params dialog is kept; the old one is dismissed.
        if (paramsFragment != null) {
            paramsFragment.dismiss();
        }
        // 初始化默认选项.
        currentItem.setExportCycle(60);
        // The row's cycle and time go back to 60 and 2 before the dialog opens with it.
        currentItem.setExportTime(2);
        // 创建新的Fragment
        paramsFragment = createParamsFragment(deviceList, currentItem);
        // Confirm goes to onParamsConfirmed with the chosen ExportParams.
        paramsFragment.setParamSelectListener(this::onParamsConfirmed);

        paramsFragment.show(getSupportFragmentManager(), "BatteryExportFileParamFragment");
    }

    public final void onParamsConfirmed(ExportParams params) {
        AppLogger.info(LOG_TAG, "showParamsFragment user click confirm button.");

        // 接收各设备的数据总条数
        final Map<String, Long> deviceTotalNumberMap = paramsFragment.getDeviceTotalNumberMap();
        // Device totals from the fragment are merged in only when non-empty.
        if (Kits.isNotEmpty(deviceTotalNumberMap)) {
            performanceDataTotalMap.putAll(paramsFragment.getDeviceTotalNumberMap());
        }

        applyExportParams(params);
    }

    public BatteryExportFileParamFragment createParamsFragment(@NonNull ArrayList<Device> deviceList, @NonNull ExportFileDownloadItem item) {
        // Public, so a subclass can supply another params fragment.
        return new BatteryExportFileParamFragment(deviceList, item);
    }

    /**
     * 更新导出参数后刷新当前选中项。
     */
    public void applyExportParams(ExportParams params) {
        AppLogger.info(LOG_TAG, "updatePerformanceDataItemSelect");
        // Stored so a later download click can pass it to updateDataAndQuery.
        exportParams = params;
        // Cycle -1 is the custom range: dates go onto the row and a binary query item is built
        // from them.
        if (exportParams.getLogCycle() == -1) {
            // Null or empty dates become empty strings, e.g. a null end date gives "".
            String startDate = StringUtils.isEmptySting(exportParams.getStartDate()) ? ""
                    : exportParams.getStartDate();
            String endDate = StringUtils.isEmptySting(exportParams.getEndDate()) ? ""
                    : exportParams.getEndDate();
            String currentDate = StringUtils.isEmptySting(exportParams.getCurrentDate()) ? ""
                    : exportParams.getCurrentDate();
            currentItem.setStartDate(startDate);
            currentItem.setEndDate(endDate);
            currentItem.setCurrentDate(currentDate);
            AppLogger.info(LOG_TAG, "updatePerformanceDataItemSelect startDate = " + startDate
                    + " endDate = " + endDate + " currentDate = " + currentDate);
            // Also resets queryIndex to 0 for the new range.
            initBinaryQueryItem(startDate, endDate, currentDate);
        }
        // Time and cycle are written for every cycle value, not only -1.
        currentItem.setExportTime(exportParams.getLogTime());
        currentItem.setExportCycle(exportParams.getLogCycle());
        // Confirming parameters always checks the row, even if it was unchecked.
        currentItem.setCheck(true);
        // Refreshes only the edited row, found by the position saved in onDownloadItemClick.
        adapter.notifyItemChanged(selectedPosition);
        updateDownloadButtonState();
    }

    public void showExportFileDirHint() {
        final String exportFileDir = mViewModel.getExportFileDir();
        // With no export directory there is nothing to open, so no link is set.
        if (exportFileDir == null) {
            AppLogger.error(LOG_TAG, "changeExportFileDirHint exportFileDir = null. ");
            return;
        }

        // The SMU type is read only for this log line.
        AppLogger.info(LOG_TAG, "changeExportFileDirHint , smuType = ", getCurrentSmuType());
        String clickableString = Kits.getString(R.string.plf_click_view_history);
        int stringLength = clickableString.length();

        SpannableString spannableString = new SpannableString(clickableString);
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                gotoFileHistory(exportFileDir);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(getColor(R.color.color_0083ff));
                ds.setUnderlineText(false);
                ds.clearShadowLayer();
            }
        };

        // The whole string is one clickable span that opens the history screen; drawn blue with no
        // underline or shadow.
        spannableString.setSpan(clickableSpan, 0, stringLength, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        TextView resultLabel = findViewById(R.id.file_path_hint);
        resultLabel.setText(spannableString);
        // A transparent highlight hides the press color on the link.
        resultLabel.setHighlightColor(getColor(android.R.color.transparent));
        // 让可点击区域能响应点击事件。
        resultLabel.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    public void registerListener() {
        super.registerListener();
        final View downloadButton = getDownloadButton();
        // Every download click, including performClick from a resumed selection, goes through
        // onDownloadClick.
        downloadButton.setOnClickListener(this::onDownloadClick);
    }

    /**
     * 根据列表项目是否选中更新下载按钮的可用状态
     */
    public final void updateDownloadButtonState() {
        boolean hasItemSelected = false;

        // Only top-level rows count; fault rows (178) never enable the button on their own.
        for (BaseNode item : adapter.getData()) {
            if (!(item instanceof ExportFileMultiTypeItem)) {
                continue;
            }

            ExportFileMultiTypeItem child = (ExportFileMultiTypeItem) item;

            // 顶层条目
            if (child.getItemType() != 178 && child.getExportFileDownloadItem().isCheck()) {
                // One checked parent row is enough, so the loop stops there.
                hasItemSelected = true;
                break;
            }
        }

        // The button is disabled when no parent row is checked.
        getDownloadButton().setEnabled(hasItemSelected);
    }

    public static boolean isUncheckedMultiItem(ExportFileMultiTypeItem item) {
        final ExportFileDownloadItem exportFileDownloadItem = item.getExportFileDownloadItem();
        final int fileType = exportFileDownloadItem.getExportFileInfo().getFileType();
        // True for a file type 1 row that is unchecked.
        return fileType == 1 && !exportFileDownloadItem.isCheck();
    }

    public static void resetItem(ExportFileMultiTypeItem item) {
        // Unchecks the row; its children are left untouched.
        item.getExportFileDownloadItem().setCheck(false);
    }

    public static boolean isMultiItemCheckedFileType(ExportFileMultiTypeItem item) {
        final ExportFileDownloadItem exportFileDownloadItem = item.getExportFileDownloadItem();
        final ExportFileInfo exportFileInfo = exportFileDownloadItem.getExportFileInfo();
        // True for a checked file type 3 row; a row with no file info is false.
        return exportFileInfo != null && exportFileInfo.getFileType() == 3 && exportFileDownloadItem.isCheck();
    }

    public static boolean isMultiItemCheckedFaultType(ExportFileMultiTypeItem item) {
        // True for a checked fault row (178).
        return item.getItemType() == 178 && item.getExportFileDownloadItem().isCheck();
    }

    public final String getCurrentSmuType() {
        // Resolves the device type through two mappers; a missing connector gives an empty string.
        String smuType = (String) Optional.ofNullable(ServiceFacade.getConnector())
                .map(new SupportFeatureMapper())
                .map(new ConnDeviceTypeMapper())
                .orElse("");
        AppLogger.info(LOG_TAG, "getCurrentSmuType smuType = " + smuType);

        return smuType;
    }

    /**
     * Public, so a subclass can supply another fault row provider.
     */
    public BaseBindingAdapter createLiBatteryItemAdapter() {
        return new LiBatteryFaultItemProvider();
    }

    public BaseBindingAdapter createFileItemAdapter() {
        return new FileItemProvider();
    }

    /**
     * Node adapter that chooses the row layout from each node's item type.
     */
    public class MultiTypeAdapter extends BaseNodeAdapter {

        public MultiTypeAdapter(BaseNodeProvider provider, BaseNodeProvider provider2) {
            addNodeProvider(provider);
            addNodeProvider(provider2);
        }

        /**
         * Registers the fault row provider (178) and the parent row provider (177) from the
         * factory methods.
         */
        public MultiTypeAdapter() {
            addNodeProvider(createLiBatteryItemAdapter());
            addNodeProvider(createFileItemAdapter());
        }

        /**
         * Delegates to getItemType2.
         */
        @Override
        public int getItemType(@NonNull List<? extends BaseNode> list, int position) {
            return getItemType2(list, position);
        }
    }

    public final int getItemType2(@NonNull List<? extends BaseNode> list, int position) {
        BaseNode node = list.get(position);
        // A node of any other class gives -1, which matches neither provider.
        if (!(node instanceof ExportFileMultiTypeItem)) {
            return -1;
        }
        ExportFileMultiTypeItem multiItem = (ExportFileMultiTypeItem) node;
        return multiItem.getItemType();
    }

    // 子Item的适配器
    public class LiBatteryFaultItemProvider extends BaseBindingAdapter {
        public LiBatteryFaultItemProvider() {
            super();
        }

        @Override
        public int getItemViewType() {
            // Must equal the item type given to fault rows, 178.
            return 178;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_export_li_batt_fault_file;
        }

        @Override
        public void convert(@NonNull BaseViewHolder baseViewHolder, @io.reactivex.rxjava3.annotations.NonNull BaseNode data) {
            // Binds the download item and this activity to the fault row layout and applies the
            // binding at once.
            final BaseDataBindingHolder<ItemExportFaultFileBinding> holder
                    = (BaseDataBindingHolder<ItemExportFaultFileBinding>) baseViewHolder;
            ItemExportFaultFileBinding binding = holder.getDataBinding();
            if (data instanceof ExportFileMultiTypeItem) {
                final ExportFileMultiTypeItem child = (ExportFileMultiTypeItem) data;
                binding.setItem(child.getExportFileDownloadItem());
                binding.setActivity(ExportFileActivity.this);
                binding.executePendingBindings();
            }
        }
    }

    // 父item的适配器
    public class FileItemProvider extends BaseBindingAdapter {
        public FileItemProvider() {
            super();
        }

        @Override
        public int getItemViewType() {
            // Must equal the item type given to parent rows in createMultiTypeItem, 177.
            return 177;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_export_file;
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, @io.reactivex.rxjava3.annotations.NonNull BaseNode item) {
            final BaseDataBindingHolder<ExportFileItemBaseBinding> holder
                    = (BaseDataBindingHolder<ExportFileItemBaseBinding>) helper;
            final ExportFileItemBaseBinding dataBinding = holder.getDataBinding();

            // Nodes of any other class leave the row unbound.
            if (!(item instanceof ExportFileMultiTypeItem)) {
                return;
            }

            ExportFileMultiTypeItem multiItem = (ExportFileMultiTypeItem) item;
            // 绑定数据
            dataBinding.setItem(multiItem);
            dataBinding.setActivity(ExportFileActivity.this);

            // Row clicks and arrow clicks are set here, after the item and activity are bound.
            bindClickListeners(dataBinding, helper, multiItem);

            // The hint icon opens a one-button dialog with the fault hint text.
            dataBinding.hintIcon.setOnClickListener(v ->
                    showFaultHintDialog(Kits.getString(R.string.export_fault_hint))
            );

            dataBinding.executePendingBindings();
        }

        public final void bindClickListeners(ExportFileItemBaseBinding dataBinding,
                                        BaseViewHolder helper,
                                        ExportFileMultiTypeItem multiItem) {
            // 设置item内容点击事件
            ExportFileDownloadItem downloadItem = multiItem.getExportFileDownloadItem();
            // Reads the position at click time so a shifted row still reports where it is now.
            dataBinding.contentLayout.setOnClickListener(v -> onDownloadItemClick(helper.getLayoutPosition(), downloadItem));
            // 展开箭头点击事件
            dataBinding.arrowView.setOnClickListener(v -> {
                // Collapses or expands by the row's current position without animation.
                int position = helper.getLayoutPosition();
                if (multiItem.isExpanded()) {
                    getAdapter().collapse(position, false);
                } else {
                    getAdapter().expand(position, false);
                }
            });
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onCreate(@Nullable @BundleParamMarker Bundle savedInstanceState) {
        // Keeps the screen on during export and registers the screen observer before
        // super.onCreate.
        Window window = getWindow();
        if (window != null) {
            // 屏幕常亮
            window.setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
                    WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
        // 监听屏幕锁屏解锁
        ScreenStateObserver observer = new ScreenStateObserver(this);
        // This activity is both the lifecycle owner and the listener for screen events.
        observer.observe(this, this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Reads cycle and time from the parameter page result; missing extras default to 60 and 2.
        if (requestCode == REQUEST_EXPORT_PARAMS && data != null) {
            int selectedDurationId = data.getIntExtra("data_export_duration", 60);
            int selectedPeriodId = data.getIntExtra("data_export_period", 2);
            ExportParams params = new ExportParams();
            params.setLogCycle(selectedDurationId);
            params.setLogTime(selectedPeriodId);

            AppLogger.info(LOG_TAG, "onActivityResult selectedDurationId = " + selectedDurationId
                    + " selectedPeriodId = " + selectedPeriodId + " mPerformanceDataTotalMap = "
                    + performanceDataTotalMap);
            // Cycle and time are applied first; device totals from an open params fragment are
            // merged afterwards.
            applyExportParams(params);

            if (paramsFragment != null && Kits.isNotEmpty(paramsFragment.getDeviceTotalNumberMap())) {
                performanceDataTotalMap.putAll(paramsFragment.getDeviceTotalNumberMap());
            }
        } else {
            // Requests other than the parameter page, such as REQUEST_FILE_MANAGER, go to the
            // superclass.
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onScreenOff() {
        // Screen events are logged only; export state is not changed.
        AppLogger.info(LOG_TAG, "[ExportFileActivity] Screen lock.");
    }

    @Override
    public void onScreenOn() {
        AppLogger.info(LOG_TAG, "[ExportFileActivity] Screen opens.");
    }

    @Override
    public void onUserPresent() {
        AppLogger.info(LOG_TAG, "[ExportFileActivity] Screen Unlock.");
    }

    /**
     * Public, so a subclass can supply another builder, such as an ExtendedBuilder.
     */
    public CommonDialog2.Builder createDialogBuilder() {
        return new CommonDialog2.Builder();
    }

    public ExportFileResultFragment createResultFragment(boolean isSuccess, String exportPath,
                                                                  String extraMsg) {
        // May be overridden to return null, which showResultFragment allows for.
        return new ExportFileResultFragment(isSuccess, exportPath, extraMsg);
    }

    public void showClosePowerSavingDialog() {
        // 检测当前的app模式
        boolean isSiteApp = AppUtils.isSiteApp() || AppUtils.isSmartSiteApp();
        // 检测是否可以提醒
        boolean canRemind = PowerSavingDialog.isRemindEnabled();
        AppLogger.info(LOG_TAG, "showClosePowerSavingModeDialog, isSiteApp:",
                isSiteApp, ", canRemind:" + canRemind);
        // The power saving dialog shows only in site apps when reminders are enabled.
        if (isSiteApp && canRemind) {
            showDialogFragment(new PowerSavingDialog(), "ClosePowerSavingModeDialog");
        }
    }

    public List<String> getFaultCodes() {
        ArrayList<String> faultCode = new ArrayList<>();
        // The first code is always included; the second is added only on the version 3.0 legacy
        // path for users without permission level 1.
        faultCode.add("0x8019");
        // Both conditions must hold for the second code.
        if (FeatureUtils.isVersion30Legacy() && !faultFeatureChecker.isPermissionLevel1()) {
            faultCode.add("0x8012");
        }
        return faultCode;

    }

    public final void loadSouthDevFaultList() {
        // The fault list is skipped only when the feature is off and the user has permission level
        // 1; otherwise it is requested.
        if (!supportLiBattFaultExport && faultFeatureChecker.isPermissionLevel1()) {
            AppLogger.error(LOG_TAG, "getSouthDevFaultList mSupportExportLiBattFault = false.");
            dismissLoading();
            return;
        }
        // The request runs before the observer is attached; LiveData still gives the latest value
        // to a new observer.
        mViewModel.requestLiBatteryFaults(getFaultCodes());
        // Results go to onSouthDevFaultListResult, which attaches faults to the parent rows.
        mViewModel.getMultiTypeItemsLiveData().observe(this, this::onSouthDevFaultListResult);
    }
}
