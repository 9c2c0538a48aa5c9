package app.upgrade.exception;

/**
 * It is a checked exception, so callers must catch or declare it.
 */
public class ApplicationException extends Exception {
    public ApplicationException(String message) {
        super(message);
    }

    // The code is accepted but not kept
    public ApplicationException(String message, int code) {
        super(message);
    }
}
