/*
 * Parses a router's scanned-wifi reply into UpsWifiBean entries that expose each network's name,
 * MAC, encryption, signal and channel. getWifiList reads a 4-byte version text and a 2-byte
 * little-endian count from the first 6 bytes. analysisWifiData then walks the remaining records,
 * using each field's length to find where the next field starts. Entries with an empty name are
 * dropped, and parsing stops at the first record that throws, keeping those already parsed.
 * WifiEncryptEnum maps numeric codes and text labels to encryption types, with NO_ENCRYPTION as
 * the fallback.
 */
package com.velrotia.app.configuration.bean;

import com.velrotia.app.base.util.bytes.ByteUtil;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.log.AppLogger;

/**
 * 扫描wifi的实体
 */
public class UpsWifiBean {
    private static final String TAG = "UpsWifiBean";

    /**
     * 周围wifi名称
     */
    private String wifiName;

    /**
     * wifi mac地址
     */
    private String wifiMac;

    /**
     * wifi加密信息
     */
    private WifiEncryptEnum wifiEncryption;

    /**
     * 信号强度
     */
    private int signalIntensity;

    /**
     * wifi信道
     */
    private int channel;

    public UpsWifiBean(String wifiName) {
        this.wifiName = wifiName;
    }

    public UpsWifiBean(String wifiName, String wifiMac, WifiEncryptEnum wifiEncryption, int signalIntensity, int channel) {
        this.wifiName = wifiName;
        this.wifiMac = wifiMac;
        this.wifiEncryption = wifiEncryption;
        this.signalIntensity = signalIntensity;
        this.channel = channel;
    }

    /**
     * Appends to the caller's list. index marks the start of the current record and is moved past
     * it at the end of each pass, so a record's position depends on every field length before it.
     */
    private static void analysisWifiData(byte[] data, List<UpsWifiBean> wifiList, int wifiNum, int startIndex) {
        int index = startIndex;
        for (int count = 0; count < wifiNum; count++) {
            try {
                // 每个字段前有2字节类型和2字节长度(小端)，随后为字段内容
                int nameLengthStart = index + 2;
                // Skips the 2-byte type and 2-byte length, leaving index at the first name byte.
                index += 4;
                // The length bytes are reversed before conversion because the header is
                // little-endian, so bytes 05 00 mean a 5-byte name.
                short nameLength = ByteUtil.byte2Short(ByteUtil.reverseArray(
                        Arrays.copyOfRange(data, nameLengthStart, index)));
                String name;
                // A name length of 0 gives an empty name, which later keeps the record out of the
                // list.
                if (nameLength > 0) {
                    name = new String(Arrays.copyOfRange(data, index, index + nameLength), Charset.forName("UTF-8"));
                } else {
                    name = "";
                }

                // The MAC header follows the name bytes directly: name bytes starting at 10 with
                // length 5 put the MAC header at 15 and the MAC text at 19.
                int macHeaderStart = index + nameLength;
                int macStart = macHeaderStart + 4;
                short macLength = ByteUtil.byte2Short(ByteUtil.reverseArray(
                        Arrays.copyOfRange(data, macHeaderStart + 2, macStart)));
                String mac = macLength > 0
                        ? new String(Arrays.copyOfRange(data, macStart, macStart + macLength), Charset.forName("UTF-8"))
                        : "";

                // The encryption field is found the same way, right after the MAC bytes.
                int encryptHeaderStart = macStart + macLength;
                int encryptStart = encryptHeaderStart + 4;
                short encryptLength = ByteUtil.byte2Short(ByteUtil.reverseArray(
                        Arrays.copyOfRange(data, encryptHeaderStart + 2, encryptStart)));
                // An empty encryption field keeps NO_ENCRYPTION, and parseString also returns it
                // for codes it does not know.
                WifiEncryptEnum encryption = WifiEncryptEnum.NO_ENCRYPTION;
                if (encryptLength > 0) {
                    // The code bytes are reversed like the length headers, then read as an int.
                    encryption = WifiEncryptEnum.parseString(ByteUtil.bytesToInt(ByteUtil.reverseArray(
                            Arrays.copyOfRange(data, encryptStart, encryptStart + encryptLength))));
                }

                AppLogger.d(TAG, "router name : " + name + ", encypLen : " + (int) encryptLength
                        + ",encryption:" + encryption.getRetCode());
                // After the encryption field comes a fixed 10-byte block holding the signal and
                // channel bytes.
                int restStart = encryptStart + encryptLength;
                // Arrays.copyOfRange pads with zeros past the end of the array, so a cut-off field
                // above can decode quietly. These direct reads throw instead. Signal and channel
                // are single bytes; signal is read signed and channel unsigned (0-255).
                byte signal = data[restStart + 4];
                int wifiChannel = data[restStart + 9] & 0xFF;
                // The next record starts right after the 10-byte block.
                index = restStart + 10;
                // Unnamed networks are still parsed, so the offsets stay aligned, but they are not
                // added.
                if (!"".equals(name)) {
                    wifiList.add(new UpsWifiBean(name, mac, encryption, signal, wifiChannel));
                }
            } catch (Exception e) {
                AppLogger.error(TAG, "analysisWifiData with exception");
                // Stops instead of continuing because every later offset depends on this record's
                // lengths; entries already added are kept.
                break;
            }
        }
    }

    /**
     * 获取路由器周围的wifi
     *
     * @param data 返回周围wifi数据：4位路由器版本，2位wifi个数，之后为各wifi的数据
     * @return 路由器wifi列表
     */
    public static List<UpsWifiBean> getWifiList(byte[] data) {
        ArrayList<UpsWifiBean> mWifiList = new ArrayList<>();
        // Null or fewer than 6 bytes returns an empty list, since the header alone needs 6.
        if (data == null || data.length < 6) {
            return mWifiList;
        }
        // The version text uses the platform default charset, while names and MACs are decoded as
        // UTF-8.
        String routerVersion = new String(Arrays.copyOfRange(data, 0, 4), Charset.defaultCharset());
        // The count is a signed little-endian short: bytes 02 00 give 2, and a negative value
        // makes the parsing loop run zero times.
        short wifiNum = ByteUtil.byte2Short(ByteUtil.reverseArray(Arrays.copyOfRange(data, 4, 6)));
        AppLogger.d(TAG, "router version : " + routerVersion + ", wifiNum : " + wifiNum+",length:"+data.length);
        analysisWifiData(data, mWifiList, wifiNum, 6);
        return mWifiList;
    }

    public int getChannel() {
        return channel;
    }

    public int getSignalIntensity() {
        return signalIntensity;
    }

    public WifiEncryptEnum getWifiEncryption() {
        return wifiEncryption;
    }

    public String getWifiMac() {
        return wifiMac;
    }

    public String getWifiName() {
        return wifiName;
    }

    /**
     * 当前wifi是否为WEP加密
     *
     * @return true WEP_OPEN或WEP_SHARED加密 false其它
     */
    public boolean isOpenEncrypt() {
        return this.getWifiEncryption().getRetCode() == WifiEncryptEnum.WEP_OPEN.getRetCode()
                || this.getWifiEncryption().getRetCode() == WifiEncryptEnum.WEP_SHARED.getRetCode();
    }

    @Override
    public String toString() {
        // The MAC is left out of this text.
        return "RouterWifiEntity{"
                + "wifiName='" + wifiName + '\''
                + ", wifiEncryption=" + wifiEncryption
                + ", signalIntensity=" + signalIntensity
                + ", channel=" + channel
                + '}';
    }

    /**
     * wifi加密方式
     */
    @SuppressWarnings("AllUpperCaseConstantName")
    public enum WifiEncryptEnum {
        /**
         * 0是NONE
         */
        NO_ENCRYPTION(0, "NONE"),

        /**
         * WEP_OPEN
         */
        WEP_OPEN(1, "WEP_OPEN"),

        /**
         * WEP_SHARED
         */
        WEP_SHARED(2, "WEP_SHARED"),

        /**
         * WPA
         */
        WPA(3, "WPA"),

        /**
         * WPA2
         */
        WPA2(4, "WPA2"),

        /**
         * WPA/wPA2
         */
        WPA_WPA2(5, "WPA/WPA2");

        /**
         * wifi加密方式
         */
        private final long mRetCode;

        /**
         * wifi加密含义
         */
        private String mMessage;

        /**
         * mRetCode is kept as a long; getRetCodeFromMsg narrows it back to int.
         */
        WifiEncryptEnum(int retCode, String message) {
            this.mRetCode = retCode;
            this.mMessage = message;
        }

        /**
         * 通过字符串获取对应的返回code
         *
         * @param message 返回message
         * @return code
         */
        public static int getRetCodeFromMsg(String message) {
            // Labels are compared exactly, so "wpa2" finds nothing; an unknown or null label
            // returns 0, the code of NO_ENCRYPTION.
            for (WifiEncryptEnum value : WifiEncryptEnum.values()) {
                if (value.mMessage.equals(message)) {
                    return (int) value.mRetCode;
                }
            }
            return 0;
        }

        /**
         * 通过返回码转化为枚举
         *
         * @param retCode 返回码
         * @return 加密方式
         */
        public static WifiEncryptEnum parseString(long retCode) {
            // Any code with no matching constant, such as 9, gives NO_ENCRYPTION.
            WifiEncryptEnum parseResult = NO_ENCRYPTION;
            for (WifiEncryptEnum value : WifiEncryptEnum.values()) {
                if (value.mRetCode == retCode) {
                    parseResult = value;
                    break;
                }
            }
            return parseResult;
        }

        /**
         * 获取message
         *
         * @return String
         */
        public String getMessage() {
            return mMessage;
        }

        /**
         * 获取wifi加密方式
         *
         * @return mRetCode
         */
        public long getRetCode() {
            return mRetCode;
        }
    }

}
