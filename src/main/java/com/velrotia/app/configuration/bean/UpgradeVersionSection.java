package com.velrotia.app.configuration.bean;

import com.velrotia.app.base.BR;
import com.velrotia.app.uikit.bean.multitype.IMultiTypeItem;

/**
 * Section head of the upgrade version list: the package type of the versions below it, shown only
 * when the list holds more than one package type.
 */
public class UpgradeVersionSection implements IMultiTypeItem<String> {
    private final String packageType;

    private boolean visible;

    public UpgradeVersionSection(String packageType) {
        this.packageType = packageType;
    }

    @Override
    public int getItemType() {
        return TYPE_SECTION;
    }

    @Override
    public String getData() {
        return packageType;
    }

    /**
     * The section's binding reads it under BR.bean.
     */
    @Override
    public int getVariableId() {
        return BR.bean;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }
}
