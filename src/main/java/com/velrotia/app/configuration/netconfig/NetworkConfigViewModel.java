/*
 * Holds the state for editing network settings. query first maps the incoming id to a config type
 * (0 gives 58, anything else 57) and then runs the base query. toNetworkConfigItem turns each
 * IpSettingInfo setting into a list row with a translated title, and updateSaveEnabled compares
 * every row's current and original value to publish through changedLiveData whether anything legal
 * has changed. Separately, queryConflictIps fetches the platforms' occupied IPs from
 * BusinessPlatformApi off the main thread and posts either the response or a failure code and
 * message to conflictIpsResult.
 */
package com.velrotia.app.configuration.netconfig;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.velrotia.app.base.util.ClassCastUtils;
import com.velrotia.app.base.util.CollectionUtil;
import com.velrotia.app.base.util.Kits;
import com.velrotia.app.configuration.R;
import com.velrotia.app.configuration.bean.NetworkConfigItemBean;
import com.velrotia.app.platform.commonsetting.bean.ICommonSettingData;
import com.velrotia.app.platimpl.serviceconnector.live.https.bean.IpSettingInfo;

import app.connect.ServiceFacade;
import app.log.AppLogger;
import app.renbedor.api.BusinessPlatformApi;

import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platform.renbedor.bean.ConflictIpBean;
import com.velrotia.app.uikit.bean.BaseObserver;
import com.velrotia.app.uikit.bean.IObserverCallBack;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.List;
import java.util.Map;
import java.util.Optional;

import viewmodel.BaseViewModel;

/**
 * 网络配置模型
 *
 */
public class NetworkConfigViewModel extends BaseViewModel {
    public static final String TAG = "NetWorkConfigViewModel";

    /**
     * 网络配置改变状态
     */
    public MutableLiveData<Boolean> changedLiveData = new MutableLiveData<>(false);

    /**
     * 获取网络配置数据刷新
     *
     * @return 网络配置改变状态
     */
    public LiveData<Boolean> getChangedLiveData() {
        // Hands out the mutable instance typed as read-only LiveData; it starts at false until
        // updateSaveEnabled runs.
        return changedLiveData;
    }

    /**
     * IPs already taken by the platforms, which the network rows must not reuse
     */
    public final MutableLiveData<BaseResponse<ConflictIpBean>> conflictIpsResult = new MutableLiveData<>();

    public LiveData<BaseResponse<ConflictIpBean>> getConflictIpsResult() {
        return conflictIpsResult;
    }

    /**
     * Queries the platforms' IPs from the device; a failure is posted as its code and message.
     */
    public void queryConflictIps() {
        // The request runs on the io scheduler and the callbacks run on the main thread, which
        // LiveData.setValue requires.
        ServiceFacade.getServiceAsync(BusinessPlatformApi.class)
                .flatMap(BusinessPlatformApi::getConflictIp)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<>(new IObserverCallBack<ConflictIpBean>() {
                    @Override
                    public void onFailed(int code, String msg) {
                        // The failure is wrapped in a BaseResponse, so observers receive one type
                        // for both success and failure.
                        conflictIpsResult.setValue(new BaseResponse<>(code, msg));
                    }

                    @Override
                    public void onSucceed(BaseResponse<ConflictIpBean> response) {
                        conflictIpsResult.setValue(response);
                    }
                }, false));
    }

    /**
     * IP设置转NetworkConfigItem
     *
     * @return NetworkConfigItem
     */
    public NetworkConfigItemBean toNetworkConfigItem(ICommonSettingData iCommonSettingData) {
        // When the setting is not usable as an IpSettingInfo and the cast yields an empty
        // Optional, a blank IpSettingInfo stands in, so a row is still built.
        IpSettingInfo ipSettingInfo = (IpSettingInfo) IpSettingInfoDefaults.orElseDefaultIpSetting(ClassCastUtils.cast(iCommonSettingData, IpSettingInfo.class));
        NetworkConfigItemBean networkConfigItem = new NetworkConfigItemBean();
        // signalId keeps the raw title before translateTitle overwrites it in place; the 0x2008
        // check below reads signalId, so this order matters.
        networkConfigItem.setSignalId(ipSettingInfo.getTitle());
        translateTitle(ipSettingInfo);
        networkConfigItem.setName(ipSettingInfo.getTitle());
        networkConfigItem.setContentValue(ipSettingInfo.getValue());
        networkConfigItem.setOldValue(ipSettingInfo.getValue());
        // The 0x2008 row (the one translateTitle gives the DHCP string) becomes type 2 and carries
        // an enum map; every other row is type 1.
        if (TextUtils.equals(networkConfigItem.getSignalId(), "0x2008")) {
            networkConfigItem.setType(2);
            // 开启DHCP时将IP地址等信息置灰
            networkConfigItem.setSelected(TextUtils.equals("1",
                    networkConfigItem.getOldValue()));
            networkConfigItem.setEnumMap(ipSettingInfo.getEnumInfo());
        } else {
            networkConfigItem.setType(1);
        }
        // Only View.VISIBLE counts; INVISIBLE and GONE both set enableVisible to false.
        networkConfigItem.setEnableVisible(ipSettingInfo.getItemVisibility() == View.VISIBLE);
        networkConfigItem.setItemFlag(ipSettingInfo.getKey());
        return networkConfigItem;
    }

    /**
     * 根据配置类型获取对应的网络配置类型
     *
     * @return 网络配置类型
     */
    public int getNetworkConfigType(int settingType) {
        // Example: a settingType of 0 gives 58, while 1 or any other value gives 57.
        int configType = (settingType == 0) ? 58 : 57;
        AppLogger.info(TAG, "getNetworkConfigType configType = " + settingType + " settingType = " + configType);
        return configType;
    }

    /**
     * title多语言适配
     *
     * @param ipSettingInfo ip设置
     */
    public final void translateTitle(IpSettingInfo ipSettingInfo) {
        if (ipSettingInfo == null) {
            return;
        }
        // A null title becomes "", because switching on a null String throws NullPointerException;
        // "" and any unlisted title fall to default and keep their raw text.
        String asset = Optional.ofNullable(ipSettingInfo.getTitle()).orElse("");
        switch (asset) {
            case "0x2008":
                ipSettingInfo.setTitle(Kits.getString(R.string.cfg_net_config_dhcp));
                break;
            case "0x2021":
                ipSettingInfo.setTitle(Kits.getString(R.string.cfg_net_north_ip));
                break;
            case "0x2022":
                ipSettingInfo.setTitle(Kits.getString(R.string.cfg_net_north_subnet_mask));
                break;
            case "0x2023":
                ipSettingInfo.setTitle(Kits.getString(R.string.cfg_net_north_gateway));
                break;
            case "0x203a":
                ipSettingInfo.setTitle(Kits.getString(R.string.cfg_net_north_dns));
                break;
            case "0x2042":
                ipSettingInfo.setTitle(Kits.getString(R.string.cfg_net_north_sub_dns));
                break;
            default:
                break;
        }
    }

    /**
     * 配置项数据是否改变
     *
     * @param networkConfigItemList 列表网络配置项
     */
    public void updateSaveEnabled(List<NetworkConfigItemBean> networkConfigItemList) {
        // When the list is empty, changedLiveData keeps its previous value.
        if (CollectionUtil.isEmpty(networkConfigItemList)) {
            AppLogger.error(TAG, "list param is empty.");
            return;
        }
        boolean isChanged = false;
        int isCollectionSame = 0;
        for (NetworkConfigItemBean item : networkConfigItemList) {
            // TextUtils.equals treats two nulls as equal, so a row whose current and original
            // values are both null counts as unchanged.
            if (TextUtils.equals(item.getContentValue(), item.getOldValue())) {
                isCollectionSame++;
            }
            // Any illegal row forces false and stops at once, even if earlier rows have changed.
            if (!item.isLegality()) {
                changedLiveData.setValue(false);
                return;
            }
        }

        // Example: three rows with two unchanged gives 3 != 2, so true; three unchanged rows give
        // false.
        if (networkConfigItemList.size() != isCollectionSame) {
            isChanged = true;
        }
        changedLiveData.setValue(isChanged);
    }

    @Override
    public void query(int deviceId, @Nullable Map<String, String> extraParam) {
        // The id is treated as a setting type and replaced by its mapped config type before the
        // base query runs.
        int type = getNetworkConfigType(deviceId);
        super.query(type, extraParam);
    }


}
