/*
 * Plain data holder for one region: its code, full and short names, group and area names, and
 * checked and enabled flags. The fields are public and also reached through getters and setters,
 * so both ways read and change the same state. No checks or defaults are applied: strings start as
 * null and flags as false until set.
 */
package app.region.model;

/**
 * 区域基本信息
 *
 */
public class ZoneInfo {

    /**
     * 地区code码
     */
    public String regionCode;

    /**
     * 地区名称
     */
    public String regionName;

    /**
     * 地区简称
     */
    public String shortName;

    /**
     * 选中状态
     */
    public boolean checked;

    /**
     * 是否可用
     */
    public boolean enabled;

    /**
     * 分组名称
     */
    public String groupName;

    /**
     * 区域名称
     */
    public String areaName;

    public String getShortName() {
        return shortName;
    }

    public String getGroupName() {
        return groupName;
    }

    public String getAreaName() {
        return areaName;
    }

    public String getRegionCode() {
        return regionCode;
    }

    public String getRegionName() {
        return regionName;
    }

    public boolean isChecked() {
        return checked;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setShortName(String shortName) {
        this.shortName = shortName;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public void setRegionCode(String regionCode) {
        this.regionCode = regionCode;
    }

    public void setRegionName(String regionName) {
        this.regionName = regionName;
    }
}
