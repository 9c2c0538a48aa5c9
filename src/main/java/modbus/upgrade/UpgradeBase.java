/*
 * Sends one upgrade command frame at a time over the Modbus bus and hands each reply to that
 * command's parser, which sends the next command itself. The status set before a send must still
 * hold when the reply arrives, so a cancel or a newer step makes late replies fail with 198145.
 * The retry variant resends after a delay while the device answers with error 6, counting attempts
 * in busyRetryCount. The needStop flag is checked before each send and before each parse.
 */
package modbus.upgrade;

import android.os.Handler;

import app.log.AppLogger;
import app.modbus.bytes.StringUtils2;
import app.modbus.callback.FrameHandler;
import app.modbus3.ModbusProtocol;
import app.upgrade5.UpgradeCallback;
import app.upgrade5.UpgradeManager;
import app.upgrade5.UpgradeManager.UpgradeStatus;

public abstract class UpgradeBase extends UpgradeManager {
    public static final String TAG = "n";
    public ModbusProtocol busClient;
    /**
     * Once set, checkNeedStop returns true and sets status to IDLE, so the next send fails with
     * 198145.
     */
    public boolean needStop = false;
    /**
     * When true, activation is treated as finished without polling its progress.
     */
    public boolean keepPolling = false;
    /**
     * Counts consecutive busy replies; any non-busy reply clears it, but reset does not.
     */
    public int busyRetryCount;
    
    public boolean checkNeedStop() {
        AppLogger.info(TAG, "check mIsNeedStop =" + this.needStop);
        if (this.needStop) {
            setStatus(UpgradeStatus.IDLE);
            return true;
        }
        return false;
    }

    /**
     * Builds the frame, sets the status before sending, then checks each reply in order: status
     * still current, error 131073, any other error, stop requested, and finally the parse result.
     * A nonzero parse result is reported as an error.
     */
    public int sendCommand(final Command command, final UpgradeStatus status) {
        if (checkNeedStop()) {
            notifyError(198145);
            return -1;
        }
        byte[] frame = command.buildRequest();
        setStatus(status);
        AppLogger.info("procUpgradeCommand", StringUtils2.bytesToHexString(frame));
        return this.busClient.readBlock(frame, 20000, false, new FrameHandler(getHandler(), 0) {
            @Override
            public void onFrame(int error, byte[] data) {
                AppLogger.info("procDataFromProtocol", StringUtils2.bytesToHexString(data));
                if (!checkStatus(status)) {
                    notifyError(198145);
                } else if (error == 131073) {
                    notifyError(198162);
                } else if (error != 0) {
                    AppLogger.error(UpgradeBase.TAG, "Upgrade Response error:" + error);
                    notifyError(198161);
                } else if (!checkNeedStop()) {
                    int result = command.parseResponse(data);
                    if (result != 0) {
                        notifyError(result);
                    }
                }
            }
        });
    }

    /**
     * Same checks as sendCommand, except that device error 6 schedules a resend of the same
     * command through retryWhenBusy rather than failing.
     */
    public int sendCommandWithRetry(final Command command, final UpgradeStatus status, final int maxRetryTime, final int retryInterval) {
        if (checkNeedStop()) {
            notifyError(198145);
            return -1;
        }
        byte[] frame = command.buildRequest();
        setStatus(status);
        AppLogger.info(TAG, "procUpgradeCommand", StringUtils2.bytesToHexString(frame));
        return this.busClient.readBlock(frame, 20000, false, new FrameHandler(getHandler(), 0) {
            @Override
            public void onFrame(int error, byte[] data) {
                AppLogger.info("procDataFromProtocol", StringUtils2.bytesToHexString(data));
                if (!checkStatus(status)) {
                    AppLogger.error(UpgradeBase.TAG, "procUpgradeCommand, procDataFromProtocol, status err");
                    notifyError(198145);
                } else if (error == 131073) {
                    notifyError(198162);
                } else if (error == 6) {
                    retryWhenBusy(new Runnable() {
                        public void run() {
                            AppLogger.info(UpgradeBase.TAG, "procUpgradeCommand, busy retry, retryCount:" + maxRetryTime);
                            sendCommandWithRetry(command, status, maxRetryTime, retryInterval);
                        }
                    }, status, maxRetryTime, retryInterval);
                } else {
                    // Cleared before error checks, so a later busy streak starts counting again
                    // from zero.
                    busyRetryCount = 0;
                    if (error != 0) {
                        AppLogger.error(UpgradeBase.TAG, "Upgrade Response error:" + error);
                        notifyError(198161);
                    } else if (!checkNeedStop()) {
                        int result = command.parseResponse(data);
                        if (result != 0) {
                            notifyError(result);
                        }
                    }
                }
            }
        });
    }

    public final void retryWhenBusy(final Runnable runnable, final UpgradeStatus oldStatus, final int maxRetryTimes, int timeInterval) {
        // Example with maxRetryTimes 5: counts 0 to 3 each schedule a resend, and at count 4 the
        // test 5 >= 5 reports error 6.
        if (busyRetryCount + 1 >= maxRetryTimes) {
            notifyError(6);
        } else if (checkStatus(oldStatus)) {
            busyRetryCount++;
            // The delayed resend runs only if the status has not changed, for example through a
            // cancel, in the meantime.
            getHandler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    runIfStatus(oldStatus, runnable);
                }
            }, timeInterval);
        } else {
            AppLogger.error(TAG, "retryCommondWhenBusy, status changed");
            notifyError(198145);
        }
    }

    public final void runIfStatus(UpgradeStatus status, Runnable runnable) {
        if (checkStatus(status)) {
            runnable.run();
        }
    }

    public void setNeedStop(boolean isNeedStop) {
        // Logs only on a change from false to true.
        if (!(needStop == isNeedStop || !isNeedStop)) {
            AppLogger.info(TAG, "set need stop");
        }
        this.needStop = isNeedStop;
    }

    public void setKeepPolling(boolean keepPolling) {
        this.keepPolling = keepPolling;
    }

    public boolean isKeepPolling() {
        return this.keepPolling;
    }

    public abstract void attachHandlerAndBus(Handler handler, ModbusProtocol mbs);
    public abstract void cancelUpgrade();
    public abstract int startUpgradeFromPath(String str, UpgradeCallback delegate);

    /**
     * buildRequest is called just before each send, so it reads the current upgrade state.
     * parseResponse returns 0 when it has taken over the flow, or an error code that the sender
     * reports.
     */
    public interface Command {
        byte[] buildRequest();
        int parseResponse(byte[] data);
    }
}
