/*
 * Maps device signals to special handling rules and to the tip texts shown when a setting changes
 * value. A static table, filled when the class loads, tells findSpecSignal callers whether a
 * signal needs a second confirmation, authorization or an app restart. Two formatter maps are
 * built lazily on first use and then cached as unmodifiable maps. Each maps a device type,
 * conversion device and signal to a function of (old value, new value) that returns a localized
 * tip, or an empty string when no tip applies. Signal groups and small predicates let callers test
 * whether a device's signal list hits a configured group.
 */
package app.synerel.util;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import app.startup.OptionalListUtil;

import com.velrotia.app.base.base.BaseApp;
import com.velrotia.app.base.util.CollectionUtil;
import com.velrotia.app.base.util.Kits;
import com.velrotia.app.base.util.StringUtils;
import com.velrotia.app.platimpl.R;
import com.velrotia.app.platimpl.serviceconnector.bean.SpecSignalBean;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.function.BiFunction;

public class SpecSignalRules {
    /**
     * Power mode codes; getPowerModeTip compares them as joined "old->new" strings such as "0->2".
     */
    public static final String POWER_MODE_AUTO = "0";
    public static final String POWER_MODE_MANUAL = "1";
    public static final String POWER_MODE_MAINTENANCE = "2";
    public static final String PARALLEL_MODE_SINGLE = "0";
    public static final String PARALLEL_MODE_PARALLEL = "1";
    public static final String PRECISE_BACKUP_OFF = "0";
    public static final String PRECISE_BACKUP_ON = "1";

    /**
     * key为"devTypeId#sigId"
     */
    public static final Map<String, SpecSignalBean> SPEC_SIGNALS = new HashMap<>();

    /**
     * A signature matches only when its text is exactly equal in isConfirmSignature; there is no
     * partial or case-insensitive match.
     */
    public static final List<String> CONFIRM_SIGNATURES = Collections.singletonList("45664_0_8193");

    /**
     * 信号ID映射，供getMappedSignal查询
     */
    public static final Map<String, String> SIGNAL_MAPPINGS = new HashMap<>();

    /**
     * Each triple holds a device type id, a conversion device id and a signal id, in that order.
     * Indices 0 and 1 feed buildDevKey, and all three feed buildTripleKey.
     */
    public static final String[] SIGNAL_TRIPLE_H = new String[]{"4004", "33330", "10647"};
    public static final String[] SIGNAL_TRIPLE_I = new String[]{"21", "32791", "8237"};
    public static final String[] SIGNAL_TRIPLE_J = new String[]{"21", "32791", "9770"};
    public static final String[] SIGNAL_TRIPLE_K = new String[]{"21", "32791", "8211"};
    public static final String[] SIGNAL_TRIPLE_L = new String[]{"21", "32791", "9787"};
    public static final String[] SIGNAL_TRIPLE_M = new String[]{"21", "32791", "9733"};
    public static final String[] SIGNAL_TRIPLE_N = new String[]{"21", "32791", "8205"};
    public static final String[] SIGNAL_TRIPLE_O = new String[]{"3", "32771", "8345"};
    public static final String[] SIGNAL_TRIPLE_P = new String[]{"1", "32769", "12046"};
    public static final String[] SIGNAL_TRIPLE_Q = new String[]{"1", "32769", "11676"};
    public static final String[] SIGNAL_TRIPLE_R = new String[]{"3651", "35074", "8193"}; // 交流输出频率
    public static final String[] SIGNAL_TRIPLE_S = new String[]{"3651", "35074", "8194"}; // 交流输出电压
    public static final String[] SIGNAL_TRIPLE_T = new String[]{"1", "32769", "8591"};
    public static final String[] SIGNAL_TRIPLE_U = new String[]{"1", "32769", "8672"};
    public static final String[] SIGNAL_TRIPLE_V = new String[]{"1", "32769", "8604"};
    public static final String[] SIGNAL_TRIPLE_W = new String[]{"21", "32791", "8193"};

    /**
     * 信号逻辑或
     */
    public static Map<String, List<String>> signalGroups;
    /**
     * Cache for getFormatters. It stays null until that method first runs.
     */
    public static Map<String, BiFunction<String, String, String>> formatterMap;
    /**
     * Cache for getSingleFormatters, filled on its first call in the same way.
     */
    public static Map<String, BiFunction<String, String, String>> singleFormatterMap;

    static {
        // Keys are built with toSignalKey, the same function findSpecSignal uses, so a lookup hits
        // only if both sides produce the same string. Each message is resolved once, when the
        // class is first loaded.
        SPEC_SIGNALS.put(
                toSignalKey("0x8016", "8961"),
                new SpecSignalBean.Builder()
                        .secondConfirm(true)
                        .secondConfirmMessage(Kits.getString(R.string.plf_dg_start_stop_control))
                        .build()
        );
        SPEC_SIGNALS.put(
                toSignalKey("8214", "0x2166"),
                new SpecSignalBean.Builder()
                        .secondConfirm(true)
                        .needReStartApp(true)
                        .secondConfirmMessage(Kits.getString(R.string.pli_model_parallel_to_single))
                        .build()
        );
        SPEC_SIGNALS.put(
                toSignalKey("8214", "0x2AAA"),
                new SpecSignalBean.Builder()
                        .secondConfirm(true)
                        .secondConfirmMessage(Kits.getString(R.string.pli_control_wireless_sensor_log_collection_warning))
                        .build()
        );
        SPEC_SIGNALS.put(
                toSignalKey("0x81AC", "0x2301"),
                new SpecSignalBean.Builder()
                        .secondConfirm(true)
                        .secondConfirmMessage(Kits.getString(R.string.uikit_confirm_operator))
                        .build()
        );
        // The factory reset entries combine authorization, a second confirmation and an app
        // restart, and they share one warning text.
        SPEC_SIGNALS.put(
                toSignalKey("8214", "0x29B4"),
                new SpecSignalBean.Builder()
                        .needAuth(true)
                        .secondConfirm(true)
                        .needReStartApp(true)
                        .secondConfirmMessage(Kits.getString(R.string.pli_control_return_factory_clear_data_warning))
                        .build()
        );
        SPEC_SIGNALS.put(
                toSignalKey("0x8001", "0x2FC8"),
                new SpecSignalBean.Builder()
                        .needAuth(true)
                        .secondConfirm(true)
                        .needReStartApp(true)
                        .secondConfirmMessage(Kits.getString(R.string.pli_control_return_factory_clear_data_warning))
                        .build()
        );
        SPEC_SIGNALS.put(
                toSignalKey("0x8001", "0x2AB3"),
                new SpecSignalBean.Builder()
                        .secondConfirm(true)
                        .needReStartApp(true)
                        .secondConfirmMessage(Kits.getString(R.string.pli_model_parallel_to_single))
                        .build()
        );
        SPEC_SIGNALS.put(
                toSignalKey("0x8001", "0x2FE1"),
                new SpecSignalBean.Builder()
                        .secondConfirm(true)
                        .needReStartApp(true)
                        .secondConfirmMessage(Kits.getString(R.string.pli_model_parallel_to_single))
                        .build()
        );
        // This entry carries only an item tip, with no confirmation, auth or restart flag.
        SPEC_SIGNALS.put(
                toSignalKey("0x8018", "0X225B"),
                new SpecSignalBean.Builder()
                        .itemTip(Kits.getString(R.string.pli_li_group_hybrid_mode_tips))
                        .build()
        );
    }

    public static Optional<SpecSignalBean> findSpecSignal(String devTypeId, String sigId) {
        // An empty sigId returns early, before toHexSignalId would call startsWith on it.
        if (StringUtils.isEmptySting(sigId)) {
            return Optional.empty();
        }
        // The signal id is turned into its 0x form before the key is built, so callers may pass a
        // decimal id. For example, "8961" becomes "0x2301" when strToInt reads it as 8961.
        return Optional.ofNullable(SPEC_SIGNALS.get(toSignalKey(devTypeId, toHexSignalId(sigId))));
    }


    /**
     * 是否为指定的信号签名
     *
     * @param sigSignature 信号签名
     * @return 是/否
     */
    public static boolean isConfirmSignature(String sigSignature) {
        // TextUtils.equals treats two nulls as equal, and a null never equals a listed signature.
        return CONFIRM_SIGNATURES.stream().anyMatch(signature -> TextUtils.equals(signature, sigSignature));
    }

    public static String applySingleFormatter(String deviceType, String configDevTypeId, String sigId, String oldValue, String newValue) {
        // If the key has no registered formatter, the result is an empty string rather than null.
        return Optional
                .ofNullable(CollectionUtil.getValue(getSingleFormatters(), buildTripleKey(deviceType, configDevTypeId, sigId)))
                .map(fFunc -> fFunc.apply(oldValue, newValue))
                .orElse("");
    }

    public static String applyFormatter(String deviceType, String configDevTypeId, String sigId, String oldValue, String newValue) {
        return Optional
                .ofNullable(CollectionUtil.getValue(getFormatters(), buildTripleKey(deviceType, configDevTypeId, sigId)))
                .map(fFunc -> fFunc.apply(oldValue, newValue))
                .orElse("");
    }

    /**
     * 获取信号格式化的Function
     */
    @NonNull
    public static Map<String, BiFunction<String, String, String>> getFormatters() {
        // The cached map is reused only while it reports a size above zero. Before the first build
        // it is null, and the map is rebuilt.
        if (CollectionUtil.getSize(formatterMap) > 0) {
            return formatterMap;
        }

        Map<String, BiFunction<String, String, String>> result = new HashMap<>();
        // Keys take the form "device#conversion#signal"; for example, triple H gives
        // "4004#33330#10647", which maps to the DoD tip.
        result.put(buildTripleKey(SIGNAL_TRIPLE_H[0], SIGNAL_TRIPLE_H[1], SIGNAL_TRIPLE_H[2]), createFormatterH());
        // P maps to the parallel mode tip and Q to the reboot tip.
        result.put(buildTripleKey(SIGNAL_TRIPLE_P[0], SIGNAL_TRIPLE_P[1], SIGNAL_TRIPLE_P[2]), createFormatterL());
        result.put(buildTripleKey(SIGNAL_TRIPLE_Q[0], SIGNAL_TRIPLE_Q[1], SIGNAL_TRIPLE_Q[2]), createFormatterD());
        // R and S share getOutputChangeTip, and the flag chooses the frequency text or the voltage
        // text.
        result.put(buildTripleKey(SIGNAL_TRIPLE_R[0], SIGNAL_TRIPLE_R[1], SIGNAL_TRIPLE_R[2]), createOutputFormatter(true));
        result.put(buildTripleKey(SIGNAL_TRIPLE_S[0], SIGNAL_TRIPLE_S[1], SIGNAL_TRIPLE_S[2]), createOutputFormatter(false));
        // T, U and V all share the precise backup tip.
        result.put(buildTripleKey(SIGNAL_TRIPLE_T[0], SIGNAL_TRIPLE_T[1], SIGNAL_TRIPLE_T[2]), createFormatterO());
        result.put(buildTripleKey(SIGNAL_TRIPLE_U[0], SIGNAL_TRIPLE_U[1], SIGNAL_TRIPLE_U[2]), createFormatterO());
        result.put(buildTripleKey(SIGNAL_TRIPLE_V[0], SIGNAL_TRIPLE_V[1], SIGNAL_TRIPLE_V[2]), createFormatterO());
        result.put(buildTripleKey(SIGNAL_TRIPLE_W[0], SIGNAL_TRIPLE_W[1], SIGNAL_TRIPLE_W[2]), createFormatterE());
        formatterMap = Collections.unmodifiableMap(result);
        return formatterMap;
    }

    /**
     * 转换为0x开头的十六进制信号ID
     */
    public static String toHexSignalId(String signalId) {
        if (signalId.startsWith("0x") && signalId.startsWith("0X")) {
            return signalId;
        } else {
            // strToInt parses the id, and Integer.toHexString writes lowercase hex digits without
            // leading zeros before "0x" is prefixed.
            return "0x" + Integer.toHexString(StringUtils.strToInt(signalId));
        }
    }

    /**
     * 获取信号逻辑或
     */
    public static Map<String, List<String>> getSignalGroups() {
        if (CollectionUtil.getSize(signalGroups) > 0) {
            return signalGroups;
        }
        HashMap<String, List<String>> result = new HashMap<>();
        // Keys are "device#conversion" and values are the signal ids of that group. Triples H and
        // O each form a one-signal group.
        result.put(buildDevKey(SIGNAL_TRIPLE_H[0], SIGNAL_TRIPLE_H[1]), Collections.singletonList(SIGNAL_TRIPLE_H[2]));
        result.put(buildDevKey(SIGNAL_TRIPLE_I[0], SIGNAL_TRIPLE_I[1]), Arrays.asList(SIGNAL_TRIPLE_I[2], SIGNAL_TRIPLE_J[2], SIGNAL_TRIPLE_K[2], SIGNAL_TRIPLE_L[2], SIGNAL_TRIPLE_M[2], SIGNAL_TRIPLE_N[2]));
        result.put(buildDevKey(SIGNAL_TRIPLE_O[0], SIGNAL_TRIPLE_O[1]), Collections.singletonList(SIGNAL_TRIPLE_O[2]));
        signalGroups = Collections.unmodifiableMap(result);
        return signalGroups;
    }

    @SuppressWarnings("unchecked")
    public static boolean containsAnySignal(String devTypeId, String conversionDevId, List<String> logicSignalList) {
        // A device pair with no group falls back to an empty list, so anyMatch returns false.
        List<String> containSignals = OptionalListUtil.orElseEmptyList(Optional.ofNullable(getSignalGroups().get(buildDevKey(devTypeId, conversionDevId))));
        // Returns true as soon as any given signal id belongs to the group. For example, ("21",
        // "32791", ["9770"]) is true.
        return logicSignalList.stream()
                .anyMatch(containSignals::contains);
    }

    public static boolean matchesAnySignal(String devTypeId, String conversionDevId, List<String> logicSignalList) {
        // True only for triple O's device type and conversion ids when the list holds triple O's
        // signal id "8345". Any other device pair gives false, whatever the list contains.
        return Objects.equals(devTypeId, SIGNAL_TRIPLE_O[0])
                && Objects.equals(conversionDevId, SIGNAL_TRIPLE_O[1])
                && logicSignalList.stream()
                .anyMatch(SpecSignalRules::isDefaultSignalValue);
    }

    public static boolean isSameText(String newText, String oldText) {
        return TextUtils.equals(oldText, newText);
    }

    public static String getPowerModeTip(String oldValue, String newValue) {
        // Old and new values are joined into one string before the switch. A null value becomes
        // "null", so it falls to the default and yields an empty tip.
        switch (oldValue + "->" + newValue) {
            // 自动 -> 维护
            case "0->2":
                return BaseApp.getContext().getString(R.string.dc_power_mode_auto_to_maintenance);
            // 手动 -> 自动
            case "1->0":
            // 维护 -> 自动
            case "2->0":
                return BaseApp.getContext().getString(R.string.dc_power_mode_other_to_auto);
            // 手动 <-> 维护
            case "1->2":
            case "2->1":
                return BaseApp.getContext().getString(R.string.dc_power_mode_manual_maintenance_mutual_switch);
            default:
                return "";
        }
    }

    public static String getDodInitiateTip(String oldValue, String newValue) {
        // Only the new value matters: the tip appears whenever the value is set to "0", whatever
        // it was before.
        return "0".equals(newValue)
                ? Kits.getString(R.string.pli_tips_dod_initiate_scope_tips)
                : "";
    }

    public static String getRebootTip(String oldValue, String newValue) {
        // A tip appears only for a real change to a non-null value. Setting "1" to "1" or to null
        // gives "".
        return newValue != null && !TextUtils.equals(oldValue, newValue)
                ? BaseApp.getContext().getString(R.string.pli_tips_need_to_manually_reboot_after_config_changed)
                : "";
    }

    public static String getMutualSwitchTip(String oldValue, String newValue) {
        // Only manual↔maintenance switches ("1->2" and "2->1") give a tip.
        switch (oldValue + "->" + newValue) {
            case "1->2":
            case "2->1":
                return BaseApp.getContext().getString(R.string.dc_power_mode_manual_maintenance_mutual_switch);
            default:
                return "";
        }
    }

    public static String getParallelModeTip(String oldValue, String newValue) {
        switch (oldValue + "->" + newValue) {
            // 不并机->并机
            case "0->1":
                return BaseApp.getContext().getString(R.string.pli_model_single_to_parallel);
            // 并机->不并机
            case "1->0":
                return BaseApp.getContext().getString(R.string.pli_model_parallel_to_single);
            default:
                return "";
        }
    }

    public static String getOutputChangeTip(boolean isFrequency, String oldValue, String newValue) {
        // No tip is given when the new value is null or unchanged. Otherwise, the flag chooses
        // between the frequency and voltage messages.
        if (newValue == null || TextUtils.equals(oldValue, newValue)) {
            return "";
        } else if (isFrequency) {
            return BaseApp.getContext().getString(R.string.pli_tips_on_power_m_frequency_output_changed);
        }

        return BaseApp.getContext().getString(R.string.pli_tips_on_power_m_voltage_output_changed);
    }

    /**
     * 精准备电模式由0切换为1时的提示
     */
    public static String getPreciseBackupTip(String oldValue, String newValue) {
        // Only the exact change "0->1" triggers the hint; "1->0" or "null->1" return "".
        return "0->1".equals(oldValue + "->" + newValue)
                ? BaseApp.getContext().getString(R.string.pli_hint_precise_power_backup)
                : "";
    }

    /**
     * The result is written through a single-element array so that the lambda in getMappedSignal
     * can set it.
     */
    public static void copyValueIfMatches(String signalId, String[] result, String key, String value) {
        if (signalId.equals(key)) {
            result[0] = value;
        }
    }

    public static String invokeSingleFormatter(String oldValue, String newValue, BiFunction<String, String, String> formatter) {
        return formatter.apply(oldValue, newValue);
    }

    public static String invokeFormatter(String oldValue, String newValue, BiFunction<String, String, String> formatter) {
        return formatter.apply(oldValue, newValue);
    }

    public static String toSignalKey(String devTypeId, String sigId) {
        // With an empty device type, the key is just the lowercased signal id, with no "#" part.
        if (StringUtils.isEmptySting(devTypeId)) {
            return sigId.toLowerCase(Locale.ROOT);
        }
        // Both ids go through strToInt and are printed in decimal, so two spellings of the same
        // number give the same key.
        return String.format(Locale.ROOT, "%d#%d", StringUtils.strToInt(devTypeId), StringUtils.strToInt(sigId)).toLowerCase(Locale.ROOT);
    }

    public static String buildDevKey(String devTypeId, String conversionDevId) {
        return String.format(Locale.ROOT, "%s#%s", devTypeId, conversionDevId);
    }

    public static String buildTripleKey(String devTypeId, String conversionDevId, String sigId) {
        return String.format(Locale.ROOT, "%s#%s#%s", devTypeId, conversionDevId, sigId);
    }

    public static String[] getOutputSignalTriple() {
        // Returns a copy so callers cannot change the shared triple O array.
        return SIGNAL_TRIPLE_O.clone();
    }

    public static String getPowerModeMessage(String p, String p1) {
        return getPowerModeTip(p, p1);
    }

    /**
     * Each create method wraps one tip method as a formatter for the maps above.
     */
    public static BiFunction<String, String, String> createFormatterH() {
        return SpecSignalRules::getDodInitiateTip;
    }

    public static BiFunction<String, String, String> createFormatterE() {
        return SpecSignalRules::getPowerModeMessage;
    }

    public static BiFunction<String, String, String> createFormatterO() {
        return SpecSignalRules::getPreciseBackupTip;
    }

    public static boolean isDefaultSignalValue(String sigId) {
        return isDefaultSignal(sigId);
    }

    public static boolean isDefaultSignal(String sigId) {
        // Compares with triple O's signal id "8345" only.
        return Objects.equals(sigId, SIGNAL_TRIPLE_O[2]);
    }

    public static BiFunction<String, String, String> createFormatterM() {
        // The single formatter for triple H yields a tip only on a "1->2" or "2->1" switch.
        return (p, p1) -> getMutualSwitchTip(p, p1);
    }

    public static String getMutualSwitchMessage(String p, String p1) {
        return getMutualSwitchTip(p, p1);
    }

    public static BiFunction<String, String, String> createFormatterL() {
        return SpecSignalRules::getParallelModeTip;
    }

    public static BiFunction<String, String, String> createOutputFormatter(boolean isFrequency) {
        // isFrequency is captured by the lambda, so each formatter always gives the same kind of
        // message.
        return (p, p1) -> getOutputChangeTip(isFrequency, p, p1);
    }

    public static String getRebootMessage(String p, String p1) {
        return getRebootTip(p, p1);
    }

    public static BiFunction<String, String, String> createFormatterD() {
        return SpecSignalRules::getRebootTip;
    }

    public static String getDodMessage(String p, String p1) {
        return getDodInitiateTip(p, p1);
    }

    public static String getMappedSignal(String signalId) {
        // The default empty string is returned for an empty id or when no mapping key equals the
        // id.
        String[] result = {""};
        if (StringUtils.isEmptySting(signalId)) {
            return result[0];
        }
        // Every mapping is visited, and a key equal to signalId copies its value. Map keys are
        // unique, so at most one entry matches.
        SIGNAL_MAPPINGS.forEach((key, value) -> copyValueIfMatches(signalId, result, key, value));
        return result[0];
    }

    public static Map<String, BiFunction<String, String, String>> getSingleFormatters() {
        // Same caching rule as getFormatters: the map is rebuilt only while the cache is null or
        // empty.
        if (CollectionUtil.getSize(singleFormatterMap) > 0) {
            return singleFormatterMap;
        }
        final HashMap<String, BiFunction<String, String, String>> result = new HashMap<>();
        result.put(buildTripleKey(SIGNAL_TRIPLE_H[0], SIGNAL_TRIPLE_H[1], SIGNAL_TRIPLE_H[2]), createFormatterM());
        singleFormatterMap = Collections.unmodifiableMap(result);
        return singleFormatterMap;
    }

    public static String getPreciseBackupMessage(String p, String p1) {
        return getPreciseBackupTip(p, p1);
    }

    public static String getParallelModeMessage(String p, String p1) {
        return getParallelModeTip(p, p1);
    }

}
