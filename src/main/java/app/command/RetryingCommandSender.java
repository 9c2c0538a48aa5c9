/*
 * Sends equipment commands over a ModbusProtocol channel and turns replies into notifyError calls,
 * with subclasses supplying processResponse and cancel. When a reply carries error code 6, the
 * sender does not fail at once: it posts a RetryTask on the inherited handler after the retry
 * interval, and that task calls sendCommand again. The needStop flag, the busy-retry counter and
 * the last posted RetryTask are shared fields across all sends. setNeedStop(true) removes a
 * pending retry, and later sends return without sending.
 */
package app.command;

import app.filedownload.DownloadCallback;
import app.filedownload.FileDownloader;
import app.filedownload.UpgradeFile;
import app.log.AppLogger;
import app.modbus.callback.FrameHandler;
import app.modbus3.ModbusProtocol;

public abstract class RetryingCommandSender extends FileDownloader{
    public static final String TAG51 = "h";
    /**
     * Delay in milliseconds between busy retries: 20 * 1000 = 20000. It is separate from the
     * literal 20000 timeout passed to readBlock.
     */
    public static final int DEFAULT_RETRY_INTERVAL = 20 * 1000;
    public static final int DEFAULT_RETRY_COUNT = 3;
    public ModbusProtocol channel;
    /**
     * Read before each send and again before a successful reply is parsed, so a stop can land
     * between sending and receiving.
     */
    public boolean needStop = false;
    /**
     * Holds only the most recently posted retry, because each busy reply overwrites it.
     * setNeedStop removes just this one.
     */
    public RetryTask moduleBusyHandler;

    public interface EquipCommand {
        int parseResponse(byte[] bytes);
        byte[] buildCommand();
    }
    public int moduleBusyRetryInterval = DEFAULT_RETRY_INTERVAL;
    /**
     * Counts busy replies in a row across every command sent through this instance, not per
     * command, since it is a single field.
     */
    public int moduleBusyRetryCount;
    public int moduleBusyMaxRetryCount = DEFAULT_RETRY_COUNT;

    public void setRetryInterval(int i) {
        moduleBusyRetryInterval = i;
    }

    public int getMaxRetryCount() {
        return moduleBusyMaxRetryCount;
    }

    public int getRetryInterval() {
        return moduleBusyRetryInterval;
    }

    public abstract int processResponse(UpgradeFile upgradeFile, boolean update, DownloadCallback downloadCallback);

    /**
     * Returns -1 without building or sending anything when a stop is pending. Otherwise it returns
     * the result of channel.readBlock, sent with a 20000 ms timeout. Reply errors go through
     * notifyError, not the return value.
     */
    public int sendCommand(final EquipCommand equipCommand, final DownloadStatus downloadStatus) {
        if (stopIfNeedStop()) {
            return -1;
        }
        byte[] frame = equipCommand.buildCommand();
        setStatus(downloadStatus);
        return this.channel.readBlock(frame, 20000, false,
                new FrameHandler(this.handler, 0) {
                    @Override
                    public void onFrame(int errorCode, byte[] responseFrame) {
                        // The status set before sending is checked when the reply arrives. A
                        // mismatch is reported as an error before the error code is even looked
                        // at.
                        if (!RetryingCommandSender.this.checkStatus(downloadStatus)) {
                            RetryingCommandSender.this.notifyError(197377);
                        } else if (errorCode == 131073) {
                            RetryingCommandSender.this.notifyError(197394);
                        } else if (errorCode == 6) {
                            // equipment busy: retry after the interval until the retry limit is exceeded
                            moduleBusyRetryCount++;
                            // A non-busy reply or the final busy error clears the count. With the default limit of 3,
                            // the fourth busy reply in a row reports the error instead of
                            // retrying.
                            if (moduleBusyRetryCount > RetryingCommandSender.this.getMaxRetryCount()) {
                                moduleBusyRetryCount = 0;
                                RetryingCommandSender.this.notifyErrorWithResponse(197395, errorCode);
                            } else {
                                // The retry rebuilds the frame through sendCommand, so the stop
                                // check and setStatus run again on each attempt.
                                moduleBusyHandler = new RetryTask(equipCommand, downloadStatus);
                                RetryingCommandSender.this.handler.postDelayed(moduleBusyHandler, RetryingCommandSender.this.getRetryInterval());
                            }
                        } else {
                            moduleBusyRetryCount = 0;
                            if (errorCode != 0) {
                                RetryingCommandSender.this.notifyErrorWithResponse(197393, errorCode);
                            } else if (!RetryingCommandSender.this.stopIfNeedStop()) {
                                // parseResponse uses 0 for success. Any other value is passed
                                // unchanged to notifyError as the error code.
                                int equipError = equipCommand.parseResponse(responseFrame);
                                if (equipError != 0) {
                                    RetryingCommandSender.this.notifyError(equipError);
                                }
                            }
                        }
                    }
                });
    }

    public abstract void cancel();

    /**
     * Does not clear the flag, so every later call keeps returning true and resetting the status
     * to IDLE until setNeedStop(false).
     */
    public boolean stopIfNeedStop() {
        if (!this.needStop) {
            return false;
        }
        setStatus(DownloadStatus.IDLE);
        return true;
    }

    public void setNeedStop(boolean needStop) {
        // Only a false-to-true change logs and cancels a retry. Setting true twice, or setting
        // false, just stores the value.
        if (this.needStop != needStop && needStop) {
            AppLogger.info(TAG51, "set need stop");
            // Skips the removal when no handler exists or no busy retry has been posted yet.
            if (!(this.handler == null || this.moduleBusyHandler == null)) {
                this.handler.removeCallbacks(this.moduleBusyHandler);
            }
        }
        this.needStop = needStop;
    }

    public void setMaxRetryCount(int maxRetryCount) {
        this.moduleBusyMaxRetryCount = maxRetryCount;
    }

    /**
     * Inner (non-static) class, so run() reaches the enclosing sender's counter and sendCommand.
     */
    public class RetryTask implements Runnable {
        public final EquipCommand command;
        public final DownloadStatus status;

        public RetryTask(final EquipCommand equipCommand, final DownloadStatus downloadStatus) {
            this.command = equipCommand;
            this.status = downloadStatus;
        }

        @Override
        public void run() {
            AppLogger.info(TAG51, "equip busy retry: " + RetryingCommandSender.this.moduleBusyRetryCount + " status: " + this.status);
            RetryingCommandSender.this.sendCommand(this.command, status);
        }
    }
}
