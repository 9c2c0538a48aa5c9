package com.velrotia.app.signature2;

import com.velrotia.app.login.data.bean.FileConstants;

/**
 * Where the upgrade packages that the package download page fetches from the upgrade server are
 * kept, with the version chain file houp_version_information.json beside them.
 */
public final class FilePathConfig {
    public static final String UPGRADE_FILE_DIR = FileConstants.getAppFolder() + "/HoupUpgradeDevice";

    private FilePathConfig() {
    }
}
