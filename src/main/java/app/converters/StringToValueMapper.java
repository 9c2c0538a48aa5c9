/*
 * Extracts one value from a response string using LiveHttpFileManager.parseFirstField and returns
 * it as an Object.
 */
package app.converters;

import io.reactivex.rxjava3.functions.Function;

public final class StringToValueMapper implements Function<String, Object> {
    @Override
    public Object apply(String responseStr) {
        return LiveHttpFileManager.parseFirstField(responseStr);
    }
}
