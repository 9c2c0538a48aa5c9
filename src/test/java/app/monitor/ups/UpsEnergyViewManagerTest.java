/*
 * Feeds UpsEnergyViewManager maps of signal name to value and checks the flow mode it gives each
 * line view id, the bypass input summary and whether a status counts as a valid supply. The modes
 * helper builds a manager with three phase names, asserts a valid supply and returns the line
 * modes, so every test using it needs an accepted ups_status. The cases cover the energy_flow bit
 * field, the fallback from status, voltages and currents, UPS types that skip the field, and a
 * status out of range.
 */
package app.monitor.ups;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.velrotia.app.monitor.R;
import com.velrotia.app.platform.signalmanager.DefaultSignalValue;
import com.velrotia.app.platform.signalmanager.SignalValue;
import com.velrotia.app.uikit.views.custom.LineView.FlowMode;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;

/**
 * The UPS monitoring page draws its energy flow lines from these modes: either the device's
 * energy_flow bit field (two bits a line) or, without it, the modes worked out from status,
 * voltages and currents.
 */
@RunWith(RobolectricTestRunner.class)
public class UpsEnergyViewManagerTest {
    private static SignalValue value(String text) {
        DefaultSignalValue signal = new DefaultSignalValue();
        signal.setSignalValue(text);
        return signal;
    }

    /**
     * Fails the calling test at once if the status is refused, before any mode is read.
     */
    private static Map<Integer, FlowMode> modes(Map<String, SignalValue> signals) {
        UpsEnergyViewManager manager = new UpsEnergyViewManager(new String[] {"L1", "L2", "L3"}, true);
        manager.setSignals(signals);
        assertTrue(manager.isValidUpsSupply());
        return manager.getLineFlowModes();
    }

    @Test
    public void energyFlowBitsGiveEachLineItsMode() {
        Map<String, SignalValue> signals = new HashMap<>();
        signals.put("ups_status", value("2"));
        // main 2, rectifier 1, inverter input 3, battery 2, inverter output 3, load 3, bypass input 2,
        // bypass output 2
        int bits = 2 | 1 << 2 | 3 << 4 | 2 << 6 | 3 << 8 | 3 << 10 | 2 << 12 | 2 << 14;
        // The field is given as decimal text, like every other signal here.
        signals.put("energy_flow", value(String.valueOf(bits)));

        Map<Integer, FlowMode> modes = modes(signals);

        // One code maps to different modes per line: code 2 is LEFT2RIGHT on the main input but
        // TOP2BOTTOM on the battery line, and code 3 is RIGHT2LEFT on the inverter lines.
        assertEquals(FlowMode.LEFT2RIGHT, modes.get(R.id.u_mains_input_horizontal_lineview));
        assertEquals(FlowMode.FILL, modes.get(R.id.rectify_output_horizontal_lineview));
        assertEquals(FlowMode.RIGHT2LEFT, modes.get(R.id.inverter_input_horizontal_lineview));
        assertEquals(FlowMode.TOP2BOTTOM, modes.get(R.id.battery_lineview));
        assertEquals(FlowMode.RIGHT2LEFT, modes.get(R.id.inverter_output_horizontal_lineview));
        // Code 3 is no direction on the one-way lines.
        assertEquals(FlowMode.DEFAULT, modes.get(R.id.load_horizontal_lineview));
        assertEquals(FlowMode.LEFT2RIGHT, modes.get(R.id.bypass_input_h_lineview));
        assertEquals(FlowMode.LEFT2RIGHT, modes.get(R.id.bypass_output_horizontal_lineview));
        // Bypass output code 2 sets both of its line views: horizontal LEFT2RIGHT and vertical
        // TOP2BOTTOM.
        assertEquals(FlowMode.TOP2BOTTOM, modes.get(R.id.bypass_output_vertical_lineview));
    }

    @Test
    public void withoutEnergyFlowTheModesFollowStatusVoltageAndCurrent() {
        Map<String, SignalValue> signals = new HashMap<>();
        // Status 2: the inverter feeds the load; the battery discharges (negative current).
        signals.put("ups_status", value("2"));
        signals.put("main_a_input_volt", value("230"));
        signals.put("battery_volt", value("48"));
        // No energy_flow signal, so the modes must come from the fallback; only mains and battery
        // readings are given.
        signals.put("battery_currents", value("-3"));

        Map<Integer, FlowMode> modes = modes(signals);

        assertEquals(FlowMode.LEFT2RIGHT, modes.get(R.id.u_mains_input_horizontal_lineview));
        assertEquals(FlowMode.LEFT2RIGHT, modes.get(R.id.inverter_output_horizontal_lineview));
        assertEquals(FlowMode.LEFT2RIGHT, modes.get(R.id.load_horizontal_lineview));
        // The negative current gives BOTTOM2TOP, the opposite of the TOP2BOTTOM that code 2 gives
        // in the bit-field test.
        assertEquals(FlowMode.BOTTOM2TOP, modes.get(R.id.battery_lineview));
        // No bypass voltage: the bypass lines stay idle.
        assertEquals(FlowMode.DEFAULT, modes.get(R.id.bypass_input_h_lineview));
        assertEquals(FlowMode.DEFAULT, modes.get(R.id.bypass_output_vertical_lineview));
    }

    @Test
    public void upsTypesSixtyAndHundredIgnoreTheEnergyFlowField() {
        Map<String, SignalValue> signals = new HashMap<>();
        signals.put("ups_status", value("1"));
        signals.put("ups_type", value("60"));
        // 1 << 12 is 4096, code 1 in the bypass input's bits, which in the first test's scheme
        // would be FILL.
        signals.put("energy_flow", value(String.valueOf(1 << 12)));

        Map<Integer, FlowMode> modes = modes(signals);

        // Status 1 (bypass mode) works the bypass lines out itself, not from energy_flow's FILL.
        assertEquals(FlowMode.LEFT2RIGHT, modes.get(R.id.bypass_input_h_lineview));
        assertEquals(FlowMode.TOP2BOTTOM, modes.get(R.id.bypass_output_vertical_lineview));
    }

    @Test
    public void threePhaseBypassSummaryShowsEachPhaseVoltage() {
        Map<String, SignalValue> signals = new HashMap<>();
        signals.put("output_mode1", value("0"));
        signals.put("output_mode2", value("1"));
        signals.put("bypass_a_input_volt", value("230.1"));
        signals.put("bypass_b_input_volt", value("229.8"));
        signals.put("bypass_c_input_volt", value("231.0"));
        UpsEnergyViewManager manager = new UpsEnergyViewManager(new String[] {"L1", "L2", "L3"}, false);
        manager.setSignals(signals);

        // Each phase name is paired in order with its voltage text as given, so 231.0 keeps its
        // trailing zero, one phase a line.
        assertEquals("L1: 230.1\nL2: 229.8\nL3: 231.0", manager.buildBypassInputBean().getValue());
    }

    @Test
    public void statusOutsideZeroToSevenIsNoValidSupply() {
        Map<String, SignalValue> signals = new HashMap<>();
        signals.put("ups_status", value("9"));
        UpsEnergyViewManager manager = new UpsEnergyViewManager();
        manager.setSignals(signals);
        // Status 9 lies past 7 and is refused by a manager built with no arguments.
        assertEquals(false, manager.isValidUpsSupply());
    }
}
