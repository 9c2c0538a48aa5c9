/*
 * Runs the file export page: a RecyclerView shows export items through two row providers, and the
 * activity keeps the select-all check box, the selected-count text and the submit button in step
 * with each item's check flag. Taps on rows, check boxes and radio buttons go back into
 * onItemClick or onItemClickExportLiFile, after which counts are rebuilt from the adapter data,
 * while selectAllItems sets every item except type 178 in one pass. Progress and results are shown
 * as ExportProgressDialog and ResultDialog. The view fields and adapter are assigned in initView,
 * so the count and select-all methods need it to have run first.
 */
package com.velrotia.app.site.file;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.didi.drouter.annotation.Router;
import com.velrotia.app.base.util.JsonUtil;
import com.velrotia.app.base.util.Kits;
import com.velrotia.app.base.util.SharedPreferencesUtils;
import com.velrotia.app.configuration.bean.ExportFileDownloadItem;
import com.velrotia.app.configuration.bean.ExportFileMultiTypeItem;
import com.velrotia.app.configuration.bean.PerformanceDataQueryErrorResult;
import com.velrotia.app.configuration.ui.BatteryExportFileParamFragment;
import com.velrotia.app.configuration.ui.ExportFileActivity;
import com.velrotia.app.configuration.ui.ExportFileResultFragment;
import com.velrotia.app.platform.filemanager.ExportParams;
import com.velrotia.app.platform.filemanager.FileDownloadItem;
import com.velrotia.app.platform.monitormanager.Device;
import com.velrotia.app.site.R;
import com.velrotia.app.site.bean.DialogListDesBean;
import com.velrotia.app.uikit.views.CommonDialog2;
import com.velrotia.jalrevia.button.DPButton;
import com.velrotia.jalrevia.choicewidget.DPCheckBox;
import com.velrotia.jalrevia.titlebar.DPTitleBar;

import app.site.databinding.GeneralListCellBinding;
import app.site.databinding.FileExportItemBinding;

import app.site.hm.ExportProgressDialog;
import app.site.hm.ListCheckDialog;
import app.site.hm.ResultDialog;

import upgrade2.DialogParams;

import ixvelia.DialogHelper;

import sitefile.ExportParamFragment;

import app.iot.signal.FeatureUtils;

import app.configuration.functions.ExportFileProgressFragment;

import app.lanlerio.HmDialogListAdapter;

import app.log.AppLogger;

import com.chad.library.adapter.base.entity.node.BaseNode;

import app.configuration.dialog.PowerSavingDialog;

import app.monitor.model.DebouncedClickListener;
import app.monitor.model.ListDividerDecoration;
import app.monitor.model.ToolbarViewModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

@Router(path = "/file/LanleRioExportFileActivity")
public class LanleRioExportFileActivity extends ExportFileActivity {
    public static final String TAG = "LanleRioExportFileActivity";

    /**
     * Asset path read by showClosePowerSavingDialog to build the rows of its list dialog.
     */
    public static final String CONFIG_FILE_PATH = "config/config_export_site.json";

    /**
     * Select-all uses two flags: checked means every item is chosen, and unchecked but selected
     * marks a partial choice.
     */
    public DPCheckBox mSelectAllCheckBox;
    public TextView mSelectCountView;
    public DPButton mSubmitButton;

    /**
     * Decides whether ExpandItemProvider rows get a check box (true) or a radio button (false).
     */
    @Override
    public boolean isMultiSelectEnabled() {
        return FeatureUtils.isVersion30();
    }

    @Override
    public void onDataReady() {
        // Counts only type 177 items whose download item is checked; the instanceof test comes
        // first so the casts never meet another node type.
        long checkedCount = adapter.getData().stream().filter(
                item -> item instanceof ExportFileMultiTypeItem && ((ExportFileMultiTypeItem) item).getItemType()
                        == 177
                        && ((ExportFileMultiTypeItem) item).getExportFileDownloadItem().isCheck()).count();
        mSubmitButton.setEnabled(checkedCount > 0);
        mSelectCountView.setText(Kits.getString(R.string.uikit_select_number, checkedCount));
        // Select-all is checked only when the count equals the size of the whole data list; for
        // example, with 2 checked of 4 it is unchecked and selected, and with 0 it is unchecked
        // and not selected.
        if (checkedCount == adapter.getData().size()) {
            mSelectAllCheckBox.setChecked(true);
        } else {
            mSelectAllCheckBox.setChecked(false);
            mSelectAllCheckBox.setSelected(checkedCount > 0);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.site_hm_activity_export_file;
    }

    /**
     * No toolbar model is supplied; the page builds its own DPTitleBar in initView.
     */
    @Override
    public ToolbarViewModel getToolBarInfo() {
        return null;
    }

    /**
     * Supplies this page's parameter fragment, handing over the chosen devices and the selected
     * item.
     */
    @Override
    public BatteryExportFileParamFragment createParamsFragment(ArrayList<Device> checkedDevices,
            ExportFileDownloadItem selectedItem) {
        return new ExportParamFragment(checkedDevices, selectedItem);
    }

    @Override
    public void initView() {
        mSelectCountView = findViewById(R.id.txtSelectCount);
        mSelectAllCheckBox = findViewById(R.id.checkAll);
        mSubmitButton = findViewById(R.id.btnSubmit);
        DPTitleBar toolBar = findViewById(R.id.title_bar);
        // The right-hand title text opens the export directory in the file manager page, and the
        // nav icon goes back; both go through DebouncedClickListener.
        toolBar.setTitle(getString(R.string.export_file))
                .setRightText(getString(R.string.uikit_histrot_app_info),
                        new DebouncedClickListener(view -> openFileManager()))
                .getBinding().navIcon
                .setOnClickListener(new DebouncedClickListener(v -> onBackPressed()));

        adapter = new ExportAdapter();
        RecyclerView listContent = findViewById(R.id.listContent);
        listContent.setLayoutManager(new LinearLayoutManager(this));
        listContent.setAdapter(adapter);
        // Vertical dividers of 0.5 dp in color_ccc between rows.
        ListDividerDecoration itemDecoration = new ListDividerDecoration(this, androidx.recyclerview.widget.LinearLayoutManager.VERTICAL);
        itemDecoration.setDividerColorRes(R.color.color_ccc);
        itemDecoration.setDividerSizeDp(0.5f);
        listContent.addItemDecoration(itemDecoration);
        // Reads the box's checked state at click time and applies it to every selectable item.
        mSelectAllCheckBox.setOnClickListener(v -> selectAllItems(mSelectAllCheckBox.isChecked()));
        // Shows a count of 0 until any item is checked.
        mSelectCountView.setText(Kits.getString(R.string.uikit_select_number, 0));
    }

    @Override
    public void onItemClick(ExportFileMultiTypeItem selectParentItem) {
        super.onItemClick(selectParentItem);
        // Counts checked type 177 items; the instance filter must run before the two casting
        // predicates, or another node type would throw ClassCastException.
        int selectedFileSize = adapter.getData().stream()
                .filter(LanleRioExportFileActivity::isMultiTypeItem)
                .filter(this::isFileTypeItemForCheck)
                .filter(LanleRioExportFileActivity::isSelectedExportItem)
                .collect(Collectors.toList()).size();

        // Total type 177 items, used as the denominator for the select-all state.
        int successDataCount = adapter.getData().stream()
                .filter(LanleRioExportFileActivity::isExportItemInstance)
                .filter(this::isFileTypeItemForSelect)
                .collect(Collectors.toList()).size();

        updateSelectAllState(selectedFileSize, successDataCount);
    }

    /**
     * Three states: none selected clears both flags, all selected checks the box, anything in
     * between leaves it unchecked but selected; for example, 3 of 3 checks it and 1 of 3 gives the
     * partial state, and the count text shows selectedFileSize either way.
     */
    public final void updateSelectAllState(int selectedFileSize, int successDataCount) {
        if (selectedFileSize == 0) {
            mSelectAllCheckBox.setChecked(false);
            mSelectAllCheckBox.setSelected(false);
        } else if (selectedFileSize == successDataCount) {
            mSelectAllCheckBox.setChecked(true);
        } else {
            mSelectAllCheckBox.setChecked(false);
            mSelectAllCheckBox.setSelected(true);
        }
        mSelectCountView.setText(Kits.getString(R.string.uikit_select_number, selectedFileSize));
    }

    @Override
    public TextView getDownloadButton() {
        // Same view as mSubmitButton, so the base class's download button and this page's submit
        // button are one widget.
        return findViewById(R.id.btnSubmit);
    }

    @Override
    public CommonDialog2.Builder createDialogBuilder() {
        return new CommonDialog2.BottomBuilder();
    }

    @Override
    public void showFaultHintDialog(String msg) {
        // Empty title, message aligned to the start, and a single right-hand button with no click
        // action, so tapping it only closes the dialog.
        DialogParams.DialogParamsBuilder builder = new DialogParams.DialogParamsBuilder();
        builder.params.setTitle("");
        DialogHelper.showDialogFromParams(builder.withMessageAndStyle(msg, Gravity.START)
                .withRightButton(getString(R.string.uikit_know), null).build(), getSupportFragmentManager());
    }

    @Override
    public void showExportFileDirHint() {
        // Intentionally empty: this page shows no export directory hint.
    }

    @Override
    public void showClosePowerSavingDialog() {
        // Returns without showing anything when the reminder is switched off.
        if (!PowerSavingDialog.isRemindEnabled()) {
            return;
        }
        List<DialogListDesBean> listData = JsonUtil.getListFromAssetFile(DialogListDesBean.class, CONFIG_FILE_PATH);
        HmDialogListAdapter mHmDialogListAdapter = new HmDialogListAdapter(listData);
        // The check box callback stores the reminder choice, and the confirm action opens system
        // settings.
        ListCheckDialog mListCheckDialog = new ListCheckDialog(mHmDialogListAdapter, true,
                LanleRioExportFileActivity::savePowerSavingRemindState, view -> openSystemSettings());
        showDialogFragment(mListCheckDialog, "LanleRioListCheckDialog");
        // Button texts are set after the dialog has been handed to showDialogFragment.
        mListCheckDialog.setTexts(getString(R.string.uikit_cancel), getString(R.string.uikit_set_now));
    }

    /**
     * Stores the inverse of the box: ticking it (true) saves false under
     * remind_close_power_saving_mode, and unticking saves true.
     */
    public static void savePowerSavingRemindState(CompoundButton buttonView, boolean isChecked) {
        SharedPreferencesUtils.getInstances().putBoolean("remind_close_power_saving_mode", !isChecked);
    }

    @Override
    public void showParamsFragment() {
        super.showParamsFragment();
    }

    @Override
    public ExportFileResultFragment createResultFragment(boolean result, String filePath, String failMessage) {
        // The result is presented as a dialog here, and both the cancel and the share action reset
        // the performance data parameters.
        ResultDialog mResultdialog = new ResultDialog(filePath, result, failMessage);
        showDialogFragment(mResultdialog, "LanleRioResultDialog");
        mResultdialog.listener = new ResultDialog.ResultListener() {
            @Override
            public void onCancel() {
                AppLogger.info(TAG, "showResultFragment onCancelCallBack user click cancel button.");
                resetPerformanceDataParams();
            }

            @Override
            public void onShare() {
                AppLogger.info(TAG, "showResultFragment onShareCallBack user click share button.");
                resetPerformanceDataParams();
            }
        };
        // No fragment is handed back; the dialog above is the only result view.
        return null;
    }

    @Override
    public ExportFileProgressFragment createProgressFragment(@NonNull ArrayList<Device> checkedDevices,
            @NonNull List<ExportFileDownloadItem> checkedItems, List<ExportFileDownloadItem> checkedExportItems,
            Map<String, List<FileDownloadItem>> downloadItemListMap,
            Map<String, Long> dataSizeMap, Map<String, Long> performanceDataSizeMap,
            List<PerformanceDataQueryErrorResult> errorList) {
        // The progress dialog gets every input plus this activity, and is returned as the progress
        // fragment.
        ExportProgressDialog mExportProgressdialog = new ExportProgressDialog(checkedDevices, checkedItems,
                checkedExportItems, downloadItemListMap, dataSizeMap, performanceDataSizeMap, errorList, this);
        return mExportProgressdialog;
    }

    @Override
    public void updateDataAndQuery(ExportParams exportParams, Map<String, Long> dataSizeMap) {
        // Errors from an earlier query are cleared before the base class runs the new one, so they
        // do not mix with its results.
        queryErrorList.clear();
        super.updateDataAndQuery(exportParams, dataSizeMap);
    }

    /**
     * Sets every item except type 178 to the given state; for example, with three type 177 items
     * and two type 178 items, checking gives a count of 3 and unchecking gives 0.
     */
    public final void selectAllItems(boolean checked) {
        int successDataCount = 0;
        int selectedFileSize = 0;
        for (BaseNode item : adapter.getData()) {
            if (item instanceof ExportFileMultiTypeItem) {
                ExportFileMultiTypeItem fileItem = (ExportFileMultiTypeItem) item;
                if (fileItem.getItemType() == 178) {
                    continue;
                }
                successDataCount++;
                fileItem.getExportFileDownloadItem().setCheck(checked);
            }
        }
        // Submit follows the requested state directly, since after this call either all selectable
        // items are checked or none are.
        mSubmitButton.setEnabled(checked);
        // Full refresh so every visible check box and radio button is rebound to its new flag.
        adapter.notifyDataSetChanged();
        if (checked) {
            selectedFileSize = successDataCount;
        }
        mSelectCountView.setText(Kits.getString(R.string.uikit_select_number, selectedFileSize));
    }

    public final void openSystemSettings() {
        // If no activity handles the settings intent, the error is logged and the app carries on.
        try {
            Intent intent = new Intent(Settings.ACTION_SETTINGS);
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            AppLogger.error(TAG, "startSetting, not found setting activity.");
        }
    }

    public static boolean isExportItemInstance(BaseNode item) {
        return item instanceof ExportFileMultiTypeItem;
    }

    /**
     * Casts without checking, so it must follow isMultiTypeItem or isExportItemInstance in a
     * filter chain.
     */
    public static boolean isSelectedExportItem(BaseNode item) {
        return ((ExportFileMultiTypeItem) item).getExportFileDownloadItem().isCheck();
    }

    /**
     * Type 177 marks the rows counted for selection; isFileTypeItemForSave does the same test.
     */
    public static boolean isFileTypeItem(BaseNode item) {
        return ((ExportFileMultiTypeItem) item).getItemType() == 177;
    }

    public static boolean isMultiTypeItem(BaseNode item) {
        return item instanceof ExportFileMultiTypeItem;
    }

    /**
     * Instance wrapper so the check can be used as a this:: method reference in onItemClick.
     */
    private boolean isFileTypeItemForSelect(BaseNode item) {
        return isFileTypeItemForSave(item);
    }

    private boolean isFileTypeItemForCheck(BaseNode item) {
        return isFileTypeItem(item);
    }

    public static boolean isFileTypeItemForSave(BaseNode item) {
        return ((ExportFileMultiTypeItem) item).getItemType() == 177;
    }

    private void openFileManager() {
        // A null directory is logged, and the file manager page is then opened with it regardless.
        String filePath = mViewModel.getExportFileDir();
        if (filePath == null) {
            AppLogger.error(TAG, "changeExportFileDirHint exportFileDir = null. ");
        }
        Bundle bundle = new Bundle();
        // The directory goes under the file manager key, and multi-share is turned on for that
        // page.
        bundle.putString("/uikit/FILE_MANAGER_ACTIVITY", filePath);
        bundle.putBoolean("file_manager_is_share_multi", true);
        Intent intent = new Intent(this, LanleRioLogManagerActivity.class).putExtras(bundle);
        startActivity(intent);
    }

    public class ExportAdapter extends MultiTypeAdapter {
        public ExportAdapter() {
            // Rows are drawn by the expand provider or the multi-type provider.
            super(new ExpandItemProvider(), new MultiTypeItemProvider());
        }
    }

    /**
     * Draws type 178 rows with site_hm_file_expand_item and GeneralListCellBinding.
     */
    public class ExpandItemProvider extends FileItemProvider {
        @Override
        public int getItemViewType() {
            return 178;
        }

        @Override
        public int getLayoutId() {
            return R.layout.site_hm_file_expand_item;
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, @io.reactivex.rxjava3.annotations.NonNull BaseNode data) {
            BaseDataBindingHolder holder = (BaseDataBindingHolder) helper;
            GeneralListCellBinding binding = (GeneralListCellBinding) holder.getDataBinding();
            // Without a data binding the row is left unbound.
            if (binding == null) {
                return;
            }
            if (data instanceof ExportFileMultiTypeItem) {
                ExportFileDownloadItem item = ((ExportFileMultiTypeItem) data).getExportFileDownloadItem();
                // Row, radio button and check box all route to onItemClickExportLiFile, so every tap
                // is handled the same way.
                holder.itemView.setOnClickListener(v -> itemClick(item, v));
                // Check box or radio button depending on isMultiSelectEnabled; either shows the
                // item's check flag at bind time.
                if (isMultiSelectEnabled()) {
                    binding.view0.setTitle(item.getExportFileInfo().getName()).setRightCheckBox(
                            checkBox -> checkBoxBind(item, checkBox));
                } else {
                    binding.view0.setTitle(item.getExportFileInfo().getName()).setRightRadioButton(
                            radioButton -> radioButtonBind(item, radioButton));
                }
            }
        }

        private void itemClick(ExportFileDownloadItem item, View v) {
            onItemClickExportLiFile(item);
        }

        private RadioButton radioButtonBind(ExportFileDownloadItem item, RadioButton radioButton) {
            radioButton.setChecked(item.isCheck());
            // Tapping the radio button goes through the same handler as tapping the row.
            radioButton.setOnClickListener(v -> radioClick(item, v));
            return radioButton;
        }

        private void radioClick(ExportFileDownloadItem item, View v) {
            onItemClickExportLiFile(item);
        }

        /**
         * Reflects the item's check flag at bind time; the tap goes to the same handler as the
         * row.
         */
        private CheckBox checkBoxBind(ExportFileDownloadItem item, CheckBox checkBox) {
            checkBox.setChecked(item.isCheck());
            checkBox.setOnClickListener(v -> rowClick(item, v));
            return checkBox;
        }

        private void rowClick(ExportFileDownloadItem item, View v) {
            onItemClickExportLiFile(item);
        }
    }

    /**
     * Draws the main export rows with site_hm_file_export_item and FileExportItemBinding.
     */
    public class MultiTypeItemProvider extends FileItemProvider {

        @Override
        public int getLayoutId() {
            return R.layout.site_hm_file_export_item;
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, @NonNull BaseNode data) {
            BaseDataBindingHolder holder = (BaseDataBindingHolder) helper;
            FileExportItemBinding binding = (FileExportItemBinding) holder.getDataBinding();
            // Binds only when the node is an export item and the binding exists.
            if (data instanceof ExportFileMultiTypeItem && binding != null) {
                ExportFileMultiTypeItem item = (ExportFileMultiTypeItem) data;
                binding.setItem(item);
                // The row and its check box both go through onItemClick, so the count and
                // select-all state update either way.
                holder.itemView.setOnClickListener(v -> itemClickZero(item, v));
                binding.checkBox.setOnClickListener(v -> itemClickOne(item, v));
                // Hooks up the download and expand icons for this row.
                bindExpandActions(binding, helper, item);
                // The detail area opens the export_fault_hint message through showFaultHintDialog.
                binding.detailLayout.setOnClickListener(new DebouncedClickListener(this::faultHintClick));
                // Applies the new item to the views at once, so a recycled row does not show old
                // data.
                binding.executePendingBindings();
            }
        }

        public final void bindExpandActions(FileExportItemBinding binding, BaseViewHolder helper, ExportFileMultiTypeItem item) {
            ExportFileDownloadItem downloadItem = item.getExportFileDownloadItem();
            // The end icon starts a download for this row; the start icon expands or collapses it.
            binding.iconEnd.setOnClickListener(v -> downloadClick(helper, downloadItem, v));
            binding.iconStart.setOnClickListener(v -> expandClick(helper, item, v));
        }

        private void itemClickZero(ExportFileMultiTypeItem item, View view) {
            onItemClick(item);
        }

        private void itemClickOne(ExportFileMultiTypeItem item, View view) {
            onItemClick(item);
        }

        private void faultHintClick(View view) {
            showFaultHintDialog(Kits.getString(R.string.export_fault_hint));
        }

        private void downloadClick(BaseViewHolder helper, ExportFileDownloadItem item, View view) {
            // The position is read when the user taps, not when the row is bound, so it matches
            // the row's current place in the list.
            onDownloadItemClick(helper.getLayoutPosition(), item);
        }

        private void expandClick(BaseViewHolder helper, ExportFileMultiTypeItem item, View view) {
            int pos = helper.getLayoutPosition();
            // Toggles by the item's current isExpanded state, passing false as the second argument
            // to both adapter calls.
            if (item.isExpanded()) {
                getAdapter().collapse(pos, false);
            } else {
                getAdapter().expand(pos, false);
            }
        }
    }
}
