/*
 * Checks that ModbusEnumHelper picks one of two enum alternatives for a signal by testing
 * bracketed expressions against other signals' values. Each case builds a signal with the same
 * two-alternative enum string, sets an expression string, and compares the resulting
 * value-to-label map with an expected map for values 0 and 1.
 */
package app.modbus;

import static org.junit.Assert.assertEquals;

import app.device.callback.Signal;

import com.velrotia.app.platform.model.signal.SignalRepo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Enum alternatives chosen by the values of other signals: the first alternative whose expression
 * holds wins, and the first one is the fallback.
 */
@RunWith(RobolectricTestRunner.class)
public class ModbusEnumHelperTest {
    private final ModbusEnumHelper helper = new ModbusEnumHelper(new SignalRepo("ups"));

    @Test
    public void alternativeIsPickedByItsExpression() {
        // sig5 is 2 and sig6 is 1, so the first bracket fails and the second holds, giving the
        // second alternative, Idle/Busy.
        assertEquals(labels("Idle", "Busy"), mapped("[sig5==1]+[sig5==2 && sig6>0]", values(2, 1)));
        // With sig6 at 0 the second bracket fails too, so the result falls back to the first
        // alternative.
        assertEquals(labels("Off", "On"), mapped("[sig5==1]+[sig5==2 && sig6>0]", values(2, 0)));
    }

    @Test
    public void unreadableExpressionIsPassedOverAndNoValuesGiveTheFirstAlternative() {
        // The first bracket cannot be read and is passed over; sig5==2 holds, so Idle/Busy
        // results.
        assertEquals(labels("Idle", "Busy"), mapped("[sig5=>]+[sig5==2]", values(2, 0)));
        // With an empty value map no bracket holds, so Off/On is returned.
        assertEquals(labels("Off", "On"), mapped("[sig5==1]+[sig5==2]", Collections.emptyMap()));
    }

    private LinkedHashMap<Integer, String> mapped(String enumExp, Map<String, Integer> values) {
        Signal signal = new Signal(7, 2, 1);
        signal.setEnumExp(enumExp);
        // Alternatives are joined by '+', each a '/'-separated list of [#label=value] pairs, in
        // the same order as the expression's brackets.
        signal.setEnum("[#Off=0]/[#On=1]+[#Idle=0]/[#Busy=1]");
        return helper.applyEnumMapping(signal, values).getEnumValues();
    }

    private static Map<String, Integer> values(int sig5, int sig6) {
        Map<String, Integer> values = new HashMap<>();
        values.put("sig5", sig5);
        values.put("sig6", sig6);
        return values;
    }

    /**
     * Keys 0 and 1 match the numeric values written in the enum string.
     */
    private static LinkedHashMap<Integer, String> labels(String zero, String one) {
        LinkedHashMap<Integer, String> map = new LinkedHashMap<>();
        map.put(0, zero);
        map.put(1, one);
        return map;
    }
}
