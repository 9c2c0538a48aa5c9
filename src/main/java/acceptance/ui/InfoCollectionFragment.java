/*
 * Shows the collected information of the imported configuration as a multi-type list and lets the
 * user check each entry on a separate inspection screen. requestAcceptanceData asks the view model
 * to parse the config file info held in the shared step cache. The view model's items LiveData
 * feeds the adapter, and its load state LiveData copies version and site data into that cache.
 * Tapping an item opens the inspection screen for a result, and onActivityResult writes the
 * returned list back into the item. The forward step is enabled only when every item passes, and
 * only then are the grouped results saved to the cache.
 */
package acceptance.ui;

import app.configuration.databinding.AcceptanceInfoCollectionBinding;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.inspection.InspectionInfo;
import app.log.AppLogger;

import com.velrotia.app.base.util.CollectionUtil;
import com.velrotia.app.base.util.RouterUtils;
import com.velrotia.app.configuration.R;
import com.velrotia.app.configuration.bean.InfoCollectionItem;
import com.velrotia.app.platform.configmanager.bean.AcceptanceCacheData;
import com.velrotia.app.platform.configmanager.bean.ImportedConfigFileInfo;
import com.velrotia.app.uikit.adapter.MultiTypeAdapter;
import com.velrotia.app.uikit.bean.LoadState;
import com.velrotia.app.uikit.mvvm.BaseBindingViewHolder;
import com.velrotia.app.uikit.views.step.StepController;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * 信息采集界面
 */
public class InfoCollectionFragment
        extends AcceptanceStepBaseFragment<AcceptanceCollectionViewModel, ViewDataBinding> {
    /**
     * Request code for the inspection screen; onActivityResult ignores results that carry any
     * other code.
     */
    public static final int REQUEST_CODE = 0x28;

    public static final String TAG = "InfoCollectionFragment";

    /**
     * Stays null unless initView finds that the inflated binding is an
     * AcceptanceInfoCollectionBinding.
     */
    public AcceptanceInfoCollectionBinding binding;

    public InfoCollectionAdapter adapter;

    /**
     * Assigned in initView, and registerListener dereferences it, so initView has to run before
     * registerListener.
     */
    public TextView checkTv;

    @Override
    public Class<AcceptanceCollectionViewModel> getDefaultVMClass() {
        return AcceptanceCollectionViewModel.class;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_acceptance_info_collection;
    }

    @Override
    public void initObserver() {
        super.initObserver();
        // Both callbacks go through the adapter or view model, so they need initView to have
        // created the adapter before the first value is delivered.
        viewModel.getInfoItemsLiveData().observe(getViewLifecycleOwner(), this::onItemsUpdated);
        viewModel.getLoadStateLiveData().observe(getViewLifecycleOwner(), this::onLoadStateChanged);
    }

    @Override
    public void initView() {
        super.initView();

        if (mDataBinding instanceof AcceptanceInfoCollectionBinding) {
            binding = (AcceptanceInfoCollectionBinding) mDataBinding;
        }

        checkTv = mRootView.findViewById(R.id.check_tv);
        final RecyclerView recyclerView = mRootView.findViewById(R.id.recycler_view);
        adapter = createAdapter();
        recyclerView.setAdapter(adapter);
    }

    /**
     * 创建适配器
     * @return InfoCollectionAdapter
     */
    public InfoCollectionAdapter createAdapter() {
        return new InfoCollectionAdapter();
    }

    /**
     * Replaces the whole adapter list; onItemsRefreshed does the same thing for callers that
     * refresh the list.
     */
    public void onItemsUpdated(@NonNull List<InfoCollectionItem> items) {
        adapter.setItems(items);
    }

    public void onItemsRefreshed(@NonNull List<InfoCollectionItem> items) {
        adapter.setItems(items);
    }

    /**
     * Every state other than LOADING ends a load, whether it succeeded, came back empty or failed.
     * If the result panel is visible it is hidden; otherwise the loading dialog is dismissed. This
     * mirrors requestAcceptanceData, which shows the dialog only when the panel is hidden.
     */
    private void onLoadStateChanged(LoadState loadState) {
        if (loadState != LoadState.LOADING) {
            if (viewModel.resultVisible.get()) {
                viewModel.resultVisible.set(false);
            } else {
                dismissLoading();
            }

            // 这里补全当前导入文件的信息，保存缓存中
            final AcceptanceCacheData cacheData = stepViewModel.getCacheData();
            // The view model's version and site values are copied into the shared cache even when
            // loading failed.
            cacheData.setSmuVersionCode(viewModel.getFirstVersion());
            cacheData.setBspVersionCode(viewModel.getSecondVersion());
            cacheData.setAppVersionName(getAppVersionName());
            cacheData.setSiteId(viewModel.getSiteName());
        }
    }

    /**
     * Returns an empty string when the package lookup fails; the failure is logged, not thrown.
     */
    public final String getAppVersionName() {
        String versionName = "";
        try {
            versionName = mActivity.getPackageManager().getPackageInfo(mActivity.getPackageName(),
                    0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            AppLogger.error(TAG, "getAppVersionName() throws PackageManager.NameNotFoundException.");
        }
        return versionName;
    }

    @Override
    public void initViewModel() {
        super.initViewModel();
        // If initView did not find the expected binding type, the layout is left without the view
        // model, and its data-bound fields stay empty.
        if (binding != null) {
            binding.setAcceptanceInfo(viewModel);
        }
    }

    @Override
    public void initStepController(StepController controller) {
        // The step starts blocked; onActivityResult is the only place here that enables it.
        controller.setForwardEnabled(false);
    }

    @Override
    public void onRetry() {
        // Error UI is cleared before reloading so that the old error and the new loading state are
        // not both shown.
        clearErrorState();
        requestAcceptanceData();
    }

    @Override
    public void registerListener() {
        super.registerListener();
        checkTv.setOnClickListener(this::onCheckClicked);
    }

    public final void requestAcceptanceData() {
        // A loading dialog appears only when the result panel is hidden; if the panel is visible,
        // onLoadStateChanged hides it when loading ends.
        if (!viewModel.resultVisible.get()) {
            showLoading(getString(R.string.cfg_loading_many_data_tips));
        }
        viewModel.parseImportedConfig(stepViewModel.getCacheData().getConfigFileInfo());
    }

    private void onCheckClicked(View view) {
        requestAcceptanceData();
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // 设置加载界面的提示文字
        TextView tvLoad = getLoadingRootView().findViewById(R.id.tv_load_content);
        if (tvLoad != null) {
            tvLoad.setText(getString(R.string.cfg_loading_many_data_tips));
        }
    }

    /**
     * 启动核查界面
     * @param requestCode requestCode
     * @param args args
     */
    public void startAcceptanceInspection(int requestCode, @NonNull Bundle args) {
        // Opens the inspection activity through the router path, so the result comes back to
        // onActivityResult with the same requestCode.
        RouterUtils.startActivityForResult(mActivity, "/configuration/AcceptanceInspectionActivity",
                requestCode, args);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // The result applies only when it is OK, carries REQUEST_CODE and has data.
        super.onActivityResult(requestCode, resultCode, data);
        // 处理核查界面返回的数据
        if (resultCode != Activity.RESULT_OK || requestCode != REQUEST_CODE || data == null) {
            return;
        }

        // key_index is the adapter position that onItemClicked sent out; -1 means the extra was
        // missing.
        int index = data.getIntExtra("key_index", -1);
        if (index < 0) {
            return;
        }
        ArrayList<InspectionInfo> resultList =
                (ArrayList<InspectionInfo>) data.getSerializableExtra(
                "key_data_list");
        List<InfoCollectionItem> items = adapter.items;
        // Nothing is updated when the adapter has no items.
        if (!CollectionUtil.isNotEmpty(items)) {
            return;
        }

        // 更改本地核查项数据
        final InfoCollectionItem infoCollectionItem = items.get(index);
        // Replaces the item's results in place inside the adapter's own list, so checkAllPassed
        // sees the updated entry. The row is not redrawn here.
        infoCollectionItem.setData(resultList);

        // 检查当前所有项是否都已经通过
        boolean allPassed = viewModel.checkAllPassed(items);
        // This can also turn the step off again if a returned result no longer passes.
        getStepController().setForwardEnabled(allPassed);
        if (allPassed) {
            // 缓存当前result数据
            saveInfoItemMaps(items);
        }
    }

    /**
     * 解析InfoCollectionItem
     */
    public final void saveInfoItemMaps(List<InfoCollectionItem> list) {
        // Both maps are LinkedHashMaps, so entries keep the list order. If two items share a
        // title, the later item's data replaces the earlier one.
        LinkedHashMap<String, List<InspectionInfo>> systemAndGprsMap = new LinkedHashMap<>();
        LinkedHashMap<String, List<InspectionInfo>> devicesMap = new LinkedHashMap<>();
        for (InfoCollectionItem item : list) {
            // Type 0 is the section header and type 2 is the footer hint, matching the types
            // registered in the adapter; neither carries results.
            if (item.getItemType() == 0
                    || item.getItemType() == 2) {
                continue;
            }

            // The grouping goes by the displayed title. For example, the list [header, system,
            // GPRS, device A, footer] gives a system map {system, GPRS} and a devices map {device
            // A}.
            if (getString(R.string.the_information_of_system).equals(item.getTitle()) || getString(
                    R.string.the_data_of_gprs).equals(item.getTitle())) {
                systemAndGprsMap.put(item.getTitle(), item.getData());
            } else {
                devicesMap.put(item.getTitle(), item.getData());
            }
        }

        // 保存信息采集内容数据
        stepViewModel.getCacheData().setSystemAndGprsMap(systemAndGprsMap);
        stepViewModel.getCacheData().setDevicesMap(devicesMap);
    }

    /**
     * 信息采集适配器
     */
    public class InfoCollectionAdapter extends MultiTypeAdapter<InfoCollectionItem> {
        /**
         * Registers the three row types: 0 for section headers, 1 for inspection items and 2 for
         * the footer hint. saveInfoItemMaps and onItemClicked depend on these same numbers.
         */
        public InfoCollectionAdapter() {
            super(null, 0);
            addItemType(0, R.layout.item_multi_type_generic_section);
            addItemType(1, R.layout.item_info_collection);
            addItemType(2, R.layout.item_hint_footer);
        }

        /**
         * 将设备ID写入单元信息并保存在bundle中
         *
         * @param item        InfoCollectionItem
         * @param bundle      bundle
         * @param requestInfo ImportedConfigFileInfo.UnitInfo
         */
        public static void putUnitParams(InfoCollectionItem item, Bundle bundle,
                                          ImportedConfigFileInfo.UnitInfo requestInfo) {
            // Writes the item's device id into the UnitInfo object it is given and stores that
            // same object in the bundle, so the caller's instance is changed too.
            requestInfo.setDevId(item.getDevId());
            bundle.putSerializable("PARAM_KEY_2", requestInfo);
        }

        @Override
        public void convert(@NonNull BaseBindingViewHolder holder, InfoCollectionItem item) {
            super.convert(holder, item);
            // Each bound row's root view gets a listener that captures the item bound to that row.
            holder.getBinding().getRoot().setOnClickListener(view -> onItemClicked(item, holder,
                    view));
        }

        public final void onItemClicked(InfoCollectionItem item, BaseBindingViewHolder holder,
                                   View view) {
            // Only type 1 rows open the inspection screen, and only when they already hold
            // results.
            if (item.getItemType() != 1) {
                return;
            }
            List<InspectionInfo> resultList = item.getData();
            if (CollectionUtil.isEmpty(resultList)) {
                return;
            }

            Bundle bundle = new Bundle();
            bundle.putString("toolBarTitle", item.getTitle());
            bundle.putSerializable("key_data_list", (ArrayList<InspectionInfo>) resultList);
            // The layout position counts header rows as well, which matches the indices of
            // adapter.items that onActivityResult uses. The ArrayList cast requires getData to
            // return an ArrayList.
            bundle.putInt("key_index", holder.getLayoutPosition());

            // 区分系统信息、数传信息与设备信息
            if (getString(R.string.the_information_of_system).equals(item.getTitle())) {
                // PARAM_KEY tells the inspection screen the kind of item: 0 for system
                // information, 1 for GPRS data, 2 for a device.
                bundle.putInt("PARAM_KEY", 0);
            } else if (getString(R.string.the_data_of_gprs).equals(item.getTitle())) {
                bundle.putInt("PARAM_KEY", 1);
            } else {
                bundle.putInt("PARAM_KEY", 2);
                bundle.putString("PARAM_KEY_1", viewModel.getFirstVersion());
                // The unit info is added only when the view model finds one for the item's device
                // type; otherwise PARAM_KEY_2 is left out.
                viewModel.findUnitInfo(item.getDevTypeId())
                        .ifPresent(requestInfo -> putUnitParams(item, bundle, requestInfo));
            }
            startAcceptanceInspection(REQUEST_CODE, bundle);
        }
    }
}
