/*
 * Decodes a BIN signal response into LiveSignalInfo objects and can wrap them into one parent
 * entry per signal group. The constructor fills the inherited signalInfoMap through
 * loadSignalInfoMap; parseSignals and addGroupSignals also read the inherited groupResMap.
 * parseSignals walks the body record by record, looks each signal up in the map and decodes its
 * value by parseMode. buildGroupedSignals runs parseSignals and then groups the result. The
 * decoded values are written onto the LiveSignalInfo objects taken from signalInfoMap, not onto
 * copies made here.
 */
package app.bin.helper;

import app.iot.signal.SignalValueConverter;
import app.log.AppLogger;

import com.velrotia.app.base.util.StringUtils;
import com.velrotia.app.base.util.bytes.ByteUtil;
import com.velrotia.app.platform.database.live.entity.GroupRes;
import com.velrotia.app.platform.signalmanager.LiveSignalInfo;
import com.velrotia.app.platimpl.serviceconnector.live.bin.bean.BinSignalResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

/**
 * 汇聚信号辅助类
 */
public class CollectSignalHelper extends BinCmdBaseHelper {
    public static final String TAG = "BinCmd0FC2Helper";
    /**
     * 0 sends each record to parseEnumSignalValue; any other value sends it to parseSignalValue
     * followed by applySecondConfirmTip.
     */
    public final int parseMode;

    /**
     * 构造函数
     *
     * @param parseMode  ：mode 0:枚举量  1:信号量
     */
    public CollectSignalHelper(String productId, int parseMode) {
        AppLogger.info(TAG, "constructor queryCollectOrSetSignalInfoMap start.");
        this.parseMode = parseMode;

        //查询信号全集
        loadSignalInfoMap(productId, parseMode);
        AppLogger.info(TAG, "constructor queryCollectOrSetSignalInfoMap end.");
    }

    /**
     * Decodes one record in signal mode. It appends the unit in brackets to the Chinese name
     * unless the unit is "NA", and stores "NA" when the converter yields nothing usable.
     */
    private void parseSignalValue(byte[] body, int i, LiveSignalInfo sigInfo, int len) {
        resolveDataType(sigInfo);
        String sigValue;
        sigInfo.setLen(len);
        String tempStr;
        if (!"NA".equals(sigInfo.getUnit())) {
            tempStr = "(" + sigInfo.getUnit() + ")";
        } else {
            tempStr = "";
        }
        sigInfo.setSigNameCn(sigInfo.getSigNameCn() + tempStr);
        // 值类型
        byte[] sigValueByteArray = new byte[len + 3];
        sigValueByteArray[0] = sigInfo.getDataType();
        System.arraycopy(body, i + 2, sigValueByteArray, 1, len + 2);

        //信号值（10进制格式）
        sigValue = SignalValueConverter.convertSettingBean(sigValueByteArray, sigInfo);
        if (StringUtils.isValidStr(sigValue) && !"".equals(sigValue)) {
            sigInfo.setSigValue(sigValue);
        } else {
            sigInfo.setSigValue("NA");
        }
        sigInfo.setSetFlag(0);
    }

    /**
     * Enum-mode decode. It uses the same buffer layout as parseSignalValue. For ENUM signals that
     * have an enum name map, the converted value is kept only if it equals one of the map keys.
     * Otherwise it becomes empty and is then stored as "NA".
     */
    public final void parseEnumSignalValue(byte[] body, int i, LiveSignalInfo sigInfo, int len) {
        resolveDataType(sigInfo);
        String sigValue;
        // 值类型
        byte[] sigValueByteArray = new byte[len + 3];
        sigValueByteArray[0] = sigInfo.getDataType();
        System.arraycopy(body, i + 2, sigValueByteArray, 1, len + 2);
        //信号值（10进制格式）
        sigValue = SignalValueConverter.convertSettingBean(sigValueByteArray, sigInfo);

        AppLogger.info(TAG, "dealCollectionBean id " + sigInfo.getSignalId());
        if (("ENUM".equals(sigInfo.getDataTypeStr())) && sigInfo.getEnumNameRes() != null) {
            // 未匹配到枚举项时置空
            String matchedValue = "";
            for (Map.Entry<String, String> entry : sigInfo.getEnumNameRes().entrySet()) {
                if (sigValue != null && sigValue.equals(entry.getKey())) {
                    matchedValue = entry.getKey();
                    break;
                }
            }
            sigValue = matchedValue;
        }

        if (StringUtils.isValidStr(sigValue) && !"".equals(sigValue)) {
            sigInfo.setSigValue(sigValue);
        } else {
            sigInfo.setSigValue("NA");
        }
    }

    /**
     * 解析当前设备信号量
     *
     * @param response BIN汇聚信号返回报文类
     * @return 设备下所有信号
     */
    public List<LiveSignalInfo> parseSignals(BinSignalResponse response) {
        List<LiveSignalInfo> sigList = new ArrayList<>();
        if (!hasSignalInfo(response)) {
            return sigList;
        }
        // 每帧的len不一样,没有sigName
        final int lenIndex = 2 + 2; // 2: sigId 2: len
        final int offset = 10; // 偏移
        int lenSumLen = 0;
        byte[] body = response.getDataBody();
        if (body == null) {
            return sigList;
        }
        for (int i = 0; i < response.getSignalNum(); i++) {
            int len;
            String sigId;
            // Records start at byte 10, and each is placed after all earlier headers and values.
            // If the first value is 2 bytes, the second header starts at 10 + 4 + 2 = 16.
            int offsetIndex = offset + i * lenIndex + lenSumLen;
            // A header past the body end stops the loop, but the signals parsed so far are still
            // returned.
            if (offsetIndex < 0 || offsetIndex > body.length - lenIndex) {
                AppLogger.info(TAG, "parseSignals: signal header exceeds body length");
                break;
            }
            sigId = ByteUtil.bytesToHexString(new byte[]{body[offsetIndex], body[offsetIndex + 1]});
            len = ByteUtil.bytesToIntString(new byte[]{body[offsetIndex + 2], body[offsetIndex + 3]});
            // A value length that runs past the body end also stops the loop.
            if (len < 0 || len > body.length - offsetIndex - lenIndex) {
                AppLogger.info(TAG, "parseSignals: signal value exceeds body length");
                break;
            }

            // The lookup key is the device type id joined directly to the hex string of the 2 id
            // bytes.
            LiveSignalInfo sigInfo = signalInfoMap.get(response.getDevTypeId() + sigId);
            // The offset advances before the skip below, so unknown or ungrouped signals still
            // move later records to the right position.
            lenSumLen += len;
            if (sigInfo == null || StringUtils.isEmptySting(sigInfo.getGroupId())) {
                continue;
            }
            // 框架获取信号类型 信号量
            sigInfo.setDeviceId(response.getDevId());
            sigInfo.setDeviceTypeId(response.getDevTypeId());
            if (parseMode == 0) {
                parseEnumSignalValue(body, offsetIndex, sigInfo, len);
            } else {
                parseSignalValue(body, offsetIndex, sigInfo, len);
                // 是否需要二次确认
                applySecondConfirmTip(sigInfo);
            }
            // Only signal 0x2c3b is flagged as a password field.
            if ("0x2c3b".equalsIgnoreCase(sigInfo.getSignalId())) {
                sigInfo.setPwd(true);
            }
            Optional.ofNullable(groupResMap.get(sigInfo.getGroupId())).ifPresent(groupRes -> applyGroupName(sigInfo, groupRes));
            sigList.add(sigInfo);
        }
        return sigList;
    }

    public static void applyGroupName(LiveSignalInfo sigInfo, GroupRes groupRes) {
        sigInfo.setGroupName(groupRes.getLanguageValue());
    }

    /**
     * Returns an empty list for a null response or when no signal was parsed. Otherwise it returns
     * one parent entry per group that has signals.
     */
    public List<LiveSignalInfo> buildGroupedSignals(BinSignalResponse response) {
        List<LiveSignalInfo> groupLiveSignalInfos = new ArrayList<>();
        if (response == null) {
            return groupLiveSignalInfos;
        }
        List<LiveSignalInfo> signalInfoList = parseSignals(response);
        if (signalInfoList.size() <= 0) {
            return groupLiveSignalInfos;
        }

        Map<String, List<LiveSignalInfo>> groupListMap = new HashMap<>();
        // Only groups listed in groupResMap are collected, so signals whose group id is not a key
        // there are dropped. Output order follows HashMap iteration.
        groupResMap.forEach((groupId, groupRes) -> groupSignalsById(signalInfoList, groupListMap, groupId, groupRes));
        groupListMap.forEach((groupId, groupSignals) -> addGroupSignals(groupLiveSignalInfos, groupId, groupSignals));
        return groupLiveSignalInfos;
    }

    /**
     * Adds every signal whose group id equals groupId to that group's list in groupListMap,
     * creating the list when it is absent or empty.
     */
    public static void groupSignalsById(List<LiveSignalInfo> signalInfoList,
        Map<String, List<LiveSignalInfo>> groupListMap, String groupId,
        GroupRes groupRes) {
        for (int j = 0; j < signalInfoList.size(); j++) {
            String signalGroupId = signalInfoList.get(j).getGroupId();
            if (StringUtils.isNullSting(signalGroupId) || !signalGroupId.equals(groupId)) {
                continue;
            }
            List<LiveSignalInfo> groupSignalList = groupListMap.get(groupId);

            if (groupSignalList == null || groupSignalList.size() <= 0) {
                groupSignalList = new ArrayList<>();
            }
            groupSignalList.add(signalInfoList.get(j));
            groupListMap.put(groupId, groupSignalList);
        }
    }

    /**
     * Builds the parent entry that carries the group's type, id, name and child signals. Group
     * "23" is marked as special.
     */
    public final void addGroupSignals(List<LiveSignalInfo> groupLiveSignalInfos, String groupId,
        List<LiveSignalInfo> signalInfos) {
        GroupRes groupRes = groupResMap.get(groupId);

        if (groupRes != null) {
            LiveSignalInfo groupSignal = new LiveSignalInfo();
            groupSignal.setDeviceTypeId(groupRes.getEquipTypeId());
            groupSignal.setGroupId(groupId);
            groupSignal.setGroupName(groupRes.getLanguageValue());
            groupSignal.setSpecialGroups("23".equals(groupId));
            groupSignal.setChildrenList(signalInfos);
            groupLiveSignalInfos.add(groupSignal);
        }
    }
}
