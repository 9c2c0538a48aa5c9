/*
 * Unchecked error raised while a script runs, carrying only a message.
 */
package errors;

/**
 * 脚本运行时抛出的错误
 */
public class ScriptError extends RuntimeException {
    public ScriptError(String message) {
        super(message);
    }
}
