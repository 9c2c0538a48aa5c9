/*
 * Plain data holder for one battery test record, whose fields are set by the record parser and
 * read by BatteryTestExcelHelper to build CSV rows. The integer codes for test type, result and
 * finish cause are kept raw and turned into text only when rows are built, and an efficiency of
 * 255 is printed as NA. The four per-group lists are read in step by index, with the
 * average-current list deciding how many groups appear. The fields are public, so the setters are
 * not the only way values reach an instance.
 */
package app.battery.excel;

import java.util.List;

/**
 * BatteryTestExcel Bean
 *
 */
public class BatteryTestExcelBean {
    /**
     * 序号
     */
    public int indexNum;

    /**
     * 测试类型
     */
    public int testType;

    /**
     * 测试结果
     */
    public int testResult;

    /**
     * 测试效率 % 255 不上报
     */
    public int testEfficiency;

    /**
     * 测试结束原因
     */
    public int testFinishCause;

    /**
     * 下发了多少个电池组
     */
    public int batteryTotal;

    /**
     * 全部组里面，最大存在有效数据的组
     */
    public int maxBatteryGroupUseByte;

    /**
     * 预留
     */
    public String reserve;

    /**
     * 测试开始时间
     */
    public String testStartTime;

    /**
     * 测试结束时间
     */
    public String testFinishTime;

    /**
     * 放电时间
     */
    public String dischargeTime;

    /**
     * 开始放电电压
     */
    public String startVol;

    /**
     * 结束放电电压
     */
    public String finishVol;

    /**
     * 测试平均电流 A
     */
    public String testTotalAverageCurrentA;

    /**
     * 放电容量
     */
    public String testDischargeCapacity;

    /**
     * 测试结束温度
     */
    public String testFinishTemperature;

    /**
     * 每个电池组放电电流
     */
    public List<String> deviceAverageCurrentAList;

    /**
     * 每个电池组结束电压
     */
    public List<String> deviceDischargeVolList;

    /**
     * 每个电池组剩余容量
     */
    public List<String> deviceRemainVolList;

    /**
     * 电池组deviceId
     */
    public List<String> batteryDeviceIdList;

    /**
     * 测试开始时间戳
     */
    public long startTimeInt;

    public void setDischargeTime(String dischargeTime) {
        this.dischargeTime = dischargeTime;
    }

    public void setFinishVol(String finishVol) {
        this.finishVol = finishVol;
    }

    public void setIndexNum(int indexNum) {
        this.indexNum = indexNum;
    }

    public void setMaxBatteryGroupUseByte(int maxBatteryGroupUseByte) {
        this.maxBatteryGroupUseByte = maxBatteryGroupUseByte;
    }

    public void setReserve(String reserve) {
        this.reserve = reserve;
    }

    /**
     * The start timestamp is the only sort key: BatteryTestExcelBeanComparator orders the records
     * of an export ascending by this value before writing.
     */
    public void setStartTimeInt(long startTimeInt) {
        this.startTimeInt = startTimeInt;
    }

    public void setStartVol(String startVol) {
        this.startVol = startVol;
    }

    public void setTestDischargeCapacity(String testDischargeCapacity) {
        this.testDischargeCapacity = testDischargeCapacity;
    }

    /**
     * Keep the value 255 for an efficiency that is not reported; formatEfficiency prints it as NA,
     * and any other value is printed as its decimal number.
     */
    public void setTestEfficiency(int testEfficiency) {
        this.testEfficiency = testEfficiency;
    }

    /**
     * Codes 0 to 7 map to the eight finish-cause strings, so code 0 shows the first text; any
     * other code is written as NA.
     */
    public void setTestFinishCause(int testFinishCause) {
        this.testFinishCause = testFinishCause;
    }

    public void setTestFinishTemperature(String testFinishTemperature) {
        this.testFinishTemperature = testFinishTemperature;
    }

    public void setTestFinishTime(String testFinishTime) {
        this.testFinishTime = testFinishTime;
    }

    /**
     * Codes 0 to 3 map to no result, normal, pre-alarm and abnormal; any other code is written as
     * NA.
     */
    public void setTestResult(int testResult) {
        this.testResult = testResult;
    }

    public void setTestStartTime(String testStartTime) {
        this.testStartTime = testStartTime;
    }

    public void setTestTotalAverageCurrentA(String testTotalAverageCurrentA) {
        this.testTotalAverageCurrentA = testTotalAverageCurrentA;
    }

    /**
     * Codes 0 to 5 map to the test-type strings in getTestTypeText; any other value is written as
     * NA.
     */
    public void setTestType(int testType) {
        this.testType = testType;
    }

    public List<String> getBatteryDeviceIdList() {
        return batteryDeviceIdList;
    }

    public int getBatteryTotal() {
        return batteryTotal;
    }

    /**
     * The size of this list sets the number of group blocks in the export, three rows each; a null
     * or empty list, or one with exactly 255 entries, yields no group rows.
     */
    public List<String> getDeviceAverageCurrentAList() {
        return deviceAverageCurrentAList;
    }

    /**
     * Read by index alongside the average-current list; if this list is shorter or null, the
     * missing group cells are written as a single space.
     */
    public List<String> getDeviceDischargeVolList() {
        return deviceDischargeVolList;
    }

    /**
     * Also read by index alongside the average-current list, and padded with a single space when
     * an index has no entry.
     */
    public List<String> getDeviceRemainVolList() {
        return deviceRemainVolList;
    }

    public String getDischargeTime() {
        return dischargeTime;
    }

    public String getFinishVol() {
        return finishVol;
    }

    public int getIndexNum() {
        return indexNum;
    }

    public int getMaxBatteryGroupUseByte() {
        return maxBatteryGroupUseByte;
    }

    public String getReserve() {
        return reserve;
    }

    /**
     * Compared with Long.compare, so any long value orders correctly with no subtraction overflow.
     */
    public long getStartTimeInt() {
        return startTimeInt;
    }

    public String getStartVol() {
        return startVol;
    }

    public String getTestDischargeCapacity() {
        return testDischargeCapacity;
    }

    public int getTestEfficiency() {
        return testEfficiency;
    }

    public int getTestFinishCause() {
        return testFinishCause;
    }

    public String getTestFinishTemperature() {
        return testFinishTemperature;
    }

    public String getTestFinishTime() {
        return testFinishTime;
    }

    public int getTestResult() {
        return testResult;
    }

    public String getTestStartTime() {
        return testStartTime;
    }

    public String getTestTotalAverageCurrentA() {
        return testTotalAverageCurrentA;
    }

    public int getTestType() {
        return testType;
    }

    /**
     * Lists every field, including the four lists, and parseAndExport logs this text once for each
     * parsed record.
     */
    @Override
    public String toString() {
        return "BatteryTestExcelBean{" + "indexNum=" + indexNum + ", testType=" + testType + ", testResult="
                + testResult + ", testEfficiency=" + testEfficiency + ", testFinishCause=" + testFinishCause
                + ", batteryTotal=" + batteryTotal + ", maxBatteryGroupUseByte=" + maxBatteryGroupUseByte
                + ", reserve='" + reserve + '\'' + ", testStartTime='" + testStartTime + '\'' + ", testFinishTime='"
                + testFinishTime + '\'' + ", dischargeTime='" + dischargeTime + '\'' + ", startVol='" + startVol + '\''
                + ", finishVol='" + finishVol + '\'' + ", testTotalAverageCurrentA='" + testTotalAverageCurrentA + '\''
                + ", testDischargeCapacity='" + testDischargeCapacity + '\'' + ", testFinishTemperature='"
                + testFinishTemperature + '\'' + ", deviceAverageCurrentAList=" + deviceAverageCurrentAList
                + ", deviceDischargeVolList=" + deviceDischargeVolList + ", deviceRemainVolList=" + deviceRemainVolList
                + ", batteryDeviceIdList=" + batteryDeviceIdList + ", startTimeInt=" + startTimeInt + '}';
    }

    public void setBatteryDeviceIdList(List<String> batteryDeviceIdList) {
        this.batteryDeviceIdList = batteryDeviceIdList;
    }

    public void setBatteryTotal(int batteryTotal) {
        this.batteryTotal = batteryTotal;
    }

    /**
     * Replacing this list changes how many group blocks buildGroupRows emits on the next export.
     */
    public void setDeviceAverageCurrentAList(List<String> deviceAverageCurrentAList) {
        this.deviceAverageCurrentAList = deviceAverageCurrentAList;
    }

    public void setDeviceDischargeVolList(List<String> deviceDischargeVolList) {
        this.deviceDischargeVolList = deviceDischargeVolList;
    }

    public void setDeviceRemainVolList(List<String> deviceRemainVolList) {
        this.deviceRemainVolList = deviceRemainVolList;
    }
}
