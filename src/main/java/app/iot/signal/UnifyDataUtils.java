/*
 * Normalises signal and KPI values before display. processDeviceSignals and processKpiList run
 * each item through a filter chain built from the predicates below. Items without an enum mapping
 * lose a "times" unit, and those holding a non-integer number with a non-temperature unit are
 * rounded half-up to two decimals in place. processDeviceDns instead blanks every signal's value
 * and clears its "times" unit. All three change the beans they are given and return nothing.
 */
package app.iot.signal;

import static app.startup.OptionalListUtil.orElseEmptyList;

import android.text.TextUtils;

import com.velrotia.app.base.util.CollectionUtil;
import com.velrotia.app.base.util.Kits;
import com.velrotia.app.platform.R;
import com.velrotia.app.platform.saas.bean.DeviceKpiData;
import com.velrotia.app.platform.saas.bean.UnifyDeviceBean;
import com.velrotia.app.platform.saas.bean.UnifyDnBean;
import com.velrotia.app.platform.saas.bean.UnifySignalBean;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;
import java.util.Objects;
import java.util.Optional;
import java.util.stream.Stream;

/**
 * 融合方案数据工具类
 */
public class UnifyDataUtils {
    /**
     * Compared by exact, case-sensitive equality; a matching unit is replaced with null, not with
     * an empty string.
     */
    public static final String TIMES_UNIT = "times";

    /**
     * 对融合的设备建模数据进行信号值四舍五入保留两位小数
     *
     * @param unifyDeviceBean 设备建模
     */
    public static void processDeviceSignals(UnifyDeviceBean unifyDeviceBean) {
        // Order matters. The times unit is cleared in peek before the value filters, so it is
        // removed even from signals with no value, while signals with an enum map keep both unit
        // and value. Example: "12.345" becomes "12.35", "12" is skipped as digits-only, and "-3"
        // becomes "-3.00".
        orElseEmptyList(Optional.ofNullable(unifyDeviceBean).flatMap(UnifyDataUtils::getDeviceDataOptional))
                .stream()
                .flatMap(UnifyDataUtils::dnDataItemStream)
                .filter(UnifyDataUtils::isEnumMapEmpty)
                .peek(UnifyDataUtils::clearSignalTimesUnit)
                .filter(UnifyDataUtils::hasValue)
                .filter(UnifyDataUtils::isNonIntegerValue)
                .filter(UnifyDataUtils::hasNonTempUnit)
                .forEach(UnifyDataUtils::roundSignalValueInPlace);
    }

    /**
     * 对kpi列表进行处理
     *
     * @param kpiData 列表数据
     */
    public static void processKpiList(List<DeviceKpiData> kpiData) {
        // The enum check runs first, so KPIs whose current counter value has enum text keep both
        // unit and value. The rest follow the same clear-then-round steps as signals.
        orElseEmptyList(Optional.ofNullable(kpiData)).stream()
                .filter(UnifyDataUtils::isEnumValueMissing)
                .peek(UnifyDataUtils::clearKpiTimesUnit)
                .filter(UnifyDataUtils::checkCounterValueSet)
                .filter(UnifyDataUtils::checkKpiUnit)
                .filter(UnifyDataUtils::checkNonIntegerCounter)
                .forEach(UnifyDataUtils::roundKpiCounter);
    }

    /**
     * 清除Unify设备数据中所有设备信号的值和times单位
     *
     * @param unifyDeviceBean 包含待处理设备信号的Unify设备Bean对象
     */
    public static void processDeviceDns(UnifyDeviceBean unifyDeviceBean) {
        // 从可空的unifyDeviceBean中获取列表数据，并清除设备信号的值和单位
        orElseEmptyList(Optional.ofNullable(unifyDeviceBean)
                .flatMap(UnifyDataUtils::getDeviceDataOptional))
                .stream()
                .flatMap(UnifyDataUtils::dnDataItemStream)
                .forEach(UnifyDataUtils::clearSignalState);
    }

    /**
     * 对设备数据进行四舍五入处理
     *
     * @param digitalString 数据字符串
     * @return 处理后的数据字符串
     */
    private static String roundToTwoDecimals(String digitalString) {
        try {
            // HALF_UP turns "0.125" into "0.13". Shorter values gain zeros, so "1.5" becomes
            // "1.50", and exponent forms such as "1e3" become "1000.00".
            return new BigDecimal(digitalString).setScale(2, RoundingMode.HALF_UP).toString();
        } catch (NumberFormatException e) {
            // Text that Double accepts but BigDecimal rejects, such as "NaN", "Infinity" or
            // "1.5f", passes isNumeric but comes back unchanged here.
            return digitalString;
        }
    }

    /**
     * 判断unifySignalBean是否有取值
     *
     * @param unifySignalBean unifySignalBean
     * @return 是否有值
     */
    static boolean hasValue(UnifySignalBean unifySignalBean) {
        return !TextUtils.isEmpty(unifySignalBean.getValue());
    }

    /**
     * 判断unifySignalBean的取值是否为非整型数值
     *
     * @param unifySignalBean unifySignalBean
     * @return 是否为非整型数值
     */
    private static boolean isNonIntegerValue(UnifySignalBean unifySignalBean) {
        // isDigitsOnly rejects signs and points, so "-7" and "7.0" count as non-integer and are
        // rounded to "-7.00" and "7.00". An empty value never gets here because hasValue runs
        // first.
        return !TextUtils.isDigitsOnly(unifySignalBean.getValue())
                && isNumeric(unifySignalBean.getValue());
    }

    /**
     * 判断unifySignalBean的枚举映射是否为空
     *
     * @param unifySignalBean unifySignalBean
     * @return 是否为空
     */
    static boolean isEnumMapEmpty(UnifySignalBean unifySignalBean) {
        // A null map and an empty map both count as empty, so the value is treated as a raw
        // number.
        return CollectionUtil.isEmpty(unifySignalBean.getEnumMap());
    }

    /**
     * 清除unifySignalBean的值和单位
     *
     * @param unifySignalBean unifySignalBean
     */
    static void clearSignalState(UnifySignalBean unifySignalBean) {
        // Unlike the rounding path, this clears the value whatever the enum map or unit.
        unifySignalBean.setValue(null);
        clearSignalTimesUnit(unifySignalBean);
    }

    /**
     * 清除unifySignalBean的单位
     *
     * @param unifySignalBean unifySignalBean
     */
    static void clearSignalTimesUnit(UnifySignalBean unifySignalBean) {
        if (Objects.equals(unifySignalBean.getUnit(), TIMES_UNIT)) {
            unifySignalBean.setUnit(null);
        }
    }

    /**
     * 判断unifySignalBean的单位是否不是温度单位
     *
     * @param unifySignalBean unifySignalBean
     * @return 是否为非温度单位
     */
    private static boolean hasNonTempUnit(UnifySignalBean unifySignalBean) {
        // Compares against the text of the plt_temp_by_unit resource; signals in that unit keep
        // their original precision.
        return !Objects.equals(Kits.getString(R.string.plt_temp_by_unit), unifySignalBean.getUnit());
    }

    /**
     * 对unifySignalBean的值四舍五入保留两位小数
     *
     * @param unifySignalBean unifySignalBean
     */
    private static void roundSignalValueInPlace(UnifySignalBean unifySignalBean) {
        unifySignalBean.setValue(roundToTwoDecimals(unifySignalBean.getValue()));
    }

    /**
     * 对设备kpi的Enum字段进行校验
     *
     * @param deviceKpiData 设备kpi的字段
     * @return 是否没有枚举值映射
     */
    static boolean isEnumValueMissing(DeviceKpiData deviceKpiData) {
        // True when there is no map or the map gives no text for the current counter value, so
        // only KPIs shown as enum labels skip rounding. The lookup may receive an empty counter,
        // because the emptiness check comes later in the chain.
        return deviceKpiData.getEnumMap() == null
                || TextUtils.isEmpty(deviceKpiData.getEnumMap().getEnumValue(deviceKpiData.getCounterValue()));
    }

    /**
     * 清除kpi的times单位
     *
     * @param deviceKpiData kpi的数据
     */
    static void clearKpiTimesUnit(DeviceKpiData deviceKpiData) {
        if (Objects.equals(deviceKpiData.getUnit(), TIMES_UNIT)) {
            deviceKpiData.setUnit(null);
        }
    }

    /**
     * kpi是否有值
     *
     * @param deviceKpiData kpi的数据
     * @return 是否有值
     */
    static boolean checkCounterValueSet(DeviceKpiData deviceKpiData) {
        return !TextUtils.isEmpty(deviceKpiData.getCounterValue());
    }

    /**
     * kpi的单位是否不是温度单位
     *
     * @param deviceKpiData kpi的数据
     * @return 是否有非温度类型的单位
     */
    static boolean checkKpiUnit(DeviceKpiData deviceKpiData) {
        return !Objects.equals(Kits.getString(R.string.plt_temp_by_unit), deviceKpiData.getUnit());
    }

    /**
     * kpi的非整型值是否需要处理
     *
     * @param deviceKpiData kpi的数据
     * @return 是否为非整型
     */
    static boolean checkNonIntegerCounter(DeviceKpiData deviceKpiData) {
        // Same rule as isNonIntegerValue, applied to the KPI counter value.
        return !TextUtils.isDigitsOnly(deviceKpiData.getCounterValue())
                && isNumeric(deviceKpiData.getCounterValue());
    }

    /**
     * 对kpi的值四舍五入保留两位小数
     *
     * @param deviceKpiData kpi的数据
     */
    static void roundKpiCounter(DeviceKpiData deviceKpiData) {
        deviceKpiData.setCounterValue(roundToTwoDecimals(deviceKpiData.getCounterValue()));
    }

    // 判断字符串是否可以转换为数值
    private static boolean isNumeric(String str) {
        try {
            // Any form Double.parseDouble accepts counts, including exponents, "NaN" and a
            // trailing type suffix.
            Double.parseDouble(str);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /**
     * 空安全地包装 UnifyDeviceBean 对象的数据
     *
     * @param unifyDeviceBean 要包装的 UnifyDeviceBean 对象
     * @return 包装后的 UnifyDeviceBean 数据的 Optional 对象
     */
    static Optional<List<UnifyDnBean>> getDeviceDataOptional(UnifyDeviceBean unifyDeviceBean) {
        // A null data list becomes an empty Optional instead of throwing.
        return Optional.ofNullable(unifyDeviceBean.getData());
    }

    /**
     * 将UnifyDnBean对象转换为UnifySignalBeanStream
     *
     * @param unifyDnBean UnifyDnBean对象
     * @return UnifySignalBeanStream
     */
    static Stream<UnifySignalBean> dnDataItemStream(UnifyDnBean unifyDnBean) {
        // Flattens one DN's signal list into the pipeline; each DN must carry a non-null data
        // list.
        return unifyDnBean.getData().stream();
    }
}
