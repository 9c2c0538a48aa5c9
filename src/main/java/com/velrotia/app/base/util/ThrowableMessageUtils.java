package com.velrotia.app.base.util;

/**
 * Utility class for combining and retrieving information from exceptions
 *
 */
public final class ThrowableMessageUtils {
    /**
     * Adds an exception message to a StringBuilder and returns the complete message as a string
     *
     * @param throwable     The Throwable object to retrieve the error message from
     * @param messageBuilder    The StringBuilder to append the exception message to
     * @return String The concatenated message
     */
    public static String appendMessage(Throwable throwable, StringBuilder messageBuilder) {
        // Accepts any Throwable, errors included; only the message is appended, null as "null".
        messageBuilder.append(throwable.getMessage());
        // Earlier builder content is part of the returned string.
        return messageBuilder.toString();
    }
}
