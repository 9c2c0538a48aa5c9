package com.velrotia.app.base.util;

import java.security.GeneralSecurityException;

/**
 * Utility class for combining and retrieving information from exceptions
 *
 */
public final class SecurityExceptionMessageUtils {
    /**
     * Appends the exception message to the builder and returns the error message
     *
     * @param exception  The exception containing error details
     * @param contentBuilder StringBuilder to accumulate error messages
     * @return String The generated error message
     */
    public static String appendMessage(GeneralSecurityException exception, StringBuilder contentBuilder) {
        // Appends getMessage only, so the exception type is lost; a null message appends "null".
        contentBuilder.append(exception.getMessage());
        // Returns the whole builder content, including text the caller added earlier.
        return contentBuilder.toString();
    }
}
