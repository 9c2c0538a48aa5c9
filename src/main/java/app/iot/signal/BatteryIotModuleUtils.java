/*
 * Decodes a status word of at least four bytes into one "0"/"1" value per IoT module signal, and
 * labels those signals with localized text. analyzeSignals turns the first four bytes into a
 * reversed bit array through toBitString and toBitArray. It then reads the entry at each index
 * listed by getSignalIds, so a signal ID doubles as its bit position. An instance builds three
 * read-only maps from the same IDs to a status name, a fault title and a fault tip, which
 * getStatus, getFaultTitle and getFaultTips look up.
 */
package app.iot.signal;

import com.velrotia.app.base.util.Kits;
import com.velrotia.app.base.util.bytes.ByteUtil;
import app.log.AppLogger;
import com.velrotia.app.platform.R;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

public class BatteryIotModuleUtils {
    public static final String TAG = "LiBatteryIotModuleUtils";
    /**
     * toBitString reads exactly this many bytes from the front of the input; any bytes after the
     * fourth are ignored.
     */
    public static final int BYTE_COUNT = 4;
    public static final int BITS_PER_BYTE = 8;

    /**
     * Each signal ID below is also an index into the array built by toBitArray, so changing a
     * value changes which bit is read; 17 and 23 have no constant and are never read.
     */
    public static final int IOT_MODULE_IN_POSITION = 16;
    public static final int SIM_STATUS = 18;
    public static final int GSM_REGISTRATION = 19;
    public static final int GPRS_REGISTRATION = 20;
    public static final int GNSS_ENABLE = 21;
    public static final int MQTT_CONNECTION = 22;
    public static final int SUBSCRIBE_TOPIC = 24;
    public static final int SMSC_SIGNAL = 25;
    public static final int CA_CERTIFICATE = 26;
    public static final int CLIENT_CERTIFICATE = 27;
    public static final int CLIENT_PRIVATE_KEY = 28;
    public static final int GPRS_ACTIVATION = 29;

    /**
     * Read-only maps filled once in the constructor, so the resource text is resolved when the
     * object is built; every key is one of the twelve signal IDs.
     */
    public final Map<Integer, String> statusNames;
    public final Map<Integer, String> faultTitles;
    public final Map<Integer, String> faultTips;

    /**
     * 构造函数，初始化各种状态名称、故障标题和故障提示信息的映射
     */
    public BatteryIotModuleUtils() {
        HashMap<Integer, String> tempStatuses = new HashMap<>();
        tempStatuses.put(IOT_MODULE_IN_POSITION, Kits.getString(R.string.plt_iot_module_in_position_status));
        tempStatuses.put(SIM_STATUS, Kits.getString(R.string.plt_sim_status));
        tempStatuses.put(GSM_REGISTRATION, Kits.getString(R.string.plt_gsm_network_registration_status));
        tempStatuses.put(GPRS_REGISTRATION, Kits.getString(R.string.plt_gprs_network_registration_status));
        tempStatuses.put(GNSS_ENABLE, Kits.getString(R.string.plt_gnss_module_enable_status));
        tempStatuses.put(MQTT_CONNECTION, Kits.getString(R.string.plt_mqtt_connection_status));
        tempStatuses.put(SUBSCRIBE_TOPIC, Kits.getString(R.string.plt_subscribe_to_topic_status));
        tempStatuses.put(SMSC_SIGNAL, Kits.getString(R.string.plt_smsc_signal_status));
        tempStatuses.put(CA_CERTIFICATE, Kits.getString(R.string.plt_ca_certificate_status));
        tempStatuses.put(CLIENT_CERTIFICATE, Kits.getString(R.string.plt_client_certificate));
        tempStatuses.put(CLIENT_PRIVATE_KEY, Kits.getString(R.string.plt_client_private_key));
        tempStatuses.put(GPRS_ACTIVATION, Kits.getString(R.string.plt_gprs_activation_status));
        statusNames = Collections.unmodifiableMap(tempStatuses);

        HashMap<Integer, String> tempTitles = new HashMap<>();
        tempTitles.put(IOT_MODULE_IN_POSITION, Kits.getString(R.string.plt_iot_module_in_position_status_fault_title));
        tempTitles.put(SIM_STATUS, Kits.getString(R.string.plt_sim_status_fault_title));
        tempTitles.put(GSM_REGISTRATION, Kits.getString(R.string.plt_gsm_network_registration_status_fault_title));
        tempTitles.put(GPRS_REGISTRATION, Kits.getString(R.string.plt_gprs_network_registration_status_fault_title));
        tempTitles.put(GNSS_ENABLE, Kits.getString(R.string.plt_gnss_module_enable_status_fault_title));
        // MQTT_CONNECTION and SUBSCRIBE_TOPIC share one title resource, so both faults show the
        // same title.
        tempTitles.put(MQTT_CONNECTION, Kits.getString(R.string.plt_iot_connection_status_fault_title));
        tempTitles.put(SUBSCRIBE_TOPIC, Kits.getString(R.string.plt_iot_connection_status_fault_title));
        tempTitles.put(SMSC_SIGNAL, Kits.getString(R.string.plt_smsc_signal_status_fault_title));
        tempTitles.put(CA_CERTIFICATE, Kits.getString(R.string.plt_ca_certificate_status_fault_title));
        tempTitles.put(CLIENT_CERTIFICATE, Kits.getString(R.string.plt_client_certificate_fault_title));
        tempTitles.put(CLIENT_PRIVATE_KEY, Kits.getString(R.string.plt_client_private_key_fault_title));
        tempTitles.put(GPRS_ACTIVATION, Kits.getString(R.string.plt_gprs_activation_status_fault_title));
        faultTitles = Collections.unmodifiableMap(tempTitles);

        HashMap<Integer, String> tempTips = new HashMap<>();
        tempTips.put(IOT_MODULE_IN_POSITION, Kits.getString(R.string.plt_iot_module_in_position_status_fault_tips));
        tempTips.put(SIM_STATUS, Kits.getString(R.string.plt_sim_status_fault_tips));
        // Several IDs share a tip resource: the two registration signals, MQTT and topic
        // subscription, the three certificate entries, and SMSC together with GPRS activation.
        tempTips.put(GSM_REGISTRATION, Kits.getString(R.string.plt_network_registration_status_fault_tips));
        tempTips.put(GPRS_REGISTRATION, Kits.getString(R.string.plt_network_registration_status_fault_tips));
        tempTips.put(GNSS_ENABLE, Kits.getString(R.string.plt_gnss_module_enable_status_fault_tips));
        tempTips.put(MQTT_CONNECTION, Kits.getString(R.string.plt_iot_connection_status_fault_tips));
        tempTips.put(SUBSCRIBE_TOPIC, Kits.getString(R.string.plt_iot_connection_status_fault_tips));
        tempTips.put(SMSC_SIGNAL, Kits.getString(R.string.plt_smsc_with_gprs_fault_tips));
        tempTips.put(CA_CERTIFICATE, Kits.getString(R.string.plt_certificate_status_fault_tips));
        tempTips.put(CLIENT_CERTIFICATE, Kits.getString(R.string.plt_certificate_status_fault_tips));
        tempTips.put(CLIENT_PRIVATE_KEY, Kits.getString(R.string.plt_certificate_status_fault_tips));
        tempTips.put(GPRS_ACTIVATION, Kits.getString(R.string.plt_smsc_with_gprs_fault_tips));
        faultTips = Collections.unmodifiableMap(tempTips);
    }

    /**
     * 将字节数组的前4个字节转换为二进制字符串
     *
     * @param data 输入的字节数组
     * @return 转换后的二进制字符串
     */
    public static String toBitString(byte[] data) {
        StringBuilder buffer = new StringBuilder();
        for (int i = 0; i < BYTE_COUNT; i++) {
            // Pieces for data[0] through data[3] are joined in that order, and the helper's output
            // is cut to its last eight characters when longer; an array shorter than four bytes
            // throws ArrayIndexOutOfBoundsException here.
            String tempStr = ByteUtil.toBinaryString(data[i], BITS_PER_BYTE);
            if (tempStr.length() > BITS_PER_BYTE) {
                tempStr = tempStr.substring(tempStr.length() - BITS_PER_BYTE);
            }
            buffer.append(tempStr);
        }
        return buffer.toString();
    }

    /**
     * 将字节数组转换为位数组
     *
     * @param data 输入的字节数组
     * @return 转换后的位数组
     */
    public static int[] toBitArray(byte[] data) {
        // The array is filled from the end, so index 0 holds the last character of the string.
        // With eight characters per byte, index 16 holds character 15, the last one produced for
        // data[1], and index 24 holds character 7, the last one for data[0].
        String bitString = toBitString(data);
        int j = bitString.length() - 1;
        int[] tempArray = new int[bitString.length()];
        for (int i = 0; i < bitString.length(); i++) {
            // Each character must be a digit, or Integer.parseInt throws NumberFormatException.
            tempArray[j] = Integer.parseInt(String.valueOf(bitString.charAt(i)));
            j--;
        }
        return tempArray;
    }

    /**
     * 获取IoT信号ID数组
     *
     * @return IoT信号ID数组
     */
    public static int[] getSignalIds() {
        // A new array is built on each call, in the order analyzeSignals uses to fill its map, so
        // callers may change the returned array without affecting later calls.
        return new int[] {
            IOT_MODULE_IN_POSITION,
            SIM_STATUS,
            GSM_REGISTRATION,
            GPRS_REGISTRATION,
            GNSS_ENABLE,
            MQTT_CONNECTION,
            SUBSCRIBE_TOPIC,
            SMSC_SIGNAL,
            CA_CERTIFICATE,
            CLIENT_CERTIFICATE,
            CLIENT_PRIVATE_KEY,
            GPRS_ACTIVATION};
    }

    /**
     * 分析IoT信号数据
     *
     * @param data 输入的字节数组
     * @return 信号ID与值的映射
     */
    public static Map<Integer, String> analyzeSignals(byte[] data) {
        Map<Integer, String> signalData = new LinkedHashMap<>();
        // This guard keeps toBitString from reading past a short array: null or fewer than four
        // bytes gives an empty map instead of an exception.
        if (Objects.isNull(data) || data.length < 4) {
            AppLogger.error(TAG, "iotSignalAnalyzed data is empty or length is less than four");
            return signalData;
        }
        int[] helpArray = getSignalIds();
        int[] tempArray = toBitArray(data);
        AppLogger.debug(TAG, "iotSignalAnalyzed iotSignalData " + Arrays.toString(tempArray));
        // The LinkedHashMap keeps the getSignalIds order; each value is the text of one array
        // entry, so "0" or "1" when every character is a binary digit.
        for (int id : helpArray) {
            signalData.put(id, String.valueOf(tempArray[id]));
        }
        return signalData;
    }

    /**
     * 判断是否为目标故障ID
     *
     * @param signalId 信号ID
     * @return 是否为目标故障ID
     */
    public static boolean isTargetFaultId(int signalId) {
        // Compares the decimal text of the ID with a fixed literal, which gives the same result as
        // comparing the int with 41011; only that one value returns true.
        return "41011".equals(String.valueOf(signalId));
    }

    /**
     * 获取故障提示信息
     *
     * @param signalId 信号ID
     * @return 故障提示信息
     */
    public String getFaultTips(int signalId) {
        // Returns null for any ID that is not one of the twelve signal keys, as do getFaultTitle
        // and getStatus.
        return faultTips.get(signalId);
    }

    /**
     * 获取故障标题
     *
     * @param signalId 信号ID
     * @return 故障标题
     */
    public String getFaultTitle(int signalId) {
        return faultTitles.get(signalId);
    }

    /**
     * 获取状态名称
     *
     * @param signalId 信号ID
     * @return 状态名称
     */
    public String getStatus(int signalId) {
        return statusNames.get(signalId);
    }
}
