/*
 * Parses text responses from device setting pages into set results, signal lists and signal maps,
 * and orders device trees by type and number. A set result arrives as an alert("...") script line:
 * parseAlertResult pulls out the text, isSetSuccess looks for localized success phrases, and
 * parseSetInfo or wrapSetResult wrap the outcome in a BaseResponse with code -1 on failure. Group
 * data split on ~ and ^ is routed by its type code to parseStringSignal, parseEnumList or
 * parseSignalRange. sortDevicesBySlot regroups each device's children first, then the top list,
 * through groupDevicesBySlot.
 */
package app.bin.util;

import android.text.TextUtils;

import app.log.AppLogger;

import com.velrotia.app.base.util.CollectionUtil;
import com.velrotia.app.base.util.Kits;
import com.velrotia.app.base.util.LogFormatUtils;
import com.velrotia.app.base.util.StringUtils;
import com.velrotia.app.platform.cloud.bean.SignalDataBean;
import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platform.commonsetting.bean.ICommonSettingData;
import com.velrotia.app.platform.commonsetting.bean.Type;
import com.velrotia.app.platform.monitormanager.Device;
import com.velrotia.app.platimpl.R;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Scanner;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;
import java.util.stream.Collectors;
import java.util.stream.Stream;

public class ResponseParseUtils {
    public static final String TAG = "ResponsParseUtils";

    /**
     * 解析设置结果
     *
     * @param setResult 设置结果
     * @return 格式化后的结果
     * alert("设置成功~0");
     */
    public static String parseAlertResult(String setResult) {
        // Empty input or the literal ERR, in any case, returns ERR at once; ERR is also the result
        // when no line contains alert.
        if (TextUtils.isEmpty(setResult) || "ERR".equalsIgnoreCase(setResult)) {
            return "ERR";
        }
        // 去除一些特殊符号保留"""文本内容
        try (Scanner scanner = new Scanner(setResult)) {
            while (scanner.hasNextLine()) {
                String line = scanner.nextLine();
                // Only the first line containing alert is used. Example: alert("设置成功~0"); loses
                // alert, then quotes, brackets and the semicolon, leaving 设置成功~0.
                if (line.contains("alert")) {
                    String result = line.replaceAll("alert", "");
                    result = removeRegex("[\"();]", result);
                    return result.trim();
                }
            }
        } catch (NoSuchElementException | IllegalStateException exception) {
            AppLogger.info(TAG, "getForResult exception " + exception.getMessage());
        }
        return "ERR";
    }

    /**
     * 移除匹配的正则表达式
     *
     * @param regex   正则表达式
     * @param content 内容
     * @return 移除正则表达式匹配的内容
     * @throws PatternSyntaxException 正则表达式语法错误时
     */
    public static String removeRegex(String regex, String content) throws PatternSyntaxException {
        // The pattern is compiled on every call, and a malformed one throws PatternSyntaxException
        // to the caller; the remaining text is trimmed.
        return Pattern.compile(regex).matcher(content).replaceAll("").trim();
    }

    public static boolean isSetSuccess(String checkResultInfo) {
        if (StringUtils.isEmptySting(checkResultInfo)) {
            return false;
        }
        // True when the text contains any one of five localized success strings; this is a
        // substring test, so surrounding text such as a ~0 suffix does not change the outcome.
        return Kits.multiOrLogical(checkResultInfo.contains(Kits.getString(R.string.succeeded_name)), checkResultInfo.contains(Kits.getString(R.string.plf_set_success)), checkResultInfo.contains(Kits.getString(R.string.setting_successfully)), checkResultInfo.contains(Kits.getString(R.string.setting_successful)), checkResultInfo.contains(Kits.getString(R.string.camera_setting_success)));
    }

    /**
     * 解析设置属性的结果
     *
     * @param setResult 设置响应
     * @return 设置结果
     * alert("设置成功~0");
     */
    public static BaseResponse<List<ICommonSettingData>> parseSetInfo(String setResult) {
        String checkResultInfo = parseAlertResult(setResult);
        BaseResponse<List<ICommonSettingData>> result = new BaseResponse<>();
        // An alert text without a known success phrase (empty and "ERR" included) counts as failure
        // here. A success leaves the code unset and carries no data.
        if (!isSetSuccess(checkResultInfo)) {
            AppLogger.error(TAG, "parseSetInfo response= " + setResult);
            result.setCode(-1);
            result.setMsg(Kits.getString(R.string.set_fail));
            return result;
        }
        result.setMsg(Kits.getString(R.string.set_succ));
        return result;
    }

    /**
     * 获取设置页面含https的SetResult
     *
     * @param configSignalList 要返回的信号列表
     * @param htmlData 设置响应
     * @return 设置结果
     */
    public static BaseResponse<List<ICommonSettingData>> wrapSetResult(String htmlData, List<ICommonSettingData> configSignalList) {
        // A plain ok body, in any case, counts as success with the given signals as data, and it
        // is checked before any alert parsing.
        if ("ok".equalsIgnoreCase(htmlData)) {
            return new BaseResponse<>(configSignalList);
        }
        BaseResponse<List<ICommonSettingData>> result = new BaseResponse<>();
        // Empty or ERR bodies fail before alert parsing, so this log shows the raw body rather
        // than the extracted text.
        if (TextUtils.isEmpty(htmlData) || "ERR".equalsIgnoreCase(htmlData)) {
            AppLogger.error(TAG, "getWrapHttpsSetResult htmlResponse= " + htmlData);
            result.setCode(-1);
            result.setMsg(Kits.getString(R.string.set_faile));
            return result;
        }
        String checkResultInfo = parseAlertResult(htmlData);
        if (!isSetSuccess(checkResultInfo)) {
            AppLogger.error(TAG, "getWrapHttpsSetResult checkResultInfo= " + checkResultInfo);
            result.setCode(-1);
            result.setMsg(Kits.getString(R.string.set_faile));
        } else {
            // On success only the data is set here; code and message are not touched.
            result.setData(configSignalList);
        }
        return result;
    }

    /**
     * 匹配"^"到"$"
     *
     * @param regexVarVal 待截取的字符串
     * @return 第一个"^"到第一个"$"之间的内容（含两端），不存在时返回空串
     */
    public static String extractCaretSegment(String regexVarVal) {
        // 判断输入的字符串是否为空
        if (StringUtils.isEmptySting(regexVarVal)) {
            return "";
        }

        // 查找包含特定字符串的子串
        if (regexVarVal.contains("^") && regexVarVal.contains("$")) {
            // 截取子串
            int start = regexVarVal.indexOf("^");
            // end includes the first $ itself. Example: a^b$c gives ^b$; for $x^y$ the first $
            // comes before the first ^, so start < end fails and the result is empty even though a
            // later $ exists.
            int end = regexVarVal.indexOf("$") + 1;
            if (start < end) {
                return regexVarVal.substring(start, end);
            }
        }
        return "";
    }


    /**
     * 获取设置组的结果
     *
     * @param data 当前数据
     * @return 信号列表
     */
    public static List<ICommonSettingData> parseGroupSignals(String data) {
        // Data without any | is logged and answered with the list from
        // LogFormatUtils.logAndCreateList.
        if (StringUtils.isEmptySting(data) || !data.contains("|")) {
            return LogFormatUtils.logAndCreateList(TAG, "parseGroupSignal response= " + data);
        }
        // 以~进行分割
        String[] groupList = data.split("~");
        // With exactly two groups the loop below runs zero times and an empty list comes back,
        // because records start at index 2.
        if (groupList.length < 2) {
            return LogFormatUtils.logAndCreateList(TAG, "parseGroupSignal group len= " + groupList.length);
        }
        List<ICommonSettingData> signals = new ArrayList<>();
        // 从下标2的分组开始读取一条记录的数据，以^为分割符,分割为信号数据类型~^信号索引~^信号名称~^

        for (int i = 2; i < groupList.length; i++) {
            String groupInfo = groupList[i];
            if (!groupInfo.contains("^")) {
                continue;
            }
            // Each record needs at least five ^ fields: type, index and name, then the fields for
            // its type. String.split drops trailing empty fields, so a record ending in empty
            // values counts as shorter.
            String[] signalArray = groupInfo.split("\\^");
            if (signalArray.length < 5) {
                continue;
            }
            String typeIndex = signalArray[0];
            String idIndex = signalArray[1];
            String signalName = signalArray[2];
            SignalDataBean signal = new SignalDataBean();
            signal.setName(signalName);
            signal.setId(Kits.parseInt(idIndex));
            // Type 255 is a string signal whose value is field 4. Type 0 is an enum with its unit
            // in field 3 and an & list in field 4. Every other type is numeric and needs eight
            // fields.
            if ("255".equals(typeIndex)) {
                parseStringSignal(signalArray, signal);
            } else if ("0".equals(typeIndex)) {
                signal.setUnit(signalArray[3]);
                String enumList = signalArray[4];
                if (StringUtils.isEmptySting(enumList) || !enumList.contains("&")) {
                    // An enum record with no & list, or with only one & part, is dropped from the
                    // result rather than added without options.
                    continue;
                }
                String[] enumArray = enumList.split("&");
                if (enumArray.length < 2) {
                    continue;
                }
                parseEnumList(enumArray, signal);
            } else {
                // 数值信号：单位、最小值、最大值、当前值
                if (signalArray.length < 8) {
                    // Numeric records with fewer than eight fields are skipped entirely, so they
                    // never reach parseSignalRange.
                    continue;
                }
                parseSignalRange(signalArray, signal, typeIndex);
            }
            signals.add(signal);
        }
        return signals;
    }

    /**
     * Reads unit, min, max and current value from fields 4 to 7, and field 3 is never read, so the
     * array must hold at least eight fields. Type 13 is tagged IPV4 and every other numeric type
     * STRING; min and max stay as text.
     */
    public static void parseSignalRange(String[] signalArray, SignalDataBean signal, String typeIndex) {
        String unit = signalArray[4];
        String minvalue = signalArray[5];
        String maxvalue = signalArray[6];
        String value = signalArray[7];
        signal.setUnit(unit);
        signal.setValue(value);

        if ("13".equals(typeIndex)) {
            signal.setDataType(Type.IPV4.name());
        } else {
            signal.setDataType(Type.STRING.name());
        }
        signal.setMinValue(minvalue);
        signal.setMaxValue(maxvalue);
    }

    /**
     * Field 4 is the value; the caller has already checked that at least five fields exist.
     */
    public static void parseStringSignal(String[] signalArray, SignalDataBean signal) {
        String value = signalArray[4];
        signal.setValue(value);
        signal.setDataType(Type.STRING.name());
    }

    public static void parseEnumList(String[] enumArray, SignalDataBean signal) {
        LinkedHashMap<String, String> enumList = new LinkedHashMap<>();
        // The first & part is skipped. Each later part value=code is stored as code to value in
        // input order, so Auto&On=1&Off=0 gives {1=On, 0=Off}. A repeated code keeps its first
        // position but takes the last name.
        for (int i = 1; i < enumArray.length; i++) {
            String enumInfo = enumArray[i];
            if (StringUtils.isEmptySting(enumInfo) || !enumInfo.contains("=")) {
                continue;
            }
            String[] enumItem = enumInfo.split("=");
            if (enumItem.length < 2) {
                continue;
            }
            String enumValue = enumItem[0];
            String enumCode = enumItem[1];
            enumList.put(enumCode, enumValue);
        }
        signal.setEnumList(enumList);
        signal.setDataType(Type.ENUM.name());
    }

    /**
     * 获取通用设置信号值
     *
     * @param signal 信号
     * @return 信号索引到信号值的映射
     */
    public static Map<String, String> parseSignalMap(String signal) {
        if (StringUtils.isEmptySting(signal) || "ERR".equalsIgnoreCase(signal) || !signal.contains("|")) {
            AppLogger.error(TAG, "parseSignal response= " + signal);
            return new HashMap<>();
        }
        // 含标识和信号
        String valueStr = signal.substring(signal.indexOf("|"));
        // Only the text from the first | onward is split, so any header before it is dropped. The
        // leading | yields an empty first element, which is logged and skipped like any malformed
        // entry.
        String[] signalArray = valueStr.split("\\|");
        Map<String, String> signalValues = new LinkedHashMap<>();
        for (String signalVal : signalArray) {
            if (StringUtils.isEmptySting(signalVal) || !signalVal.contains("~")) {
                AppLogger.error(TAG, "parseSignal signalVal= " + signalVal);
                continue;
            }
            // Each entry is index~value. For example, hdr|5~12|7~on gives {5=12, 7=on} in that
            // order. Parts after a second ~ are ignored, a repeated index keeps the last value,
            // and 5~ is skipped because split drops the empty value.
            String[] signalInfos = signalVal.split("~");
            if (signalInfos.length < 2) {
                continue;
            }
            signalValues.put(signalInfos[0], signalInfos[1]);
        }
        return signalValues;
    }


    /**
     * 解析设置命令的响应
     *
     * @param signals 要返回的信号
     * @param response 设置命令下发后的响应
     * @return 设置结果
     */
    public static BaseResponse<List<ICommonSettingData>> parseSetResponse(List<ICommonSettingData> signals, String response) {
        if (StringUtils.isEmptySting(response) || !response.contains("|")) {
            return new BaseResponse<>(-1, Kits.getString(R.string.set_fail), signals);
        }
        // The expected shape is status|…|index~result, and field 1 is never read. Success needs
        // field 0 to equal 0 and the part after the first ~ in field 2 to equal 0, as in 0|x|12~0.
        // Every failure path still returns the given signals with code -1.
        String[] setInfoArray = response.split("\\|");
        if (setInfoArray.length < 2) {
            return new BaseResponse<>(-1, Kits.getString(R.string.set_fail), signals);
        }
        int index = 0;
        String value = setInfoArray[index];
        if (!"0".equals(value)) {
            return new BaseResponse<>(-1, Kits.getString(R.string.set_fail), signals);
        }
        index = 2;
        if (setInfoArray.length < 3) {
            return new BaseResponse<>(-1, Kits.getString(R.string.set_fail), signals);
        }
        value = setInfoArray[index];
        String[] setSuccessArray = value.split("~");
        if (setSuccessArray.length < 2) {
            return new BaseResponse<>(-1, Kits.getString(R.string.set_fail), signals);
        }
        index = 1;
        value = setSuccessArray[index];
        if ("0".equals(value)) {
            return new BaseResponse<>(0, Kits.getString(R.string.set_succ), signals);
        }
        return new BaseResponse<>(-1, Kits.getString(R.string.set_fail), signals);
    }

    /**
     * 取第一行包含指定标识的内容中第一对引号内的文本
     *
     * @param strResponse 响应内容
     * @param contain     行标识
     * @return 引号内文本，无引号时返回整行，未找到时返回空串
     */
    public static String extractQuotedValue(String strResponse, String contain) {
        if (TextUtils.isEmpty(strResponse)) {
            return "";
        }
        // 按换行符分割字符串
        String[] lines = strResponse.split("\n");
        String line = "";
        for (String s : lines) {
            if (s.contains(contain)) { // 查找包含指定标识的行
                line = s;
                break;
            }
        }
        // If no line matches, line stays empty and an empty string comes back. For a matching line
        // var x = "abc"; the result is abc; a matching line without quotes is returned whole.
        String[] quotes = line.split("\"");
        return quotes.length > 1 ? quotes[1] : line;
    }

    public static boolean hasDeviceTypeId(Device device) {
        // Used as the filter in groupDevicesBySlot, so null devices and devices with an empty type
        // id are left out of the grouped result.
        return device != null && !StringUtils.isEmptySting(device.getDeviceTypeId());
    }

    public static int parseDevNo(Device device) {
        // There is no null check, so callers must pass a non-null device; the number text goes
        // through Kits.parseInt.
        return Kits.parseInt(device.getDevNo());
    }

    /**
     * 将设备按设备类型分组，组内按设备编号排序，子设备同样处理
     *
     * @param deviceList 设备列表
     * @return 结果列表
     */
    public static List<Device> sortDevicesBySlot(List<Device> deviceList) {
        // A null list is logged and replaced by the list from LogFormatUtils, while an empty list
        // is returned as the same instance.
        if (deviceList == null) {
            return LogFormatUtils.logAndCreateList(TAG, "sortDeviceBySlotNo deviceList is null");
        }
        if (deviceList.isEmpty()) {
            AppLogger.error(TAG, "sortDeviceBySlotNo deviceList is empty");
            return deviceList;
        }
        for (Device device : deviceList) {
            if (device == null) {
                AppLogger.error(TAG, "sortDeviceBySlotNo device is null");
                continue;
            }
            List<Device> children = device.getChildren();
            if (!CollectionUtil.isEmpty(children)) {
                // Children are regrouped before the top level is built, so each device carries its
                // ordered children. Only one level is handled, so grandchildren are not reordered,
                // and children without a type id are dropped.
                List<Device> groupList = groupDevicesBySlot(children);
                device.setChildren(groupList);
                children = groupDevicesBySlot(children);
            }
        }
        return groupDevicesBySlot(deviceList);
    }

    public static List<Device> groupDevicesBySlot(List<Device> deviceList) {
        if (CollectionUtil.isEmpty(deviceList)) {
            return deviceList;
        }
        // LinkedHashMap keeps type ids in the order they first appear. Example: (B,5),(A,2),(B,1)
        // groups as B:[5,1] and A:[2], then sorts and flattens to B1, B5, A2.
        Map<String, List<Device>> distCollect = deviceList.stream()
                .filter(ResponseParseUtils::hasDeviceTypeId)
                .collect(Collectors.groupingBy(Device::getDeviceTypeId,
                        LinkedHashMap::new, Collectors.toList()));
        return distCollect.keySet().stream().flatMap(key -> {
            List<Device> devicesList = distCollect.get(key);
            return getGroupStream(devicesList);
        }).collect(Collectors.toList());
    }

    // 同类型设备按设备编号升序排列
    private static Stream<Device> getGroupStream(List<Device> devicesList) {
        if (CollectionUtil.isEmpty(devicesList)) {
            return Stream.empty();
        }
        // The sort is stable on this ordered stream, so devices with equal parsed numbers keep
        // their input order.
        return devicesList.stream().sorted(Comparator.comparingInt(ResponseParseUtils::parseDevNo));
    }

}
