/*
 * Maintenance page with two lists, tools and system settings, each shown by a BusinessItemAdapter
 * under its own title view. onViewCreated builds the adapters and titles. initViewModel observes
 * the primary and secondary items of LiveBusinessViewModel and calls loadData, so the results
 * reach updateToolList and updateSystemList. A row click goes to onItemClicked, which puts the
 * item id into its bundle and dispatches by id in navigateToPage, falling back to the base class.
 * The config-file dialogs, file picking and the factory-reset result are handled by overriding
 * BusinessFragment2 hooks.
 */
package app.site.business;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.didi.drouter.annotation.Router;
import com.velrotia.app.base.appinfo.AppUtils;
import com.velrotia.app.base.util.CollectionUtil;
import com.velrotia.app.base.util.Kits;
import com.velrotia.app.base.util.RouterUtils;
import com.velrotia.app.configuration.bean.NormalBusinessItem;
import com.velrotia.app.platform.configmanager.bean.ImportedConfigFileInfo;
import com.velrotia.app.platform.platfacade.SupportFeature;
import com.velrotia.app.site.R;
import com.velrotia.app.site.battery.LanleRioDevListActivity;
import com.velrotia.app.site.battery.LanleRioFactorySettingActivity;
import com.velrotia.app.site.battery.LanleRioLiBatteryTestActivity;
import com.velrotia.app.site.battery.cer.LanleRioLiteCaDevListActivity;
import com.velrotia.app.site.business.LanleRioCertSubBusinessActivity;
import com.velrotia.app.site.business.LanleRioIpdConfigActivity;
import com.velrotia.app.site.configuration.LanleRioUnitedSettingActivity;
import com.velrotia.app.site.configuration.electronicslabel.ElectronicsLabelHMActivity;
import com.velrotia.app.site.configuration.setdeviceport.SiteSetDevicePortMainHMActivity;
import com.velrotia.app.site.file.LanleRioCerManageActivity;
import com.velrotia.app.site.file.LanleRioExportFileActivity;
import com.velrotia.app.site.file.LanleRioLogManagerActivity;
import com.velrotia.app.site.file.LanleRioUpgradeActivity;
import com.velrotia.app.site.opensite.LanleRioOpenSiteHomeActivity;
import com.velrotia.app.uikit.adapter.DataBindingViewHolder;
import com.velrotia.app.uikit.adapter.SimpleListAdapter;
import com.velrotia.jalrevia.cardview.DPCardBaseCell;
import com.velrotia.jalrevia.list.DPContentTitleView;
import com.velrotia.jalrevia.titlebar.DPTitleBar;

import app.monitor.model.DebouncedClickListener;
import app.monitor.model.ToolbarViewModel;
import app.configuration.functions.BusinessFragment2;
import app.log.AppLogger;
import app.dialog2.TextContentDialog;
import app.viewmodel.LiveBusinessViewModel;
import app.viewmodel.OpenSiteViewModel;
import app.site.databinding.GeneralListItemBaseBinding;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.function.Predicate;
import java.util.stream.Collectors;

/**
 * 首页>维护>运维
 */
@Router(path = "/business/LanleRioBusinessFragment")
public class SiteBusinessFragment extends BusinessFragment2 {
    public static final String TAG = "LanleRioBusinessFragment";

    /**
     * Request code for the page that pickFile opens. The import button of the first dialog and the
     * yes button of the replacement dialog both lead here.
     */
    public static final int REQUEST_LOG_MANAGER = 16;

    /**
     * These views and adapters are found and created in onViewCreated, and the two update methods
     * write into them. toolAdapter is null until then, which is why scrollToFirstItem104 and
     * onResume check it.
     */
    public DPContentTitleView toolTitleView;
    public BusinessItemAdapter toolAdapter;
    public DPContentTitleView systemTitleView;
    public BusinessItemAdapter systemAdapter;

    /**
     * Id "104" marks the open-site entry that scrollToFirstItem104 looks for.
     */
    public static boolean isOpenSiteItem(NormalBusinessItem item) {
        // item.getId() is called directly, so a null item throws. Calling equals on the literal
        // makes a null id simply return false.
        return "104".equals(item.getId());
    }

    /**
     * These thin wrappers are passed as method references: to removeIf in onResume, to peek in
     * filterItems, and through NormalBusinessFilter.
     */
    public static boolean isFactorySettingFilter(NormalBusinessItem item) {
        return isFactorySettingItem(item);
    }

    public static void applyHmPagePath(NormalBusinessItem item) {
        convertToHmPagePath(item);
    }

    public static boolean isItem104Filter(NormalBusinessItem item) {
        return isOpenSiteItem(item);
    }

    /**
     * 将通用页面路径替换为HM页面路径
     *
     * @param item item
     */
    public static void convertToHmPagePath(NormalBusinessItem item) {
        // The item is rewritten in place. The page path and, when a bundle exists,
        // target_fragment_url are swapped for their HM routes. For example,
        // "/configuration/UnitedSettingFragment" becomes
        // "/configuration/LanleRioUnitedSettingFragment".
        if ("/configuration/UnitedSettingActivity".equals(item.getPagePath())) {
            item.setPagePath("/configuration/LanleRioUnitedSettingActivity");
        }
        Bundle bundle = item.getBundle();
        if (bundle == null) {
            return;
        }
        // If target_fragment_url is missing, pageFragment is null and none of the three equals
        // checks match, so only the page path can change.
        String pageFragment = bundle.getString("target_fragment_url");
        // 配置导入导出
        if ("/configuration/SiteConfigExportFragment".equals(pageFragment)) {
            bundle.putString("target_fragment_url", "/configuration/SiteConfigExportHMFragment");
        }
        if ("/configuration/CommonClickItemActivity".equals(pageFragment)) {
            bundle.putString("target_fragment_url", "/configuration/LanleRioCommonGroupFragment");
        }
        if ("/configuration/UnitedSettingFragment".equals(pageFragment)) {
            bundle.putString("target_fragment_url", "/configuration/LanleRioUnitedSettingFragment");
        }
        item.setBundle(bundle);
    }

    public static boolean isFactorySettingItem(NormalBusinessItem item) {
        // A null item returns false instead of throwing. The factory-setting entry is the one with
        // id "124".
        return item != null && "124".equals(item.getId());
    }

    @Override
    public int getLayoutId() {
        return R.layout.site_hm_fragment_business;
    }

    /**
     * mViewModel is scoped to getDefaultVmOwner(); if that is null, requireNonNull throws.
     * configViewModel is scoped to this fragment. Both observers use getViewLifecycleOwner(),
     * which Android only allows while the fragment's view exists.
     */
    @Override
    public void initViewModel() {
        // 工具子项viewModel
        mViewModel = createViewModel(LiveBusinessViewModel.class, Objects.requireNonNull(getDefaultVmOwner()));
        // 系统设置子项viewModel
        configViewModel = new ViewModelProvider(this).get(OpenSiteViewModel.class);
        // 工具子项列表结果
        mViewModel.getPrimaryItems().observe(getViewLifecycleOwner(), this::updateToolList);
        // 系统子项列表结果
        mViewModel.getSecondaryItems().observe(getViewLifecycleOwner(),
                this::updateSystemList);
        // Both observers are attached before loadData is called, so the first results reach
        // updateToolList and updateSystemList.
        mViewModel.loadData();
    }

    public final void updateToolList(List<NormalBusinessItem> list) {
        // An empty result only hides the title. The adapter keeps its previous rows, and
        // checkItem104 is not called.
        if (CollectionUtil.isNotEmpty(list)) {
            toolAdapter.updateData(list);
            toolTitleView.setVisibility(View.VISIBLE);
            // Called only for a non-empty list, after the tool title has been shown.
            checkItem104(list);
        } else {
            toolTitleView.setVisibility(View.GONE);
        }
    }

    @Override
    public List<NormalBusinessItem> filterItems(List<NormalBusinessItem> list) {
        // peek changes each item in place through convertToHmPagePath. The collected list is new
        // but holds the same item objects, so the caller's items carry the HM routes too.
        return list.stream().peek(SiteBusinessFragment::applyHmPagePath).collect(Collectors.toList());
    }

    @Override
    public ToolbarViewModel getToolBarInfo() {
        // No toolbar view model is given; the DPTitleBar in the layout is set up directly in
        // onViewCreated.
        return null;
    }

    /**
     * Left empty because row clicks are wired per row in BusinessItemAdapter.onBindViewHolder.
     */
    @Override
    public void registerListener() {
    }

    /**
     * Left empty because the views are built in onViewCreated.
     */
    @Override
    public void initView() {
    }

    @Override
    public void showImportHintDialog() {
        // The title is empty and setCancelable(false) keeps the dialog open until a button is
        // chosen. Import dismisses the dialog first and then calls pickFile.
        TextContentDialog dialog = TextContentDialog.ofTitleAndContent("",
                Kits.getString(R.string.hint_the_open_site_config_xml_file_not_detected));
        dialog.setCancelable(false);
        dialog.buttonSetting(button -> {
            button.appendFlatButton(2,
                    Kits.getString(R.string.uikit_cancel), view -> {
                        dialog.dismiss();
                    })
                    .appendBottomRightButton(2,
                    Kits.getString(R.string.import_right_now), view -> {
                        dialog.dismiss();
                        pickFile();
                    });
        }).show(getParentFragmentManager());
    }

    @Override
    public void showReplacementHintDialog() {
        // This dialog stays cancelable and is shown on the child fragment manager, unlike the
        // import dialog. The no button calls onReplaceConfirmed and the yes button calls pickFile;
        // each dismisses the dialog afterwards.
        TextContentDialog dialog = TextContentDialog.ofTitleAndContent("",
                getString(R.string.hint_the_acceptance_config_xml_file_is_existed));
        dialog.buttonSetting(button -> {
            button.appendFlatButton(2, Kits.getString(R.string.net_no_msg), v -> {
                onReplaceConfirmed();
                dialog.dismiss();
            });
            button.appendBottomRightButton(2, getString(R.string.net_yes_msg), v -> {
                pickFile();
                dialog.dismiss();
            });
        });
        dialog.show(getChildFragmentManager());
    }

    @Override
    public void scrollToFirstItem104() {
        // Returns quietly when called before onViewCreated has created the tool adapter.
        if (toolAdapter == null) {
            return;
        }
        // Searches the adapter's current rows for the first one with id "104" and opens the
        // open-site home for it. When no row matches, nothing happens.
        toolAdapter.getData().stream().filter((Predicate<NormalBusinessItem>) new NormalBusinessFilter())
                .findFirst().ifPresent(this::openOpenSiteHome);
    }

    public final void openOpenSiteHome(NormalBusinessItem item) {
        // The extras come from the item's own bundle; no new bundle is built here.
        startActivity(new Intent(getContext(), LanleRioOpenSiteHomeActivity.class).putExtras(item.getBundle()));
    }

    @Override
    public void onItemClicked(NormalBusinessItem item) {
        // A missing bundle is created and attached to the item. The later calls to
        // item.getBundle() in navigateToPage (ids 113, 122, 124) then return this same bundle,
        // with the id under "name".
        Bundle bundle = item.getBundle();
        if (bundle == null) {
            bundle = new Bundle();
            item.setBundle(bundle);
        }
        // 额外携带条目id
        bundle.putString("name", item.getId());
        navigateToPage(item, bundle);
    }

    /**
     * 导航跳转页面
     *
     * @param item   item
     * @param bundle bundle
     */
    public final void navigateToPage(@NonNull NormalBusinessItem item, Bundle bundle) {
        AppLogger.info(TAG, "nextPage id: " + item.getId());
        // A null id throws in the string switch. Example: id "103" whose page path is
        // LiBatteryUpgradeListActivity opens LanleRioDevListActivity, and any other "103" opens
        // LanleRioUpgradeActivity. Ids 125, 106 and 112 start without extras.
        switch (item.getId()) {
            case "124":
                openFactorySetting(item);
                break;
            case "101":
                // 导出文件
                startActivity(new Intent(getContext(), LanleRioExportFileActivity.class)
                        .putExtras(bundle));
                break;
            case "103":
                // 固件升级
                if ("/configuration/LiBatteryUpgradeListActivity".equals(item.getPagePath())) {
                    startActivity(new Intent(getContext(), LanleRioDevListActivity.class).putExtras(bundle));
                } else {
                    startActivity(new Intent(getContext(), LanleRioUpgradeActivity.class).putExtras(bundle));
                }
                break;
            case "102":
            case "220":
                // 证书管理
                startActivity(new Intent(getContext(), LanleRioCerManageActivity.class).putExtras(bundle));
                break;
            case "125":
                // 证书管理
                startActivity(new Intent(getContext(), LanleRioCertSubBusinessActivity.class));
                break;
            case "108":
            case "111":
                startActivity(new Intent(getContext(), LanleRioDevListActivity.class).putExtras(bundle));
                break;
            case "106":
                // 锂电池测试
                startActivity(new Intent(getContext(), LanleRioLiBatteryTestActivity.class));
                break;
            case "112":
                // IPD配置
                startActivity(new Intent(getContext(), LanleRioIpdConfigActivity.class));
                break;
            case "113":
                // 电子标签页面
                startActivity(new Intent(getContext(), ElectronicsLabelHMActivity.class).putExtras(item.getBundle()));
                break;
            case "109":
                startActivity(new Intent(getContext(), LanleRioLiteCaDevListActivity.class).putExtras(bundle));
                break;
            case "122":
                startActivity(new Intent(getContext(), LanleRioUnitedSettingActivity.class).putExtras(item.getBundle()));
                break;
            case "230":
                openDevicePortSettings(item, bundle);
                break;
            default:
                // 未知则直接使用默认跳转
                super.onItemClicked(item);
                break;
        }
    }

    public final void openDevicePortSettings(@NonNull NormalBusinessItem item, Bundle bundle) {
        // Outside the site app, id 230 is handled by the base class, the same way as an unmatched
        // id.
        if (AppUtils.isSiteApp()) {
            // 站点应用跳转至设备端口设置页面
            startActivity(new Intent(getContext(), SiteSetDevicePortMainHMActivity.class).putExtras(bundle));
        } else {
            super.onItemClicked(item);
        }
    }

    /**
     * Request code 108 links this launch to the check in onActivityResult that may close the host
     * activity.
     */
    public final void openFactorySetting(@NonNull NormalBusinessItem item) {
        // 恢复出厂
        startActivityForResult(new Intent(getContext(), LanleRioFactorySettingActivity.class).putExtras(item.getBundle()),
                108);
    }

    @Override
    public void openAcceptanceActivity(@NonNull ImportedConfigFileInfo importedConfigFileInfo) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("key_extra", importedConfigFileInfo);
        RouterUtils.startActivity("/configuration/AcceptanceHMActivity", bundle);
    }

    @Override
    public void openOpenSiteActivity(@NonNull ImportedConfigFileInfo importedConfigFileInfo) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("key_extra", importedConfigFileInfo);
        RouterUtils.startActivity("/business/LanleRioOpenSiteActivity", bundle);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The host activity finishes only for code 108 with RESULT_OK, non-null data and a true
        // resultKey extra. Every result is first passed to the superclass.
        if (requestCode == 108
                && resultCode == Activity.RESULT_OK && data != null && data.getBooleanExtra(
                "resultKey", false)) {
            getActivity().finish();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // This check runs on every resume. When the factory-setting feature is off and the tool
        // list has rows, the rows that NormalBusinessItemPredicate accepts are removed in place
        // from the adapter's own list, and the whole list is redrawn.
        if (!SupportFeature.dealCheckFeature("feature_li_show_factory_setting") && toolAdapter != null
                && Kits.isNotEmpty(toolAdapter.getData())) {
            // 不支持时移除恢复出厂设置项
            toolAdapter.getData().removeIf(new NormalBusinessItemPredicate());
            toolAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        RecyclerView toolView = view.findViewById(R.id.listTool);
        // Both adapters start with empty lists; the list observers fill them later through
        // updateData.
        toolAdapter = new BusinessItemAdapter(new ArrayList<>());
        toolView.setAdapter(toolAdapter);
        RecyclerView systemView = view.findViewById(R.id.listSystem);
        systemAdapter = new BusinessItemAdapter(new ArrayList<>());
        systemView.setAdapter(systemAdapter);
        ((DPTitleBar) view.findViewById(R.id.titleBar)).setSubTitle(getString(R.string.site_hm_maintenance))
                .getBinding().navIcon.setVisibility(View.GONE);
        toolTitleView = view.findViewById(R.id.titleTool);
        toolTitleView.setTitleWithLevel(2, getString(R.string.om_title));
        systemTitleView = view.findViewById(R.id.titleSystem);
        systemTitleView.setTitleWithLevel(2, getString(R.string.system_setting));
        ((DPCardBaseCell) view.findViewById(R.id.cardTool)).setClickAnimationEnable(false);
        ((DPCardBaseCell) view.findViewById(R.id.cardSystem)).setClickAnimationEnable(false);
    }

    public final void updateSystemList(List<NormalBusinessItem> list) {
        // filterItems rewrites the items in place, so the list given to the adapter
        // already holds HM routes. The returned copy is only used for the emptiness test.
        if (CollectionUtil.isNotEmpty(filterItems(list))) {
            systemAdapter.updateData(list);
            systemTitleView.setVisibility(View.VISIBLE);
        } else {
            systemTitleView.setVisibility(View.GONE);
        }
    }

    /**
     * 业务条目列表适配器
     */
    public class BusinessItemAdapter extends SimpleListAdapter<NormalBusinessItem> {
        /**
         * Every row uses the same site_hm_general_text_item layout.
         */
        public BusinessItemAdapter(List<NormalBusinessItem> data) {
            super(R.layout.site_hm_general_text_item, data);
        }

        @Override
        public void onBindViewHolder(@NonNull DataBindingViewHolder holder, int position) {
            super.onBindViewHolder(holder, position);
            GeneralListItemBaseBinding binding = holder.bindingAs(GeneralListItemBaseBinding.class);
            // Resource 0 clears the content layout's background before the row title and the right
            // arrow are set.
            binding.view0.getBinding().contentLayout.setBackgroundResource(0);
            NormalBusinessItem item = getData().get(position);
            binding.view0.setTitle(item.getName()).setRightIcon(R.drawable.icon_right_arrow, null);
            // Every row but the last shows a divider. With 3 rows, positions 0 and 1 get dividers
            // and position 2 does not.
            binding.view0.setDividerVisible(position != getData().size() - 1);
            // The item is captured at each bind, so a recycled holder gets a new listener for its
            // new row. The click goes through DebouncedClickListener before onItemClicked.
            holder.itemView.setOnClickListener(
                    new DebouncedClickListener(v -> SiteBusinessFragment.this.onItemClicked(item)));
        }
    }

    @Override
    public void pickFile() {
        // Starts LanleRioLogManagerActivity for result with REQUEST_LOG_MANAGER (16), from the
        // fragment, so the result comes back to this fragment.
        startActivityForResult(new Intent(getContext(), LanleRioLogManagerActivity.class),
                REQUEST_LOG_MANAGER);
    }
}
