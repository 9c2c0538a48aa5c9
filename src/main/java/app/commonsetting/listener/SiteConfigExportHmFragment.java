/*
 * Shows the routed site configuration export screen, adding to the parent fragment a title bar
 * with back, export and import icons. initView runs the parent setup first, then builds the bar,
 * taking its subtitle from the "setting_title" argument through SiteExportTitleFunction. Export
 * calls the inherited exportConfigCsv, and import opens the inherited file manager. The list uses
 * HmCommonSettingAdapter and no decoration, and ConfigUtils.arrangeSettingList orders the entries.
 */
package app.commonsetting.listener;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.didi.drouter.annotation.Router;
import com.velrotia.app.platform.commonsetting.bean.ICommonSettingData;
import com.velrotia.app.site.R;
import com.velrotia.jalrevia.titlebar.DPTitleBar;

import app.configuration.functions.SiteConfigExportFragment;
import app.configuration.support.ConfigUtils;
import app.monitor.model.ToolbarViewModel;
import app.lanlerio.HmCommonSettingAdapter;
import app.ui.settings.CommonSettingAdapter;

import java.util.List;
import java.util.Optional;

@Router(path = "/configuration/SiteConfigExportHMFragment")
public class SiteConfigExportHmFragment extends SiteConfigExportFragment {

    /**
     * Used by SiteExportTitleFunction; a missing key returns null.
     */
    public static String getSettingTitle2(Bundle bundle) {
        return bundle.getString("setting_title");
    }

    @Override
    public int getLayoutId() {
        return R.layout.site_hm_fragment_site_config_export;
    }

    private void initTitleBar2() {
        if (getView() == null) {
            // With no view there is no title bar to set up, so the method returns without changes.
            return;
        }

        // Null arguments and a missing title both leave the subtitle empty, because a null from
        // the function empties the Optional.
        String settingTitle = (String) Optional.ofNullable(getArguments()).map(new SiteExportTitleFunction()).orElse("");
        DPTitleBar dpTitleBar = getView().findViewById(R.id.site_hm_device_tree_titleBar);
        dpTitleBar
                .setLeftIcon(R.drawable.hwappbarpattern_selector_public_back,
                        this::onBackClicked)
                .setSubTitle(settingTitle);

        // The right icon runs the export and the action icon runs the import, both through the
        // parent's operations.
        dpTitleBar.setRightIcon(R.drawable.icon_hm_site_export, this::onExportClicked2);
        dpTitleBar.setActionIcon(R.drawable.icon_hm_site_inport, this::onImportClick);
    }

    private static String readSettingTitle(Bundle bundle) {
        return bundle.getString("setting_title");
    }

    /**
     * 返回关闭界面
     *
     * @param view 控件
     */
    private void onBackClicked(View view) {
        requireActivity().onBackPressed();
    }

    private void onExportClicked2(View v) {
        exportConfigCsv();
    }

    @Override
    public ToolbarViewModel getToolBarInfo() {
        return null;
    }

    @Override
    public CommonSettingAdapter<ICommonSettingData> createAdapter() {
        return new HmCommonSettingAdapter<>();
    }

    @Override
    public RecyclerView.ItemDecoration createItemDecoration() {
        return null;
    }

    @Override
    public List<ICommonSettingData> processSettingData(List<ICommonSettingData> groupSettingList) {
        return ConfigUtils.arrangeSettingList(groupSettingList);
    }

    /**
     * 初始化视图
     */
    @Override
    public void initView() {
        super.initView();
        initTitleBar2();
    }

    public final void onImportClick(View view) {
        openFileManager();
    }
}
