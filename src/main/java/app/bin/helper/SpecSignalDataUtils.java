/*
 * Holds a lookup table of special handling rules for device signals, such as second confirmation
 * prompts, app restarts, authentication, password input, charge status checks and special value
 * messages, plus a table of category switches. The static initializer fills both maps once when
 * the class loads, using resource strings fetched through Kits. Each entry's key comes from
 * buildKey, either a lowercase hex signal id alone or the type and signal ids joined by "#". The
 * lookup methods pass the caller's ids through toHexSignId and buildKey before reading the map, so
 * stored keys and lookup keys are built the same way.
 */
package app.bin.helper;

import com.velrotia.app.base.util.Kits;
import com.velrotia.app.base.util.StringUtils;
import app.device.signal.DeviceType;
import app.device.signal.SignalType;
import app.device.signal.SpecialValueType;
import app.log.AppLogger;
import com.velrotia.app.platimpl.R;
import com.velrotia.app.platimpl.serviceconnector.bean.SpecSignalBean;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Optional;

/**
 * 处理一些特殊的业务
 *
 */
public class SpecSignalDataUtils {
    /**
     * Tag passed to AppLogger for every error logged by the lookup methods below.
     */
    public static final String logTag = "BinSpecSignalDataUtils";
    /**
     * Keyed only by buildKey output; because HashMap.put replaces an existing value, a later put
     * with an equal key in the static initializer overrides an earlier one.
     */
    public static final Map<String, SpecSignalBean> specSignalConfigs = new HashMap<>();
    /**
     * 默认开启的分类
     */
    public static final String labelKey = "inameElabel";
    /**
     * 分类开关
     */
    public static final Map<String, Boolean> categoryFlags = new HashMap<>();

    static {
        // 恢复出厂设置
        specSignalConfigs.put("0x2b01".toLowerCase(Locale.ROOT),
                buildRestartTipBean(Kits.getString(R.string.operator_tool_restore_tips)));
        // 以下信号需二次确认并重启App
        specSignalConfigs.put("0x2166".toLowerCase(Locale.ROOT),
                buildRestartTipBean(Kits.getString(R.string.surereboot)));
        specSignalConfigs.put("0x2022".toLowerCase(Locale.ROOT),
                buildRestartTipBean(Kits.getString(R.string.surereboot)));
        specSignalConfigs.put("0x2b28".toLowerCase(Locale.ROOT),
                buildRestartTipBean(Kits.getString(R.string.submit_tips)));
        // Entries stored under a bare lowercase signal id have no type prefix, so they only match
        // lookups whose type id is empty.
        specSignalConfigs.put("0x2f2a".toLowerCase(Locale.ROOT),
                buildRestartTipBean(Kits.getString(R.string.plf_modify_sign_suc_will_cause_restart_tips)));
        specSignalConfigs.put("0x2f89".toLowerCase(Locale.ROOT),
                buildRestartTipBean(Kits.getString(R.string.plf_modify_sign_suc_will_cause_restart_tips)));
        specSignalConfigs.put("0x2f88".toLowerCase(Locale.ROOT),
                buildRestartTipBean(Kits.getString(R.string.plf_modify_sign_suc_will_cause_restart_tips)));
        // 充电主机控制器复位
        specSignalConfigs.put(buildKey(DeviceType.CHARGE_HOST_CONTROLLER.typeId,
                SignalType.CHARGE_HOST_CONTROLLER_RESET.signalId),
                new SpecSignalBean.Builder().secondConfirm(true)
                        .secondConfirmMessage(Kits.getString(R.string.plf_modify_reset_sign_suc_tips)).build());
        // 刷新密钥
        specSignalConfigs.put(buildKey(DeviceType.CHARGE_HOST_CONTROLLER.typeId,
                        SignalType.CHARGE_HOST_CONTROLLER_REFRESH_KEY.signalId),
                new SpecSignalBean.Builder().secondConfirm(true)
                        .secondConfirmMessage(Kits.getString(R.string.plt_refresh_key_tips)).build());

        // 充电主机<带电维护>
        specSignalConfigs.put(buildKey(DeviceType.CHARGE_HOST.typeId,
                        SignalType.CHARGE_HOST_MAINTAIN_WITH_POWER.signalId),
                new SpecSignalBean.Builder().secondConfirm(true)
                        .secondConfirmMessage(Kits.getString(R.string.plt_chargehost_maintain_with_power)).hasAppTips(true)
                        .appTipStr(Kits.getString(R.string.plt_chargehost_maintain_with_power_tip)).build());

        // 复位资质状态
        specSignalConfigs.put(buildKey(DeviceType.CHARGE_HOST.typeId, SignalType.CHARGE_HOST_RESET_QUALIFICATION_STATUS.signalId),
                new SpecSignalBean.Builder().needReStartApp(true).build());

        // 模块冷板水流保护
        specSignalConfigs.put(buildKey(DeviceType.DC_POWER_MODULE.typeId, SignalType.DC_MODULE_COOLANT_FLOW_PROTECTION.signalId),
                new SpecSignalBean.Builder().secondConfirm(true)
                        .secondConfirmMessage(Kits.getString(R.string.plt_dc_module_coolant_flow_protection)).build());

        // 通信模块APN帐号密码
        specSignalConfigs.put(buildKey(DeviceType.WIRELESS_COMMUNICATION_EQUIPMENT.typeId, SignalType.WIRELESS_COMMUNICATION_APN_PWD.signalId),
                new SpecSignalBean.Builder().pwdType(true).build());
        specSignalConfigs.put(buildKey(DeviceType.WIRELESS_COMMUNICATION_EQUIPMENT.typeId, SignalType.WIRELESS_COMMUNICATION_APN_PWD.signalId),
                new SpecSignalBean.Builder().pwdType(true).build());

        // 工控SM4密钥
        specSignalConfigs.put(buildKey(DeviceType.CHARGE_HOST_CONTROLLER.typeId,
                SignalType.CHARGE_HOST_KEY_SM4.signalId), new SpecSignalBean.Builder().pwdType(true).build());

        // 下电判断板复位
        specSignalConfigs.put(buildKey(DeviceType.POWER_DETECTION_BOARD.typeId, SignalType.POWER_DETECTION_BOARD_RESET.signalId),
                new SpecSignalBean.Builder().needCheckChargeStatus(true).build());

        // 温度检测单元复位
        specSignalConfigs.put(buildKey(DeviceType.TEMPERATURE_DETECTION_UNIT.typeId, SignalType.TEMPERATURE_DETECTION_UNIT_RESET.signalId),
                new SpecSignalBean.Builder().needCheckChargeStatus(true).secondConfirm(true)
                        .secondConfirmMessage(Kits.getString(R.string.plf_modify_reset_sign_suc_tips)).build());

        // 烟感复位
        specSignalConfigs.put(buildKey(DeviceType.SMOKE_SENSOR.typeId, SignalType.SMOKE_SENSOR_RESET.signalId),
                new SpecSignalBean.Builder().needCheckChargeStatus(true).build());

        // 直流充电枪复位
        specSignalConfigs.put(buildKey(DeviceType.DC_CHARGING_GUN.typeId, SignalType.DC_CHARGING_GUN_RESET.signalId),
                new SpecSignalBean.Builder().needCheckChargeStatus(true).build());

        // 复位液冷直流充电枪（枪头）
        specSignalConfigs.put(buildKey(DeviceType.DC_CHARGING_GUN.typeId, SignalType.DC_CHARGING_GUN_RESET_LIQUID_COOLED_GUN_HEAD.signalId),
                new SpecSignalBean.Builder().secondConfirm(true)
                        .secondConfirmMessage(Kits.getString(R.string.plf_modify_reset_sign_suc_tips)).build());

        // 添加特殊值处理类型信号
        putSpecialValueConfigs();

        // 直流充电灯板复位
        specSignalConfigs.put(buildKey(DeviceType.DC_CHARGING_LAMP_BOARD.typeId, SignalType.DC_CHARGING_LAMP_BOARD_RESET.signalId),
                new SpecSignalBean.Builder().needCheckChargeStatus(true).build());

        // 绝缘检测模块复位
        specSignalConfigs.put(buildKey(DeviceType.INSULATION_DETECTION_MODULE.typeId, SignalType.INSULATION_DETECTION_MODULE_RESET.signalId),
                new SpecSignalBean.Builder().needCheckChargeStatus(true).build());

        // 能源路由板复位
        specSignalConfigs.put(buildKey(DeviceType.ENERGY_ROUTING_BOARD.typeId, SignalType.ENERGY_ROUTING_BOARD_RESET.signalId),
                new SpecSignalBean.Builder().needCheckChargeStatus(true).secondConfirm(true)
                        .secondConfirmMessage(Kits.getString(R.string.plf_modify_reset_sign_suc_tips)).build());

        // 核心控制器复位
        specSignalConfigs.put(buildKey(DeviceType.CORE_CONTROLLER.typeId, SignalType.CORE_CONTROLLER_RESET.signalId),
                new SpecSignalBean.Builder().needCheckChargeStatus(true).build());

        // 温度检测板复位
        specSignalConfigs.put(buildKey(DeviceType.TEMPERATURE_DETECTION_BOARD.typeId, SignalType.TEMPERATURE_DETECTION_BOARD_RESET.signalId),
                new SpecSignalBean.Builder().needCheckChargeStatus(true).build());

        // 下电检测单元复位
        specSignalConfigs.put(buildKey(DeviceType.POWER_DETECTION_BOARD.typeId, SignalType.POWER_DETECTION_BOARD_UNIT_RESET.signalId),
                new SpecSignalBean.Builder().secondConfirm(true).
                        secondConfirmMessage(Kits.getString(R.string.plf_modify_reset_sign_suc_tips)).build());

        // 恢复出厂设置并删除所有数据
        specSignalConfigs.put(buildKey("0x8001", "0x2FC8"),
                new SpecSignalBean.Builder().needAuth(true).secondConfirm(true).
                        secondConfirmMessage(Kits.getString(R.string.pli_control_return_factory_clear_data_warning)).build());

        // 恢复出厂默认设置
        specSignalConfigs.put(buildKey(DeviceType.CHARGE_HOST_CONTROLLER.typeId,
                        SignalType.CHARGE_HOST_RESTORE_FACTORY_SETTINGS.signalId),
                new SpecSignalBean.Builder().secondConfirm(true).
                        secondConfirmMessage(Kits.getString(R.string.plt_restore_factory_settings_tips)).build());

        // 重置PMS-bin挑战认证信息
        specSignalConfigs.put(buildKey(DeviceType.CHARGE_HOST_CONTROLLER.typeId,
                        SignalType.RESET_PMS_BIN_CHALLENGE_AUTH_INFO.signalId),
                new SpecSignalBean.Builder().secondConfirm(true).
                        secondConfirmMessage(Kits.getString(R.string.plt_reset_pms_bin_challenge_auth_info_tips)).build());

        // 默认开启
        categoryFlags.put(labelKey, true);
    }

    /**
     * Adds one entry per SpecialValueType constant, each carrying only that constant's message
     * map; it runs midway through the static initializer, so it replaces any earlier entry with
     * the same key and is itself replaced by any later one.
     */
    public static void putSpecialValueConfigs() {
        for (SpecialValueType specialSignal : SpecialValueType.values()) {
            specSignalConfigs.put(buildKey(specialSignal.typeId, specialSignal.signalId),
                    new SpecSignalBean.Builder()
                            .specialValueMessageMap(specialSignal.specialValueMessageMap)
                            .build());
        }
    }

    /**
     * When the type id is empty, the key is just the lowercased signal id, e.g. ("", "0x2B01")
     * gives "0x2b01"; otherwise it joins the StringUtils.strToInt results of both ids with "#".
     * Locale.ROOT keeps lowercasing independent of the device language.
     */
    public static String buildKey(String typeId, String signalId) {
        if (StringUtils.isEmptySting(typeId)) {
            return signalId.toLowerCase(Locale.ROOT);
        }
        return (StringUtils.strToInt(typeId) + "#" + StringUtils.strToInt(signalId)).toLowerCase(Locale.ROOT);
    }

    /**
     * Shared shape for the restart entries: a second confirmation showing the given tip, followed
     * by an app restart.
     */
    public static SpecSignalBean buildRestartTipBean(String tip) {
        return new SpecSignalBean.Builder().secondConfirm(true)
                .secondConfirmMessage(tip).needReStartApp(true).build();
    }

    /**
     * 查找特殊配置
     *
     * @param signId 信号id
     * @return bean
     */
    public static Optional<SpecSignalBean> findSpecConfig(String typeId, String signId) {
        // An empty signal id is logged and reported as no config instead of building a key from
        // it.
        if (StringUtils.isEmptySting(signId)) {
            AppLogger.error(logTag, "getSpecConfigData param is empty");
            return Optional.empty();
        }
        // The signal id is normalized to "0x" hex form first, matching how type-less keys were
        // stored; a missing key yields an empty Optional.
        return Optional.ofNullable(specSignalConfigs.get(buildKey(typeId, toHexSignId(signId))));
    }

    /**
     * 根据设备id获取设备类型
     *
     * @param deviceTypeId 设备id
     * @return 设备类型，未匹配时返回空串
     */
    public static String matchDeviceType(String deviceTypeId) {
        // Null becomes "" here because toHexSignId calls startsWith on its argument and would
        // throw NullPointerException on null.
        deviceTypeId = toHexSignId(deviceTypeId == null ? "" : deviceTypeId);
        for (DeviceType type : DeviceType.values()) {
            // The comparison ignores case because toHexSignId yields lowercase hex; the enum's own
            // typeId spelling is returned, not the normalized input.
            if (type.typeId.equalsIgnoreCase(deviceTypeId)) {
                return type.typeId;
            }
        }
        return "";
    }

    /**
     * The result is "0x" followed by Integer.toHexString of the StringUtils.strToInt value, which
     * is lowercase with no leading zeros, e.g. 11009 gives "0x2b01"; a negative value gives eight
     * hex digits in two's complement. A null argument throws NullPointerException.
     */
    public static String toHexSignId(String signId) {
        return !signId.startsWith("0x") || !signId.startsWith("0X")
                ? "0x" + Integer.toHexString(StringUtils.strToInt(signId)) : signId;
    }

    /**
     * A category with no entry counts as disabled; only labelKey is switched on by the static
     * initializer.
     */
    public static boolean isCategoryEnabled(String category) {
        return Optional.ofNullable(categoryFlags.get(category)).orElse(false);
    }

    /**
     * 判断信号是否需检验安全认证
     *
     * @param signString 信号id
     * @return boolean
     */
    public static boolean isAuthRequired(String typeId, String signString) {
        if (StringUtils.isEmptySting(signString)) {
            AppLogger.error(logTag, "isNeedLogout signId is empty");
            return false;
        }
        // Uses the same normalization as findSpecConfig; true only when an entry exists and its
        // bean reports needAuth, so unknown signals need no authentication.
        SpecSignalBean specSignalBean = specSignalConfigs.get(buildKey(typeId, toHexSignId(signString)));
        return (specSignalBean != null && specSignalBean.isNeedAuth());
    }

    /**
     * 检查是否需要重启App
     *
     * @param signId 信号id
     * @return boolean
     */
    public static boolean isRestartAppRequired(String typeId, String signId) {
        if (StringUtils.isEmptySting(signId)) {
            AppLogger.error(logTag, "isNeedLogout signId is empty");
            return false;
        }
        // True only when an entry exists and its bean asks for a restart, as every bean made by
        // buildRestartTipBean does; unknown or empty signal ids return false.
        SpecSignalBean specSignalBean = specSignalConfigs.get(buildKey(typeId, toHexSignId(signId)));
        return (specSignalBean != null && specSignalBean.isNeedReStartApp());
    }
}
