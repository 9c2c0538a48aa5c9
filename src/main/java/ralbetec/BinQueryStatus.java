/*
 * Handles one received frame. A valid frame with a zero info byte is acknowledged with 0x7f and
 * then routed either to a master command or to decoded bin data, after which the state becomes
 * BinConfirm. An invalid frame is answered with 0x70 and counted: the timer starts on the first
 * retry, and after more than two retries, or once remainingMillis is used up, the state falls back
 * to QueryIdleStatus. setup must run before handle, because handle reads data, decoder and timer.
 */
package ralbetec;

import android.os.CountDownTimer;

import app.log.AppLogger;

/**
 * 查询到app 状态 为最终的查询结果，由此来给 bin 发命令或其它操作
 */
public class BinQueryStatus implements BinAction {
    public static final String TAG = "RalbeTec";

    public static final String LOG_PREFIX = "Query2RespStatus:";

    public static final int MAX_RETRY_COUNT = 2;

    /**
     * 查询时间间隔
     */
    public static final long QUERY_INTERVAL_MS = 300L;

    public byte[] data;

    public RalbeTecDecoder decoder;

    public CountDownTimer timer;

    public long remainingMillis;

    public int retryCount;

    /**
     * The data is cloned, so later changes to the caller's array do not affect handling; null
     * becomes an empty array, so handle never sees null.
     */
    public void setup(byte[] data, RalbeTecDecoder decoder, CountDownTimer timer, long remainingMillis) {
        if (data == null) {
            this.data = new byte[0];
        } else {
            this.data = data.clone();
        }
        this.decoder = decoder;
        this.timer = timer;
        this.remainingMillis = remainingMillis;
    }

    @Override
    public void handle(RalbeTec ralbeTec) {
        AppLogger.info(TAG, LOG_PREFIX + "do action receive 0x23, Then send reply for the 0x23.");
        ralbeTec.cancelMessage(4372);
        // 校验失败时重发0x70，超过两次时，就再发一次查询状态
        if (RalbeTecUtils.checkFrame(data) && decoder.readInfoByte(data) == 0) {
            retryCount = 0;
            timer.cancel();
            ralbeTec.setRemainingMillis(QUERY_INTERVAL_MS);
            AppLogger.info(TAG, LOG_PREFIX + "do action send 0x7f, The timer cancel.");

            // 发0x7f
            ralbeTec.sendData(new byte[]{127});

            int masterCmd = decoder.readCmdCode(data);
            // Any code other than the passthrough code goes to handleMasterCmd without decoding;
            // only that code leads to decode.
            if (masterCmd != 51695) {
                ralbeTec.setQueryStatus(new BinConfirm());
                handleMasterCmd(ralbeTec, masterCmd);
                return;
            }
            // 下行透传数据包
            byte[] binData = decoder.decode(data);
            // An empty or null decode still moves to BinConfirm, so the 0x7f already sent stands
            // even though nothing is forwarded.
            if (binData == null || binData.length == 0) {
                AppLogger.error(TAG, LOG_PREFIX + "the bin data is empty. binData == null");
                ralbeTec.setQueryStatus(new BinConfirm());
                return;
            }
            ralbeTec.setQueryStatus(new BinConfirm());
            handleBin(ralbeTec, binData);
        } else {
            AppLogger.info(TAG, LOG_PREFIX + "do action send 0x70.");
            ralbeTec.sendData(new byte[]{112});
            // With MAX_RETRY_COUNT at 2, the first bad frame sets the count to 1 and starts the
            // timer, the second sets it to 2, and the third sets it to 3, which is over the limit
            // and falls back to idle; remainingMillis at or below 0 ends it sooner.
            retryCount++;
            if (retryCount == 1) {
                AppLogger.info(TAG, LOG_PREFIX + "The timer start.");
                timer.start();
            }
            AppLogger.info(TAG, LOG_PREFIX + "do action send 0x70. Waiting the reply current times = "
                    + retryCount + " mMillisUntilFinished:" + remainingMillis);
            if (retryCount > MAX_RETRY_COUNT || remainingMillis <= 0) {
                AppLogger.info(TAG, LOG_PREFIX + "send query status. Current times = " + retryCount);
                // Mirrors the success path: the count is cleared, the timer cancelled and the
                // interval restored through setRemainingMillis.
                retryCount = 0;
                timer.cancel();
                ralbeTec.setRemainingMillis(QUERY_INTERVAL_MS);
                AppLogger.info(TAG, LOG_PREFIX + "The timer cancel.");
                ralbeTec.setQueryStatus(new QueryIdleStatus());
            }
        }
    }

    /**
     * 定时器关闭时的处理，此时需要清除当前定时器的状态
     */
    public void onTimerFinish() {
        // Drops the timer reference, so setup must run again before a later handle touches the
        // timer.
        AppLogger.info(TAG, LOG_PREFIX + "Timer finish, Clear timer status.");
        retryCount = 0;
        if (timer != null) {
            timer.cancel();
            timer = null;
            AppLogger.info(TAG, LOG_PREFIX + "The timer cancel.");
        }
    }

    /**
     * The combined command is only logged, and only when binContent holds at least two bytes; the
     * whole content is always forwarded.
     */
    public final void handleBin(RalbeTec ralbeTec, byte[] binContent) {
        if (binContent.length >= 2) {
            int binCmd = RalbeTecUtils.combineBytes(binContent[0], binContent[1]);
            AppLogger.debug(TAG, LOG_PREFIX + " --- handleBin binCmd " + Integer.toHexString(binCmd));
        }
        ralbeTec.handleOutgoingData(binContent);
    }

    public final void handleMasterCmd(RalbeTec ralbeTec, int masterCmd) {
        //  此命令进行重连操作
        if (masterCmd == 51457) {
            ralbeTec.reregister();
        } else {
            AppLogger.debug(TAG, LOG_PREFIX + "Query2RespStatus cmd not handle " + Integer.toHexString(masterCmd));
        }
    }
}
