/*
 * Reduces a JSON string to a Boolean status through ConfigPathProvider.parseStatus, holding no
 * state.
 */
package app.converters;

import io.reactivex.rxjava3.functions.Function;

public final class StringToStatusMapper implements Function<String, Boolean>{
    @Override
    public Boolean apply(String jsonStr) {
        return ConfigPathProvider.parseStatus(jsonStr);
    }
}
