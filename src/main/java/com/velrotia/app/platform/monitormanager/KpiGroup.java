/*
 * Holds one named group of KPI entries and an integer display style. Equality and hashing use only
 * the name and the style, and toString hides the name.
 */
package com.velrotia.app.platform.monitormanager;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import java.util.List;
import java.util.Objects;

/**
 * 类的功能描述: KPI分组信息
 */
@Keep
public class KpiGroup {
    private String groupName;

    /**
     * This list is left out of equals and hashCode, so two groups with the same name and style are
     * equal even when their lists differ or one list is null.
     */
    private List<KpiInfo> kpiInfoList;

    private int displayStyle;

    public KpiGroup() {
    }

    @Override
    public boolean equals(Object group) {
        if (this == group) {
            return true;
        }
        if (group == null || getClass() != group.getClass()) {
            return false;
        }
        KpiGroup that = (KpiGroup) group;
        return this.displayStyle == that.displayStyle && Objects.equals(this.groupName, that.groupName);
    }

    public int getDisplayStyle() {
        return displayStyle;
    }

    public String getGroupName() {
        return groupName;
    }

    public List<KpiInfo> getKpiInfoList() {
        return kpiInfoList;
    }

    @Override
    public int hashCode() {
        // Hashes the same two fields that equals compares, so equal groups get equal hash codes.
        return Objects.hash(groupName, displayStyle);
    }

    public void setDisplayStyle(int displayStyle) {
        this.displayStyle = displayStyle;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public void setKpiInfoList(List<KpiInfo> kpiInfoList) {
        this.kpiInfoList = kpiInfoList;
    }

    @NonNull
    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("KpiGroup{");
        // A non-null name prints as "***" rather than its value; only null is printed as is.
        builder.append("groupName='").append(groupName != null ? "***" : "null").append(", ");
        builder.append("children size: ").append(kpiInfoList != null ? kpiInfoList.size() : "null");
        builder.append('}');
        return builder.toString();
    }
}
