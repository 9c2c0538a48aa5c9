/*
 * Sends the one-byte 0x23 query and arms MSG_QUERY_2 for one second. If that fires while this
 * state is still current, handleQueryTimeout runs handle again, which resends.
 */
package ralbetec;

import app.log.AppLogger;

public class Query1AddrStatus implements BinAction {

    private static final String TAG = "RalbeTec";

    private static final String LOG_PREFIX = "Query1AddrStatus:";

    @Override
    public void handle(RalbeTec binTransport) {
        AppLogger.info(TAG, LOG_PREFIX + "do action send 0x23.");
        binTransport.sendData(new byte[]{0x23});
        binTransport.scheduleMessage(0x1114, 1000);
    }
}
