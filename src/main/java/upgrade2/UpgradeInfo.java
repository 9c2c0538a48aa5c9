/*
 * Carries one upgrade's data as public fields with getters and setters: state, package and version
 * lists, name, size, path, status, type and version. A static helper joins a version string and
 * the version codes of its entries into one Base64 string.
 */
package upgrade2;

import android.util.Base64;

import com.velrotia.app.base.util.CollectionUtil;
import com.velrotia.app.platform.generalmanager.bean.UpgradePackageInfo;
import com.velrotia.app.platform.generalmanager.bean.UpgradeVersionInfo;

import java.util.List;

public class UpgradeInfo {
    /**
     * state and upgradeType start at -1, while status and fileSize start at 0.
     */
    public int state = -1;
    public List<UpgradePackageInfo> packageInfos;
    public String name;
    public long fileSize;
    public String path;
    public int status;
    public int upgradeType = -1;
    public String version;
    public List<UpgradeVersionInfo> versionInfos;

    public int getState() {
        return state;
    }

    public List<UpgradePackageInfo> getPackageInfos() {
        return packageInfos;
    }

    public String getName() {
        return name;
    }

    public long getFileSize() {
        return fileSize;
    }

    public String getPath() {
        return path;
    }

    public int getStatus() {
        return status;
    }

    public int getUpgradeType() {
        return upgradeType;
    }

    public String getVersion() {
        return version;
    }

    public List<UpgradeVersionInfo> getVersionInfos() {
        return versionInfos;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setPackageInfos(List<UpgradePackageInfo> packageInfos) {
        this.packageInfos = packageInfos;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setUpgradeType(int upgradeType) {
        this.upgradeType = upgradeType;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public void setVersionInfos(List<UpgradeVersionInfo> versionInfos) {
        this.versionInfos = versionInfos;
    }

    /**
     * Encodes version information as a Base64 string.
     * @param version The version identifier
     * @param upgradeVersionInfos List of upgrade version information
     * @return Base64 encoded version string
     */
    public static String encodeVersionInfo(String version, List<UpgradeVersionInfo> upgradeVersionInfos) {
        // Starts with version; a null version is appended by StringBuilder as the text null.
        var sb = new StringBuilder().append(version);
        // A null or empty list encodes the version alone.
        if (CollectionUtil.isEmpty(upgradeVersionInfos)) {
            return Base64.encodeToString(sb.toString().getBytes(java.nio.charset.StandardCharsets.UTF_8), Base64.DEFAULT);
        }
        for (UpgradeVersionInfo info : upgradeVersionInfos) {
            if (info == null) {
                continue;
            }
            // Each non-null entry's version code is appended with no separator. For example,
            // version 2.1 with codes 10 and 11 gives 2.11011 before encoding.
            sb.append(info.getVersionCode());
        }
        // Base64.DEFAULT wraps long output and ends it with a newline, so any comparison with
        // these strings needs the same encoding flags.
        return Base64.encodeToString(sb.toString().getBytes(java.nio.charset.StandardCharsets.UTF_8), Base64.DEFAULT);
    }
}
