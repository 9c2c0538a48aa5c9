package app.upgrade5;

import app.filedownload.UpgradeFile;
import app.modbus.bytes.StringUtils2;

import java.util.ArrayList;
import java.util.List;

/**
 * 记录包信息的实体类
 *
 */
public class PackageInfo2 {
    /**
     * 整包升级
     */
    public static final int WHOLE_VERSION_TYPE = 224;

    /**
     * 补丁包升级
     */
    public static final int PATCH_VERSION_TYPE = 225;

    /**
     * 软件名称
     * 必含字段
     */
    public String pktName;

    /**
     * 版本发布号
     * 必含字段
     */
    public String version;

    /**
     * 补丁发布号
     */
    public String patchVersion;

    /**
     * 开发工程名称
     * 必含字段
     */
    public String product;

    /**
     * 设备的型号识别ID
     * 必含字段
     */
    public int equipChrtCode;

    /**
     * 升级包类型
     * 必含字段
     */
    public String releaseType;

    /**
     * 包类型
     *
     * @see #WHOLE_VERSION_TYPE
     * @see #PATCH_VERSION_TYPE
     */
    public int packageType;

    /**
     * 包大小
     */
    public String packageSize;

    /**
     * crc
     */
    public int crc;

    /**
     * 描述文件路径,PackageDescription.xml
     * 必含字段
     */
    public String listFile;

    /**
     * 描述文件的数字签名文件路径和文件名,listFile.sign
     */
    public String signatureFile;

    /**
     * 数字证书撤销列表文件路径和文件名
     */
    public String signatureCrl;

    /**
     * 多个子文件信息列表
     */
    public List<UpgradeFile> subFiles = new ArrayList<>();

    /**
     * 是否是本地包，
     * 默认为false
     */
    public boolean localPackage = false;

    /**
     * 构造函数
     */
    public PackageInfo2() {
    }

    /**
     * crc
     *
     * @return crc
     */
    public int getCrc() {
        return crc;
    }

    /**
     * 设备识别号
     *
     * @return 设备识别号
     */
    public int getEquipChrtCode() {
        return equipChrtCode;
    }

    /**
     * mListFile
     *
     * @return mListFile
     */
    public String getListFile() {
        return listFile;
    }

    /**
     * packageSize
     *
     * @return packageSize
     */
    public String getPackageSize() {
        return packageSize;
    }

    /**
     * packageType
     *
     * @return packageType
     */
    public int getPackageType() {
        return packageType;
    }

    /**
     * 返回补丁包版本
     *
     * @return 补丁包版本
     */
    public String getPatchVersion() {
        return patchVersion;
    }

    /**
     * 返回包名称
     *
     * @return 包名称
     */
    public String getPktName() {
        return pktName;
    }

    /**
     * 返回工程名称
     *
     * @return 工程名称
     */
    public String getProduct() {
        return product;
    }

    /**
     * 返回升级包类型
     *
     * @return 升级包类型
     */
    public String getReleaseType() {
        return releaseType;
    }

    /**
     * 获取mSignatureCrl
     *
     * @return mSignatureCrl
     */
    public String getSignatureCrl() {
        return signatureCrl;
    }

    /**
     * mSignatureFile
     *
     * @return mSignatureFile
     */
    public String getSignatureFile() {
        return signatureFile;
    }

    /**
     * 获取subFiles
     *
     * @return subFiles
     */
    public List<UpgradeFile> getSubFiles() {
        // This is the live list, not a copy; the parser appends sub-files to it directly.
        return subFiles;
    }

    /**
     * 返回版本号
     *
     * @return 版本号
     */
    public String getVersion() {
        return version;
    }

    /**
     * 获取patchVersion或者version
     *
     * @return patchVersion或者version
     */
    public final String getVersionInfo() {
        // A non-empty patchVersion wins, for example "1.2" gives "PatchVersion=1.2"; null or ""
        // falls back to version, which prints "Version=null" if it was never set.
        if ((getPatchVersion() != null) && (getPatchVersion().length() != 0)) {
            return "PatchVersion=" + getPatchVersion();
        }

        return "Version=" + getVersion();
    }

    /**
     * 是否是本地包
     *
     * @return localPackage
     */
    public boolean isLocalPackage() {
        return localPackage;
    }

    /**
     * set
     *
     * @param crc crc
     */
    public void setCrc(int crc) {
        this.crc = crc;
    }

    /**
     * 设置list文件路径
     *
     * @param listFile list文件路径
     */
    public void setListFile(String listFile) {
        this.listFile = listFile;
    }

    /**
     * 设置本地包
     *
     * @param localPackage 设置localPackage
     */
    public void setLocalPackage(boolean localPackage) {
        this.localPackage = localPackage;
    }

    /**
     * setPackageSize
     *
     * @param packageSize packageSize
     */
    public void setPackageSize(String packageSize) {
        this.packageSize = packageSize;
    }

    /**
     * set
     *
     * @param mKey   mKey
     * @param mValue mValue
     */
    public void parseAttribute(String mKey, String mValue) {
        // Keys match case-sensitively; unknown keys are ignored, and a repeated key overwrites the
        // earlier value. A null key throws NullPointerException from the string switch.
        switch (mKey) {
            case "Version":
                this.version = mValue;
                break;
            case "PatchVersion":
                this.patchVersion = mValue;
                break;
            case "Product":
                this.product = mValue;
                break;
            case "EquipChrtCode":
                // The stored code is whatever StringUtils2.parseHexOrDecInt returns for the raw
                // text; without this attribute it stays 0.
                this.equipChrtCode = StringUtils2.parseHexOrDecInt(mValue);
                break;
            case "ReleaseType":
                this.releaseType = mValue;
                // Only the exact text "WHOLE_VERSION" gives WHOLE_VERSION_TYPE; any other value,
                // including "", gives PATCH_VERSION_TYPE. Without a ReleaseType attribute
                // packageType stays 0.
                if ("WHOLE_VERSION".equals(mValue)) {
                    this.packageType = WHOLE_VERSION_TYPE;
                } else {
                    this.packageType = PATCH_VERSION_TYPE;
                }
                break;
            default:
                break;
        }
    }

    /**
     * 返回打印信息
     *
     * @return 打印信息
     */
    @Override
    public String toString() {
        // Depends on subFiles being non-null; after setSubFiles(null) this throws
        // NullPointerException.
        return "[" + getVersionInfo() + ", Product=" + getProduct() + ", EquipChrtCode=" + getEquipChrtCode() + ", ReleaseType=" + getReleaseType() + ", subFileNum=" + getSubFiles().size() + "]";
    }

    /**
     * setPkwName
     *
     * @param pktName pktName
     */
    public void setPktName(String pktName) {
        this.pktName = pktName;
    }

    /**
     * mSignatureCrl
     *
     * @param signatureCrl signatureCrl
     */
    public void setSignatureCrl(String signatureCrl) {
        this.signatureCrl = signatureCrl;
    }

    /**
     * set
     *
     * @param signatureFile 签名文件路径
     */
    public void setSignatureFile(String signatureFile) {
        this.signatureFile = signatureFile;
    }

    /**
     * 设置EquipChrtCode
     *
     * @param EquipChrtCode EquipChrtCode
     */
    public void setEquipChrtCode(int EquipChrtCode) {
        this.equipChrtCode = EquipChrtCode;
    }

    /**
     * 设置PackageType
     *
     * @param PackageType PackageType
     */
    public void setPackageType(int PackageType) {
        packageType = PackageType;
    }

    /**
     * 设置subFiles
     *
     * @param subFileInfo 子文件信息列表
     */
    public void setSubFiles(List<UpgradeFile> subFileInfo) {
        // The list is kept by reference, so later additions by the parser go into the caller's
        // list; passing null makes getSubFiles().add and toString throw.
        this.subFiles = subFileInfo;
    }
}
