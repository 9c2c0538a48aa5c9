/*
 * Appends a Boolean's text to a string, so a null Boolean appends "null"; a null processTxt throws
 * NullPointerException.
 */
package app.configuration.opensite;

public final class StringConcatUtil {
    public static String concatWithBoolean(String processTxt, Boolean isSign) {
        return new StringBuilder(processTxt).append(isSign).toString();
    }
}
