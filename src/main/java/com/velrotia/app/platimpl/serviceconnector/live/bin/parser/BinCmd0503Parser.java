/*
 * Decodes an active-alarm list into LiveAlarmInfo objects. parseResponse joins command id, handle
 * id and body, and places the result after seven zero bytes. parseCurrentAlarmListForOther then
 * reads fixed offsets in that frame: a locale offset and an alarm count at 16, followed by 20-byte
 * records. Each record's two control-flag bytes, rendered as a bit string, give the level, the
 * position flag and, through getAlarmTopNReasonCode, an optional top-N reason code.
 */
package com.velrotia.app.platimpl.serviceconnector.live.bin.parser;

import android.text.TextUtils;

import com.velrotia.app.base.util.bytes.ByteBuf;
import com.velrotia.app.base.util.bytes.ByteUtil;
import com.velrotia.app.platform.common.client.Response;
import com.velrotia.app.platimpl.serviceconnector.live.bean.LiveAlarmHelper;
import com.velrotia.app.platimpl.serviceconnector.live.bean.LiveAlarmInfo;

import java.util.ArrayList;
import java.util.List;

import app.log.AppLogger;
import app.bin.protocol.ResponseParser;

/**
 * 0503设备活动告警解析
 *
 */
public class BinCmd0503Parser implements ResponseParser<List<LiveAlarmInfo>> {
    public static final String TAG = "BinCmd0503Parser";

    /**
     * Bit pair at positions 10 and 11 of the control-flag string that marks a top-N reason code.
     */
    private static final String ALARM_CONTROL_FLAG_REASON_CODE_TOP_N = "10";

    /**
     * alarmIdOffset points at the record's serial id, so offsets 18 and 19 land on the same two
     * bytes that hold the reason id. They are returned as a decimal string; any other bit pair
     * gives an empty string.
     */
    private String getAlarmTopNReasonCode(String controlFlag, byte[] data, int alarmIdOffset) {
        String reasonFlag = (String) controlFlag.subSequence(10, 12);
        if (!TextUtils.isEmpty(reasonFlag)) {
            if (ALARM_CONTROL_FLAG_REASON_CODE_TOP_N.equals(reasonFlag)) {
                return "" + ByteUtil.bytesToIntString(new byte[]{data[alarmIdOffset + 18],
                        data[alarmIdOffset + 19]});
            }
        }
        return "";
    }

    private ArrayList<LiveAlarmInfo> parseCurrentAlarmListForOther(byte[] bytes) {
        ArrayList<LiveAlarmInfo> alarmInfos = new ArrayList<>();
        if (bytes == null || bytes.length < 24) {
            AppLogger.info(TAG, "data length is less than 24");
            return alarmInfos;
        }

        LiveAlarmInfo alarmInfo;
        // Bytes 16-17 hold the locale offset and bytes 18-21 the alarm count. Record i's fields
        // start at 16 + 20i + 6, so the first record covers bytes 22..41.
        int offset = 16;
        int localeOffset = ByteUtil.bytesToIntString(new byte[]{bytes[offset], bytes[offset + 1]});
        int alarmCount = ByteUtil.bytesToIntString(new byte[]{bytes[offset + 2], bytes[offset + 3],
                bytes[offset + 4], bytes[offset + 5]});
        AppLogger.info(TAG, "Alarm count: " + alarmCount);
        for (int i = 0; i < alarmCount; i++) {
            alarmInfo = new LiveAlarmInfo();
            int aOffset = offset + i * 20;
            // Record i needs bytes up to aOffset+25. Since aOffset only grows, once one record is
            // short every later record is skipped too.
            if (bytes.length < aOffset + 26) {
                continue;
            }

            String alarmSerialId = "" + ByteUtil.bytesToIntString(new byte[]{bytes[aOffset + 6], bytes[aOffset + 7],
                    bytes[aOffset + 8], bytes[aOffset + 9]});
            alarmInfo.setSeqno(alarmSerialId);
            String devId = ByteUtil.bytesToHexString(new byte[]{bytes[aOffset + 10], bytes[aOffset + 11]});
            String definedAlarmId = ByteUtil.bytesToHexString(new byte[]{bytes[aOffset + 12], bytes[aOffset + 13]});
            String activeAlarmId = ByteUtil.bytesToHexString(new byte[]{bytes[aOffset + 12], bytes[aOffset + 13]});
            alarmInfo.setAlmName(definedAlarmId);
            alarmInfo.setActiveAlmId(activeAlarmId);
            alarmInfo.setEquipId(devId);
            alarmInfo.setEquipName(devId);

            // If ByteUtil.getAlarmTime gives text that is not a number, the time stays 0; it is
            // still multiplied by 1000 and formatted with the locale offset.
            long timestamp = 0;
            try {
                timestamp = Long.parseLong(ByteUtil.getAlarmTime(new byte[]{bytes[aOffset + 14], bytes[aOffset + 15],
                        bytes[aOffset + 16], bytes[aOffset + 17]}));
            } catch (NumberFormatException exception) {
                AppLogger.debug(getClass().getSimpleName(), exception.getMessage());
            }
            alarmInfo.setActiveAlarmTime(
                    LiveAlarmHelper.getAlarmTime(timestamp * 1000, localeOffset));

            String controlFlag = ByteUtil.bytes2BinaryStr(new byte[]{bytes[aOffset + 22], bytes[aOffset + 23]});
            if (controlFlag.length() > 1) {
                // The first two bits of the flag pick the level: "00", "01", "10" and "11" map to
                // "0" through "3".
                String alarmLevel = (String) controlFlag.subSequence(0, 2);
                alarmInfo.setLevel(transferAlarmLevelToAlarmLevelNum(alarmLevel));
                alarmInfo.setPositionRsn(controlFlag);
                String positionFlag = alarmInfo.getPositionRsn();
                // The reason id is read as hex from bytes 24-25 of the record only when the stored
                // position string equals "01".
                if (!TextUtils.isEmpty(positionFlag) && "01".equals(positionFlag)) {
                    String activeAlmReasonId = ByteUtil.bytesToHexString(new byte[]{bytes[aOffset + 24],
                            bytes[aOffset + 25]});
                    alarmInfo.setReasonNum(activeAlmReasonId);
                }
                String reasonNumber = getAlarmTopNReasonCode(controlFlag, bytes,
                        aOffset + 6);
                alarmInfo.setTopNReasonCode(reasonNumber);
            }
            alarmInfos.add(alarmInfo);
        }
        return alarmInfos;
    }

    private String transferAlarmLevelToAlarmLevelNum(String level) {

        String alarmLevelNum = "";
        if ("00".equals(level)) {
            alarmLevelNum = "0";
        } else if ("01".equals(level)) {
            alarmLevelNum = "1";
        } else if ("10".equals(level)) {
            alarmLevelNum = "2";
        } else if ("11".equals(level)) {
            alarmLevelNum = "3";
        }
        return alarmLevelNum;
    }

    @Override
    public List<LiveAlarmInfo> parseResponse(Response response) {
        // An empty body gives null rather than an empty list.
        if (response == null || response.getBody().length <= 0) {
            AppLogger.info(TAG, "Empty response");
            return null;
        }
        final int counts = 9;
        ByteBuf buf = new ByteBuf();
        buf.appendBytes(response.getCmdId());
        buf.appendBytes(response.getHandleId());
        buf.appendBytes(response.getBody());
        byte[] data = buf.getBuffer();
        // The nine extra bytes put seven zeros before the data and two after it. The offsets in
        // parseCurrentAlarmListForOther count from the start of this frame.
        byte[] protocolBody = new byte[data.length + counts];
        System.arraycopy(data, 0, protocolBody, 7, data.length);

        return parseCurrentAlarmListForOther(protocolBody);
    }
}
