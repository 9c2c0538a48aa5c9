/*
 * A mutable progress snapshot holding a status code, a progress value and a result code. The
 * result code defaults to -1 until set, while statusCode and progress start at 0.
 */
package battery.operation;

public class OperationState {
    public int statusCode;

    public int progress;

    public int resultCode = -1;

    public int getProgress() {
        return progress;
    }

    public int getResultCode() {
        return resultCode;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public void setProgress(int progressInfo) {
        this.progress = progressInfo;
    }

    public void setResultCode(int retCode) {
        this.resultCode = retCode;
    }

    public void setStatusCode(int statusInfo) {
        this.statusCode = statusInfo;
    }
}
