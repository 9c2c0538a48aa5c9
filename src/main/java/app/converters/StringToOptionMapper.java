/*
 * Hands a JSON string to ConfigPathProvider.parseOption and returns its result as an untyped
 * Object.
 */
package app.converters;

import io.reactivex.rxjava3.functions.Function;

public final class StringToOptionMapper implements Function<String, Object> {
    @Override
    public Object apply(String jsonStr) {
        return ConfigPathProvider.parseOption(jsonStr);
    }
}
