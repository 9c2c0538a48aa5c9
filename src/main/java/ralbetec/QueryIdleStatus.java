/*
 * Cancels the query resend timer and, 60 ms later, starts a new 0x23 query through sendQuery1Addr.
 */
package ralbetec;

public class QueryIdleStatus implements BinAction {
    @Override
    public void handle(RalbeTec binTransport) {
        binTransport.cancelMessage(0x1114);
        binTransport.scheduleMessage(0x1116, 60);
    }
}
