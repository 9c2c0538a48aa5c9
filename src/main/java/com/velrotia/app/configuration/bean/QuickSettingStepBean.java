/*
 * Pairs one step of the quick-setting home page with a map from signal definitions to strings that
 * holds that step's inherited results. Both references are stored as given and can be replaced
 * through the setters.
 */
package com.velrotia.app.configuration.bean;

import java.util.Map;

import app.signal.model.SignalDefinition;

/**
 * 快速配置首页步骤
 */
public class QuickSettingStepBean {

    private ChargeHostStepInfo stepInfo;

    private Map<SignalDefinition, String> inheritStepResultMap;

    /**
     * 构造函数
     *
     * @param stepInfo             步骤信息
     * @param inheritStepResultMap 继承状态
     */
    public QuickSettingStepBean(ChargeHostStepInfo stepInfo, Map<SignalDefinition, String> inheritStepResultMap) {
        // The map is kept by reference, not copied, so later changes the caller makes to it show
        // through getInheritStepResultMap().
        this.stepInfo = stepInfo;
        this.inheritStepResultMap = inheritStepResultMap;
    }

    /**
     * 获取继承步骤结果
     *
     * @return 继承步骤结果
     */
    public Map<SignalDefinition, String> getInheritStepResultMap() {
        return inheritStepResultMap;
    }

    /**
     * 获取步骤
     *
     * @return 步骤
     */
    public ChargeHostStepInfo getStepInfo() {
        return stepInfo;
    }

    /**
     * 设置继承步骤结果
     *
     * @param inheritStepResultMap 继承步骤结果
     */
    public void setInheritStepResultMap(Map<SignalDefinition, String> inheritStepResultMap) {
        this.inheritStepResultMap = inheritStepResultMap;
    }

    /**
     * 设置步骤
     *
     * @param stepInfo 步骤
     */
    public void setStepInfo(ChargeHostStepInfo stepInfo) {
        this.stepInfo = stepInfo;
    }
}
