/*
 * Builds a 42-byte discovery packet that carries the phone's Wi-Fi IPv4 address. getWifiIpAddress
 * walks WifiManager, WifiInfo and the int-to-text converter through an Optional, ipToBytes turns
 * that text back into four bytes, and buildDiscoveryPacket places them at offsets 8 to 11 among
 * fixed bytes.
 */
package app.login.helper;

import android.content.Context;
import android.net.wifi.WifiManager;

import androidx.annotation.NonNull;

import app.modbus.bytes.ByteConverter;

import com.velrotia.app.base.util.Kits;

import java.util.Arrays;
import java.util.Optional;

/**
 * Wifi 用户数据报工具类
 */
public class WifiPacketUtils {
    /**
     * 将字节转换为整数
     *
     * @param value 要转换的字节值
     * @return 转换后的整数值
     */
    public static int byteToInt(byte value) {
        if (Kits.isEmptySting(String.valueOf(value))) {
            return 0;
        }
        return Kits.parseInt(String.valueOf(value), 2);
    }

    /**
     * 获取WiFi IP地址
     *
     * @param context 上下文环境，用于获取系统服务
     * @return 返回WiFi的IP地址，如果无法获取则返回空字符串
     */
    public static String getWifiIpAddress(@NonNull Context context) {
        WifiManager wifiMgr = (WifiManager)context.getSystemService(Context.WIFI_SERVICE);
        // Any null along the chain, such as a missing service or missing connection info, yields
        // an empty string.
        return (String) Optional.ofNullable(wifiMgr).map(new WifiConnectionInfoGetter())
         .map(new WifiIpAddressGetter()).map(new IntToIpStringFunction()).orElse("");
    }

    /**
     * 构建发现数据包
     *
     * @param context 上下文环境，用于获取WiFi相关信息
     * @return 返回构建的数据包字节数组
     */
    public static byte[] buildDiscoveryPacket(@NonNull Context context) {
        // 创建一个长度为42的字节数组来存储数据包
        byte[] bytes = new byte[42];
        // 前4个字节填充0x5A
        Arrays.fill(bytes, 0, 4, (byte)0x5A);
        bytes[4] = 0;
        bytes[5] = 0x41;
        bytes[6] = 0x3A;
        bytes[7] = 0x22;

        // 获取并设置WiFi IP地址（4个字节）
        final String wifiIpAddress = getWifiIpAddress(context);
        // An empty address becomes four zero bytes; the four reads below need at least four bytes
        // returned.
        final byte[] ipBytes = ipToBytes(wifiIpAddress);
        bytes[8] = ipBytes[0];
        bytes[9] = ipBytes[1];
        bytes[10] = ipBytes[2];
        bytes[11] = ipBytes[3];
        bytes[12] = 0;
        bytes[13] = 0x03;
        bytes[14] = 5;
        bytes[15] = 1;

        bytes[16] = 0x01;
        bytes[17] = 0x06;
        bytes[18] = 0x14;

        // 第19到38字节填充为1
        final byte[] reservedBytes = createOnesBytes();
        // Twenty bytes fill offsets 19 through 38; only 23 bytes remain from offset 19, so a
        // longer source would throw.
        System.arraycopy(reservedBytes, 0, bytes, 19, reservedBytes.length);

        bytes[39] = 0x07;
        bytes[40] = 0x01;
        bytes[41] = 0x01;
        return bytes;
    }

    /**
     * 整数转IP地址字符串
     *
     * @param value 要转换为IP地址格式的整数值
     * @return 返回IP地址格式的字符串
     */
    public static String intToIpString(int value) {
        // The lowest byte becomes the first octet, and masking with 0xFF drops the sign bits of
        // the arithmetic shift. Example: 0x0100A8C0 gives 192.168.0.1.
        return String.valueOf(value & 0xFF) + '.' + (value >> 8 & 0xFF) + '.' + (value >> 16 & 0xFF) + '.' +
            (value >> 24 & 0xFF);
    }

    /**
     * IP地址转换为字节数组
     *
     * @param ip IP地址字符串
     * @return 转换后的字节数组
     */
    public static byte[] ipToBytes(String ip) {
        if (Kits.isEmptySting(ip)) {
            return new byte[4];
        }
        return ByteConverter.ipToBytes(ip);
    }

    /**
     * 创建一个全是1的字节数组
     *
     * @return 字节数组，长度为20，每个字节的值为1
     */
    public static byte[] createOnesBytes() {
        final byte[] bytes = new byte[20];
        Arrays.fill(bytes, (byte)1);
        return bytes;
    }
}
