package com.velrotia.app.platform.configmanager.bean;

public class IpdConfigInfo {
    private String branchEquip;
    private IpdSettingData branchGroup;
    private String parentEquip;
    private IpdConfigInfo.SignalSets signals;
    private String usageConfig;

    public String getBranchEquip() {
        return branchEquip;
    }

    public IpdSettingData getBranchGroup() {
        return branchGroup;
    }

    public String getParentEquip() {
        return parentEquip;
    }

    public IpdConfigInfo.SignalSets getSignals() {
        return signals;
    }

    public String getUsageConfig() {
        return usageConfig;
    }

    public static class SignalSets {
    }
}
