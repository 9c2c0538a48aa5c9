/*
 * An entry in a choice dialog list: display text, a selected flag, a string value and the source
 * object of type T. Only setObj returns this, so it can be chained after a constructor.
 */
package com.velrotia.app.uikit.bean.dialogbean;

/**
 * 弹窗列表item bean
 */
public class ChooseDialogBaseItem<T> {
    /**
     * 显示的内容
     */
    private String attrName;

    /**
     * 是否选中
     */
    private boolean isSelected;

    /**
     * 需要上传给后台的值
     */
    private String value;

    /**
     * 原始对象
     */
    private T obj;

    public String getAttrName() {
        return attrName;
    }

    public T getObj() {
        return obj;
    }

    public String getValue() {
        return value;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setAttrName(String attrName) {
        this.attrName = attrName;
    }

    /**
     * Returning this allows, for example, new ChooseDialogBaseItem<>("name").setObj(source).
     */
    public ChooseDialogBaseItem<T> setObj(T obj) {
        this.obj = obj;
        return this;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setValue(String value) {
        this.value = value;
    }

    /**
     * Leaves out obj, so the output shows only the name, value and selection flag.
     */
    @Override
    public String toString() {
        return "ChooseDialogBaseItem{"
                + "attrName='" + attrName + '\''
                + ", value='" + value + '\''
                + ", isSelected=" + isSelected
                + '}';
    }

    /**
     * Value and obj stay null and the item starts unselected.
     */
    public ChooseDialogBaseItem(String attrName) {
        this.attrName = attrName;
    }

    public ChooseDialogBaseItem(String attrName, boolean isSelected) {
        this.attrName = attrName;
        this.isSelected = isSelected;
    }

    /**
     * All fields stay at their defaults: null strings, null obj, not selected.
     */
    public ChooseDialogBaseItem() {
    }
}
