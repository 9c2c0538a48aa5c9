/*
 * Upgrade helpers: checking a certificate against a CRL loaded from a file, verifying a signature,
 * handling files and folders under the external files directory, and reading version numbers from
 * package names. createChargeUpgradeParam takes the "Europe_Charge" entry from UpgradeChecker's
 * local version map. It fills one of two lists, either a single compat download built by
 * buildCompatFirmwareResults or per-family HOUP queries from buildHoupFirmwareInfos.
 * isUpgradeVersionExist runs filterByRegex over the known package names, reads three digits after
 * an SPC or B marker through stringToInt, and compares them with a target number.
 */
package app.upgrade3;

import android.text.TextUtils;

import app.log.AppLogger;
import app.startup.StringAppender;
import format.ExceptionFormatter;

import com.velrotia.app.base.util.Kits;
import com.velrotia.app.base.util.StringUtils;
import com.velrotia.app.login.data.bean.FileConstants;
import com.velrotia.app.platform.fusionsolar.bean.UpgradeVersionInfo;
import com.velrotia.comp.houp.entity.FirmwareResult;
import com.velrotia.comp.houp.entity.HoupMapping;
import com.velrotia.comp.houp.entity.QueryFirmwareInfo;
import com.velrotia.comp.houp.entity.UpgradePageParam;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.security.PublicKey;
import java.security.cert.CRLException;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509CRL;
import java.security.cert.X509CRLEntry;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class UpgradeFileUtils {
    public static final String TAG = "FileUtils";

    /**
     * Version digits in a package name are read from the text after the first "SPC", or, when the
     * name has no SPC, from the text after the first "B".
     */
    public static final String SPC_PREFIX = "SPC";
    public static final String BOARD_MARKER = "B";
    /**
     * File name given to the single compat download package.
     */
    public static final String CHARGE_PACKAGE_NAME = "SyneRel.zip";



    /**
     * Returns true only when the CRL has a non-empty revoked list, the certificate is an
     * X509Certificate and the CRL holds an entry for it. A null CRL, an empty list, a null
     * certificate or a non-X509 certificate all count as not revoked.
     */
    public static boolean isCertificateRevoked(X509CRL x509Crl, Certificate certificate) {
        if (x509Crl == null || x509Crl.getRevokedCertificates() == null
            || x509Crl.getRevokedCertificates().isEmpty()) {
            AppLogger.info(TAG, "checkCertificateIsRevoked, x509Crl is null or Revoked Cerificates is null");
            return false;
        }
        if (certificate == null) {
            AppLogger.info(TAG, "checkCertificateIsRevoked, certificate is null");
            return false;
        }
        if (certificate instanceof X509Certificate) {
            X509CRLEntry entry = x509Crl.getRevokedCertificate((X509Certificate) certificate);
            // Logs true when no entry was found, that is, when the certificate is not revoked.
            AppLogger.info(TAG, "checkCertificateIsRevoked" + (entry == null));
            return entry != null;
        }
        AppLogger.info(TAG, "checkCertificateIsRevoked: certificate is not a X509 ");
        return false;
    }

    /**
     * A null argument is ignored, and an IOException from close is logged rather than thrown.
     */
    public static void closeQuietly(Closeable closeable) {
        try {
            if (closeable != null) {
                closeable.close();
            }
        } catch (IOException e) {
            AppLogger.error(TAG, e.getMessage());
        }
    }

    /**
     * Returns false for null, a SecurityException (which is logged) or a deletion that did not
     * happen.
     */
    public static boolean deleteFile(File file) {
        boolean delete = false;
        if (file != null) {
            try {
                delete = file.delete();
            } catch (SecurityException e) {
                AppLogger.error(TAG, "deleteFile exception: ", e);
            }
        }
        return delete;
    }

    /**
     * 拾取符合文件命名规则的所有文件
     */
    public static HashSet<String> collectMatchingFileNames(File file, HashSet<String> set) {
        File[] fileList = file.listFiles();
        if (fileList != null) {
            for (File fileNode : fileList) {
                if (fileNode.isDirectory()) {
                    collectMatchingFileNames(fileNode, set);
                }
                if (!fileNode.isDirectory()) {
                    if (FileConstants.FILE_PATTERN.matcher(fileNode.getName()).matches()) {
                        set.add(fileNode.getName());
                    }
                }
            }
        }
        return set;
    }

    public static File getDefaultFilesDir() {
        // A null type asks for the root of the app's external files directory.
        return Kits.getExternalFilesDir(null);
    }

    public static String getCanonicalFilesPath() {
        return Kits.getCanonicalPath(Kits.getExternalFilesDir(null));
    }

    /**
     * Builds one entry per HoupMapping for the offering name. Each entry gets that product type,
     * the new version and default selection, and an offering with no mappings gives an empty list.
     */
    public static List<QueryFirmwareInfo> buildHoupFirmwareInfos(UpgradeVersionInfo upgrade) {
        List<QueryFirmwareInfo> queryFirmwareInfoList = new ArrayList<>();
        String productType = upgrade.getOfferingName();
        String firmware = upgrade.getNewVersion();
        for (HoupMapping houpMapping : HoupMapping.getMappingByProductType(productType)) {
            QueryFirmwareInfo queryFirmwareInfo = new QueryFirmwareInfo();
            queryFirmwareInfo.setProductFamily(houpMapping.getProductFamily());
            queryFirmwareInfo.setProductType(productType);
            queryFirmwareInfo.setFirmware(firmware);
            queryFirmwareInfo.setDefaultSelected(true);
            AppLogger.info(TAG, "getChargeHoupParamList, firmware = " + firmware + ", offering = " + productType
                + ", family = " + houpMapping.getProductFamily());
            queryFirmwareInfoList.add(queryFirmwareInfo);
        }
        return queryFirmwareInfoList;
    }

    /**
     * Always returns a single-element list. A null or empty offering name or version becomes "",
     * and the size comes from getFileSizeBytes.
     */
    public static List<FirmwareResult> buildCompatFirmwareResults(UpgradeVersionInfo upgrade) {
        List<FirmwareResult> firmwareResultList = new ArrayList<>();
        FirmwareResult chargeResult = new FirmwareResult();
        chargeResult.setPkgDownloadUrl(upgrade.getSupportUrl());
        chargeResult.setCompatDownloadDir(FileConstants.getAppFolder() + "/UpgradeDevice");
        chargeResult.setPkgFileName(CHARGE_PACKAGE_NAME);
        chargeResult.setPkgFileSize(getFileSizeBytes(upgrade));
        chargeResult.setDeleteZip(true);
        String offeringName = upgrade.getOfferingName();
        chargeResult.setProductType(StringUtils.isEmptySting(offeringName) ? "" : offeringName);
        String newVersion = upgrade.getNewVersion();
        chargeResult.setFirmware(StringUtils.isEmptySting(newVersion) ? "" : newVersion);
        firmwareResultList.add(chargeResult);
        return firmwareResultList;
    }

    /**
     * 创建充电桩升级参数,
     *
     * @return 升级参数
     */
    public static UpgradePageParam createChargeUpgradeParam() {
        AppLogger.info(TAG, "getChargeUpgradePackageParam");
        // Only the "Europe_Charge" entry is used; when it is absent the method returns null, so
        // callers must handle that.
        UpgradeVersionInfo upgrade = UpgradeChecker.getLocalVersionInfoMap().get("Europe_Charge");
        if (upgrade == null) {
            return null;
        }
        UpgradePageParam upgradePageParam = new UpgradePageParam();
        upgradePageParam.setTargetVersion(true);
        upgradePageParam.setHoupDownloadDir(FileConstants.getAppFolder() + "/HoupUpgradeDevice");

        List<FirmwareResult> firmwareResultList = new ArrayList<>();
        List<QueryFirmwareInfo> queryFirmwareInfoList = new ArrayList<>();

        boolean isSupportHoup = upgrade.isHoupSupport();
        AppLogger.info(TAG, StringAppender.appendBoolean("getChargeUpgradePackageParam, isSupportHoup= ", isSupportHoup));
        // Exactly one of the two lists gets entries; the other stays empty, and both are set, so
        // neither is null on the result.
        if (!isSupportHoup) {
            firmwareResultList.addAll(buildCompatFirmwareResults(upgrade));
        } else {
            queryFirmwareInfoList.addAll(buildHoupFirmwareInfos(upgrade));
        }
        upgradePageParam.setCompatPkgList(firmwareResultList);
        upgradePageParam.setHoupParamList(queryFirmwareInfoList);
        return upgradePageParam;
    }

    /**
     * 获取文件夹绝对路径
     *
     * @param folderName 文件名
     * @return 文件夹绝对路径
     */
    public static String getDirAbsolutePath(String folderName) {
        // Creates the folder first if it is missing.
        return getOrCreateDir(folderName).getAbsolutePath();
    }

    public static File getOrCreateDir(String folderName) {
        File files = Kits.getExternalFilesDir(folderName);
        if (!files.exists()) {
            // mkdirs also creates any missing parent folders.
            files.mkdirs();
        }
        return files;
    }

    /**
     * The size string has "MB" removed and is scaled to bytes; the cast to long drops any
     * fraction. For example, "12.5MB" gives 12.5 × 1024 × 1024 = 13107200. An empty value or "MB"
     * alone gives 0.
     */
    public static long getFileSizeBytes(UpgradeVersionInfo upgrade) {
        if (TextUtils.isEmpty(upgrade.getFileSize())) {
            return 0L;
        }
        String fileSize = upgrade.getFileSize().replace("MB", "");
        if (!TextUtils.isEmpty(fileSize)) {
            return (long) (Kits.parseDouble(fileSize) * 1024 * 1024);
        }
        return 0;
    }

    /**
     * Returns true if any name that fully matches ruleExp carries the target version. Each name
     * must have at least three characters after its marker, or split or substring throws. Element
     * [1] is only the text between the first marker and the next one. For example, "V1SPC123.zip"
     * gives "123" and 123, and "V1B045.bin" gives "045" and 45; if three non-digit characters
     * follow the marker, the version is 0.
     */
    public static boolean isUpgradeVersionExist(String ruleExp, int upgradeVersionInfoSpcVs) {
        boolean isUpgradePackageExist = false;
        ArrayList<String> upgradePackageList = FileConstants.getUpgradePackageList();
        // 判断待升级文件是否存在
        if (upgradePackageList.size() > 0) {
            ArrayList<String> upgradeList = filterByRegex(upgradePackageList, ruleExp, new ArrayList<>());
            for (String upgradePackageName : upgradeList) {
                int packageVersion;
                if (upgradePackageName.contains(SPC_PREFIX)) {
                    packageVersion = stringToInt(upgradePackageName.split(SPC_PREFIX)[1].substring(0, 3));
                } else {
                    packageVersion = stringToInt(upgradePackageName.split(BOARD_MARKER)[1].substring(0, 3));
                }
                // The loop keeps going after a match; the flag only ever turns from false to true.
                if (packageVersion == upgradeVersionInfoSpcVs) {
                    isUpgradePackageExist = true;
                    AppLogger.info(TAG, "isExistUpgradeVersion upgradePackageName exist");
                }
            }
        }
        return isUpgradePackageExist;
    }

    /**
     * 从文件中读取CRL
     *
     * @param filePath CRL文件路径
     * @return CRL
     */
    public static X509CRL readCrlFromFile(String filePath) {
        FileInputStream inputStream = null;
        X509CRL x509CRL = null;
        if (TextUtils.isEmpty(filePath)) {
            AppLogger.info(TAG, "readCrlFromFile,read crl failed ,cause by file path is null");
            return null;
        }
        File trustFile = new File(filePath);
        // 如果文件不存在或者不是文件直接返回null
        if (!trustFile.exists() || !trustFile.isFile()) {
            AppLogger.info(TAG, "readCrlFromFile,read crl failed ,cause by file is not exists");
            return null;
        }
        try {
            inputStream = new FileInputStream(trustFile);
            CertificateFactory cf = CertificateFactory.getInstance("X.509");
            // 获取CRL
            x509CRL = (X509CRL) cf.generateCRL(inputStream);
        } catch (CRLException crlException) {
            AppLogger.info(TAG, "readCrlFromFile,read crl failed :" + crlException.getMessage());
        } catch (FileNotFoundException fileNotFoundException) {
            AppLogger.info(TAG, "readCrlFromFile,read crl failed :" + fileNotFoundException.getMessage());
        } catch (CertificateException certificateException) {
            AppLogger.info(TAG, "readCrlFromFile,read crl failed :" + certificateException.getMessage());
        } finally {
            closeQuietly(inputStream);
        }
        return x509CRL;
    }

    /**
     * Appends each name that ruleExp matches in full (matches, not find) to the given list and
     * returns that same list, keeping the input order. When the input is empty, the list comes
     * back unchanged and the pattern is never compiled.
     */
    public static ArrayList<String> filterByRegex(ArrayList<String> upgradePackageList, String ruleExp, ArrayList<String>
        upgradeList) {
        AppLogger.info(TAG, "ruleExp :" + ruleExp);
        if (Kits.isEmpty(upgradePackageList)) {
            AppLogger.info(TAG, "regularExpression upgradePackageList is empty");
            return upgradeList;
        }
        for (int i = 0; i < upgradePackageList.size(); i++) {
            AppLogger.info(TAG, "regularExpression :" + upgradePackageList.get(i));
            String upgradePackageName = upgradePackageList.get(i);
            Pattern pattern = Pattern.compile(ruleExp);
            Matcher matcher = pattern.matcher(upgradePackageName);
            if (matcher.matches()) {
                upgradeList.add(upgradePackageList.get(i));
            }
        }
        AppLogger.info(TAG, "regularExpression upgradeList :" + upgradeList.toString());
        return upgradeList;
    }

    /**
     * Null, empty or non-numeric input gives 0, with a parse failure logged. For example, "045"
     * gives 45 and "12a" gives 0.
     */
    public static int stringToInt(String versionName) {
        int spcVersionNum = 0;
        try {
            if (versionName != null) {
                if (!"".equals(versionName)) {
                    spcVersionNum = Integer.parseInt(versionName);
                }
            }
        } catch (NumberFormatException e) {
            AppLogger.error(TAG, "stringToInteger, parseInt NumberFormatException = " + e.getMessage());
        }
        return spcVersionNum;
    }

    /**
     * Returns true only when verify returns normally; any exception is logged and gives false.
     */
    public static boolean verifyCertificate(Certificate certificateSign, PublicKey publicKey) {
        try {
            certificateSign.verify(publicKey);
            return true;
        } catch (Exception e) {
            AppLogger.info(TAG, ExceptionFormatter.format(e, new StringBuilder("verifiCer, exception:")));
            return false;
        }
    }

    /**
     * A value containing SPC is cut to the text between the first SPC and the next; otherwise the
     * whole value is parsed. For example, "V100SPC200" gives 200, "200" gives 200, and "SPC200B1"
     * fails to parse and gives 0. A null value gives 0, and a value ending in "SPC" has no second
     * part, so the index throws.
     */
    public static int parseSpcVersion(String versionName) {
        // 截取SPC后的数字作为版本号
        int spcVersionNum = 0;
        String simpleNum = versionName;
        if (simpleNum == null) {
            return spcVersionNum;
        }
        try {
            if (!simpleNum.equals("") && simpleNum.contains(SPC_PREFIX)) {
                simpleNum = simpleNum.split(SPC_PREFIX)[1];
            }
            spcVersionNum = Integer.parseInt(simpleNum);
            AppLogger.info(TAG, "spcVersion" + spcVersionNum);
        } catch (NumberFormatException ignored) {
            AppLogger.error(TAG, "getSPCVersionNum, parseInt NumberFormatException");
        }
        return spcVersionNum;
    }
}
