package com.velrotia.app.base.util;

/**
 * Utility class for combining and retrieving information from exceptions
 *
 */
public final class ExceptionMessageUtils {
    /**
     * Creates an error message from the provided message and exception
     *
     * @param fileName  Message prefix
     * @param exception The exception appended to the message
     * @return String The generated error message
     */
    public static String appendException(String fileName, Exception exception) {
        // Appends the exception's toString, so the class name precedes the message; a null prefix
        // throws NullPointerException.
        return new StringBuilder(fileName).append(exception).toString();
    }
}
