/*
 * Checks signal ids against fixed id lists returned by the getters, checks integer group ids
 * against GROUP_IDS, and compares the connected device's summary string. Each isXSignal call
 * rebuilds its id array through the matching getter and passes it to filterMatching.
 * filterMatching keeps the entries that matchesValue accepts, and a non-empty result means
 * membership. The list checks are instance methods, while the group and device checks are static.
 */
package app.charge.signal;

import android.text.TextUtils;

import app.connect.ServiceFacade;
import app.startup.ConnParamMapper;
import app.startup.ConnParamSummaryMapper;

import com.velrotia.app.base.util.CollectionUtil;

import java.util.Arrays;
import java.util.List;
import java.util.Optional;
import java.util.stream.Collectors;

/**
 * 信号组判断帮助类
 *
 **/
public class SignalGroupHelper {
    /**
     * Group ids checked by isInGroup with exact integer comparison.
     */
    public static final Integer[] GROUP_IDS = {1004, 1005};

    public static <T> List<T> filterMatching(T[] source, T value) {
        // Streams over a copy of the array and keeps every matching entry rather than stopping at
        // the first; the order follows the array.
        return Arrays.stream(source.clone())
                .filter(element -> matchesValue(value, element))
                .collect(Collectors.toList());
    }

    // 整数按值比较，字符串按前缀匹配
    public static boolean matchesValue(Object value, Object element) {
        // Integer values compare by value, so the element must then be an Integer too, or the cast
        // throws ClassCastException.
        if (value instanceof Integer) {
            return ((Integer) value).intValue() == ((Integer) element).intValue();
        }
        String source = (String) element;
        String target = (String) value;
        // For strings, the queried value must start with the list entry, so "44101" matches "4410"
        // but "441" does not; a null or empty value or entry never matches.
        return !TextUtils.isEmpty(source) && !TextUtils.isEmpty(target) && target.startsWith(source);
    }

    /**
     * 是否为锂电
     */
    public static boolean isLiveBatteryActive() {
        // The connector passes through ConnParamMapper and ConnParamSummaryMapper inside Optional,
        // so a null connector or a null mapper result yields "" and the method returns false
        // instead of throwing.
        String connectDevType = (String) Optional.ofNullable(ServiceFacade.getConnector())
                .map(new ConnParamMapper())
                .map(new ConnParamSummaryMapper())
                .orElse("");
        return TextUtils.equals(connectDevType, "live_c_li_battery");
    }

    /**
     * 判断信号是否在一个组中
     *
     * @param groupId 组id
     * @return 是否在一个组中
     */
    public static boolean isInGroup(int groupId) {
        // groupId is boxed to Integer and so takes the integer branch of matchesValue; 1005 yields
        // [1005] and returns true, while 1006 yields an empty list.
        return CollectionUtil.isNotEmpty(filterMatching(GROUP_IDS, groupId));
    }

    /**
     * 获取电池相关信号
     *
     * @return 电池相关信号
     */
    public String[] getBatterySignalIds() {
        // Each getter builds a new array per call, so a caller may modify the returned array
        // without affecting later lookups.
        String[] batterySignalIds = new String[] {
                "47102",
                "47103"};
        return batterySignalIds;
    }

    /**
     * 状态（模式）相关信号
     *
     * @return 状态相关信号
     */
    public String[] getStatusSignalIds() {
        // Holds the same six ids as getLoadSignalIds, so any id classed as status is also classed
        // as load.
        return new String[] {
            "4400", "4410",
        "4420","4430","4440","4450"
        };
    }

    /**
     * 控制相关信号
     *
     * @return 控制相关信号
     */
    public String[] getControlSignalIds() {
        String[] controlSignalIds = new String[] {
                "4505",
                "4519",
                "4533"
        };
        return controlSignalIds;
    }

    /**
     * 获取功率相关信号
     *
     * @return 功率相关信号
     */
    public String[] getPowerSignalIds() {
        String[] powerSignalIds = new String[] {
                "47039",
        };
        return powerSignalIds;
    }

    /**
     * 获取故障相关信号
     *
     * @return 故障相关信号
     */
    public String[] getFaultSignalIds() {
        String[] faultSignalIds = new String[] {
                "4111",
                "4112"
        };
        return faultSignalIds;
    }

    /**
     * 获取电量相关信号
     *
     * @return 电量相关信号
     */
    public String[] getEnergySignalIds() {
        String[] energySignalIds = new String[] {
                "4492",
                "4502"
        };
        return energySignalIds;
    }

    /**
     * 获取负载相关信号
     *
     * @return 负载相关信号
     */
    public String[] getLoadSignalIds() {
        String[] loadSignalIds = new String[] {
            "4400",
            "4410",
            "4420",
            "4430",
            "4440",
            "4450"
        };
        return loadSignalIds;
    }

    /**
     * 获取温度相关信号
     *
     * @return 温度相关信号
     */
    public String[] getTemperatureSignalIds() {
        String[] temperatureSignalIds = new String[] {
            "4376",
        "4377"};
        return temperatureSignalIds;
    }

    /**
     * 获取告警相关信号
     *
     * @return 告警相关信号
     */
    public String[] getAlarmSignalIds() {
        String[] alarmSignalIds = new String[] {
                "47001",
        "47000",
        "47071",
        "47099",
        "47100",
        "47101"};
        return alarmSignalIds;
    }

    /**
     * 获取充放电监控相关信号
     *
     * @return 充放电监控相关信号
     */
    public String[] getMonitorSignalIds() {
        // Matching is by prefix, so an entry such as "4096" also accepts longer ids that start
        // with it, such as "40961".
        String[] monitorSignalIds = new String[] {
                "4096",
                "4097",
                "4098",
                "4099",
                "4100",
                "4101",
                "9999999",
                "47005",
                "47006",
                "4109",
                "4107",
                "4123",
                "47095",
                "4770",
                "4385",
                "4121",
                "4122",
                "41020",
                "12298",
                "47092",
                "12299",
        };
        return monitorSignalIds;
    }

    /**
     * 判断信号是否为电池信号
     *
     * @param signalId 信号id
     * @return 是否为目标信号
     */
    public boolean isBatterySignal(String signalId) {
        // True when at least one of the listed ids is a prefix of signalId.
        return CollectionUtil.isNotEmpty(filterMatching(getBatterySignalIds(), signalId));
    }

    /**
     * 判断信号是否为状态信号
     *
     * @param signalId  信号id
     * @return 是否为目标信号
     */
    public boolean isStatusSignal(String signalId) {
        return CollectionUtil.isNotEmpty(filterMatching(getStatusSignalIds(), signalId));
    }

    /**
     * 判断信号是否为控制信号
     *
     * @param signalId  信号id
     * @return 是否为目标信号
     */
    public boolean isControlSignal(String signalId) {
        return CollectionUtil.isNotEmpty(filterMatching(getControlSignalIds(), signalId));
    }

    /**
     * 判断信号是否为功率信号
     *
     * @param signalId 信号id
     * @return 是否为目标信号
     */
    public boolean isPowerSignal(String signalId) {
        return CollectionUtil.isNotEmpty(filterMatching(getPowerSignalIds(), signalId));
    }

    /**
     * 判断信号是否为故障信号
     *
     * @param signalId 信号id
     * @return 是否为目标信号
     */
    public boolean isFaultSignal(String signalId) {
        return CollectionUtil.isNotEmpty(filterMatching(getFaultSignalIds(), signalId));
    }

    /**
     * 判断信号是否为电量信号
     *
     * @param signalId 信号id
     * @return 是否为目标信号
     */
    public boolean isEnergySignal(String signalId) {
        return CollectionUtil.isNotEmpty(filterMatching(getEnergySignalIds(), signalId));
    }

    /**
     * 判断信号是否为负载信号
     *
     * @param signalId 信号id
     * @return 是否为目标信号
     */
    public boolean isLoadSignal(String signalId) {
        return CollectionUtil.isNotEmpty(filterMatching(getLoadSignalIds(), signalId));
    }

    /**
     * 判断信号是否为温度信号
     *
     * @param signalId 信号id
     * @return 是否为目标信号
     */
    public boolean isTemperatureSignal(String signalId) {
        return CollectionUtil.isNotEmpty(filterMatching(getTemperatureSignalIds(), signalId));
    }

    /**
     * 判断信号是否为告警信号
     *
     * @param signalId 信号id
     * @return 是否为目标信号
     */
    public boolean isAlarmSignal(String signalId) {
        return CollectionUtil.isNotEmpty(filterMatching(getAlarmSignalIds(), signalId));
    }

    /**
     * 判断信号是否为监控信号
     *
     * @param signalId 信号id
     * @return 是否为目标信号
     */
    public boolean isMonitorSignal(String signalId) {
        // A null or empty signalId returns false here, as in every list check, because
        // matchesValue rejects empty strings.
        return CollectionUtil.isNotEmpty(filterMatching(getMonitorSignalIds(), signalId));
    }
}
