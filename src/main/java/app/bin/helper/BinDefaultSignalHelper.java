/*
 * Builds lists of live signal records for a device type and normalises raw signal values before
 * they are stored. The constructor calls the inherited loadSignalInfoMap, and later lookups read
 * the inherited signalInfoMap and groupResMap. collectSignalsForDb takes a fixed list of signal
 * ids for a device type from getSignalIdsByDevType, looks each one up with findSignal and fills in
 * its group name. applySignalType sets a numeric data type code on a record, rounds FLOAT values,
 * stores the value or "NA", and finally calls applySecondConfirmTip.
 */
package app.bin.helper;

import android.text.TextUtils;

import app.log.AppLogger;

import com.velrotia.app.base.util.StringUtils;
import com.velrotia.app.platform.database.live.entity.GroupRes;
import com.velrotia.app.platform.signalmanager.LiveSignalInfo;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

/**
 * 默认信号处理帮助类
 *
 */
public class BinDefaultSignalHelper extends BinCmdBaseHelper {
    public static final String TAG = "BinDefaultSignalHelper";
    /**
     * 正则表达式的数字
     */
    public static final Pattern NUMERIC_PATTERN = Pattern.compile("^[-+]?[.\\d]*$");

    /**
     * 加载对应设备类型的信号信息
     *
     * @param equipTypeId 设备类型id
     */
    public BinDefaultSignalHelper(String equipTypeId) {
        // Called once per instance, with the type id given here and a second argument of 0; no
        // shown method calls it again.
        loadSignalInfoMap(equipTypeId,0);
    }

    /**
     * 获取设备对应的信号
     *
     * @param devTypeId 设备类型id
     * @param type 类型
     * @return 设备对应的信号信息
     */
    public List<LiveSignalInfo> collectSignalsForDb(String devTypeId, int type) {
        // The lookup key prefix comes from this converted id, while getSignalIdsByDevType receives
        // the original devTypeId and converts it itself only when type is 0.
        String hexDeviceId = StringUtils.convertDecStrHexStr(devTypeId);
        List<String> signalIds = getSignalIdsByDevType(devTypeId,type);
        // A device type with no ids gives a new empty list rather than null.
        if (signalIds.size() <= 0){
            return new ArrayList<>();
        }
        // Result order follows the id list. Ids with no loaded record are dropped by the null
        // filter. Because collect consumes the whole stream, peek runs fillGroupName on every
        // record that is kept. The records are the objects held in the map, so the group name is
        // written into them.
        List<LiveSignalInfo> result = signalIds.stream().map(signalId -> findSignal(hexDeviceId, signalId))
                .filter(Objects::nonNull)
                .peek(it -> fillGroupName(it))
                .collect(Collectors.toList());
        AppLogger.debug(TAG, "getCollectSignalListForDb:" + result);
        return result;
    }
    // 填充信号组名
    public final void fillGroupName(LiveSignalInfo signalInfo) {
        // A record whose group id has no entry in groupResMap keeps its current group name.
        Optional.ofNullable(groupResMap.get(signalInfo.getGroupId()))
                .ifPresent(res -> applyGroupName(signalInfo, res));
    }
    // 将分组资源的语言值设置为分组名称
    public static void applyGroupName(LiveSignalInfo signalInfo, GroupRes res) {
        signalInfo.setGroupName(res.getLanguageValue());
    }
    /**
     * 通过设备类型id确定需要获取哪些信号
     *
     * @param devTypeId 设备类型id
     * @param type 类型
     * @return 信号id值
     */
    public List<String> getSignalIdsByDevType(String devTypeId, int type) {
        List<String> signalIds = new java.util.ArrayList<>();
        // 类型为0且设备类型id不是十六进制格式时,转换为十六进制
        if (type == 0 && !devTypeId.startsWith("0x")){
            devTypeId = StringUtils.convertDecStrHexStr(devTypeId);
        }
        // 根据设备类型添加信号id
        switch (devTypeId) {
            case "0x8018":
                addBaseSignalIds(signalIds);
                break;
            case "0x8002":
                signalIds.add("0x1066");
                break;
            case "0x8003":
                signalIds.add("0x1073");
                break;
            case "0x8019":
                addPowerSignalIds(signalIds);
                break;
            case "0x8004":
                addAlarmSignalIds(signalIds);
                break;
            case "0x8001":
                addCabinetSignalIds(signalIds);
                break;
            // Unknown types leave the list empty, and collectSignalsForDb then returns an empty
            // result.
            default:
                AppLogger.info(TAG, "Add Nothing");
                break;
        }
        return signalIds;
    }

    /**
     * 添加电表模块的信息
     *
     * @param signalIds 信号id的集合
     */
    public final void addBaseSignalIds(List<String> signalIds) {
        // Ids are appended in a fixed order, and collectSignalsForDb keeps that order in its
        // result.
        signalIds.add("0x1001");
        signalIds.add("0x1002");
        signalIds.add("0x1003");
        signalIds.add("0x1004");
        signalIds.add("0x1005");
        signalIds.add("0x1006");
    }

    public final void addPowerSignalIds(List<String> signalIds) {
        signalIds.add("0x1032");
        signalIds.add("0x1010");
        signalIds.add("0x1011");
        signalIds.add("0x1012");
        signalIds.add("0x1013");
        signalIds.add("0x1014");
        signalIds.add("0x1015");
        signalIds.add("0x1016");
        signalIds.add("0x1017");
        signalIds.add("0x1018");
        signalIds.add("0x1019");
        signalIds.add("0x101a");
        signalIds.add("0x101b");
        signalIds.add("0x101c");
        signalIds.add("0x101d");
        signalIds.add("0x101e");
        signalIds.add("0x101f");
        signalIds.add("0x1020");
        signalIds.add("0x1021");
        signalIds.add("0x1022");
        signalIds.add("0x1023");
        signalIds.add("0x1024");
        signalIds.add("0x1025");
        signalIds.add("0x1026");
        signalIds.add("0x1027");
        signalIds.add("0x1028");
        signalIds.add("0x1029");
        signalIds.add("0x102a");
        signalIds.add("0x102b");
        signalIds.add("0x102c");
        signalIds.add("0x102d");
        signalIds.add("0x102e");
        signalIds.add("0x102f");
    }

    public final void addAlarmSignalIds(List<String> signalIds) {
        signalIds.add("0x10c0");
        signalIds.add("0x1029");
        signalIds.add("0x1055");
        signalIds.add("0x1052");
        signalIds.add("0x1364");
    }

    public final void addCabinetSignalIds(List<String> signalIds) {
        signalIds.add("0x1101");
        signalIds.add("0x1102");
        signalIds.add("0x1103");
        signalIds.add("0x1328");
        signalIds.add("0x132a");
        signalIds.add("0x2101");
    }
    /**
     * 判断对应的信息的值是否是数字
     *
     * @param str 信息的值
     * @return true为数字 否则为false
     */
    public final boolean isNumeric(String str) {
        // Null and empty input are rejected before the regex runs.
        if (str == null || "".equals(str)) {
            return false;
        }
        // The pattern allows an optional sign followed only by digits and dots, so "-12.5" matches
        // and "1e3" does not.
        Matcher isNum = NUMERIC_PATTERN.matcher(str);
        return isNum.matches();
    }
    // 通过设备类型id和信号id从保存的信号信息中获取对应的信号
    public final LiveSignalInfo findSignal(String devTypeId, String signalId) {
        return signalInfoMap.get(devTypeId + signalId);
    }

    /**
     * 根据信号类型解析信号值（字符串型）
     *
     * @param sigValue 信号值
     * @param signalInfo 信号的信息
     */
    public void applySignalType(String sigValue, LiveSignalInfo signalInfo) {
        // 查询信号类型 这些类型都是明确的信号的类型
        String dataTypeStr = signalInfo.getDataTypeStr();
        // A null data type string throws NullPointerException. Unrecognised types keep the data
        // type code the record already has.
        switch (dataTypeStr) {
            case "UINT32":
                signalInfo.setDataType((byte) 4);
                break;
            case "DTSHORT":
            case "DATE":
            case "TIME":
                signalInfo.setDataType((byte) 8);
                break;
            case "ENUM":
                signalInfo.setDataType((byte) 6);
                // 查找与信号值匹配的枚举键
                for (Map.Entry<String, String> map : signalInfo.getEnumNameRes().entrySet()) {
                    if (map.getKey() != null && sigValue != null && sigValue.equals(map.getKey())) {
                        sigValue = map.getKey();
                        break;
                    }
                }
                break;
            case "IP":
                signalInfo.setDataType((byte) 10);
                break;
            case "FLOAT":
                signalInfo.setDataType((byte) 7);
                String accuracy = signalInfo.getAccuracy();
                boolean isNumberValue = isNumeric(sigValue);
                if (isNumberValue && !TextUtils.isEmpty(accuracy)) {
                    // Rounds half-up to accuracy decimal places and stores the double's string
                    // form. For example, "3.14159" with accuracy "2" gives "3.14", and "2.5" with
                    // "0" gives "3.0". accuracy must parse as an int, or Integer.parseInt throws
                    // NumberFormatException.
                    BigDecimal originBigDecimal = BigDecimal.valueOf(Double.parseDouble(sigValue));
                    BigDecimal valueByDataPoint = originBigDecimal.setScale(Integer.parseInt(accuracy), BigDecimal.ROUND_HALF_UP);
                    sigValue = String.valueOf(valueByDataPoint.doubleValue());
                }
                break;
            case "STRING":
            case "MEMORY":
                signalInfo.setDataType((byte) 9);
                break;
            default:
                break;
        }
        // 设置安全的信号的值
        setSafeSigValue(signalInfo, sigValue);
        // Runs last, after both the data type code and the value are set on the record.
        applySecondConfirmTip(signalInfo);
    }

    /**
     * 设置安全的信号的值
     *
     * @param signalInfo 信号信息
     * @param sigValue 收集到的信号的值
     */
    public final void setSafeSigValue(LiveSignalInfo signalInfo, String sigValue) {
        // Values that fail StringUtils.isValidStr, and empty strings, are replaced by the literal
        // "NA".
        if (StringUtils.isValidStr(sigValue)
            && !"".equals(sigValue)) {
            signalInfo.setSigValue(sigValue);
        } else {
            signalInfo.setSigValue("NA");
        }
    }


}
