/*
 * Builds a signal's value-to-label map from its enum string. Items are separated by '/' and
 * written as [label=value]. A label starting with '#' is literal text, while a numeric label is
 * looked up in signalRepo. '+' separates alternative enum strings, chosen by evaluating the
 * matching expression in the signal's enumExp against a variable map.
 */
package app.modbus;

import android.text.TextUtils;

import com.velrotia.app.base.util.StringUtils;
import com.velrotia.app.platform.model.signal.SignalRepo;

import app.device.callback.Signal;

import java.util.LinkedHashMap;
import java.util.Map;

import minify.ExpressionEvaluator;

import app.log.AppLogger;

/**
 * Parses enum definitions of signals.
 *
 */
public class ModbusEnumHelper {
    public static final String TAG = "ModbusHelper";

    public SignalRepo signalRepo;

    /**
     * Constructor.
     *
     * @param signalRepo signalRepo.
     */
    public ModbusEnumHelper(SignalRepo signalRepo) {
        this.signalRepo = signalRepo;
    }

    /**
     * Accepts only strings longer than two characters that start with '[' and end with ']', so
     * "[]" is rejected and "[1]" accepted.
     */
    public final boolean isEnumFormat(String value) {
        int len = value.length();
        if (len <= 2) {
            return false;
        }
        else {
            return '[' == value.charAt(0) && ']' == value.charAt(len - 1);
        }
    }

    /**
     * The i-th expression, stripped of its first and last character, selects the i-th enum
     * alternative. For example, enumExp "[a>0]+[a<=0]" with enum "X+Y" and a=5 returns "X". An
     * expression that throws is logged and skipped; with an empty map or no true expression, the
     * first alternative is returned.
     */
    public final String evaluateEnumExpression(Signal sig, Map<String, Integer> map) {
        String[] exprs = sig.getEnumExp().split("\\+");
        String[] enumStrs = sig.getEnum().split("\\+");

        for (int i = 0; i < exprs.length; i++) {
            String expr = exprs[i].substring(1, exprs[i].length() - 1);
            if (map.size() > 0) {
                try {
                    if ((Boolean) ExpressionEvaluator.evaluate(expr, map)) {
                        return enumStrs[i];
                    }
                }
                catch (Exception e) {
                    AppLogger.info(TAG, "Error calc enum expression");
                }
            }
        }

        return enumStrs[0];
    }

    /**
     * Enumerated formatting strings.
     * @param signal signal.
     * @param map    map.
     * @return signal
     */
    public Signal applyEnumMapping(Signal signal, Map<String, Integer> map) {
        String enumStr = signal.getEnum();

        if (StringUtils.isEmptySting(enumStr)) {
            return signal;
        }

        if (!TextUtils.isEmpty(signal.getEnumExp()) && map != null) {
            enumStr = evaluateEnumExpression(signal, map);
        }

        // Without enumExp or a variable map, only the first '+' alternative is used.
        if (enumStr.contains("+")) {
            enumStr = enumStr.split("\\+")[0];
        }

        // LinkedHashMap keeps item order; a repeated value keeps its first position but takes the
        // later label.
        LinkedHashMap<Integer, String> enumMap = new LinkedHashMap<>();
        String[] enumStrs = enumStr.split("/");
        for (int i = 0; i < enumStrs.length; i++) {
            if (StringUtils.isEmptySting(enumStrs[i])) {
                continue;
            }

            if (!isEnumFormat(enumStrs[i])) {
                AppLogger.error(TAG, "enum format error." + signal.getName());
                continue;
            }

            String innerValue = enumStrs[i].substring(1, enumStrs[i].length() - 1);
            String[] es = innerValue.split("=");
            // An item without '=' such as [5] maps 5 to the text "5". A non-numeric value or id
            // makes parseInt throw NumberFormatException out of this method.
            if (es.length < 2) {
                AppLogger.error(TAG, "enum item num error.");
                enumMap.put(Integer.parseInt(innerValue), innerValue);
            }
            else {
                if (es[0].startsWith("#")) {
                    // 是否以井号开头，是表示文本，直接取出文本
                    enumMap.put(Integer.parseInt(es[1]), es[0].substring(1));
                }
                else {
                    enumMap.put(Integer.parseInt(es[1]), signalRepo.getEnumItem(Integer.parseInt(es[0])));
                }
            }
        }
        signal.setEnumMap(enumMap);
        return signal;
    }
}
