/*
 * Queries live and historical alarms from a device over Modbus and deletes single alarms, handing
 * each outcome to a caller-supplied task handler. Reads build a small byte request, optionally
 * append a three-byte suffix, and pass it as custom data to a ModbusDownloadFile task; the inner
 * callback then slices the returned bytes into fixed-size ModbusAlarmItem records. Deletion
 * instead sends one Signal through a fresh ModbusSignalDriver. Results, progress and error codes
 * reach the caller only through post2 on its handler, and the read callbacks look up that caller
 * in the alarmDelegate or historyDelegate field when they fire. deleteAlarm rejects a null
 * protocol, so setProtocolObject must run first.
 */
package app.alarm.modbus;

import android.os.Handler;

import app.device.callback.DeviceCallback;
import app.device.callback.Signal;
import app.export.config.DownloadCallback;
import app.export.config.FileDownloadConfig;
import app.log.AppLogger;
import app.modbus.download.ModbusDownloadFile;
import app.modbus2.ModbusSignalDriver;
import app.modbus3.ModbusProtocol;
import app.task.LogicalTaskHandler;
import handler.task.DeviceTaskHandler;
import handler.task.ScheduledTaskHandler;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class AlarmManagerModbus {
    /**
     * Sum of the field widths read in ActiveAlarmCallback: 4+2+2+4+4+2+2 = 20.
     */
    public static final int ACTIVE_RECORD_SIZE = 20; // 告警实时信息文件中一条告警记录的大小
    /**
     * 4+2+2+4+4+4+2+2 = 24; the extra four bytes over a live record hold the end time.
     */
    public static final int HISTORY_RECORD_SIZE = 24;// 告警历史信息文件中一条告警记录的大小
    /**
     * Set only through setProtocolObject; deleteAlarm fails with 199169 while it is null.
     */
    public ModbusProtocol protocolObject;
    /**
     * Taken from the LogicalTaskHandler singleton at construction and passed to the download task,
     * the signal driver and every callback built here.
     */
    public Handler handler;

    // 文件传输对象，用于查询告警信息
    public ModbusDownloadFile requestDispatcher;

    /**
     * Caller of the most recent getActiveAlarms; ActiveAlarmCallback reads this field when it
     * fires rather than capturing it, so a newer call redirects an older call's results.
     */
    public DeviceTaskHandler alarmDelegate;
    public static final int ACTIVE_QUERY_TYPE = 1;

    public static final int HISTORY_QUERY_TYPE = 1;
    /**
     * Passed as the Signal's second constructor argument in deleteAlarm.
     */
    public static final int ALARM_DELETE_FUNCTION = 4;

    public AlarmManagerModbus() {
        handler = LogicalTaskHandler.getInstance().getHandler();
        requestDispatcher = new ModbusDownloadFile(handler);
    }

    /**
     * 配置协议操作对象
     *
     * @param proObj 新的modbus对象
     */
    public void setProtocolObject(ModbusProtocol proObj) {
        protocolObject = proObj;
        // Hands the same protocol object to the download dispatcher used by the alarm reads.
        requestDispatcher.onResult(proObj);
    }

    /**
     * 功能函数； 删除告警
     *
     * @param modbusAlarmItem 告警结构
     * @return 删除操作的错误码
     */
    public int deleteAlarm(final ModbusAlarmItem modbusAlarmItem,
                           final DeviceTaskHandler handle) {
        // A missing protocol, a missing handler or a zero priority fails early: the error is
        // posted to the handler when there is one and also returned.
        if (protocolObject == null || handle == null || handle.getPriority() == 0) {
            dispatchError(handle, 199169);
            return 199169;
        }

        int priority = handle.getPriority();
        // The casts keep only the low 16 bits, e.g. a sigId of 70000 is sent as 4464.
        short sigId = (short) modbusAlarmItem.getSigId();
        short reasonId = (short) modbusAlarmItem.getReasonId();
        int linkId = 1;

        // Only four bytes get written; the copy below trims to the written position, so the
        // payload is sigId then reasonId, big-endian, e.g. sigId 5 and reasonId 2 give 00 05 00
        // 02.
        ByteBuffer buffer = ByteBuffer.allocate(100);
        buffer.order(ByteOrder.BIG_ENDIAN);

        // 发送信号列表
        ArrayList<Signal> sendSignals = new ArrayList<>();
        // A new driver per call, bound to the current protocol object.
        ModbusSignalDriver signalDriver = new ModbusSignalDriver(getHandler());
        signalDriver.setModbus(protocolObject);

        Signal sig = new Signal(priority, ALARM_DELETE_FUNCTION, linkId);
        sig.setSigType(5);

        buffer.putShort(sigId);
        buffer.putShort(reasonId);

        sig.setData(Arrays.copyOf(buffer.array(), buffer.position()));

        sendSignals.add(sig);

        // The reply is handled asynchronously; this method returns 0 before the outcome is known,
        // and the outcome reaches the handler only via post2.
        signalDriver.onResult(handle.getTimeout(), sendSignals,
                new DeviceCallback.ListCallback(getHandler(), 0) {
                    @Override
                    public void onData(List<Signal> list) {
                        // Success means a non-null reply whose first signal has result code 0; it
                        // is reported as collectResults with a null list rather than an alarm
                        // list.
                        if (list != null) {
                            Signal retSig = list.get(0);
                            if (retSig != null && retSig.getResultCode() == 0) {
                                dispatchAlarmList(handle, null);
                                return;
                            }
                        }

                        // Any other reply, including a null list or a non-zero result code,
                        // becomes error 199170.
                        dispatchError(handle, 199170);
                        AppLogger.error("", "alarm del err id:" + sigId + " reason:" + reasonId);
                    }
                });

        return 0;
    }

    /**
     * Starts an asynchronous download of the live alarm file (type 161) and returns the
     * dispatcher's start result; a null delegate returns 199169 with nothing posted. A negative
     * obj sends the 6-byte request alone, while 0 or above appends the parallel suffix for 9
     * bytes.
     */
    public int getActiveAlarms(DeviceTaskHandler delegate, int obj) {
        if (delegate == null) {
            return 199169;
        }

        AppLogger.info("AlarmManagerModbus", "AlarmManager Modbus enter get Active alarm");
        FileDownloadConfig fileConfig = new FileDownloadConfig();
        fileConfig.fileType = 161;
        fileConfig.equipId = delegate.getTimeout();

        byte[] cmd = buildActiveAlarmRequest();

        if (obj >= 0) {
            byte[] suf = buildParallelSuffix(obj);
            byte[] full = new byte[cmd.length + suf.length];
            System.arraycopy(cmd, 0, full, 0, cmd.length);
            System.arraycopy(suf, 0, full, cmd.length, suf.length);
            cmd = full;
        }

        fileConfig.setCustomData(cmd);

        // Stored before startTask so the callback can find the delegate once data arrives.
        alarmDelegate = delegate;
        // 创建回调接口对象
        ActiveAlarmCallback callback = new ActiveAlarmCallback(getHandler());

        return requestDispatcher.startTask(fileConfig, callback);
    }

    /**
     * Returns 6 bytes: 0x11, then 4, then four zero bytes; the second byte equals the number of
     * bytes after it, the same pattern the history requests follow.
     */
    public static byte[] buildActiveAlarmRequest() {
        ByteBuffer buffer = ByteBuffer.allocate(6);
        buffer.order(ByteOrder.BIG_ENDIAN);
        buffer.put((byte) 17);
        buffer.put((byte) 4);
        buffer.putInt(0);
        return Arrays.copyOfRange(buffer.array(), 0, buffer.position());
    }

    /**
     * Returns 00 01 followed by the low 8 bits of parallelNum, e.g. 300 yields 00 01 2C.
     */
    public final byte[] buildParallelSuffix(int parallelNum) {
        ByteBuffer buffer = ByteBuffer.allocate(3);
        buffer.order(ByteOrder.BIG_ENDIAN);
        buffer.put((byte) 0);
        buffer.put((byte) 1);
        buffer.put((byte) parallelNum);
        return Arrays.copyOfRange(buffer.array(), 0, buffer.position());
    }

    public Handler getHandler() {
        return handler;
    }

    /**
     * Turns the live alarm download events into calls on whatever alarmDelegate holds at callback
     * time.
     */
    public class ActiveAlarmCallback extends DownloadCallback {

        public ActiveAlarmCallback(Handler hd) {
            super(hd);
        }

        /**
         * 功能函数：modbus方式查询实时告警失败的回调
         *
         * @param errorCode 错误码
         */
        @Override
        public void onError(int errorCode) {
            dispatchError(alarmDelegate, errorCode);
        }

        /**
         * 功能函数：modbus方式查询实时告警成功的回调
         */
        @Override
        public void onSuccess(byte[] bytes) {
            List<ModbusAlarmItem> almList = new ArrayList<>();
            // Integer division drops a trailing partial record, e.g. 45 bytes give 2 records and
            // the last 5 bytes are never read.
            final int recordNum = bytes.length / ACTIVE_RECORD_SIZE;
            ByteBuffer bbf = ByteBuffer.wrap(bytes);
            int num = recordNum;
            // 组合实时告警结构体
            AppLogger.info("", " recordNum=" + recordNum);
            while (num-- > 0) {
                ModbusAlarmItem item = new ModbusAlarmItem();
                // Reset for every record because reading param switches the shared buffer to
                // big-endian; without it every record after the first would be decoded big-endian.
                bbf.order(ByteOrder.LITTLE_ENDIAN);
                // serialNo and reasonId keep the sign of the raw int, while equipId, sigId,
                // occurTime and ctrlWord are masked to unsigned values.
                item.setSerialNo(bbf.getInt());
                item.setEquipId(bbf.getShort() & 0xFFFF);
                item.setSigId(bbf.getShort() & 0xFFFF);
                item.setOccurTime(bbf.getInt() & 0xFFFFFFFFL);
                item.setReasonId(bbf.getInt());
                item.setCtrlWord(bbf.getShort() & 0xFFFF);
                // param is the only big-endian field, the last 2 of the 20 bytes.
                item.setParam(bbf.order(ByteOrder.BIG_ENDIAN).getShort());
                almList.add(item);
            }
            // An empty or too-short reply still counts as success, with an empty list.
            dispatchAlarmList(alarmDelegate, almList);
        }

        @Override
        public void onFrameSent(int percent, long totalFrameSent, long totalFrame) {
            // Only the percentage reaches the delegate, as a mapStatus call.
            dispatchProgress(alarmDelegate, percent);
        }
    }

    /**
     * Each dispatch method posts onto the given delegate through post2 and silently drops the
     * event when the delegate is null.
     */
    public final void dispatchProgress(final DeviceTaskHandler delegate, final int progress) {
        if (delegate != null) {
            delegate.post2(() -> delegate.mapStatus(progress));
        }
    }

    public final void dispatchError(final DeviceTaskHandler delegate, final int errorCode) {
        if (delegate != null) {
            delegate.post2(() -> delegate.mapCode(errorCode));
        }
    }

    public final void dispatchAlarmList(final DeviceTaskHandler delegate,
                                   final List<ModbusAlarmItem> almList) {
        if (delegate != null) {
            delegate.post2(() -> delegate.collectResults(almList));
        }
    }

    // ====================================== 以下为历史告警接口相关内容

    public ScheduledTaskHandler historyDelegate;
    /**
     * Wire codes for the HistoryQueryType values; the code is also the first byte of the history
     * request.
     */
    public static final int HISTORY_WRANING_GENERATOR_TIME = 0X20;
    public static final int HISTORY_WRANING_RECOVER_TIME = 0X21;
    public static final int HISTORY_WRANING_GENANDRECOVER_TIME = 0X22;
    public static final int HISTORY_WRANING_NUM = 0X23;

    // 历史告警查询类型
    public enum HistoryQueryType {
        HISTORY_WRANING_GENERATOR_TIME,
        HISTORY_WRANING_RECOVER_TIME,
        HISTORY_WRANING_GENANDRECOVER_TIME,
        HISTORY_WRANING_NUM;
    }

    /**
     * Maps each enum value to its code by identity; only null reaches the fallback, which logs and
     * returns 0x21, so a null type requests recover-time records.
     */
    public static int queryTypeCode(HistoryQueryType historyAlarmQueryType) {
        if (historyAlarmQueryType == HistoryQueryType.HISTORY_WRANING_GENERATOR_TIME) {
            return HISTORY_WRANING_GENERATOR_TIME;
        } else if (historyAlarmQueryType == HistoryQueryType.HISTORY_WRANING_RECOVER_TIME) {
            return HISTORY_WRANING_RECOVER_TIME;
        } else if (historyAlarmQueryType == HistoryQueryType.HISTORY_WRANING_GENANDRECOVER_TIME) {
            return HISTORY_WRANING_GENANDRECOVER_TIME;
        } else if (historyAlarmQueryType == HistoryQueryType.HISTORY_WRANING_NUM) {
            return HISTORY_WRANING_NUM;
        }
        AppLogger.error("", "error type: " + historyAlarmQueryType);
        return HISTORY_WRANING_RECOVER_TIME;
    }

    /**
     * Starts an asynchronous download of the history file (type 162); a null handler returns
     * 199169 after the log line, with nothing posted. The parameter named handler shadows the
     * field, so getHandler still returns the logic-thread Handler while the parameter becomes
     * historyDelegate.
     */
    public int getHistoryAlarms(ScheduledTaskHandler handler, HistoryQueryType type,
                                int startTime, int endTime, int parallelNum) {
        AppLogger.info("AlarmManagerModbus", "AlarmManager Modbus enter get history alarm");

        if (handler == null) {
            return 199169;
        }

        FileDownloadConfig fileConfig = new FileDownloadConfig();
        fileConfig.fileType = 162;
        // equipId comes from getPriority here, whereas the live query fills it from getTimeout.
        fileConfig.equipId = handler.getPriority();

        byte[] req = buildHistoryAlarmRequest(type, startTime, endTime);

        if (parallelNum >= 0) {
            byte[] suffix = buildParallelSuffix(parallelNum);
            byte[] full = new byte[req.length + suffix.length];
            System.arraycopy(req, 0, full, 0, req.length);
            System.arraycopy(suffix, 0, full, req.length, suffix.length);
            req = full;
        }

        fileConfig.setCustomData(req);

        historyDelegate = handler;
        // 创建回调接口对象
        HistoryAlarmCallback fileDownloadCallback = new HistoryAlarmCallback(getHandler());

        return requestDispatcher.startTask(fileConfig, fileDownloadCallback);
    }

    /**
     * Builds the request body by query code, big-endian, with the second byte counting the bytes
     * after it. Example: GENERATOR_TIME with start 1 and end 2 gives 20 09 00 00 00 01 00 00 00 02
     * FF.
     */
    public static byte[] buildHistoryAlarmRequest(HistoryQueryType type, int startTime, int endTime) {
        int code = queryTypeCode(type);
        AppLogger.info("", "get history alarm: " + code);
        byte[] cmd;

        switch (code) {
            case HISTORY_WRANING_GENERATOR_TIME:
            case HISTORY_WRANING_RECOVER_TIME:
                // 组成11个字节，注意网络序转换
                ByteBuffer buffer = ByteBuffer.allocate(11);
                buffer.order(ByteOrder.BIG_ENDIAN);
                buffer.put((byte) code);
                buffer.put((byte) 9);
                buffer.putInt(startTime);
                buffer.putInt(endTime);
                buffer.put((byte) -1);
                cmd = Arrays.copyOfRange(buffer.array(), 0, buffer.position());
                break;

            // The combined query repeats the start/end pair, so 2 + 16 + 1 = 19 bytes with a count
            // byte of 17.
            case HISTORY_WRANING_GENANDRECOVER_TIME:
                // 组成19个字节，注意网络序转换
                ByteBuffer buffer2 = ByteBuffer.allocate(19);
                buffer2.order(ByteOrder.BIG_ENDIAN);
                buffer2.put((byte) code);
                buffer2.put((byte) 17);
                buffer2.putInt(startTime);
                buffer2.putInt(endTime);
                buffer2.putInt(startTime);
                buffer2.putInt(endTime);
                buffer2.put((byte) -1);
                cmd = Arrays.copyOfRange(buffer2.array(), 0, buffer2.position());
                break;

            // HISTORY_WRANING_NUM lands here and yields an empty body, so with a parallel number
            // only the 3-byte suffix is sent.
            default:
                cmd = new byte[0];
                break;
        }

        return cmd;
    }

    /**
     * Decodes like ActiveAlarmCallback but with 24-byte records, reporting through
     * historyDelegate.
     */
    public class HistoryAlarmCallback extends DownloadCallback {

        public HistoryAlarmCallback(Handler hd) {
            super(hd);
        }

        /**
         * 功能函数：modbus方式查询历史告警失败的回调
         *
         * @param errorCode 错误码
         */
        @Override
        public void onError(int errorCode) {
            notifyHistoryError(errorCode);
        }

        /**
         * 功能函数：modbus方式查询历史告警成功的回调
         *
         * @param bytes 历史告警文件的字节流数据
         */
        @Override
        public void onSuccess(byte[] bytes) {
            List<ModbusAlarmItem> almList = new ArrayList<>();
            final int recordNum = bytes.length / HISTORY_RECORD_SIZE;
            ByteBuffer bbf = ByteBuffer.wrap(bytes);
            int num = recordNum;
            // 组合历史告警结构体
            AppLogger.info("", " recordNum=" + recordNum);
            while (num-- > 0) {
                ModbusAlarmItem item = new ModbusAlarmItem();
                bbf.order(ByteOrder.LITTLE_ENDIAN);
                item.setSerialNo(bbf.getInt());
                item.setEquipId(bbf.getShort() & 0xFFFF);
                item.setSigId(bbf.getShort() & 0xFFFF);
                item.setOccurTime(bbf.getInt() & 0xFFFFFFFFL);
                // endTime is read as a signed int, unlike the masked occurTime, so a raw value
                // above 0x7FFFFFFF is stored negative.
                item.setEndTime(bbf.getInt());
                item.setReasonId(bbf.getInt());
                item.setCtrlWord(bbf.getShort() & 0xFFFF);
                item.setParam(bbf.order(ByteOrder.BIG_ENDIAN).getShort());
                almList.add(item);
            }
            notifyHistoryAlarms(almList);
        }

        @Override
        public void onFrameSent(int percent, long totalFrameSent, long totalFrame) {
            notifyHistoryProgress(percent);
        }
    }

    /**
     * The notifyHistory methods mirror the dispatch methods but target the historyDelegate field,
     * dropping the event when it is null.
     */
    public final void notifyHistoryError(final int errorCode) {
        if (historyDelegate != null) {
            historyDelegate.post2(() -> historyDelegate.mapCode(errorCode));
        }
    }

    public final void notifyHistoryProgress(final int progress) {
        if (historyDelegate != null) {
            historyDelegate.post2(() -> historyDelegate.mapStatus(progress));
    }
    }

    public final void notifyHistoryAlarms(final List<ModbusAlarmItem> modbusAlarmItems) {
        if (historyDelegate != null) {
            historyDelegate.post2(() -> historyDelegate.collectResults(modbusAlarmItems));
    }
}
}
