/*
 * Turns the body of a 0FC8 response into signal groups for extended devices. parseResponse checks
 * the header, taking a reserve value from bytes 0 and 3 and a type from bytes 4 and 5, and then
 * passes the whole body to parseExtendedSignals. That method walks one block per extended device
 * type, and each block holds a type ID, a device ID count, the device IDs, a signal count and the
 * signal IDs. Each signal ID is looked up in the inherited signalInfoMap that the constructor
 * fills. collectChildSignals then gives every device ID in the block its own group through
 * buildSignalGroup.
 */
package app.bin.helper;

import app.certificate.LogListHelper;
import app.log.AppLogger;

import com.velrotia.app.base.util.CollectionUtil;
import com.velrotia.app.base.util.Kits;
import com.velrotia.app.base.util.StringUtils;
import com.velrotia.app.base.util.bytes.ByteUtil;
import com.velrotia.app.platform.signalmanager.LiveSignalInfo;
import com.velrotia.app.platimpl.serviceconnector.live.bin.bean.BinSignalResponse;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.stream.Collectors;

/**
 * 0FC8接口辅助类
 *
 */
public class Bin0FC8ExtendedHelper extends BinCmdBaseHelper {
    public static final String TAG = "BinCmd0FC8ExtendedHelper";

    /**
     * 预留值
     */
    public static final int TIME1 = 1;

    /**
     * 下级设备 - 扩展设备
     */
    public static final int TYPE4 = 4;

    /**
     * Fills the inherited signalInfoMap for this device type; parseExtendedSignals reads only that
     * map, so a signal absent from it is left out of the result.
     */
    public Bin0FC8ExtendedHelper(String deviceTypeId) {
        loadSignalInfoMap(deviceTypeId, TIME1);
    }

    /**
     * Method-reference filter for collectChildSignals, so device IDs that StringUtils.isEmptySting
     * rejects never get a group.
     */
    public static boolean isNotEmptyId(String id) {
        return !StringUtils.isEmptySting(id);
    }

    /**
     * 构建扩展设备的信号组
     *
     * @param deviceId         扩展设备ID
     * @param deviceTypeId     扩展设备类型ID
     * @param signalInfoLocals 扩展设备的信号组信息
     * @return 扩展设备的信号组
     */
    public static LiveSignalInfo buildSignalGroup(ArrayList<LiveSignalInfo> signalInfoLocals, String deviceTypeId,
        String deviceId) {
        // Sets the type and id on copies, so each device's group owns its children. Null entries are
        // dropped from the children.
        List<LiveSignalInfo> childrenList = signalInfoLocals.stream()
            // 过滤空数据
            .filter(Objects::nonNull)
            .map(LiveSignalInfo::clone)
            .peek(signalInfoLocal -> {
                signalInfoLocal.setDeviceTypeId(deviceTypeId);
                signalInfoLocal.setDeviceId(deviceId);
            })
            .collect(Collectors.toList());
        // The parent carries only the type and device ID and holds the copied signals as its
        // children.
        LiveSignalInfo signalInfo = new LiveSignalInfo();
        signalInfo.setDeviceTypeId(deviceTypeId);
        signalInfo.setDeviceId(deviceId);
        signalInfo.setChildrenList(childrenList);
        return signalInfo;
    }

    /**
     * Logs and returns an empty list when the response is null, the body is shorter than 6 bytes,
     * or the header is not reserve 1 with type 4; otherwise returns the result of
     * parseExtendedSignals on the full body.
     */
    public List<LiveSignalInfo> parseResponse(BinSignalResponse response) {
        if (response == null) {
            return LogListHelper.logAndNewList(TAG, "Response is null.");
        }
        byte[] dataBody = response.getDataBody();
        if (dataBody.length < 6) {
            return LogListHelper.logAndNewList(TAG, "Response data lenth less than 6.");
        }
        // Bytes 1 and 2 feed neither the reserve nor the type.
        int reserve = ByteUtil.bytesToIntString(new byte[] {dataBody[0], dataBody[3]});
        int type = ByteUtil.bytesToIntString(new byte[] {dataBody[4], dataBody[5]});
        AppLogger.info(TAG, "0FC8 response reserve = " + reserve + " type = " + type);
        if (reserve != TIME1 || type != TYPE4) {
            return LogListHelper.logAndNewList(TAG, "Parses not support extended devices.");
        }
        return parseExtendedSignals(dataBody);
    }

    /**
     * Returns an empty list when the type ID, the device ID list or the signal list is empty;
     * otherwise one group per non-empty device ID, in list order, each holding its own copies of
     * the same signals. A device ID listed twice gets two groups.
     */
    public final List<LiveSignalInfo> collectChildSignals(String devTypeId, ArrayList<String> deviceIdList, ArrayList<LiveSignalInfo> signalInfoList) {
        // 如果不存在扩展设备 或者信号组为空，则直接返回空列表
        // 如果不存在扩展设备ID列表，则直接返回空列表
        if (Kits.multiOrLogical(StringUtils.isEmptySting(devTypeId), CollectionUtil.isEmpty(deviceIdList),
            CollectionUtil.isEmpty(signalInfoList))) {
            return new ArrayList<>();
        }
        return deviceIdList.stream()
            .filter(Bin0FC8ExtendedHelper::isNotEmptyId)
            // 遍历映射为扩展设备的信号组
            .map(deviceId -> buildSignalGroup(signalInfoList, devTypeId, deviceId))
            .collect(Collectors.toList());
    }

    /**
     * Blocks start at offset 8, after a two-byte block count at bytes 6 and 7, and a block with n
     * device IDs and m signals spans 6 + 2n + 2m bytes. For a block at 8 with one device and two
     * signals, the type is at 8–9, the ID count at 10–11, the ID at 12–13, the signal count at
     * 14–15 and the signals at 16–19, and the next block starts at 20.
     */
    public final List<LiveSignalInfo> parseExtendedSignals(byte[] byteDatas) {
        List<LiveSignalInfo> resultList = new ArrayList<>();
        int number = 8;
        if (isOutOfRange(byteDatas, number)) {
            return LogListHelper.logAndNewList(TAG, "Response data lenth less than 8.");
        }
        // 有几个扩展设备
        int length = ByteUtil.bytesToIntString(new byte[] {byteDatas[number - 2], byteDatas[number - 1]});
        // Each range check before a read returns the blocks already parsed instead of throwing, so
        // a truncated body yields a partial list.
        for (int i = 0; i < length; i++) {
            if (isOutOfRange(byteDatas, number + 4)) {
                AppLogger.error(TAG, "0FC8 response data is incomplete.");
                return resultList;
            }
            // 扩展设备类型ID  2个字节
            String devTypeId = ByteUtil.bytesToHexString(new byte[] {byteDatas[number], byteDatas[number + 1]});
            // 设备ID对应个数  2个字节
            int devIdNumber = ByteUtil.bytesToIntString(new byte[] {byteDatas[number + 2], byteDatas[number + 3]});
            ArrayList<String> deviceIdList = new ArrayList<>();
            for (int j = 0; j < devIdNumber; j++) {
                // number moves 2 per device ID, so the read offset number + 2 lands just past the
                // block's four header bytes.
                number += 2;
                if (isOutOfRange(byteDatas, number + 4)) {
                    AppLogger.error(TAG, "0FC8 response data is incomplete.");
                    return resultList;
                }
                // 设备ID
                String deviceId = ByteUtil.bytesToHexString(new byte[] {byteDatas[number + 2], byteDatas[number + 3]});
                deviceIdList.add(deviceId);
            }
            if (isOutOfRange(byteDatas, number + 6)) {
                AppLogger.error(TAG, "0FC8 response data is incomplete.");
                return resultList;
            }
            // 信号个数  2个字节
            int devNumber = ByteUtil.bytesToIntString(new byte[] {byteDatas[number + 4], byteDatas[number + 5]});
            // 信号组
            ArrayList<LiveSignalInfo> signalInfoList = new ArrayList<>();
            for (int j = 0; j < devNumber; j++) {
                if (isOutOfRange(byteDatas, number + 8)) {
                    AppLogger.error(TAG, "0FC8 response data is incomplete.");
                    return resultList;
                }
                String sigId = ByteUtil.bytesToHexString(new byte[] {byteDatas[number + 6], byteDatas[number + 7]});
                // The key is the lower-cased type ID plus signal ID, so only lower-case map keys
                // can match.
                String key = (devTypeId + sigId).toLowerCase(Locale.ENGLISH);
                LiveSignalInfo signalInfoLocal = signalInfoMap.get(key);
                if (signalInfoLocal != null) {
                    // The definition from signalInfoMap is modified in place and listed for the
                    // block; each device's group takes its own copy of it.
                    resolveDataType(signalInfoLocal);
                    // 扩展设备的信号组
                    signalInfoLocal.setLen(StringUtils.strToInt(signalInfoLocal.getDataLenth()));
                    signalInfoList.add(signalInfoLocal);
                }
                // Unknown signal IDs are skipped but still consume their two bytes.
                number += 2;
            }
            List<LiveSignalInfo> childSignals = collectChildSignals(devTypeId, deviceIdList, signalInfoList);
            if (!CollectionUtil.isEmpty(childSignals)) {
                resultList.addAll(childSignals);
            }
            // Skips the type ID, device ID count and signal count, which the per-item steps above
            // did not cover.
            number += 6;
        }
        return resultList;
    }

    /**
     * end is an exclusive bound, so end equal to the length still fits; a null array or a negative
     * end counts as out of range.
     */
    private static boolean isOutOfRange(byte[] data, int end) {
        return data == null || end < 0 || end > data.length;
    }
}
