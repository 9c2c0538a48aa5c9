/*
 * Device-configuration page that builds a SettingConfigLayout adapter, attaches it to the list,
 * turns off pull-to-refresh and shows the next-step hint. A click on an item goes to
 * handleItemClick. startSettingActivity opens the united setting screen for result, using a
 * request code that it records in viewModel.stepTitles and requestSums. createAdapter must have
 * run before registerListener, which uses the adapter field without a null check.
 */
package app.site.scene;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velrotia.app.base.appinfo.AppUtils;
import com.velrotia.app.base.util.JsonUtil;
import com.velrotia.app.base.util.Kits;
import com.velrotia.app.base.util.RouterUtils;
import com.velrotia.app.base.util.StringUtils;
import com.velrotia.app.configuration.bean.OpenSiteSettingOrConfigItem;
import com.velrotia.app.platform.configmanager.bean.OpenSiteParamBean;
import com.velrotia.app.site.common.R;
import com.velrotia.jalrevia.refreshlayout.DPRefreshView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import app.log.AppLogger;

import app.opensite2.OpenSiteConfigViewModel;
import app.opensite2.OpenSiteSettingAdapter;
import app.opensite2.OpenSiteSystemSettingsViewModel;

import app.site.layout.SettingConfigLayout;

import java.util.HashMap;

/**
 * 站点设备配置fragment
 */
public class OpenSiteDeviceConfigFragment extends app.opensite2.OpenSiteDeviceConfigFragment {
    public static final String TAG = "LanleRioOpenSiteDeviceConfigFragment";
    /**
     * Set by createAdapter and shared by initView, registerListener and handleChildClick.
     */
    public SettingConfigLayout adapter;

    /**
     * 开局设备列表点击事件
     */
    private void handleChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Passes the field, not the callback's adapter parameter; the view argument is not used.
        handleItemClick(this.adapter, position);
    }

    /**
     * 创建Adapter
     */
    @Override
    public OpenSiteSettingAdapter createAdapter() {
        this.adapter = new SettingConfigLayout();
        return adapter;
    }

    /**
     * 跳转统一设置页面
     *
     * @param item        配置项
     * @param settingType 设置类型
     * @param isSingle    是否是单一项
     */
    @Override
    public void startSettingActivity(OpenSiteSettingOrConfigItem item, int settingType, boolean isSingle) {
        // An id that fails to parse becomes -1, so two unparsable ids give a starting code of -2.
        int deviceTypeId = StringUtils.strToInt(item.getDeviceTypeId(), -1);
        int deviceId = StringUtils.strToInt(item.getDeviceId(), -1);
        // The request code starts from the sum, e.g. type 3 and device 12 give 15. If another item
        // already holds that stepTitles entry, the next free code is used instead.
        int requestCode = deviceTypeId + deviceId;
        OpenSiteSystemSettingsViewModel openSiteSystemSettingsViewModel = viewModel;
        // The loop also stops at a slot that already holds this item's id, so reopening the same
        // item reuses its code; for example, if 15 holds another id and 16 is free, 16 is used.
        while (openSiteSystemSettingsViewModel.stepTitles.get(requestCode) != null
            && !openSiteSystemSettingsViewModel.stepTitles.get(requestCode).equals(item.getId())) {
            requestCode++;
        }
        openSiteSystemSettingsViewModel.stepTitles.put(requestCode, item.getId());
        // requestSums keeps the unshifted sum, 15 in that example, under the code actually used.
        requestSums.put(requestCode, deviceTypeId + deviceId);
        AppLogger.info(TAG, "navigateToCommonSetting " +
            "deviceTypeId: " + deviceTypeId + " requestCode: " + requestCode);
        Bundle bundle = new Bundle();
        bundle.putString("setting_title", item.getTitle());
        bundle.putInt("setting_type", settingType);
        bundle.putBoolean("setting_single", isSingle);
        // viewModel must be an OpenSiteConfigViewModel here, or the cast throws
        // ClassCastException.
        OpenSiteParamBean paramBean = new OpenSiteParamBean(item.getDeviceId(),
            item.getDeviceTypeId(), ((OpenSiteConfigViewModel) viewModel).getSignalIds(item.getDeviceTypeId()));
        HashMap<String, Object> hashMap = new HashMap<>();
        // The parameter bean travels as a JSON string, while the two ids are also put in as plain
        // values.
        hashMap.put("open_site_key_params", JsonUtil.objectToJson(paramBean));
        hashMap.put("device_id", item.getDeviceId());
        hashMap.put("device_type_id", item.getDeviceTypeId());
        hashMap.put("open_site_step_type", "open_site_step_type_device");
        bundle.putSerializable("map_param", hashMap);
        boolean isSmartSiteApp = AppUtils.isSmartSiteApp();
        // The target route depends on AppUtils.isSmartSiteApp; both routes get the same bundle and
        // request code.
        String routerPath = isSmartSiteApp ? "/configuration/StUnitedSettingActivity" : "/configuration/LanleRioUnitedSettingActivity";
        RouterUtils.startActivityForResult(requireActivity(), routerPath, requestCode, bundle);
    }

    /**
     * 设置 布局文件ID
     */
    @Override
    public int getLayoutId() {
        return R.layout.site_fragment_open_site_sys_settings_or_dev_config;
    }

    @Override
    public void initView() {
        super.initView();
        RecyclerView rv = mRootView.findViewById(R.id.rv);
        // The adapter field is only set once createAdapter has run; otherwise the list stays
        // without an adapter.
        if(adapter != null){
            rv.setAdapter(adapter);
        }
        DPRefreshView swipeRefreshLayout =
            mRootView.findViewById(R.id.swipe_refresh_layout);
        swipeRefreshLayout.setEnabled(false);
        TextView tvContent = (TextView) mRootView.findViewById(R.id.content_tv);
        tvContent.setText(Kits.getString(R.string.hint_condition_of_next_step));
    }

    @Override
    public void registerListener() {
        super.registerListener();
        adapter.setOnItemClickListener((adapter, view, position) -> OpenSiteDeviceConfigFragment.this.handleChildClick(adapter, view, position));
    }

}
