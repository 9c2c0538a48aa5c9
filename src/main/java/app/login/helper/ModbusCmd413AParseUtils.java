/*
 * Parses a 413A response packet into a LoginHistoryBean. It reads a single-byte connect identifier
 * and connect way, an ESN, an IP address stored in reverse byte order, and an optional two-byte
 * response code that sets the UPS device type. parse413A checks the packet length before each
 * stage, and the display name is built from a localized device label and the ESN.
 */
package app.login.helper;

import app.log.AppLogger;

import com.velrotia.app.base.util.Kits;
import com.velrotia.app.base.util.StringUtils;
import com.velrotia.app.base.util.bytes.ByteUtil;
import com.velrotia.app.login.R;
import com.velrotia.app.platform.usermanager.bean.LoginHistoryBean;

import app.login.model.UpsDeviceType;

import java.nio.ByteBuffer;
import java.util.Arrays;

/**
 * 413A指令解析工具类
 *
 */
public class ModbusCmd413AParseUtils {
    /**
     * 响应码偏移
     */
    public static final int CODE_OFFSET = 57;

    // 无响应码
    public static final int NO_CODE = 0;

    // 连接类型标识符偏移
    public static final int CONNECT_IDENTIFIES_OFFSET = 8;

    /**
     * Index 45 holds the last IP byte, so 46 bytes are needed.
     */
    public static final int IP_MIN_LENGTH = 46;

    /**
     * The response code at CODE_OFFSET is read only from 60 bytes up.
     */
    public static final int CODE_MIN_LENGTH = 60;

    public static final String TAG = "ModbusCmd413AParseUtils";

    // 连接方式偏移
    public static final int CONNECT_WAY_OFFSET = 29;

    /**
     * Reads indices 8 and 29 directly; parse413A calls it only with more than 30 bytes.
     */
    public static void parseConnectInfo(LoginHistoryBean result, byte[] data) {
        // 设置连接标识
        result.setConnectIdentifies(WifiPacketUtils.byteToInt(data[CONNECT_IDENTIFIES_OFFSET]));

        // 设置连接方式
        result.setConnectWay(WifiPacketUtils.byteToInt(data[CONNECT_WAY_OFFSET]));
    }

    public static String formatIp(byte[] ipBytes) {
        // The & 0xff mask turns signed bytes into 0 to 255, so byte -64 prints as 192.
        return (ipBytes[0] & 0xff) + "." + (ipBytes[1] & 0xff) + "."
            + (ipBytes[2] & 0xff) + "." + (ipBytes[3] & 0xff);
    }

    public static byte[] extractIpBytes(byte[] data) {
        ByteBuffer ipBuffer = ByteBuffer.allocate(4);
        for (int i = 45; i >= 42; i--) {
            ipBuffer.put(data[i]);
        }
        return Arrays.copyOfRange(ipBuffer.array(), 0, ipBuffer.position());
    }

    public static void parseIp(byte[] data, LoginHistoryBean result) {
        // 根据数据大小设置IP地址
        if (data.length >= IP_MIN_LENGTH) {
            // 将IP地址bytes转为字符串形式
            byte[] ip = extractIpBytes(data);
            result.setIp(formatIp(ip));
        }
    }

    public static String buildWifiName(String device, String esn) {
        return Kits.getString(R.string.login_ups_wifi_name, device, esn);
    }

    /**
     * 解析413A指令
     *
     * @param data 413a返回数据值
     * @return 解析得到的登录历史信息
     */
    public static LoginHistoryBean parse413A(byte[] data) {
        // Empty and too-short packets both return a blank bean rather than null; a null array
        // throws NullPointerException.
        if (data.length == 0) {
            AppLogger.error(TAG, "parse413A result is empty");
            return new LoginHistoryBean();
        }
        if (data.length <= 30) {
            AppLogger.error(TAG, "parse413A udp data result " + data.length);
            return new LoginHistoryBean();
        }

        LoginHistoryBean result = new LoginHistoryBean();

        // 设置连接类型
        parseConnectInfo(result, data);
        // 设置esn
        byte[] esn = ByteUtil.getBytes(data, 9, 20);
        String strEsn = "";
        // When getBytes returns null the ESN stays unset and the name is built with an empty ESN.
        if (esn != null) {
            strEsn = ByteUtil.byteToString(esn);
            result.setEsn(strEsn);
        }
        parseIp(data, result);
        String device = Kits.getString(R.string.login_ups_device);
        String name = buildWifiName(device, strEsn);
        // 字节至少60个才有响应码位，防止数组越界
        if (data.length >= CODE_MIN_LENGTH) {
            // 设置响应码
            byte[] codeBytes = ByteUtil.getBytes(data, CODE_OFFSET, 2);
            if (codeBytes == null) {
                result.setName(name);
                return result;
            }
            String errorCode = ByteUtil.bytesToHexString(codeBytes);

            if (Kits.isEmptySting(errorCode)) {
                result.setName(name);
                return result;
            }
            int intErrorCode = StringUtils.strToInt(errorCode, NO_CODE);
            AppLogger.info(TAG, "parse413A code = " + intErrorCode);

            // 42162 marks UPS_2000H and any other non-zero code marks UPS_OTHER; a result equal to
            // NO_CODE leaves both the type and the name unset.
            if (intErrorCode == 42162) {
                result.setType(UpsDeviceType.UPS_2000H.typeId);
                result.setName(buildWifiName(device, strEsn));
            } else if (intErrorCode != NO_CODE) {
                result.setType(UpsDeviceType.UPS_OTHER.typeId);
                // 设置数据中的名字
                result.setName(name);
            }
        } else {
            result.setName(name);
        }
        return result;
    }
}
