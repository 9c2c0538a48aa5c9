/*
 * Checks an upgrade package directory in two stages: a CMS signature check, with CRL checking on,
 * of a manifest file, then a SHA-256 check of the directory's entries against the digests listed
 * in that manifest. The public fileIntegrityCheck overloads either choose or receive the
 * signature, manifest and CRL paths, run doCmsVerify, and delete the verification certificate
 * whatever the result. They call upgradePackFileCheck only after the signature passes. The static
 * sSrcFileName links the two stages: it is set while the manifest is chosen and read later to find
 * it, so it must be set before upgradePackFileCheck runs, and all calls share it.
 */
package com.velrotia.app.base.util.integritycheck;



import com.velrotia.app.base.util.CollectionUtil;
import com.velrotia.app.base.util.LogFormatUtils;
import com.velrotia.app.base.util.FileUtils;
import com.velrotia.app.base.util.StringUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import logging.Logger;

import org.bouncycastle.jce.provider.AnnotatedException;

import org.bouncycastle.cms.CMSException;
import org.bouncycastle.operator.OperatorCreationException;
import org.bouncycastle.tsp.TSPException;

/**
 * 文件完整性校验工具，用于文件完整性校验
 *
 */
public class FileIntegrityCheckUtil {
    private static final String TAG = FileIntegrityCheckUtil.class.getSimpleName();

    /**
     * 校验清单文件名称
     */
    public static final String DEFAULT_SRC_FILE_NAME = "crldata.txt";

    /**
     * 签名文件名称
     */
    public static final String DEFAULT_SIG_FILE_NAME = "crldata.txt.cms";

    /**
     * cms的cms文件格式
     */
    public static final String SIG_FILE_EXTENSION_NAME = ".txt.cms";

    /**
     * cms的crl文件格式
     */
    public static final String CRL_FILE_EXTENSION_NAME = ".crl";

    /**
     * 清单文件后缀
     */
    public static final String SRC_FILE_EXTENSION_NAME = ".txt";

    /**
     * 证书吊销列表文件名称
     */
    public static final String DEFAULT_CRL_FLE_NAME = "crldata.crl";

    /**
     * 清单文件，融合使用
     */
    public static final String FUS_SRC_FILE_NAME = "signaturelist";

    /**
     * 签名文件，融合使用
     */
    public static final String FUS_SIG_FILE_NAME = "signaturelist.cms";

    /**
     * 证书吊销列表文件，融合使用
     */
    public static final String FUS_CRL_FLE_NAME = "signaturelist.crl";

    private static final String ALGORITHM = "SHA-256";

    /**
     * Manifest file name, relative to the package directory. It is written by signatureVerify or
     * by the five-argument overload, and read by upgradePackFileCheck.
     */
    private static String sSrcFileName = "";

    /**
     * 文件完整性校验
     *
     * @param dirPath       sp 待升级包文件目录
     * @param signCertsPath sp 验签证书路径
     * @return 文件校验是否通过
     */
    public static boolean fileIntegrityCheck(String dirPath, String signCertsPath) {
        // The certificate is deleted on both branches, before the hash check, so the file is gone
        // whether or not the package passes afterwards.
        if (signatureVerify(dirPath, signCertsPath)) {
            Logger.error(TAG, "signature file check ok!");
            // 删除证书文件
            FileUtils.delete(new File(signCertsPath));
            // Runs only after the signature passes, and reads the manifest under the name
            // signatureVerify has just stored in sSrcFileName.
            if (upgradePackFileCheck(dirPath)) {
                Logger.error(TAG, "upgradepack file check ok!");
                return true;
            } else {
                Logger.error(TAG, "upgradepack file check wrong!");
                return false;
            }
        } else {
            Logger.error(TAG, "signature file check wrong!");
            // 删除证书文件
            FileUtils.delete(new File(signCertsPath));
            return false;
        }
    }

    /**
     * 文件完整性校验
     *
     * @param dirPath         dirPath 待升级包目录路径
     * @param srcCertsPath    sp 验签证书路径
     * @param sigFilePath     sp 签名文件路径
     * @param checkedFilePath sp 待验签文件路径
     * @param crlFilePath     sp 证书吊销列表文件路径
     * @return 文件校验是否通过
     */
    public static boolean fileIntegrityCheck(String dirPath, String srcCertsPath, String sigFilePath,
                                             String checkedFilePath, String crlFilePath) {
        // Only the file name is kept, so upgradePackFileCheck reads the manifest from dirPath
        // under that name, even when checkedFilePath points into another directory.
        sSrcFileName = new File(checkedFilePath).getName();
        if (doCmsVerify(sigFilePath, checkedFilePath, new String[]{srcCertsPath}, new String[]{crlFilePath})) {
            Logger.info(TAG, "signature file check ok!");
            // 删除证书文件
            FileUtils.delete(new File(srcCertsPath));
            if (upgradePackFileCheck(dirPath)) {
                Logger.info(TAG, "upgradepack file check ok!");
                return true;
            } else {
                Logger.error(TAG, "upgradepack file check wrong!");
                return false;
            }
        } else {
            Logger.error(TAG, "signature file check wrong!");
            // 删除证书文件
            FileUtils.delete(new File(srcCertsPath));
            return false;
        }
    }

    /**
     * Chooses the signature, manifest and CRL paths from the directory's sorted children, sets
     * sSrcFileName, then verifies with the given certificate. An empty listing returns false
     * without verifying.
     */
    private static boolean signatureVerify(String dirPath, String signCertsPath) {
        List<File> list = FileUtils.getChildrenSortFile(dirPath);
        String sigFilePath;
        String checkedFilePath;
        String crlFilePath;
        if (CollectionUtil.isEmpty(list)) {
            return false;
        }
        // 文件路径类型判断
        if (isExistDefaultNameFile(list)) {
            // The fixed crldata layout is chosen when a crldata.txt.cms entry exists, matched
            // without regard to case. The paths are then built from the lowercase constants.
            sigFilePath = dirPath + File.separator + DEFAULT_SIG_FILE_NAME;
            checkedFilePath = dirPath + File.separator + DEFAULT_SRC_FILE_NAME;
            crlFilePath = dirPath + File.separator + DEFAULT_CRL_FLE_NAME;
            sSrcFileName = DEFAULT_SRC_FILE_NAME;
        } else if (isFusionSolarFile(list)) {
            // Tried only when no crldata.txt.cms entry exists.
            sigFilePath = dirPath + File.separator + FUS_SIG_FILE_NAME;
            checkedFilePath = dirPath + File.separator + FUS_SRC_FILE_NAME;
            crlFilePath = dirPath + File.separator + FUS_CRL_FLE_NAME;
            sSrcFileName = FUS_SRC_FILE_NAME;
        } else {
            sigFilePath = "";
            checkedFilePath = "";
            crlFilePath = "";
            String md5FileName = "";
            // With neither fixed layout, the last child in sorted order ending in .txt.cms becomes
            // the signature, and the last ending in .crl becomes the CRL. The signature name minus
            // that suffix becomes the stem, so v2.txt.cms gives the stem v2.
            for (File item : list) {
                if (item == null || StringUtils.isEmptySting(item.getName())) {
                    continue;
                }
                String fileName = item.getName().toLowerCase(Locale.ENGLISH);
                if (fileName.endsWith(SIG_FILE_EXTENSION_NAME)) {
                    sigFilePath = item.getPath();
                    md5FileName = item.getName().replace(SIG_FILE_EXTENSION_NAME, "");
                }
                if (fileName.endsWith(CRL_FILE_EXTENSION_NAME)) {
                    crlFilePath = item.getPath();
                }
            }
            // A second pass is needed because the stem is known only after the first. The last
            // .txt file whose lowercase name contains the stem becomes the manifest, so with stem
            // v2 both v2.txt and v2-list.txt qualify and the later one wins. With no .txt.cms file
            // the stem stays empty and any .txt name qualifies.
            for (File item : list) {
                if (item == null || StringUtils.isEmptySting(item.getName())) {
                    continue;
                }
                String fileName = item.getName().toLowerCase(Locale.ENGLISH);
                if (fileName.contains(md5FileName.toLowerCase(Locale.ENGLISH))
                        && fileName.endsWith(SRC_FILE_EXTENSION_NAME)) {
                    checkedFilePath = item.getPath();
                    sSrcFileName = item.getName();
                }
            }
        }
        String signatureFile = sigFilePath;
        String[] certs = new String[]{signCertsPath};
        String[] crls = new String[]{crlFilePath};
        return doCmsVerify(signatureFile, checkedFilePath, certs, crls);
    }

    /**
     * Wraps CMSVerify with CRL checking on. A false result and each of the caught exceptions both
     * become false, so callers see only pass or fail.
     */
    private static boolean doCmsVerify(String signatureFile, String checkedFile, String[] sources, String[] crls) {
        CMSVerify cms = new CMSVerify(signatureFile, checkedFile, sources, crls);
        cms.setCheckCRL(true);
        try {
            if (cms.verify()) {
                Logger.error(TAG, "libattery upload file verify package ok!");
                return true;
            } else {
                Logger.error(TAG, "libattery upload file verify package wrong!");
                return false;
            }
        } catch (IOException | CMSException | GeneralSecurityException | OperatorCreationException
                 | AnnotatedException | TSPException e) {
            Logger.error(TAG, "libattery upload file verify package exception = " + e);
            return false;
        }
    }

    /**
     * 检查列表中是否有默认名称的文件
     *
     * @param files 文件列表
     * @return 是否包括默认名称
     * @see FileIntegrityCheckUtil#DEFAULT_SIG_FILE_NAME
     */
    public static boolean isExistDefaultNameFile(List<File> files) {
        // Scans the whole list even after a match, skipping null entries and names that are empty.
        // The list itself must not be null.
        boolean result = false;
        for (File item : files) {
            if (item == null || StringUtils.isEmptySting(item.getName())) {
                continue;
            }
            String fileName = item.getName().toLowerCase(Locale.ENGLISH);
            if (DEFAULT_SIG_FILE_NAME.equalsIgnoreCase(fileName)) {
                result = true;
            }
        }
        return result;
    }

    /**
     * 检查是否包含光伏升级文件
     *
     * @param files 文件列表
     * @return 是否包含光伏升级文件
     * @see FileIntegrityCheckUtil#FUS_SIG_FILE_NAME
     */
    public static boolean isFusionSolarFile(List<File> files) {
        // Same scan as isExistDefaultNameFile, but for signaturelist.cms.
        boolean result = false;
        for (File item : files) {
            if (item == null || StringUtils.isEmptySting(item.getName())) {
                continue;
            }
            String fileName = item.getName().toLowerCase(Locale.ENGLISH);
            if (FUS_SIG_FILE_NAME.equalsIgnoreCase(fileName)) {
                result = true;
            }
        }
        return result;
    }

    /**
     * 校验升级包内文件的完整性
     *
     * @param dirPath 升级包内文件存放目录
     * @return 校验是否通过
     */
    public static boolean upgradePackFileCheck(String dirPath) {
        // Values come back in line order: the FileNum value first, then file names and digests
        // alternating.
        ArrayList<String> checkFileList = readFromFileAsList(
                dirPath + File.separator + sSrcFileName);
        for (String checkFile : checkFileList) {
            Logger.debug(TAG, "checkFileList :" + checkFile);
        }
        HashMap<String, String> fileNameHashMap = new HashMap<>();
        // Starting at 1 skips the FileNum value, and stepping by two pairs each name with the
        // digest after it, so [2, a.bin, d1, b.bin, d2] gives {a.bin=d1, b.bin=d2}. A repeated
        // name keeps its last digest.
        for (int i = 1; i < checkFileList.size(); i += 2) {
            fileNameHashMap.put(checkFileList.get(i), checkFileList.get(i + 1));
        }
        return checkFileHash(dirPath, fileNameHashMap);
    }

    /**
     * 读取文件内容并返回list，每行内容读取为list中的一个元素
     *
     * @param filePath 被读取文件位置
     * @return 被读取文件一行行的内容数据
     */
    public static ArrayList<String> readFromFileAsList(String filePath) {
        // An unsafe path, a missing file or a non-regular file each yield an empty list. An
        // IOException during reading keeps the values read so far.
        if (!FileUtils.isSafePath(filePath)) {
            return LogFormatUtils.logAndCreateList(TAG, "readFromFileAsList filePath is not safe");
        }

        ArrayList<String> listAll = new ArrayList<>();
        InputStreamReader inputStreamReader = null;
        BufferedReader bufferedReader = null;
        try {
            File checkFile = new File(filePath);
            if (!checkFile.isFile() || !checkFile.exists()) {
                Logger.info(TAG, "read checkFile fail");
                return listAll;
            }
            inputStreamReader = new InputStreamReader(FileUtils.getFileInputStream(checkFile), StandardCharsets.UTF_8);
            bufferedReader = new BufferedReader(inputStreamReader);
            String line;
            while ((line = bufferedReader.readLine()) != null) {
                if (!"".equals(line)) {
                    // Splitting on the three markers and taking element 1 keeps the text after the
                    // first marker. For example, FileName=a.bin splits into an empty prefix and
                    // a.bin, so a.bin is kept.
                    String[] arr = line.split("FileNum=|FileName=|SHA256-Digest=");
                    listAll.add(arr[1]);
                }
            }
        } catch (IOException e) {
            Logger.error(TAG, "readLine IOException", e);
        } finally {
            FileUtils.closeStream(inputStreamReader, bufferedReader);
        }
        return listAll;
    }

    /**
     * 检查文件完整性
     *
     * @param dirPath           文件路径
     * @param fileNameHashKeys  key：文件名，value：文件hash
     * @return 是否校验通过
     */
    public static boolean checkFileHash(String dirPath, HashMap<String, String> fileNameHashKeys) {
        File[] filesList;
        File floderName = new File(dirPath);
        filesList = floderName.listFiles();
        // A directory that is empty or cannot be listed fails outright.
        if (filesList == null || filesList.length == 0) {
            Logger.info(TAG, "checkFileHash no file");
            return false;
        }
        // A child with no manifest entry gets a null expected digest, which validateFile accepts
        // without hashing. So only children named in the manifest are actually hashed in this
        // loop.
        for (File childFile : filesList) {
            if (childFile != null && !FileSHACheckUtil.validateFile(
                    fileNameHashKeys.get(childFile.getName()), dirPath + File.separator + childFile.getName(),
                    ALGORITHM)) {
                Logger.info(TAG, "checkFileHash not match file :" + childFile.getName());
                return false;
            }
        }
        // Checks the other direction: each manifest name must exist in dirPath as a regular file.
        // A listed but absent file fails here, since the first loop never sees it.
        for (String listedName : fileNameHashKeys.keySet()) {
            if (!new File(dirPath, listedName).isFile()) {
                Logger.info(TAG, "checkFileHash missing file :" + listedName);
                return false;
            }
        }
        Logger.info(TAG, "checkFileHash file all matched");
        return true;
    }
}
