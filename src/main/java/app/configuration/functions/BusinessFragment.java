/*
 * Shows two item lists from LiveBusinessViewModel, operations tools and system settings, and opens
 * an item's page path through the router when it is clicked. initView creates one adapter per
 * list. initObserver binds each LiveData to its list and starts a load. registerListener attaches
 * click handlers to those adapters, so it needs initView to have run first. A list that arrives
 * empty hides its section, and the arguments can set the toolbar title and request a reload on
 * every resume.
 */
package app.configuration.functions;

import adapter.AdapterView2;
import app.alarm.ui.NormalBusinessAdapter2;
import app.configuration.databinding.ToolSettingBaseBinding;
import app.log.AppLogger;
import app.monitor.model.ToolbarViewModel;
import app.viewmodel.LiveBusinessViewModel;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.didi.drouter.annotation.Router;
import com.velrotia.app.base.util.CollectionUtil;
import com.velrotia.app.base.util.RouterUtils;
import com.velrotia.app.configuration.R;
import com.velrotia.app.configuration.bean.NormalBusinessItem;
import com.velrotia.app.uikit.mvvm.MVVMBaseFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

/**
 * 运维业务与系统设置界面。
 */
@Router(path = "/configuration/BusinessV2Fragment")
public class BusinessFragment extends MVVMBaseFragment<LiveBusinessViewModel, ToolSettingBaseBinding> {
    public static final String TAG = "BusinessV2Fragment";
    public NormalBusinessAdapter2 firstAdapter;
    public NormalBusinessAdapter2 secondAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.cfg_fragment_business;
    }

    @Override
    public Class<LiveBusinessViewModel> getDefaultVMClass() {
        return LiveBusinessViewModel.class;
    }

    @Override
    public ToolbarViewModel getToolBarInfo() {
        // map returns empty when the arguments lack "toolBarTitle", so the maintenance string is
        // used both with no arguments and with no title key; orElse evaluates getString every
        // time.
        return ToolbarViewModel.fromActivity(((FragmentActivity) mActivity))
            .setTitleSequence(Optional.ofNullable(getArguments())
                .map(BusinessFragment::getToolBarTitle)
                .orElse(getString(R.string.maintenance)))
            .setEnabled(false);
    }

    @Override
    public void initView() {
        super.initView();
        // Both sections start visible; the observers hide whichever one receives an empty list.
        mDataBinding.omToolContainer.setVisibility(View.VISIBLE);
        mDataBinding.systemSettingContainer.setVisibility(View.VISIBLE);
        firstAdapter = new NormalBusinessAdapter2(R.layout.item_biz_line_normal_v2, new ArrayList<>(), 0);
        mDataBinding.omToolList.setAdapter(firstAdapter);
        secondAdapter = new NormalBusinessAdapter2(R.layout.item_biz_line_normal_v2, new ArrayList<>(), 0);
        mDataBinding.systemSettingList.setAdapter(secondAdapter);
    }

    @Override
    public void initObserver() {
        mViewModel.getPrimaryItems().observe(getViewLifecycleOwner(), this::updateOmToolList);
        mViewModel.getSecondaryItems().observe(getViewLifecycleOwner(), this::updateSystemSettingList);
        // Every call to initObserver also triggers a fresh load from the view model.
        mViewModel.loadData();
    }

    @Override
    public void onResume() {
        super.onResume();
        // getBoolean yields false for a missing key, so only arguments that set the flag to true
        // cause a reload on each resume; without arguments nothing happens.
        Optional.ofNullable(getArguments())
            .map(BusinessFragment::getNeedReloadOnHiddenChange)
            .ifPresent(this::reloadIfNeeded);
    }

    @Override
    public void registerListener() {
        super.registerListener();
        firstAdapter.setOnItemClickListener(this::onOmItemClick);
        secondAdapter.setOnItemClickListener(this::onSystemSettingItemClick);
    }

    private void updateOmToolList(List<NormalBusinessItem> dataList) {
        // An empty result hides the section and returns without touching the adapter, so items
        // shown earlier stay in it, only hidden.
        if (CollectionUtil.isEmpty(dataList)) {
            mDataBinding.omToolContainer.setVisibility(View.GONE);
            AppLogger.error(TAG, "initObserver omToolList size = 0.");
            return;
        }
        firstAdapter.setList(dataList);
        mDataBinding.omToolContainer.setVisibility(View.VISIBLE);
    }

    private void updateSystemSettingList(List<NormalBusinessItem> dataList) {
        if (CollectionUtil.isEmpty(dataList)) {
            mDataBinding.systemSettingContainer.setVisibility(View.GONE);
            AppLogger.error(TAG, "initObserver systemSettingList size = 0.");
            return;
        }
        secondAdapter.setList(dataList);
        mDataBinding.systemSettingContainer.setVisibility(View.VISIBLE);
    }

    /**
     * The value comes from getBoolean, a primitive, so unboxing here does not meet null on that
     * path.
     */
    public final void reloadIfNeeded(Boolean reload) {
        if (reload) {
            mViewModel.loadData();
        }
    }

    private void onOmItemClick(BaseQuickAdapter parent, View view, int position) {
        jumpItemPage(firstAdapter.getItem(position));
    }

    private void onSystemSettingItemClick(BaseQuickAdapter parent, View view, int position) {
        jumpItemPage(secondAdapter.getItem(position));
    }

    public final void jumpItemPage(NormalBusinessItem item) {
        if (item == null) {
            AppLogger.error(TAG, "jumpItemPage item = null.");
            return;
        }

        String pagePath = item.getPagePath();
        if (TextUtils.isEmpty(pagePath)) {
            AppLogger.error(TAG, "jumpItemPage pagePath = null.");
            return;
        }

        // This one path is redirected to the charging-state check page, and the item's Bundle is
        // not passed along.
        if ("/configuration/OpenSiteChargingHostActivity".equals(pagePath)) {
            RouterUtils.startActivity("/configuration/CheckChargingStateActivity");
            return;
        }

        AppLogger.info(TAG, "jumpItemPage pagePath = ", pagePath);
        RouterUtils.startActivity(pagePath, item.getBundle());
    }

    public static String getToolBarTitle(Bundle bundle) {
        return bundle.getString("toolBarTitle");
    }

    public static Boolean getNeedReloadOnHiddenChange(Bundle bundle) {
        // Returns false when the key is absent.
        return bundle.getBoolean("needReloadOnHiddenChangeShow");
    }
}
