/*
 * Describes one exportable file for display: a type code, name, duration, hint and whether to show
 * arrows. The short constructor sets the hint to an empty string and turns arrows off. clone gives
 * a shallow copy whose duration and arrow flag can be changed without touching the source.
 */
package com.velrotia.app.platform.generalmanager.bean;

public class ExportFileInfo implements Cloneable {
    private int fileType;
    private String hint;
    private String name;
    private Long timeLen;
    private boolean displayArrows;

    public ExportFileInfo(int fileType, String name, long timeLen) {
        this(fileType, name, timeLen, "", false);
    }

    public ExportFileInfo(int fileType, String name, long timeLen, String hint, boolean displayArrows) {
        this.fileType = fileType;
        this.name = name;
        // The long argument is boxed into a Long, so getTimeLen stays non-null until
        // setTimeLen(null) is called.
        this.timeLen = timeLen;
        this.hint = hint;
        this.displayArrows = displayArrows;
    }

    public int getFileType() {
        return fileType;
    }

    public String getHint() {
        return hint;
    }

    public String getName() {
        return name;
    }

    public Long getTimeLen() {
        return timeLen;
    }

    public void setTimeLen(Long timeLen) {
        this.timeLen = timeLen;
    }

    public boolean isDisplayArrows() {
        return displayArrows;
    }

    public void setDisplayArrows(boolean displayArrows) {
        this.displayArrows = displayArrows;
    }

    @Override
    public ExportFileInfo clone() {
        try {
            // Shallow copy, so the strings and the Long are shared, and all three are immutable
            // types.
            return (ExportFileInfo) super.clone();
        } catch (CloneNotSupportedException e) {
            return new ExportFileInfo(fileType, name, timeLen, hint, displayArrows);
        }
    }
}
