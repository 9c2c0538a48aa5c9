/*
 * Parses UDP discovery replies from inverters into InverterInfo records and builds the request
 * packet that prompts them. parseInverterInfo reads a reply that has a length byte at offset 7, an
 * access byte, a 20-byte ESN and an access-type byte. If the datagram is longer than 30 bytes it
 * then reads a count of tagged fields, and parseField routes each field by type into a setter.
 * buildDiscoveryPacket and parseInverterInfo share the static loopIpError flag: the builder clears
 * it, and the parser sets it when the length byte is 4. Most numeric fields default to -1 and most
 * string fields to an empty string or null.
 */
package app.udpdiscovery;

import app.modbus.bytes.ByteConverter;
import app.modbus.bytes.StringUtils2;

import app.log.AppLogger;

import app.network.WifiLinkUtils;

import java.net.InetSocketAddress;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class InverterInfo {
    /**
     * Byte width of the fixed ESN field in the header and of the SN field's value.
     */
    public static final int ESN_LENGTH = 20;
    /**
     * The datagram must be longer than this many bytes before the tagged-field count is read.
     */
    public static final int EXTRA_MIN_LENGTH = 30;
    /**
     * Position of the length byte; the seven bytes before it are not read.
     */
    public static final int HEADER_OFFSET = 7;
    /**
     * Smallest length byte accepted; any lower value rejects the reply.
     */
    public static final int MIN_PACKET_LENGTH = 22;
    public static final int TYPE_WLAN_USER = 4;
    public static final int MODE_ONE = 1;
    public static final int TYPE_ACCESS_DEVICE_NUM = 3;
    /**
     * Access byte value that sets allowAccess true; any other value sets it false.
     */
    public static final int ACCESS_ALLOWED = 0;
    /**
     * The only sensorStatus value that isSensorStatusOn treats as on.
     */
    public static final int SENSOR_STATUS_ON = 1;
    public static final int NO_VALUE = -1;
    public static final String TAG = "InverterInfo";
    /**
     * Type codes 1 to 10 that parseField handles; any other code is skipped by its length byte.
     */
    public static final int TYPE_ADDRESS = 5;
    public static final int TYPE_FLAG = 9;
    public static final int TYPE_IP = 8;
    public static final int TYPE_MODBUS_TYPE = 2;
    public static final int TYPE_PORT = 1;
    public static final int TYPE_SN = 6;
    public static final int TYPE_TIME = 10;
    public static final int TYPE_VAL = 7;
    public int accessType = -1;
    public boolean allowAccess;
    /**
     * A value of -1 in these int fields means the reply carried no such field.
     */
    public int accessDeviceNum = -1;
    public int wlanUser = -1;
    public int address = -1;
    public String deviceIp = "";
    public String esn;
    public int flag = -1;

    public String ip;
    public int modbusType = -1;
    public int port = -1;
    public int sensorStatus = -1;
    public String sn = "";
    public String sendPort;
    /**
     * parseInverterInfo and parseField never set this field; it stays 0 unless setSnSt is called.
     */
    public int snSt;
    public String time = "";

    /**
     * Static and shared across all parses: set by parseInverterInfo when the length byte is 4, and
     * cleared by buildDiscoveryPacket before each new request.
     */
    public static boolean loopIpError = false;

    public static void setLoopIpError(boolean flag) {
        loopIpError = flag;
    }

    // Reads the fixed reply header, then the optional type-length-value fields.
    public static synchronized InverterInfo parseInverterInfo(byte[] bytes, InetSocketAddress address) {
        InverterInfo info = null;
        // A null datagram yields null, as does any reply that the length check below rejects.
        if (bytes == null) {
            return null;
        }
        ByteBuffer buffer = ByteBuffer.wrap(bytes);
        // Little-endian order governs this buffer's own getInt reads, which parseField uses for
        // the IP and time fields.
        buffer.order(ByteOrder.LITTLE_ENDIAN);
        try {
            ((Buffer) buffer).position(HEADER_OFFSET);
            int length = ByteConverter.readUnsignedByte(buffer);
            // For example, a length byte of 4 sets loopIpError and returns null, a length of 10
            // returns null without logging, and a length of 22 or more continues.
            if (length < MIN_PACKET_LENGTH) {
                if (length == 4) {
                    loopIpError = true;
                    AppLogger.info(TAG, "loop msg ip error");
                }
                return null;
            }
            // From this point a partly filled record is returned even if a later read throws,
            // because the outer catch only logs and info is returned after it.
            info = new InverterInfo();
            // ip and sendPort come from the sender's socket address, not from the payload; a
            // TYPE_IP field in the reply goes into deviceIp instead.
            info.ip = address.getAddress().getHostAddress();
            info.sendPort = String.valueOf(address.getPort());
            // An access byte of 0 allows access; any other value is logged as the inverter being
            // already accessed.
            if (ByteConverter.readUnsignedByte(buffer) == ACCESS_ALLOWED) {
                info.allowAccess = true;
            } else {
                AppLogger.info(TAG, "inverter has accessed");
                info.allowAccess = false;
            }
            // A failed ESN decode is logged and parsing carries on, leaving esn null.
            try {
                info.esn = ByteConverter.readUtf8String(buffer, ESN_LENGTH);
                AppLogger.info(TAG, "ESN:" + info.esn.trim());
            } catch (Exception e) {
                AppLogger.error(TAG, "udp esn parse error", e);
            }
            info.accessType = ByteConverter.readUnsignedByte(buffer);
            // The test uses the whole datagram size, not the length byte. The fixed part ends at
            // offset 30 (7 header bytes, length, access, 20 ESN bytes, access type), so a 31-byte
            // reply reads the field count and a 30-byte reply stops here.
            if (bytes.length > EXTRA_MIN_LENGTH) {
                int count = ByteConverter.readUnsignedShort(buffer);
                // Each iteration reads one type byte and then that field; if any read fails, the
                // outer catch logs it and the fields already set remain.
                for (int i = 0; i < count; i++) {
                    parseField(ByteConverter.readUnsignedByte(buffer), buffer, info);
                }
            }
        } catch (Exception e) {
            AppLogger.error(TAG, "parse error", e);
        }
        // Only accepted replies reach this hex log, including those whose field parsing threw.
        AppLogger.info(TAG, "recv udp: " + StringUtils2.bytesToHexString(bytes));
        return info;
    }

    public static boolean isLoopIpError() {
        return loopIpError;
    }

    // Discovery request: four 0x5A bytes, a fixed command, then the local IP address.
    public static byte[] buildDiscoveryPacket() {
        // Clears the flag so that a result from an earlier reply does not carry over into the new
        // request.
        loopIpError = false;
        // Twelve bytes in total: eight fixed bytes, then the four local IP bytes at positions 8 to
        // 11.
        byte[] packet = new byte[12];
        for (int i = 0; i < 4; i++) {
            packet[i] = 90;
        }
        packet[4] = 0;
        packet[5] = 65;
        packet[6] = 58;
        packet[7] = 4;
        // The first four bytes from ipToBytes are copied in order after the fixed bytes.
        byte[] ipBytes = ByteConverter.ipToBytes(WifiLinkUtils.getInstance().getLocalIpAddress());
        packet[8] = ipBytes[0];
        packet[9] = ipBytes[1];
        packet[10] = ipBytes[2];
        packet[11] = ipBytes[3];
        return packet;
    }

    /**
     * Reads a 20-byte UTF-8 SN into sn; if decoding fails it is logged and sn keeps its previous
     * value, an empty string by default.
     */
    public static void parseSn(ByteBuffer buffer, InverterInfo info) {
        try {
            info.setSn(ByteConverter.readUtf8String(buffer, ESN_LENGTH));
            AppLogger.info(TAG, "ESN:" + info.getSn().trim());
        } catch (Exception e) {
            AppLogger.error(TAG, "udp esn parse error", e);
        }
    }

    // Each field starts with its length, which is skipped for the known types.
    public static synchronized void parseField(int type, ByteBuffer buffer, InverterInfo info) {
        // The length read in each known case is discarded, so the size of a field comes from its
        // type. Type 1 is a two-byte length followed by a two-byte port, and type 3 is a one-byte
        // length followed by a one-byte count.
        switch (type) {
            case TYPE_PORT:
                {
                    // Port and modbus type both skip a two-byte length, unlike the single length
                    // byte of the other types.
                    ByteConverter.readUnsignedShort(buffer);
                    info.setPort(ByteConverter.readUnsignedShort(buffer));
                    break;
                }
            case TYPE_MODBUS_TYPE:
                {
                    ByteConverter.readUnsignedShort(buffer);
                    info.setModbusType(ByteConverter.readUnsignedShort(buffer));
                    break;
                }
            case TYPE_ACCESS_DEVICE_NUM:
                {
                    ByteConverter.readUnsignedByte(buffer);
                    info.setAccessDeviceNum(ByteConverter.readUnsignedByte(buffer));
                    break;
                }
            case TYPE_WLAN_USER:
                {
                    ByteConverter.readUnsignedByte(buffer);
                    info.setWlanUser(ByteConverter.readUnsignedByte(buffer));
                    break;
                }
            case TYPE_ADDRESS:
                {
                    ByteConverter.readUnsignedByte(buffer);
                    info.setAddress(ByteConverter.readUnsignedByte(buffer));
                    break;
                }
            case TYPE_SN:
                {
                    ByteConverter.readUnsignedByte(buffer);
                    parseSn(buffer, info);
                    break;
                }
            case TYPE_VAL:
                {
                    ByteConverter.readUnsignedByte(buffer);
                    info.setSensorStatus(ByteConverter.readUnsignedByte(buffer));
                    break;
                }
            case TYPE_IP:
                {
                    ByteConverter.readUnsignedByte(buffer);
                    // Four bytes read with getInt (little-endian on this buffer) are turned back
                    // into bytes and formatted as an IP string.
                    info.setDeviceIp(ByteConverter.bytesToIpString(ByteConverter.intToBytes(buffer.getInt())));
                    break;
                }
            case TYPE_FLAG:
                {
                    ByteConverter.readUnsignedByte(buffer);
                    info.setFlag(ByteConverter.readUnsignedByte(buffer));
                    break;
                }
            case TYPE_TIME:
                {
                    ByteConverter.readUnsignedByte(buffer);
                    // The four-byte value is taken as seconds and scaled to milliseconds. The
                    // 1000L forces long arithmetic, so for example 1,700,000,000 s becomes
                    // 1,700,000,000,000 ms without int overflow.
                    info.setTime(StringUtils2.formatDateTimeGmt(buffer.getInt() * 1000L, false));
                    break;
                }
            default:
                {
                    AppLogger.error(TAG, "unknown type " + type);
                    // Unknown types are skipped using their one-byte length so that the next type
                    // byte lines up; for example, length 3 moves the position past three value
                    // bytes.
                    int length = ByteConverter.readUnsignedByte(buffer);
                    ((Buffer) buffer).position(buffer.position() + length);
                    break;
                }
        }
    }

    public void setAllowAccess(boolean isAllowAccess) {
        allowAccess = isAllowAccess;
    }

    public void setAddress(int address) {
        this.address = address;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public void setDeviceIp(String ip) {
        deviceIp = ip;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setModbusType(int modbusType) {
        this.modbusType = modbusType;
    }

    public void setPort(int port) {
        this.port = port;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public void setSensorStatus(int val) {
        sensorStatus = val;
    }

    public void setSendPort(String sendPort) {
        this.sendPort = sendPort;
    }

    public void setSnSt(int snSt) {
        this.snSt = snSt;
    }

    public void setWlanUser(int wlanUser) {
        this.wlanUser = wlanUser;
    }

    public int getAccessDeviceNum() {
        return accessDeviceNum;
    }

    public int getAccessType() {
        return accessType;
    }

    public String getEsn() {
        return esn;
    }

    public String getIp() {
        return ip;
    }

    public int getAddress() {
        return address;
    }

    public String getSn() {
        return sn;
    }

    public String getDeviceIp() {
        return deviceIp;
    }

    public String getTime() {
        return time;
    }

    public int getModbusType() {
        return modbusType;
    }

    public int getPort() {
        return port;
    }

    public int getFlag() {
        return flag;
    }

    public int getSensorStatus() {
        return sensorStatus;
    }

    public String getSendPort() {
        return sendPort;
    }

    public int getSnSt() {
        return snSt;
    }

    public int getWlanUser() {
        return wlanUser;
    }

    public boolean isAllowAccess() {
        return allowAccess;
    }

    /**
     * True only for status 1; the default -1 and any other value count as off.
     */
    public boolean isSensorStatusOn() {
        return getSensorStatus() == SENSOR_STATUS_ON;
    }

    @Override
    public String toString() {
        // Lists only the header fields and a few tagged ones; ip, port, sn, deviceIp, time, flag
        // and sensorStatus are left out.
        return "InverterInfo{esn='" + esn + "', isAllowAccess=" + allowAccess + ", accessType=" + accessType
                + ", modbusType=" + modbusType + ", accessDeviceNum=" + accessDeviceNum + ", wlanUser=" + wlanUser
                + '}';
    }

    public void setAccessDeviceNum(int accessDeviceNum) {
        this.accessDeviceNum = accessDeviceNum;
    }

    public void setAccessType(int accessType) {
        this.accessType = accessType;
    }

    public void setEsn(String esn) {
        this.esn = esn;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }
}
