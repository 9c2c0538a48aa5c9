/*
 * Represents one row of a sectioned list of export parameters. A row is either a header built from
 * a title and a spacing flag, or a content row wrapping one LiBatteryDataExportParam.
 */
package com.velrotia.app.configuration.bean;

import app.list.ItemTypeBase;

public class LiBatteryDataExportParamSection extends ItemTypeBase {
    private LiBatteryDataExportParam mParam;
    private String mTitle;
    private boolean isAddHeaderInterval;
    private boolean mHeader;

    public LiBatteryDataExportParamSection(boolean isHeader, boolean isAddHeaderInterval, String header) {
        mHeader = isHeader;
        this.isAddHeaderInterval = isAddHeaderInterval;
        this.mTitle = header;
    }

    /**
     * Content rows leave mHeader false and mTitle null, so isHeader reports false and getTitle
     * returns null.
     */
    public LiBatteryDataExportParamSection(LiBatteryDataExportParam param) {
        this.mParam = param;
    }



    public LiBatteryDataExportParam getParam() {
        return mParam;
    }

    public String getTitle() {
        return mTitle;
    }

    public boolean isAddHeaderInterval() {
        return isAddHeaderInterval;
    }

    @Override
    public boolean isHeader() {
        return mHeader;
    }


}
