/*
 * Unchecked exception for minify errors, with the usual message and cause constructors plus two
 * that also accept an int code.
 */
package minify;

public class MinifyException extends RuntimeException {
    public MinifyException() {
        super();
    }

    public MinifyException(final String message) {
        super(message);
    }

    public MinifyException(final String message, final Throwable cause) {
        super(message, cause);
    }

    public MinifyException(final Throwable cause) {
        super(cause);
    }

    public MinifyException(final String message, final int code) {
        super(message);
    }

    public MinifyException(final String message, final Throwable cause, final int code) {
        super(message, cause);
    }

}
