/*
 * Keeps a check list entry in three plain fields and serves them through CheckData.
 */
package com.velrotia.app.uikit.bean.dialogbean;

/**
 * A plain check list entry: an id, a name and a checked flag.
 */
public class CommonCheckBean implements CheckData {
    private String id;

    private String name;

    private boolean checked;

    /**
     * id and name stay null until set, and the getters then return null.
     */
    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Writes the same field as updateItemValue, so the two are interchangeable; checked starts
     * false.
     */
    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    @Override
    public String getItemId() {
        return id;
    }

    @Override
    public String getItemName() {
        return name;
    }

    @Override
    public boolean isItemChecked() {
        return checked;
    }

    @Override
    public void updateItemValue(boolean checked) {
        this.checked = checked;
    }
}
