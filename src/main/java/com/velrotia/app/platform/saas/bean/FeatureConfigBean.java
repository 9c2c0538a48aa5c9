/*
 * Keeps the list of disabled feature names together with a HashSet copy for fast membership
 * checks.
 */
package com.velrotia.app.platform.saas.bean;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import io.reactivex.rxjava3.annotations.NonNull;

/**
 * 功能配置
 *
 */
public class FeatureConfigBean {
    // 禁用的功能列表
    private List<String> disableFeatures;
    // 禁用功能的set
    private Set<String> disableFeaturesSet;

    public List<String> getDisableFeatures() {
        return disableFeatures;
    }

    public Set<String> getDisableFeaturesSet() {
        return disableFeaturesSet;
    }

    public void setDisableFeatures(List<String> disableFeatures) {
        this.disableFeatures = disableFeatures;
        // Copies the list's elements, so later edits to the list don't reach the set. A null list
        // makes the HashSet constructor throw NullPointerException.
        this.disableFeaturesSet = new HashSet<>(disableFeatures);
    }


    @NonNull
    @Override
    public String toString() {
        return "FeatureConfigBean{" +
                "disableFeatures=" + disableFeatures +
                '}';
    }
}
