package app.cert;

/**
 * Class: ValidationException
 */
public class ValidationException extends Exception {
    public static final long serialVersionUID = -5766013182155635522L;

    public ErrorCode reason;

    public String detail;

    /**
     * Gets the reason.
     *
     * @return the reason.
     */
    public ErrorCode getReason() {
        return reason;
    }

    /**
     * Gets the detail.
     *
     * @return the detail.
     */
    public String getDetail() {
        return detail;
    }

    /**
     * Sets the reason.
     *
     * @param reason the new reason.
     */
    public void setReason(ErrorCode reason) {
        this.reason = reason;
    }

    /**
     * Sets the detail.
     *
     * @param detail the new detail.
     */
    public void setDetail(String detail) {
        this.detail = detail;
    }

    /**
     * 设置异常信息
     *
     * @param reason reason
     * @param detail detail
     */
    public ValidationException(ErrorCode reason, String detail) {
        // Message format is "REASON: detail". reason must be non-null.
        super(reason.toString() + ": " + detail);
        this.reason = reason;
        this.detail = detail;
    }

    /**
     * Constructor
     *
     * @param reason reason
     */
    public ValidationException(ErrorCode reason) {
        // detail stays null with this constructor.
        super(reason.toString());
        this.reason = reason;
    }
}
