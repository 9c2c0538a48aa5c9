/*
 * Waits between sends: clears the address-retry timer and fires MSG_IDLE_CHECK 60 ms later.
 */
package ralbetec;

public class IdleSendStatus implements BinAction {
    @Override
    public void handle(RalbeTec binTransport) {
        binTransport.cancelMessage(0x1112);
        binTransport.scheduleMessage(0x1111, 60);
    }
}
