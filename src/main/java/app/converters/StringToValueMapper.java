package app.converters;

import functions.ThrowingFunction;

/**
 * Maps a response string through LiveHttpFileManager.parseFirstField and keeps no state.
 */
public final class StringToValueMapper implements ThrowingFunction<String, Object> {
    @Override
    public Object apply(String responseStr) {
        return LiveHttpFileManager.parseFirstField(responseStr);
    }
}
