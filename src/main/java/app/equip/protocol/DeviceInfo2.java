/*
 * Decodes a binary device-information frame into a DeviceInfo2 holding vendor, product, version,
 * serial numbers, numeric settings and a password policy. parseFrame checks a fixed header and
 * reads an entry count. For each entry it reads a one-byte id and a one-byte length, keeps a
 * TlvEntry copy of the data, and hands the same entry to parseObject, which dispatches by id to a
 * setter or to readIntByLength, parseFlags or parsePasswordPolicy. Any exception during the walk
 * makes parseFrame return null instead of a partial object. Numeric fields start at INVALID_VALUE
 * so unset values can be told apart from decoded ones.
 */
package app.equip.protocol;

import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.log.AppLogger;
import app.modbus.bytes.ByteConverter;

public class DeviceInfo2 {
    public static final String TAG = "a";

    /**
     * Sentinel for numeric fields that no entry has set, and the result of readIntByLength for an
     * unsupported length.
     */
    public static final int INVALID_VALUE = -1;

    /**
     * 原始数据
     */
    public static class TlvEntry {
        /**
         * Tlv数据体
         */
        public byte[] tlvData;

        /**
         * Tlv的id
         */
        public int tlvId;

        /**
         * Tlv的长度
         */
        public int tlvLen;
    }

    /**
     * vendor
     */
    public String vendor;

    /**
     * product
     */
    public String product;

    /**
     * version
     */
    public String version;

    /**
     * sn
     */
    public String sn;

    /**
     * 设备序列号
     */
    public String deviceSN;

    /**
     * 注册码
     */
    public String registerCode;

    /**
     * 网络模式
     */
    public int networkMode = INVALID_VALUE;

    /**
     * modifyNo
     */
    public int modifyNo = INVALID_VALUE;

    /**
     * portMode
     */
    public int portMode = INVALID_VALUE;

    /**
     * regStatus
     */
    public int regStatus = INVALID_VALUE;

    /**
     * machineId
     */
    public int machineId = INVALID_VALUE;

    /**
     * userManagerVersion
     */
    public int userManagerVersion = INVALID_VALUE;

    /**
     * One TlvEntry per decoded entry, in frame order; left null when the frame holds no entries.
     */
    public TlvEntry[] rawData; // 原始数据

    /**
     * Unlike most numeric fields this starts at 0, not INVALID_VALUE, so an absent entry reads as
     * 0.
     */
    public int machineMask;

    /**
     * address
     */
    public int address = INVALID_VALUE;

    /**
     * Bits 8, 9 and 10 of the 0x15 status word, each 0 or 1 once decoded.
     */
    public int statusBit8 = INVALID_VALUE;

    public int statusBit9 = INVALID_VALUE;

    public int statusBit10 = INVALID_VALUE;

    // 密码正则最小类型个数
    public int pswTypeMinNum;

    // 密码锁最小长度
    public int pswMinLength;

    // 密码正则最大长度
    public int pswMaxLength;

    // 密码正则最小特殊符号个数
    public int pswSpecialTypeMinNum;

    /**
     * parseObject
     *
     * @param object DeviceInfo
     * @param id int
     * @param len int
     * @param payload ByteBuffer
     * @throws UnsupportedEncodingException UnsupportedEncodingException
     */
    public static synchronized void parseObject(DeviceInfo2 object, int id, int len, ByteBuffer payload)
            throws UnsupportedEncodingException {
        // Ids 0x03, 0x11, 0x12 and 0x13 always read two bytes whatever len says; 0x14, 0x15, 0x16
        // and 0x17 size their read by len; unknown ids fall to default and read nothing from
        // payload.
        switch (id) {
            case 0x0:
                object.setVendor(ByteConverter.readUtf8String(payload, len));
                break;
            case 0x1:
                object.setProduct(ByteConverter.readUtf8String(payload, len));
                break;
            case 0x2:
                object.setVersion(ByteConverter.readUtf8String(payload, len));
                break;
            case 0x03:
                object.setNetworkMode(ByteConverter.readUnsignedShort(payload));
                break;
            case 0x10:
                object.setSn(ByteConverter.readUtf8String(payload, len));
                break;
            case 0x11:
                object.setModifyNo(ByteConverter.readUnsignedShort(payload));
                break;
            case 0x12:
                object.setPortMode(ByteConverter.readUnsignedShort(payload));
                break;
            case 0x13:
                object.setRegStatus(ByteConverter.readUnsignedShort(payload));
                break;
            case 0x14:
                object.setMachineId(readIntByLength(payload, len));
                break;
            case 0x15:
                parseFlags(object, payload, len);
                break;
            case 0x16:
                object.setAddress(readIntByLength(payload, len));
                break;
            case 0x17:
                object.setMachineMask(readIntByLength(payload, len));
                break;
            case 0x18:
                object.setRegisterCode(ByteConverter.readUtf8String(payload, len));
                break;
            case 0x19:
                // read and discard
                ByteConverter.readUtf8String(payload, len);
                break;
            case 0x1A:
                parsePasswordPolicy(object, len, payload);
                break;
            case 0x1B:
                object.setDeviceSN(ByteConverter.readUtf8String(payload, len));
                break;
            default:
                break;
        }
    }

    /**
     * Takes element 0 of the read bytes as the minimum length, element 1 as the minimum type
     * count, element 2 as the minimum special-symbol count and element 4 as the maximum length,
     * each masked to 0..255; element 3 is not used.
     */
    public static void parsePasswordPolicy(DeviceInfo2 object, int len, ByteBuffer payload) {
        // 密码正则最小字符长度
        int pswMinLength = (ByteConverter.readBytes(payload, len, false)[0] & 0xFF);
        // 密码正则最小类型个数
        int pswTypeMinNum = (ByteConverter.readBytes(payload, len, false)[1] & 0xFF);
        // 密码正则最小特殊符号个数
        int pswSpecialTypeMinNum = (ByteConverter.readBytes(payload, len, false)[2] & 0xFF);
        // 密码正则最大长度
        int pswMaxLength = (ByteConverter.readBytes(payload, len, false)[4] & 0xFF);
        // 密码正则最小类型个数
        object.setPswTypeMinNum(pswTypeMinNum);
        // 密码锁最小长度
        object.setPswMinLength(pswMinLength);
        // 密码正则最大长度
        object.setPswMaxLength(pswMaxLength);
        // 密码正则最小特殊符号个数
        object.setPswSpecialTypeMinNum(pswSpecialTypeMinNum);
    }

    /**
     * Sizes an unsigned read by len: 1 gives 0..255, 2 gives 0..65535, and 4 uses getInt, so the
     * result can be negative. Any other length skips len bytes, logs it and returns INVALID_VALUE;
     * for example, len 3 advances the position by 3 and yields -1.
     */
    public static int readIntByLength(ByteBuffer payload, int len) {
        if (1 == len) {
            return ByteConverter.readUnsignedByte(payload);
        } else if (2 == len) {
            return ByteConverter.readUnsignedShort(payload);
        } else if (4 == len) {
            // Byte order comes from the buffer; parseFrame sets big-endian, so bytes 00 00 01 02
            // give 258.
            return payload.getInt();
        } else {
            payload.position(payload.position() + len);
            AppLogger.info("", "get value len error: " + len);
            return INVALID_VALUE;
        }
    }

    /**
     * Parses a device info frame
     *
     * @param frame byte[]
     * @return DeviceInfo2
     */
    public static synchronized DeviceInfo2 parseFrame(byte[] frame) {
        if (frame == null) {
            return null;
        }

        DeviceInfo2 object = new DeviceInfo2();
        int objectNum;

        TlvEntry tmp;

        ByteBuffer payload = ByteBuffer.wrap(frame);
        payload.order(ByteOrder.BIG_ENDIAN);
        List<TlvEntry> tmps = new ArrayList<TlvEntry>();

        try {
            // Byte 0 is skipped; byte 1 must be 43 and byte 2 must be 14, or the frame is rejected
            // with null.
            payload.position(1);
            if (43 != ByteConverter.readUnsignedByte(payload)) {
                return null;
            }
            if (14 != ByteConverter.readUnsignedByte(payload)) {
                return null;
            }

            // skip 4 bytes
            payload.position(payload.position() + 4);

            // Byte 7 holds the entry count, 0..255, and the loop reads that many id, length and
            // data entries in sequence.
            objectNum = ByteConverter.readUnsignedByte(payload);
            for (int i = 0; i < objectNum; i++) {
                int id = ByteConverter.readUnsignedByte(payload);
                int len = ByteConverter.readUnsignedByte(payload);

                tmp = new TlvEntry();
                tmp.tlvId = id;
                tmp.tlvLen = len;
                // The raw bytes are kept in a TlvEntry before parseObject decodes the same entry
                // into the object's fields.
                tmp.tlvData = ByteConverter.readBytes(payload, len, false);

                tmps.add(tmp);
                AppLogger.info(TAG,
                    "tmp.id: " + tmp.tlvId + ".tmp.len:" + tmp.tlvLen + ".tmp.data:" + Arrays.toString(tmp.tlvData));
                parseObject(object, id, len, payload);
            }

            // rawData is set only when at least one entry was read, so a zero count leaves
            // getRawData returning null.
            if (tmps.size() > 0) {
                object.setRawData(tmps.toArray(new TlvEntry[tmps.size()]));
            }
        } catch (NullPointerException e) {
            return null;
        } catch (IndexOutOfBoundsException e) {
            return null;
        } catch (NumberFormatException e) {
            return null;
        } catch (Exception e) {
            return null;
        }

        return object;
    }

    /**
     * Splits the status word: the low byte becomes userManagerVersion, and bits 8, 9 and 10 become
     * single flags. For status 0x0503 that gives version 3 and flags 1, 0, 1. An unsupported len
     * yields -1, which gives version 255 and all three flags 1.
     */
    public static void parseFlags(DeviceInfo2 object, ByteBuffer payload, int len) {
        int status = readIntByLength(payload, len);

        object.setUserManagerVersion(status & 0xFF);
        object.setStatusBit8((status >> 8) & 0x01);
        object.setStatusBit9((status >> 9) & 0x01);
        object.setStatusBit10((status >> 10) & 0x01);
    }

    public void setDeviceSN(String deviceSN) {
        this.deviceSN = deviceSN;
    }

    public void setMachineId(int machineId) {
        this.machineId = machineId;
    }

    public void setMachineMask(int machineMask) {
        AppLogger.info("", "setMachineMask machineMask " + machineMask);
        this.machineMask = machineMask;
    }

    public void setModifyNo(int modifyNo) {
        this.modifyNo = modifyNo;
    }

    public void setNetworkMode(int networkMode) {
        this.networkMode = networkMode;
    }

    public void setPortMode(int portMode) {
        this.portMode = portMode;
    }

    public void setAddress(int address) {
        this.address = address;
    }

    public void setProduct(String product) {
        this.product = product;
    }

    /**
     * Stores a shallow copy of the array, so later changes to the caller's array don't alter
     * rawData; a null argument leaves the current value in place.
     */
    public void setRawData(TlvEntry[] tlvEntries) {
        if (tlvEntries != null) {
            this.rawData = tlvEntries.clone();
        }
    }

    public void setRegStatus(int regStatus) {
        this.regStatus = regStatus;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public void setStatusBit8(int statusBit8) {
        this.statusBit8 = statusBit8;
    }

    public void setStatusBit9(int statusBit9) {
        this.statusBit9 = statusBit9;
    }

    public void setStatusBit10(int statusBit10) {
        this.statusBit10 = statusBit10;
    }

    public void setUserManagerVersion(int userManagerVersion) {
        this.userManagerVersion = userManagerVersion;
    }

    public void setVendor(String vendor) {
        this.vendor = vendor;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public void setPswMaxLength(int pswMaxLength) {
        this.pswMaxLength = pswMaxLength;
    }

    public void setPswMinLength(int pswMinLength) {
        this.pswMinLength = pswMinLength;
    }

    public void setPswSpecialTypeMinNum(int pswSpecialTypeMinNum) {
        this.pswSpecialTypeMinNum = pswSpecialTypeMinNum;
    }

    public void setPswTypeMinNum(int pswTypeMinNum) {
        this.pswTypeMinNum = pswTypeMinNum;
    }

    public void setRegisterCode(String mRegisterCode) {
        this.registerCode = mRegisterCode;
    }

    public String getDeviceSN() {
        return deviceSN;
    }

    public int getMachineId() {
        return machineId;
    }

    public int getMachineMask() {
        return machineMask;
    }

    public int getModifyNo() {
        return modifyNo;
    }

    public int getNetworkMode() {
        return networkMode;
    }

    public int getPortMode() {
        return portMode;
    }

    public int getAddress() {
        return address;
    }

    public String getProduct() {
        return product;
    }

    /**
     * Returns a shallow copy of the array; the TlvEntry objects themselves are shared with this
     * instance.
     */
    public TlvEntry[] getRawData() {
        if (rawData != null) {
            return rawData.clone();
        } else {
            return null;
        }
    }

    public int getRegStatus() {
        return regStatus;
    }

    public String getSn() {
        return sn;
    }

    public int getStatusBit8() {
        return statusBit8;
    }

    public int getStatusBit9() {
        return statusBit9;
    }

    public int getStatusBit10() {
        return statusBit10;
    }

    public int getUserManagerVersion() {
        return userManagerVersion;
    }

    public String getVendor() {
        return vendor;
    }

    public String getVersion() {
        return version;
    }

    public int getPswMaxLength() {
        return pswMaxLength;
    }

    public int getPswMinLength() {
        return pswMinLength;
    }

    public int getPswSpecialTypeMinNum() {
        return pswSpecialTypeMinNum;
    }

    public int getPswTypeMinNum() {
        return pswTypeMinNum;
    }

    public String getRegisterCode() {
        return registerCode;
    }
}
