/*
 * A mutable result holder with a numeric code that defaults to -1, a message that defaults to
 * empty and a reset flag, each reached through plain getters and setters.
 */
package battery.operation;

public class OperationResult {
    public int resultCode = -1;

    public String resultString = "";

    public boolean reset = false;

    public int getResultCode() {
        return resultCode;
    }

    public String getResultString() {
        return resultString;
    }

    public boolean isReset() {
        return reset;
    }

    public void setReset(boolean resetApp) {
        this.reset = resetApp;
    }

    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }

    public void setResultString(String resultString) {
        this.resultString = resultString;
    }
}
