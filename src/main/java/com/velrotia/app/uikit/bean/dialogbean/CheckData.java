package com.velrotia.app.uikit.bean.dialogbean;

/**
 * An entry of a check list dialog: its id, the name shown and whether it is checked.
 */
public interface CheckData {
    /**
     * The entry's id (its key or value).
     *
     * @return id
     */
    String getItemId();

    /**
     * The text shown for the entry.
     *
     * @return name
     */
    String getItemName();

    /**
     * Whether the entry is checked.
     *
     * @return checked
     */
    boolean isItemChecked();

    /**
     * Checks or unchecks the entry.
     *
     * @param checked the new state
     */
    void updateItemValue(boolean checked);
}
