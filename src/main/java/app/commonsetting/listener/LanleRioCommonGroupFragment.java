/*
 * Shows a routed group of common settings under a title bar with a back button. initView lets the
 * parent set up first, then builds the title bar, taking its subtitle from the "setting_title"
 * argument through CommonGroupTitleFunction. The list uses HmCommonSettingAdapter and no item
 * decoration, and ConfigUtils.arrangeSettingList orders the entries before they are shown.
 * setDataBindingEnabled passes the edit permission on to the layout binding.
 */
package app.commonsetting.listener;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.didi.drouter.annotation.Router;
import com.velrotia.app.platform.commonsetting.bean.ICommonSettingData;
import com.velrotia.app.site.R;
import com.velrotia.jalrevia.titlebar.DPTitleBar;

import app.configuration.functions.CommonClickItemFragment;
import app.configuration.support.ConfigUtils;
import app.monitor.model.ToolbarViewModel;
import app.lanlerio.HmCommonSettingAdapter;
import app.site.databinding.UnitedSettingBinding;
import app.ui.settings.CommonSettingAdapter;

import java.util.List;
import java.util.Optional;

@Router(path = "/configuration/LanleRioCommonGroupFragment")
public class LanleRioCommonGroupFragment extends CommonClickItemFragment {

    /**
     * Same key lookup that CommonGroupTitleFunction uses; a missing key returns null.
     */
    public static String getSettingTitle3(Bundle bundle) {
        return bundle.getString("setting_title");
    }

    @Override
    public int getLayoutId() {
        return R.layout.site_hm_fragment_united_setting;
    }

    private void initTitleBar3() {
        // With no view there is no title bar to set up, so the method returns without changes.
        if (getView() == null) {
            return;
        }

        // Null arguments and a missing title both give an empty subtitle, because a null from the
        // function empties the Optional.
        String settingTitle = (String) Optional.ofNullable(getArguments()).map(new CommonGroupTitleFunction()).orElse("");

        getView().<DPTitleBar>findViewById(R.id.site_hm_fragment_set_titleBar)
            .setLeftIcon(R.drawable.hwappbarpattern_selector_public_back,
            this::onBackClicked)
            .setSubTitle(settingTitle);
    }

    public static String readSettingTitle(Bundle bundle) {
        return bundle.getString("setting_title");
    }

    @Override
    public ToolbarViewModel getToolBarInfo() {
        return null;
    }

    /**
     * 返回关闭界面
     *
     * @param view 控件
     */
    private void onBackClicked(View view) {
        // The back icon hands off to the activity's back handling.
        requireActivity().onBackPressed();
    }

    @Override
    public CommonSettingAdapter<ICommonSettingData> createAdapter() {
        return new HmCommonSettingAdapter<>();
    }

    @Override
    public String getUnitedSettingUrl() {
        return "/configuration/LanleRioUnitedSettingActivity";
    }

    @Override
    public String getSelfUrl() {
        // Matches the @Router path declared on this class.
        return "/configuration/LanleRioCommonGroupFragment";
    }

    @Override
    public RecyclerView.ItemDecoration createItemDecoration() {
        return null;
    }

    @Override
    public List<ICommonSettingData> processSettingData(List<ICommonSettingData> groupSettingList) {
        return ConfigUtils.arrangeSettingList(groupSettingList);
    }

    @Override
    public void setDataBindingEnabled(boolean allow) {
        // Bindings of any other type are left unchanged.
        if (mDataBinding instanceof UnitedSettingBinding) {
            UnitedSettingBinding binding = (UnitedSettingBinding) mDataBinding;
            binding.setAllowEdit(allow);
        }
    }

    /**
     * 初始化视图
     */
    @Override
    public void initView() {
        super.initView();
        initTitleBar3();
    }
}
