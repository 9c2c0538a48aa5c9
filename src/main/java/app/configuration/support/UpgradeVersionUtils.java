/*
 * Loads the upgrade catalogue from a fixed JSON file and builds, for the connected device, chains
 * of successive upgrade versions, as well as grouped display items. getUpgradeVersions reads the
 * list. getTargetVersionMap picks the first entry whose id contains the device's family + type +
 * firmware string. From that entry, getTargetPkgVersions and getUpgradeVersionsByPackageName
 * follow nextVersion: they build the next id and look it up with findVersionById, stopping when
 * there is no next version or no match. buildDisplayItems groups any version list by package type
 * into a header followed by that group's items. When a lookup step finds nothing, it logs and
 * returns a list from LogFormatUtils.
 */
package app.configuration.support;

import com.velrotia.app.base.util.CollectionUtil;
import com.velrotia.app.base.util.FileUtils;
import com.velrotia.app.base.util.JsonUtil;
import com.velrotia.app.base.util.Kits;
import com.velrotia.app.base.util.LogFormatUtils;
import com.velrotia.app.configuration.bean.UpgradeVersionItem;
import com.velrotia.app.configuration.bean.UpgradeVersionSection;
import app.log.AppLogger;
import com.velrotia.app.signature2.FilePathConfig;
import com.velrotia.app.uikit.bean.multitype.IMultiTypeItem;
import com.velrotia.comp.houp.entity.UpgradeVersion;
import data.entity.ConnDeviceInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/**
 * The type Convert version utils
 */
public class UpgradeVersionUtils {
    public static final String TAG = "UpgradeVersionUtils";


    /**
     * 获取升级版本  根据版本类型来排列
     *
     * @param list list
     * @return version display
     */
    public static List<IMultiTypeItem<?>> buildDisplayItems(List<UpgradeVersion> list) {
        List<IMultiTypeItem<?>> items = new ArrayList<>();
        if (CollectionUtil.isEmpty(list)) {
            return items;
        }
        // groupingBy keeps each group in its original list order, but it throws
        // NullPointerException if any getPackageType is null. The order of the groups themselves
        // comes from the map and is not sorted.
        Map<String, List<UpgradeVersion>> map = list.stream()
                .collect(Collectors.groupingBy(UpgradeVersion::getPackageType));
        if (map == null) {
            AppLogger.error(TAG, "convertVersionDisplay, failed to convert");
            return items;
        }
        for (Map.Entry<String, List<UpgradeVersion>> entry : map.entrySet()) {
            // 按包类型分组，每个分组生成一个区间头
            UpgradeVersionSection versionSection = new UpgradeVersionSection(entry.getKey());
            // 只有存在两个及以上分组时，才显示该区间头
            if (map.size() >= 2) {
                // With a single package type, the header is still added but not made visible; with
                // two or more, every header becomes visible.
                versionSection.setVisible(true);
            }
            items.add(versionSection);
            int index = 0;
            for (UpgradeVersion version : entry.getValue()) {
                UpgradeVersionItem item = new UpgradeVersionItem(version);
                // 标记区间分组的第一个和最后一个元素
                if (index == 0) {
                    // The first item is marked first, and only a later index can be marked last. A
                    // group of three marks index 0 and index 2, while a group of one is marked
                    // first only.
                    item.setFirstItem(true);
                } else if (index == entry.getValue().size() - 1) {
                    item.setLastItem(true);
                }
                index++;
                items.add(item);
            }
        }
        return items;
    }

    /**
     * 获取版本升级所有的数据
     *
     * @return upgrade versions
     */
    public static List<UpgradeVersion> getUpgradeVersions() {
        // The catalogue always comes from this one file name under UPGRADE_FILE_DIR.
        File file = FileUtils.getFile(FilePathConfig.UPGRADE_FILE_DIR + File.separator + "houp_version_information.json");
        // 文件不存在
        if (file == null) {
            return LogFormatUtils.logAndCreateList(TAG, "getUpgradeVersions, The file does not exist.");
        }
        String json = FileUtils.getJsonFromFile(file);
        if (json == null) {
            return LogFormatUtils.logAndCreateList(TAG, "getUpgradeVersions, The data is not in the file");
        }
        // What this returns for malformed JSON depends on JsonUtil; callers below check for both
        // null and empty.
        return JsonUtil.jsonToList(UpgradeVersion.class, json);
    }

    /**
     * 根据ID查找对应的升级版本
     *
     * @param id       版本ID
     * @param versions versions
     * @return 找到的版本，找不到时为null
     */
    public static UpgradeVersion findVersionById(String id, List<UpgradeVersion> versions) {
        // versions must be non-null, since isEmpty is called on it before anything else.
        if (id == null || versions.isEmpty()) {
            AppLogger.error(TAG, "getTargetVersionMap, can not support");
            return null;
        }
        UpgradeVersion value = null;
        for (UpgradeVersion version : versions) {
            // The first version with an equal id wins, and later duplicates are ignored.
            if (id.equals(version.getId())) {
                value = version;
                break;
            }
        }
        return value;
    }

    /**
     * 查找ID包含目标版本的第一条数据并返回Map
     *
     * @param targetVersion targetVersion
     * @param versions      versions
     * @return the Map, the key is packageType, value is UpgradeVersion
     */
    public static Map<String, UpgradeVersion> getTargetVersionMap(String targetVersion,
            List<UpgradeVersion> versions) {
        Map<String, UpgradeVersion> targetVersionMap = new HashMap<>();
        // A null target or an empty list gives a fresh empty map, which callers treat as "not
        // found".
        if (targetVersion == null || versions.isEmpty()) {
            AppLogger.error(TAG, "getTargetVersionMap, can not support");
            return new HashMap<>();
        }
        for (UpgradeVersion version : versions) {
            // contains matches by substring, so the target "AB1.0" also matches the id "AB1.0MCU".
            if (version.getId().contains(targetVersion)) {
                targetVersionMap.put(version.getPackageType(), version);
                // Because of break, the map holds at most one entry, taken from the first matching
                // version.
                break;
            }
        }
        return targetVersionMap;
    }

    /**
     * 获取当前设备的升级版本链
     *
     * @param connDeviceInfo connDeviceInfo
     * @return UpgradeVersions
     */
    public static List<UpgradeVersion> getTargetPkgVersions(ConnDeviceInfo connDeviceInfo) {
        if (connDeviceInfo == null) {
            return LogFormatUtils.logAndCreateList(TAG, "getUpgradeVersions, connDeviceInfo");
        }
        // String concatenation turns null fields into "null". For example, family "A", type "B"
        // and firmware "1.0" give "AB1.0".
        String targetVersion = connDeviceInfo.productFamily + connDeviceInfo.productType
                + connDeviceInfo.firmware;
        List<UpgradeVersion> versions = getUpgradeVersions();
        if (versions == null || versions.isEmpty()) {
            return LogFormatUtils.logAndCreateList(TAG, "getTargetPkgVersion, data does not exist");
        }
        Map<String, UpgradeVersion> versionPackageTypeMap = getTargetVersionMap(targetVersion, versions);
        if (versionPackageTypeMap.isEmpty()) {
            return LogFormatUtils.logAndCreateList(TAG, "getTargetPkgVersion, data does not exist");
        }
        // notice : 这部分的逻辑：
        // 找到一个包类型对应的记录后，沿着nextVersion依次查找后续版本，找到后加到list中
        List<UpgradeVersion> upgradeVersions = new ArrayList<>();
        for (Map.Entry<String, UpgradeVersion> entry : versionPackageTypeMap.entrySet()) {
            UpgradeVersion version = entry.getValue();
            if (version != null) {
                upgradeVersions.add(version);
            }
            // The walk ends when a version has no nextVersion or when the built id is not found.
            // Every version found along the way is appended in order.
            while (version != null) {
                if (version.getNextVersion() == null) {
                    break;
                }
                // The next id is family + type + nextVersion + packageType. For example, "A", "B",
                // "2.0" and "MCU" give "AB2.0MCU".
                String id = version.getProductFamily() + version.getProductType()
                        + version.getNextVersion() + version.getPackageType();
                version = findVersionById(id, versions);
                if (version != null) {
                    upgradeVersions.add(version);
                }
            }
        }
        return upgradeVersions;
    }

    /**
     * 根据包名称来获取对应的升级树
     *
     * @param connDeviceInfo connDeviceInfo
     * @param fileName       fileName
     * @return the List~
     */
    public static List<UpgradeVersion> getUpgradeVersionsByPackageName(ConnDeviceInfo connDeviceInfo,
            String fileName) {
        // The null check must come before isEmptySting, so that the method is never given a null
        // name.
        if (connDeviceInfo == null || fileName == null || Kits.isEmptySting(fileName)) {
            return LogFormatUtils.logAndCreateList(TAG, "getUpgradeVersions, the param is invalid");
        }
        String targetVersion = connDeviceInfo.productFamily + connDeviceInfo.productType
                + connDeviceInfo.firmware;
        List<UpgradeVersion> versions = getUpgradeVersions();
        if (versions == null || versions.isEmpty()) {
            return LogFormatUtils.logAndCreateList(TAG, "getTargetPkgVersion, data does not exist");
        }
        Map<String, UpgradeVersion> versionPackageTypeMap = getTargetVersionMap(targetVersion, versions);
        if (versionPackageTypeMap.isEmpty()) {
            return LogFormatUtils.logAndCreateList(TAG, "getTargetPkgVersion, data does not exist");
        }
        List<UpgradeVersion> upgradeVersions = new ArrayList<>();
        // The package type is the text between the last "_" and the first "." after it; for
        // example "pkg_V1.0_ABC.bin" gives "ABC".
        int startIndex = fileName.lastIndexOf("_");
        int endIndex = fileName.indexOf(".", startIndex);
        // 没有下划线和点 < 0
        if (startIndex < 0 || !fileName.contains(".") || endIndex < startIndex) {
            return LogFormatUtils.logAndCreateList(TAG, "getUpgradeVersions, the package name is invalid");
        }
        String packageTypeKey = fileName.substring(startIndex + 1, endIndex);
        // The map holds at most one entry, so the file's package type must equal that of the
        // single matched version, or the lookup fails.
        UpgradeVersion currentVersion = versionPackageTypeMap.get(packageTypeKey);
        if (currentVersion == null) {
            return LogFormatUtils.logAndCreateList(TAG, "getTargetPkgVersion, can not find target version");
        }
        upgradeVersions.add(currentVersion);
        // The same nextVersion walk as in getTargetPkgVersions, limited to the package type taken
        // from the file name.
        while (currentVersion != null) {
            if (currentVersion.getNextVersion() == null) {
                break;
            }
            String id = currentVersion.getProductFamily() + currentVersion.getProductType()
                    + currentVersion.getNextVersion() + currentVersion.getPackageType();
            currentVersion = findVersionById(id, versions);
            if (currentVersion != null) {
                upgradeVersions.add(currentVersion);
            }
        }
        return upgradeVersions;
    }
}
