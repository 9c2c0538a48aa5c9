package com.velrotia.app.base.util;

import android.util.Log;

/**
 * Utility class for logging errors
 *
 */
public final class ErrorLogUtils {
    /**
     * Appends an exception message to a StringBuilder and logs the result
     *
     * @param exception The exception to log
     * @param msgBuild  StringBuilder to accumulate error messages
     * @param tag       Log tag
     */
    public static void appendAndLogError(Exception exception, StringBuilder msgBuild, String tag) {
        // Mutates the caller's builder; a null exception message appends the text "null".
        msgBuild.append(exception.getMessage());
        // Logs everything accumulated in the builder, not only this exception's message.
        Log.e(tag, msgBuild.toString());
    }
}
