/*
 * Checks an unpacked upgrade directory in two stages. verifySignatureFiles locates a list file,
 * its CMS signature and a CRL and verifies them with SignatureVerifier. verifyFileHashes then
 * reads that list and passes its name-to-hash map to FileIntegrityCheckUtil.checkFileHash. The
 * static checkFileName carries the list's name from the first stage to the second, so
 * verifyFileHashes depends on verifySignatureFiles having run for the same directory first;
 * verifyUpgradePack calls them in that order and stops at the first failure.
 */
package app.config2;

import com.velrotia.app.base.util.CollectionUtil;
import com.velrotia.app.base.util.FileUtils;
import com.velrotia.app.base.util.StringUtils;
import com.velrotia.app.base.util.integritycheck.FileIntegrityCheckUtil;

import app.log.AppLogger;
import signature.SignatureVerifier;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

/**
 * 升级包文件完整性校验
 */
public class HpFileIntegrity {
    public static final String TAG = "HpInsideFileUtils";
    /**
     * Set only by verifySignatureFiles and read by verifyFileHashes; it keeps its previous value
     * when the directory listing is empty.
     */
    public static String checkFileName = "";

    /**
     * verifySignature
     *
     * @param signPath           signPath
     * @param content            String
     * @param curveCrlPathAndPem curve crl
     * @return boolean
     */
    public static boolean verifySignature(String signPath, String content, String[] curveCrlPathAndPem) {
        return SignatureVerifier.verify(signPath, content, curveCrlPathAndPem);
    }

    /**
     * 校验升级包
     * 先检验签名文件，签名文件通过后再检验每个文件的完整性
     *
     * @param filePath 需要校验的ota包
     * @return boolean
     */
    public static boolean verifyUpgradePack(String filePath) {
        boolean isCert = verifySignatureFiles(filePath);
        if (isCert) {
            AppLogger.info(TAG, "signature file check ok!");
        } else {
            AppLogger.info(TAG, "signature file check wrong!");
            return false;
        }

        boolean isSame = verifyFileHashes(filePath);
        if (isSame) {
            AppLogger.info(TAG, "upgradepack file check ok!");
        } else {
            AppLogger.info(TAG, "upgradepack file check wrong!");
            return false;
        }
        return true;
    }

    public static boolean verifySignatureFiles(String filePath) {

        List<File> files = FileUtils.getChildrenSortFile(filePath);
        String filePathName = "";
        String signaturePathName = "";
        String crlPathName = "";
        // An empty or null listing fails before any path or checkFileName is set.
        if (CollectionUtil.isEmpty(files)) {
            return false;
        }
        if (FileIntegrityCheckUtil.isExistDefaultNameFile(files)) {
            signaturePathName = filePath + File.separator + "crldata.txt.cms";
            filePathName = filePath + File.separator + "crldata.txt";
            crlPathName = filePath + File.separator + "crldata.crl";
            checkFileName = "crldata.txt";
        } else if (FileIntegrityCheckUtil.isFusionSolarFile(files)) {
            signaturePathName = filePath + File.separator + "signaturelist.cms";
            filePathName = filePath + File.separator + "signaturelist";
            crlPathName = filePath + File.separator + "signaturelist.crl";
            checkFileName = "signaturelist";
        } else {
            // Fallback layout: the last .txt.cms file (case-insensitive) gives the signature and
            // base name, and the last .crl gives the CRL; later files in the sorted list override
            // earlier matches.
            String fileName = "";
            for (File file : files) {
                if (file == null || StringUtils.isEmptySting(file.getName())) {
                    continue;
                }
                String name = file.getName().toLowerCase(Locale.ENGLISH);
                if (name.endsWith(".txt.cms")) {
                    signaturePathName = file.getPath();
                    fileName = file.getName().replace(".txt.cms", "");
                }
                if (name.endsWith(".crl")) {
                    crlPathName = file.getPath();
                }
            }
            // Picks the last .txt file whose lowercase name contains the base name. Example:
            // pkg.txt.cms, pkg.txt and pkg.crl give base pkg and checkFileName pkg.txt; with no
            // .txt.cms file the base is empty and any .txt file matches.
            for (File file : files) {
                if (file == null || StringUtils.isEmptySting(file.getName())) {
                    continue;
                }
                String name = file.getName().toLowerCase(Locale.ENGLISH);
                if (name.contains(fileName.toLowerCase(Locale.ENGLISH))
                        && name.endsWith(".txt")) {
                    filePathName = file.getPath();
                    checkFileName = file.getName();
                }
            }

        }
        return SignatureVerifier.verify(signaturePathName, filePathName, new String[]{crlPathName});
    }

    public static boolean verifyFileHashes(String filePath) {
        List<String> checkFileList = FileIntegrityCheckUtil
                .readFromFileAsList(filePath + File.separator + checkFileName);
        for (String check : checkFileList) {
            AppLogger.debug(TAG,"checkFileList :" + check);
        }
        HashMap<String, String> fileHashes = new HashMap<>();
        // 从第一个开始是，奇数是文件名，偶数是文件哈希值
        for (int i = 1; i < checkFileList.size(); i += 2) {
            fileHashes.put(checkFileList.get(i), checkFileList.get(i + 1));
        }
        return FileIntegrityCheckUtil.checkFileHash(filePath, fileHashes);
    }


}
