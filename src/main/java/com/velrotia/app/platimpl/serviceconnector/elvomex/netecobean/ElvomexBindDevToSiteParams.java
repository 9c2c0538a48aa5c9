/*
 * Request body for binding devices to a site. It holds a settable list of controllers, each with a
 * name and an ESN string.
 */
package com.velrotia.app.platimpl.serviceconnector.elvomex.netecobean;

import java.util.List;

/**
 * 设备绑定站点参数: the site fields and the controllers to bind.
 */
public class ElvomexBindDevToSiteParams {
    /**
     * The setter stores the list reference as given, without copying, so a null list stays null
     * and later changes to the caller's list show here.
     */
    private List<ControlDev> controllers;

    public List<ControlDev> getControllers() {
        return controllers;
    }

    public void setControllers(List<ControlDev> controllers) {
        this.controllers = controllers;
    }

    /**
     * 一个控制器
     */
    public static class ControlDev {
        /**
         * The name and esn fields are both plain strings that the setters fill; this class never
         * checks them.
         */
        private String name;

        private String esn;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getEsn() {
            return esn;
        }

        public void setEsn(String esn) {
            this.esn = esn;
        }

    }
}
