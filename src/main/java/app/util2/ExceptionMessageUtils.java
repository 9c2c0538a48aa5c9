/*
 * Joins a message with the exception's toString, so "Failed: " and an IOException give "Failed:
 * java.io.IOException: …", and a null exception appends "null".
 */
package app.util2;

import java.io.IOException;

public final class ExceptionMessageUtils {
    public static String appendException(String message, IOException exception) {
        StringBuilder builder = new StringBuilder(message);
        builder.append(exception);
        return builder.toString();
    }
}
