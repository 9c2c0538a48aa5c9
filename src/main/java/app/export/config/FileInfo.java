/*
 * Describes one file to transfer to a piece of equipment. It holds identity fields, which
 * applyProperty fills from key/value pairs, transfer tuning values (window size, frame length,
 * frame delay) and the content itself. The content is either supplied up front or read lazily from
 * fullPath on the first getFileContent call, then cached. getCrcValue derives the CRC from that
 * content when none was given. For a file-backed instance, fullPath must therefore be ready before
 * either method is called. toString reads the CRC, so it too may trigger the file read.
 */
package app.export.config;

import com.velrotia.app.base.util.bytes.ByteUtil;

import app.log.AppLogger;
import app.modbus.bytes.CrcUtil;
import app.modbus.bytes.StringUtils2;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Locale;

/**
 * 文件信息
 */
public class FileInfo {
    public static final String TAG = "f";
    /** 要传输到的设备ID */
    public int equipId;
    /** 设备类型 */
    public int equipType;
    /** 文件类型 */
    public int fileType;
    /** 窗口大小 */
    public int windowSize;
    /** 传输一帧花费的时间 */
    public int frameDelay;
    /** 传输的帧长度（以字节为单位） */
    public int frameLen;
    /** 制造商信息 */
    public String manufacturer;
    /** 版本信息 */
    public String version;
    /** 目标CRC代码 */
    public int crcValue;
    /** type信息 */
    public String typeName;
    /** 型号描述 */
    public String typeDescription;
    /** 型号特征代码 */
    public String featureCode;
    /** 要传输的文件路径 */
    public String filePath = null;
    /** 要传输的文件名称 */
    public String fileName = null;
    /** 要传输的文件内容 */
    public byte[] fileContent;
    /** 文件长度 */
    public int fileLength;
    /** 文件路径 */
    public String fullPath = null;

    /**
     * Leaves content null, so the content is later read from disk through fullPath.
     */
    public FileInfo() {
    }

    /**
     * 构造函数，使用文件类型和文件内容初始化文件传输参数。
     *
     * @param fileType 传输文件类型
     * @param fileContent 文件内容
     */
    public FileInfo(int fileType, byte[] fileContent) {
        this.fileType = fileType;
        // The length is taken from the array before it is stored. A null array throws
        // NullPointerException here, after only fileType has been set.
        this.fileLength = fileContent.length;
        // With content present, getFileContent returns it through ByteUtil.copy and never touches
        // the disk for this instance.
        this.fileContent = ByteUtil.copy(fileContent);
    }

    public int getFrameLen() {
        return frameLen;
    }

    public void setFrameLen(int frameLen) {
        this.frameLen = frameLen;
    }

    /**
     * 设置属性
     *
     * @param key 属性名称
     * @param value 属性值
     */
    public void applyProperty(String key, String value) {
        // Switching on a String requires a non-null key. Keys that match no case are ignored
        // without error.
        switch (key) {
            case "TypeCode":
                // The numeric keys TypeCode, EquipmentType, FileLength and CRCValue go through
                // StringUtils2.parseIntOrDefault with 0 as the fallback argument. A FileLength of
                // 0 makes getFileContent measure the file itself, and a CRCValue of 0 makes
                // getCrcValue compute the CRC.
                fileType = StringUtils2.parseIntOrDefault(value, 0);
                break;
            case "TypeName":
                typeName = value;
                break;
            case "TypeDescription":
                typeDescription = value;
                break;
            case "EquipmentType":
                equipType = StringUtils2.parseIntOrDefault(value, 0);
                break;
            case "FilePath":
                fileName = value;
                // fullPath is built from filePath at this moment, so setFilePath must come before
                // this key, and a later setFilePath does not rebuild it. The two strings are
                // joined with no separator, so filePath must end with one.
                fullPath = filePath + fileName;
                break;
            case "FileLength":
                fileLength = StringUtils2.parseIntOrDefault(value, 0);
                break;
            case "Manufacturer":
                manufacturer = value;
                break;
            case "SoftwareVersion":
                version = value;
                break;
            case "CRCValue":
                crcValue = StringUtils2.parseIntOrDefault(value, 0);
                break;
            default:
                break;
        }
    }

    public void setManufacturer(String manufacturer) {
        this.manufacturer = manufacturer;
    }

    public void setTypeDescription(String typeDescription) {
        this.typeDescription = typeDescription;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public void setWindowSize(int windowSize) {
        this.windowSize = windowSize;
    }

    public int getCrcValue() {
        // A CRC of 0 counts as unknown. It is computed over the current content and cached in
        // crcValue. Content whose computed CRC is itself 0 is recomputed on every call.
        if (crcValue == 0) {
            crcValue = CrcUtil.computeCrc(getFileContent());
        }
        return crcValue;
    }

    public int getEquipId() {
        return equipId;
    }

    public int getEquipType() {
        return equipType;
    }

    public String getFeatureCode() {
        return featureCode;
    }

    public byte[] getFileContent() {
        // Content that is already held, whether supplied or cached from an earlier read, is
        // returned through ByteUtil.copy without touching the disk.
        if (fileContent != null) {
            return ByteUtil.copy(fileContent);
        }

        File file = null;
        FileInputStream fis = null;
        byte[] fileBuffer = null;
        try {
            file = new File(fullPath);

            // A fileLength of 0 is replaced by the file's size on disk, cast to int, and the field
            // keeps that value afterwards.
            if (fileLength == 0) {
                // 文件长度
                fileLength = (int) file.length();
            }
            // The buffer is sized from fileLength and filled by a single read call.
            fileBuffer = new byte[fileLength];
            fis = new FileInputStream(file);
            int ret = fis.read(fileBuffer);
            // A result of -1 means the stream ended at once. An empty array is returned and
            // fileContent stays null, so the next call reads the disk again.
            if (ret < 0) {
                // 返回长度-1，数组长度0
                fileBuffer = new byte[0];
            } else {
                // On a successful read the stream is closed here and again in finally, and the
                // buffer is cached as fileContent so later calls skip the disk.
                fis.close();
                // 要传输的文件内容
                fileContent = fileBuffer;
            }
            return fileBuffer;
        } catch (FileNotFoundException e) {
            // A missing path is only logged. Control falls through to the empty-array return, and
            // fileContent stays null.
            AppLogger.info(TAG, "Invalid file");
        } catch (IOException e) {
            AppLogger.info(TAG, e.getMessage());
        } finally {
            if (fis != null) {
                try {
                    fis.close();
                } catch (IOException e) {
                    AppLogger.info(TAG, e.getMessage());
                }
            }
        }

        // Every caught failure ends here, so callers get an empty array rather than null.
        return new byte[0];
    }

    public int getFileLength() {
        return fileLength;
    }

    public String getFileName() {
        return fileName;
    }

    public String getFilePath() {
        return filePath;
    }

    public int getFileType() {
        return fileType;
    }

    public int getFrameDelay() {
        return frameDelay;
    }

    public String getManufacturer() {
        return manufacturer;
    }

    public String getTypeDescription() {
        return typeDescription;
    }

    public String getTypeName() {
        return typeName;
    }

    public String getVersion() {
        return version;
    }

    public int getWindowSize() {
        return windowSize;
    }

    public void setCrcValue(int crcValue) {
        this.crcValue = crcValue;
    }

    public void setEquipId(int equipId) {
        this.equipId = equipId;
    }

    public void setEquipType(int equipType) {
        this.equipType = equipType;
    }

    public void setFeatureCode(String featureCode) {
        this.featureCode = featureCode;
    }

    /**
     * 文件内容
     *
     * @param fileContent 文件内容
     */
    public void setFileContent(byte[] fileContent) {
        // Replaces the content only. fileLength and crcValue keep their current values.
        this.fileContent = ByteUtil.copy(fileContent);
    }

    public void setFileLength(int fileLength) {
        this.fileLength = fileLength;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public void setFileType(int fileType) {
        this.fileType = fileType;
    }

    public void setFrameDelay(int frameDelay) {
        this.frameDelay = frameDelay;
    }

    /**
     * Calls getCrcValue, which may read the file from disk and cache the CRC as a side effect.
     */
    public String toString() {
        // Type and CRC are printed in uppercase hex with Locale.ROOT, so the output does not
        // depend on the device locale.
        return "[Filename=" + getFileName() + ", FileType=" + String.format(Locale.ROOT,"%X",getFileType())
                + ", FileCrc=" + String.format(Locale.ROOT,"%X",getCrcValue())
                + ", Version=" + getVersion()
                + ", FileLength=" + getFileLength()
                + "]";
    }
}
