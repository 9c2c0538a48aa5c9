package com.velrotia.app.platform.signalmanager;

import com.velrotia.app.platform.signalmanager.MenuItem2.ItemType;

public class ConfigInfo {
    private int firstPowerOnFlag;
    private MenuItem2.ItemType itemType;
    private String name;
    private int signalId;
    private String title;
    private int id;
    private int imageId;

    public int getFirstPowerOnFlag() {
        return firstPowerOnFlag;
    }

    public MenuItem2.ItemType getItemType() {
        return itemType;
    }

    public void setItemType(MenuItem2.ItemType itemType) {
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
