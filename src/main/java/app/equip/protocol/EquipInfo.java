/*
 * Turns text records of the form key=value;key=value into EquipInfo objects, and walks tagged
 * binary buffers to pull such records out into a list. parse builds a map of the pairs, applies
 * the known numeric keys to typed fields through applyField, and keeps the whole map as
 * rawDataMap. parseEquipList and parseEquipListWithTags differ in their header layout and in which
 * tag ids carry a record. Both skip other tags by their length and stop when the count is reached
 * or the buffer runs out.
 */
package app.equip.protocol;

import com.velrotia.app.base.util.Kits;

import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.log.AppLogger;
import app.modbus.bytes.ByteConverter;
import app.modbus.bytes.StringUtils2;

public class EquipInfo {
    /**
     * Marks equipNo and parentLogicAddress while their keys are absent from the record.
     */
    public static final int INVALID_VALUE = -1;

    /* data info */
    private static final String PROP_DELIMITER = ";";

    private static final String KV_DELIMITER = "=";

    public String equipType;

    public String softwareVersion;

    public String interfaceVersion;

    public String esn;

    public int equipNo = INVALID_VALUE;

    /**
     * Every key=value pair parsed from the record, including keys that have no typed field.
     */
    public Map<String, String> rawDataMap;

    public String productModel;

    public int parentLogicAddress = INVALID_VALUE;

    public String registerCode;

    /**
     * parse
     *
     * @param msg String
     * @return EquipInfo
     */
    public static synchronized EquipInfo parse(String msg) {
        // A null msg throws here. String.split drops trailing empty pieces, so the array is empty
        // only when msg is made of delimiters alone, such as ";;". An empty msg gives one empty
        // piece and an object with no fields set.
        String[] properties = msg.split(PROP_DELIMITER);
        if (properties.length == 0) {
            return null;
        }

        EquipInfo object = new EquipInfo();

        String[] tmpAarray;

        // 生成KV map
        Map<String, String> tmpMap = new HashMap<>();
        for (String property : properties) {
            tmpAarray = property.split(KV_DELIMITER);
            // Only pieces that split into exactly two parts are kept: "4=ABC" is stored, while
            // "4=" and "4=A=B" are dropped. A repeated key keeps its last value.
            if (tmpAarray.length == 2) {
                tmpMap.put(tmpAarray[0], tmpAarray[1]);
            }
        }

        // 以map的值生成EquipInfo对象
        for (Map.Entry<String, String> entry : tmpMap.entrySet()) {
            // Map order is arbitrary, but each key appears only once, so the result doesn't depend
            // on the order; a non-numeric value for key 5 throws out of parse.
            applyField(object, entry.getKey(), entry.getValue());
        }

        object.setRawDataMap(tmpMap);

        return object;
    }

    /**
     * parseEquipList
     *
     * @param payload ByteBuffer
     * @return List<EquipInfo>
     */
    public static synchronized List<EquipInfo> parseEquipList(ByteBuffer payload) {
        List<EquipInfo> equipList = new ArrayList<>();

        // One count byte, then for each tag a one-byte id and a one-byte length; hasRemaining
        // stops the loop early on a short buffer.
        int tagTotalNum = ByteConverter.readUnsignedByte(payload);
        for (int i = 0; i < tagTotalNum && payload.hasRemaining(); i++) {
            int tagId = ByteConverter.readUnsignedByte(payload);
            int tagLen = ByteConverter.readUnsignedByte(payload);
            // Tag 135 carries an equipment count, which is read as one byte and only logged.
            if (135 == tagId) {
                AppLogger.info("", "get Equip num:" + ByteConverter.readUnsignedByte(payload));
            } else if (tagId > 135) {
                EquipInfo tempEqp = null;
                try {
                    tempEqp = EquipInfo.parse(ByteConverter.readUtf8String(payload, tagLen));
                } catch (UnsupportedEncodingException e) {
                    // On an encoding failure the whole backing array is logged in hex, and no
                    // entry is added.
                    AppLogger.info("", "read equip info error:" + StringUtils2.bytesToHexString(payload.array()));
                }
                if (tempEqp != null) {
                    equipList.add(tempEqp);
                }
            } else {
                // Ids below 135 are skipped by moving the position past their data.
                payload.position(payload.position() + tagLen);
            }
        }
        return equipList;
    }

    /**
     * parseEquipListWithTags
     *
     * @param payload ByteBuffer
     * @return List<EquipInfo>
     */
    public static synchronized List<EquipInfo> parseEquipListWithTags(ByteBuffer payload) {
        List<EquipInfo> equipList = new ArrayList<>();

        // Here the count is two bytes, and each tag starts with an extra byte that is only logged,
        // followed by a two-byte id and a one-byte length; only id 18 holds a record.
        int tagTotalNum = ByteConverter.readUnsignedShort(payload);
        for (int i = 0; i < tagTotalNum && payload.hasRemaining(); i++) {
            AppLogger.info("", "get Equip objectTagNum:" + ByteConverter.readUnsignedByte(payload));
            int tagId = ByteConverter.readUnsignedShort(payload);
            int tagLen = ByteConverter.readUnsignedByte(payload);

            if (18 == tagId) {
                EquipInfo tempEqp = null;
                try {
                    tempEqp = EquipInfo.parse(ByteConverter.readUtf8String(payload, tagLen));
                } catch (UnsupportedEncodingException e) {
                    AppLogger.info("", "read equip info error:" + StringUtils2.bytesToHexString(payload.array()));
                }
                if (tempEqp != null) {
                    equipList.add(tempEqp);
                }
            } else {
                payload.position(payload.position() + tagLen);
            }
        }
        return equipList;
    }

    /**
     * Maps numeric keys to fields; keys 6, 7 and any others are ignored. Key 5 uses
     * Integer.parseInt, so "12" sets equipNo to 12, while "x" throws NumberFormatException.
     */
    public static void applyField(EquipInfo object, String key, String value) {
        switch (key) {
            case "1":
                object.setEquipType(value);
                break;
            case "2":
                object.setSoftwareVersion(value);
                break;
            case "3":
                object.setInterfaceVersion(value);
                break;
            case "4":
                object.setEsn(value);
                break;
            case "5":
                object.setEquipNo(Integer.parseInt(value));
                break;
            case "8":
                object.setProductModel(value);
                break;
            case "9":
                object.setParentLogicAddress(Kits.parseInt(value));
                break;
            case "10":
                object.setRegisterCode(value);
                break;
            default:
                break;
        }
    }

    /**
     * gets equip num
     *
     * @return equip num
     */
    public int getEquipNo() {
        return equipNo;
    }

    /**
     * gets equip type
     *
     * @return equip type
     */
    public String getEquipType() {
        return equipType;
    }

    /**
     * gets esn
     *
     * @return esn
     */
    public String getEsn() {
        return esn;
    }

    /**
     * gets interface version
     *
     * @return interface version
     */
    public String getInterfaceVersion() {
        return interfaceVersion;
    }

    /**
     * gets parent logic address
     *
     * @return parent logic address
     */
    public int getParentLogicAddress() {
        return parentLogicAddress;
    }

    /**
     * gets product model
     *
     * @return product model
     */
    public String getProductModel() {
        return productModel;
    }

    /**
     * gets raw data Map
     *
     * @return Map<String, String> raw data Map
     */
    public Map<String, String> getRawDataMap() {
        return rawDataMap;
    }

    /**
     * gets register code
     *
     * @return register code
     */
    public String getRegisterCode() {
        return registerCode;
    }

    /**
     * gets software version
     *
     * @return software version
     */
    public String getSoftwareVersion() {
        return softwareVersion;
    }

    /**
     * sets equip num
     *
     * @param equipNo equip num
     */
    public void setEquipNo(int equipNo) {
        this.equipNo = equipNo;
    }

    /**
     * sets equip type
     *
     * @param equipType equip type
     */
    public void setEquipType(String equipType) {
        this.equipType = equipType;
    }

    /**
     * sets esn
     *
     * @param esn esn
     */
    public void setEsn(String esn) {
        this.esn = esn;
    }

    /**
     * sets interface version
     *
     * @param interfaceVersion interface version
     */
    public void setInterfaceVersion(String interfaceVersion) {
        this.interfaceVersion = interfaceVersion;
    }

    /**
     * sets parent logic address
     *
     * @param parentLogicAddress parent logic address
     */
    public void setParentLogicAddress(int parentLogicAddress) {
        this.parentLogicAddress = parentLogicAddress;
    }

    /**
     * sets product model
     *
     * @param productModel product model
     */
    public void setProductModel(String productModel) {
        this.productModel = productModel;
    }

    /**
     * sets raw data Map
     *
     * @param rawDataMap raw data Map
     */
    public void setRawDataMap(Map<String, String> rawDataMap) {
        // Keeps a reference to the given map rather than a copy, so later changes to that map show
        // through getRawDataMap.
        this.rawDataMap = rawDataMap;
    }

    /**
     * sets software version
     *
     * @param softwareVersion software version
     */
    public void setSoftwareVersion(String softwareVersion) {
        this.softwareVersion = softwareVersion;
    }

    /**
     * sets register code
     *
     * @param registerCode register code
     */
    public void setRegisterCode(String registerCode) {
        this.registerCode = registerCode;
    }

    @Override
    public String toString() {
        return "EquipInfo{"
                + "mEquipType='"
                + equipType
                + '\''
                + ", mSoftwareVersion='"
                + softwareVersion
                + '\''
                + ", mInterfaceVersion='"
                + interfaceVersion
                + '\''
                + ", mEsn='"
                + esn
                + '\''
                + ", mEquipNo="
                + equipNo
                + ", mRawDataMap="
                + rawDataMap
                + ", mProductModel='"
                + productModel
                + '\''
                + ", parentLogicAddress="
                + parentLogicAddress
                + '}';
    }
}
