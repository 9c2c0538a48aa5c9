/*
 * Converts through the double constructor, which keeps the exact binary value, so 0.1 becomes
 * 0.1000000000000000055511151231257827021181583404541015625; a null input throws.
 */
package app.configuration.opensite;

import java.math.BigDecimal;
import java.util.function.Function;

public final class DoubleToBigDecimalFunction implements Function<Double, BigDecimal> {
    @Override
    public final BigDecimal apply(Double integerValue) {
        return new BigDecimal(integerValue.doubleValue());
    }
}
