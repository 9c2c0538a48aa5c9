/*
 * Maps the fixed app IDs to scene names. getSceneByAppId searches the constants in declaration
 * order and falls back to the CHARGEONE_CBG scene for an empty or unknown app ID.
 */
package com.velrotia.app.uikit.bean;

import com.velrotia.app.base.util.StringUtils;

/**
 *  ElvoMexConstant
 */
public enum ElvoMexConstant {
    // App ID
    UNI_PORTAL("energy_account", "torrevia"),
    CHARGEONE_CBG("charge_one", "chargeone_cbg"),
    DMASS("edge_data_center", "saas"),
    SERVICE_EXPERT("service_expert", "dpcloud"),
    SYNEREL_PUBLIC("synerel-public", "chargeone_cloud");

    private final String appId;
    private final String scene;


    ElvoMexConstant(String appId, String scene) {
        this.appId = appId;
        this.scene = scene;
    }

    /**
     * getSceneByAppId
     * @param appId app id
     * @return scene
     */
    public static String getSceneByAppId(String appId) {
        // Emptiness is judged by StringUtils.isEmptySting, and an empty ID gets the same default
        // as an unknown one.
        if (StringUtils.isEmptySting(appId)) {
            return CHARGEONE_CBG.getScene();
        }
        for (ElvoMexConstant environment : values()) {
            // Matching uses case-sensitive equals: "service_expert" returns "dpcloud", while
            // "Service_Expert" falls through to "chargeone_cbg".
            if (environment.getAppId().equals(appId)) {
                return environment.getScene();
            }
        }
        return CHARGEONE_CBG.getScene();
    }

    public String getAppId() {
        return appId;
    }

    public String getScene() {
        return scene;
    }
}
