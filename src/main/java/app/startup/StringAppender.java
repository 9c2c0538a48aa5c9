/*
 * Returns text followed by "true" or "false"; "on" gives "ontrue".
 */
package app.startup;

public final class StringAppender {
    public static String appendBoolean(String text, boolean value) {
        return new StringBuilder(text).append(value).toString();
    }
}
