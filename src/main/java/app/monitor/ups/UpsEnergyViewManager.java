/*
 * Turns a map of UPS signal values into what an energy-flow diagram shows: a flow mode for each
 * line view and label/value rows for the info lists. Callers hand the values in with setSignals.
 * isValidUpsSupply copies ups_status into upsStatus. getLineFlowModes then resets the value map,
 * reads the packed energy_flow signal and asks one getter per line; each getter either decodes two
 * bits of that signal or, when it is NONE, derives the mode from voltages, currents, battery
 * status and upsStatus. bindRecyclerView picks a text builder by list id and, for the bypass,
 * input and load lists, by the detailed flag.
 */
package app.monitor.ups;

import android.widget.ImageView;

import androidx.annotation.Size;
import androidx.recyclerview.widget.RecyclerView;

import com.velrotia.app.base.base.BaseApp;
import com.velrotia.app.base.util.Kits;
import com.velrotia.app.base.util.StringUtils;
import com.velrotia.app.monitor.R;
import com.velrotia.app.platform.signalmanager.SignalValue;
import com.velrotia.app.uikit.adapter.SimpleListAdapter;
import com.velrotia.app.uikit.bean.FlowViewBean;
import com.velrotia.app.uikit.views.custom.EnergyFlowManager;
import com.velrotia.app.uikit.views.custom.LineView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import app.log.AppLogger;

/**
 * Ups能流管理类，定义各线条颜色，数值及状态，是否显示等
 */
public class UpsEnergyViewManager implements EnergyFlowManager {
    public static final String TAG = "UpsEnergyViewManager";
    /**
     * Key whose value decides isUpsType; when it is 60 or 100, getLineFlowModes does not read
     * energy_flow and getBatteryFlowMode always returns FILL.
     */
    public static final String UPS_TYPE = "ups_type";
    public static final int FREQ_60 = 60;
    public static final int FREQ_100 = 100;
    /**
     * Index 0 is only tested for presence, in buildBypassInputBean. Index 1 picks the layout in
     * the power chart, load and bypass builders: 0 shows one aggregate value and 1 shows one row
     * per phase.
     */
    public static final String[] OUTPUT_MODE_KEYS = {"output_mode1", "output_mode2"};
    /**
     * A working_mode of 1 lets an online inverter drive the rectifier and inverter input lines
     * left to right. A value of 2 makes the bypass lines flow back toward the source.
     */
    public static final String WORKING_MODE = "working_mode";
    /**
     * isValidUpsSupply copies this signal into upsStatus, which every derived flow rule reads.
     */
    public static final String UPS_STATUS = "ups_status";
    // ABC三相输入电压
    public static final String[] MAIN_INPUT_VOLT_KEYS =
        new String[] {"main_a_input_volt", "main_b_input_volt", "main_c_input_volt", "main_input_volt"};
    // ABC三相输入电流
    public static final String[] MAIN_INPUT_CURRENT_KEYS =
        new String[] {"main_a_input_current", "main_b_input_current", "main_c_input_current", "main_input_current" };

    /**
     * Shown with a Hz unit in the detailed main input list, and as an extra line in
     * buildMainInputBean when detailed.
     */
    public static final String MAIN_INPUT_FREQUENCY = "main_input_frequency";

    /**
     * A value of 1 lists main input voltage and current per phase. When it is absent,
     * buildMainInputBean falls back to the aggregate or per-phase voltages.
     */
    public static final String INPUT_MODE = "input_mode";
    // ABC三相输出功率
    public static final String[] POWER_CHART_KEYS =
        new String[] {"a_power_chart", "b_power_chart", "c_power_chart", "power_chart"};

    /**
     * Printed with the Hz unit; in buildBypassInputBean it is only printed when detailed is set.
     */
    public static final String BYPASS_INPUT_FREQUENCY = "bypass_input_frequency";
    // ABC三相旁路输入电压
    public static final String[] BYPASS_INPUT_VOLT_KEYS =
        new String[] {"bypass_a_input_volt", "bypass_b_input_volt", "bypass_c_input_volt", "bypass_input_volt"};
    // ABC三相旁路输入电流
    public static final String[] BYPASS_INPUT_CURRENT_KEYS =
        new String[] {"bypass_a_input_current", "bypass_b_input_current", "bypass_c_input_current" };
    // 电池电压
    public static final String[] BATTERY_VOLT_KEYS = new String[] {"battery_volt"};
    // 电池电流
    public static final String[] BATTERY_CURRENT_KEYS = new String[] {"battery_currents"};
    /**
     * The units are indexed by position: 0 none, 1 percent, 2 minutes, 3 hertz, 4 volts and 5
     * amps. buildBatteryInfoList pairs indices 0 to 2 with BATTERY_INFO_KEYS, so reordering either
     * array shifts the units onto the wrong values.
     */
    public static final String[] UNITS = new String[] {"", "%", "Min", "Hz", "V", "A"};

    public static final String BATTERY_STATUS = "battery_status";
    public static final String BATTERY_TEST_STATE = "battery_test_state";
    /**
     * Parallel to BATTERY_INFO_LABEL_IDS and to the first three UNITS entries; the three arrays
     * must stay the same length and order.
     */
    public static final String[] BATTERY_INFO_KEYS = {BATTERY_STATUS, "remaining_capacity", "power_backup_time"};
    public static final int[] BATTERY_INFO_LABEL_IDS = {R.string.monitor_flow_battery_status,
        R.string.monitor_ups_remaining_capacity, R.string.monitor_ups_power_backup_time};
    /**
     * Shown with the Hz unit as the third row of buildLoadInfoList.
     */
    public static final String LOAD_FREQUENCY = "load_frequency";
    // 电池类型
    public static final String BATTERY_TYPE = "battery_type";
    // ABC三相负载电压
    public static final String[] LOAD_VOLT_KEYS = {"load_volt_a", "load_volt_b", "load_volt_c"};

    // 负载电流
    public static final String[] LOAD_CURRENT_KEYS = {"load_current_A", "load_current_B", "load_current_C"};
    /**
     * When energyFlowMode holds this value, each line derives its mode from the signals instead of
     * from the packed energy_flow bits.
     */
    public static final int NONE = -1;
    /**
     * The inverter_online_state value that counts as online in the rectifier and inverter input
     * rules.
     */
    public static final int ONLINE_CODE = 3;
    public static final String INVERTER_ONLINE_STATE = "inverter_online_state";
    /**
     * The trailing 0 is a slot that getLabel renders as blank text, because it skips the resource
     * lookup for id 0.
     */
    public static final int FLOW_LABEL_IDS[] = {R.string.battery_vol, R.string.battery_curr,
        R.string.flow_battery_status, R.string.uikit_remaining_capacity, R.string.uikit_power_backup_time,
        0};
    public static final int DEFAULT_CODE = 0;
    /**
     * These are compared against upsStatus. isValidUpsSupply treats 0 through MODE_7 as a valid
     * status.
     */
    public static final int MODE_0 = 0;
    public static final int MODE_1 = 1;
    public static final int MODE_2 = 2;
    public static final int MODE_3 = 3;
    public static final int MODE_4 = 4;
    public static final int MODE_5 = 5;
    public static final int MODE_6 = 6;
    public static final int MODE_7 = 7;
    /**
     * These are the battery status codes; the getters compare against them through getMappedValue,
     * mostly by bare number.
     */
    public static final int STATE_0 = 0;
    public static final int STATE_1 = 1;
    public static final int STATE_2 = 2;
    public static final int STATE_3 = 3;
    public static final int STATE_4 = 4;
    public static final int STATE_5 = 5;
    public static final int STATE_6 = 6;
    // UPS能流填充方式
    public static final String ENERGY_FLOW = "energy_flow";

    /**
     * Decodes a two-bit field for lines that only flow one way. Code 3 maps to DEFAULT, unlike
     * HORIZONTAL_DIRECTION_MAP, where 3 means right to left. Keys 0 to 3 cover every result of a
     * two-bit mask, so get never returns null here.
     */
    public static final Map<Integer, LineView.FlowMode> HORIZONTAL_MODE_MAP = new HashMap<Integer, LineView.FlowMode>() {
        {
            put(MODE_0, LineView.FlowMode.DEFAULT);
            put(MODE_1, LineView.FlowMode.FILL);
            put(MODE_2, LineView.FlowMode.LEFT2RIGHT);
            put(MODE_3, LineView.FlowMode.DEFAULT);
        }
    };
    /**
     * Used for the inverter input and output fields, whose flow can reverse.
     */
    public static final Map<Integer, LineView.FlowMode> HORIZONTAL_DIRECTION_MAP = new HashMap<Integer,
        LineView.FlowMode>() {
        {
            put(MODE_0, LineView.FlowMode.DEFAULT);
            put(MODE_1, LineView.FlowMode.FILL);
            put(MODE_2, LineView.FlowMode.LEFT2RIGHT);
            put(MODE_3, LineView.FlowMode.RIGHT2LEFT);
        }
    };
    /**
     * Used for the battery field: code 2 flows downward and code 3 flows upward.
     */
    public static final Map<Integer, LineView.FlowMode> VERTICAL_DIRECTION_MAP = new HashMap<Integer,
        LineView.FlowMode>() {
        {
            put(MODE_0, LineView.FlowMode.DEFAULT);
            put(MODE_1, LineView.FlowMode.FILL);
            put(MODE_2, LineView.FlowMode.TOP2BOTTOM);
            put(MODE_3, LineView.FlowMode.BOTTOM2TOP);
        }
    };

    public static final double ZERO = 0;
    /**
     * Set by setSignals and read by the builders and getters, most of them without a null check,
     * so setSignals has to run before them.
     */
    public Map<String, SignalValue> signals;
    // energy_flow信号按位编码各线条的流动方式，每条线占2位；NONE表示按信号值自行计算
    public int energyFlowMode = NONE;
    public boolean visible = true;
    /**
     * Only isValidUpsSupply refreshes this field. It starts at 0 and keeps its last value when
     * ups_status is absent, so call isValidUpsSupply before getLineFlowModes to get current modes.
     */
    public int upsStatus;
    /**
     * The phase loops run to this array's length and use the same index into per-phase key arrays
     * that hold three phase keys, so it has to hold exactly three entries for those loops.
     */
    @Size(3)
    public String[] phaseLabels = {"A: ", "B: ", "C: "};
    /**
     * 是否显示详细参数，否则显示概要信息
     */
    public boolean detailed;
    /**
     * Only stored by setEnabled and returned by isEnabled; nothing else reads it.
     */
    public boolean enabled;
    /**
     * Maps status codes to the values the flow rules compare against. initValueMap fills it with
     * the identity for 0 to 6.
     */
    public HashMap<Integer, Integer> valueMap = new HashMap<>();

    public UpsEnergyViewManager() {}

    /**
     * Each label gets ": " appended, so {"L1", "L2", "L3"} becomes "L1: ", "L2: " and "L3: ". A
     * null array, or one with fewer than three entries, keeps the A/B/C defaults.
     */
    public UpsEnergyViewManager(@Size(3) String[] labels, boolean detailed) {
        this.detailed = detailed;
        // 传入的相位标签至少三项时替换默认标签
        if (labels != null && labels.length >= 3) {
            phaseLabels = new String[labels.length];
            for (int i = 0; i < labels.length; i++) {
                phaseLabels[i] = labels[i] + ": ";
            }
        }
    }

    /**
     * Returns 0 for unmapped keys, and for every key before initValueMap first runs. With the
     * identity map, getMappedValue(5) is 5 and getMappedValue(9) is 0.
     */
    public int getMappedValue(int key) {
        return Optional.ofNullable(valueMap).map(map -> map.getOrDefault(key, 0)).orElse(0);
    }

    /**
     * getLineFlowModes calls this at the start of each pass, so the battery-status comparisons in
     * the getters see the identity values. put overwrites, so repeated calls leave the same seven
     * entries.
     */
    public void initValueMap() {
        valueMap.put(0, 0);
        valueMap.put(1, 1);
        valueMap.put(2, 2);
        valueMap.put(3, 3);
        valueMap.put(4, 4);
        valueMap.put(5, 5);
        valueMap.put(6, 6);
    }

    /**
     * 逆变输入电池线的方向
     *
     * @param signalValues ups详解信号值
     * @return LineView.FlowMode
     */
    public final LineView.FlowMode getInverterInputMode(Map<String, SignalValue> signalValues) {
        if (energyFlowMode != NONE) {
            // Reads bits 4 and 5 of energy_flow. For example, energy_flow 38 (binary 100110)
            // shifted right by 4 gives 2, which maps to LEFT2RIGHT.
            return HORIZONTAL_DIRECTION_MAP.get(energyFlowMode >> 4 & 3);
        } else {
            // The checks below run in order and each match overwrites the mode, so the last
            // matching rule wins. For example, a nonzero main voltage sets FILL, then upsStatus 3
            // changes it to LEFT2RIGHT.
            LineView.FlowMode mode = LineView.FlowMode.DEFAULT;
            if (hasNonZero(MAIN_INPUT_VOLT_KEYS, signalValues)) {
                mode = LineView.FlowMode.FILL;
            }
            if (inRange(upsStatus, MODE_2, MODE_4) || upsStatus == MODE_7) {
                mode = LineView.FlowMode.LEFT2RIGHT;
            }
            // Status 1 hands the choice to getBatteryFlowMode, which replaces whatever the voltage
            // check set, including with FILL when no main voltage is present.
            if (upsStatus == MODE_1) {
                mode = getBatteryFlowMode(signalValues);
            }
            if (upsStatus == MODE_0) {
                SignalValue batterySignal = signalValues.get(BATTERY_STATUS);
                if (batterySignal != null && (int) batterySignal.intValue() == (getMappedValue(STATE_5))) {
                    mode = LineView.FlowMode.LEFT2RIGHT;
                }
            }
            SignalValue inverterVoltageState = signalValues.get(INVERTER_ONLINE_STATE);
            // With working mode 1, a nonzero main current and inverter online state 3, the line
            // flows left to right whatever upsStatus is.
            if (isWorkingModeOne() && hasNonZero(MAIN_INPUT_CURRENT_KEYS, signalValues)) {
                if (inverterVoltageState != null && (int) inverterVoltageState.intValue() == ONLINE_CODE) {
                    mode = LineView.FlowMode.LEFT2RIGHT;
                }
            }
            // In statuses 5 and 6, battery status codes 2 through 5 inclusive turn the flow on; a
            // missing battery status leaves the earlier result.
            if (upsStatus == MODE_5 || upsStatus == MODE_6) {
                SignalValue batterySignal = signalValues.get(BATTERY_STATUS);
                if (batterySignal != null
                    && inRange((int) batterySignal.intValue(), getMappedValue(2), getMappedValue(5))) {
                    mode = LineView.FlowMode.LEFT2RIGHT;
                }
            }
            return mode;
        }
    }

    /**
     * 逆变输出电池线的方向
     *
     * @return LineView.FlowMode
     */
    public final LineView.FlowMode getInverterOutputMode() {
        if (energyFlowMode != NONE) {
            // Reads bits 8 and 9 of energy_flow through HORIZONTAL_DIRECTION_MAP. In the derived
            // case only statuses 2, 3, 4 and 7 flow; signal values play no part.
            return HORIZONTAL_DIRECTION_MAP.get(energyFlowMode >> 8 & 3);
        } else {
            LineView.FlowMode mode = LineView.FlowMode.DEFAULT;
            if (inRange(upsStatus, MODE_2, MODE_4) || upsStatus == MODE_7) {
                mode = LineView.FlowMode.LEFT2RIGHT;
            }
            return mode;
        }
    }

    /**
     * 是否是详细信息
     */
    public boolean isDetailed() {
        return detailed;
    }

    /**
     * 缺失的数值是否显示为空白而非 N/A：概要显示时隐藏，详细显示时以 N/A 占位
     */
    public boolean shouldHideNa() {
        return !detailed;
    }

    /**
     * 获取负载线的方向
     *
     * @return LineView.FlowMode
     */
    public final LineView.FlowMode getLoadMode() {
        if (energyFlowMode != NONE) {
            // Reads bits 10 and 11 of energy_flow. In the derived case every status from 1 to 7
            // flows; status 0, or an out-of-range status, leaves DEFAULT.
            return HORIZONTAL_MODE_MAP.get(energyFlowMode >> 10 & 3);
        } else {
            LineView.FlowMode mode = LineView.FlowMode.DEFAULT;
            if (inRange(upsStatus, MODE_1, MODE_7)) {
                mode = LineView.FlowMode.LEFT2RIGHT;
            }
            return mode;
        }
    }

    /**
     * The value is truncated toward zero before the comparison, so 2.9 becomes 2 and shows "<3.0",
     * while 3.0 shows the signal's own text. A null signal gives "".
     */
    public final String formatFlowValue(SignalValue chartSignal) {
        if (chartSignal == null) {
            return "";
        }
        double y = chartSignal.floatValue();
        return (int) y < 3 ? "<3.0" : chartSignal.stringValue();
    }

    /**
     * 返回负载输出功率图相关的数据
     */
    public final FlowViewBean buildPowerChartBean() {
        String chartText = "";
        // Output mode 0 shows the aggregate load and mode 1 shows three phase lines joined by
        // "\n". Any other case, an absent key or another value, shows the aggregate if it exists,
        // otherwise the phase text, which may be "".
        if (signals.containsKey(OUTPUT_MODE_KEYS[1]) && signals.get(OUTPUT_MODE_KEYS[1]).intValue() == 0) {
            chartText = formatFlowValue(signals.get(POWER_CHART_KEYS[3]));
        } else if (signals.containsKey(OUTPUT_MODE_KEYS[1]) && signals.get(OUTPUT_MODE_KEYS[1]).intValue() == 1) {
            String textPc1 = phaseLabels[0] + formatFlowValue(signals.get(POWER_CHART_KEYS[0]));
            String textPc2 = phaseLabels[1] + formatFlowValue(signals.get(POWER_CHART_KEYS[1]));
            String textPc3 = phaseLabels[2] + formatFlowValue(signals.get(POWER_CHART_KEYS[2]));
            chartText = textPc1 + "\n" + textPc2 + "\n" + textPc3;
        } else {
            chartText = signals.containsKey(POWER_CHART_KEYS[3]) ? formatFlowValue(signals.get(POWER_CHART_KEYS[3]))
                : buildPhaseText();
        }
        return new FlowViewBean(BaseApp.getContext().getString(R.string.ups_resource_power_chart_y), chartText,
            detailed);
    }

    /**
     * Returns "" when none of the three phase values exists. If at least one exists, all three
     * lines are built and each missing phase shows only its label, for example "A: 12\nB: \nC: ".
     */
    public final String buildPhaseText() {
        String phaseText = "";
        if (signals.get(POWER_CHART_KEYS[0]) != null || signals.get(POWER_CHART_KEYS[1]) != null
            || signals.get(POWER_CHART_KEYS[2]) != null) {
            String textPc1 = phaseLabels[0] + formatFlowValue(signals.get(POWER_CHART_KEYS[0]));
            String textPc2 = phaseLabels[1] + formatFlowValue(signals.get(POWER_CHART_KEYS[1]));
            String textPc3 = phaseLabels[2] + formatFlowValue(signals.get(POWER_CHART_KEYS[2]));
            phaseText = textPc1 + "\n" + textPc2 + "\n" + textPc3;
        }
        return phaseText;
    }

    /**
     * Builds the detailed load rows: a title row, a power row, a frequency row, then voltage and
     * current rows. Output mode 1 gives per-phase power and per-phase electrical rows; anything
     * else uses the aggregate power and the phase A keys.
     */
    public final List<FlowViewBean> buildLoadInfoList() {
        List<FlowViewBean> list = new ArrayList<>();
        String text = "";
        // This is the negation of the mode-1 test further down, so the power text and the voltage
        // rows always agree on single or per-phase layout.
        if (!signals.containsKey(OUTPUT_MODE_KEYS[1]) || signals.get(OUTPUT_MODE_KEYS[1]).intValue() != 1) {
            text = appendUnit(formatFlowValue(signals.get(POWER_CHART_KEYS[3])), UNITS[1]);
        } else {
            String a = phaseLabels[0] + appendUnit(formatFlowValue(signals.get(POWER_CHART_KEYS[0])), UNITS[1]);
            String b =
                phaseLabels[1] + appendUnit(formatFlowValue(signals.get(POWER_CHART_KEYS[1])), UNITS[1]);
            String c = phaseLabels[2] + appendUnit(formatFlowValue(signals.get(POWER_CHART_KEYS[2])), UNITS[1]);
            text = a + System.lineSeparator() + b + System.lineSeparator() + c;
        }
        // The title row has empty text and the next row has an empty label, so the power value
        // appears on its own line under the heading.
        list.add(new FlowViewBean(Kits.getString(R.string.monitor_resource_power_chart_y), "", detailed));
        list.add(new FlowViewBean("", text, detailed));
        list.add(
            new FlowViewBean(
                Kits.getString(R.string.monitor_ups_frequency),
                appendUnit(
                    Optional.ofNullable(signals.get(LOAD_FREQUENCY))
                        .map(SignalValue::stringValue)
                        .orElse(""),
                    UNITS[3]), detailed));
        // Per-phase rows pair each label with volts and amps separated by two spaces. The
        // single-phase row uses the phase A keys, no label and one space.
        if (signals.containsKey(OUTPUT_MODE_KEYS[1]) && signals.get(OUTPUT_MODE_KEYS[1]).intValue() == 1) {
            for (int i = 0; i < phaseLabels.length; i++) {
                list.add(new FlowViewBean(phaseLabels[i], appendUnit(Optional.ofNullable(signals.get(LOAD_VOLT_KEYS[i]))
                        .map(SignalValue::stringValue)
                        .orElse(""), UNITS[4]) + "  "
                        + appendUnit(Optional.ofNullable(signals.get(LOAD_CURRENT_KEYS[i]))
                        .map(SignalValue::stringValue)
                        .orElse(""), UNITS[5]), detailed));
            }
        } else {
            list.add(new FlowViewBean("", appendUnit(Optional.ofNullable(signals.get(LOAD_VOLT_KEYS[0]))
                    .map(SignalValue::stringValue)
                    .orElse(""), UNITS[4]) + " "
                    + appendUnit(Optional.ofNullable(signals.get(LOAD_CURRENT_KEYS[0]))
                    .map(SignalValue::stringValue)
                    .orElse(""), UNITS[5]), detailed));
        }
        return list;
    }

    /**
     * The unit is left off when StringUtils.isNASting accepts data0. When it does not, "50" with
     * "Hz" becomes "50Hz".
     */
    public final String appendUnit(final String data0, String unit) {
        return data0 + (StringUtils.isNASting(data0) ? "" : unit);
    }

    /**
     * Reads bits 0 and 1 of energy_flow. In the derived case the line needs a nonzero main
     * voltage; it then fills, and it flows left to right in statuses 2, 4 and 7, in statuses 0, 1,
     * 5 and 6 with battery status 2 to 4, or whenever any main current is nonzero.
     */
    public final LineView.FlowMode getMainInputMode(Map<String, SignalValue> energyViewMode) {
        if (energyFlowMode != NONE) {
            return HORIZONTAL_MODE_MAP.get(energyFlowMode & 3);
        } else {
            LineView.FlowMode mode = LineView.FlowMode.DEFAULT;
            if (hasNonZero(MAIN_INPUT_VOLT_KEYS, energyViewMode)) {
                // 市电输入电压不为0时有能流
                mode = LineView.FlowMode.FILL;
                if (upsStatus == MODE_2 || upsStatus == MODE_4 || upsStatus == MODE_7) {
                    mode = LineView.FlowMode.LEFT2RIGHT;
                }
                if (upsStatus == MODE_0 || upsStatus == MODE_1 || upsStatus == MODE_5 || upsStatus == MODE_6) {
                    // A missing battery status reads as -1, which lies below the 2 to 4 range and
                    // so never turns the flow on.
                    if (inRange(intValueOrMinusOne(energyViewMode.get(BATTERY_STATUS)), getMappedValue(2),
                        getMappedValue(4))) {
                        mode = LineView.FlowMode.LEFT2RIGHT;
                    }
                }
                if (hasNonZero(MAIN_INPUT_CURRENT_KEYS, energyViewMode)) {
                    mode = LineView.FlowMode.LEFT2RIGHT;
                }
            }
            return mode;
        }
    }

    /**
     * Maps a missing signal to -1 so that range checks against non-negative codes fail instead of
     * throwing.
     */
    public final int intValueOrMinusOne(SignalValue scalarSignal) {
        return Optional.ofNullable(scalarSignal)
            .map(SignalValue::intValue)
            .orElse(-1L)
            .intValue();
    }

    /**
     * Builds the detailed bypass rows: a title row, a frequency row, then voltage and current
     * rows, one per phase when output_mode2 is 1, otherwise one unlabeled phase A row. Both
     * layouts separate volts and amps with a single space.
     */
    public final List<FlowViewBean> buildBypassInputList() {
        List<FlowViewBean> list = new ArrayList<>();
        list.add(
            new FlowViewBean(
                Kits.getString(R.string.monitor_ups_bypass_input), "", detailed));
        list.add(
            new FlowViewBean(
                Kits.getString(R.string.monitor_ups_frequency),
                appendUnit(Optional.ofNullable(signals.get(BYPASS_INPUT_FREQUENCY))
                        .map(SignalValue::stringValue)
                        .orElse(""), UNITS[3]),
                detailed));

        // An absent output_mode2 becomes MODE_0 through orElse, so it takes the single-row branch
        // instead of throwing.
        if (Optional.ofNullable(signals.get(OUTPUT_MODE_KEYS[1]))
            .map(UpsEnergyViewManager::asIntegerWrapped)
            .orElse(MODE_0) == MODE_1) {
            for (int i = 0; i < phaseLabels.length; i++) {
                String voltValue =
                    Optional.ofNullable(signals.get(BYPASS_INPUT_VOLT_KEYS[i]))
                        .map(SignalValue::stringValue)
                        .orElse("");
                String currentValue =
                    Optional.ofNullable(signals.get(BYPASS_INPUT_CURRENT_KEYS[i]))
                        .map(SignalValue::stringValue)
                        .orElse("");
                list.add(
                    new FlowViewBean(
                        phaseLabels[i],
                        appendUnit(voltValue, UNITS[4]) + " " + appendUnit(currentValue, UNITS[5]),
                        detailed));
            }
        } else {
            String voltValue =
                Optional.ofNullable(signals.get(BYPASS_INPUT_VOLT_KEYS[0]))
                    .map(SignalValue::stringValue)
                    .orElse("");
            String currentValue =
                Optional.ofNullable(signals.get(BYPASS_INPUT_CURRENT_KEYS[0]))
                    .map(SignalValue::stringValue)
                    .orElse("");
            list.add(
                new FlowViewBean(
                    "",
                    appendUnit(voltValue, UNITS[4]) + " " + appendUnit(currentValue, UNITS[5]),
                    detailed));
        }

        return list;
    }

    /**
     * The path depends on whether output_mode1 exists. Without it, the content is the aggregate
     * bypass voltage, otherwise phase lines when any phase exists, otherwise "". With it,
     * output_mode2, and phase A voltage for modes other than 1, are read without null checks, so
     * those keys must be present.
     */
    public final FlowViewBean buildBypassInputBean() {
        if (signals.get(OUTPUT_MODE_KEYS[0]) == null) {
            String content = "";
            if (signals.get(BYPASS_INPUT_VOLT_KEYS[3]) != null) {
                content =
                    Optional.ofNullable(signals.get(BYPASS_INPUT_VOLT_KEYS[3]))
                        .map(SignalValue::stringValue)
                        .orElse("");
            } else if (signals.get(BYPASS_INPUT_VOLT_KEYS[0]) != null
                || signals.get(BYPASS_INPUT_VOLT_KEYS[1]) != null
                || signals.get(BYPASS_INPUT_VOLT_KEYS[2]) != null) {
                String textBv1 =
                    phaseLabels[0]
                        + (Optional.ofNullable(signals.get(BYPASS_INPUT_VOLT_KEYS[0]))
                        .map(SignalValue::stringValue)
                        .orElse(""));
                String textBv2 =
                    phaseLabels[1]
                        + (Optional.ofNullable(signals.get(BYPASS_INPUT_VOLT_KEYS[1]))
                        .map(SignalValue::stringValue)
                        .orElse(""));
                String textBv3 =
                    phaseLabels[2]
                        + (Optional.ofNullable(signals.get(BYPASS_INPUT_VOLT_KEYS[2]))
                        .map(SignalValue::stringValue)
                        .orElse(""));
                content = textBv1 + "\n" + textBv2 + "\n" + textBv3;
            }
            return new FlowViewBean(
                    BaseApp.getContext().getString(R.string.battery_vol), content, detailed);
        }

        signals.get(OUTPUT_MODE_KEYS[0]).intValue();
        int outputMode = (int) signals.get(OUTPUT_MODE_KEYS[1]).intValue();
        String title = "";
        String content = "";
        // The frequency lines appear only when detailed is set and the frequency exists. Title and
        // content start with matching line breaks: title "Bypass\nFreq\n" against content "\n50\n"
        // puts 50 beside the Freq line and the voltage beside the final title line.
        if (!detailed || signals.get(BYPASS_INPUT_FREQUENCY) == null) {
            title = "";
            content = "";
        } else {
            title = Kits.getString(R.string.uikit_bypass_input) + "\n";
            title = title + Kits.getString(R.string.uikit_frequency) + "\n";
            content = "\n" + signals.get(BYPASS_INPUT_FREQUENCY).stringValue() + "\n";
        }

        // Mode 0 and every value other than 1 show only phase A, without a phase label.
        if (outputMode == 0) {
            content = content + signals.get(BYPASS_INPUT_VOLT_KEYS[0]).stringValue();
        } else if (outputMode == 1) {
            content =
                content
                    + phaseLabels[0]
                    + Optional.ofNullable(signals.get(BYPASS_INPUT_VOLT_KEYS[0])).map(SignalValue::stringValue).orElse("")
                    + "\n"
                    + phaseLabels[1]
                    + Optional.ofNullable(signals.get(BYPASS_INPUT_VOLT_KEYS[1])).map(SignalValue::stringValue).orElse("")
                    + "\n"
                    + phaseLabels[2]
                    + Optional.ofNullable(signals.get(BYPASS_INPUT_VOLT_KEYS[2])).map(SignalValue::stringValue).orElse("");
        } else {
            content = content + signals.get(BYPASS_INPUT_VOLT_KEYS[0]).stringValue();
        }
        title = title + BaseApp.getContext().getString(R.string.battery_vol);
        return new FlowViewBean(title, content, detailed);
    }

    /**
     * Reads bits 2 and 3 of energy_flow; for example, 38 gives 1, which is FILL. The derived rules
     * match getMainInputMode, except that battery status 6 also counts in statuses 0, 1, 5 and 6,
     * and an online inverter in working mode 1 also forces left to right.
     */
    public final LineView.FlowMode getRectifyOutputMode(Map<String, SignalValue> signalValues) {
        if (energyFlowMode != -1) {
            return HORIZONTAL_MODE_MAP.get(energyFlowMode >> 2 & 3);
        } else {
            LineView.FlowMode mode = LineView.FlowMode.DEFAULT;
            if (hasNonZero(MAIN_INPUT_VOLT_KEYS, signalValues)) {
                mode = LineView.FlowMode.FILL;
            }
            if (upsStatus == MODE_2 || upsStatus == MODE_4 || upsStatus == MODE_7) {
                mode = LineView.FlowMode.LEFT2RIGHT;
            }
            SignalValue inverterVoltageState = signalValues.get(INVERTER_ONLINE_STATE);
            if (isWorkingModeOne() && hasNonZero(MAIN_INPUT_CURRENT_KEYS, signalValues)) {
                if (inverterVoltageState != null && (int) inverterVoltageState.intValue() == ONLINE_CODE) {
                    mode = LineView.FlowMode.LEFT2RIGHT;
                }
            }
            if (upsStatus == MODE_0 || upsStatus == MODE_1 || upsStatus == MODE_5 || upsStatus == MODE_6) {
                if (inRange(intValueOrMinusOne(signalValues.get(BATTERY_STATUS)), getMappedValue(2),
                    getMappedValue(4))
                    || intValueOrMinusOne(signalValues.get(BATTERY_STATUS)) == getMappedValue(6)) {
                    mode = LineView.FlowMode.LEFT2RIGHT;
                }
            }
            return mode;
        }
    }

    /**
     * Reads bits 6 and 7 through VERTICAL_DIRECTION_MAP. In the derived case a nonzero battery
     * voltage gives TOP2BOTTOM for a positive current, BOTTOM2TOP for a negative current and FILL
     * for zero. Battery status 2 then resets the mode to DEFAULT, and an active charge sets
     * BOTTOM2TOP.
     */
    public LineView.FlowMode getBatteryMode(Map<String, SignalValue> data) {
        if (energyFlowMode != NONE) {
            return VERTICAL_DIRECTION_MAP.get(energyFlowMode >> 6 & 3);
        } else {
            LineView.FlowMode mode = LineView.FlowMode.DEFAULT;
            if (hasNonZero(BATTERY_VOLT_KEYS, data)) {
                if (hasPositive(BATTERY_CURRENT_KEYS, data)) {
                    mode = LineView.FlowMode.TOP2BOTTOM;
                } else if (hasNegative(BATTERY_CURRENT_KEYS, data)) {
                    mode = LineView.FlowMode.BOTTOM2TOP;
                } else {
                    mode = LineView.FlowMode.FILL;
                }
            }
            SignalValue batteryStatusSignal = data.get(BATTERY_STATUS);
            if (batteryStatusSignal != null && batteryStatusSignal.intValue() == getMappedValue(2)) {
                mode = LineView.FlowMode.DEFAULT;
            }
            if (isChargeActive(batteryStatusSignal)) {
                mode = LineView.FlowMode.BOTTOM2TOP;
            }
            // For these statuses everything computed above is discarded. Battery status 3, 4 or 6
            // gives TOP2BOTTOM, 5 gives BOTTOM2TOP, any other positive code gives FILL, and 0, a
            // negative code or a missing signal gives DEFAULT.
            if (upsStatus == MODE_0 || upsStatus == MODE_1 || upsStatus == MODE_5 || upsStatus == MODE_6) {
                // 这些设备状态下只按电池状态决定方向
                mode = LineView.FlowMode.DEFAULT;
                SignalValue batterySignal = data.get(BATTERY_STATUS);
                if (batterySignal != null) {
                    if (inRange((int) batterySignal.intValue(), getMappedValue(3), getMappedValue(4))
                        || (int) batterySignal.intValue() == getMappedValue(6)) {
                        mode = LineView.FlowMode.TOP2BOTTOM;
                    } else if ((int) batterySignal.intValue() > getMappedValue(0)) {
                        if ((int) batterySignal.intValue() == getMappedValue(5)) {
                            mode = LineView.FlowMode.BOTTOM2TOP;
                        } else {
                            mode = LineView.FlowMode.FILL;
                        }
                    }
                }
            }

            return mode;
        }
    }

    /**
     * 当前信号值是否处于充电激活状态
     *
     * @param batterySignal 电池状态信号
     * @return true表示激活，false未激活
     */
    public final boolean isChargeActive(SignalValue batterySignal) {
        // True for statuses 3, 4 and 7, or for status 2 with battery status 5. The nested lookup
        // resolves to 5, then 5 again, under the identity map, and to 0 before initValueMap has
        // run.
        boolean modeActive = upsStatus == 3 || upsStatus == 4 || upsStatus == 7;
        boolean testStateActive = batterySignal != null && batterySignal.intValue() == getMappedValue(getMappedValue(5)) && upsStatus == 2;
        return modeActive || testStateActive;
    }

    /**
     * Reads bits 12 and 13 through HORIZONTAL_MODE_MAP, so code 3 gives DEFAULT here, not right to
     * left. In the derived case a bypass voltage fills the line, working mode 2 reverses it, and
     * statuses 1, 5 and 6 force left to right even with no bypass voltage.
     */
    public final LineView.FlowMode getBypassInputMode(Map<String, SignalValue> signalValues) {
        if (energyFlowMode != NONE) {
            return HORIZONTAL_MODE_MAP.get(energyFlowMode >> 12 & 3);
        } else {
            LineView.FlowMode mode = LineView.FlowMode.DEFAULT;
            if (hasNonZero(BYPASS_INPUT_VOLT_KEYS, signalValues)) {
                mode = LineView.FlowMode.FILL;
                if (isWorkingModeTwo()) {
                    mode = LineView.FlowMode.RIGHT2LEFT;
                }
            }
            if (upsStatus == MODE_1 || upsStatus == MODE_5 || upsStatus == MODE_6) {
                mode = LineView.FlowMode.LEFT2RIGHT;
            }
            return mode;
        }
    }

    /**
     * Shares bits 14 and 15 with the vertical bypass line, and reads the signals field instead of
     * taking a map parameter.
     */
    public final LineView.FlowMode getBypassOutputHorizontalMode() {
        if (energyFlowMode != NONE) {
            return HORIZONTAL_MODE_MAP.get(energyFlowMode >> 14 & 3);
        } else {
            LineView.FlowMode mode = LineView.FlowMode.DEFAULT;
            if (hasNonZero(BYPASS_INPUT_VOLT_KEYS, signals) && isWorkingModeTwo()) {
                mode = LineView.FlowMode.RIGHT2LEFT;
            }
            if (upsStatus == MODE_1 || upsStatus == MODE_5 || upsStatus == MODE_6) {
                mode = LineView.FlowMode.LEFT2RIGHT;
            }
            return mode;
        }
    }

    public final LineView.FlowMode getBypassOutputVerticalMode() {
        if (energyFlowMode != NONE) {
            // Decodes the same two bits by hand: 1 is FILL, 2 is TOP2BOTTOM, and 0 or 3 is
            // DEFAULT. So a field value of 2 runs the horizontal segment left to right and the
            // vertical one downward.
            int verticalMode = energyFlowMode >> 14 & 3;
            if (verticalMode == 1) {
                return LineView.FlowMode.FILL;
            } else if (verticalMode == 2) {
                return LineView.FlowMode.TOP2BOTTOM;
            } else {
                return LineView.FlowMode.DEFAULT;
            }
        } else {
            // Mirrors the horizontal rule: right-to-left flow pairs with upward flow, and
            // left-to-right flow pairs with downward flow.
            LineView.FlowMode mode = LineView.FlowMode.DEFAULT;
            if (hasNonZero(BYPASS_INPUT_VOLT_KEYS, signals) && isWorkingModeTwo()) {
                mode = LineView.FlowMode.BOTTOM2TOP;
            }
            if (upsStatus == MODE_1 || upsStatus == MODE_5 || upsStatus == MODE_6) {
                mode = LineView.FlowMode.TOP2BOTTOM;
            }
            return mode;
        }
    }

    /**
     * Called only by getInverterInputMode for status 1. An ups_type of 60 or 100 gives FILL.
     * Otherwise battery status 3 to 6 gives LEFT2RIGHT, and any other or missing status gives
     * FILL.
     */
    public final LineView.FlowMode getBatteryFlowMode(Map<String, SignalValue> signalValues) {
        SignalValue batteryStatus = signalValues.get(BATTERY_STATUS);
        if (isUpsType()) {
            return LineView.FlowMode.FILL;
        }
        if (batteryStatus != null && inRange((int) batteryStatus.intValue(), getMappedValue(3), getMappedValue(6))) {
            return LineView.FlowMode.LEFT2RIGHT;
        } else {
            return LineView.FlowMode.FILL;
        }
    }

    public final boolean isUpsType() {
        return Optional.ofNullable(signals.get(UPS_TYPE))
            .map(UpsEnergyViewManager::checkStandardFrequency)
            .orElse(false);
    }

    /**
     * 返回标签资源对应的文本
     */
    public String getLabel(int labelId) {
        // Id 0 returns "" without a resource lookup; this is what the trailing 0 in FLOW_LABEL_IDS
        // relies on.
        return labelId == 0 ? "" : Kits.getString(labelId);
    }

    /**
     * 返回信号值
     *
     * @return SignalValue Map
     */
    public Map<String, SignalValue> getSignals() {
        return signals;
    }

    /**
     * 根据列表ID填充对应的能流数据
     */
    @Override
    public void bindRecyclerView(RecyclerView recyclerView) {
        // Each known list id gets its rows rebuilt from the current signals. An unknown id is
        // logged and an empty list is passed on. Adapters that are not SimpleListAdapter get
        // nothing.
        AppLogger.debug(TAG, "view:" + recyclerView.getId());
        List<FlowViewBean> modelList = new ArrayList<>();
        if (recyclerView.getId() == R.id.bypassFrequencyTextView) {
            if (detailed) {
                modelList.addAll(buildBypassInputList());
            } else {
                modelList.add(buildBypassInputBean());
            }
        } else if (recyclerView.getId() == R.id.inputFrequency) {
            modelList.addAll(buildInputList());
        } else if (recyclerView.getId() == R.id.batteryInfo) {
            modelList.addAll(buildBatteryInfoList());
        } else if (recyclerView.getId() == R.id.loadInfo) {
            if (detailed) {
                modelList.addAll(buildLoadInfoList());
            } else {
                modelList.add(buildPowerChartBean());
            }
        } else {
            AppLogger.debug(TAG, "else view");
        }
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        if (adapter instanceof SimpleListAdapter) {
            ((SimpleListAdapter) adapter).updateData(modelList);
        }
    }

    /**
     * The detailed view gets the multi-row main input list, and the summary view gets the single
     * combined bean.
     */
    public final List<FlowViewBean> buildInputList() {
        List<FlowViewBean> beans = new ArrayList<>();
        if (detailed) {
            beans.addAll(buildMainInputList());
        } else {
            beans.add(buildMainInputBean());
        }
        return beans;
    }

    /**
     * An input_mode of 1 gives one row per phase, with volts and amps separated by two spaces. An
     * absent input_mode counts as 0 through orElse and gives one unlabeled phase A row with a
     * single space.
     */
    public final List<FlowViewBean> buildMainInputList() {
        List<FlowViewBean> list = new ArrayList<>();
        list.add(
            new FlowViewBean(
                Kits.getString(R.string.monitor_ups_main_input), "", detailed));
        list.add(
            new FlowViewBean(
                Kits.getString(R.string.monitor_ups_frequency),
                appendUnit(Optional.ofNullable(signals.get(MAIN_INPUT_FREQUENCY))
                        .map(SignalValue::stringValue)
                        .orElse(""), UNITS[3]), detailed));
        int mode = Optional.ofNullable(signals.get(INPUT_MODE))
            .map(UpsEnergyViewManager::asIntegerBoxed)
            .orElse(0);
        if (mode == 1) {
            for (int i = 0; i < phaseLabels.length; i++) {
                list.add(new FlowViewBean(phaseLabels[i], appendUnit(Optional.ofNullable(signals.get(MAIN_INPUT_VOLT_KEYS[i]))
                        .map(SignalValue::stringValue)
                        .orElse(""), UNITS[4]) + "  "
                        + appendUnit(Optional.ofNullable(signals.get(MAIN_INPUT_CURRENT_KEYS[i]))
                        .map(SignalValue::stringValue)
                        .orElse(""), UNITS[5]), detailed));
            }
        } else {
            list.add(new FlowViewBean("", appendUnit(Optional.ofNullable(signals.get(MAIN_INPUT_VOLT_KEYS[0]))
                    .map(SignalValue::stringValue)
                    .orElse(""), UNITS[4]) + " "
                    + appendUnit(Optional.ofNullable(signals.get(MAIN_INPUT_CURRENT_KEYS[0]))
                    .map(SignalValue::stringValue)
                    .orElse(""), UNITS[5]), detailed));
        }
        return list;
    }

    /**
     * Without input_mode, the content falls back to the aggregate main voltage, else to phase
     * lines when any phase exists, else "". With it, mode 0 reads phase A and any other mode reads
     * all three phase voltages without null checks, so those keys must then be present.
     */
    public final FlowViewBean buildMainInputBean() {
        if (signals.get(INPUT_MODE) == null) {
            String content = "";
            if (signals.get(MAIN_INPUT_VOLT_KEYS[3]) != null) {
                content =
                    Optional.ofNullable(signals.get(MAIN_INPUT_VOLT_KEYS[3]))
                        .map(SignalValue::stringValue)
                        .orElse("");
            } else if (signals.get(MAIN_INPUT_VOLT_KEYS[0]) != null
                || signals.get(MAIN_INPUT_VOLT_KEYS[1]) != null
                || signals.get(MAIN_INPUT_VOLT_KEYS[2]) != null) {
                String textMv1 =
                    phaseLabels[0] + Optional.ofNullable(signals.get(MAIN_INPUT_VOLT_KEYS[0]))
                        .map(SignalValue::stringValue)
                        .orElse("");
                String textMv2 =
                    phaseLabels[1] + Optional.ofNullable(signals.get(MAIN_INPUT_VOLT_KEYS[1]))
                        .map(SignalValue::stringValue)
                        .orElse("");
                String textMv3 =
                    phaseLabels[2] + Optional.ofNullable(signals.get(MAIN_INPUT_VOLT_KEYS[2]))
                        .map(SignalValue::stringValue)
                        .orElse("");
                content = textMv1 + "\n" + textMv2 + "\n" + textMv3;
            }
            return new FlowViewBean(
                    BaseApp.getContext().getString(R.string.battery_vol), content, detailed);
        }

        int mode = (int) signals.get(INPUT_MODE).intValue();
        String title = "";
        String content = "";
        // As in buildBypassInputBean, the leading line breaks in title and content keep the
        // frequency value beside its label and the voltage on the last line.
        if (!detailed || signals.get(MAIN_INPUT_FREQUENCY) == null) {
            title = "";
            content = "";
        } else {
            title = Kits.getString(R.string.uikit_main_input) + "\n";
            title = title + Kits.getString(R.string.uikit_frequency) + "\n";
            content = "\n" + signals.get(MAIN_INPUT_FREQUENCY).stringValue() + "\n";
        }

        if (mode == 0) {
            content = content + signals.get(MAIN_INPUT_VOLT_KEYS[0]).stringValue();
        } else {
            String textMiv1 = phaseLabels[0] + signals.get(MAIN_INPUT_VOLT_KEYS[0]).stringValue() + "\n";
            String textMiv2 = phaseLabels[1] + signals.get(MAIN_INPUT_VOLT_KEYS[1]).stringValue() + "\n";
            String textMiv3 =  phaseLabels[2] + signals.get(MAIN_INPUT_VOLT_KEYS[2]).stringValue();
            content = content + textMiv1 + textMiv2 + textMiv3;
        }
        title = title + BaseApp.getContext().getString(R.string.battery_vol);
        return new FlowViewBean(title, content, detailed);
    }

    /**
     * 是否有非零值
     *
     * @param signals 能流数据
     * @return 是否有非零值
     */
    public boolean hasNonZero(String[] keys, Map<String, SignalValue> signals) {
        // Missing keys and the text "N/A" count as 0. It returns true if any listed key, the
        // aggregate included, is nonzero, and it scans every key without stopping early.
        boolean isNotZero = false;
        for (String key : keys) {
            double value = getDoubleValue(signals.get(key));
            if (!(value == ZERO)) {
                isNotZero = true;
            }
        }
        return isNotZero;
    }

    /**
     * 是否有负数
     *
     * @param signals 能流数据
     * @return 是否有负数
     */
    public boolean hasNegative(String[] keys, Map<String, SignalValue> signals) {
        // Missing or "N/A" values count as 0, so only a signal that is actually negative makes
        // this true.
        boolean isNegative = false;
        for (String key : keys) {
            double value = getDoubleValue(signals.get(key));
            if (value < ZERO) {
                isNegative = true;
            }
        }
        return isNegative;
    }

    /**
     * 是否有正数
     *
     * @param signals 能流数据
     * @return 是否有正数
     */
    public boolean hasPositive(String[] keys, Map<String, SignalValue> signals) {
        // Missing or "N/A" values count as 0, so only a signal that is actually positive makes
        // this true.
        boolean isPositive = false;
        for (String key : keys) {
            double value = getDoubleValue(signals.get(key));
            if (value > ZERO) {
                isPositive = true;
            }
        }
        return isPositive;
    }

    /**
     * 是否工作模式1
     *
     * @return 是否工作模式1
     */
    public final boolean isWorkingModeOne() {
        SignalValue workingModeSignal = signals.get(WORKING_MODE);
        // A missing working_mode signal counts as neither mode, so both checks return false.
        return workingModeSignal != null && (int) workingModeSignal.intValue() == 1;
    }

    /**
     * 是否工作模式2
     *
     * @return 是否工作模式2
     */
    public final boolean isWorkingModeTwo() {
        SignalValue workingModeSignal = signals.get(WORKING_MODE);
        return workingModeSignal != null && (int) workingModeSignal.intValue() == 2;
    }

    /**
     * 是否显示能流
     *
     * @return 是否显示
     */
    @Override
    public boolean isFlowVisible() {
        return visible;
    }

    /**
     * 是否启用
     *
     * @return 是否启用
     */
    public boolean isEnabled() {
        return enabled;
    }

    /**
     * 获取信号的数值，N/A时为0
     *
     * @return 信号数值
     */
    public final double getDoubleValue(SignalValue signalValue) {
        // A null signal gives 0, asDouble turns exact "N/A" text into 0, and any other value is
        // floatValue widened to double.
        return Optional.ofNullable(signalValue)
            .map(UpsEnergyViewManager::asDouble)
            .orElse(0d);
    }

    /**
     * 更新设备状态并判断其是否在有效范围内
     */
    @Override
    public boolean isValidUpsSupply() {
        // This call has a side effect on upsStatus. An ups_status of 9 is stored and returns
        // false. When ups_status is absent, the earlier value is kept, so the first call with no
        // status returns true because the field starts at 0.
        SignalValue upsStatusSignal = signals.get(UPS_STATUS);
        if (upsStatusSignal != null) {
            upsStatus = (int) upsStatusSignal.intValue();
        }
        return inRange(upsStatus, 0, MODE_7);
    }

    public final boolean inRange(int value, int start, int end) {
        return value >= start && value <= end;
    }

    /**
     * 返回各能流线条的流动方式
     *
     * @return 线条ID与流动方式的映射
     */
    @Override
    public Map<Integer, LineView.FlowMode> getLineFlowModes() {
        // The value map is filled first, so the battery-status comparisons see the identity codes.
        // energy_flow is read only when signals is non-null and ups_type is not 60 or 100, and a
        // missing energy_flow resets the mode to NONE. When the read is skipped, energyFlowMode
        // keeps whatever an earlier call stored.
        initValueMap();
        if (signals != null && !isUpsType()) {
            energyFlowMode = Optional.ofNullable(signals.get(ENERGY_FLOW))
                .map(UpsEnergyViewManager::asIntegerChecked)
                .orElse(NONE);
        }
        Map<Integer, LineView.FlowMode> linesMode = new HashMap<>();
        linesMode.put(R.id.u_mains_input_horizontal_lineview, getMainInputMode(signals)); //市电输入
        linesMode.put(R.id.rectify_output_horizontal_lineview, getRectifyOutputMode(signals)); //整流输出
        linesMode.put(R.id.inverter_input_horizontal_lineview, getInverterInputMode(signals)); // 逆变输入
        linesMode.put(R.id.battery_lineview, getBatteryMode(signals)); //电池线
        linesMode.put(R.id.inverter_output_horizontal_lineview, getInverterOutputMode()); //逆变输出
        linesMode.put(R.id.load_horizontal_lineview, getLoadMode());
        linesMode.put(R.id.bypass_input_h_lineview, getBypassInputMode(signals));
        linesMode.put(R.id.bypass_output_horizontal_lineview, getBypassOutputHorizontalMode());
        linesMode.put(R.id.bypass_output_vertical_lineview, getBypassOutputVerticalMode());
        return linesMode;
    }

    /**
     * 设置详细或者简略,默认是简略
     */
    public void setDetailed(boolean detailed) {
        this.detailed = detailed;
    }

    /**
     * 设置是否启用
     *
     * @param isEnabled 是否启用
     */
    public void setEnabled(boolean isEnabled) {
        this.enabled = isEnabled;
    }

    /**
     * 设置是否显示能流
     *
     * @param visible 是否显示能流
     */
    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    @Override
    public void updateBatteryView(ImageView iconView) {
        // A battery_type of 1 selects the highlighted icon; an absent key or any other value
        // selects the plain one. Kits.getIsHsMetaData chooses between the uikit-prefixed drawables
        // and the module's own.
        int batteryType = signals.containsKey(BATTERY_TYPE)
            && signals.get(BATTERY_TYPE).intValue() == 1
            ? 1 : 0;
        if (Kits.getIsHsMetaData()) {
            iconView.setImageResource(batteryType != 0 ? R.drawable.uikit_battery_clicked : R.drawable.uikitnergyflow04);
        } else {
            iconView.setImageResource(batteryType != 0 ? R.drawable.battery_clicked : R.drawable.nergyflow04);
        }
    }

    public int[] getFlowLabelIds() {
        // Returns the shared static array itself, so a caller that writes into it changes the
        // labels for every instance.
        return FLOW_LABEL_IDS;
    }

    /**
     * 设置信号值
     *
     * @param signals 待设置的信号值
     */
    public void setSignals(Map<String, SignalValue> signals) {
        this.signals = signals;//获取到了设备数据
    }

    /**
     * Builds three labeled info rows (status, remaining capacity with %, backup time with Min),
     * then a voltage and current row, then a battery test state row. asString blanks the test
     * state text that StringUtils.isNASting accepts.
     */
    public List<FlowViewBean> buildBatteryInfoList() {
        List<FlowViewBean> list = new ArrayList<>();
        for (int i = 0; i < BATTERY_INFO_KEYS.length; i++) {
            String value = "";
            if (signals.get(BATTERY_INFO_KEYS[i]) != null) {
                value = Optional.ofNullable(signals.get(BATTERY_INFO_KEYS[i]))
                    .map(SignalValue::stringValue)
                    .orElse("");
            }
            list.add(
                new FlowViewBean(
                    getLabel(BATTERY_INFO_LABEL_IDS[i]), appendUnit(value, UNITS[i]), detailed));
        }
        // The voltage and current are joined with two spaces, and each unit is dropped when
        // StringUtils.isNASting accepts its value.
        list.add(new FlowViewBean(
            "", appendUnit(Optional.ofNullable(signals.get(BATTERY_VOLT_KEYS[0]))
                .map(SignalValue::stringValue)
                .orElse(""), UNITS[4])
            + "  " + appendUnit(Optional.ofNullable(signals.get(BATTERY_CURRENT_KEYS[0]))
            .map(SignalValue::stringValue)
            .orElse(""), UNITS[5])
            , detailed));
        list.add(new FlowViewBean("",
                Optional.ofNullable(signals.get(BATTERY_TEST_STATE))
                    .map(UpsEnergyViewManager::asString)
                    .orElse("")));
        return list;
    }

    /**
     * The signal's value as a whole number; the int casts below differ only in their call sites.
     */
    public static Integer asIntegerWrapped(SignalValue signal) {
        return (int) signal.intValue();
    }

    public static Integer asIntegerBoxed(SignalValue signal) {
        return (int) signal.intValue();
    }

    public static Integer asIntegerChecked(SignalValue signal) {
        return (int) signal.intValue();
    }

    public static Integer asIntegerMapped(SignalValue signal) {
        return (int) signal.intValue();
    }

    /**
     * ups_type 60 or 100 marks the UPS types whose flow lines are worked out from the signals.
     */
    public static Boolean checkStandardFrequency(SignalValue signal) {
        return signal.intValue() == FREQ_60 || signal.intValue() == FREQ_100;
    }

    /**
     * Only the exact text "N/A" reads as 0.
     */
    public static Double asDouble(SignalValue signal) {
        // Any other text, including other unavailable markers, goes through floatValue unchanged.
        return !signal.stringValue().equals("N/A") ? signal.floatValue() : 0.0;
    }

    /**
     * Text accepted by StringUtils.isNASting reads as blank.
     */
    public static String asString(SignalValue signal) {
        return StringUtils.isNASting(signal.stringValue()) ? "" : signal.stringValue();
    }
}
