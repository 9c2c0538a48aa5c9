/*
 * Hands a JSON string to ConfigPathProvider.parseSetting; as a JDK Function, apply cannot throw
 * checked exceptions.
 */
package app.converters;

import java.util.function.Function;

public final class StringToSettingMapper implements Function<String, Object> {
    @Override
    public Object apply(String jsonStr) {
        return ConfigPathProvider.parseSetting(jsonStr);
    }
}
