/*
 * Turns the delimited text replies of a site-monitoring service into signal, device, parameter and
 * network-group beans, reads a JSON equipment list, and builds the "type"/"paraN" maps sent as
 * requests. The text parsers split on nested delimiters ('|', then '~', then '^', with '&' and '='
 * inside enum fields) and hand each record to smaller helpers. Live signals go through
 * parseSignalGroups, parseSignalLine, parseSignalRecord and parseEnumSignal. Config groups go
 * through parseConfigGroupResult, parseConfigGroupList, parseSignalDevInfos and the apply*Fields
 * helpers. Device lists go through reorderDevices and then filterByDeviceType. Network devices go
 * through parseGroupNetDevices and then buildGroupTree. Everything is static and holds no mutable
 * state, but several helpers change the lists or beans passed to them.
 */
package app.opensite.util;

import android.text.TextUtils;
import android.util.ArrayMap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.log.AppLogger;

import com.velrotia.app.base.base.BaseApp;
import com.velrotia.app.base.util.CodexUtils;
import com.velrotia.app.base.util.CollectionUtil;
import com.velrotia.app.base.util.DateUtils;
import com.velrotia.app.base.util.HashMapPairUtils;
import com.velrotia.app.base.util.StringUtils;
import com.velrotia.app.platform.R;
import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platform.configmanager.bean.GroupNetDeviceInfo;
import com.velrotia.app.platform.configmanager.bean.OpenSiteConfigDevGroupInfo;
import com.velrotia.app.platform.configmanager.bean.OpenSiteConfigSigDevInfo;
import com.velrotia.app.platform.configmanager.bean.OpenSiteParamBean;
import com.velrotia.app.platform.monitormanager.Device;
import com.velrotia.app.platform.signalmanager.LiveSignalInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WirelessNetworkUtil {
    public static final String LOG_TAG = "WirelessNetworkUtil";
    /**
     * 优先级类型id数组
     */
    public static final int[] PRIORITY_TYPE_IDS = new int[]{};

    /**
     * Parses a live-signal reply into one LiveSignalInfo per '~' group, each holding its signals
     * as children. Empty input, fewer than two '|' fields, a non-numeric count or a count of zero
     * or less gives null. A reply of "ERR" gives an empty list.
     */
    public static List<LiveSignalInfo> parseSignalGroups(String result) {
        List<LiveSignalInfo> signalGroups;
        if(TextUtils.isEmpty(result)){
            return null;
        }
        try {
            signalGroups = new ArrayList<>();
            // Newlines are removed first so that a trailing line break cannot stop the "ERR"
            // comparison from matching.
            result = result.replace("\n", "");
            if ("ERR".equalsIgnoreCase(result)) {
                return signalGroups;
            }
            //返回字符串分割
            String[] tempAll = StringUtils.split(result, "|");
            int totalLen = tempAll.length;
            if (totalLen < 2) {
                return null;
            }
            // Field 0 is never read. Field 1 is parsed only to check that it is a positive number,
            // and the loop below walks every remaining field whatever count it states.
            String groupNum = tempAll[1];
            if (groupNum == null || groupNum.isEmpty()) {
                return null;
            }
            int groupNumInt = Integer.parseInt(groupNum);
            if (groupNumInt <= 0) {
                return null;
            }
            //取出来的每个分组
            for (int i = 0; i < totalLen - 2; i++) {
                String group = tempAll[i + 2];
                if (group == null || group.isEmpty()) {
                    continue;
                }
                //分组分割
                String[] tempGroup = StringUtils.split(group, "~");
                int group_len = tempGroup.length;
                if (group_len == 0) {
                    continue;
                }
                LiveSignalInfo liveSignalBean = new LiveSignalInfo();
                List<LiveSignalInfo> realTimeList = new ArrayList<>();
                String groupName = tempGroup[0];
                //取出来每个分组里面的每个group
                for (int j = 0; j < group_len - 2; j++) {
                    String sign = tempGroup[j + 2];
                    parseSignalLine(realTimeList, sign);

                }
                liveSignalBean.setGroupName(groupName);
                liveSignalBean.setChildrenList(realTimeList);
                signalGroups.add(liveSignalBean);
            }
        } catch (NumberFormatException e) {
            return null;
        }
        return signalGroups;
    }

    /**
     * Splits one signal on '^' and adds it to realTimeList through parseSignalRecord. Empty or
     * unsplittable input adds nothing.
     */
    public static void parseSignalLine(List<LiveSignalInfo> realTimeList, String sign) {
        if (sign == null || sign.isEmpty()) {
            return;
        }
        String[] tempSign = StringUtils.split(sign, "^");
        int signLen = tempSign.length;
        if (signLen == 0) {
            return;
        }
        LiveSignalInfo configInfo = new LiveSignalInfo();
        parseSignalRecord(realTimeList, configInfo, tempSign);
    }

    /**
     * Field 0 picks the layout. "0" is an enum signal, "255" has six fields (type, id, name,
     * accuracy, value, authority), and any other type needs nine fields. For example, the fields
     * [1,101,Temp,1,C,0,100,25,R] give id 101, unit C, range 0 to 100, value 25 and authority R. A
     * record shorter than its layout is dropped silently.
     */
    public static void parseSignalRecord(List<LiveSignalInfo> realTimeList, LiveSignalInfo configInfo, String[] tempSign) {
        String sigType = tempSign[0];
        if (sigType == null || sigType.isEmpty()) {
            return;
        }
        if ("0".equals(sigType)) {
            parseEnumSignal(realTimeList, configInfo, tempSign, sigType);
        } else if ("255".equals(sigType)) {
            if (tempSign.length < 6) {
                return;
            }
            configInfo.setSignalId(tempSign[1]);
            configInfo.setSigNameCn(tempSign[2]);
            configInfo.setAccuracy(tempSign[3]);
            configInfo.setSigValue(tempSign[4]);
            configInfo.setAuthority(tempSign[5]);
            configInfo.setDataTypeStr(sigType);
            realTimeList.add(configInfo);
        } else {
            if (tempSign.length < 9) {
                return;
            }
            configInfo.setSignalId(tempSign[1]);
            configInfo.setSigNameCn(tempSign[2]);
            configInfo.setAccuracy(tempSign[3]);
            configInfo.setUnit(tempSign[4]);
            configInfo.setMinValue(tempSign[5]);
            configInfo.setMaxValue(tempSign[6]);
            configInfo.setSigValue(tempSign[7]);
            configInfo.setAuthority(tempSign[8]);
            configInfo.setDataTypeStr(sigType);
            realTimeList.add(configInfo);
        }
    }

    /**
     * Enum layout needs at least seven fields: type, id, name, unit, enum table, value, authority.
     * For the fields [0,7,Mode,-,x&0=Off&1=On,1,R], the table becomes {0=Off, 1=On} and the value
     * is 1.
     */
    public static void parseEnumSignal(List<LiveSignalInfo> realTimeList, LiveSignalInfo configInfo, String[] tempSign, String sigType) {
        int signLen = tempSign.length;
        if (signLen < 7) {
            return;
        }
        String sigEnumCode = tempSign[4];
        if (sigEnumCode == null || sigEnumCode.isEmpty()) {
            return;
        }
        String[] sigEnum = StringUtils.split(sigEnumCode, "&");
        int enumLen = sigEnum.length;
        if (enumLen == 0) {
            return;
        }
        HashMap<String, String> enumNameRes = new HashMap<>();
        // The first '&' piece is skipped, and so is any piece without "key=text". Keys and texts
        // are stored without trimming, and a repeated key keeps its last text.
        for (int q = 0; q < enumLen - 1; q++) {
            String enumStr = sigEnum[q + 1];
            if (enumStr == null || enumStr.isEmpty()) {
                continue;
            }
            String[] single = StringUtils.split(enumStr, "=");
            if (single.length > 1) {
                enumNameRes.put(single[0], single[1]);
            }
        }
        configInfo.setSignalId(tempSign[1]);
        configInfo.setSigNameCn(tempSign[2]);
        configInfo.setUnit(tempSign[3]);
        configInfo.setEnumNameRes(enumNameRes);
        configInfo.setSigValue(tempSign[5]);
        configInfo.setAuthority(tempSign[6]);
        configInfo.setDataTypeStr(sigType);
        realTimeList.add(configInfo);
    }

    /**
     * Parses '|'-separated device records of '~' fields. Six or more fields set id, type id, name,
     * parent id and the type name from field 5, and field 4 is ignored. Four or five fields set
     * everything except the type name. Shorter records are dropped. The result is then reordered
     * and filtered by showDeviceTypeId.
     */
    public static List<Device> parseDeviceList(String showDeviceTypeId, String result, String smuVersionCode) {
        List<Device> deviceList = new ArrayList<>();
        if (StringUtils.isNullSting(result)) {
            return deviceList;
        }
        result = result.replace("\n", "");
        String[] tempAllDevice = result.split("\\|");
        if (tempAllDevice.length <= 0) {
            return deviceList;
        }
        for (String tempOne : tempAllDevice) {
            Device device = new Device();
            if (StringUtils.isNullSting(tempOne)) {
                continue;
            }

            String[] tempStr = tempOne.split("~");
            if (tempStr.length >= 6) {
                device.setDeviceId(tempStr[0] != null ? tempStr[0] : "");
                device.setDeviceTypeId(tempStr[1] != null ? tempStr[1] : "");
                device.setDeviceName(tempStr[2] != null ? tempStr[2] : "");
                device.setDeviceFatherId(tempStr[3] != null ? tempStr[3] : "");
                device.setDeviceTypeName(tempStr[5] != null ? tempStr[5] : "");
                deviceList.add(device);
            }
            else if (tempStr.length >= 4) {
                device.setDeviceId(tempStr[0] != null ? tempStr[0] : "");
                device.setDeviceTypeId(tempStr[1] != null ? tempStr[1] : "");
                device.setDeviceName(tempStr[2] != null ? tempStr[2] : "");
                device.setDeviceFatherId(tempStr[3] != null ? tempStr[3] : "");

                deviceList.add(device);
            }
        }
        // Reordering runs before filtering, so the filter keeps the priority order of whatever
        // devices survive.
        deviceList = reorderDevices(deviceList, smuVersionCode);
        return filterByDeviceType(showDeviceTypeId, deviceList);
    }

    /**
     * 根据需要显示的设备类型进行过滤
     *
     * @param showDeviceTypeId 需要显示的设备类型id
     * @param resultList       返回的结果
     * @return 过滤后的结果
     */
    public static List<Device> filterByDeviceType(String showDeviceTypeId, List<Device> resultList) {
        // An empty type id means no filtering, and the same list instance is returned. Otherwise a
        // new list holds only devices whose type id matches exactly.
        if (!StringUtils.isEmptySting(showDeviceTypeId)) {
            List<Device> filterList = new ArrayList<>();
            for (Device device : resultList) {
                if (TextUtils.equals(device.getDeviceTypeId(), showDeviceTypeId)) {
                    filterList.add(device);
                }
            }
            return filterList;
        }
        return resultList;
    }

    /**
     * 对设备进行重新排序
     *
     * @param resultList 设备列表结果
     * @return 排序后的结果
     */
    public static List<Device> reorderDevices(List<Device> resultList, String smuVersionCode) {
        List<Device> reorderList = new ArrayList<>();
        for (int iId : PRIORITY_TYPE_IDS) {
            Iterator<Device> complianceListIterator = resultList.iterator();
            while (complianceListIterator.hasNext()) {
                Device listBean = complianceListIterator.next();
                String deviceTypeId = listBean.getDeviceTypeId();
                if (TextUtils.equals(deviceTypeId, String.valueOf(iId))) {
                    // A matched device joins the front only if it passes this type-id test. A
                    // device that fails it has already been removed from resultList, so it is
                    // dropped from the result altogether.
                    if (!(smuVersionCode.contains("") && "32824".equals(deviceTypeId))
                            && CodexUtils.multiAndLogicalOperators(!"32849".equals(deviceTypeId),
                            !"33256".equals(deviceTypeId), !"33259".equals(deviceTypeId))) {
                        reorderList.add(listBean);
                    }
                    complianceListIterator.remove();
                }
            }
        }
        // Whatever is left in resultList after the removals follows the prioritised devices.
        reorderList.addAll(resultList);
        return reorderList;
    }

    /**
     * Parses a network-device reply of the form "prefix:parent|f0^f1^...~parent|...". Empty input
     * or "ERR" gives null. A reply without ':' gives an empty list. Entries without '|' or with
     * fewer than 16 '^' fields are skipped.
     */
    @Nullable
    public static List<GroupNetDeviceInfo> parseGroupNetDevices(@Nullable String result) {
        List<GroupNetDeviceInfo> deviceList;
        if (StringUtils.isNullSting(result)) {
            return null;
        }
        result = result.replace("\n", "");
        if ("ERR".equalsIgnoreCase(result)) {
            return null;
        }
        deviceList = new ArrayList<>();
        String[] tempAllDevice = StringUtils.split(result, ":");
        if (tempAllDevice.length < 2) {
            return deviceList;
        }
        // Only the text after the first ':' is read. Each '~' entry is parsed as
        // "parentNodeId|fields".
        tempAllDevice = StringUtils.split(tempAllDevice[1], "~");
        for (String tempOne : tempAllDevice) {
            if (TextUtils.isEmpty(tempOne)) {
                continue;
            }
            String[] tempTwo = tempOne.split("\\|");
            if (tempTwo.length < 2) {
                continue;
            }
            String parentNodeStr = tempTwo[0];
            String[] tempNo2No3 = StringUtils.split(tempTwo[1], "^");
            if (tempNo2No3.length >= 16) {
                deviceList.add(parseGroupNetDevice(parentNodeStr, tempNo2No3));
            }
        }
        return deviceList;
    }

    /**
     * Reads a set-parameter reply "code|x|sigId~status|...". The operation succeeds only when
     * field 0 is "0". Beans are appended to paramList, which is also returned, and result must not
     * be null. A non-numeric status raises NumberFormatException to the caller.
     */
    public static List<OpenSiteParamBean> parseParamResults(String result, List<OpenSiteParamBean> paramList) {
        result = result.replace("\n", "");
        String[] tempAll0 = StringUtils.split(result, "|");
        int len = tempAll0.length;
        if (len <= 0) {
            return paramList;
        }
        boolean isOperationFailure = !tempAll0[0].equals("0");
        // A reply with exactly two fields holds no per-signal results. On failure, one bean
        // carries the code as its return string, so that buildSetFailureMessage has text to show.
        if (len == 2) {
            if (isOperationFailure) {
                OpenSiteParamBean openSiteDevice = new OpenSiteParamBean();
                openSiteDevice.setReturnCodeStatus(false);
                openSiteDevice.setReturnStr(tempAll0[0]);
                paramList.add(openSiteDevice);
            }
            return paramList;
        }
        for (int i = 0; i < len - 2; i++) {
            OpenSiteParamBean openSiteDevice = new OpenSiteParamBean();
            if (tempAll0[i + 2] == null || "".equals(tempAll0[i + 2])) {
                continue;
            }
            String[] tempData = StringUtils.split(tempAll0[i + 2], "~");
            if (tempData.length > 1) {
                // A signal succeeds only when its own status is 0 and the overall code was also
                // "0". For example, "1|x|101~0" marks signal 101 as failed.
                openSiteDevice.setReturnCodeStatus(
                        !StringUtils.isNullSting(tempData[1]) && Integer.parseInt(tempData[1]) == 0
                                && !isOperationFailure);
                openSiteDevice.setSigId(tempData[0]);
                paramList.add(openSiteDevice);
            }
        }
        return paramList;
    }

    /**
     * Parses a config-group reply into groups of OpenSiteConfigSigDevInfo. A null or empty reply,
     * one starting with "err" in any case, "undefine", or one with fewer than two '|' fields gives
     * an empty list.
     */
    public static List<OpenSiteConfigDevGroupInfo> parseConfigGroupResult(String result, String deviceType) {
        List<OpenSiteConfigDevGroupInfo> groupList = new ArrayList<>();
        if (StringUtils.isNullSting(result)) {
            return groupList;
        }
        // The "err" check runs before newlines are removed, so a leading line break makes it miss.
        if (result.toLowerCase(Locale.ENGLISH).indexOf("err") == 0 || "undefine".equalsIgnoreCase(result)) {
            return groupList;
        }
        result = result.replace("\n", "");
        String[] tempAll0 = StringUtils.split(result, "|");
        int len = tempAll0.length;
        if (len < 2) {
            return groupList;
        }
        String groupTemp = tempAll0[1];
        if (StringUtils.isNullSting(groupTemp)) {
            return groupList;
        }
        groupList = parseConfigGroupList(deviceType, tempAll0, len, groupTemp);
        return groupList;
    }

    /**
     * Parses a set-parameter reply with the same "err" and "undefine" guards as the group parser,
     * then fills a new list through parseParamResults.
     */
    public static List<OpenSiteParamBean> parseParamResponse(String result) {
        List<OpenSiteParamBean> paramList = new ArrayList<>();
        if (StringUtils.isNullSting(result)) {
            return paramList;
        }
        if (result.toLowerCase(Locale.ENGLISH).indexOf("err") == 0 || "undefine".equalsIgnoreCase(result)) {
            return paramList;
        }
        // a response holding both halves of the digit-limit message is not parsed
        if (result.contains(BaseApp.getContext().getString(R.string.no_more_than_digits_first_half))
                && result.contains(BaseApp.getContext().getString(R.string.no_more_than_digits_second_half))) {
            return paramList;
        }
        paramList = parseParamResults(result, paramList);
        return paramList;
    }

    /**
     * An empty or null list counts as not succeeded, so a reply with no per-signal results never
     * reports success.
     */
    public static boolean allSucceeded(List<OpenSiteParamBean> openSiteParamList) {
        if (CollectionUtil.isEmpty(openSiteParamList)) {
            return false;
        }
        return openSiteParamList.stream().allMatch(openSiteParamBean -> (openSiteParamBean.isReturnCodeStatus()));
    }

    /**
     * Joins the return strings of the entries kept by OpenSiteParamFilter, one per line. The
     * generic setting_failed text is used when the join yields nothing.
     */
    @NonNull
    public static String buildSetFailureMessage(@NonNull List<OpenSiteParamBean> openSiteParamList) {
        String errorInfo = openSiteParamList.stream()
                .filter(new OpenSiteParamFilter()::test)
                .map(openSiteParamBean -> (openSiteParamBean.getReturnStr()))
                .collect(Collectors.joining(System.lineSeparator()));
        return StringUtils.isNullSting(errorInfo) ? BaseApp.getContext().getString(
                R.string.setting_failed) : errorInfo;
    }

    /**
     * Reads the first signal of the first group: "0" means false, "42405" means true.
     */
    public static BaseResponse<Boolean> parseBooleanResponse(@Nullable String result) {
        List<LiveSignalInfo> signalGroups = parseSignalGroups(result);
        if (signalGroups == null || signalGroups.isEmpty() || signalGroups.get(0) == null) {
            // Each failure path returns code -1 with an empty message, so callers cannot tell a
            // malformed reply from an unexpected value.
            return new BaseResponse<>(-1, "");
        }
        List<LiveSignalInfo> list = signalGroups.get(0).getChildrenList();
        if (list == null || list.isEmpty()) {
            return new BaseResponse<>(-1, "");
        }
        LiveSignalInfo liveSignalInfo = list.get(0);
        if (liveSignalInfo == null || liveSignalInfo.getSigValue() == null) {
            return new BaseResponse<>(-1, "");
        }
        String sigValue = liveSignalInfo.getSigValue();
        if ("0".equals(sigValue)) {
            return new BaseResponse<>(Boolean.FALSE);
        }
        if ("42405".equals(sigValue)) {
            return new BaseResponse<>(Boolean.TRUE);
        }
        return new BaseResponse<>(-1, "");
    }

    /**
     * Maps the 16 required '^' fields in fixed order onto a GroupNetDeviceInfo. Equipment status
     * and port name are set only when at least 18 fields exist, so exactly 17 fields leaves both
     * null.
     */
    public static GroupNetDeviceInfo parseGroupNetDevice(String parentNodeStr, String[] tempNo2No3) {
        GroupNetDeviceInfo deviceBean = new GroupNetDeviceInfo();
        deviceBean.setParentNodeId(parentNodeStr);
        deviceBean.setNodeId(tempNo2No3[0]);
        deviceBean.setDeviceId(tempNo2No3[1]);
        deviceBean.setDeviceName(tempNo2No3[2]);
        deviceBean.setDeviceCommState(tempNo2No3[3]);
        deviceBean.setCriticalNum(tempNo2No3[4]);
        deviceBean.setMajorNum(tempNo2No3[5]);
        deviceBean.setMinorNum(tempNo2No3[6]);
        deviceBean.setWarningNum(tempNo2No3[7]);
        deviceBean.setChanKouNum(tempNo2No3[8]);
        deviceBean.setPreNodeCommMode(tempNo2No3[9]);
        deviceBean.setDeviceType(tempNo2No3[10]);
        deviceBean.setModbus(tempNo2No3[11]);
        deviceBean.setUartid(tempNo2No3[12]);
        deviceBean.setPhyType(tempNo2No3[13]);
        deviceBean.setZigbee(tempNo2No3[14]);
        deviceBean.setSub1G(tempNo2No3[15]);
        if (tempNo2No3.length > 17) {
            deviceBean.setEquipStatus(tempNo2No3[16]);
            deviceBean.setChuanKouName(tempNo2No3[17]);
        } else {
            deviceBean.setEquipStatus(null);
            deviceBean.setChuanKouName(null);
        }
        return deviceBean;
    }

    public static boolean isFailedResult(OpenSiteParamBean openSiteParamBean) {
        return hasReturnError(openSiteParamBean);
    }

    /**
     * An entry has a return error only when its status is false and it carries a non-empty return
     * string. A failed entry without text does not count.
     */
    public static boolean hasReturnError(OpenSiteParamBean openSiteParamBean) {
        return !openSiteParamBean.isReturnCodeStatus() && !StringUtils.isNullSting(openSiteParamBean.getReturnStr());
    }

    /**
     * Builds one OpenSiteConfigDevGroupInfo per '~' group from field 2 onward, using groupTemp
     * only to check for a positive count. A non-numeric count is logged and the groups parsed so
     * far are returned.
     */
    public static List<OpenSiteConfigDevGroupInfo> parseConfigGroupList(String deviceType, String[] tempAll0, int len, String groupTemp) {
        List<OpenSiteConfigDevGroupInfo> groupList = new ArrayList<>();
        try {
            int groupNum = Integer.parseInt(groupTemp);
            if (groupNum <= 0) {
                return groupList;
            }
            for (int i = 0; i < len - 2; i++) {
                String temp = tempAll0[i + 2];
                if (StringUtils.isNullSting(temp)) {
                    continue;
                }
                String[] tempGroup = StringUtils.split(temp, "~");
                if (tempGroup.length <= 1) {
                    continue;
                }
                // A group whose second field is "0" is skipped entirely. Signals start at field 2
                // of the group.
                if ("0".equals(tempGroup[1])) {
                    continue;
                }
                int tempLen = tempGroup.length;
                List<OpenSiteConfigSigDevInfo> paramList = new ArrayList<>();
                OpenSiteConfigDevGroupInfo paramGroupInfo = new OpenSiteConfigDevGroupInfo();
                String groupName = tempGroup[0];
                for (int m = 0; m < tempLen - 2; m++) {
                    if (tempGroup[m + 2] == null || "".equals(tempGroup[m + 2])) {
                        continue;
                    }
                    String[] tempSign = StringUtils.split(tempGroup[m + 2], "^");
                    if (tempSign.length <= 0) {
                        continue;
                    }
                    paramList.addAll(parseSignalDevInfos(deviceType, tempSign));
                }
                paramGroupInfo.setGroupName(groupName);
                paramGroupInfo.setParamInfo(paramList);
                groupList.add(paramGroupInfo);
            }
        } catch (NumberFormatException e) {
            AppLogger.error(LOG_TAG, e.getMessage());
            return groupList;
        }
        return groupList;
    }

    /**
     * Always returns a one-element list. The bean gets deviceType and whatever of type, id and
     * name exist, even when the record is too short for the type-specific fields.
     */
    public static List<OpenSiteConfigSigDevInfo> parseSignalDevInfos(String deviceType, String[] tempSign) {
        List<OpenSiteConfigSigDevInfo> paramList;
        paramList = new ArrayList<>();
        OpenSiteConfigSigDevInfo paramInfo = new OpenSiteConfigSigDevInfo();
        paramList.add(paramInfo);
        paramInfo.setDevType(deviceType);
        setBaseSignalFields(paramInfo, tempSign);
        String dataType = tempSign[0];
        int signLen = tempSign.length;
        // With three or fewer fields, or an empty type, only the base fields are filled.
        if (StringUtils.isNullSting(dataType) || signLen <= 3) {
            return paramList;
        }
        if ("0".equals(dataType)) {
            // Enum records need the table at field 4. Without it, the bean keeps only its base
            // fields.
            if (signLen <= 4) {
                return paramList;
            }
            paramInfo.setEnumInfo(parseEnumMap(StringUtils.split(tempSign[4], "&")));
            applyEnumFields(paramInfo, tempSign);
        } else if ("255".equals(dataType)) {
            applyTextFields(paramInfo, tempSign);
        } else {
            applyAnalogFields(paramInfo, tempSign);
        }
        return paramList;
    }

    public static void setBaseSignalFields(OpenSiteConfigSigDevInfo paramInfo, String[] tempSign) {
        paramInfo.setDataType(tempSign[0]);
        int signLen = tempSign.length;
        if (signLen > 1) {
            paramInfo.setSigId(tempSign[1]);
        }
        if (signLen > 2) {
            paramInfo.setSigName(tempSign[2]);
        }
    }

    /**
     * Enum layout: unit at 3, value at 5, authority at 6. The caller guarantees index 3 exists.
     */
    public static void applyEnumFields(OpenSiteConfigSigDevInfo paramInfo, String[] tempSign) {
        int signLen = tempSign.length;
        paramInfo.setSigUnit(tempSign[3]);
        if (signLen > 5) {
            paramInfo.setSigValue(tempSign[5]);
        }
        if (signLen > 6) {
            paramInfo.setAuthority(tempSign[6]);
        }
    }

    /**
     * Text layout ("255"): range text at 3, value at 4, authority at 5, unit at 7. Field 6 is not
     * read.
     */
    public static void applyTextFields(OpenSiteConfigSigDevInfo paramInfo, String[] tempSign) {
        int signLen = tempSign.length;
        paramInfo.setRangText(tempSign[3]);
        if (signLen > 4) {
            paramInfo.setSigValue(tempSign[4]);
        }
        if (signLen > 5) {
            paramInfo.setAuthority(tempSign[5]);
        }
        if (signLen > 7) {
            paramInfo.setSigUnit(tempSign[7]);
        }
    }

    /**
     * Analog layout: accuracy at 3, unit at 4, min at 5, max at 6, value at 7, authority at 8.
     * Each field past index 3 is set only if present.
     */
    public static void applyAnalogFields(OpenSiteConfigSigDevInfo paramInfo, String[] tempSign) {
        int signLen = tempSign.length;
        paramInfo.setDataAccuracy(tempSign[3]);
        if (signLen > 4) {
            paramInfo.setSigUnit(tempSign[4]);
        }
        if (signLen > 5) {
            paramInfo.setMinValue(tempSign[5]);
        }
        if (signLen > 6) {
            paramInfo.setMaxValue(tempSign[6]);
        }
        if (signLen > 7) {
            paramInfo.setSigValue(tempSign[7]);
        }
        if (signLen > 8) {
            paramInfo.setAuthority(tempSign[8]);
        }
    }

    /**
     * Builds an ordered enum table from '&' pieces, skipping the first piece. Keys and texts are
     * trimmed. A repeated key keeps its first position but its last text.
     */
    public static LinkedHashMap<String, String> parseEnumMap(String[] sigEnum) {
        LinkedHashMap<String, String> enumInfo = new LinkedHashMap<>();
        int enumLen = sigEnum.length;
        for (int q = 0; q < enumLen - 1; q++) {
            if (sigEnum[q + 1] == null || "".equals(sigEnum[q + 1])) {
                continue;
            }
            String[] single = StringUtils.split(sigEnum[q + 1], "=");
            if (single.length > 1) {
                enumInfo.put(single[0].trim(), single[1].trim());
            }
        }
        return enumInfo;
    }

    /**
     * Removes later duplicates of each entry in place and returns the same list. Duplicates match
     * on device id, device type and signal id, all of which must be non-null. Selected entries are
     * never removed, and a selected entry at i keeps its duplicates. For example, [A, B,
     * C(selected)] all with the same keys leaves [A, C].
     */
    public static List<OpenSiteConfigSigDevInfo> removeDuplicateSignals(List<OpenSiteConfigSigDevInfo> paramList) {
        for (int i = 0; i < paramList.size() - 1; i++) {
            // j walks down from the end, so removing index j leaves the indexes still to be
            // visited unchanged.
            inner:
            for (int j = paramList.size() - 1; j > i; j--) {
                OpenSiteConfigSigDevInfo openSiteConfigSigDeviceInfo = paramList.get(i);
                OpenSiteConfigSigDevInfo openSiteConfigSigDeviceInfo1 = paramList.get(j);
                if (openSiteConfigSigDeviceInfo.isSelect()) {
                    break inner;
                }
                if (openSiteConfigSigDeviceInfo1.isSelect()) {
                    continue;
                }
                String devId1 = openSiteConfigSigDeviceInfo.getDevId();
                String devType1 = openSiteConfigSigDeviceInfo.getDevType();
                String sigId1 = openSiteConfigSigDeviceInfo.getSigId();
                String devId2 = openSiteConfigSigDeviceInfo1.getDevId();
                String devType2 = openSiteConfigSigDeviceInfo1.getDevType();
                String sigId2 = openSiteConfigSigDeviceInfo1.getSigId();
                if (devId1.equals(devId2) && devType1.equals(devType2) && sigId1.equals(sigId2)) {
                    paramList.remove(j);
                }
            }
        }
        return paramList;
    }

    /**
     * Returns the group's signals whose id matches signalTypeStr, ignoring case. Each one is
     * stamped with the device, the type and the group name. These are the same bean objects held
     * by configBean, changed in place, so binding a group to a second device overwrites the first
     * binding.
     */
    public static List<OpenSiteConfigSigDevInfo> bindSignalsToDevice(OpenSiteConfigDevGroupInfo configBean,
                                                                     String signalTypeStr, Device device, String deviceType) {
        List<OpenSiteConfigSigDevInfo> groupInfoList = configBean.getParamInfo();
        String groupName = configBean.getGroupName();
        List<OpenSiteConfigSigDevInfo> returnList = new ArrayList<>();
        if (groupInfoList == null || groupInfoList.isEmpty()) {
            return returnList;
        }
        for (OpenSiteConfigSigDevInfo info : groupInfoList) {
            String sigId = info.getSigId();
            if (!sigId.equalsIgnoreCase(signalTypeStr)) {
                continue;
            }
            info.setDevId(device.getDeviceId());
            info.setDevName(device.getDeviceName());
            info.setDevType(deviceType);
            info.setGroupName(groupName);
            info.setSigId(sigId);
            returnList.add(info);
        }
        return returnList;
    }

    /**
     * Wraps one "sigId=value" set entry with the device id and type taken from sigDevInfo.
     */
    public static OpenSiteParamBean buildSetParamBean(OpenSiteConfigSigDevInfo sigDevInfo, String value) {
        String sigId = sigDevInfo.getSigId();
        String devId = sigDevInfo.getDevId();
        String devType = sigDevInfo.getDevType();
        String dataType = sigDevInfo.getDataType();
        OpenSiteParamBean requestBean = new OpenSiteParamBean();
        requestBean.setDeviceId(devId);
        requestBean.setDeviceType(devType);
        requestBean.setSetInfoList(new ArrayList<String>() {{
            // 日期类型的值以 "yyyy-MM-dd-0-0-0" 格式下发
            if ("10".equalsIgnoreCase(dataType)) {
                // Type "10" values are sent as a date followed by "-0-0-0". A value with a dash is
                // passed through as it is, and otherwise it is read as a long and formatted as
                // yyyy-MM-dd.
                if (value.contains("-")) {
                    add(sigId + "=" + value + "-0-0-0");
                } else {
                    add(sigId + "=" + DateUtils.getDatetime("yyyy-MM-dd",
                            StringUtils.strToLong(value)) + "-0-0-0");
                }
            } else {
                add(sigId + "=" + value);
            }
        }});
        return requestBean;
    }

    /**
     * Converts the array named by title into Device beans. Each of the five id and name keys must
     * exist, or JSONException is thrown. When isIncludeParentName is true, "equipfullname"
     * replaces the name if present.
     */
    public static List<Device> parseEquipList(JSONObject jsonObject, String title, boolean isIncludeParentName) throws JSONException {
        JSONArray jsonArray = jsonObject.getJSONArray(title);
        List<Device> list = new ArrayList<>();
        for (int i = 0; i < jsonArray.length(); i++) {
            Device device = new Device();
            JSONObject equipJson = jsonArray.getJSONObject(i);
            String deviceId = StringUtils.formatString("", "", equipJson.getString("equipid"));
            String deviceTypeId = StringUtils.formatString("", "", equipJson.getString("equiptype"));
            String deviceName = StringUtils.formatString("", "", equipJson.getString("equipname"));
            String fatherDeviceId = StringUtils.formatString("", "", equipJson.getString("fatherequipid"));
            String deviceTypeName = StringUtils.formatString("", "", equipJson.getString("equiptypename"));
            if (isIncludeParentName && equipJson.has("equipfullname")) {
                deviceName = equipJson.getString("equipfullname");
            }
            device.setDeviceId(deviceId);
            device.setDeviceTypeId(deviceTypeId);
            device.setDeviceName(deviceName);
            device.setDeviceFatherId(fatherDeviceId);
            device.setDeviceTypeName(deviceTypeName);
            list.add(device);
        }
        return list;
    }

    /**
     * Reads an equipment JSON reply. Missing "errcode" or "equiplist", or a non-zero errcode,
     * gives null. The result lists bus equipment before sampled equipment and is then filtered by
     * deviceTypeId.
     */
    public static List<Device> parseEquipmentJson(String deviceTypeId, String result) throws JSONException {
        if (StringUtils.isNullSting(result)) {
            return null;
        }
        JSONObject jsonObject = new JSONObject(result);
        if (!jsonObject.has("errcode") || !jsonObject.has("equiplist")) {
            return null;
        }
        JSONObject equipObj = jsonObject.getJSONObject("equiplist");
        int errcode = jsonObject.getInt("errcode");
        if (errcode != 0) {
            return null;
        }
        List<Device> finalList = new ArrayList<>();
        List<Device> busList = parseEquipList(equipObj, "busequiplist", true);
        List<Device> sampList = parseEquipList(equipObj, "sampequiplist", true);
        finalList.addAll(busList);
        finalList.addAll(sampList);
        finalList = filterByDeviceType(deviceTypeId, finalList);
        return finalList;
    }

    /**
     * Query map of type "0" with blank para1 to para3. para4 to para6 are added only when
     * isGetMonitorInfo is false.
     */
    public static Map<String, String> buildQueryParams(boolean isGetMonitorInfo) {
        Map<String, String> map = HashMapPairUtils.createPairMap("type", "0", "para1", "");
        map.put("para2", "");
        map.put("para3", "");
        if (!isGetMonitorInfo) {
            map.put("para4", "");
            map.put("para5", "");
            map.put("para6", "");
        }
        return map;
    }

    /**
     * Set request of type "2": para1 is the entry count, para2 the device id, para3 the device
     * type, and entries start at para4, padded with blanks to 50 slots (para4 to para53). With two
     * entries, para4 and para5 hold them and para6 to para53 are blank. A null requestBean gives
     * an empty map.
     */
    public static Map<String, String> buildSetParams(OpenSiteParamBean requestBean, String token) {
        if (requestBean == null) {
            return new HashMap<>();
        }
        Map<String, String> tempMap2 = new HashMap<>();
        List<String> dataList = requestBean.getSetInfoList();
        int dataNum = dataList.size();
        tempMap2.put("type", "2");
        tempMap2.put("para1", String.valueOf(dataNum));
        tempMap2.put("para2", requestBean.getDeviceId());
        tempMap2.put("para3", requestBean.getDeviceType());
        for (int i = 0; i < dataNum; i++) {
            tempMap2.put("para" + String.valueOf(i + 4), dataList.get(i));
        }
        // Beyond 50 entries this padding loop does not run, and the entries continue past para53.
        int setDataLen = 50;
        for (int i = 0; i < setDataLen - dataNum; i++) {
            tempMap2.put("para" + String.valueOf(i + dataNum + 4), "");
        }
        // para5 is written last, so a non-empty token's JSON replaces whatever the loops put in
        // para5.
        if (!StringUtils.isEmptySting(token)) {
            Map<String, String> tokenMap = new LinkedHashMap<>();
            tokenMap.put("token", token);
            tempMap2.put("para5", new JSONObject(tokenMap).toString());
        }
        return tempMap2;
    }

    /**
     * Fixed type-"7" query map with constant para1 and para2 and blank para3 to para6.
     */
    public static Map<String, String> buildFixedQueryParams() {
        Map<String, String> tempMap = new ArrayMap<>();
        tempMap.put("type", "7");
        tempMap.put("para1", "3856");
        tempMap.put("para2", "33180");
        tempMap.put("para3", "");
        tempMap.put("para4", "");
        tempMap.put("para5", "");
        tempMap.put("para6", "");
        return tempMap;
    }

    /**
     * Device query map: the caller's type, device id and device type, para3 fixed at "0", and
     * blank para4 to para6, kept in insertion order.
     */
    public static Map<String, String> buildDeviceParams(String type, String deviceId, String deviceType) {
        Map<String, String> tempMap = new LinkedHashMap<>();
        tempMap.put("type", type);
        tempMap.put("para1", deviceId);
        tempMap.put("para2", deviceType);
        tempMap.put("para3", "0");
        tempMap.put("para4", "");
        tempMap.put("para5", "");
        tempMap.put("para6", "");
        return tempMap;
    }

    /**
     * RF request map: operatortype, the signal id in para0, and para1 to para8 all "0".
     */
    public static Map<String, String> buildRfParams(String operatortype, String signalId) {
        Map<String, String> tempMap2 = new ArrayMap<>();
        tempMap2.put("operatortype", operatortype);
        tempMap2.put("para0", signalId);
        tempMap2.put("para1", "0");
        tempMap2.put("para2", "0");
        tempMap2.put("para3", "0");
        tempMap2.put("para4", "0");
        tempMap2.put("para5", "0");
        tempMap2.put("para6", "0");
        tempMap2.put("para7", "0");
        tempMap2.put("para8", "0");
        return tempMap2;
    }

    /**
     * Type-"6" switch request. para3 is blank when opening and a fixed set entry when closing, and
     * the other fields are constant or blank.
     */
    public static Map<String, String> buildSwitchParams(boolean isToOpen) {
        Map<String, String> tempMap = new ArrayMap<>();
        tempMap.put("type", "6");
        tempMap.put("para1", "3856");
        tempMap.put("para2", "33180");
        String para3 = isToOpen ? "" : "8200=0";
        tempMap.put("para3", para3);
        tempMap.put("para4", "");
        tempMap.put("para5", "");
        tempMap.put("para6", "");
        return tempMap;
    }

    /**
     * Type-"3" request built from the entry count, device id and device type. The set entries
     * themselves are not copied: para4 to para54 are sent blank.
     */
    public static LinkedHashMap<String, String> buildWinkParams(OpenSiteParamBean requestBean) {
        if (requestBean == null) {
            return new LinkedHashMap<>();
        }
        LinkedHashMap<String, String> tempMap = new LinkedHashMap<>();
        int dataNum = requestBean.getSetInfoList().size();
        tempMap.put("type", "3");
        tempMap.put("para1", String.valueOf(dataNum));
        tempMap.put("para2", requestBean.getDeviceId());
        tempMap.put("para3", requestBean.getDeviceType());
        if (requestBean.isToStartWinking()) {
            tempMap.put("para4", "");
        } else {
            tempMap.put("para4", "");
        }
        for (int i = 0; i < 50; i++) {
            tempMap.put("para" + String.valueOf(i + 5), "");
        }
        return tempMap;
    }

    /**
     * For each signal type string in the local list, collects the matching signals of every group,
     * bound to device through bindSignalsToDevice. Null or empty dataItems gives an empty list.
     */
    public static List<OpenSiteConfigSigDevInfo> collectSignalsForDevice(List<OpenSiteConfigDevGroupInfo> dataItems,
                                                                         Device device, String deviceType) {
        // Build signal type array once
        List<String> signalTypeStrArray = new ArrayList<>();
        signalTypeStrArray.add(String.valueOf(StringUtils.strToInt("", 0)));

        List<OpenSiteConfigSigDevInfo> deviceCollectedSigList = new ArrayList<>();

        for (String signalTypeStr : signalTypeStrArray) {
            if (CollectionUtil.isEmpty(dataItems)) {
                continue;
            } else {
                for (OpenSiteConfigDevGroupInfo groupDataItem : dataItems) {
                    deviceCollectedSigList.addAll(bindSignalsToDevice(groupDataItem, signalTypeStr, device, deviceType));
                }
            }
        }

        return deviceCollectedSigList;

    }

    /**
     * Collects the root nodes of rawList (nodes whose parent id equals their own id)
     * and attaches their descendants to them as children.
     *
     * @param rawList The input list of GroupNetDeviceInfo, potentially containing
     *                nodes from different hierarchies.
     * @return A new list containing the root nodes, or null if the input rawList is empty.
     */
    @Nullable
    public static List<GroupNetDeviceInfo> buildGroupTree(@Nullable List<GroupNetDeviceInfo> rawList) {
        if (CollectionUtil.isEmpty(rawList)) {
            return null;
        }

        // Nodes whose parent id matches no root are never attached, so they are absent from the
        // tree. Children are appended to any existing lists, so building the tree twice from the
        // same beans duplicates children. For example, A(parent A), B(parent A), C(parent B) gives
        // [A], where A has child B and B has child C.
        List<GroupNetDeviceInfo> finalList = new ArrayList<>();
        for (GroupNetDeviceInfo deviceInfo1 : rawList) {
            final boolean isRoot = TextUtils.equals(deviceInfo1.getNodeId(), deviceInfo1.getParentNodeId());
            if (isRoot) {
                finalList.add(deviceInfo1);
                attachChildren(deviceInfo1, rawList);
            }
        }
        return finalList;
    }

    /**
     * Entry point that starts the depth-first attach with an empty set of ancestors.
     */
    public static void attachChildren(@NonNull GroupNetDeviceInfo deviceInfo1, @NonNull List<GroupNetDeviceInfo> rawList) {
        attachChildren(deviceInfo1, rawList, new HashSet<>());
    }

    private static void attachChildren(@NonNull GroupNetDeviceInfo deviceInfo1,
                                       @NonNull List<GroupNetDeviceInfo> rawList, @NonNull Set<String> ancestorIds) {
        // ancestorIds holds the node ids on the current path. A child already on it is skipped,
        // which stops parent cycles such as X to Y to X from recursing forever.
        ancestorIds.add(deviceInfo1.getNodeId());
        for (GroupNetDeviceInfo deviceInfo2 : rawList) {
            // Any entry sharing this node's id is skipped, including the node itself and
            // duplicates of it.
            final boolean containsItself = TextUtils.equals(deviceInfo1.getNodeId(), deviceInfo2.getNodeId());
            if (containsItself) {
                continue;
            }
            final boolean hasParent = TextUtils.equals(deviceInfo1.getNodeId(), deviceInfo2.getParentNodeId());
            if (hasParent) {
                if (ancestorIds.contains(deviceInfo2.getNodeId())) {
                    continue;
                }
                List<GroupNetDeviceInfo> children = deviceInfo1.getChildren();
                if (children == null) {
                    children = new ArrayList<>();
                    deviceInfo1.setChildren(children);
                }
                children.add(deviceInfo2);
                attachChildren(deviceInfo2, rawList, ancestorIds);
            }
        }
        // The id is removed on the way back up, so the same node can still be attached under a
        // second parent on another branch.
        ancestorIds.remove(deviceInfo1.getNodeId());
    }
}
