/*
 * Checks an update package directory for its config file and accepts it only when the file's
 * SignatureCaType entry equals 1. verifyConfigFiles lists the directory's sorted children and
 * keeps those named config.txt, ignoring case, through ConfigFileFilter. It passes the first of
 * them to checkConfigFileSignature, which reads the file's lines, uses SignatureCaTypeFilter to
 * pick a single key=value line for that key, and parses the value. Each failed step logs an error
 * and returns false. isConfigFile and isSignatureCaTypeLine run the same checks that the two
 * filters use.
 */
package app.config2;

import app.log.AppLogger;
import com.velrotia.app.base.util.CollectionUtil;
import com.velrotia.app.base.util.FileUtils;
import com.velrotia.app.base.util.Kits;
import com.velrotia.app.base.util.StringUtils;

import java.io.File;
import java.util.Collection;
import java.util.List;
import java.util.stream.Collectors;

/**
 * HoUP处理配置文件的一些工具方法
 *
 */
public class HpConfigFileUtils {
    public static final String CONFIG_FILE_NAME = "config.txt";

    public static final String SIGNATURE_CA_TYPE_KEY = "SignatureCaType";

    public static final String TAG = "HpConfigFileUtils";

    /**
     * 根据名称判断是否是配置文件
     *
     * @param configFile 文件
     * @return true：是配置文件；false：不是配置文件
     */
    public static boolean isConfigFile(File configFile) {
        // Same result as isConfigFileName; kept as a second public entry point.
        return isConfigFileName(configFile);
    }

    /**
     * 判断某一行内容是否是SignatureCaType
     *
     * @param content 一行内容
     * @return true：是SignatureCaType；false：不是SignatureCaType
     */
    public static boolean isSignatureCaTypeLine(String content) {
        return isSignatureCaTypeEntry(content);
    }

    /**
     * 检查配置文件的签名
     *
     * @param updateForamtNamestr  升级包名
     * @param fileName 配置文件名
     * @return true 取值为1为正常 ，否则返回false
     */
    public static boolean checkConfigFileSignature(String updateForamtNamestr, String fileName) {
        // The path is the directory plus the platform separator plus the file name, for example
        // "pkg" + "/" + "config.txt".
        Collection<String> configContent = FileUtils.readTxtFileContent(
                updateForamtNamestr + File.separator + fileName);
        // A null or empty line collection stops the check here with false.
        if (CollectionUtil.isEmpty(configContent)) {
            AppLogger.error(TAG, "checkConfigFileTag Check config file SignatureCaType, the file list = null.");
            return false;
        }

        // findAny gives no ordering promise, so if several matching lines exist, any one of them
        // may be used.
        String signtureType = configContent.stream().filter(new SignatureCaTypeFilter()).findAny().orElse(null);
        if (signtureType == null) {
            AppLogger.error(TAG, "checkConfigFileTag Check config file version, not find the SignatureCaType.");
            return false;
        }

        // Index 1 is always present: the filter only passes lines that split into exactly two
        // parts. For example "SignatureCaType=1" gives ["SignatureCaType", "1"].
        String caTypeValue = signtureType.split("=")[1];
        if (StringUtils.isEmptySting(caTypeValue)) {
            AppLogger.error(TAG, "checkConfigFileTag Check config file version, SignatureCaType=null.");
            return false;
        }
        AppLogger.info(TAG, "checkConfigFileTag SignatureCaType caTypeValue = " + caTypeValue);
        // Only a parsed value of exactly 1 passes; for example "SignatureCaType=2" returns false.
        return (Kits.parseInt(caTypeValue) == 1);
    }

    /**
     * 新版本的配置文件校验
     *
     */
    public static boolean verifyConfigFiles(String updatePkgDir) {
        // The children come back sorted, and that order decides which config file is checked
        // below.
        Collection<File> fileInfo = FileUtils.getChildrenSortFile(updatePkgDir);
        if (CollectionUtil.isEmpty(fileInfo)) {
            AppLogger.error(TAG, "configFileVerifyNew Get the file list = null.");
            return false;
        }
        // Keeps only the children whose whole name is config.txt in any letter case.
        List<File> fileList =
                fileInfo.stream().filter(new ConfigFileFilter()).collect(Collectors.toList());

        if (CollectionUtil.isEmpty(fileList)) {
            AppLogger.error(TAG, "configFileVerifyNew Get the filter file list = null.");
            return false;
        }

        // If more than one name matches, for example "config.txt" and "CONFIG.TXT", only the first
        // in sorted order is checked.
        return checkConfigFileSignature(updatePkgDir, fileList.get(0).getName());
    }

    /**
     * 判断是否是SignatureCaType
     *
     * @param content 内容
     * @return true：是SignatureCaType；false：不是SignatureCaType
     */
    public static boolean isSignatureCaTypeEntry(String content) {
        if (StringUtils.isEmptySting(content)) {
            return false;
        }
        // String.split drops trailing empty strings. So "SignatureCaType=" gives one part and
        // "a=b=c" gives three, and both are rejected below.
        String[] split = content.split("=");
        if (split.length != NumericConstants.VALUE_2) {
            return false;
        }
        // The key match ignores case, so "signaturecatype=1" passes. Surrounding spaces are not
        // trimmed, so " SignatureCaType=1" fails.
        return SIGNATURE_CA_TYPE_KEY.equalsIgnoreCase(split[0]);
    }

    /**
     * 判断是否是配置文件名称
     *
     * @param file 文件名称
     * @return true：是配置文件名称；false：不是配置文件名称
     */
    public static boolean isConfigFileName(File file) {
        // The whole name must match, so "config.txt.bak" or "my_config.txt" is not a config file.
        if (StringUtils.isEmptySting(file.getName())) {
            return false;
        }
        return CONFIG_FILE_NAME.equalsIgnoreCase(file.getName());
    }
}
