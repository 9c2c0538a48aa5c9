package com.velrotia.app.platform.saas.bean;

/**
 * An environment card: the aisle or room temperature and humidity (envInfoResult), the PUE, and
 * the smoke and water sensor statuses as display texts.
 */
public class EnvCardInfo {
    private EnvInfoResult envInfoResult;

    private String pue;

    private String smokeStatus;

    private String waterSensorStatus;

    public EnvInfoResult getEnvInfoResult() {
        return envInfoResult;
    }

    public void setEnvInfoResult(EnvInfoResult envInfoResult) {
        this.envInfoResult = envInfoResult;
    }

    public String getPue() {
        return pue;
    }

    public void setPue(String pue) {
        this.pue = pue;
    }

    public String getSmokeStatus() {
        return smokeStatus;
    }

    public void setSmokeStatus(String smokeStatus) {
        this.smokeStatus = smokeStatus;
    }

    public String getWaterSensorStatus() {
        return waterSensorStatus;
    }

    public void setWaterSensorStatus(String waterSensorStatus) {
        this.waterSensorStatus = waterSensorStatus;
    }
}
