package com.velrotia.app.platform.alarmmanager;

import java.io.Serializable;

/**
 * 告警信息实体类，用于存储告警数量统计信息。
 *
 */
public class AlarmCountInfo implements Serializable {
    /**
     * Kept fixed so serialized instances stay readable after compatible changes to the class.
     */
    private static final long serialVersionUID = -447530380839201194L;

    /**
     * 危急告警数量
     */
    private int mCriticalNum;

    /**
     * 主要告警数量
     */
    private int mMajorNum;

    /**
     * 次级告警数量
     */
    private int mMinorNum;

    /**
     * 警告数量
     */
    private int mWarningNum;

    /**
     * 总告警数量
     */
    private int mTotalNum;

    /**
     * 是否展示告警数量，默认展示
     */
    private boolean showCountInfo = true;

    /**
     * All counts start at 0 and the count display is on.
     */
    public AlarmCountInfo() {
    }

    /**
     * Sets only the total; per-level counts stay 0, and any later setter replaces the total with
     * their sum. new AlarmCountInfo(5) followed by setMinorNum(1) leaves a total of 1.
     */
    public AlarmCountInfo(int totalNum) {
        mTotalNum = totalNum;
    }

    /**
     * 计算各级别告警总数量。
     */
    private void calcTotalAmount() {
        // addExact throws ArithmeticException when the sum exceeds int range; the level field set
        // just before keeps its new value while the total keeps the old one.
        mTotalNum = Math.addExact(mCriticalNum,
                Math.addExact(mMajorNum, Math.addExact(mMinorNum, mWarningNum)));
    }

    /**
     * 构造函数，传入各级别告警数量信息，构造{@link AlarmCountInfo}。
     *
     * @param criticalNum criticalNum
     * @param majorNum majorNum
     * @param minorNum minorNum
     * @param warningNum warningNum
     */
    public AlarmCountInfo(int criticalNum, int majorNum, int minorNum, int warningNum) {
        mCriticalNum = criticalNum;
        mMajorNum = majorNum;
        mMinorNum = minorNum;
        mWarningNum = warningNum;
        calcTotalAmount();
    }

    /**
     * getCriticalNum 告警数量
     *
     * @return int
     */
    public int getCriticalNum() {
        return mCriticalNum;
    }

    /**
     * getMajorNum 告警数量
     *
     * @return int
     */
    public int getMajorNum() {
        return mMajorNum;
    }

    /**
     * getMinorNum 告警数量
     *
     * @return int
     */
    public int getMinorNum() {
        return mMinorNum;
    }

    /**
     * getTotalNum 告警数量
     *
     * @return int
     */
    public int getTotalNum() {
        return mTotalNum;
    }

    /**
     * getWarningNum 告警数量
     *
     * @return int
     */
    public int getWarningNum() {
        return mWarningNum;
    }

    public boolean isShowCountInfo() {
        return showCountInfo;
    }

    /**
     * 设置紧急告警数量
     *
     * @param criticalNum 紧急告警数量
     */
    public void setCriticalNum(int criticalNum) {
        this.mCriticalNum = criticalNum;
        calcTotalAmount();
    }

    /**
     * 设置重大告警数量
     *
     * @param majorNum 重大告警数量
     */
    public void setMajorNum(int majorNum) {
        this.mMajorNum = majorNum;
        calcTotalAmount();
    }

    /**
     * 设置次要告警数量
     *
     * @param minorNum 次要告警数量
     */
    public void setMinorNum(int minorNum) {
        this.mMinorNum = minorNum;
        calcTotalAmount();
    }

    public void setShowCountInfo(boolean showCountInfo) {
        this.showCountInfo = showCountInfo;
    }

    /**
     * 设置警告数量
     *
     * @param warningNum 警告数量
     */
    public void setWarningNum(int warningNum) {
        this.mWarningNum = warningNum;
        calcTotalAmount();
    }
}
