/*
 * Holds one subtype entry (an integer subtype, a length and string content), and a list of these
 * sits inside each ApplicationBean2.
 */
package com.velrotia.app.platform.filemanager;

/**
 * 子类型信息
 */
public class SubtypeInfo {
    private int subtypes;
    /**
     * Set separately from subtypesContent, and no code here checks the length against the content.
     */
    private int subtypesLength;
    private String subtypesContent;

    public int getSubtypes() {
        return subtypes;
    }

    public void setSubtypes(int subtypes) {
        this.subtypes = subtypes;
    }

    public int getSubtypesLength() {
        return subtypesLength;
    }

    public void setSubtypesLength(int subtypesLength) {
        this.subtypesLength = subtypesLength;
    }

    public String getSubtypesContent() {
        return subtypesContent;
    }

    public void setSubtypesContent(String subtypesContent) {
        this.subtypesContent = subtypesContent;
    }
}
