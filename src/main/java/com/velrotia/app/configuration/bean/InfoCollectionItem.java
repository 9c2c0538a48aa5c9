/*
 * Represents one information-collection entry of a multi-type list: a titled GenericItem whose
 * data is a list of InspectionInfo, plus the device id and device type id it belongs to.
 */
package com.velrotia.app.configuration.bean;

import androidx.databinding.ObservableBoolean;

import com.velrotia.app.uikit.bean.multitype.GenericItem;

import app.inspection.InspectionInfo;

import java.util.List;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * 信息采集项
 */
public class InfoCollectionItem extends GenericItem<List<InspectionInfo>> implements MultiItemEntity {

    /**
     * Observable so a data-bound view can follow the error mark. It starts false and the reference
     * is final, so callers change its value with set() instead of replacing it.
     */
    public final ObservableBoolean showErrorMarkObs = new ObservableBoolean(false);

    private String devId;

    private String devTypeId;

    public InfoCollectionItem(String itemTitle) {
        super(itemTitle);
    }

    public String getDevId() {
        return devId;
    }

    public String getDevTypeId() {
        return devTypeId;
    }

    public void setDevId(String devId) {
        this.devId = devId;
    }

    public void setDevTypeId(String devTypeId) {
        this.devTypeId = devTypeId;
    }
}
