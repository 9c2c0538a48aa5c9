package com.velrotia.app.base.util;

import java.io.IOException;

/**
 * Utility class for combining and retrieving information from exceptions
 *
 */
public final class IOExceptionMessageUtils {
    /**
     * Appends the exception message to the builder and returns the error message
     *
     * @param exception  The exception containing error details
     * @param contentBuilder StringBuilder to accumulate error messages
     * @return String The generated error message
     */
    public static String appendMessage(IOException exception, StringBuilder contentBuilder) {
        // Only the message is appended, not the class name; null becomes the text "null".
        contentBuilder.append(exception.getMessage());
        // The builder keeps the appended text after this returns.
        return contentBuilder.toString();
    }
}
