/*
 * Validates and reads local firmware upgrade packages. verifyPackageSignature and checkSignature
 * unpack a package into a scratch folder and check its signature. getPackageInfo unpacks with
 * parseUpgradeConfigs, can verify the unpacked folder, checks the first parsed message against the
 * connected product, and passes it to buildUpgradeInfo to fill an UpgradeInfoBean. Each flow
 * deletes its target folder before unpacking, so two calls given the same folder would clear each
 * other's files.
 */
package app.firmware;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import app.connect.ServiceFacade;

import app.firmware.entity.AckMessage;
import app.firmware.entity.BaseMessage;
import app.firmware.entity.ProtocolMessage;

import app.log.AppLogger;

import app.modbus.bytes.CrcUtil;

import app.signature.ValidationParams;

import app.signature2.SignatureVerifier;

import com.velrotia.app.base.base.BaseApp;
import com.velrotia.app.base.util.CollectionUtil;
import com.velrotia.app.base.util.FileUtils;
import com.velrotia.app.base.util.IOExceptionMessageUtils;
import com.velrotia.app.base.util.Kits;
import com.velrotia.app.base.util.LogFormatUtils;
import com.velrotia.app.base.util.integritycheck.FileIntegrityCheckUtil;
import com.velrotia.app.uikit.util.FileArchiveUtils;
import com.velrotia.comp.upgrade.bean.UpgradeInfoBean;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 解析升级数据工具类
 */
public class UpgradeUtils {
    public static final String TAG = "UpgradeUtils";

    /**
     * Version list that parseUpgradeConfigs reads from directly under the extraction path.
     */
    public static final String VERSION_CONFIG_FILE = "vercfg.xml";

    /**
     * Product identifiers that isMatchProduct compares with AckMessage.getDeviceId, using exact,
     * case-sensitive equals.
     */
    public static final String PRODUCT_SPC = "SPC";
    public static final String PRODUCT_XMU = "XMU";
    public static final String PRODUCT_FUSION_CHARGE_DC = "SyneRel DC";
    public static final String PRODUCT_FUSION_CHARGE_CCU = "SyneRel CCU";
    public static final String PRODUCT_FC_NORTH = "FC North";
    // 验证根证书路径
    public static final String INTEGRITY_ROOT_CA_PATH = "assets://Huawei Software Integrity Protection Root CA.der";
    /**
     * Signature config inside an unpacked package, one key=value per line, read by
     * readSignatureConfig using the three keys below.
     */
    public static final String CONFIG_FILE_NAME = "config.txt";
    public static final String KEY_FILE_LIST = "FileList";
    public static final String KEY_SIGNATURE_FILE = "SignatureFile";
    public static final String KEY_SIGNATURE_CRL = "SignatureCrl";
    public static final String KEY_VALUE_SEPARATOR = "=";
    public static final String STRING_ZERO = "0";
    /**
     * TYPE_DEFAULT and TYPE_ONE serve both as key/value positions in a split config line and as
     * list positions of the signature and file-list entries.
     */
    public static final int TYPE_DEFAULT = 0;
    public static final int TYPE_ONE = 1;
    /**
     * readSignatureConfig always yields exactly this many entries on a successful read, and
     * verifyPackageSignature requires this count.
     */
    public static final int SIGNATURE_FILE_COUNT = 3;
    public static final int MODE_NONE = 0;
    public static final int CRL_INDEX = 2;
    /**
     * Number of parts a config line must split into; any other count means the line is skipped.
     */
    public static final int VERSION_LEVEL_TWO = 2;

    /**
     * Keeps only ProtocolMessage items, so buildUpgradeInfo can pull the mixed-version entries out
     * of the full parsed list.
     */
    private static void addPatchInfo(List<ProtocolMessage> protocolMessages, BaseMessage message) {
        if (message instanceof ProtocolMessage) {
            protocolMessages.add((ProtocolMessage) message);
        }
    }

    /**
     * 验证签名
     *
     * @param localUpgradePackagePath 包路径
     * @param zipDecompressDirectory  需要解压的文件夹
     * @return boolean
     */
    public static boolean verifyPackageSignature(@NonNull String localUpgradePackagePath, @NonNull String zipDecompressDirectory) {
        // Clearing the folder first means files from an earlier package cannot end up in this
        // package's integrity check; if the delete fails, the check stops before unpacking.
        if (!FileUtils.delete(zipDecompressDirectory)) {
            AppLogger.info(TAG, "[checkChargeOneUpgradePackageSignature] delete temp unzip upgrade folder failed.");
            return false;
        }
        if (!Kits.decompress(localUpgradePackagePath, zipDecompressDirectory)) {
            AppLogger.error(TAG, "[checkChargeOneUpgradePackageSignature] decompress upgrade package fail");
            return false;
        }
        // 读取config配置,读取文件列表
        String configPath = zipDecompressDirectory + CONFIG_FILE_NAME;
        // The list order is signature file, file list, CRL, matching the three indexes passed to
        // the integrity check below.
        List<String> configs = readSignatureConfig(new File(configPath));
        // 如果集合中有空则不验签直接传false
        boolean isEmptyConfig = configs.stream().anyMatch(new EmptyStringPredicate());
        // Rejects both a config that could not be read and one with a missing key, because a
        // missing key leaves its slot empty.
        if (configs.size() != SIGNATURE_FILE_COUNT || isEmptyConfig) {
            AppLogger.error(TAG, "[checkChargeOneUpgradePackageSignature] signature check need file num no match three");
            return false;
        }
        // 传文件Configs【0】：是对应的签名文件，Configs [1]：是对应的文件列表，Configs [2]，是对应的Crl文件
        boolean checkResult = FileIntegrityCheckUtil.fileIntegrityCheck(zipDecompressDirectory,
                INTEGRITY_ROOT_CA_PATH, zipDecompressDirectory + File.separator + configs.get(TYPE_DEFAULT),
                zipDecompressDirectory + File.separator + configs.get(TYPE_ONE),
                zipDecompressDirectory + File.separator + configs.get(CRL_INDEX));
        AppLogger.info(TAG, "[checkChargeOneUpgradePackageSignature] checkResult = " + checkResult);
        return checkResult;
    }


    /**
     * 升级包签名校验
     *
     * @param mContext 上下文
     * @param uri      Uri
     * @param target   目标地址
     * @return boolean
     */
    public static boolean checkSignature(Context mContext, Uri uri, String target) {
        // Returns false at once for a null uri or an unresolvable path, before anything is deleted
        // or unpacked.
        if (uri == null) {
            AppLogger.error(TAG, "checkSignature uri is null");
            return false;
        }
        String uriPath = FileUtils.getPath(BaseApp.getContext(), uri);
        if (TextUtils.isEmpty(uriPath)) {
            AppLogger.error(TAG, "checkSignature uriPath is null");
            return false;
        }
        // Packages whose path contains this marker are checked in place against a separate
        // signature file, with no unpacking. All other packages go through the unpack-and-verify
        // path below.
        if (uriPath != null && uriPath.contains("HoupUpgradeDevice")) {
            boolean checkResult = ValidationParams.checkOutSignature(FileArchiveUtils.getSignaturePath(uriPath), uriPath);
            AppLogger.info(TAG, "checkSignature checkOutSignature, result = " + checkResult);
            return checkResult;
        }
        // 解除被占用的包，准备开始验签 --- 删除文件
        if (!FileUtils.delete(target)) {
            // 删除原数据包失败，可以考虑给用户提示。
            AppLogger.error(TAG, "checkSignature delete targetZipDir folder fail");
        }
        // 解压zip文件到目标路径
        FileArchiveUtils.decompressByUri(mContext, target, uri);
        // The result covers whatever is in target after unpacking. A failed delete is only logged,
        // so verification still runs.
        SignatureVerifier verifier = new SignatureVerifier();
        boolean checkResult = verifier.verifyFile(target);
        AppLogger.info(TAG, "checkSignature checkInsideSignature, result = " + checkResult);
        return checkResult;
    }


    /**
     * 解析升级包中的xml文件
     *
     * @param file       zip类型文件
     * @param targetPath 解压目标路径
     * @return List<BaseMessage>
     */
    public static List<BaseMessage> parseUpgradeConfigs(File file, String targetPath) {
        // A failed unpack gives an empty list, which getPackageInfo treats as a parse failure.
        if (!Kits.decompress(file.getPath(), targetPath)) {
            return new ArrayList<>();
        }

        // The parser is given the version list inside the freshly unpacked folder, so it must run
        // after decompress succeeds.
        final FirmwareParser firmwareParser = FirmwareParser.getInstance(targetPath + VERSION_CONFIG_FILE);
        return firmwareParser.parseFirmwareList();
    }

    /**
     * 封装UpgradeInfoBean
     *
     * @param file      升级文件
     * @param ackInfo   信息包
     * @param allArrays 所有数据包
     * @return 升级信息
     */
    public static UpgradeInfoBean buildUpgradeInfo(File file, AckMessage ackInfo, List<BaseMessage> allArrays) {
        // Copies the AckMessage fields into the bean. The package size and CRC are computed from
        // the file's content Uri rather than from the File itself.
        Uri uriForFile = FileUtils.getUriForFile(BaseApp.getContext(), file);
        UpgradeInfoBean packageInfo = new UpgradeInfoBean();
        packageInfo.setLocalPackage(true);
        packageInfo.setProductModel(ackInfo.getPrimaryText());
        packageInfo.setProductId(ackInfo.getDeviceName());

        // The numeric result code from the AckMessage becomes the package version string, for
        // example 5 becomes "5".
        packageInfo.setPackageVersion(String.valueOf(ackInfo.getResultCode()));
        packageInfo.setPackageSize(String.valueOf(FileArchiveUtils.getUriFileSize(uriForFile)));
        packageInfo.setPackageUri(uriForFile);
        // Marks the package as not needing a repeat upgrade.
        packageInfo.setNeedReupgrade(STRING_ZERO);
        packageInfo.setPackageFilePath(file.getPath());
        packageInfo.setUpgradeProductPatch(Kits.getUpgradeVersionPatches(ackInfo.getPrimaryText()));
        packageInfo.setUpgradeProductVrc(Kits.getUpgradeVersionVrc(ackInfo.getPrimaryText()));
        // The CRC is cut to its low 16 bits and stored big-endian, ByteBuffer's default. For
        // example, 0x12A3B becomes the bytes {0x2A, 0x3B}.
        ByteBuffer buffer = ByteBuffer.allocate(2);
        buffer.putShort((short) CrcUtil.calculateCrc(BaseApp.getContext(), uriForFile));
        packageInfo.setPackageCrc(buffer.array());
        packageInfo.setPackageName(FileArchiveUtils.getFileNameFromUri(BaseApp.getContext(), uriForFile));
        packageInfo.setIsUpgradePackage(ackInfo.isAcknowledged());
        List<ProtocolMessage> mixVersionMessages = new ArrayList<>();
        // Gathers every ProtocolMessage from the whole parsed list, including ones after the
        // leading AckMessage.
        allArrays.forEach(item -> addPatchInfo(mixVersionMessages, item));
        // When no ProtocolMessage exists, the bean keeps its default mix-version value instead of
        // getting an empty list.
        if (!CollectionUtil.isEmpty(mixVersionMessages)) {
            packageInfo.setMixVersionMessages(mixVersionMessages);
        }
        return packageInfo;
    }

    /**
     * Scans every line and keeps the last value seen for each key. A key never found stays an
     * empty string, so a caller can spot it. The result is signature file, file list, CRL.
     */
    public static List<String> readSignatureConfig(File config) {
        String signatureFile = "";
        String fileList = "";
        String signatureCrl = "";
        try (InputStream ins = new FileInputStream(config);
             BufferedReader reader = new BufferedReader(new InputStreamReader(ins, StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) {
                // "FileList=list.txt" gives two parts and is used. "a=b=c" gives three and is
                // skipped. "FileList=" gives only one part, because split drops trailing empty
                // strings, so it is skipped too.
                String[] strArr = line.split(KEY_VALUE_SEPARATOR);
                if (strArr.length != VERSION_LEVEL_TWO) {
                    continue;
                }
                if (strArr[TYPE_DEFAULT].equals(KEY_FILE_LIST)) {
                    fileList = strArr[TYPE_ONE];
                } else if (strArr[TYPE_DEFAULT].equals(KEY_SIGNATURE_FILE)) {
                    signatureFile = strArr[TYPE_ONE];
                } else if (strArr[TYPE_DEFAULT].equals(KEY_SIGNATURE_CRL)) {
                    signatureCrl = strArr[TYPE_ONE];
                }
            }
        } catch (IOException e) {
            // On a read failure, the result comes from the logging helper instead of the three
            // values, so the size check in verifyPackageSignature decides whether to reject it.
            return LogFormatUtils.logAndCreateList(TAG, new Object[]{IOExceptionMessageUtils.appendMessage(e,
                    new StringBuilder("[checkChargeOneUpgradePackageSignature] config file no find, error msg"))});
        }
        // The fixed order here is what callers index by: 0 signature, 1 file list, 2 CRL.
        return Arrays.asList(signatureFile, fileList, signatureCrl);
    }


    /**
     * 获取升级包信息
     *
     * @param file     文件
     * @param needSign 是否校验签名
     * @return 升级信息数据
     */
    public static UpgradeInfoBean getPackageInfo(File file, boolean needSign) {
        // Uses the app's shared upgrade temp folder. A failed delete is only logged, and unpacking
        // goes ahead over whatever remains.
        String targetPath = FileArchiveUtils.getUpgradeTempDir();
        if (!FileUtils.delete(targetPath)) {
            AppLogger.info(TAG, "getPackageInfo delete upgrade folder failed.");
        }
        // Unpacking happens inside parseUpgradeConfigs. The signature check below verifies that
        // unpacked folder, so it has to follow this call.
        List<BaseMessage> allArrays = parseUpgradeConfigs(file, targetPath);
        if (needSign) {
            SignatureVerifier verifier = new SignatureVerifier();
            // 签名验证 中控签验证接口
            boolean checkInsideResult = verifier.verifyFile(targetPath);
            if (!checkInsideResult) {
                AppLogger.info(TAG, "getPackageInfo checkInsideSignature failed");
                return null;
            }
        }
        if (CollectionUtil.isEmpty(allArrays)) {
            AppLogger.info(TAG, "parse xml failed , list is null");
            return null;
        }
        // The first parsed message must be the package's AckMessage header; the rest feed the
        // mix-version list.
        BaseMessage ackInfo = allArrays.get(TYPE_DEFAULT);
        if (!(ackInfo instanceof AckMessage)) {
            AppLogger.info(TAG, "get upgrade info failed ,cause by upgrade data type is not match");
            return null;
        }
        // Rejects packages built for a product that the current connection does not accept.
        if (!isMatchProduct((AckMessage) ackInfo)) {
            AppLogger.info(TAG, "get upgrade info failed ,cause by upgrade data type is not match");
            return null;
        }
        UpgradeInfoBean packageInfo = buildUpgradeInfo(file, (AckMessage) ackInfo, allArrays);
        AppLogger.info(TAG, packageInfo.toString());
        return packageInfo;
    }

    /**
     * 通过包路径获取UpgradeInfoBean
     *
     * @param path 本地包路径
     * @return 升级信息数据
     */
    public static UpgradeInfoBean getPackageInfoByPath(String path) {
        // Returns null for a missing file. Path lookups never require a signature check.
        File mainFile = new File(path);
        if (!mainFile.exists()) {
            return null;
        }
        return getPackageInfo(mainFile, false);
    }

    /**
     * 通过文件uri获取UpgradeInfoBean
     *
     * @param uri 文件uri
     * @return 升级信息数据
     */
    public static UpgradeInfoBean getPackageInfoByUri(Uri uri) {
        // Returns null when the Uri cannot be turned into an existing file. Like path lookups, Uri
        // lookups skip the signature check.
        File mainFile = FileArchiveUtils.getFileFromUri(BaseApp.getContext(), uri);
        if (mainFile == null || !mainFile.exists()) {
            return null;
        }
        return getPackageInfo(mainFile, false);
    }

    /**
     * 判断升级数据包类型是否和当前产品型号匹配
     *
     * @param messageArray 压缩包信息
     * @return 文件是否合法
     */
    public static boolean isMatchProduct(AckMessage messageArray) {
        // Logs the device id, then chooses the allowed set based on the current connection type.
        if (messageArray == null) {
            AppLogger.error(TAG, "isMatchProduct, info is null");
            return false;
        }
        AppLogger.info(TAG, "isMatchProduct, product:" + messageArray.getDeviceId());
        // On a charge-pile connection, only the XMU identifier is accepted.
        if (ServiceFacade.isConnectType("charge_pile")) {
            AppLogger.info(TAG, "isMatchProduct, CHARGE PILE");
            // 电桩升级只能用XMU包
            return messageArray.getDeviceId().equals(PRODUCT_XMU);
        } else {
            // Other connection types accept any of the four identifiers.
            return messageArray.getDeviceId().equals(PRODUCT_FUSION_CHARGE_DC)
                    || messageArray.getDeviceId().equals(PRODUCT_FUSION_CHARGE_CCU)
                    || messageArray.getDeviceId().equals(PRODUCT_XMU) || messageArray.getDeviceId().equals(PRODUCT_FC_NORTH);
        }
    }
}
