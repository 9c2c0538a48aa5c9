/*
 * Turns battery signal definitions and their current values into setting-screen items, either as a
 * flat list or grouped under section headers. buildSettingData walks the definitions in order and
 * builds one LiBatterySettingBean for each definition that has a Signal value, through
 * createSettingBean. createSettingBean fills in enum or text data and then hands the bean to
 * applySettingBean, which sets visibility, tips, input rules and confirm messages.
 * buildGroupedSettingData takes that flat list and splits it using SignalGroupHelper tests. The
 * static alarmState and firstIsShowCapacityAlarm and the instance flag capacityAlarmEnabled carry
 * state between items, so the result depends on definition order and on the previous build.
 */
package battery.config;

import android.text.TextUtils;
import android.view.View;

import app.startup.StringAppender;

import com.velrotia.app.base.base.BaseApp;
import com.velrotia.app.base.util.CollectionUtil;
import com.velrotia.app.base.util.Kits;
import com.velrotia.app.base.util.StringUtils;
import com.velrotia.app.base.util.bytes.ByteUtil;
import com.velrotia.app.platform.R;
import com.velrotia.app.platform.commonsetting.bean.ICommonSettingData;
import com.velrotia.app.platform.commonsetting.bean.LiBatterySettingBean;
import com.velrotia.app.platform.commonsetting.bean.Type;
import com.velrotia.app.platform.signalmanager.SignalDataType;
import com.velrotia.app.platform.signalmanager.SignalDefinition;
import com.velrotia.app.platform.signalmanager.SignalValue;

import app.device.callback.Signal;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import app.connector.TimeZoneLoader;

import app.log.AppLogger;

import app.charge.signal.SignalGroupHelper;

/**
 * 将锂电池信号量数据转换为设置项
 *
 */
public class LiBatteryConfigHelper {
    /**
     * Signal ids compared with SignalDefinition.id(): 47000 sets capacityAlarmEnabled, 47002 and
     * 41015 are skipped once that flag is false, 41020 is the alarm point item, and 47005 takes
     * its enum map from defaultEnumMap.
     */
    public static final int SIGNAL_ALARM_ENABLE = 47000;
    public static final int SIGNAL_ALARM_LEVEL = 47001;
    public static final int SIGNAL_ALARM_SWITCH = 47002;
    public static final int SIGNAL_CAPACITY_ALARM_FLAG = 41015;
    public static final int SIGNAL_ALARM_POINT = 41020;
    public static final int SIGNAL_FAQ_INSTRUCTION = 47005;
    public static final int SIGNAL_RESTART_A = 4109;
    public static final int SIGNAL_RESTART_B = 4107;
    public static final int SIGNAL_PERPETUAL_STORAGE = 4123;
    /**
     * Only signal 4121 gets its raw value remapped in getSignalLongValue.
     */
    public static final int SIGNAL_NUMERIC_RANGE_FIELD = 4121;

    /**
     * Returned by getSignalLongValue for signal 4121 when the raw value is -1.
     */
    public static final int UNSIGNED_16_INVALID = 65535;

    /**
     * Returned by getSignalLongValue for signal 4121 when the raw value is -21846.
     */
    public static final int SIGNED_16_INVALID = 43690;

    /**
     * Confirmation texts keyed by signal id as a decimal string. applySettingBean looks up
     * String.valueOf(getSignalId()) and attaches the text when it finds one. The map is static, so
     * every helper instance shares it.
     */
    public static Map<String, String> confirmMessageMap;

    public static final String logTag = "LiBatteryConfigDataHelper";
    static {
        confirmMessageMap = new HashMap<>();
        confirmMessageMap.put("47092",
                Kits.getString(R.string.plf_libattery_scan_change_will_power_down));
        confirmMessageMap.put("12299",
                Kits.getString(R.string.plf_libattery_module_hibernation_control));
    }

    /**
     * Compared with getItemVisibility by the visibility checks. It is also the "not decided yet"
     * value of alarmState, which buildSettingData resets to it on every call.
     */
    public static final int VISIBLE = 0;
    /**
     * A feature bit counts as supported only when getFeatureValue returns exactly this value. It
     * is also the alarmState reached when signal 47095 is seen before the alarm point.
     */
    public static final int FEATURE_ENABLED = 1;
    // 告警点状态：告警点前
    public static final int ALARM_STATE_POINT = 2;
    /**
     * Supported flag of the last processed 47095 item. Because it is static, the alarm point item
     * can read a value left over from an earlier build until setAlarmPointVisibility recomputes
     * it.
     */
    public static boolean firstIsShowCapacityAlarm;
    /**
     * Holds VISIBLE, FEATURE_ENABLED or ALARM_STATE_POINT, recording which of 47095 and the alarm
     * point came first in the current build.
     */
    public static int alarmState;
    /**
     * Cleared whenever an enum item's current value has no label in its enum map, and set from
     * signal 47000's value. Once it is false, any later 47002 and 41015 definitions are left out
     * of the list.
     */
    public boolean capacityAlarmEnabled = true;

    /**
     * Each group predicate below passes the item's signal id to one SignalGroupHelper test, and
     * the pairing of test to group is fixed here. buildGroupedSettingData applies each predicate
     * separately.
     */
    public static boolean isSystemGroupItem(SignalGroupHelper helper, ICommonSettingData data) {
        return helper.isMonitorSignal(data.getItemSignalId());
    }

    public static boolean isDryContactGroupItem(SignalGroupHelper helper, ICommonSettingData data) {
        return helper.isFaultSignal(data.getItemSignalId());
    }

    public static boolean isMixingGroupItem(SignalGroupHelper helper, ICommonSettingData data) {
        return helper.isAlarmSignal(data.getItemSignalId());
    }

    public static boolean isFourGGroupItem(SignalGroupHelper helper, ICommonSettingData data) {
        return helper.isBatterySignal(data.getItemSignalId());
    }

    public static boolean isGyroscopeGroupItem(SignalGroupHelper helper, ICommonSettingData data) {
        return helper.isTemperatureSignal(data.getItemSignalId());
    }

    public static boolean isGprsGroupItem(SignalGroupHelper helper, ICommonSettingData data) {
        return helper.isLoadSignal(data.getItemSignalId());
    }

    public static boolean isGatewayGroupItem(SignalGroupHelper helper, ICommonSettingData data) {
        return helper.isEnergySignal(data.getItemSignalId());
    }

    public static boolean isApnGroupItem(SignalGroupHelper helper, ICommonSettingData data) {
        return helper.isControlSignal(data.getItemSignalId());
    }

    public static boolean isAuthGroupItem(SignalGroupHelper helper, ICommonSettingData data) {
        return helper.isPowerSignal(data.getItemSignalId());
    }

    /**
     * Enum keys are stored as decimal strings so they match the string form of the current value.
     * For example, key 3 becomes "3", the same text that String.valueOf(3L) gives the default
     * value.
     */
    public static void putEnumEntry(LinkedHashMap<String, String> target, Integer key,
        String value) {
        target.put(String.valueOf(key), value);
    }

    /**
     * The second argument is not read.
     */
    public static void showItem(ICommonSettingData item, ICommonSettingData ignored) {
        item.setItemVisibility(VISIBLE);
    }

    public static boolean isItemVisible(ICommonSettingData data) {
        return data.getItemVisibility() == VISIBLE;
    }

    public static void putEnumItem(LinkedHashMap<String, String> target, Integer key,
        String value) {
        target.put(String.valueOf(key), value);
    }

    public static boolean isVisibleSetting(ICommonSettingData data) {
        return isItemVisible(data);
    }

    /**
     * Wraps the unit in parentheses, so unit "V" gives "(V)". A unit that TextUtils.isEmpty
     * accepts is returned as it is, without brackets.
     */
    public final String formatUnitSuffix(Signal signalValue) {
        String unit = signalValue.unit();
        return TextUtils.isEmpty(unit) ? unit : "(" + unit + ")";
    }

    /**
     * When the group has items, its header is always added but starts hidden. It is shown only if
     * at least one item passes VisibleSettingFilter, so a group whose items are all hidden shows
     * no header. The items are added either way.
     */
    public final void addFourGGroup(List<ICommonSettingData> fourGGroupData,
        List<ICommonSettingData> groupData) {
        if (CollectionUtil.isEmpty(fourGGroupData)) {
            return;
        }
        ICommonSettingData fourGGroupItem = createSectionItem(
                Kits.getString(R.string.plf_battery_group_4g_name));
        fourGGroupItem.setItemVisibility(View.GONE);
        fourGGroupData.stream().filter(new VisibleSettingFilter()).findAny().ifPresent(
                item -> fourGGroupItem.setItemVisibility(View.VISIBLE));
        groupData.add(fourGGroupItem);
        groupData.addAll(fourGGroupData);
    }

    /**
     * Hides 47103 unless bit 23 of the feature signal is 1, and 47102 unless bit 25 is 1. Other
     * ids are left unchanged.
     */
    public final void applyFeatureVisibility(Signal featureSignal, LiBatterySettingBean settingBean,
        int signalId) {
        if ("47103".equals(signalId + "")) {
            applyFeatureSupport(featureSignal, 23, settingBean);
        }
        if ("47102".equals(signalId + "")) {
            applyFeatureSupport(featureSignal, 25, settingBean);
        }
    }

    /**
     * Used for the FAQ instruction item when its value is missing from its map: the choices are
     * still offered and the bean is marked supported.
     */
    public final void setEnumItems(LiBatterySettingBean settingBean, LinkedHashMap<Integer, String> enumValues,
        LinkedHashMap<String, String> enumMap) {
        settingBean.setSupported(true);
        enumValues.forEach((key, value) -> putEnumItem(enumMap, key, value));
    }

    public final boolean isUnsupportedDefault(int signalId, String defaultValue) {
        return Kits.multiOrLogical(signalId == Kits.parseInt("47099") && StringUtils.isNASting(defaultValue),
                signalId == Kits.parseInt("47100") && StringUtils.isNASting(defaultValue),
                signalId == Kits.parseInt("47101") && StringUtils.isNASting(defaultValue));
    }

    /**
     * Diagnostic output only, written for 47102 and 47103.
     */
    public final void logEnumItems(int signalId, long defaultValueKey,
        LinkedHashMap<Integer, String> enumItems) {
        if ("47102".equals(signalId + "")
                || "47103".equals(signalId + "")) {
            AppLogger.info(logTag,
                    "getSettingBean enumItems: " + enumItems
                                    + " signalId "
                                    + signalId
                                    + " defaultValueKey "
                                    + defaultValueKey);
        }
    }

    /**
     * Second pass for the case where the alarm point was built before 47095. Its visibility was
     * then decided with an old firstIsShowCapacityAlarm, so it is recomputed now that 47095 has
     * set the flag. Only the first 41020 bean is changed, and in any other alarm state nothing
     * happens.
     */
    public final void setAlarmPointVisibility(List<ICommonSettingData> resultData) {
        if (alarmState != ALARM_STATE_POINT) {
            return;
        }
        AppLogger.info(logTag, "The alarm point is before the alarm , run setAlarmPointData");
        int visible = VISIBLE;
        for (int j = 0; j < resultData.size(); j++) {
            ICommonSettingData setting = resultData.get(j);
            if ((SIGNAL_ALARM_POINT + "").equalsIgnoreCase(setting.getItemSignalId())
                    && setting instanceof LiBatterySettingBean) {
                // For example, a supported alarm point combined with an unsupported 47095 gives
                // false, so the item is hidden.
                boolean isVisible = ((LiBatterySettingBean) setting).isSupported()
                        && firstIsShowCapacityAlarm;
                AppLogger
                        .info(
                                logTag,
                                StringAppender.appendBoolean("The alarm point is before the alarm , alarm point isVisible = ",
                                        isVisible));
                visible = isVisible ? VISIBLE : View.GONE;
                setting.setItemVisibility(visible);
                return;
            }
        }
    }

    /**
     * The order matters. Base visibility comes from isViewGone, feature bits may then hide the
     * bean, and the 47095 and 41020 rules below overwrite visibility again from the supported
     * flag.
     */
    public final LiBatterySettingBean applySettingBean(LiBatterySettingBean liBatterySettingBean, Signal signalInfo,
        String defaultValue, int signalId, Signal featureSignalInfo) {
        if (signalInfo.isViewGone()) {
            liBatterySettingBean.setVisibility(View.GONE);
        } else {
            liBatterySettingBean.setVisibility(View.VISIBLE);
        }
        applyFeatureVisibility(featureSignalInfo, liBatterySettingBean, signalId);
        liBatterySettingBean.setItemTips(getItemTips(signalId));
        liBatterySettingBean.setSignalValue(defaultValue);
        // The dialog tip and the mismatch tip use the same text, which is non-empty only for
        // 47006.
        liBatterySettingBean.setDialogTips(getRegexDescription(signalId, signalInfo));
        liBatterySettingBean.setRegexMismatchTips(getRegexDescription(signalId, signalInfo));
        // Input length is capped at 64 regardless of the signal's own data length.
        liBatterySettingBean.setValueMaxLen(64);
        liBatterySettingBean.setInputRegex(getInputRegex(signalId, signalInfo));
        if ("47095".equalsIgnoreCase(String.valueOf(signalId))) {
            AppLogger
                    .info(logTag,
                            "setLiBatterySettingBean current signalId = " + signalId + ", visibility is "
                                    + liBatterySettingBean.getVisibility() + " isSupported = "
                                    + liBatterySettingBean.isSupported());

            // Replaces the isViewGone result with one based only on the supported flag.
            liBatterySettingBean.setVisibility(liBatterySettingBean.isSupported() ? View.VISIBLE : View.GONE);
            AppLogger.info(logTag,
                    "setLiBatterySettingBean settingBean.getSignalValue = " + liBatterySettingBean.getSignalValue()
                            + " defaultValue = " + defaultValue);
            // Records whether 47095 is supported, for the alarm point rule. Whichever of the two
            // items is seen first fixes alarmState.
            firstIsShowCapacityAlarm = liBatterySettingBean.isSupported();
            if (alarmState == VISIBLE) {
                AppLogger.info(logTag, "The alarm is before the alarm point");
                alarmState = FEATURE_ENABLED;
            }
        }

        if ((SIGNAL_ALARM_POINT + "").equalsIgnoreCase(String.valueOf(signalId))) {
            AppLogger.info(logTag,
                    "setLiBatterySettingBean isSupported= " + liBatterySettingBean.isSupported()
                            + ", firstIsShowCapacityAlarm = " + firstIsShowCapacityAlarm);
            // Shown only when the alarm point itself is supported and 47095 was supported. If
            // 47095 has not been built yet in this pass, the flag comes from an earlier build, and
            // setAlarmPointVisibility redoes this step.
            liBatterySettingBean.setVisibility((liBatterySettingBean.isSupported() && firstIsShowCapacityAlarm
                    ? View.VISIBLE : View.GONE));
            if (alarmState == VISIBLE) {
                AppLogger.info(logTag, "The alarm point is before the alarm");
                alarmState = ALARM_STATE_POINT;
            }
        }

        // The lookup uses the id stored in the bean, and only ids present in confirmMessageMap get
        // a message.
        if (confirmMessageMap.containsKey(String.valueOf(liBatterySettingBean.getSignalId()))) {
            liBatterySettingBean
                    .setConfirmMessage(confirmMessageMap.get(String.valueOf(liBatterySettingBean.getSignalId())));
        }
        return liBatterySettingBean;
    }

    public final String toBinaryString(long data) {
        return Long.toBinaryString(data);
    }

    /**
     * createSettingBean treats only code 1 as an enum. The other codes take the text path and are
     * passed to the bean constructor as they are.
     */
    public final int mapDataTypeCode(SignalDataType signalValue) {
        SignalDataType signalType = signalValue;
        switch (signalType) {
            case ENUM:
                return 1;
            case IP:
                return 3;
            case STRING:
                return 2;
            case DATE:
                return 4;
            default:
                return 0;
        }
    }

    /**
     * 构建带分组的设置界面数据源
     *
     * <p>
     * 信号量分组结构
     * <ul>
     *     <li>系统</li>
     *     <li>干接点数据</li>
     *     <li>混合数据</li>
     *     <li>4G参数设置</li>
     *     <li>陀螺仪参数设置</li>
     *     <li>GPRS参数设置</li>
     *     <li>网关参数设置</li>
     *     <li>APN设置</li>
     *     <li>鉴权码修改</li>
     * </ul>
     * </p>
     *
     * @param signalDefines 信号定义列表
     * @param signalValues 信号值映射表（key: 信号ID）
     * @return 分组后的设置项列表
     */
    public List<ICommonSettingData> buildGroupedSettingData(List<SignalDefinition> signalDefines,
        Map<Integer, SignalValue> signalValues) {
        // 先构建原始的平铺数据
        List<ICommonSettingData> allSettings = buildSettingData(signalDefines, signalValues);

        // 信号分组辅助类
        SignalGroupHelper helper = new SignalGroupHelper();

        // 按组分类
        List<ICommonSettingData> systemGroupData = allSettings.stream()
            .filter(data -> isSystemGroupItem(helper, data))
            .collect(Collectors.toList());

        // Each group filters the whole flat list on its own. An item accepted by several helper
        // tests therefore appears in each of those groups, and an item accepted by none is left
        // out of the grouped result.
        List<ICommonSettingData> dryContactGroupData = allSettings.stream()
            .filter(data -> isDryContactGroupItem(helper, data))
            .collect(Collectors.toList());

        List<ICommonSettingData> alarmGroupData = allSettings.stream()
            .filter(data -> isMixingGroupItem(helper, data))
            .collect(Collectors.toList());

        List<ICommonSettingData> fourGGroupData = allSettings.stream()
            .filter(data -> isFourGGroupItem(helper, data))
            .collect(Collectors.toList());

        List<ICommonSettingData> gyroscopeGroupData = allSettings.stream()
            .filter(data -> isGyroscopeGroupItem(helper, data))
            .collect(Collectors.toList());

        List<ICommonSettingData> gprsGroupData = allSettings.stream()
            .filter(data -> isGprsGroupItem(helper, data))
            .collect(Collectors.toList());

        List<ICommonSettingData> gatewayGroupData = allSettings.stream()
            .filter(data -> isGatewayGroupItem(helper, data))
            .collect(Collectors.toList());

        List<ICommonSettingData> apnGroupData = allSettings.stream()
            .filter(data -> isApnGroupItem(helper, data))
            .collect(Collectors.toList());

        List<ICommonSettingData> authGroupData = allSettings.stream()
            .filter(data -> isAuthGroupItem(helper, data))
            .collect(Collectors.toList());

        // 构建分组后的数据列表
        List<ICommonSettingData> groupedData = new ArrayList<>();

        // 系统数据
        if (CollectionUtil.isNotEmpty(systemGroupData)) {
            // A header is added only for a non-empty group, directly before that group's items.
            // The order of these blocks is the display order.
            groupedData.add(createSectionItem(Kits.getString(R.string.plf_battery_group_system_name)));
            groupedData.addAll(systemGroupData);
        }

        // 干接点数据
        if (CollectionUtil.isNotEmpty(dryContactGroupData)) {
            groupedData.add(createSectionItem(Kits.getString(R.string.plf_battery_group_dry_contact_name)));
            groupedData.addAll(dryContactGroupData);
        }

        // 混合数据
        if (CollectionUtil.isNotEmpty(alarmGroupData)) {
            groupedData.add(createSectionItem(Kits.getString(R.string.plf_battery_group_mixing_name)));
            groupedData.addAll(alarmGroupData);
        }

        // 4G参数设置
        addFourGGroup(fourGGroupData, groupedData);

        // 陀螺仪参数设置
        if (CollectionUtil.isNotEmpty(gyroscopeGroupData)) {
            groupedData.add(createSectionItem(Kits.getString(R.string.plf_battery_group_gyroscope_name)));
            groupedData.addAll(gyroscopeGroupData);
        }

        // GPRS参数设置
        if (CollectionUtil.isNotEmpty(gprsGroupData)) {
            groupedData.add(createSectionItem(Kits.getString(R.string.plf_battery_group_gprs_name)));
            groupedData.addAll(gprsGroupData);
        }

        // 网关参数设置
        if (CollectionUtil.isNotEmpty(gatewayGroupData)) {
            groupedData.add(createSectionItem(Kits.getString(R.string.plf_battery_group_gateway_name)));
            groupedData.addAll(gatewayGroupData);
        }

        // APN设置
        if (CollectionUtil.isNotEmpty(apnGroupData)) {
            groupedData.add(createSectionItem(Kits.getString(R.string.plf_battery_group_apn_name)));
            groupedData.addAll(apnGroupData);
        }

        // 鉴权码修改
        if (CollectionUtil.isNotEmpty(authGroupData)) {
            groupedData.add(createSectionItem(Kits.getString(R.string.plf_libattery_modifying_an_authentication_code)));
            groupedData.addAll(authGroupData);
        }

        return groupedData;
    }

    /**
     * 创建分组标题项
     *
     * @param sectionTitle 分组标题
     * @return 分组标题项
     */
    public final ICommonSettingData createSectionItem(String sectionTitle) {
        // Section headers use -1 for both the data type code and the signal id, and are marked
        // unsupported.
        LiBatterySettingBean sectionItem = new LiBatterySettingBean(-1, -1, sectionTitle);
        sectionItem.setItemType(Type.SECTION);
        sectionItem.setSupported(false);
        return sectionItem;
    }

    /**
     * 构建设置界面所需的数据模型。
     *
     * @param signalDefines 信号定义列表，用于描述信号的元信息
     * @param signalValues 信号值映射表，通过信号 ID 获取当前值
     * @return 可供 UI 渲染的配置项列表，若输入数据无效则返回空列表
     */
    public List<ICommonSettingData> buildSettingData(List<SignalDefinition> signalDefines,
        Map<Integer, SignalValue> signalValues) {
        // Reset before the input check, so even a call that returns an empty list makes the next
        // build start from VISIBLE.
        alarmState = VISIBLE;
        List<ICommonSettingData> settingItems = new ArrayList<>();
        // Null or empty input gives an empty mutable list, never null.
        if (signalDefines == null || signalDefines.isEmpty() || signalValues == null || signalValues.isEmpty()) {
            return settingItems;
        }

        // Reset only when a real build runs. From here on it changes as the definitions are
        // processed in order.
        capacityAlarmEnabled = true;
        SignalGroupHelper signalHelper = new SignalGroupHelper();
        // Source of the feature bits for 47102 and 47103. If it is null, getFeatureValue returns
        // Integer.MIN_VALUE and both items are hidden.
        Signal featureSignalInfo = (Signal) signalValues.get(Kits.parseInt("816"));

        for (SignalDefinition signalDefinition : signalDefines) {
            if (signalDefinition == null) {
                continue;
            }

            int signalId = signalDefinition.id();
            SignalValue baseSignalValue = signalValues.get(signalId);
            // A definition whose value is missing, or is not a Signal, produces no item.
            Signal signalInfo = baseSignalValue instanceof Signal ? (Signal) baseSignalValue : null;
            if (signalInfo == null) {
                continue;
            }

            // Depends on order: only definitions that come after the point where the flag turned
            // false are skipped.
            if ((signalId == SIGNAL_ALARM_SWITCH || signalId == SIGNAL_CAPACITY_ALARM_FLAG)
                    && !capacityAlarmEnabled) {
                continue;
            }

            LiBatterySettingBean settingBean = createSettingBean(signalDefinition, signalInfo,
                    featureSignalInfo);
            // Items for status signals show their values masked through maskSensitiveValue.
            if (signalHelper.isStatusSignal(settingBean.getSignalId() + "")) {
                settingBean.setAnonymousValueFunction(this::maskSensitiveValue);
            }
            settingItems.add(settingBean);
        }
        // Must run after the loop, once the final firstIsShowCapacityAlarm is known.
        setAlarmPointVisibility(settingItems);
        return settingItems;
    }

    /**
     * Any result other than 1 hides the bean, marks it not visible and marks it unsupported. This
     * includes Integer.MIN_VALUE for a missing signal or an out-of-range bit. A bit that is set
     * leaves the bean untouched.
     */
    public final void applyFeatureSupport(Signal featureSignalInfo, int featureBoundary,
        LiBatterySettingBean liBatterySettingBean) {
        int featureValue = getFeatureValue(featureSignalInfo, featureBoundary);
        AppLogger.info(logTag, "setLiBatterySettingBean featureValue: " + featureValue);
        if (featureValue != FEATURE_ENABLED) {
            liBatterySettingBean.setVisibility(View.GONE);
            liBatterySettingBean.setItemVisible(false);
            liBatterySettingBean.setSupported(false);
        }
    }

    /**
     * For signal 4121, a raw -1 returns 65535 and a raw -21846 returns 43690. Every other id or
     * value is returned unchanged.
     */
    public final long getSignalLongValue(Signal signalInfo, int signalId) {
        long signalValue = signalInfo.intValue();
        if (signalValue == -1L
                && signalId == SIGNAL_NUMERIC_RANGE_FIELD) {
            return UNSIGNED_16_INVALID;
        }

        if (signalValue == -21846L
                && signalId == SIGNAL_NUMERIC_RANGE_FIELD) {
            return SIGNED_16_INVALID;
        }
        return signalInfo.intValue();
    }

    /**
     * 获取设备特性值
     *
     * @param signalInfo 特性信号
     * @param featureBoundary 特性位索引
     * @return 特性位的值，无法获取时返回 Integer.MIN_VALUE
     */
    public final int getFeatureValue(Signal signalInfo, int featureBoundary) {
        if (signalInfo == null) {
            AppLogger.error(logTag, "getFeatureValue featureSignalInfo is null");
            return Integer.MIN_VALUE;
        }
        byte[] data = signalInfo.getData();
        if (data == null || data.length == 0) {
            AppLogger.error(logTag, "getFeatureValue data is empty");
            return Integer.MIN_VALUE;
        }
        String binaryString = toBinaryString(ByteUtil.byteToLong(data));
        AppLogger.info(logTag,
                "getFeatureValue feature " + ByteUtil.bytesToHexString(data) + " featureIndex: " + featureBoundary
                        + " binaryString: " + binaryString);

        StringBuilder bufferString = new StringBuilder(binaryString);
        // Long.toBinaryString drops leading zeros, so a bit above the highest set bit is reported
        // as Integer.MIN_VALUE rather than 0.
        if (featureBoundary >= binaryString.length()) {
            // 防止越界
            return Integer.MIN_VALUE;
        } else {
            // Reversing the string puts the least significant bit at index 0. For a value of 6,
            // "110" reverses to "011", so index 0 gives 0 and index 1 gives 1.
            String stringValue = bufferString.reverse().charAt(featureBoundary) + "";
            return Kits.parseInt(stringValue);
        }
    }

    /**
     * Only 47006 gets a hint. When the signal's data length is positive, a max-length suffix built
     * from that length is appended. Every other id gets an empty string.
     */
    public final String getRegexDescription(int signalId, Signal signalValue) {
        int maxLength = signalValue.getDataLength();
        String suffix = maxLength > 0 ? "(" + Kits.getString(R.string.plf_max_x_char, maxLength) + ")" : "";
        if (StringUtils.strToInt("47006") == signalId) {
            return Kits.getString(R.string.plf_regex_description) + suffix;
        }
        return "";
    }

    /**
     * For 47006, the regex resource is filled with 1 and the signal's data length as its bounds.
     * Other ids get no regex.
     */
    public final String getInputRegex(int signalId, Signal signalValue) {
        if (StringUtils.strToInt("47006") == signalId) {
            return Kits.getString(R.string.plf_regex_range_exp, 1, signalValue.getDataLength());
        }
        return "";
    }

    /**
     * 4109 and 4107 share the same tip, and ids without a case get an empty tip.
     */
    public final String getItemTips(int signalId) {
        switch (signalId) {
            case SIGNAL_RESTART_A:
            case SIGNAL_RESTART_B:
                return BaseApp.getContext().getString(R.string.restart_recover);
            case SIGNAL_PERPETUAL_STORAGE:
                return BaseApp.getContext().getString(R.string.perpetual_storage);
            case SIGNAL_FAQ_INSTRUCTION:
                return BaseApp.getContext().getString(R.string.plf_instructions_in_the_faq);
            default:
                return "";
        }
    }

    /**
     * A value of one or two characters becomes all stars. Values up to ten characters keep the
     * first half, rounded down, and star the rest: "abcd" becomes "ab**" and "abcde" becomes
     * "ab***".
     */
    public String maskSensitiveValue(String original) {
        if (StringUtils.isEmptySting(original)) {
            return "";
        }

        if (original.length() <= 2) {
            return StringUtils.repeat('*', original.length());
        }
        if (original.length() <= 10) {
            int halfLength = original.length() / 2;
            String prefix = original.substring(0, halfLength);
            String suffix = StringUtils.repeat('*', original.length() - halfLength);
            return prefix + suffix;
        }
        // Above ten characters the length is kept: the last eight characters become six stars
        // followed by the final two. For example, "abcdefghijkl" gives "abcd******kl".
        String prefix = original.substring(0, original.length() - 8);
        String suffix = original.substring(original.length() - 2);
        return prefix + "******" + suffix;
    }

    /**
     * An enum value (code 1) becomes a keyed choice whose value is the key as a string. Every
     * other type shows the signal's string value, with range and decimal limits applied.
     */
    public final LiBatterySettingBean createSettingBean(
            SignalDefinition signalDefinition,
            Signal signalInfo,
            Signal featureSignalInfo) {
        String entryName = signalDefinition.name() + formatUnitSuffix(signalInfo);
        int signalId = signalDefinition.id();
        int dataTypeCode = mapDataTypeCode(signalInfo.getValueType());
        String defaultValue;
        LiBatterySettingBean liBatterySettingBean;

        if (dataTypeCode == 1) {
            liBatterySettingBean = new LiBatterySettingBean(dataTypeCode, signalId, entryName);
            long defaultValueKey = getSignalLongValue(signalInfo, signalId);
            if (signalId == SIGNAL_FAQ_INSTRUCTION) {
                // The FAQ item's choices come from defaultEnumMap and replace the signal's own
                // enum values before the lookup below.
                signalInfo.setEnumMap(defaultEnumMap());
            }
            LinkedHashMap<Integer, String> enumItems = signalInfo.getEnumValues();
            LinkedHashMap<String, String> enumMap = new LinkedHashMap<>();

            logEnumItems(signalId, defaultValueKey, enumItems);
            if (enumItems.get((int) defaultValueKey) == null) {
                // 枚举项匹配不到时，该信号量不可用
                capacityAlarmEnabled = false;
                // The FAQ item stays supported and keeps its choices, with "--" shown as its
                // value.
                if (signalId == SIGNAL_FAQ_INSTRUCTION) {
                    setEnumItems(liBatterySettingBean, enumItems, enumMap);
                    defaultValue = "--";
                } else {
                    defaultValue = BaseApp.getContext().getString(R.string.not_support);
                    liBatterySettingBean.setSupported(false);
                }
            } else {
                if (signalId == SIGNAL_ALARM_ENABLE) {
                    // A matched 47000 value of 0 turns the capacity alarm entries off. Any other
                    // key turns them back on, even after an earlier mismatch cleared the flag.
                    capacityAlarmEnabled = defaultValueKey != 0;
                }
                defaultValue = String.valueOf(defaultValueKey);
                liBatterySettingBean.setSupported(true);
                enumItems.forEach((integer, value) -> putEnumEntry(enumMap, integer, value));
            }

            liBatterySettingBean.setEnumMap(enumMap);
        } else {
            defaultValue = signalInfo.stringValue();
            if (StringUtils.isNASting(defaultValue)) {
                defaultValue = "";
            }

            liBatterySettingBean = new LiBatterySettingBean(dataTypeCode, signalId, entryName);

            // Applies to alarm point 41020 and to the ids checked by isUnsupportedDefault. The NA
            // test runs on the value after the blanking step above.
            if ((signalId == SIGNAL_ALARM_POINT && StringUtils.isNASting(defaultValue))
                    || isUnsupportedDefault(signalId, defaultValue)) {
                // 告警点项，NA则不支持
                liBatterySettingBean.setSupported(false);
                defaultValue = Kits.getString(R.string.not_support);
            } else {
                liBatterySettingBean.setSupported(true);
            }

            liBatterySettingBean.setInputNumRange(signalInfo.getRanges());

            // The definition's data type is passed through unchanged as the decimal limit.
            liBatterySettingBean.setMaxDecimalCount(signalDefinition.getDataType());
        }
        return applySettingBean(liBatterySettingBean, signalInfo, defaultValue, signalId, featureSignalInfo);
    }

    /**
     * Supplies the choices for the FAQ instruction item.
     */
    public final LinkedHashMap<Integer, String> defaultEnumMap() {
        TimeZoneLoader loader = new TimeZoneLoader("LIVE", "libatterydefault");
        return loader.getTimeZones();
    }
}
