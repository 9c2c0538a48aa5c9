/*
 * Device-configuration step built on the system-settings list page, reusing its list, click
 * dispatch and result handling. It swaps in OpenSiteConfigViewModel, turns pull-to-refresh on and
 * lets that view model's check flag drive the forward button. Each setting is launched with a
 * request code derived from the item's device ids. requestSums and the view model's stepTitles
 * both key on that code, so onActivityResult can recover the item and decide whether to reload.
 */
package app.opensite2;

import app.bin.util.OpenSiteReportUtil;
import app.configuration.databinding.SysSettingsFragmentBinding;
import app.log.Logger2;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.velrotia.app.base.util.JsonUtil;
import com.velrotia.app.base.util.RouterUtils;
import com.velrotia.app.base.util.StringUtils;
import com.velrotia.app.configuration.R;
import com.velrotia.app.configuration.bean.OpenSiteSettingOrConfigItem;
import com.velrotia.app.platform.configmanager.bean.OpenSiteParamBean;
import com.velrotia.app.platform.signalmanager.ConfigSignalInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Objects;

/**
 * 设备开站设置
 */
public class OpenSiteDeviceConfigFragment extends OpenSiteSystemSettingsFragment {
    public static final String TAG = "OpenSiteDeviceConfigFragment";

    /**
     * Maps each request code to the raw id sum it came from; the two differ when the sum was
     * negative or already held by another item.
     */
    protected final HashMap<Integer, Integer> requestSums = new HashMap<>();
    /**
     * onActivityResult reloads the list when its computed difference equals one of these values.
     */
    public static final List<Integer> errorCodes = new ArrayList<Integer>() {
        {
            add(0x8204);
            add(0x8001);
            add(0x81AC);
        }
    };

    @Override
    public void initObserver() {
        // The cast relies on initViewModel having put an OpenSiteConfigViewModel into mViewModel.
        super.initObserver();
        ((OpenSiteConfigViewModel) mViewModel).getCheckLiveData().observe(getViewLifecycleOwner(), this::setSubmitEnabled);
    }

    @Override
    public void initView() {
        super.initView();
        if (mDataBinding instanceof SysSettingsFragmentBinding) {
            SysSettingsFragmentBinding binding = (SysSettingsFragmentBinding) mDataBinding;
            // The parent's initView disables refresh; doing this after super turns it back on and
            // sends pulls to loadData.
            binding.refreshView.setEnabled(true);
            binding.refreshView.setOnRefreshListener(this::loadData);
        }
    }

    @Override
    public void initViewModel() {
        super.initViewModel();
        mViewModel = new ViewModelProvider(this).get(OpenSiteConfigViewModel.class);
    }

    /**
     * A code is free if no item holds it yet or this same item already does, so reopening an item
     * reuses its code.
     */
    private boolean isCodeFreeFor(int code, String id) {
        return mViewModel.stepTitles.indexOfKey(code) < 0 || Objects.equals(mViewModel.stepTitles.get(code), id);
    }

    private void setSubmitEnabled(Boolean visible) {
        getStepController().setForwardEnabled(visible);
    }

    @Override
    public boolean isMultiValueSetting(int type, LinkedHashMap<String, String> map) {
        // Always true, so every matched result is also stored as device signals, and the parent's
        // type-1 site id handling never runs here.
        return true;
    }

    @Override
    public List<ConfigSignalInfo> getSignalList() {
        return OpenSiteReportUtil.findOrCreateChildList(stepViewModel.getCheckData().getFormDataList(),
            getString(R.string.device_config));
    }

    @Override
    public void startSettingActivity(OpenSiteSettingOrConfigItem data, int type, boolean isSingle) {
        // Unparsable ids become -1. Device type 3 with device 5 gives 8. A negative sum, or one
        // already held by another item, gets the first code that is free for this item.
        int typeId = StringUtils.strToInt(data.getDeviceTypeId(), -1);
        int devId = StringUtils.strToInt(data.getDeviceId(), -1);
        // 以设备类型ID与设备ID之和作为请求码
        int idSum = typeId + devId;
        int requestCode = idSum;
        if (requestCode < 0 || !isCodeFreeFor(requestCode, data.getId())) {
            // Example: item A holds code 8 and item B also sums to 8; the loop tries 0, 1, 2 and
            // so on, and takes the first code that no other item holds.
            requestCode = 0;
            while (!isCodeFreeFor(requestCode, data.getId())) {
                requestCode++;
            }
        }
        requestSums.put(requestCode, idSum);
        mViewModel.stepTitles.put(requestCode, data.getId());
        Bundle bundle = new Bundle();
        bundle.putString("setting_title", data.getTitle());
        bundle.putInt("setting_type", type);
        bundle.putBoolean("setting_single", isSingle);
        OpenSiteParamBean param = new OpenSiteParamBean(data.getDeviceId(), data.getDeviceTypeId(),
            ((OpenSiteConfigViewModel) mViewModel).getSignalIds(data.getDeviceTypeId()));
        HashMap<String, String> paramMap = new HashMap<>();
        paramMap.put("open_site_key_params", JsonUtil.objectToJson(param));
        bundle.putSerializable("map_param", paramMap);
        // Unlike the parent, the request code here is the derived code, not the setting type.
        RouterUtils.startActivityForResult(requireActivity(), "/configuration/UnitedSettingActivity",
            requestCode, bundle);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        String devIdMaybe = mViewModel.stepTitles.get(requestCode);
        Logger2.info(TAG, "onActivityResult devIdMaybe: " + devIdMaybe);
        Integer idSum = requestSums.get(requestCode);
        // Takes the stored sum when this code was issued here, otherwise the code itself, and
        // subtracts the stored item id parsed as a number (0 if it doesn't parse). Example: sum 8
        // stored for code 3 with item id "5" gives 3.
        int devId = (idSum != null ? idSum : requestCode) - StringUtils.strToInt(devIdMaybe, 0);
        if (errorCodes.contains(devId)) {
            loadData();
        }
    }
}
