/*
 * Builds cache paths for configuration XML files and firmware packages, and uses them to check
 * versions before and after an upgrade. Every path helper hangs off FileUtils.getCachDir under the
 * ISITE_POWER segment, in current, service, local or software folders. An upgrade check resolves a
 * package name from a version info's support URL, requires that archive in the software folder,
 * re-extracts it into a folder named by its text before the first dot, and accepts it only if its
 * config.txt BigVersion value contains both the new version and ISITE_POWER. The invert.xml copy
 * and the current-file lookup read two static flags, which the setters must change before those
 * calls run.
 */
package app.iot.signal;

import android.util.Pair;

import com.velrotia.app.base.base.BaseApp;
import com.velrotia.app.base.util.CollectionUtil;
import com.velrotia.app.base.util.FileUtils;
import com.velrotia.app.base.util.JsonUtil;
import com.velrotia.app.base.util.LogFormatUtils;
import com.velrotia.app.base.util.StringUtils;
import com.velrotia.app.base.util.ZipUtils;
import app.log.AppLogger;
import com.velrotia.app.platform.powerm.bean.ElvoMexUpgradeVersionInfo;
import com.velrotia.app.platform.powerm.bean.PowerCubeConfigurationBean;
import com.velrotia.app.platform.powerm.bean.SoftwareVersionInfo;
import app.startup.StringAppender;

import java.io.File;
import java.io.IOException;
import java.util.Collection;
import java.util.List;
import java.util.Locale;
import java.util.Optional;
import java.util.stream.Collectors;
import java.util.stream.Stream;

/**
 * All members are static, so every caller shares the same two flags and the same path rules.
 */
public class ElvoMexFileDataManager {
    public static final String TAG = "ElvoMexFileDataManager";

    /**
     * Asset path of the JSON bean that getServiceVersionInfo reads on each call to learn the
     * service XML name and the solar base URL.
     */
    public static final String CONFIGURATION_FILE_PATH = "LIVE/powercube/Configuration.json";

    /**
     * Compared case-insensitively with the names of extracted package entries in isConfigFile.
     */
    public static final String CONFIG_TXT_NAME = "config.txt";

    /**
     * Compared case-insensitively with the text before the first '=' of each config.txt line.
     */
    public static final String BIG_VERSION_KEY = "BigVersion";

    /**
     * Used both as the first cache directory segment and as the text that the BigVersion value
     * must contain.
     */
    public static final String ISITE_POWER = "iSitePower";

    /**
     * 软硬件检查结束，调用更新固件接口之后，升级结果，升级失败
     */
    public static final int RESULT_ERROR = 1;

    /**
     * 软硬件检查结束，调用更新固件接口之后，升级结果，屏幕默认显示
     */
    public static final int RESULT_DEFAULT = 2;

    /**
     * 软硬件检查结束，调用更新固件接口之后，升级结果，强制升级
     */
    public static final int RESULT_FORCE_UPGRADE = 3;

    /**
     * 软硬件检查结束，调用更新固件接口之后，升级结果，未知错误
     */
    public static final int RESULT_UNKNOWN = 4;

    /**
     * Read by getConfigXmlFile as the local side of the version comparison.
     */
    public static final String LOCAL_CONFIG_XML = "localConfig.xml";

    /**
     * Current file used when comeInvertFunction is false.
     */
    public static final String CURRENT_CONFIG_XML = "currentConfig.xml";

    /**
     * Rewritten by copyInvertXmlFile and returned by checkCurrentXmlFile when comeInvertFunction
     * is true.
     */
    public static final String CURRENT_INVERT_CONFIG_XML = "currentInvertConfig.xml";

    /**
     * Same name for the inverter app's external copy and for the cached service copy.
     */
    public static final String INVERT_XML = "invert.xml";

    /**
     * Name of both the asset and its copy in the local cache folder.
     */
    public static final String LOCAL_XML = "local.xml";

    /**
     * Read by checkCurrentXmlFile to pick the inverter current file; being public, it can also
     * change without the setter.
     */
    public static boolean comeInvertFunction = false;

    /**
     * Defaults to false, so copyInvertXmlFile puts the local XML into the current file until
     * setUseServerInvertXmlFile(true) runs.
     */
    public static boolean useServerInvertXmlFile;

    /**
     * xml文件配置文件路径
     *
     * @return xml文件路径
     */
    public static String getCurrentXmlFilePath() {
        // Same current folder as getCurrentInvertXmlFilePath; only the file name differs, so both
        // files sit side by side.
        return FileUtils.getCachDir(BaseApp.getContext(), ISITE_POWER, "http", "file", "config",
            "current") + File.separator + CURRENT_CONFIG_XML;
    }

    /**
     * xml文件配置文件路径(逆变器app)
     *
     * @return xml文件路径
     */
    public static String getCurrentInvertXmlFilePath() {
        return FileUtils.getCachDir(BaseApp.getContext(), ISITE_POWER, "http", "file", "config",
            "current") + File.separator + CURRENT_INVERT_CONFIG_XML;
    }

    /**
     * 服务端逆变器xml内置路径
     *
     * @return 服务端逆变器xml内置路径
     */
    public static String getServiceInvertXmlFilePath() {
        // Gives the same path as getServiceXmlFilePath(INVERT_XML).
        return FileUtils.getCachDir(BaseApp.getContext(), ISITE_POWER, "http", "file", "config",
            "service") + File.separator + INVERT_XML;
    }

    /**
     * 根据文件名称获取服务端xml路径
     *
     * @param xmlName 文件名称
     * @return 服务端xml路径
     */
    public static String getServiceXmlFilePath(String xmlName) {
        // An empty name returns an empty path instead of the bare service folder, so
        // isXmlFileExist later reports it as missing.
        if (StringUtils.isEmptySting(xmlName)) {
            AppLogger.error(TAG, "getServiceXmlFilePath xmlFileName = null.");
            return "";
        }
        return FileUtils.getCachDir(BaseApp.getContext(), ISITE_POWER, "http", "file", "config",
            "service") + File.separator + xmlName;
    }

    /**
     * 比较服务端与本地配置的版本，得到版本较高的配置信息
     *
     * @return 版本较高的配置信息
     */
    public static Optional<ElvoMexUpgradeVersionInfo> getConfigXmlFile() {
        // Null when the asset bean names no file or the named file is absent from the service
        // folder.
        ElvoMexUpgradeVersionInfo serviceVersionInfo = getServiceVersionInfo();
        ElvoMexUpgradeVersionInfo localVersionInfo =
            ElvoMexXmlParser.parseLocalConfigXmlFile(getLocalConfigXmlFilePath(), "", false);
        // If either side is missing the result is empty, even when the other side parsed; there is
        // no fallback to the one that exists.
        if (serviceVersionInfo == null || localVersionInfo == null) {
            AppLogger.error(TAG, "getConfiXmlFile fialed, serviceVersionInfo = null or localVersionInfo = null.");
            return Optional.empty();
        }
        // The comparison is >=, so the service config wins when both versions are equal.
        if (ElvoMexXmlParser.compareXmlVersion(serviceVersionInfo, localVersionInfo) >= 0) {
            AppLogger.info(TAG, "getConfiXmlFile use the serviceVersionInfo.");
            return Optional.of(serviceVersionInfo);
        }
        AppLogger.info(TAG, "getConfiXmlFile use the localVersionInfo.");
        return Optional.of(localVersionInfo);
    }

    /**
     * 获取应用内置的服务端版本文件内容
     *
     * @return 服务端版本文件内容
     */
    public static ElvoMexUpgradeVersionInfo getServiceVersionInfo() {
        // The bean is used right away, so the asset must parse into a non-null bean.
        PowerCubeConfigurationBean bean = JsonUtil.getDataFromAssetFile(PowerCubeConfigurationBean.class,
            CONFIGURATION_FILE_PATH);
        // first tells whether the file exists; second holds the full path that the parser needs.
        Pair<Boolean, String> existServiceConfigFileResultPair =
            checkServiceConfigFileExists(bean.getServiceXmlName());
        if (!existServiceConfigFileResultPair.first) {
            AppLogger.error(TAG, "getDownloadXmlFile the file not exist.");
            return null;
        }
        return ElvoMexXmlParser.parseElvoMexDownloadConfigXml(existServiceConfigFileResultPair.second,
            bean.getSolarBaseUrl());
    }

    /**
     * 本地配置文件路径
     *
     * @return 本地配置文件路径
     */
    public static String getLocalConfigXmlFilePath() {
        return FileUtils.getCachDir(BaseApp.getContext(), ISITE_POWER, "http", "file", "config",
            "local")
            + File.separator + LOCAL_CONFIG_XML;
    }

    /**
     * 本地xml文件路径
     *
     * @return 本地xml文件路径
     */
    public static String getLocalXmlFilePath() {
        return FileUtils.getCachDir(BaseApp.getContext(), ISITE_POWER, "http", "file", "config",
            "local") + File.separator + LOCAL_XML;
    }

    /**
     * 获取服务端xml抽象路径
     *
     * @return 外部文件目录路径，获取失败时返回空字符串
     */
    public static String getServerInvertXmlFilePath() {
        try {
            // Canonical form of the app's external files root, to which
            // getInverterAppInvertXmlPath appends its subpath.
            return BaseApp.getApplication().getExternalFilesDir("").getCanonicalPath();
        } catch (IOException ioException) {
            // An IOException here yields an empty string instead of propagating.
            AppLogger.error(TAG, "getServerInvertXmlFilePath ioException");
            return "";
        }
    }

    /**
     * 获取逆变器app的服务端invert.xml路径
     *
     * @return 服务端invert.xml路径
     */
    public static String getInverterAppInvertXmlPath() {
        // Source that copyInvertXmlFile copies into the service cache; whether it exists decides
        // if the copy runs at all.
        return getServerInvertXmlFilePath() + File.separator + "inverterapp" + File.separator + INVERT_XML;
    }

    /**
     * 根据服务端xmlVersionInfo获取升级包路径
     *
     * @param xmlVersionInfo 服务端版本信息
     * @return 升级包路径
     */
    public static String getSmuPackageFilePath(ElvoMexUpgradeVersionInfo xmlVersionInfo) {
        // A null info or an empty support URL gives an empty path, which later existence checks
        // treat as missing.
        if (xmlVersionInfo == null || StringUtils.isEmptySting(xmlVersionInfo.getSupportUrl())) {
            AppLogger.error(TAG, "getSmuPackageFilePath the xmlVersionInfo = null, or the support url = null.");
            return "";
        }
        // The file name comes from the support URL through ElvoMexXmlParser.getPackageName and
        // lands directly in the software folder.
        return getUpgradePackageFilePath(ElvoMexXmlParser.getPackageName(xmlVersionInfo.getSupportUrl()));
    }

    /**
     * 软硬件检查结束，调用更新固件接口之后，返回结果，是否强制升级
     *
     * @param currentVersionInfo 当前升级点的版本信息
     * @param packageVersionInfo 升级包中获取到的版本信息
     * @return 软硬件检查结束，调用更新固件接口之后，升级结果{@link #RESULT_ERROR}成功或者失败,{@link #RESULT_DEFAULT}默认显示,{@link #RESULT_FORCE_UPGRADE}强制升级
     */
    public static int checkUpgradeResult(SoftwareVersionInfo currentVersionInfo,
            ElvoMexUpgradeVersionInfo packageVersionInfo) {
        // A null package info counts as a failed upgrade, not as an unknown result.
        if (packageVersionInfo == null) {
            AppLogger.error(TAG, "checkUpgradeResult the xmlVersionInfo = null.");
            return RESULT_ERROR;
        }
        // The package's new version and must-upgrade value are parsed into the same type as the
        // current version so the two compare field by field.
        SoftwareVersionInfo localVersionInfo =
            SoftwareVersionParser.parseSoftwareVersion(packageVersionInfo.getNewVersion(),
                packageVersionInfo.getMustUpgrade());
        if (currentVersionInfo == null || localVersionInfo == null) {
            AppLogger.error(TAG, "checkUpgradeResult the smuVersionInfo = null, the currentVersion = null.");
            return RESULT_ERROR;
        }
        // The current version goes first, so its SPC code is tested against the package's force
        // and SPC codes.
        return getCompareVersionsResult(currentVersionInfo, localVersionInfo);
    }

    /**
     * 判断升级包是否存在，且其中config文件的版本与服务端版本一致
     *
     * @param elvoMexUpgradeVersionInfo 服务端固件版本信息
     * @return true 代表升级包存在且版本一致
     */
    public static boolean checkUpgradePackageExist(ElvoMexUpgradeVersionInfo elvoMexUpgradeVersionInfo) {
        // 检查文件是否存在，然后先解压再处理数据
        if (!isSumPackageFileExist(elvoMexUpgradeVersionInfo)) {
            AppLogger.error(TAG, "Check the upgarde package no exist.");
            return false;
        }

        // 先删除旧的解压文件，重新解压
        AppLogger.info(TAG, StringAppender.appendBoolean(
            "check upgrade package exist, delete decompress file result = ",
            FileUtils.delete(getTargetPath(elvoMexUpgradeVersionInfo.getPackageName()))));

        // Extraction goes into the same getTargetPath folder deleted above, so files left from an
        // earlier extraction cannot pass the config check; the archive path comes from the support
        // URL but the target folder from getPackageName.
        if (!decompressPackage(getSmuPackageFilePath(elvoMexUpgradeVersionInfo),
            elvoMexUpgradeVersionInfo.getPackageName())) {
            AppLogger.error(TAG, "Decompress the upgarde package failed.");
            return false;
        }

        // 获取文件列表
        String targetFilePath = getTargetPath(elvoMexUpgradeVersionInfo.getPackageName());
        // Children of the extracted folder in the order getChildrenSortFile returns them; an empty
        // or missing folder ends the check with false.
        Collection<File> fileList = FileUtils.getChildrenSortFile(targetFilePath);
        if (CollectionUtil.isEmpty(fileList)) {
            AppLogger.error(TAG, "Get the file list = null.");
            return false;
        }

        // 检查config文件存在
        List<File> localFileList =
            fileList.stream().filter(ElvoMexFileDataManager::isConfigFile).collect(Collectors.toList());
        if (CollectionUtil.isEmpty(localFileList)) {
            AppLogger.error(TAG, "Get the filter file list = null.");
            return false;
        }

        // Only the first matching entry in that order is read.
        return checkConfigFileVersion(targetFilePath, localFileList.get(0).getName(), elvoMexUpgradeVersionInfo);
    }

    /**
     * 判断服务端配置是否有iSitePower配置以及版本信息
     *
     * @param filePath 文件全路径
     * @param fileName 文件名称
     * @param elvoMexUpgradeVersionInfo 服务端文件信息
     * @return true 代表有iSitePower配置以及版本信息
     */
    public static boolean checkConfigFileVersion(String filePath, String fileName,
                                                 ElvoMexUpgradeVersionInfo elvoMexUpgradeVersionInfo) {
        // filePath is the extracted folder, not the archive, and fileName is joined to it with the
        // platform separator.
        String configFilePath = filePath + File.separator + fileName;
        Collection<String> descriptionList = FileUtils.readTxtFileContent(configFilePath);
        if (CollectionUtil.isEmpty(descriptionList)) {
            AppLogger.error(TAG, "Check config file version, the file list = null.");
            return false;
        }
        // findAny returns some line whose key is BigVersion; if several exist, which one is not
        // specified.
        Optional<String> desOptional =
                descriptionList.stream().filter(ElvoMexFileDataManager::isBigVersionEntry).findAny();
        if (!desOptional.isPresent()) {
            AppLogger.error(TAG, "Check config file version, not find the BigVersion.");
            return false;
        }
        // "BigVersion=" 没有值时split结果只有一项
        String[] bigVersionEntry = desOptional.get().split("=");
        // Only the piece between the first and second '=' is kept, so 'BigVersion=a=b' yields 'a'.
        String bigVersionString = bigVersionEntry.length > 1 ? bigVersionEntry[1] : "";
        if (StringUtils.isEmptySting(bigVersionString)) {
            AppLogger.error(TAG, "Check config file version, BigVersion = null.");
            return false;
        }
        // Both tests are case-insensitive substring checks; Locale.ENGLISH keeps upper-casing
        // independent of the device locale. Example: value 'x v100' and new version 'V100' become
        // 'X V100' and 'V100', so the version test passes.
        boolean isContainsVersion =
            bigVersionString.toUpperCase(Locale.ENGLISH).contains(
                    elvoMexUpgradeVersionInfo.getNewVersion().toUpperCase(Locale.ENGLISH));
        boolean isContainsName =
            bigVersionString.toUpperCase(Locale.ENGLISH).contains(ISITE_POWER.toUpperCase(Locale.ENGLISH));
        AppLogger.info(TAG, "Check config file version, isContainsVersion = " + isContainsVersion + " isContainsName = " + isContainsName);
        return isContainsVersion && isContainsName;
    }

    /**
     * 判断升级包是否存在
     *
     * @param elvoMexUpgradeVersionInfo 服务端版本信息包含路径
     * @return true 表示存在， false表示不存在
     */
    public static boolean isSumPackageFileExist(ElvoMexUpgradeVersionInfo elvoMexUpgradeVersionInfo) {
        // Same null and empty-URL guard as getSmuPackageFilePath.
        if (elvoMexUpgradeVersionInfo == null || StringUtils.isEmptySting(elvoMexUpgradeVersionInfo.getSupportUrl())) {
            AppLogger.error(TAG,
                "Check sum package file no exist, the xml version info or the support url is empty.");
            return false;
        }
        // Builds the same path as getSmuPackageFilePath and only tests that it exists.
        boolean result = isXmlFileExist(getUpgradePackageFilePath(
            ElvoMexXmlParser.getPackageName(elvoMexUpgradeVersionInfo.getSupportUrl())));
        AppLogger.info(TAG, StringAppender.appendBoolean("Check sum package file exist result = ", result));
        return result;
    }

    /**
     * 固件升级包全路径
     *
     * @param packageName 包名
     * @return 固件升级包全路径
     */
    public static String getUpgradePackageFilePath(String packageName) {
        // An empty name returns empty rather than the software folder itself, so the folder's
        // existence is never taken for a package.
        if (StringUtils.isEmptySting(packageName)) {
            AppLogger.error(TAG, "getUpgradlePackageFilePath packageName = null.");
            return "";
        }
        return getSoftwareDir() + File.separator + packageName;
    }

    /**
     * 固件目录
     *
     * @return 固件目录
     */
    public static String getSoftwareDir() {
        // Holds both the downloaded archives and the folders they are extracted into, since
        // getTargetPath also resolves here.
        return FileUtils.getCachDir(BaseApp.getContext(), ISITE_POWER, "http", "file",
            "software");
    }

    /**
     * 获取升级文件列表
     *
     * @return 升级文件列表
     */
    public static List<File> getSoftPackageList() {
        // A null array is handed to LogFormatUtils.logAndCreateList, whose list is returned in its
        // place.
        File[] fileAry = FileUtils.collectFilePath(getSoftwareDir());
        if (fileAry == null) {
            return LogFormatUtils.logAndCreateList(TAG, "getSoftPackageList fileAry = null.");
        }
        AppLogger.info(TAG, "getSoftPackageList fileAry length = " + fileAry.length);
        // Only names ending in '.tar.gz' are kept, case-sensitively, so extracted folders in the
        // same directory are left out.
        return Stream.of(fileAry).filter(ElvoMexFileDataManager::isPackageFile).collect(Collectors.toList());
    }

    /**
     * 解压升级压缩包
     *
     * @param srcFile 源路径
     * @param fileFullName 文件全路径
     * @return true 表示解压成功
     */
    public static boolean decompressPackage(String srcFile, String fileFullName) {
        // The target folder comes from fileFullName, not srcFile; an empty result stops before
        // ZipUtils is called.
        String targetFilePath = getTargetPath(fileFullName);
        if (StringUtils.isEmptySting(targetFilePath)) {
            AppLogger.error(TAG, "Decompress file failed, The target path = null.");
            return false;
        }
        return ZipUtils.decompress(srcFile, targetFilePath);
    }

    /**
     * 获取目标目录地址
     *
     * @param fileFullName 文件全路径
     * @return 目标目录地址
     */
    public static String getTargetPath(String fileFullName) {
        if (StringUtils.isEmptySting(fileFullName)) {
            AppLogger.error(TAG, "getTargetPath fileFullName = null.");
            return "";
        }
        // Splitting on the escaped dot keeps the text before the first dot: 'pkg.tar.gz' becomes
        // 'pkg', giving the folder pkg in the software directory.
        String[] resultFileName = fileFullName.split("\\.");
        // Only a name made entirely of dots splits to an empty array, since split drops trailing
        // empty strings; '.tar.gz' gives an empty first piece, for which getUpgradePackageFilePath
        // returns an empty path.
        if (resultFileName.length == 0) {
            AppLogger.error(TAG, "getTargetPath The file name size = 0.");
            return "";
        }
        return getUpgradePackageFilePath(resultFileName[0]);
    }

    /**
     * Matches 'config.txt' in any letter case; a directory with that name passes too.
     */
    public static boolean isConfigFile(File file) {
        if (StringUtils.isEmptySting(file.getName())) {
            return false;
        }
        return CONFIG_TXT_NAME.equalsIgnoreCase(file.getName());
    }

    public static boolean isPackageFile(File file) {
        return file.getName().endsWith(".tar.gz");
    }

    /**
     * Splits on '=' and compares the first piece: 'bigversion=1' matches, '=x' does not, and a
     * bare 'BigVersion' matches but then yields an empty value in checkConfigFileVersion.
     */
    public static boolean isBigVersionEntry(String str) {
        if (StringUtils.isEmptySting(str)) {
            return false;
        }
        String[] split = str.split("=");
        // split returns an empty array only for a string made entirely of '='.
        if (split.length == 0) {
            return false;
        }
        return BIG_VERSION_KEY.equalsIgnoreCase(split[0]);
    }

    /**
     * 判断文件是否存在
     *
     * @param filePath 文件路径
     * @return true 表示存在
     */
    public static boolean isXmlFileExist(String filePath) {
        // The empty strings that the path helpers return on failure end here as 'not existing'.
        if (StringUtils.isEmptySting(filePath)) {
            AppLogger.error(TAG, "checkXmlFileExist filePath = null.");
            return false;
        }
        File file = FileUtils.getFile(filePath);
        if (file == null) {
            AppLogger.error(TAG, "checkXmlFileExist file = null.");
            return false;
        }
        return file.exists();
    }

    /**
     * Returns the pair (exists, path); the path is filled in even when the file is missing and is
     * empty only for an empty name.
     */
    public static Pair<Boolean, String> checkServiceConfigFileExists(String serviceXmlFileName) {
        if (StringUtils.isEmptySting(serviceXmlFileName)) {
            AppLogger.error(TAG, "checkServiceConfigFileExists xmlFileName = null.");
            return new Pair<>(false, "");
        }
        // 服务端配置文件全路径
        String serviceXmlFilePath = ElvoMexFileDataManager.getServiceXmlFilePath(serviceXmlFileName);
        // The flag is wrapped in an Optional and kept only when true, so map runs for an existing
        // file and orElseGet for a missing one.
        return Optional.of(isXmlFileExist(serviceXmlFilePath))
            .filter(ElvoMexFileDataManager::isServiceFileExist)
            .map(item -> new Pair<>(true, serviceXmlFilePath))
            .orElseGet(() -> {
                AppLogger.error(TAG, "checkServiceConfigFileExists the file not exist.");
                return new Pair<>(false, serviceXmlFilePath);
            });
    }

    private static boolean isServiceFileExist(boolean isExist) {
        return isExist;
    }

    /**
     * 服务端invert.xml和assets下local.xml都存在时，才开始更新invert.xml信息
     */
    public static void copyInvertXmlFile() {
        // 服务端文件路径
        String serverInvertXmlPath = getInverterAppInvertXmlPath();
        boolean isExistServerXml = isXmlFileExist(serverInvertXmlPath);
        // 本地assets下map文件
        boolean isExistLocalXml = ElvoMexXmlParser.isAssetFileExist(LOCAL_XML);
        AppLogger.info(TAG, "copyInvertXmlFile isExistServerXml = " + isExistServerXml + " isExistLocalXml = " + isExistLocalXml);
        // Nothing changes unless both sources exist, so a missing source leaves the earlier cached
        // copies as they were; the useServerInvertXmlFile flag, read at the end, must be set
        // before this call.
        if (isExistServerXml && isExistLocalXml) {
            // currentInvertConfig.xml文件路径
            String currentXmlPath = getCurrentInvertXmlFilePath();
            // Each cached copy is deleted first, and only if it exists, so the copies below write
            // fresh files.
            if (isXmlFileExist(currentXmlPath)) {
                AppLogger.info(TAG, StringAppender.appendBoolean(
                        "copyInvertXmlFile deleteCurrentXmlResult = ", FileUtils.delete(currentXmlPath)));
            }
            // invert.xml文件路径
            String serviceXmlPath = getServiceInvertXmlFilePath();
            if (isXmlFileExist(serviceXmlPath)) {
                AppLogger.info(TAG, StringAppender.appendBoolean(
                        "copyInvertXmlFile deleteServerXmlResult = ", FileUtils.delete(serviceXmlPath)));
            }
            // local.xml文件路径
            String localXmlPath = getLocalXmlFilePath();
            // The deletes here and the copies after this block run inside the log calls' argument
            // expressions, so dropping a log statement would drop its file operation; a failed
            // copy is only logged and the later steps still run.
            if (isXmlFileExist(localXmlPath)) {
                AppLogger.info(TAG, StringAppender.appendBoolean(
                        "copyInvertXmlFile deleteLocalXmlResult = ", FileUtils.delete(localXmlPath)));
            }
            // 从服务端真实路径把invert.xml复制到cache下/service/invert.xml
            AppLogger.info(TAG, StringAppender.appendBoolean("copyInvertXmlFile isCopyServiceXmlFileSuccess = ",
                    FileUtils.copyFile(serverInvertXmlPath, serviceXmlPath)));
            // 复制assets下面local.xml到cache下/local/local.xml
            copyLocalInvertXmlFile(localXmlPath);
            // 按配置把service或local下的xml复制到cache下/current/currentInvertConfig.xml
            AppLogger.info(TAG,  "copyInvertXmlFile method execute isUseServerInvertXml = " + useServerInvertXmlFile + " isCopyXmlFileSuccess = " +
                    (useServerInvertXmlFile ? FileUtils.copyFile(serviceXmlPath, currentXmlPath) : FileUtils.copyFile(localXmlPath, currentXmlPath)));
        }
    }

    /**
     * 复制assets下面local.xml到指定路径
     *
     * @param localXmlPath 目标路径，为空时不复制
     */
    public static void copyLocalInvertXmlFile(String localXmlPath) {
        // An empty target skips the copy without logging.
        if (StringUtils.isEmptySting(localXmlPath)) {
            return;
        }
        AppLogger.info(TAG, StringAppender.appendBoolean("copyLocalInvertXmlFile isCopyLocalXmlFileSuccess = ",
                FileUtils.copyFileFromAssets(LOCAL_XML, localXmlPath)));
    }

    /**
     * 判断文件是否存在
     *
     * @return 配置文件全路径 "" 表示不存在
     */
    public static Pair<Boolean, String> checkCurrentXmlFile() {
        // The shared comeInvertFunction flag picks the inverter or the general current file, so
        // the setter must run before this lookup.
        String currentXmlPath = isComeInvertFunction() ? getCurrentInvertXmlFilePath() : getCurrentXmlFilePath();
        AppLogger.info(TAG, "isExistCurrentXmlFile isComeInvertFunction = " + isComeInvertFunction());
        // A missing file gives (false, "") rather than the path that was checked.
        if (!isXmlFileExist(currentXmlPath)) {
            AppLogger.error(TAG, "isExistCurrentXmlFile currentXmlPath not exist.");
            return new Pair<>(false, "");
        }
        return new Pair<>(true, currentXmlPath);
    }

    /**
     * Checks run in a fixed order and the first hit decides: V, R and C codes must match, then an
     * SPC below the force code means forced upgrade, an SPC at or above the package SPC means
     * failure, and only an SPC in between gives the default. Example: force 90, package SPC 120;
     * current SPC 80 gives force, 100 default, 120 error.
     */
    public static int getCompareVersionsResult(SoftwareVersionInfo partSoftwareVsersionInfo,
        SoftwareVersionInfo localSoftwareVsersionInfo) {
        // 比较主版本号：Vxxx不一致，则默认显示“固件升级失败”
        if (partSoftwareVsersionInfo.getvVersionCode() != localSoftwareVsersionInfo.getvVersionCode()) {
            AppLogger.info(TAG, "getCompareVersionsResult the V version code not same.");
            return RESULT_ERROR;
        }
        // 大版本号：Rxxx不一致，则默认显示“固件升级失败”
        if (partSoftwareVsersionInfo.getrVersionCode() != localSoftwareVsersionInfo.getrVersionCode()) {
            AppLogger.info(TAG, "getCompareVersionsResult the R version code not same.");
            return RESULT_ERROR;
        }
        // CXX：升级包C与iot.xml中C不一致，则默认显示“固件升级失败”
        if (partSoftwareVsersionInfo.getcVersionCode() != localSoftwareVsersionInfo.getcVersionCode()) {
            AppLogger.info(TAG, "getCompareVersionsResult the C version code not same.");
            return RESULT_ERROR;
        }
        // SPCxxx：升级包SPC< iot.xml中Force标签对应的SPC号，则默认显示“强制升级提示”
        if (partSoftwareVsersionInfo.getSpcVersionCode() < localSoftwareVsersionInfo.getForceVersionCode()) {
            AppLogger.info(TAG, "getCompareVersionsResult the SPC version code less than the force version.");
            return RESULT_FORCE_UPGRADE;
        }
        // SPCxxx：升级包SPC≥iot.xml中SPC，则默认显示“固件升级失败”
        if (partSoftwareVsersionInfo.getSpcVersionCode() >= localSoftwareVsersionInfo.getSpcVersionCode()) {
            AppLogger.info(TAG, "getCompareVersionsResult the SPC version code more than the local SPC version.");
            return RESULT_ERROR;
        }
        AppLogger.info(TAG, "getCompareVersionsResult  return default value.");
        return RESULT_DEFAULT;
    }

    /**
     * 是否使用服务端invert.xml文件
     *
     * @return 是否使用服务端invert.xml文件
     */
    public static boolean isUseServerInvertXmlFile() {
        return useServerInvertXmlFile;
    }

    /**
     * 是否使用服务端invert.xml文件
     *
     * @param useServerInvertXmlFile 是否使用服务端invert.xml文件
     */
    public static void setUseServerInvertXmlFile(boolean useServerInvertXmlFile) {
        // Changes only the shared flag read at the end of copyInvertXmlFile.
        ElvoMexFileDataManager.useServerInvertXmlFile = useServerInvertXmlFile;
    }

    /**
     * 是否是首页配置逆变器app地图功能
     *
     * @return 是否是首页配置逆变器app地图功能，true内置逆变器地图
     */
    public static boolean isComeInvertFunction() {
        return comeInvertFunction;
    }

    /**
     * 是否是首页配置逆变器地图
     *
     * @param comeInvertFunction 是否是首页配置逆变器地图
     */
    public static void setComeInvertFunction(boolean comeInvertFunction) {
        // Affects only later checkCurrentXmlFile calls; a path already returned is not updated.
        ElvoMexFileDataManager.comeInvertFunction = comeInvertFunction;
    }
}
