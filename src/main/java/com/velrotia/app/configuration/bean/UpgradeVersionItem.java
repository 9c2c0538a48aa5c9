/*
 * Wraps an upgrade version as a multi-type list item whose data is the current version string. The
 * caller sets the first and last flags, since the constructor leaves both false.
 */
package com.velrotia.app.configuration.bean;

import com.velrotia.app.uikit.bean.multitype.IMultiTypeItem;
import com.velrotia.comp.houp.entity.UpgradeVersion;

public class UpgradeVersionItem implements IMultiTypeItem<String> {
    private String versionInfo;

    private boolean lastItem;

    private boolean firstItem;

    public UpgradeVersionItem(UpgradeVersion upgradeVersion) {
        // A null upgradeVersion leaves versionInfo null, so getData() then returns null.
        if (upgradeVersion != null) {
            this.versionInfo = upgradeVersion.getCurVersion();
        }
    }

    @Override
    public int getItemType() {
        // Every instance reports view type 1, whatever its position flags.
        return 1;
    }

    public boolean isFirstItem() {
        return this.firstItem;
    }

    public boolean isLastItem() {
        return this.lastItem;
    }

    public void setFirstItem(boolean firstItem) {
        this.firstItem = firstItem;
    }

    public void setLastItem(boolean lastItem) {
        this.lastItem = lastItem;
    }

    @Override
    public String getData() {
        return this.versionInfo;
    }
}
