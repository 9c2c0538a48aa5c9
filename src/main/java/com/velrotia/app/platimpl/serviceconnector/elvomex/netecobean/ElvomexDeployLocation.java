/*
 * Holds one flag for whether the deployment is in China; it is false unless set.
 */
package com.velrotia.app.platimpl.serviceconnector.elvomex.netecobean;

/**
 * 部署位置
 */
public class ElvomexDeployLocation {
    private boolean deployInChina;

    public boolean isDeployInChina() {
        return deployInChina;
    }
}
