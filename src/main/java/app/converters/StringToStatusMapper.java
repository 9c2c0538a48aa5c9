package app.converters;

import functions.ThrowingFunction;

/**
 * Turns a JSON string into a Boolean via ConfigPathProvider.parseStatus.
 */
public final class StringToStatusMapper implements ThrowingFunction<String, Boolean>{
    @Override
    public Boolean apply(String jsonStr) {
        return ConfigPathProvider.parseStatus(jsonStr);
    }
}
