/*
 * Parses a JSON string into an ArrayList of strings through ConfigPathProvider.parseName, holding
 * no state.
 */
package app.converters;

import java.util.ArrayList;

import io.reactivex.rxjava3.functions.Function;

public final class StringToNameMapper implements Function<String, ArrayList<String>> {
    @Override
    public ArrayList<String> apply(String jsonStr) {
        return ConfigPathProvider.parseName(jsonStr);
    }
}
