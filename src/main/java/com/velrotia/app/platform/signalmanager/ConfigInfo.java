package com.velrotia.app.platform.signalmanager;

import com.velrotia.app.platform.signalmanager.MenuItem2.ItemType;

public class ConfigInfo {
    private String firstPowerOnFlag;
    private ItemType itemType;
    private String name;
    private int signalId;
    private String title;
    private int id;
    private int imageId;

    public String getFirstPowerOnFlag() {
        return firstPowerOnFlag;
    }

    public ItemType getItemType() {
        return itemType;
    }

    public void setItemType(ItemType itemType) {
        this.itemType = itemType;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getSignalId() {
        return signalId;
    }

    public String getTitle() {
        return title;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImageId(int imageId) {
        this.imageId = imageId;
    }
}
