/*
 * Shows electronic label data as a two-level list whose parent rows expand to show their child
 * labels, and lets the user export the data and browse the exported files. loadData asks the view
 * model for the list, and the view model's LiveData delivers it to onDeviceListLoaded. That method
 * turns each bean into a collapsed section holding child items and hands the sections to
 * SectionAdapter, whose two providers draw parent and child rows. The header's export button calls
 * exportBin; the exporting flag drives a loading dialog, and the export path opens a success
 * dialog whose confirm button opens the file manager. When the float-window permission is needed,
 * mIsCheckPermission carries the pending open across the trip to system settings until onResume
 * checks it.
 */
package com.velrotia.app.configuration.ui;

import app.configuration.databinding.ConfigRecyclerBindingBase;
import app.configuration.databinding.ElectronicsLabelChildV2Binding;
import app.configuration.databinding.SectionItemBinding;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.didi.drouter.annotation.Router;
import com.velrotia.app.base.bean.ElabelBean;
import com.velrotia.app.base.util.CollectionUtil;
import com.velrotia.app.base.util.DeviceUtils;
import com.velrotia.app.base.util.Kits;
import com.velrotia.app.base.util.RouterUtils;
import com.velrotia.app.base.util.SystemAppRedirectionUtils;
import com.velrotia.app.base.util.ToastUtils;
import com.velrotia.app.configuration.R;
import com.velrotia.app.configuration.bean.ElcLabelSection;
import com.velrotia.app.configuration.bean.ElecLabelItem;
import com.velrotia.app.login.lifcycleobserver.LoginLifeCycleObserver;
import com.velrotia.app.uikit.adapter.BaseBindingAdapter;
import com.velrotia.app.uikit.bean.LoadState;
import com.velrotia.app.uikit.mvvm.MVVMLoadingActivity;
import com.velrotia.app.uikit.util.DialogHelper;
import com.velrotia.app.uikit.views.CommonDialog2;

import com.chad.library.adapter.base.BaseNodeAdapter;

import app.timepicker.PermissionReasonDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import app.log.AppLogger;

import app.monitor.model.ToolbarViewModel;

import app.viewmodel.ElabelBinViewModel;

/**
 * 电子标签
 *
 */
@Router(path = "/configuration/ElectronicsLabelV2Activity")
public class ElectronicsLabelV2Activity extends MVVMLoadingActivity<ElabelBinViewModel, ConfigRecyclerBindingBase> {
    public static final String TAG = "ElectronicsLabelV2Activity";
    /**
     * Joins a child's parent-tree name and signal name in the child row label.
     */
    public static final String SEPARATOR = "-";
    // 节点数据源
    public List<com.chad.library.adapter.base.entity.node.BaseExpandNode> sections;
    // 导出文件成功之后的提示弹窗
    public CommonDialog2 exportDialog;
    /**
     * Created in initView, so it exists before any LiveData result reaches onDeviceListLoaded.
     */
    public SectionAdapter sectionAdapter;
    /**
     * Kept so that either permission callback can close the explanation dialog shown beside the
     * confirm dialog.
     */
    public PermissionReasonDialog permissionDialog;
    /**
     * Set only when the user is sent to the app settings page, so onResume knows to re-check the
     * permission and open the file manager on return.
     */
    public boolean mIsCheckPermission;

    @Override
    public Class<ElabelBinViewModel> getDefaultVMClass() {
        return ElabelBinViewModel.class;
    }

    @Override
    public int getLayoutId() {
        return R.layout.cfg_activity_elabel_bin_v2;
    }

    @Override
    public ToolbarViewModel getToolBarInfo() {
        return ToolbarViewModel.fromActivity(this)
            .setTitleSequence(getString(R.string.base_electronic_label))
            .setMenuRes(R.menu.co_om_menu_electronics_label)
            .setMenuItemClickListener(this::onMenuItemSelected)
            .setRoundBottom(false);
    }

    @Override
    public void initLifecycleObserver() {
        addObserver(new LoginLifeCycleObserver());
    }

    @Override
    public void initObserver() {
        super.initObserver();
        // Error messages go to a toast; showToast drops empty or null messages.
        mViewModel.getErrorMessage().observe(this, ElectronicsLabelV2Activity::showMessage);
        observeDeviceList();
        // The exporting flag shows or hides a loading dialog that swallows key presses while the
        // export runs.
        mViewModel.getExportingLiveData().observe(this, this::onLoadingChanged);
        observeExportPath();

        mViewModel.getLoadStateLiveData().observe(this, this::applyLoadState);
    }

    private void applyLoadState(LoadState loadState) {
        loadingLayout.showState(loadState);
    }

    @Override
    public void initView() {
        super.initView();
        sections = new ArrayList<>();
        sectionAdapter = new SectionAdapter();

        // The header is inflated with no parent and added at adapter index 0, so every data row
        // sits one position after its list index.
        View headView = getLayoutInflater().inflate(R.layout.cfg_item_electronics_label_head_v2, null);

        sectionAdapter.addHeaderView(headView, 0);
        mDataBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mDataBinding.recyclerView.setAdapter(sectionAdapter);
        // Export progress and the saved path come back through the exporting and export-path
        // LiveData observed in initObserver.
        headView.findViewById(R.id.exportBtn).setOnClickListener(view -> mViewModel.exportBin());
    }

    @Override
    public void loadData() {
        AppLogger.info(TAG, " Enter ElectronicsLabelV2Activity loadData.");
        mViewModel.requestElectronicBinList();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        AppLogger.info(TAG, "onResume mIsCheckPermission: " + mIsCheckPermission);
        // The flag is cleared before the check, so a return from settings is handled only once; if
        // the permission is still missing, nothing opens.
        if (mIsCheckPermission) {
            mIsCheckPermission = false;
            if (!DeviceUtils.isShareNeedFloatWindowPermission(this)) {
                launchFileManager();
            }
        }
    }

    private boolean onMenuItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.history) {
            // 历史文件
            jumpToHistoryFile();
        } else {
            AppLogger.error(TAG, "unknown menu item id");
        }
        // Returning false reports the click as not consumed to the toolbar listener.
        return false;
    }

    private static void showToast(String message) {
        if (!TextUtils.isEmpty(message)) {
            ToastUtils.show(message);
        }
    }

    private boolean onExportKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
        ToastUtils.show(getString(R.string.cfg_doing_export_electronics_label));
        // Returning true consumes every key, including Back, so the loading dialog stays up during
        // export and only shows the in-progress toast.
        return true;
    }

    private void onLoadingChanged(Boolean isLoading) {
        if (isLoading) {
            showLoading();
            // showLoading may not have created the fragment's dialog yet; without it no key
            // listener can be attached, so the loading state is cleared rather than left
            // half-shown.
            if (mLoadingFragment == null || mLoadingFragment.getDialog() == null) {
                AppLogger.error(TAG, "mLoadingFragment = null, or get dialog = null.");
                dismissLoading();
                return;
            }
            mLoadingFragment.getDialog().setOnKeyListener(this::onExportKey);
        } else {
            dismissLoading();
        }
    }

    public final void observeDeviceList() {
        mViewModel.getElabelList().observe(this, this::onDeviceListLoaded);
    }

    public final void onDeviceListLoaded(List<ElabelBean> deviceList) {
        // A null or empty list hides the RecyclerView and shows the empty state instead of a blank
        // screen.
        if (CollectionUtil.isEmpty(deviceList)) {
            AppLogger.error(TAG, "requestDeviceList deviceList size = 0, or deviceList = null.");
            mDataBinding.recyclerView.setVisibility(View.GONE);
            loadingLayout.showState(LoadState.EMPTY);
            return;
        }
        loadingLayout.showState(LoadState.SUCCEED);
        mDataBinding.recyclerView.setVisibility(View.VISIBLE);

        // Each bean becomes one collapsed section, and its children become sub-items.
        sections = deviceList.stream().map(ElectronicsLabelV2Activity::createSection).collect(Collectors.toList());
        // The adapter gets a new list holding the same sections, so later changes to the sections
        // field do not alter the adapter's list.
        sectionAdapter.setNewData(new ArrayList<>(sections));
    }

    public final void observeExportPath() {
        mViewModel.getExportFilePathLiveData().observe(this, this::showExportSuccessDialog);
    }

    public final void showExportSuccessDialog(String path) {
        // Any earlier success dialog is dismissed first, so repeated exports leave only one dialog
        // on screen.
        if (exportDialog != null) {
            exportDialog.dismissAllowingStateLoss();
            exportDialog = null;
        }
        CommonDialog2.Builder builder = new CommonDialog2.BottomBuilder();
        builder.message = getString(R.string.cfg_save_success);
        builder.leftButtonText = getString(R.string.cancel);
        // Confirming leads to the file manager, directly or through the permission dialogs.
        builder.confirmListener = this::onExportConfirm;
        builder.rightButtonText = Kits.getString(R.string.cfg_enter);
        exportDialog = builder.buildMsgDialog();
        showDialogFragment(exportDialog, "showExportFileDialog ElectronicsLabelV2ActivityExportDialog");
    }

    public final void onExportConfirm() {
        // The file manager opens at once only when sharing does not need the float-window
        // permission; otherwise the user is first asked for it.
        if (!DeviceUtils.isShareNeedFloatWindowPermission(this)) {
            launchFileManager();
        } else {
            showPermissionDialog();
        }
    }

    private void showPermissionDialog() {
        final String dialogTitle = getString(R.string.uikit_permission_float_purpose_title);
        final String dialogContent = Kits.getString(com.velrotia.app.uikit.R.string.uikit_permission_float_purpose1);
        // The explanation dialog and the confirm dialog are shown together; both permission
        // callbacks dismiss the explanation dialog.
        permissionDialog = new PermissionReasonDialog(dialogTitle, dialogContent);
        showDialogFragment(permissionDialog, "getFloatWindowPermissionDes");
        // 提示框显示权限说明和确认按钮的弹框
        final String permissionTitle = "";
        DialogFragment mPermissionDialog = DialogHelper.createDialogWithCallback(permissionTitle,
                getString(R.string.uikit_float_permission_tips),
                this::onPermissionGranted, this::onPermissionDenied);
        showDialogFragment(mPermissionDialog, "mPermissionDialog");
    }

    public final void onPermissionGranted() {
        // The flag makes onResume retry launchFileManager after the user returns from the settings
        // page.
        mIsCheckPermission = true;
        permissionDialog.dismiss();
        SystemAppRedirectionUtils.jumpToAppDetailsSetting(this);
    }

    public final void onPermissionDenied() {
        mIsCheckPermission = false;
        permissionDialog.dismiss();
        // Declining reshows the saved export dialog, so the user can confirm again.
        showDialogFragment(exportDialog, "showExportFileDialog ElectronicsLabelV2ActivityExportDialog");
    }

    public final void launchFileManager() {
        final Bundle bundle = new Bundle();
        // The file manager is opened on the view model's export directory, in multi-file share
        // mode, with deletion enabled, and lists only files ending in .txt.
        final String exportPath = mViewModel.getExportDir();
        final String messageDelete = Kits.getString(R.string.uikit_electronics_label_delete_dialog_message);
        bundle.putString("/uikit/FILE_MANAGER_ACTIVITY", exportPath);
        bundle.putBoolean("file_manager_is_for_share", true);
        bundle.putBoolean("file_manager_is_share_multi", true);
        bundle.putBoolean("file_manager_is_delete", true);
        bundle.putString("file_manager_delete_dialog_message", messageDelete);
        bundle.putString("file_manager_filter_suffix", ".txt");
        RouterUtils.startActivity("/uikit/FILE_MANAGER_ACTIVITY_V2", bundle);
    }

    public static ElcLabelSection createSection(ElabelBean deviceItem) {
        return buildSection(deviceItem);
    }

    public static ElcLabelSection buildSection(ElabelBean deviceItem) {
        ElcLabelSection elcLabelSection = new ElcLabelSection(deviceItem);
        List<ElabelBean.ChildElabelBean> childElabelBeanArrayList = deviceItem.getChildElabelBeanArrayList();
        if (CollectionUtil.isNotEmpty(childElabelBeanArrayList)) {
            childElabelBeanArrayList.forEach(childElabelBean -> addChildItem(elcLabelSection, childElabelBean));
        }
        // Sections start collapsed, so only parent rows appear until one is tapped.
        elcLabelSection.setExpanded(false);
        return elcLabelSection;
    }

    public static void addChildItem(ElcLabelSection elcLabelSection, ElabelBean.ChildElabelBean child) {
        elcLabelSection.addSubItem(new ElecLabelItem(child));
    }

    public final void jumpToHistoryFile() {
        AppLogger.info(TAG, "[jumpToHistoryFile] mIsCheckPermission: " + mIsCheckPermission);
        // Uses the same permission gate as onExportConfirm before it shows the exported files.
        if (!DeviceUtils.isShareNeedFloatWindowPermission(this)) {
            launchFileManager();
        } else {
            // 提示框显示权限说明和确认按钮的弹框
            showPermissionDialog();
        }
    }

    public static void showMessage(String message) {
        showToast(message);
    }

    /**
     * 节点的适配器
     */
    public static class SectionAdapter extends BaseNodeAdapter {

        /**
         * The providers are matched to nodes by view type: getItemType returns 177 or 178, which
         * equal the parent and child providers' getItemViewType values.
         */
        public SectionAdapter() {
            //添加父级
            this.addNodeProvider(new SectionItemProvider());
            //添加子级
            this.addNodeProvider(new ChildItemProvider());
        }

        @Override
        public int getItemType(@NonNull List<? extends com.chad.library.adapter.base.entity.node.BaseNode> list, int position) {
            com.chad.library.adapter.base.entity.node.BaseNode treeNode = list.get(position);
            if (treeNode instanceof ElcLabelSection) {
                return 177;
            } else if (treeNode instanceof ElecLabelItem) {
                return 178;
            }
            // Any node that is neither a section nor a child item gets -1, which neither provider
            // declares.
            return -1;
        }
    }

    /**
     * 父级item
     */
    public static class SectionItemProvider extends BaseBindingAdapter {

        public SectionItemProvider() {
            super();
        }

        @Override
        public int getItemViewType() {
            return 177;
        }

        @Override
        public int getLayoutId() {
            return R.layout.cfg_item_electronics_label_v2;
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, @io.reactivex.rxjava3.annotations.NonNull com.chad.library.adapter.base.entity.node.BaseNode item) {
            // The holder is cast to a data-binding holder because the layout is inflated with data
            // binding.
            BaseDataBindingHolder<SectionItemBinding> holder = (BaseDataBindingHolder) helper;
            if (!(item instanceof ElcLabelSection)) {
                AppLogger.error(TAG, "convert not instanceof ElcLabelSection.");
                return;
            }
            SectionItemBinding labelV2Binding = holder.getDataBinding();
            if (labelV2Binding == null) {
                AppLogger.error(TAG, "convert labelV2Binding = null.");
                return;
            }
            ElcLabelSection elcLabelSection = (ElcLabelSection) item;
            labelV2Binding.setSection(elcLabelSection);
            labelV2Binding.rootLayout.setOnClickListener(view -> {
                if (getAdapter() == null) {
                    AppLogger.error(TAG, "getAdapter() = null.");
                    return;
                }
                // The header view takes adapter position 0, so the layout position is reduced by
                // one to get the node's index in the data list. For example, the first section,
                // drawn at layout position 1, is expanded at index 0.
                int position = holder.getLayoutPosition() - 1;
                if (elcLabelSection.isExpanded()) {
                    // The expanded flag of the bound section decides between collapse and expand;
                    // false turns off the animation.
                    getAdapter().collapse(position, false);
                } else {
                    getAdapter().expand(position, false);
                }
            });
            labelV2Binding.executePendingBindings();
        }
    }

    /**
     * 子级item
     */
    public static class ChildItemProvider extends BaseBindingAdapter {

        public ChildItemProvider() {
            super();
        }

        @Override
        public int getItemViewType() {
            return 178;
        }

        @Override
        public int getLayoutId() {
            return R.layout.cfg_item_electronics_label_child_v2;
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, @io.reactivex.rxjava3.annotations.NonNull com.chad.library.adapter.base.entity.node.BaseNode item) {
            BaseDataBindingHolder<ElectronicsLabelChildV2Binding> holder = (BaseDataBindingHolder) helper;
            if (!(item instanceof ElecLabelItem)) {
                AppLogger.error(TAG, "convert not instanceof ElecLabelItem.");
                return;
            }
            ElectronicsLabelChildV2Binding childV2Binding = holder.getDataBinding();
            if (childV2Binding == null) {
                AppLogger.error(TAG, "convert childV2Binding = null.");
                return;
            }
            ElabelBean.ChildElabelBean childElabelBean = ((ElecLabelItem) item).getChildElabelBean();
            if (childElabelBean != null) {
                // For example, a parent-tree name "Rack" and a signal name "Temp" give the label
                // "Rack-Temp"; a null bean leaves the label unset but is still bound below.
                childV2Binding.setLabel(childElabelBean.getFatherTreeName() + SEPARATOR + childElabelBean.getSigName());
            }
            childV2Binding.setChildElabel(childElabelBean);
            childV2Binding.executePendingBindings();
        }
    }
}
