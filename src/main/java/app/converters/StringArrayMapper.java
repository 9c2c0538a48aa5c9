/*
 * Joins a String array into one String through ConfigPathProvider.joinStrings, as a stateless JDK
 * Function.
 */
package app.converters;

import java.util.function.Function;

public final class StringArrayMapper implements Function<String[], String> {
    @Override
    public String apply(String[] args) {
        return ConfigPathProvider.joinStrings(args);
    }
}
