package app.database;

/**
 * 创建数据库时抛出的异常
 */
public class DatabaseException extends RuntimeException {
    /**
     * Code of unknown system
     */
    public static final int UNKNOWN_SYSTEM_CODE = 0x01;
    /**
     * Holds the code given to the constructor, such as UNKNOWN_SYSTEM_CODE. Because the field is
     * public, it can be reassigned afterwards.
     */
    public int code;

    /**
     * Create database exception
     *
     * @param code    error code of exception
     * @param message the error message
     */
    public DatabaseException(int code, String message) {
        super(message);
        this.code = code;
    }

    /**
     * Return the error code
     *
     * @return the error code
     */
    public int getCode() {
        return code;
    }
}
