/*
 * Holds one wiring channel signal: its id, its name, and its current and default values as ints.
 */
package com.velrotia.app.platform.configmanager.bean;

public class OpenSiteWiringConfigChannelInfo {
    /**
     * The current and default values are plain ints that start at 0 until their setters run.
     */
    private int channelCurrentSigVal;
    private String channelSigId;
    private String channelSigName;
    private int channelDefaultSigVal;

    public int getChannelCurrentSigVal() {
        return channelCurrentSigVal;
    }

    public void setChannelCurrentSigVal(int channelCurrentSigVal) {
        this.channelCurrentSigVal = channelCurrentSigVal;
    }

    public String getChannelSigId() {
        return channelSigId;
    }

    public void setChannelSigId(String channelSigId) {
        this.channelSigId = channelSigId;
    }

    public String getChannelSigName() {
        return channelSigName;
    }

    public void setChannelSigName(String channelSigName) {
        this.channelSigName = channelSigName;
    }

    public int getChannelDefaultSigVal() {
        return channelDefaultSigVal;
    }

    public void setChannelDefaultSigVal(int channelDefaultSigVal) {
        this.channelDefaultSigVal = channelDefaultSigVal;
    }
}
