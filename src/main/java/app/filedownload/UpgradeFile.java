/*
 * Describes one upgrade package: its metadata, its transfer settings (frame length, delay, window)
 * and its bytes. Metadata is filled through setters or by applyProperty from name/value pairs,
 * where numeric fields accept hex or decimal text. The bytes come either from the constructor or
 * setFileContent, or are read lazily from fullPath by readFileContent and then cached. getCrcValue
 * and toString depend on that read when no CRC has been set, so basePath should be set before the
 * FilePath property.
 */
package app.filedownload;

import app.modbus.bytes.CrcUtil;
import app.modbus.bytes.StringUtils2;
import app.log.AppLogger;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Arrays;
import java.util.Locale;

public class UpgradeFile {
    public static final String TAG = "a";
    public String typeName = null;
    public String basePath = null;
    public String fileName = null;
    /**
     * Zero means unknown; readFileContent then takes the length from the file on disk.
     */
    public int fileLength;
    public String fullPath = null;
    public int fileType = 0;
    public int equipType = 0;
    public int equipId = 0;
    public String manufacturer = null;
    public String typeDescription = null;
    public int crcValue = 0; // file crc
    public String softwareVersion = null; // file software version
    public String featureCode = null;
    public byte[] fileContent = null;
    public int frameDelay;
    public int frameLength;
    public int windowSize;
    public int northEquipChartCode;
    public String packageSize;

    public UpgradeFile() {
        this.fileLength = 0;
    }

    /**
     * The contents array is copied, so later changes by the caller do not affect this object. A
     * null array leaves the length at 0 and the content unset, so reads fall back to the file.
     */
    public UpgradeFile(int type, byte[] contents) {
        this.fileLength = 0;
        this.fileType = type;
        if (contents != null) {
            this.fileLength = contents.length;
            this.fileContent = Arrays.copyOf(contents, contents.length);
        }
    }

    public void setFileType(int type) {
        this.fileType = type;
    }

    public void setFrameDelay(int delay) {
        this.frameDelay = delay;
    }

    public void setFrameLength(int frameLen) {
        this.frameLength = frameLen;
    }

    /**
     * 根据对应关系设置相应属性
     */
    public void applyProperty(String name, String value) {
        // Matching is exact and case-sensitive; unknown names are ignored without error.
        switch (name) {
            case "FilePath": //对应文件名
                this.fileName = value;
                // Plain concatenation with no separator, e.g. basePath "/data/up/" and value
                // "fw.bin" give "/data/up/fw.bin". If basePath is still null, the path starts with
                // the text "null".
                fullPath = this.basePath + fileName;
                break;
            case "TypeCode": // 对应文件类型
                this.fileType = StringUtils2.parseHexOrDecInt(value);
                break;
            case "Manufacturer":
                this.manufacturer = value;
                break;
            case "EquipmentType":  // 对应设备设备类型
                this.equipType = StringUtils2.parseHexOrDecInt(value);
                break;
            case "SoftwareVersion": // 对应设备软件版本号
                this.softwareVersion = value;
                break;
            case "TypeName": // 对应设备文件类型名称
                this.typeName = value;
                break;
            case "TypeDescription": // 对应文件类型详情
                this.typeDescription = value;
                break;
            case "FileLength":  // 对应设备文件长度
                this.fileLength = StringUtils2.parseHexOrDecInt(value);
                break;
            case "CRCValue":  // 对应设备文件CRC校验码
                this.crcValue = StringUtils2.parseHexOrDecInt(value);
                break;
            case "FeatureCode":  // 对应设备文件特征码
                this.featureCode = value;
                break;
            default:
                break;
        }
    }

    public void setManufacturer(String manufacturer) {
        this.manufacturer = manufacturer;
    }

    public void setNorthEquipChartCode(int northEquipChartCode) {
        this.northEquipChartCode = northEquipChartCode;
    }

    public void setPackageSize(String packageSize) {
        this.packageSize = packageSize;
    }

    public void setTypeDescription(String tp) {
        this.typeDescription = tp;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public void setSoftwareVersion(String softwareVersion) {
        this.softwareVersion = softwareVersion;
    }

    public void setWindowSize(int windowSize) {
        this.windowSize = windowSize;
    }

    public int getCrcValue() {
        // Zero is treated as "not yet known": the CRC is computed from the file bytes and cached.
        // A CRC that truly computes to 0 is recomputed on every call.
        if (this.crcValue == 0) {
            this.crcValue = CrcUtil.computeCrc(readFileContent());
        }
        return crcValue;
    }

    public int getEquipId() {
        return this.equipId;
    }

    public int getEquipType() {
        return this.equipType;

    }

    public String getFeatureCode() {
        return this.featureCode;
    }

    /**
     * 读取文件的内容
     */
    public byte[] readFileContent() {
        // Returns a copy, so callers cannot alter the cached bytes.
        if (this.fileContent != null) {
            return Arrays.copyOf(this.fileContent, this.fileContent.length);
        }

        File file = null;
        byte[] bytes;
        FileInputStream fi = null;
        try {
            file = new File(this.fullPath);
            if (this.fileLength == 0) {
                this.fileLength = (int) file.length();
            }
            // The buffer size comes from fileLength, so a nonzero length set earlier, for example
            // through the FileLength property, decides how many bytes are read even if the file
            // size differs.
            bytes = new byte[this.fileLength];
            fi = new FileInputStream(file);
            // One read call fills the buffer. A result of 0 or -1, for example from an empty file,
            // returns an empty array and caches nothing, so the next call tries the file again.
            if (fi.read(bytes) <= 0) {
                bytes = new byte[0];
            } else {
                fi.close();
                // Caching the bytes lets later reads and the CRC computation skip the disk.
                this.fileContent = bytes;
                bytes = this.fileContent;
            }
        } catch (FileNotFoundException e) {
            AppLogger.info(TAG, "Invalid file");
            bytes = new byte[0];
        } catch (IOException e) {
            AppLogger.info(TAG, e.getMessage());
            bytes = new byte[0];
        } finally {
            try {
                if (fi != null) {
                    fi.close();
                }
            } catch (IOException e) {
                AppLogger.info(TAG, e.getMessage());
            }
        }
        return bytes;
    }

    public int getFileLength() {
        return this.fileLength;
    }

    public String getFileName() {
        return this.fileName;
    }

    public String getBasePath() {
        return this.basePath;
    }

    public int getFileType() {
        return this.fileType;
    }

    public int getFrameDelay() {
        return this.frameDelay;
    }

    public int getFrameLength() {
        return this.frameLength;
    }

    public String getManufacturer() {
        return this.manufacturer;
    }

    public int getNorthEquipChartCode() {
        return northEquipChartCode;
    }

    public String getPackageSize() {
        return packageSize;
    }

    public String getTypeDescription() {
        return this.typeDescription;
    }

    public String getTypeName() {
        return typeName;
    }

    public String getSoftwareVersion() {
        return this.softwareVersion;
    }

    public int getWindowSize() {
        return this.windowSize;
    }

    public void setCrcValue(int crcValue) {
        this.crcValue = crcValue;
    }

    public void setEquipId(int newEquipId) {
        this.equipId = newEquipId;
    }

    @Override
    public String toString() {
        // Type and CRC are printed in uppercase hex, e.g. type 26 prints as "1A". Calling
        // getCrcValue here may read the file when no CRC is set yet.
        return "[Filename=" + getFileName() + ", FileType="
                + String.format(Locale.ROOT, "%X", getFileType()) + ", FileCrc="
                + String.format(Locale.ROOT, "%X", getCrcValue()) + ", Version=" + getSoftwareVersion()
                + ", FileLength=" + getFileLength() + ", FeatureCode=" + getFeatureCode() + "]";
    }

    public void setEquipType(int type) {
        this.equipType = type;
    }

    public void setFeatureCode(String featureCode) {
        this.featureCode = featureCode;
    }

    public void setFileContent(byte[] fileContent) {
        // Needs a non-null array, since its length is read. fileLength is left unchanged, so set
        // it separately if it must match.
        this.fileContent = Arrays.copyOf(fileContent, fileContent.length);
    }

    public void setFileLength(int length) {
        this.fileLength = length;
    }

    public void setFileName(String name) {
        this.fileName = name;
    }

    public void setBasePath(String filePath) {
        this.basePath = filePath;
    }
}
