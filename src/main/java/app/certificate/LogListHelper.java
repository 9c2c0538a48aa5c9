package app.certificate;

import java.util.ArrayList;

import app.log.AppLogger;

/**
 * Logs the given parameters and returns a new empty list.
 */
public final class LogListHelper {
    /**
     * A raw ArrayList, so callers can assign it to any typed List.
     */
    public static ArrayList logAndNewList(String tag, Object... logParams) {
        AppLogger.info(tag, logParams);
        return new ArrayList();
    }
}
