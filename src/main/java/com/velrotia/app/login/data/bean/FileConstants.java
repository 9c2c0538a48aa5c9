/*
 * Gives fixed file names and the two app folder paths, and gathers upgrade package names from
 * disk. The folder paths are built once, when the class loads, from
 * UpgradeFileUtils.getCanonicalFilesPath(). getUpgradePackageList scans HoupUpgradeDevice and
 * UpgradeDevice under both the ChargeApp and inverterapp folders.
 */
package com.velrotia.app.login.data.bean;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.regex.Pattern;

import app.upgrade3.UpgradeFileUtils;

/**
 * 文件路径 和 文件名称 的常量对象
 *
 */
public class FileConstants {
    /**
     * 配置文件名称
     */
    public static final String CONFIGURATION_FILE = "Configuration.json";

    /**
     * SyneRel 的叠加包文件名称
     */
    public static final String CHARGE_POST_VERSION_NAME = "FusionCharge_V100R022C10SPC999_FusionCharge-EU_CHARGE.zip";

    /**
     * APP的名称，用于拼接app下的文件路径
     */
    public static final String APP_NAME = "ChargeApp";

    /**
     * 变频器APP的名称，用于拼接APP下的文件路径
     */
    public static final String INVERTER_APP_NAME = "inverterapp";

    /**
     * crl的路径
     */
    public static final String CRL_PATH = INVERTER_APP_NAME + "/Certification/crl";

    /**
     * 升级包文件的格式
     */
    public static final Pattern FILE_PATTERN = Pattern.compile("^[FusionCharge]\\S*.zip");

    /**
     * ChargeApp 的目录路径
     */
    private static String appFolder =
        UpgradeFileUtils.getCanonicalFilesPath() + File.separator + APP_NAME;

    /**
     * inverterapp 的目录路径
     */
    private static String inverterAppFolder = UpgradeFileUtils.getCanonicalFilesPath()
        + File.separator + INVERTER_APP_NAME;

    /**
     * Get app folder
     *
     * @return String app folder path
     */
    public static String getAppFolder() {
        // The value is fixed at class load. For example, a files path of "/data/files" gives
        // "/data/files/ChargeApp" where the separator is "/".
        return appFolder;
    }

    public static String getInverterAppFolder() {
        return inverterAppFolder;
    }

    /**
     * 需要显示的所有升级包
     *
     * @return get upgrade package name
     */
    public static ArrayList<String> getUpgradePackageList() {
        ArrayList<String> upgradePackageList = new ArrayList<>();
        HashSet<String> upgradePackageSet = new HashSet<>();

        // Same folder name under each app folder; the result of each scan is passed into the next,
        // so the names build up across all four folders.
        File chargeHourPathFile = new File(getAppFolder() +
            File.separator + "HoupUpgradeDevice");
        upgradePackageSet = UpgradeFileUtils.collectMatchingFileNames(chargeHourPathFile, upgradePackageSet);
        File inverterHourFile = new File(getInverterAppFolder() +
            File.separator + "HoupUpgradeDevice");
        upgradePackageSet = UpgradeFileUtils.collectMatchingFileNames(inverterHourFile, upgradePackageSet);

        File chargePackageFile = new File(getAppFolder() + File.separator + "UpgradeDevice");
        // Despite its name, this set is whatever the charge UpgradeDevice scan returned, carrying
        // over every name found so far.
        HashSet<String> inverterPackageSet =
            UpgradeFileUtils.collectMatchingFileNames(chargePackageFile, upgradePackageSet);
        File inverterPackageFile = new File(getInverterAppFolder() + File.separator + "UpgradeDevice");
        // The last set is copied into the list. Because it is a HashSet, each name appears at most
        // once, and the order follows hash iteration, not folder order.
        upgradePackageList.addAll(UpgradeFileUtils.collectMatchingFileNames(inverterPackageFile, inverterPackageSet));
        return upgradePackageList;
    }
}
