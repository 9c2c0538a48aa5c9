/*
 * Exports the setting items held by the inherited setting adapter to a two-column CSV file, and
 * imports such a file back into those items. Export filters the adapter's source items, writes one
 * id/value row per item under an id,value header and shows a toast. Import opens the file manager
 * at the settings cache folder with a CSV suffix filter. The chosen path arrives in
 * onActivityResult, where the file's rows become an id-to-value map. That map is applied through
 * the view model to each item whose unique flag appears in it.
 */
package app.configuration.functions;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.didi.drouter.annotation.Router;
import com.velrotia.app.base.util.CsvWriteUtil;
import com.velrotia.app.base.util.FileUtils;
import com.velrotia.app.base.util.RouterUtils;
import com.velrotia.app.base.util.ToastUtils;
import com.velrotia.app.configuration.BR;
import com.velrotia.app.configuration.R;
import com.velrotia.app.platform.commonsetting.bean.ICommonSettingData;
import com.velrotia.app.platform.commonsetting.bean.Type;
import com.velrotia.app.platform.platfacade.SupportFeature;
import app.startup.OptionalListUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.stream.Collectors;

/**
 * 配置导出。
 */
@Router(path = "/configuration/SiteConfigExportFragment")
public class SiteConfigExportFragment extends UnitedSettingFragment<ViewDataBinding> {
    /**
     * CSV导出本地文件名称
     */
    public static final String EXPORT_REPORT_NAME = "Export_Config";

    /**
     * 参数导出实时缓存路径
     */
    public static final String LIVE_CACHE_DIR = "liveC";

    /**
     * 配置参数文件夹
     */
    public static final String SETTING_DIR = "setting";

    /**
     * Pairs startFileManager with onActivityResult; only results carrying this code are treated as
     * a chosen import file.
     */
    public static final int REQUEST_IMPORT_FILE = 1001;

    public static final String CSV_SUFFIX = ".csv";

    public static final String CSV_HEADER_ID = "id";

    public static final String CSV_HEADER_VALUE = "value";

    @Override
    public int getLayoutId() {
        return R.layout.cfg_fragment_site_config_export;
    }

    @Override
    public void initView() {
        super.initView();
        // The layout's isEnabledImportExport variable follows the feature check for configuration
        // file export and import.
        mDataBinding.setVariable(BR.isEnabledImportExport,
                SupportFeature.dealCheckFeature("feature_config_file_export_import"));
    }

    @Override
    public void registerListener() {
        super.registerListener();
        mDataBinding.getRoot().findViewById(R.id.tvExport).setOnClickListener(this::onExportClicked);
        mDataBinding.getRoot().findViewById(R.id.tvImport).setOnClickListener(this::onImportClicked);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent result) {
        super.onActivityResult(requestCode, resultCode, result);
        // A cancelled pick, another request code or a missing Intent is ignored. The path is read
        // back under the same key openFileManager used for the start folder.
        if (requestCode == REQUEST_IMPORT_FILE && resultCode == Activity.RESULT_OK && result != null) {
            String path = result.getStringExtra("/uikit/FILE_MANAGER_ACTIVITY");
            importConfigCsv(path);
        }
    }

    private void onExportClicked(View view) {
        exportConfigCsv();
    }

    private void onImportClicked(View view) {
        openFileManager();
    }

    public void exportConfigCsv() {
        // Optional.of needs getSettingAdapter to be non-null. Items must pass CommonSettingFilter2
        // and have a non-empty unique flag, and isConfigurable keeps those of type ITEM or
        // currently VISIBLE.
        List<ICommonSettingData> dataList =
                OptionalListUtil.orElseEmptyList(Optional.of(getSettingAdapter()).map(adapter -> adapter.getSourceItems()).map(List::stream)
                        .map(data -> data.filter(new CommonSettingFilter2()::test)
                                .filter(SiteConfigExportFragment::hasItemUniqueFlag)
                                .filter(SiteConfigExportFragment::isConfigurable)
                                .filter(SiteConfigExportFragment::isExportableItem)
                                .collect(Collectors.toList())));
        if (dataList.isEmpty()) {
            ToastUtils.show(getString(R.string.cfg_empty_export_data));
            return;
        }

        showLoading();
        List<String> csvHeaders = new ArrayList<>();
        csvHeaders.add(CSV_HEADER_ID);
        csvHeaders.add(CSV_HEADER_VALUE);
        List<List<String>> csvData = new ArrayList<>();
        // Each item becomes one row of unique flag then default content value; for example, flag
        // A1 with value 5 gives the row A1,5 under the header id,value.
        dataList.forEach(itemData -> {
            List<String> id2Value = new ArrayList<>();
            id2Value.add(itemData.getItemUniqueFlag());
            id2Value.add(itemData.getDefaultContentValue());
            csvData.add(id2Value);
        });
        // The target path is built by FileUtils from EXPORT_REPORT_NAME, LIVE_CACHE_DIR and
        // SETTING_DIR, the same folder names openFileManager starts browsing in.
        CsvWriteUtil.createCsvFile(FileUtils.createCsvReportFilePath(EXPORT_REPORT_NAME, LIVE_CACHE_DIR, SETTING_DIR),
                csvHeaders, csvData);
        dismissLoading();
        ToastUtils.show(getString(R.string.cfg_export_success));
    }

    public final void importConfigCsv(String filePath) {
        if (TextUtils.isEmpty(filePath)) {
            ToastUtils.show(getString(R.string.cfg_import_failed));
            return;
        }

        // The true argument goes straight to CsvWriteUtil.readCsvFile; an empty result is reported
        // with the bad-content toast.
        List<List<String>> id2ValList = CsvWriteUtil.readCsvFile(filePath, true);
        if (id2ValList.isEmpty()) {
            ToastUtils.show(getString(R.string.cfg_error_import_file_content));
            return;
        }
        // Rows with fewer than two cells are dropped and cells past the second are ignored, so
        // [[A1,5],[B2],[C3,7,x]] gives {A1=5, C3=7}. A repeated id makes Collectors.toMap throw
        // IllegalStateException, and a null value cell makes it throw NullPointerException.
        Map<String, String> itemDataMap = id2ValList.stream().filter(SiteConfigExportFragment::isPairList)
                .collect(Collectors.toMap(SiteConfigExportFragment::getFirstKey, SiteConfigExportFragment::getSecondValue));

        boolean hasSetValue = false;
        List<ICommonSettingData> items = getSettingAdapter().getSourceItems();
        // Items whose flag is absent from the file keep their values. Each matching item goes to
        // setItemValue with the setting type, the full current source list and getParams.
        for (ICommonSettingData item : items) {
            String value = itemDataMap.get(item.getItemUniqueFlag());
            if (value != null) {
                hasSetValue = true;
                mViewModel.setItemValue(getSettingType(), getSettingAdapter().getSourceItems(), item, value,getParams());
            }
        }
        // The success toast needs at least one matched item; a readable file whose ids match no
        // item gets the content-error toast.
        ToastUtils.show(getString(hasSetValue ? R.string.cfg_import_success : R.string.cfg_error_import_file_content));
    }

    public static String getFirstKey(List<String> idValPair) {
        return idValPair.get(0);
    }

    public static String getSecondValue(List<String> idValPair) {
        return idValPair.get(1);
    }

    /**
     * Guards getFirstKey and getSecondValue, which read indexes 0 and 1 and would throw on shorter
     * rows.
     */
    public static boolean isPairList(List<String> idValPair) {
        return idValPair.size() >= 2;
    }

    public static boolean hasItemUniqueFlag(ICommonSettingData itemData) {
        return !TextUtils.isEmpty(itemData.getItemUniqueFlag());
    }

    /**
     * Either condition suffices: an ITEM-type entry passes even when hidden, and any visible entry
     * passes whatever its type.
     */
    public static boolean isConfigurable(ICommonSettingData itemData) {
        return itemData.getConfigItemType() == Type.ITEM || itemData.getItemVisibility() == View.VISIBLE;
    }

    public static boolean isEditableItem(ICommonSettingData itemData) {
        return true;
    }

    public static boolean isExportableItem(ICommonSettingData itemData) {
        return true;
    }

    /**
     * 打开文件管理器，选择要导入的 CSV 配置文件。
     */
    public void openFileManager() {
        Bundle bundle = new Bundle();
        // The start folder is the app cache directory plus LIVE_CACHE_DIR and SETTING_DIR with a
        // trailing separator; CSV_SUFFIX is passed alongside under the filter-suffix key.
        String basePath = FileUtils.getCacheDir(requireContext()) + File.separator + LIVE_CACHE_DIR + File.separator + SETTING_DIR + File.separator;
        bundle.putString("/uikit/FILE_MANAGER_ACTIVITY", basePath);
        bundle.putString("file_manager_filter_suffix", CSV_SUFFIX);
        startFileManager(bundle);
    }

    public void startFileManager(@NonNull Bundle bundle) {
        // Started for a result with REQUEST_IMPORT_FILE so the pick returns to onActivityResult;
        // requireActivity throws if the fragment is not attached.
        RouterUtils.startActivityForResult(requireActivity(), "/uikit/FILE_MANAGER_ACTIVITY", REQUEST_IMPORT_FILE, bundle);
    }
}
