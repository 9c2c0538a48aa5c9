package app.converters;

import java.util.ArrayList;

import functions.ThrowingFunction;

/**
 * Parses a JSON string into a list of names via parseName.
 */
public final class StringToNameMapper implements ThrowingFunction<String, ArrayList<String>> {
    @Override
    public ArrayList<String> apply(String jsonStr) {
        return ConfigPathProvider.parseName(jsonStr);
    }
}
