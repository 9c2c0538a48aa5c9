/*
 * Runs the shared send-and-retry engine for Modbus file transfers. A subclass wraps each protocol
 * step in a FrameCommand, and sendWithRetry builds that command's request, records the transfer
 * status and hands the request to the session with a callback. The callback first checks that the
 * status is unchanged. It then retries an equipment-busy reply by posting a RetryRunnable to the
 * handler, reports an error, or passes the frame to the command's parseResponse, which usually
 * sends the next step itself. currentRetry, needStop and retryTask are shared by every step of one
 * transfer.
 */
package app.modbus.download;

import app.export.config.FileInfo;
import app.export.config.FileUploadBase;
import app.export.config.FileUploadDelegate;
import app.log.AppLogger;
import app.modbus.callback.FrameHandler;
import app.modbus3.ModbusProtocol;

public abstract class ModbusFileUploadBase extends FileUploadBase {

    public static final String TAG = "ModbusFileUploadBase";
    /**
     * Handler.postDelayed counts milliseconds, so by default a busy device is asked again after 20
     * seconds.
     */
    public static final int DEFAULT_RETRY_INTERVAL = 20 * 1000;
    /**
     * With 3, busy replies 1 to 3 each schedule a retry, and the fourth consecutive busy reply
     * raises currentRetry to 4 and fails the step.
     */
    public static final int DEFAULT_MAX_RETRY = 3;

    /* 设备忙重试  start */
    public interface FrameCommand {
        /**
         * Called again on every attempt, including each busy retry.
         */
        byte[] buildRequest();

        /**
         * Returns 0 on success, otherwise an error code that the callback passes to onError; an
         * implementation may start the next step and return that send's result.
         */
        int parseResponse(byte[] data);
    }

    public ModbusProtocol session;
    public RetryRunnable retryTask;
    /**
     * Counts consecutive busy replies; any reply that gets past the status and session-busy checks
     * and is not busy resets it to 0.
     */
    public int currentRetry;
    public boolean needStop = false;
    public int retryInterval = DEFAULT_RETRY_INTERVAL;
    public int maxRetry = DEFAULT_MAX_RETRY;

    public int getMaxRetry() {
        return maxRetry;
    }

    public int getRetryInterval() {
        return retryInterval;
    }

    /**
     * Returns -1 without sending if a stop is pending, otherwise whatever the session's readFrame
     * returns; the outcome of the exchange arrives later in onFrame.
     */
    public int sendWithRetry(final FrameCommand command, final TransferStatus status) {
        if (abortIfStopped()) {
            return -1;
        }
        byte[] data = command.buildRequest();
        // The status is recorded before sending so that the callback can tell whether a stop or
        // another step changed it while the reply was pending.
        setStatus(status);
        return session.readFrame(data, 20000, new FrameHandler(handler, 0) {
            @Override
            public void onFrame(int retRes, byte[] frameData) {
                // A changed status means this reply no longer belongs to the current step, so it
                // is reported as an error instead of being parsed.
                if (!checkStatus(status)) {
                    onError(197377);
                    return;
                }

                // session busy
                if (retRes == 131073) {
                    onError(197394);
                    return;
                }

                // equipment busy: retry later
                if (retRes == 6) {
                    currentRetry ++;
                    if (currentRetry > getMaxRetry()) {
                        onRespError(197395, retRes);
                        return;
                    }
                    // The same command and status are sent again, and the task is kept so that
                    // setNeedStop(true) can cancel it before it fires.
                    retryTask = new RetryRunnable(command, status);
                    handler.postDelayed(retryTask, getRetryInterval());
                    return;
                }

                // The reset happens only here, after busy replies are handled, so that the count
                // covers consecutive busy replies only.
                currentRetry = 0;
                if (retRes != 0) {
                    onRespError(197393, retRes);
                    return;
                }

                // A stop requested while the reply was pending drops the response, leaves the
                // status IDLE, and stops the chain of steps.
                if (abortIfStopped()) return;

                int err = command.parseResponse(frameData);
                if (err != 0) {
                    onError(err);
                }
            }
        });
    }

    /**
     * Both the start of a send and the callback check this, so a stop takes effect at whichever of
     * them comes next.
     */
    public boolean abortIfStopped() {
        if (needStop) {
            setStatus(TransferStatus.IDLE);
            return true;
        }
        return false;
    }

    public void setNeedStop(boolean needStop) {
        // Pending retries are cancelled only when a stop is first turned on; setting false leaves
        // retryTask alone.
        if (this.needStop != needStop && needStop) {
            AppLogger.info(TAG, "set need stop");
            if (handler != null && retryTask != null) {
                handler.removeCallbacks(retryTask);
            }
        }
        this.needStop = needStop;
    }

    public void setMaxRetry(int maxRetry) {
        this.maxRetry = maxRetry;
    }

    public void setRetryInterval(int retryInterval) {
        this.retryInterval = retryInterval;
    }

    public class RetryRunnable implements Runnable {

        public final FrameCommand command;
        public final TransferStatus status;

        public RetryRunnable(FrameCommand command, TransferStatus status) {
            this.command = command;
            this.status = status;
        }

        @Override
        public void run() {
            AppLogger.info(TAG, "equip busy retry: " + currentRetry + " status: " + status);
            sendWithRetry(command, status);
        }
    }
    /* 设备忙重试 end */

    /* abstract start */
    public abstract int startUpload(FileInfo fileInfo, boolean isActive, FileUploadDelegate delegate);
    public abstract void stopUpload();
    /* abstract end */
}
