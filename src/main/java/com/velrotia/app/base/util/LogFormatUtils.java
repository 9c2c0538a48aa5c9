package com.velrotia.app.base.util;

import java.util.ArrayList;

import app.log.AppLogger;

/**
 * Utility class for formatting and logging messages
 *
 */
public final class LogFormatUtils {
    
    /**
     * Logs a formatted message with the provided arguments
     * Function: print message
     *
     * @param messages Formatted message template
     * @param args     Arguments to be inserted into the message template
     * @return Empty ArrayList
     */
    public static ArrayList logAndCreateList(String messages, Object... args) {
        // Logged at error level whatever the message content.
        AppLogger.error(messages, args);
        // A new mutable list on each call, so every caller can fill its own.
        return new ArrayList<>();
    }
}
