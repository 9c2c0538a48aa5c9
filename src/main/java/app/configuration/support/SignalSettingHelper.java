/*
 * Static helpers for signal-based setting screens. They look up fixed send values and confirmation
 * texts by signal id, and check a pair of voltage settings. They also build a navigation item that
 * carries a title and setting type to a target page. The only shared state is signalIds; every
 * lookup map is rebuilt on each call and falls back when the id is missing. The cast helpers
 * assume a SignalSettingData and pair with the instanceof tests at the end.
 */
package app.configuration.support;

import android.content.Context;
import android.os.Bundle;

import com.velrotia.app.base.util.CollectionUtil;
import com.velrotia.app.base.util.Kits;
import com.velrotia.app.base.util.StringUtils;
import com.velrotia.app.base.util.ToastUtils;
import com.velrotia.app.configuration.R;
import com.velrotia.app.configuration.bean.NormalBusinessItem;
import com.velrotia.app.platform.commonsetting.bean.ICommonSettingData;
import com.velrotia.app.platform.commonsetting.bean.SignalSettingData;
import com.velrotia.app.platform.signalmanager.ConfigSignalInfo;

import app.log.AppLogger;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Optional;
import java.util.stream.Collectors;

/**
 * Signal Setting Helper
 *
 */
public class SignalSettingHelper {
    public static final String TAG = "h0";
    public static final String VALUE_THREE = "3";
    public static final String DEFAULT_ZERO = "0";
    public static final String VALUE_ZERO = "0";
    public static final String VALUE_ONE = "1";

    public static final int DEFAULT_TIMEOUT = 30;
    public static final int DEFAULT_COUNT = 8;

    /**
     * Ids tested by isSpecialSignalId, filled by the static block below and shared by all callers.
     */
    public static List<Integer> signalIds;

    static {
        signalIds = new ArrayList<>();
        signalIds.add(11352);
        signalIds.add(14012);
        signalIds.add(12084);
        signalIds.add(13014);
    }

    /**
     * 获取信号值
     *
     * @param signal 按钮设置信息的ConfigSignalInfo
     * @return String
     */
    public static String resolveSignalValue(ConfigSignalInfo signal) {
        // Rebuilt on each call. The two time-stamp ids get the current time in whole seconds, so
        // 5000 ms gives "5". The other ids get a fixed "1", and an id not in the map keeps the
        // signal's own value.
        HashMap<Integer, String> actionMap = new HashMap<>();
        String utcTime = String.valueOf(Calendar.getInstance().getTimeInMillis() / 1000L);
        actionMap.put(11142, utcTime);
        actionMap.put(12084, "1");
        actionMap.put(14009, "1");
        actionMap.put(11339, "1");
        actionMap.put(11149, VALUE_ONE);
        actionMap.put(14012, VALUE_ONE);
        actionMap.put(14013, VALUE_ONE);
        actionMap.put(11052, VALUE_ONE);
        actionMap.put(40150, utcTime);
        actionMap.put(40201, VALUE_ONE);
        actionMap.put(40211, VALUE_ONE);
        actionMap.put(48058, VALUE_ONE);
        actionMap.put(48060, VALUE_ONE);
        actionMap.put(13009, VALUE_ONE);
        actionMap.put(13014, VALUE_ONE);
        actionMap.put(13016, VALUE_ONE);
        if (actionMap.containsKey(signal.getSignalId())) {
            return actionMap.get(signal.getSignalId());
        }
        return signal.getSignalValue();
    }

    /**
     * 判断信号ID
     *
     * @param signalId 信号ID
     * @return boolean
     */
    public static boolean isSpecialSignalId(int signalId) {
        // The int is boxed, so contains compares by Integer equality.
        return signalIds.contains(signalId);
    }

    /**
     * 校验输入范围是否合理
     *
     * @param settingData 配置数据
     * @return boolean    校验不通过时返回 true
     */
    public static boolean validateVoltageRange(List<ICommonSettingData> settingData) {
        // Returns true only when both voltage entries exist and minVolt is not greater than
        // maxVolt, showing the voltage hint toast first. An empty list or a missing entry returns
        // false.
        if (CollectionUtil.isEmpty(settingData)) {
            AppLogger.error(TAG, "checkVoltage list is empty");
            return false;
        }
        // Rows that are not SignalSettingData are filtered out before the cast, so the cast cannot
        // fail here.
        List<SignalSettingData> signalData = settingData.stream()
                .filter(SignalSettingHelper::isSettingSignal)
                .map(SignalSettingHelper::asSignalSettingData)
                .collect(Collectors.toList());
        // Only the first entry with id 9886 and the first with 9887 are used; later duplicates are
        // ignored.
        Optional<SignalSettingData> minVoltOpt = signalData.stream()
                .filter(SignalSettingHelper::isType9886)
                .findFirst();
        Optional<SignalSettingData> maxVoltOpt = signalData.stream()
                .filter(SignalSettingHelper::isType9887)
                .findFirst();
        if (minVoltOpt.isPresent() && maxVoltOpt.isPresent()) {
            SignalSettingData minVoltData = minVoltOpt.get();
            SignalSettingData maxVoltData = maxVoltOpt.get();
            // For example, minVolt 180 with maxVolt 200 returns true, while 200 with 180 passes.
            // The second arguments form the pair 1 and 0, which passes.
            int minVolt = Kits.parseInt(minVoltData.getItemValue(), 1);
            int maxVolt = Kits.parseInt(maxVoltData.getItemValue(), 0);
            if (minVolt <= maxVolt) {
                ToastUtils.show(Kits.getString(R.string.cfg_set_voltage_hint));
                return true;
            }
        }
        return false;
    }

    /**
     * 获取业务参数项.
     *
     * @param signalName 信号名称
     * @param signalRealName 信号名称
     * @param targetPageName 目标页面名称
     * @param type 设置项类型
     * @return 业务参数项
     */
    public static NormalBusinessItem createBusinessParamItem(String signalName, String signalRealName, String targetPageName, int type) {
        // An empty page name is only logged; the item is still built and returned.
        if (StringUtils.isEmptySting(targetPageName)) {
            AppLogger.error(TAG, "getBusinessParamItem page is null");
        }
        NormalBusinessItem item = new NormalBusinessItem(signalName, signalRealName, targetPageName);
        Bundle bundle = new Bundle();
        bundle.putString("setting_title", signalRealName);
        bundle.putInt("setting_type", type);
        item.setBundle(bundle);
        return item;
    }

    /**
     * Unchecked cast that throws ClassCastException for any other ICommonSettingData;
     * isSettingSignal is the matching guard.
     */
    public static SignalSettingData castToSignalSettingData(ICommonSettingData setting) {
        return (SignalSettingData) setting;
    }

    public static boolean hasId9887(SignalSettingData setting) {
        return setting.getId() == 9887;
    }

    /**
     * 转换为 SignalSettingData 对象
     *
     * @param setting 配置项数据
     * @return SignalSettingData
     */
    public static SignalSettingData asSignalSettingData(ICommonSettingData setting) {
        // Same cast as castToSignalSettingData, used by validateVoltageRange after filtering.
        return (SignalSettingData) setting;
    }

    public static boolean isType9887(SignalSettingData setting) {
        return hasId9887(setting);
    }

    public static boolean hasId9886(SignalSettingData setting) {
        return setting.getId() == 9886;
    }

    public static boolean isType9886(SignalSettingData setting) {
        return hasId9886(setting);
    }

    /**
     * Builds a fresh map by passing each putResourceInMap result into the next call as its key
     * argument. The last result becomes the key for cfg_ups_power_on_cant_set_tips. An id not in
     * the map gets ups_config_disable_tip.
     */
    public static String getBatteryTip(Context context, int id) {
        HashMap<Integer, String> tipMap = new HashMap<>();
        Integer key = ResourceMapHelper.putResourceInMap(context, R.string.cfg_battery_disconnection_alarm, tipMap, 11342, 11320);
        tipMap.put(ResourceMapHelper.putResourceInMap(context, R.string.cfg_ups_power_on_cant_set_tips, tipMap, key, 11043),
                context.getString(R.string.cfg_ups_power_on_cant_set_tips));
        if (tipMap.containsKey(id)) {
            return tipMap.get(id);
        }
        return context.getString(R.string.ups_config_disable_tip);
    }

    /**
     * 获取确认框文字提示
     *
     * @param ctx        context
     * @param buttonName 按钮对应的信号ID
     * @return string
     */
    public static String getUpsHintText(Context ctx, int buttonName) {
        // Uses the same chaining of returned keys as getBatteryTip over a longer chain, and the
        // last result maps to cfg_ups_epo_mode. Some ids share a text; 12013 and 12023 both get
        // capacity_test_tip. An unknown id returns an empty string.
        HashMap<Integer, String> textMap = new HashMap<>();
        Integer key = ResourceMapHelper.putResourceInMap(ctx, R.string.cfg_ups_self_load, textMap, 11313, 11142);
        key = ResourceMapHelper.putResourceInMap(ctx, R.string.sync_time_tip, textMap, key, 11029);
        key = ResourceMapHelper.putResourceInMap(ctx, R.string.require_open, textMap, key, 11030);
        key = ResourceMapHelper.putResourceInMap(ctx, R.string.require_close, textMap, key, 11352);
        key = ResourceMapHelper.putResourceInMap(ctx, R.string.restore_factory_tip, textMap, key, 12084);
        key = ResourceMapHelper.putResourceInMap(ctx, R.string.replace_batter_tip, textMap, key, 14009);
        key = ResourceMapHelper.putResourceInMap(ctx, R.string.sync_param_tip, textMap, key, 11339);
        key = ResourceMapHelper.putResourceInMap(ctx, R.string.battery_self_check_tip, textMap, key, 13009);
        key = ResourceMapHelper.putResourceInMap(ctx, R.string.dustproof_maintenance_completed, textMap, key, 13014);
        key = ResourceMapHelper.putResourceInMap(ctx, R.string.clear_battery_warnings, textMap, key, 11149);
        key = ResourceMapHelper.putResourceInMap(ctx, R.string.buzzer_control_tip, textMap, key, 14012);
        key = ResourceMapHelper.putResourceInMap(ctx, R.string.paral_startup_tip, textMap, key, 14013);
        key = ResourceMapHelper.putResourceInMap(ctx, R.string.paral_shutdown_tip, textMap, key, 11052);
        key = ResourceMapHelper.putResourceInMap(ctx, R.string.fault_clearance_tip, textMap, key, 12020);
        key = ResourceMapHelper.putResourceInMap(ctx, R.string.discharge_test_tip, textMap, key, 12021);
        key = ResourceMapHelper.putResourceInMap(ctx, R.string.capacity_test_tip, textMap, key, 12013);
        key = ResourceMapHelper.putResourceInMap(ctx, R.string.capacity_test_tip, textMap, key, 12023);
        key = ResourceMapHelper.putResourceInMap(ctx, R.string.stop_test_tip, textMap, key, 11375);
        key = ResourceMapHelper.putResourceInMap(ctx, R.string.cfg_set_altitude_tip, textMap, key, 12012);
        key = ResourceMapHelper.putResourceInMap(ctx, R.string.manual_transfer_evenly_charger_tip, textMap, key, 12016);
        key = ResourceMapHelper.putResourceInMap(ctx, R.string.manual_transfer_float_charger_tip, textMap, key, 19030);
        key = ResourceMapHelper.putResourceInMap(ctx, R.string.change_machine_num, textMap, key, 40150);
        key = ResourceMapHelper.putResourceInMap(ctx, R.string.sync_time_tip, textMap, key, 40201);
        key = ResourceMapHelper.putResourceInMap(ctx, R.string.smartli_out_voltage_tip, textMap, key, 40211);
        key = ResourceMapHelper.putResourceInMap(ctx, R.string.fault_clearance_tip, textMap, key, 48058);
        key = ResourceMapHelper.putResourceInMap(ctx, R.string.ups_battery_twinkle_tip, textMap, key, 48014);
        key = ResourceMapHelper.putResourceInMap(ctx, R.string.smartli_change_wifipwd_tip, textMap, key, 41016);
        key = ResourceMapHelper.putResourceInMap(ctx, R.string.smartli_out_voltage_tip, textMap, key, 48001);
        key = ResourceMapHelper.putResourceInMap(ctx, R.string.smartli_num_tip, textMap, key, 48002);
        key = ResourceMapHelper.putResourceInMap(ctx, R.string.smartli_id_tip, textMap, key, 48022);
        key = ResourceMapHelper.putResourceInMap(ctx, R.string.cfg_set_altitude_tip, textMap, key, 48060);
        key = ResourceMapHelper.putResourceInMap(ctx, R.string.smartli_syn_param_tip, textMap, key, 11047);
        key = ResourceMapHelper.putResourceInMap(ctx, R.string.ups_converter, textMap, key, 13016);
        key = ResourceMapHelper.putResourceInMap(ctx, R.string.cfg_ups_blink, textMap, key, 13005);
        key = ResourceMapHelper.putResourceInMap(ctx, R.string.cfg_bypass, textMap, key, 11041);
        textMap.put(ResourceMapHelper.putResourceInMap(ctx, R.string.cfg_ups_redundant, textMap, key, 11351),
                ctx.getString(R.string.cfg_ups_epo_mode));
        if (textMap.containsKey(buttonName)) {
            return textMap.get(buttonName);
        }
        return "";
    }

    /**
     * instanceof is false for null, so null rows are excluded too; isSignalSettingData gives the
     * same result.
     */
    public static boolean isSettingSignal(ICommonSettingData settingData) {
        return settingData instanceof SignalSettingData;
    }

    public static boolean isSignalSettingData(ICommonSettingData settingData) {
        return settingData instanceof SignalSettingData;
    }
}
