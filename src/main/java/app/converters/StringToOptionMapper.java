package app.converters;

import functions.ThrowingFunction;

/**
 * Same shape as the setting mapper, but it delegates to parseOption instead.
 */
public final class StringToOptionMapper implements ThrowingFunction<String, Object> {
    @Override
    public Object apply(String jsonStr) {
        return ConfigPathProvider.parseOption(jsonStr);
    }
}
