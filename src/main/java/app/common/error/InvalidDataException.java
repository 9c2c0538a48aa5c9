/*
 * Checked exception for invalid data, always carrying the fixed message "data Invalid".
 */
package app.common.error;

/**
 * 无效数据
 * */
public class InvalidDataException extends Exception {
    /**
     * 构造
     * */
    public InvalidDataException() {
        super("data Invalid");
    }
}
