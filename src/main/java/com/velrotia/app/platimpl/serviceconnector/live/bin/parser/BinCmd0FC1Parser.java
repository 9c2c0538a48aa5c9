/*
 * Reads a device's alarm configuration into AlarmSettingSignal objects. parseResponse rebuilds a
 * frame with seven leading zero bytes, checks its status byte and reads a one-byte record count.
 * parseAlarmSettingSignal then decodes each six-byte record: device type id, alarm id, a flag byte
 * whose two halves give the enable state and the level, and a DO number.
 */
package com.velrotia.app.platimpl.serviceconnector.live.bin.parser;

import com.velrotia.app.base.util.bytes.ByteBuf;
import com.velrotia.app.base.util.bytes.ByteUtil;
import com.velrotia.app.platform.common.client.Response;
import com.velrotia.app.platimpl.serviceconnector.live.bin.bean.AlarmSettingSignal;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import io.reactivex.rxjava3.annotations.NonNull;

import app.bin.protocol.ResponseParser;

/**
 * 获取设备的告警配置
 */
public class BinCmd0FC1Parser implements ResponseParser<List<AlarmSettingSignal>> {
    /**
     * Compared with the high four characters of the flag byte's bit string. The level constants
     * below are compared with the low four, so the two "0000" values do not clash.
     */
    private static final String ALARM_DISABLE_VALUE = "0000";

    private static final String ALARM_LEVEL_MINOR_VALUE = "0010";

    private static final String ALARM_LEVEL_MAJOR_VALUE = "0001";

    private static final String ALARM_LEVEL_CRITICAL_VALUE = "0000";

    @NonNull
    private AlarmSettingSignal parseAlarmSettingSignal(byte[] data, int offset, int index) {
        AlarmSettingSignal settingSignal = new AlarmSettingSignal();
        settingSignal.setDeviceTypeId(ByteUtil.bytesToHexString(new byte[]{data[Math.addExact(offset, index)],
                data[Math.addExact(offset, Math.addExact(index, 1))]}));
        settingSignal.setAlarmId(ByteUtil.bytesToHexString(new byte[]{
                data[Math.addExact(offset, Math.addExact(index, 2))],
                data[Math.addExact(offset, Math.addExact(index, 3))]
        }));
        settingSignal.setAlarmEnable(!ALARM_DISABLE_VALUE.equals(ByteUtil.bytes2BinaryStr(new byte[]{data[Math.addExact(offset,
                Math.addExact(index, 4))]}).substring(0, 4)));
        final int beginIndex = 4;
        // A flag string of "00010010" gives an enabled alarm of level 2. A low half other than the
        // three constants gives level 3.
        switch (ByteUtil.bytes2BinaryStr(new byte[]{data[Math.addExact(offset, Math.addExact(index, 4))]}).substring(
                beginIndex)) {
            case ALARM_LEVEL_CRITICAL_VALUE:
                settingSignal.setAlarmLevel(0);
                break;
            case ALARM_LEVEL_MAJOR_VALUE:
                settingSignal.setAlarmLevel(1);
                break;
            case ALARM_LEVEL_MINOR_VALUE:
                settingSignal.setAlarmLevel(2);
                break;
            default:
                settingSignal.setAlarmLevel(3);
                break;
        }
        settingSignal.setAlarmDoNo(ByteUtil.bytesToIntString(new byte[]{data[Math.addExact(offset,
                Math.addExact(index, 5))]}));
        // The signal id repeats the alarm id bytes, lowercased in the default locale; a null
        // result is kept as null.
        String alarmSignalId = ByteUtil.bytesToHexString(new byte[]{data[Math.addExact(offset,
                Math.addExact(index, 2))], data[Math.addExact(offset, Math.addExact(index, 3))]});
        settingSignal.setAlarmSignalId(alarmSignalId != null ? alarmSignalId.toLowerCase(Locale.getDefault())
                : alarmSignalId);
        return settingSignal;
    }

    @Override
    public List<AlarmSettingSignal> parseResponse(Response response) throws Throwable {
        if (response == null || response.getBody() == null || response.getBody().length <= 0) {
            return null;
        }
        final int counts = 9;
        // Position 11 of the frame is data[4], the status byte. A value of 0 means the record list
        // follows, with the count at position 12.
        byte index = 11;
        ByteBuf buf = new ByteBuf();
        buf.appendBytes(response.getCmdId());
        buf.appendBytes(response.getHandleId());
        buf.appendBytes(response.getBody());
        byte[] data = buf.getBuffer();
        byte[] bytes = new byte[data.length + counts];
        System.arraycopy(data, 0, bytes, 7, data.length);
        final int beginIndex = 12;
        final int lengthNeed = 14;
        if (bytes.length > beginIndex && bytes[index] == 0) {
            List<AlarmSettingSignal> dataList = new ArrayList<>();
            final int num = 6;
            int size = ByteUtil.bytesToIntString(new byte[]{bytes[beginIndex]});
            for (int i = 0; i < size; i++) {
                // Record i spans bytes 13+6i to 18+6i, so it is read only when the frame has at
                // least 19+6i bytes.
                if (bytes.length <= lengthNeed + num * i || bytes.length < beginIndex + 1 + num * i + num) {
                    break;
                }
                dataList.add(parseAlarmSettingSignal(bytes, beginIndex + 1, num * i));
            }
            return dataList;
        }
        // An empty body or a non-zero status byte gives null, while a valid frame with no complete
        // record gives an empty list.
        return null;
    }
}
