/*
 * Holds one selectable alarm-setting option: an id and display name, whether it is a single-choice
 * item, an optional parent id, and two flags (selected and "all" button) that start false and
 * change only through their setters.
 */
package com.velrotia.app.configuration.bean;

public class AlarmSettingParamItem {
    private String name;
    private String id;
    private boolean isSingle;
    private boolean isSelected;
    private boolean isAllBtn;
    /**
     * Stays null when the three-argument constructor is used; only the four-argument constructor
     * or setParentId fills it.
     */
    private String parentId;


    /**
     * 构造函数
     *
     * @param id       参数项id
     * @param name     参数项名
     * @param isSingle 是否是单独项
     */
    public AlarmSettingParamItem(String id, String name, boolean isSingle) {
        this.id = id;
        this.name = name;
        // The selected and all-button flags are not touched here, so a newly built item is always
        // unselected.
        this.isSingle = isSingle;
    }

    /**
     * 构造函数
     *
     * @param id       参数项id
     * @param name     参数项名
     * @param parentId parentId
     * @param isSingle 是否是单独项
     */
    public AlarmSettingParamItem(String id, String name, String parentId, boolean isSingle) {
        this.id = id;
        this.name = name;
        this.parentId = parentId;
        this.isSingle = isSingle;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getParentId() {
        return parentId;
    }

    public boolean isAllBtn() {
        return isAllBtn;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public boolean isSingle() {
        return isSingle;
    }

    public void setAllBtn(boolean allBtn) {
        isAllBtn = allBtn;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    /**
     * AlarmSettingSection.getItemType reads this flag, so changing it moves a row holding this
     * item between the SINGLE and MULTI row types.
     */
    public void setSingle(boolean single) {
        isSingle = single;
    }
}
