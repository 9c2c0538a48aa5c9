package minify;

import org.apache.commons.jexl3.JexlBuilder;
import org.apache.commons.jexl3.JexlEngine;
import org.apache.commons.jexl3.MapContext;

import java.util.HashMap;
import java.util.Map;

/**
 * Evaluates signal expressions such as "sig12>0 && sig7==1" or "sig3*10" against signal values
 * keyed by variable name ("sig12"). Comparisons and logic give a Boolean, arithmetic a Number.
 * Backed by Apache Commons JEXL; a malformed expression or an unknown variable throws.
 */
public final class ExpressionEvaluator {
    private static final JexlEngine ENGINE = new JexlBuilder().strict(true).silent(false).cache(256).create();

    private ExpressionEvaluator() {
    }

    public static Object evaluate(String expression, Map<String, ?> values) {
        return ENGINE.createExpression(expression).evaluate(new MapContext(new HashMap<>(values)));
    }

    /**
     * A numeric result counts as true when it is not zero.
     */
    public static boolean evaluateBoolean(String expression, Map<String, ?> values) {
        Object result = evaluate(expression, values);
        if (result instanceof Number) {
            return ((Number) result).doubleValue() != 0;
        }
        return Boolean.TRUE.equals(result);
    }
}
