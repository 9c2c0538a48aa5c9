/*
 * Decides whether a charge device should upgrade, and how. handleChargeUpgrade reloads the shared
 * upgradeInfoMap from UpgradeChecker and reads its "Europe_Charge" entry. It then filters and
 * sorts package names with VersionComparator to pick the latest, and applies blacklist,
 * must-upgrade and version comparisons through the is* predicates to return one of the status
 * constants. The static map is shared by all instances and rewritten on each call.
 */
package app.upgrade3;

import android.text.TextUtils;

import com.velrotia.app.base.util.Kits;
import com.velrotia.app.platform.fusionsolar.bean.UpgradeVersionInfo;

import app.log.AppLogger;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.concurrent.ConcurrentHashMap;

public class ChargeUpgradeChecker {

    public static final String TAG = "n";
    /**
     * Status codes returned by handleChargeUpgrade and checkForcedUpgrade.
     */
    public static final int NO_UPGRADE = 0;
    public static final int NORMAL_UPGRADE = 1;
    public static final int FORCE_UPGRADE = 2;
    public static final int FORCE_UPGRADE_DOWNLOAD = 3;
    public static final int OPTIONAL_UPGRADE = 4;

    public static ConcurrentHashMap<String, UpgradeVersionInfo> upgradeInfoMap = new ConcurrentHashMap<>();

    /**
     * Null or empty text gives an empty list, and text without commas gives a one-item list. Items
     * are not trimmed, so "V1, V2" yields " V2", and String.split drops trailing empty items.
     */
    public static ArrayList<String> splitToList(String blackComStr) {
        ArrayList<String> list = new ArrayList<>();
        if (blackComStr != null && blackComStr.contains(",")) {
            list.addAll(Arrays.asList(blackComStr.split(",")));
        } else if (!TextUtils.isEmpty(blackComStr)) {
            list.add(blackComStr);
        }
        return list;
    }

    public static boolean containsItem(String item, ArrayList<String> list) {
        return list.contains(item);
    }

    /**
     * set upgrade info
     *
     * @param chargeMap 升级包的信息
     */
    public static void setUpgradeInfo(HashMap<String, UpgradeVersionInfo> chargeMap) {
        // Clear and putAll are separate steps. ConcurrentHashMap rejects null keys and values, so
        // such an entry throws after the map has already been cleared.
        upgradeInfoMap.clear();
        upgradeInfoMap.putAll(chargeMap);
    }

    /**
     * setUpgradeInfoMap
     *
     * @param upgradeInfoMapIn 升级包信息
     */
    public static void setUpgradeInfoMap(ConcurrentHashMap<String, UpgradeVersionInfo> upgradeInfoMapIn) {
        upgradeInfoMap.clear();
        upgradeInfoMap.putAll(upgradeInfoMapIn);
    }

    public final int checkForcedUpgrade(String packageVersionName, String newVersionNum) {
        // FORCE_UPGRADE_DOWNLOAD when Kits.compareVersionFirstToSecond reports 0 for the latest
        // package name against the configured new version, otherwise FORCE_UPGRADE.
        if (Kits.compareVersionFirstToSecond(packageVersionName, newVersionNum) == 0) {
            AppLogger.info(TAG, "checkPackage, Force to upgrade and need download the new version of charge");
            return FORCE_UPGRADE_DOWNLOAD;
        } else {
            AppLogger.info(TAG, "checkPackage, Force to upgrade charge");
            return FORCE_UPGRADE;
        }
    }

    /**
     * 按规则筛选并排序升级包
     *
     * @param versionInfo       升级包的相关信息
     * @param upgradePackageLit 升级包名列表
     * @return 排序后的包列表
     */
    public final ArrayList<String> sortUpgradePackages(UpgradeVersionInfo versionInfo, ArrayList<String> upgradePackageLit) {
        String amb = versionInfo.getRule();
        ArrayList<String> sortUpgradePackList = new ArrayList<>();
        // The rule string from the version info decides which names filterByRegex copies into the
        // new list; this method itself does not change the input list.
        UpgradeFileUtils.filterByRegex(upgradePackageLit, amb, sortUpgradePackList);
        // Digit runs are ordered by number, and handleChargeUpgrade takes the last element as the
        // latest package.
        sortUpgradePackList.sort(new VersionComparator());
        return sortUpgradePackList;
    }

    /**
     * 处理升级事宜
     *
     * @param deviceVersion      设备版本
     * @param allPackageNameList 所有升级包的名字
     * @return status
     */
    public int handleChargeUpgrade(String deviceVersion, ArrayList<String> allPackageNameList) {
        // A device version for which Kits.getUpgradeVersionVrc gives 0 ends the check with
        // NO_UPGRADE before any map work.
        int vrcVersion = Kits.getUpgradeVersionVrc(deviceVersion);
        AppLogger.info(TAG, "handleChargeUpgrade, deviceVersion =" + deviceVersion + ", vrcVersion =" + vrcVersion
                + ", upgradePackageList.size= " + allPackageNameList.size());
        if (vrcVersion == 0) {
            return NO_UPGRADE;
        }
        // Reloads the shared map on every call, replacing whatever an earlier setter stored.
        setUpgradeInfoMap(UpgradeChecker.getLocalVersionInfoMap());
        UpgradeVersionInfo packageInfo = null;
        if (upgradeInfoMap != null && upgradeInfoMap.size() > 0) {
            packageInfo = upgradeInfoMap.get("Europe_Charge");
        }
        if (packageInfo == null) {
            return NO_UPGRADE;
        }
        ArrayList<String> upgradePackageList = sortUpgradePackages(packageInfo, allPackageNameList);
        String packageVersionName = "";
        // Sorting is ascending, so the last element is the latest. With no match the name stays
        // empty, and isOptionalUpgrade requires exactly that empty name.
        if (upgradePackageList.size() != 0) {
            packageVersionName = upgradePackageList.get(upgradePackageList.size() - 1);
        }
        String blackList = packageInfo.getBlackList();
        String mustUpgradeVer = packageInfo.getMustUpgrade();
        String newVersionNum = packageInfo.getNewVersion();
        AppLogger.info(TAG, "blackListStr: " + blackList
                + " ;mustUpgradeVer: " + mustUpgradeVer + " ;newVersionNum: " + newVersionNum);
        if (Kits.getUpgradeVersionVrc(newVersionNum) == 0) {
            return NO_UPGRADE;
        }
        ArrayList<String> blackListList = splitToList(blackList);
        AppLogger.info(TAG, "handleChargeUpgrade, latestPackageVersionName: " + packageVersionName
                + " blackList size: " + blackListList.size()
                + " newVersionNum: " + newVersionNum);
        // if device's version is On the Black List, doesn't need to upgrade
        // 设备版本在lit列表中，则不需要升级
        if (containsItem(deviceVersion, blackListList)) {
            return NO_UPGRADE;
        }
        // Order decides overlaps, so a device passing the must-upgrade test gets a forced status
        // even when isNoUpgradeNeeded would also hold. isNoUpgradeNeeded maps to NORMAL_UPGRADE,
        // not NO_UPGRADE.
        if (isForceUpgrade(deviceVersion, packageVersionName, mustUpgradeVer, blackListList)) {
            return checkForcedUpgrade(packageVersionName, newVersionNum);
        } else if (isNoUpgradeNeeded(deviceVersion, packageVersionName, blackListList)) {
            return NORMAL_UPGRADE;
        } else if (isOptionalUpgrade(deviceVersion, packageVersionName, newVersionNum, blackListList)) {
            return OPTIONAL_UPGRADE;
        } else {
            AppLogger.info(TAG, "handleChargeUpgrade, No Force to upgrade charge");
            return NO_UPGRADE;
        }
    }

    public final boolean isForceUpgrade(String deviceVersion, String packageVersionName, String mustUpgradeVer,
            ArrayList<String> blackListList) {
        // True when the device is blacklisted, the package is not, and the two compare as 0; or
        // when mustUpgradeVer compares as 1 against the device. handleChargeUpgrade returns early
        // for blacklisted devices, so only the second clause can hold there.
        return (containsItem(deviceVersion, blackListList) && !containsItem(packageVersionName, blackListList)
                && Kits.compareVersionFirstToSecond(deviceVersion, packageVersionName) == 0)
                || Kits.compareVersionFirstToSecond(mustUpgradeVer, deviceVersion) == 1;
    }

    public final boolean isNoUpgradeNeeded(String deviceVersion, String packageVersionName, ArrayList<String> blackListList) {
        // Same version test as the first clause of isForceUpgrade, but neither the device nor the
        // package may be blacklisted.
        return !containsItem(deviceVersion, blackListList) && !containsItem(packageVersionName, blackListList)
                && Kits.compareVersionFirstToSecond(deviceVersion, packageVersionName) == 0;
    }

    public final boolean isOptionalUpgrade(String deviceVersion, String packageVersionName, String newVersionNum,
            ArrayList<String> blackListList) {
        // conditionA checks that the device, package and new version are all off the blacklist.
        // conditionB checks that the device compares as 0 to the new version, and conditionC that
        // no package name was found. Kits.multiAndLogical combines the three.
        boolean conditionA = !containsItem(deviceVersion, blackListList)
                && !containsItem(packageVersionName, blackListList) && !containsItem(newVersionNum, blackListList);
        boolean conditionB = Kits.compareVersionFirstToSecond(deviceVersion, newVersionNum) == 0;
        boolean conditionC = TextUtils.isEmpty(packageVersionName);
        return Kits.multiAndLogical(conditionA, conditionB, conditionC);
    }

    /**
     * Natural order, digit runs compared by number: "V9" sorts before "V10". A null element throws
     * NullPointerException.
     */
    public static class VersionComparator implements Comparator<String>, Serializable {
        public static final long serialVersionUID = -6485370121584743397L;

        @Override
        public int compare(String v1, String v2) {
            // Separate indices are needed because digit runs of different lengths advance the two
            // strings unequally.
            int i = 0;
            int j = 0;
            while (i < v1.length() && j < v2.length()) {
                char c1 = v1.charAt(i);
                char c2 = v2.charAt(j);
                if (isAsciiDigit(c1) && isAsciiDigit(c2)) {
                    int e1 = digitEnd(v1, i);
                    int e2 = digitEnd(v2, j);
                    int s1 = i;
                    // Leading zeros are skipped but at least one digit is kept, so "000" still
                    // compares as "0".
                    while (s1 < e1 - 1 && v1.charAt(s1) == '0') {
                        s1++;
                    }
                    int s2 = j;
                    while (s2 < e2 - 1 && v2.charAt(s2) == '0') {
                        s2++;
                    }
                    // More significant digits means a larger number, so "9" against "10" gives 1 -
                    // 2 = -1. Runs of equal length compare character by character, which matches
                    // numeric order without parsing, so long runs cannot overflow.
                    if (e1 - s1 != e2 - s2) {
                        return (e1 - s1) - (e2 - s2);
                    }
                    int cmp = v1.substring(s1, e1).compareTo(v2.substring(s2, e2));
                    if (cmp != 0) {
                        return cmp;
                    }
                    i = e1;
                    j = e2;
                } else {
                    // Non-digit characters, and digits facing non-digits, compare by char code.
                    if (c1 != c2) {
                        return c1 - c2;
                    }
                    i++;
                    j++;
                }
            }
            // When one string runs out first, the one with less left sorts first, so "V1" comes
            // before "V1a". If both are used up, String.compareTo separates names that differ only
            // in leading zeros, putting "V01" before "V1".
            int rest = (v1.length() - i) - (v2.length() - j);
            return rest != 0 ? rest : v1.compareTo(v2);
        }

        private static boolean isAsciiDigit(char c) {
            return c >= '0' && c <= '9';
        }

        private static int digitEnd(String s, int start) {
            int end = start;
            while (end < s.length() && isAsciiDigit(s.charAt(end))) {
                end++;
            }
            return end;
        }
    }
}
