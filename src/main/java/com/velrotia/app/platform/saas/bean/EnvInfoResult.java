/*
 * Holds one set of environment readings for an area. The readings are left and right temperature
 * and humidity averages and extremes kept as strings, point-id lists for sensors, air units and
 * racks, and water and smoke status. The type field, compared against the DOMAIN_ENV_TYPE
 * constants, picks how getLeftValue and getRightValue format values. In a hot or cold aisle they
 * show temperature and humidity together; for any other type they show a single quantity. All
 * other members store and return values unchanged.
 */
package com.velrotia.app.platform.saas.bean;

import com.velrotia.app.base.util.StringUtils;

import java.util.List;

/**
 * 冷空气或热空气信息
 */
public class EnvInfoResult {
    /**
     * Possible values of type. Only the hot-aisle and cold-aisle values make isExitHotAndColdAisle
     * true, so room, dummy, null or any other string take the single-value branches.
     */
    public static final String DOMAIN_ENV_TYPE_HOT_AISLE = "hotAisle";
    public static final String DOMAIN_ENV_TYPE_COLD_AISLE = "coldAisle";
    public static final String DOMAIN_ENV_TYPE_ROOM = "room";
    public static final String DOMAIN_ENV_TYPE_DUMMY = "dummy";
    /**
     * 类型
     */
    private String type;

    /**
     * 左侧平均值
     */
    private String leftAvgTemp;

    /**
     * 右侧平均值
     */
    private String rightAvgTemp;

    /**
     * 右侧温度最小值
     */
    private String rightMinTemp;

    /**
     * 右侧最大值
     */
    private String rightMaxTemp;

    /**
     * 右侧湿度值最小值
     */
    private String rightMinHumi;

    /**
     * 右侧湿度值最大值
     */
    private String rightMaxHumi;

    /**
     * 左侧温度最小值
     */
    private String leftMinTemp;

    /**
     * 左测温度最大值
     */
    private String leftMaxTemp;

    /**
     * 左测湿度平均值
     */
    private String leftAvgHumi;

    /**
     * 左测湿度最小值
     */
    private String leftMinHumi;

    /**
     * 左测湿度最大值
     */
    private String leftMaxHumi;

    /**
     * 右测湿度平均值
     */
    private String rightAvgHumi;

    /**
     * 环境温湿度测点
     */
    private List<String> sensorDnList;

    /**
     * 单个空调属性点列表
     */
    private List<String> airDnList;

    /**
     * 热测温度文件点
     */
    private List<String> hotSensorDnList;

    /**
     * 冷侧温度文件点
     */
    private List<String> coldSensorDnList;

    /**
     * 机柜环境传感器文件点
     */
    private List<String> rackEnviDnList;

    /**
     * 水浸状态
     */
    private String waterSensorStatus;

    /**
     * 烟雾状态
     */
    private String smokerstatus;

    /**
     * Builds the label from the right-side average only, with no empty check. A value of 45.2
     * gives 45.2%RH, and a null field is rendered by Java concatenation as null%RH.
     */
    public String getHumiAndUnit() {
        return rightAvgHumi + "%RH";
    }

    /**
     * Also uses the right-side average, with no empty check: 24 gives 24°C.
     */
    public String getTempAndUnit() {
        return rightAvgTemp + "°C";
    }

    public List<String> getAirDnList() {
        return airDnList;
    }

    public List<String> getColdSensorDnList() {
        return coldSensorDnList;
    }

    public List<String> getHotSensorDnList() {
        return hotSensorDnList;
    }

    public String getLeftAvgHumi() {
        return leftAvgHumi;
    }

    public String getLeftAvgTemp() {
        return leftAvgTemp;
    }

    public String getLeftMaxHumi() {
        return leftMaxHumi;
    }

    public String getLeftMaxTemp() {
        return leftMaxTemp;
    }

    public String getLeftMinHumi() {
        return leftMinHumi;
    }

    public String getLeftMinTemp() {
        return leftMinTemp;
    }

    /**
     * Formats the arguments, which shadow the fields, by the same rules as the no-argument
     * overload. A value is treated as empty when StringUtils.isNullSting says so. Outside an aisle
     * only temperature is shown, with N/A when empty: 23.5 gives 23.5°C. In an aisle both values
     * are joined and each empty one becomes --: 23.5 with empty humidity gives 23.5°C/--%RH.
     */
    public String getLeftValue(String leftAvgTemp, String leftAvgHumi) {
        // 有冷热通道展示平均值
        if (!isExitHotAndColdAisle()) {
            return (StringUtils.isNullSting(leftAvgTemp) ? "N/A" : leftAvgTemp) + "°C";
        }
        return (StringUtils.isNullSting(leftAvgTemp) ? "--" : leftAvgTemp) + "°C" + "/" + (StringUtils.isNullSting(leftAvgHumi) ? "--" : leftAvgHumi) + "%RH";
    }

    /**
     * Applies the rules of the overload above to the leftAvgTemp and leftAvgHumi fields.
     */
    public String getLeftValue() {
        // 有冷热通道展示平均值
        if (!isExitHotAndColdAisle()) {
            return (StringUtils.isNullSting(leftAvgTemp) ? "N/A" : leftAvgTemp) + "°C";
        }
        return (StringUtils.isNullSting(leftAvgTemp) ? "--" : leftAvgTemp) + "°C" + "/" + (StringUtils.isNullSting(leftAvgHumi) ? "--" : leftAvgHumi) + "%RH";
    }

    public List<String> getRackEnviDnList() {
        return rackEnviDnList;
    }

    public String getRightAvgHumi() {
        return rightAvgHumi;
    }

    public String getRightAvgTemp() {
        return rightAvgTemp;
    }

    public String getRightMaxHumi() {
        return rightMaxHumi;
    }

    public String getRightMaxTemp() {
        return rightMaxTemp;
    }

    public String getRightMinHumi() {
        return rightMinHumi;
    }

    public String getRightMinTemp() {
        return rightMinTemp;
    }

    /**
     * Mirrors the left overload, except that outside an aisle the right side shows humidity rather
     * than temperature. There, 60 gives 60%RH and an empty value gives N/A%RH. In an aisle, 24 and
     * 55 give 24°C/55%RH.
     */
    public String getRightValue(String rightAvgTemp, String rightAvgHumi) {
        // 有冷热通道展示平均值
        if (!isExitHotAndColdAisle()) {
            return (StringUtils.isNullSting(rightAvgHumi) ? "N/A" : rightAvgHumi) + "%RH";
        }
        return (StringUtils.isNullSting(rightAvgTemp) ? "--" : rightAvgTemp) + "°C" + "/" + (StringUtils.isNullSting(rightAvgHumi) ? "--" : rightAvgHumi) + "%RH";
    }

    /**
     * Applies the right-side rules of the overload above to the rightAvgTemp and rightAvgHumi
     * fields.
     */
    public String getRightValue() {
        // 有冷热通道展示平均值
        if (!isExitHotAndColdAisle()) {
            return (StringUtils.isNullSting(rightAvgHumi) ? "N/A" : rightAvgHumi) + "%RH";
        }
        return (StringUtils.isNullSting(rightAvgTemp) ? "--" : rightAvgTemp) + "°C" + "/" + (StringUtils.isNullSting(rightAvgHumi) ? "--" : rightAvgHumi) + "%RH";
    }

    public List<String> getSensorDnList() {
        return sensorDnList;
    }

    public String getSmokerstatus() {
        return smokerstatus;
    }

    public String getType() {
        return type;
    }

    public String getWaterSensorStatus() {
        return waterSensorStatus;
    }

    /**
     * The constant is on the left of each equals call, so a null type gives false rather than a
     * NullPointerException.
     */
    public boolean isExitHotAndColdAisle() {
        return DOMAIN_ENV_TYPE_COLD_AISLE.equals(getType()) || DOMAIN_ENV_TYPE_HOT_AISLE.equals(getType());
    }

    public void setAirDnList(List<String> airDnList) {
        this.airDnList = airDnList;
    }

    public void setColdSensorDnList(List<String> coldSensorDnList) {
        this.coldSensorDnList = coldSensorDnList;
    }

    public void setHotSensorDnList(List<String> hotSensorDnList) {
        this.hotSensorDnList = hotSensorDnList;
    }

    public void setLeftAvgHumi(String leftAvgHumi) {
        this.leftAvgHumi = leftAvgHumi;
    }

    public void setLeftAvgTemp(String leftAvgTemp) {
        this.leftAvgTemp = leftAvgTemp;
    }

    public void setLeftMaxHumi(String leftMaxHumi) {
        this.leftMaxHumi = leftMaxHumi;
    }

    public void setLeftMaxTemp(String leftMaxTemp) {
        this.leftMaxTemp = leftMaxTemp;
    }

    public void setLeftMinHumi(String leftMinHumi) {
        this.leftMinHumi = leftMinHumi;
    }

    public void setLeftMinTemp(String leftMinTemp) {
        this.leftMinTemp = leftMinTemp;
    }

    public void setRackEnviDnList(List<String> rackEnviDnList) {
        this.rackEnviDnList = rackEnviDnList;
    }

    public void setRightAvgHumi(String rightAvgHumi) {
        this.rightAvgHumi = rightAvgHumi;
    }

    public void setRightAvgTemp(String rightAvgTemp) {
        this.rightAvgTemp = rightAvgTemp;
    }

    public void setRightMaxHumi(String rightMaxHumi) {
        this.rightMaxHumi = rightMaxHumi;
    }

    public void setRightMaxTemp(String rightMaxTemp) {
        this.rightMaxTemp = rightMaxTemp;
    }

    public void setRightMinHumi(String rightMinHumi) {
        this.rightMinHumi = rightMinHumi;
    }

    public void setRightMinTemp(String rightMinTemp) {
        this.rightMinTemp = rightMinTemp;
    }

    public void setSensorDnList(List<String> sensorDnList) {
        this.sensorDnList = sensorDnList;
    }

    public void setSmokerstatus(String smokerstatus) {
        this.smokerstatus = smokerstatus;
    }

    /**
     * The aisle check runs on every formatting call and is not cached, so changing the type
     * switches the branch taken by later getLeftValue and getRightValue calls.
     */
    public void setType(String type) {
        this.type = type;
    }

    public void setWaterSensorStatus(String waterSensorStatus) {
        this.waterSensorStatus = waterSensorStatus;
    }
}
