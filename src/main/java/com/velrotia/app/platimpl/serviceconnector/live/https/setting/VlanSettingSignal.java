/*
 * Reads, edits and submits VLAN settings: the enable flag, VLAN ID, VLAN priority and IPv4 DSCP.
 * getCommonSettingInfo fetches a pipe-separated reply, and parseVlanData splits it into a
 * VlanResponseEnity. buildSettingResponse turns that into four items in a fixed order, which every
 * later index lookup depends on. The read and handleItemChange both pass the list through
 * updateVisibility, which shows or hides rows by device type and enable flag. setCommonSettingInfo
 * validates ranges, posts setVlanInfo and judges the reply. For device type 9 it re-reads the
 * settings and compares DSCP with lastIpv4Value, which the latest read fills in.
 */
package com.velrotia.app.platimpl.serviceconnector.live.https.setting;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import app.http.retrofit.HttpServiceConnector;
import app.webapi.SystemSettingsApi;

import com.velrotia.app.base.util.HashMapPairUtils;
import com.velrotia.app.base.util.IpUtils;
import com.velrotia.app.base.util.Kits;
import com.velrotia.app.platform.R;
import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platform.commonsetting.bean.ICommonSettingData;
import com.velrotia.app.platform.commonsetting.bean.IDialogRelatedData;
import com.velrotia.app.platform.commonsetting.bean.ISettingSignal;
import com.velrotia.app.platform.generalmanager.bean.VlanResponseEnity;
import com.velrotia.app.platimpl.serviceconnector.live.https.bean.IpSettingInfo;

import app.bin.util.ResponseParseUtils;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;

/**
 * vlan 设置处理类
 */
public class VlanSettingSignal implements ISettingSignal {
    /**
     * These are the codes stored in the enable item and sent as valnenable; the enum map links the
     * yes/no labels to them.
     */
    private static final String ENABLE_VALUE = "1";
    private static final String DISABLE_VALUE = "0";
    /**
     * Bounds for the number dialogs: VLAN ID 0 to 4094, priority 0 to 7, DSCP 0 to 63. MIN_VLAN_ID
     * is also the lower bound for priority and DSCP.
     */
    private static final int MIN_VLAN_ID = 0;
    private static final int MAX_VLAN_ID = 4094;
    private static final int MAX_VLAN_PRIORITY = 7;
    private static final int MAX_DSCP = 63;
    /**
     * Passed as both bounds for the enable item; createSettingInfo skips negative bounds, so that
     * item gets no range.
     */
    private static final int INVALID_VALUE = -1;
    private final HttpServiceConnector connector;
    /**
     * DSCP value from the latest read, or from the latest changed device type 9 submit; it starts
     * empty.
     */
    private String lastIpv4Value = "";
    /**
     * Device type 9 takes a DSCP-only path for display, submission and result checks.
     */
    private int deviceType;

    public VlanSettingSignal(int deviceType, HttpServiceConnector connector) {
        this.connector = connector;
        this.deviceType = deviceType;
    }

    @Override
    public Observable<BaseResponse<List<ICommonSettingData>>> getCommonSettingInfo(@Nullable Map<String, String> map) {
        // A new service proxy is created per call; the reply string is parsed first and then
        // mapped into the four items.
        return connector.getRetrofit().createService(SystemSettingsApi.class)
                .getVlanParaInfo()
                .map(this::parseVlanData)
                .map(this::buildSettingResponse);
    }

    /**
     * 构造vlan响应体
     *
     * @param baseResponse 基本响应体
     * @return vlan响应体
     */
    private BaseResponse buildSettingResponse(BaseResponse baseResponse) {
        List<ICommonSettingData> datas = new ArrayList<>();
        VlanResponseEnity vlanResponseEnity = (VlanResponseEnity) baseResponse.getData();
        // Items are added below in the order enable, ID, priority, DSCP. That order fixes indexes
        // 0 to 3, which updateVisibility, setCommonSettingInfo and verifyBeforeConfirm read.
        IpSettingInfo vlanId = createSettingInfo(MIN_VLAN_ID, MAX_VLAN_ID, IDialogRelatedData.DialogType.NUMBER);
        IpSettingInfo vlanPriority = createSettingInfo(MIN_VLAN_ID, MAX_VLAN_PRIORITY,
                IDialogRelatedData.DialogType.NUMBER);
        IpSettingInfo ipv4Dscp = createSettingInfo(MIN_VLAN_ID, MAX_DSCP, IDialogRelatedData.DialogType.NUMBER);
        IpSettingInfo vlanStatus = createSettingInfo(INVALID_VALUE, INVALID_VALUE, IDialogRelatedData.DialogType.ENUM);
        // Keys are the displayed labels and values are the stored codes, so choosing the "no"
        // label stores "0" and "yes" stores "1".
        LinkedHashMap<String, String> enableEnumMap = new LinkedHashMap<>();
        enableEnumMap.put(Kits.getString(R.string.net_no_msg), DISABLE_VALUE);
        enableEnumMap.put(Kits.getString(R.string.net_yes_msg), ENABLE_VALUE);
        vlanStatus.setEnumInfo(enableEnumMap);
        vlanStatus.setDataType("2");
        // Without a successful parse, every title falls back to a local string and every value
        // becomes empty.
        boolean hasData = baseResponse.isSuccess() && vlanResponseEnity != null;
        vlanStatus.setValue(DISABLE_VALUE);
        vlanStatus.setTitle(hasData ? vlanResponseEnity.getVlanTitleName() : Kits.getString(R.string.plf_vlan_title));
        vlanStatus.setValue(hasData ? vlanResponseEnity.getVlanEnableTag() : "");
        datas.add(vlanStatus);

        vlanId.setTitle(hasData ? vlanResponseEnity.getVlanIdName() : Kits.getString(R.string.vlan_id_title));
        vlanId.setValue(hasData ? vlanResponseEnity.getVlanIdValue() : "");
        datas.add(vlanId);

        vlanPriority.setTitle(hasData
                ? vlanResponseEnity.getVlanPriorityName()
                : Kits.getString(R.string.vlan_priority_title));
        vlanPriority.setValue(hasData ? vlanResponseEnity.getVlanPriorityVaLue() : "");
        datas.add(vlanPriority);

        ipv4Dscp.setTitle(hasData ? vlanResponseEnity.getIpv4Name() : Kits.getString(R.string.vlan_ipv4_title));
        ipv4Dscp.setValue(hasData ? vlanResponseEnity.getIpv4Value() : "");
        // Records the DSCP shown now so a device type 9 submit can tell whether it changed; after
        // a failed read this becomes empty.
        lastIpv4Value = ipv4Dscp.getValue();
        datas.add(ipv4Dscp);
        return new BaseResponse<>(updateVisibility(datas));
    }

    /**
     * 创建通用的 SettingInfo 并进行初始化
     */
    private IpSettingInfo createSettingInfo(double minValue, double maxValue, IDialogRelatedData.DialogType dialogType) {
        // Only non-negative bounds and a non-null dialog type are applied; anything else leaves
        // the item's default.
        IpSettingInfo settingInfo = new IpSettingInfo();
        if (minValue >= 0) {
            settingInfo.setMinValue(minValue);
        }
        if (maxValue >= 0) {
            settingInfo.setMaxValue(maxValue);
        }
        if (dialogType != null) {
            settingInfo.setDialogType(dialogType);
        }
        return settingInfo;
    }

    /**
     * 获取指定索引的 IpSettingInfo
     */
    private IpSettingInfo getSettingInfo(List<ICommonSettingData> infos, int index) {
        // Casts the item at the given position through ICommonSettingData.getConcreteInstance; an
        // index past the end of the list throws IndexOutOfBoundsException.
        return ICommonSettingData.getConcreteInstance(IpSettingInfo.class, infos.get(index));
    }

    /**
     * 格式化范围字符串
     */
    private String formatRange(IpSettingInfo info) {
        // Locale.ROOT keeps the bracketed min/max text independent of the device locale. The same
        // text goes to IpUtils.isVlanValid and into range error messages.
        return String.format(Locale.ROOT, "[%s,%s]", info.getMinValue(), info.getMaxValue());
    }

    /**
     * 更新各项配置的显示状态
     */
    private List<ICommonSettingData> updateVisibility(List<ICommonSettingData> configSignalInfos) {
        // Example for other device types: enable "0" leaves only the enable row visible, and
        // enable "1" shows the enable, ID and priority rows. The DSCP row is hidden in both cases.
        IpSettingInfo ipv4Dscp = getSettingInfo(configSignalInfos, 3);

        // 类型9只显示DSCP项
        if (deviceType == 9) {
            for (ICommonSettingData baseSettingData : configSignalInfos) {
                int visibility = Objects.equals(baseSettingData, ipv4Dscp) ? View.VISIBLE : View.GONE;
                setVisibility(baseSettingData, visibility);
            }
        } else {
            IpSettingInfo vlanEnable = getSettingInfo(configSignalInfos, 0);
            // 遍历并设置各项显示状态
            boolean statusFull = vlanEnable != null && vlanEnable.getValue().equals(ENABLE_VALUE);
            for (ICommonSettingData baseSettingData : configSignalInfos) {
                int visibility = (statusFull || Objects.equals(baseSettingData, vlanEnable))
                        ? View.VISIBLE : View.GONE;
                setVisibility(baseSettingData, visibility);
            }

            // DSCP is hidden last, so it stays hidden even when the enable flag is "1".
            setVisibility(ipv4Dscp, View.GONE);
        }

        return configSignalInfos;
    }

    /**
     * 设置 ICommonSettingData 对象的显示状态
     */
    private void setVisibility(ICommonSettingData data, int visibility) {
        // Null items are skipped; the others are cast to IpSettingInfo before the visibility is
        // set.
        if (data != null) {
            ICommonSettingData.getConcreteInstance(IpSettingInfo.class, data)
                    .setItemVisibility(visibility);
        }
    }

    @Override
    public Observable<BaseResponse<List<ICommonSettingData>>> handleItemChange(List<ICommonSettingData> list, ICommonSettingData changedItem,
                                                                          String newValue, @Nullable Map<String, String> map) {
        // The new value is written into the item before visibility is recomputed, so switching
        // enable to "1" reveals the ID and priority rows at once. Nothing is sent to the device
        // here.
        changedItem.updateData(newValue);
        return Observable.just(new BaseResponse<>(updateVisibility(list)));
    }

    @Override
    public Observable<BaseResponse<List<ICommonSettingData>>> setCommonSettingInfo(List<ICommonSettingData> list,
                                                                              @Nullable Map<String, String> map) {
        // 获取配置的信号信息
        SystemSettingsApi systemSettingsApi = connector.getRetrofit().createService(SystemSettingsApi.class);
        // Positions follow the order built in buildSettingResponse.
        IpSettingInfo vlanEnable = getSettingInfo(list, 0);
        IpSettingInfo vlanId = getSettingInfo(list, 1);
        IpSettingInfo vlanPriority = getSettingInfo(list, 2);
        IpSettingInfo ipv4Dscp = getSettingInfo(list, 3);

        // 配置项缺失时返回设置失败
        if (vlanEnable == null || vlanId == null || vlanPriority == null || ipv4Dscp == null) {
            return Observable.just(new BaseResponse<>(-1, Kits.getString(R.string.set_faile)));
        }

        // 校验Vlan信息是否有效
        if (!IpUtils.isVlanValid(formatRange(ipv4Dscp), ipv4Dscp.getValue())) {
            // Validation stops at the first bad value, checking DSCP, then ID, then priority, and
            // returns code -2 with the range text appended. Hidden rows are checked too.
            return Observable.just(
                    new BaseResponse<>(-2, Kits.getString(R.string.setting_range) + formatRange(ipv4Dscp)));
        }

        if (!IpUtils.isVlanValid(formatRange(vlanId), vlanId.getValue())) {
            return Observable.just(
                    new BaseResponse<>(-2, Kits.getString(R.string.setting_range) + formatRange(vlanId)));
        }

        if (!IpUtils.isVlanValid(formatRange(vlanPriority), vlanPriority.getValue())) {
            return Observable
                    .just(new BaseResponse<>(-2, Kits.getString(R.string.setting_range) + formatRange(vlanPriority)));
        }

        // 提取并清理配置值
        String enableValue = vlanEnable.getValue();
        // ID, priority and DSCP are trimmed before sending; the enable value is sent as stored.
        String vlanIdValue = vlanId.getValue().trim();
        String vlanPriorityValue = vlanPriority.getValue().trim();
        String ipv4DscpValue = ipv4Dscp.getValue().trim();

        // DSCP未修改提示
        if (deviceType == 9 && TextUtils.equals(lastIpv4Value, ipv4DscpValue)) {
            // Compares with the value from the latest read or changed submit, so resubmitting an
            // unchanged DSCP returns -1 without a request.
            return Observable.just(new BaseResponse<>(-1,
                    Kits.getString(R.string.plf_submitted_un_modified)));
        }
        // The form keys are valnenable, valnid, valnpriority and ipv4dscp; HashMap gives them no
        // fixed order.
        HashMap<String, String> params = HashMapPairUtils.createPairMap("valnenable", enableValue, "valnid", vlanIdValue);
        params.put("valnpriority", vlanPriorityValue);
        params.put("ipv4dscp", ipv4DscpValue);
        return postSettings(systemSettingsApi, params);
    }

    private Observable<BaseResponse<List<ICommonSettingData>>> postSettings(SystemSettingsApi systemSettingsApi,
                                                                       Map<String, String> params) {
        // Posts the values, then judges one string: the set reply itself, or for device type 9 a
        // fresh read of the settings.
        return systemSettingsApi.setVlanInfo(params)
                .flatMap(result -> submitSettingBody(systemSettingsApi, result))
                .map(this::buildSetResponseBody);
    }

    private ObservableSource<String> submitSettingBody(SystemSettingsApi systemSettingsApi, String result) {
        // Device type 9 judges success by re-reading the settings and comparing DSCP, so its set
        // reply is not parsed.
        if (deviceType == 9) {
            return systemSettingsApi.getVlanParaInfo();
        }
        return Observable.just(result);
    }

    private BaseResponse buildSetResponseBody(String result) {
        BaseResponse baseResponse;
        // Example with lastIpv4Value "10": a re-read giving "20" succeeds and stores "20", while
        // "10" or an unparseable reply fails with set_fail. With lastIpv4Value empty, any
        // non-empty DSCP in the re-read counts as success, and the stored value is not updated.
        if (deviceType == 9) {
            BaseResponse baseResponseWithData = parseVlanData(result);
            VlanResponseEnity vlanResponseEnity = (VlanResponseEnity) baseResponseWithData.getData();
            // 通过dscp新旧值对比判断设置是否成功
            if (TextUtils.isEmpty(lastIpv4Value)
                    || vlanResponseEnity == null
                    || TextUtils.equals(lastIpv4Value, vlanResponseEnity.getIpv4Value())) {
                // 老值为空新值不为空也认为设置成功
                if (TextUtils.isEmpty(lastIpv4Value)
                        && !TextUtils.isEmpty(Optional.ofNullable(vlanResponseEnity)
                        .orElse(new VlanResponseEnity())
                        .getIpv4Value())) {
                    baseResponse = new BaseResponse<>(0, Kits.getString(R.string.set_succ));
                } else {
                    baseResponse = new BaseResponse<>(-1, Kits.getString(R.string.set_fail));
                }
            } else {
                lastIpv4Value = vlanResponseEnity.getIpv4Value();
                baseResponse = new BaseResponse<>(0, Kits.getString(R.string.set_succ));
            }
        } else {
            // Other device types rely on ResponseParseUtils.isSetSuccess for the set reply: code 0
            // goes with set_succ and -1 with set_fail.
            boolean isSetSuccess = ResponseParseUtils.isSetSuccess(result);
            baseResponse = new BaseResponse<>(ResponseParseUtils.isSetSuccess(result) ? 0 : -1,
                    Kits.getString(isSetSuccess ? R.string.set_succ : R.string.set_fail));
        }
        return baseResponse;
    }

    /**
     * 解析vlan响应报文
     *
     * @param result 输入报文
     * @return 响应数据体
     */
    private BaseResponse<VlanResponseEnity> parseVlanData(String result) {
        BaseResponse<VlanResponseEnity> baseResponse = new BaseResponse<>();
        // An empty reply or "ERR", which is what ChargeHostNameSettingSignal's fallbacks also
        // emit, gives code -1 with the login_timeout message and no data.
        if (TextUtils.isEmpty(result) || result.equals("ERR")) {
            baseResponse.setCode(-1);
            baseResponse.setMsg(Kits.getString(R.string.login_timeout));
            return baseResponse;
        }
        // The reply must have exactly eight '|' fields: first the values for enable, ID, priority
        // and DSCP, then their four titles. For example, "1|100|3|46|A|B|C|D" gives enable "1", ID
        // "100", priority "3" and DSCP "46". String.split drops trailing empty fields, so a reply
        // ending in empty titles has fewer than eight and fails.
        String[] dataInfos = result.split("\\|");
        if (dataInfos.length == 8) {
            VlanResponseEnity vlanResponseEnity = new VlanResponseEnity();
            vlanResponseEnity.setVlanTitleName(dataInfos[4]);
            vlanResponseEnity.setVlanEnableTag(dataInfos[0]);
            vlanResponseEnity.setVlanIdName(dataInfos[5]);
            vlanResponseEnity.setVlanIdValue(dataInfos[1]);
            vlanResponseEnity.setVlanPriorityName(dataInfos[6]);
            vlanResponseEnity.setVlanPriorityVaLue(dataInfos[2]);
            vlanResponseEnity.setIpv4Name(dataInfos[7]);
            vlanResponseEnity.setIpv4Value(dataInfos[3]);
            baseResponse.setData(vlanResponseEnity);
        } else {
            baseResponse.setCode(-1);
            baseResponse.setMsg(Kits.getString(R.string.login_timeout));
            baseResponse.setData(null);
        }
        return baseResponse;
    }

    @Override
    public Observable<String> verifyBeforeConfirm(List<ICommonSettingData> list, @Nullable Map<String, String> map) {
        // The short-circuit means device type 9 never reads item 0. For other types, enable "1"
        // picks vlan_submit_tip and any other value picks the generic submit_setting prompt.
        boolean useEnable = deviceType != 9 && ENABLE_VALUE.equals(getSettingInfo(list, 0).getValue());
        return Observable.just(useEnable ? Kits.getString(R.string.vlan_submit_tip) : Kits.getString(R.string.submit_setting));
    }
}
