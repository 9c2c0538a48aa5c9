/*
 * Holds the state of one check item: its type and subType, title, tips, check status, error code,
 * device info, warning text and a progress value that views can observe through data binding.
 * Callers fill it through setters while a check runs. clear() wipes the per-run result (warning,
 * status, progress), and reset() does the same and then puts the inherited status back to
 * STATUS_PENDING. toString() prints the identifying fields and adds device info as JSON only when
 * it is present.
 */
package com.velrotia.app.configuration.bean;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableInt;

import com.velrotia.app.base.util.JsonUtil;
import com.velrotia.app.platform.configmanager.bean.OpenSiteStationDevBean;

public class OpenSiteStationCheckableBean {

    private int type;

    private int subType;

    private String title;

    private String tips;

    /**
     * Null until set, and setCheckStatus accepts null as well; clear() sets it to 0, not null, so
     * a cleared item reports 0.
     */
    private Integer checkStatus;

    private OpenSiteStationDevBean devInfo;

    /**
     * Stays -1 until setErrCode is called. clear() and reset() leave it unchanged, as they do
     * tips, hintInChecking, minNumFail and devInfo.
     */
    private int errCode = -1;

    private boolean minNumFail;

    /**
     * 检测中title hint
     */
    private String hintInChecking;

    /**
     * 继承状态
     */
    private SelfCheckStatus inheritStatus;

    /**
     * 状态码转文本后的内容
     */
    private String warningMsg;

    /**
     * Final, so every view bound to this ObservableInt keeps the same instance; setProgress and
     * clear() change its value in place, which notifies those observers.
     */
    private final ObservableInt progress = new ObservableInt(0);

    public OpenSiteStationCheckableBean() {
    }

    /**
     * 构造函数
     *
     * @param type     类型
     * @param subType 子类型
     * @param title   标题
     */
    public OpenSiteStationCheckableBean(int type, int subType, String title) {
        // checkStatus, devInfo and the hint and warning texts stay null here, and errCode keeps
        // its default of -1.
        this.type = type;
        this.subType = subType;
        this.title = title;
    }

    /**
     * 清空数据
     */
    public void clear() {
        warningMsg = null;
        // After clear(), getCheckStatus() returns 0 rather than null.
        checkStatus = 0;
        progress.set(0);
    }

    @Nullable
    public Integer getCheckStatus() {
        return checkStatus;
    }

    @Nullable
    public OpenSiteStationDevBean getDevInfo() {
        return devInfo;
    }

    public int getErrCode() {
        return errCode;
    }

    /**
     * getHintInChecking
     *
     * @return String
     */
    @Nullable
    public String getHintInChecking() {
        return hintInChecking;
    }

    /**
     * 获取继承状态
     *
     * @return 继承状态
     */
    public SelfCheckStatus getInheritStatus() {
        return inheritStatus;
    }

    public ObservableInt getProgress() {
        return progress;
    }

    public int getSubType() {
        return subType;
    }

    @Nullable
    public String getTips() {
        return tips;
    }

    /**
     * getTitle
     *
     * @return String
     */
    @Nullable
    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    /**
     * 获取typeStr
     *
     * @return String
     */
    public String getTypesStr() {
        // For example, type 2 and subType 3 give "type=2, subType=3".
        return "type=" + type + ", subType=" + subType;
    }

    /**
     * getWarningMsg
     *
     * @return String
     */
    @Nullable
    public String getWarningMsg() {
        return warningMsg;
    }

    /**
     * @return boolean
     */
    public boolean isMinNumFail() {
        return minNumFail;
    }

    /**
     * 重置状态
     */
    public void reset() {
        clear();
        // clear() runs first, so reset() also drops the warning, status and progress before
        // marking the inherited status pending.
        this.inheritStatus = SelfCheckStatus.STATUS_PENDING;
    }

    public void setCheckStatus(@Nullable Integer checkStatus) {
        this.checkStatus = checkStatus;
    }

    public void setDevInfo(@Nullable OpenSiteStationDevBean devInfo) {
        this.devInfo = devInfo;
    }

    public void setErrCode(int errCode) {
        this.errCode = errCode;
    }

    /**
     * 设置检测过程中提示
     *
     * @param hintInChecking 检测过程中提示
     */
    public void setHintInChecking(@Nullable String hintInChecking) {
        this.hintInChecking = hintInChecking;
    }

    /**
     * 设置继承状态
     *
     * @param inheritStatus 继承状态
     */
    public void setInheritStatus(SelfCheckStatus inheritStatus) {
        this.inheritStatus = inheritStatus;
    }

    /**
     * 设置最小数量是否失败
     *
     * @param minNumFail minNumFail
     */
    public void setMinNumFail(boolean minNumFail) {
        this.minNumFail = minNumFail;
    }

    public void setProgress(int progress) {
        // Sets the value on the shared ObservableInt instead of replacing it, so existing bindings
        // see the change.
        this.progress.set(progress);
    }

    public void setSubType(int subType) {
        this.subType = subType;
    }

    /**
     * 设置报错后提示
     *
     * @param tips 报错后提示
     */
    public void setTips(@Nullable String tips) {
        this.tips = tips;
    }

    /**
     * 设置title
     *
     * @param title 标题
     */
    public void setTitle(@Nullable String title) {
        this.title = title;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * 设置警告信息
     *
     * @param warningMsg 警告信息
     */
    public void setWarningMsg(@Nullable String warningMsg) {
        this.warningMsg = warningMsg;
    }

    @Override
    @NonNull
    public String toString() {
        // devInfo is serialized with JsonUtil only when non-null, so a missing device adds nothing
        // instead of "devInfo=null"; a null checkStatus prints as null.
        return "OpenSiteStationCheckableBean{"
                + "type=" + type
                + ", subType=" + subType
                + ", title='" + title + '\''
                + ", checkStatus=" + checkStatus
                + ", progress=" + progress.get()
                + (devInfo == null ? "" : ", devInfo=" + JsonUtil.objectToJson(devInfo))
                + '}';
    }
}
