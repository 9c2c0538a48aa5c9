/*
 * Builds a message from a String through LiveHttpConfigService.buildMessage and returns it.
 */
package app.converters;

import java.util.function.Function;

public final class StringMessageFunction implements Function {
    public StringMessageFunction() {}

    @Override
    public final Object apply(Object obj) {
        return LiveHttpConfigService.buildMessage((String) obj);
    }
}
