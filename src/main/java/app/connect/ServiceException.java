/*
 * Unchecked exception that carries an integer error code alongside its message, readable through
 * getErrorCode.
 */
package app.connect;

/**
 * 服务定位失败时抛出的异常, 带错误码 (1 未设置系统, 2 未知系统类型, 3/4 不支持, 5 参数错误).
 */
public class ServiceException extends RuntimeException {
    private final int errorCode;

    public ServiceException(int errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
