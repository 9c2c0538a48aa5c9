package com.velrotia.app.platform.signalmanager;

import androidx.annotation.NonNull;

import app.log.AppLogger;
import com.velrotia.app.platform.database.live.entity.UnifyLanguage;

import java.util.HashMap;
import java.util.List;

/**
 * 信号相关的实体类
 *
 */
public class LiveSignalInfo implements UnifyLanguage, Cloneable {
    /**
     * 中文描述
     */
    private String sigIdNameZhRes = "";

    /**
     * 英文描述
     */
    private String sigIdNameEnRes = "";

    /**
     * 日文描述
     */
    private String sigIdNameJaRes = "";

    /**
     * 检测点描述
     */
    private String sigNameCn;

    /**
     * 数据长度
     */
    private int len;

    /**
     * 设备类型Id
     */
    private String deviceTypeId = "";

    /**
     * 设备id
     */
    private String deviceId = "";

    /**
     * 信号类型
     */
    private String sigCategory2;

    /**
     * 设备类型描述中文
     */
    private String equipTypeNameZhRes = "";

    /**
     * 设备类型描述英文
     */
    private String equipTypeNameEnRes = "";

    /**
     * 设备类型描述 日文
     */
    private String equipTypeNameJaRes = "";

    /**
     * 检测点ID
     */
    private String signalId;

    /**
     * 设置使能
     * 是否是可设检测点
     */
    private String enableStatus = "";

    /**
     * 组ID
     */
    private String groupId;

    /**
     * 组名称
     */
    private String groupName = "";

    /**
     * 是否采样检测点
     */
    private boolean isSampSig;

    /**
     * 数据类型代码
     */
    private String dataTypeStr = "";

    /**
     * 数据类型代码
     */
    private byte dataType;

    /**
     * 数据长度
     */
    private String dataLenth = "";

    /**
     * 单位
     */
    private String unit;

    /**
     * 精度
     */
    private String accuracy = "";

    /**
     * 显示表达式
     */
    private String displayExp = "";

    /**
     * 枚举字符串
     */
    private String enumStr;

    /**
     * 是否可控
     */
    private String isControl = "";

    /**
     * 检测点ID 换取 枚举项描述
     */
    private HashMap<String, String> enumNameRes;

    /**
     * 提示
     */
    private String tipRes = "";

    /**
     * 结果提示
     */
    private String resultTip = "";

    /**
     * 最小值
     */
    private String minValue = "";

    /**
     * 最大值
     */
    private String maxValue = "";

    /**
     * 最小值表达式
     */
    private String minValueExp = "";

    /**
     * 最大值表达式
     */
    private String maxValueExp = "";

    /**
     * 设置表达式
     */
    private String setExp = "";

    /**
     * 检测点值
     */
    private String sigValue;

    /**
     * False until setCheck is called.
     */
    private boolean isCheck;

    /**
     * 权限
     */
    private String authority;

    /**
     * 设置标志
     */
    private int setFlag = 0;


    /**
     * 是否特殊信号模块
     */
    private boolean isSpecialGroups;

    /**
     * 非空校验标识
     */
    private String staticVerifyRule;

    /**
     * 是否密码类信号
     */
    private boolean isPwd;

    /**
     * 子节点
     */
    private List<LiveSignalInfo> childrenList;

    /**
     * 获取精度
     *
     * @return 精度
     */
    public String getAccuracy() {
        // Starts as "", not null.
        return accuracy;
    }

    /**
     * 获取权限
     *
     * @return 权限
     */
    public String getAuthority() {
        // Null until set, unlike most string fields, which start as "".
        return authority;
    }

    /**
     * Null until set. An item without children returns null, not an empty list.
     */
    public List<LiveSignalInfo> getChildrenList() {
        return childrenList;
    }

    /**
     * 获取数据长度
     *
     * @return 数据长度
     */
    public String getDataLenth() {
        // This is text kept apart from the int len. Setting one never updates the other.
        return dataLenth;
    }

    /**
     * 获取数据类型
     *
     * @return 数据类型
     */
    public byte getDataType() {
        // Kept apart from dataTypeStr. Nothing in this class keeps the two in step.
        return dataType;
    }

    /**
     * 获取数据类型
     *
     * @return 数据类型
     */
    public String getDataTypeStr() {
        return dataTypeStr;
    }

    /**
     * 获取设备Id
     *
     * @return 设备id
     */
    public String getDeviceId() {
        // Starts as "".
        return deviceId;
    }

    /**
     * 获取设备类型id
     *
     * @return 设备类型id
     */
    public String getDeviceTypeId() {
        return deviceTypeId;
    }

    /**
     * 获取显示表达式
     *
     * @return 显示表达式
     */
    public String getDisplayExp() {
        return displayExp;
    }

    /**
     * 获取设置使能
     *
     * @return 设置使能
     */
    public String getEnableStatus() {
        // A string flag, not a boolean. It starts as "".
        return enableStatus;
    }

    /**
     * 获取枚举项描述
     *
     * @return 枚举描述
     */
    public HashMap<String, String> getEnumNameRes() {
        // Returns the stored map itself, so changes made by the caller affect this object and any
        // clone that shares it.
        return enumNameRes;
    }

    /**
     * 获取枚举字符串
     *
     * @return 枚举字符串
     */
    public String getEnumStr() {
        // Null by default. It is separate from enumNameRes, and nothing here derives one from the
        // other.
        return enumStr;
    }

    /**
     * 获取设备类型描述 英文
     *
     * @return 设备类型描述 英文
     */
    public String getEquipTypeNameEnRes() {
        return equipTypeNameEnRes;
    }

    /**
     * 获取设备类型描述 日文
     *
     * @return 设备类型描述 日文
     */
    public String getEquipTypeNameJaRes() {
        return equipTypeNameJaRes;
    }

    /**
     * 获取设备类型描述 中文
     *
     * @return 中文
     */
    public String getEquipTypeNameZhRes() {
        return equipTypeNameZhRes;
    }

    /**
     * 获取组id
     *
     * @return 组id
     */
    public String getGroupId() {
        // Null until set, while groupName starts as "".
        return groupId;
    }

    /**
     * 获取组名称
     *
     * @return 组名称
     */
    public String getGroupName() {
        return groupName;
    }

    /**
     * 获取是否可以进行控制
     *
     * @return 是否可以进行控制
     */
    public String getIsControl() {
        // A string, not a boolean. It starts as "".
        return isControl;
    }

    /**
     * 获取数据长度
     *
     * @return 数据长度
     */
    public int getLen() {
        return len;
    }

    /**
     * 获取最大值
     *
     * @return 最大值
     */
    public String getMaxValue() {
        // Kept as text and starts as "". It is independent of maxValueExp.
        return maxValue;
    }

    /**
     * 获取最大值表达式
     *
     * @return 最大值表达式
     */
    public String getMaxValueExp() {
        return maxValueExp;
    }

    /**
     * 获取最小值
     *
     * @return 最小值
     */
    public String getMinValue() {
        // Kept as text and starts as "". It is independent of minValueExp.
        return minValue;
    }

    /**
     * 获取最小值表达式
     *
     * @return 最小值表达式
     */
    public String getMinValueExp() {
        return minValueExp;
    }

    /**
     * 获取英文描述
     */
    @Override
    public String getNameEn() {
        // The language names come from the signal-id name fields, not from the equipment type
        // names.
        return getSigIdNameEnRes();
    }

    /**
     * 获取Ja描述
     */
    @Override
    public String getNameJa() {
        return getSigIdNameJaRes();
    }

    /**
     * 获取中文描述
     */
    @Override
    public String getNameZh() {
        return getSigIdNameZhRes();
    }

    /**
     * 获取结果提示
     *
     * @return 结果提示
     */
    public String getResultTip() {
        return resultTip;
    }

    /**
     * 获取设置表达式
     *
     * @return 设置表达式
     */
    public String getSetExp() {
        return setExp;
    }

    /**
     * 0 unless set.
     */
    public int getSetFlag() {
        return setFlag;
    }

    /**
     * 获取信号类型
     *
     * @return 信号类型
     */
    public String getSigCategory2() {
        // Null by default.
        return sigCategory2;
    }

    /**
     * 获取检测点描述
     *
     * @return 检测点描述
     */
    public String getSigIdNameEnRes() {
        return sigIdNameEnRes;
    }

    /**
     * 获取检测点描述
     *
     * @return 检测点描述
     */
    public String getSigIdNameJaRes() {
        return sigIdNameJaRes;
    }

    /**
     * 获取检测点描述
     *
     * @return 检测点描述
     */
    public String getSigIdNameZhRes() {
        return sigIdNameZhRes;
    }

    /**
     * 获取检测点描述
     *
     * @return 检测点描述
     */
    public String getSigNameCn() {
        // Null by default, unlike the per-language names, which start as "".
        return sigNameCn;
    }

    /**
     * 获取检测点数据
     *
     * @return 检测点数据
     */
    public String getSigValue() {
        // Null until set.
        return sigValue;
    }

    /**
     * 获取检测点id
     *
     * @return 检测点id
     */
    public String getSignalId() {
        // Null until set.
        return signalId;
    }

    /**
     * 获取验证规则
     *
     * @return 验证规则
     */
    public String getStaticVerifyRule() {
        // Null by default.
        return staticVerifyRule;
    }

    /**
     * 获取提示
     *
     * @return 提示
     */
    public String getTipRes() {
        return tipRes;
    }

    /**
     * 获取单位
     *
     * @return 单位
     */
    public String getUnit() {
        // Null by default.
        return unit;
    }

    public boolean isCheck() {
        return isCheck;
    }

    /**
     * true: 密码类信号false:非密码类信号
     *
     * @return 布尔值
     */
    public boolean isPwd() {
        return isPwd;
    }

    /**
     * 是否是采样信号
     *
     * @return 是否是采样信号
     */
    public boolean isSampSig() {
        // False by default.
        return this.isSampSig;
    }

    /**
     * 获取isSpecialGroups
     *
     * @return boolean
     */
    public boolean isSpecialGroups() {
        // False by default.
        return isSpecialGroups;
    }

    /**
     * setAccuracy
     *
     * @param accuracy accuracy
     */
    public void setAccuracy(String accuracy) {
        this.accuracy = accuracy;
    }

    /**
     * setAuthority
     *
     * @param authority authority
     */
    public void setAuthority(String authority) {
        this.authority = authority;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public void setChildrenList(List<LiveSignalInfo> childrenList) {
        this.childrenList = childrenList;
    }

    /**
     * setDataLenth
     *
     * @param dataLenth dataLenth
     */
    public void setDataLenth(String dataLenth) {
        this.dataLenth = dataLenth;
    }

    /**
     * setDataType
     *
     * @param dataType dataType
     */
    public void setDataType(byte dataType) {
        // Values are signed bytes, so a value above 127 reads back negative. For example, (byte)
        // 200 becomes -56.
        this.dataType = dataType;
    }

    /**
     * setDataTypeStr
     *
     * @param dataTypeStr dataTypeStr
     */
    public void setDataTypeStr(String dataTypeStr) {
        this.dataTypeStr = dataTypeStr;
    }

    /**
     * 设置设备id
     *
     * @param deviceId 设备id
     */
    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    /**
     * setDeviceTypeId
     *
     * @param deviceTypeId deviceTypeId
     */
    public void setDeviceTypeId(String deviceTypeId) {
        this.deviceTypeId = deviceTypeId;
    }

    /**
     * setDisplayExp
     *
     * @param displayExp displayExp
     */
    public void setDisplayExp(String displayExp) {
        this.displayExp = displayExp;
    }

    /**
     * setEnableStatus
     *
     * @param enableStatus enableStatus
     */
    public void setEnableStatus(String enableStatus) {
        this.enableStatus = enableStatus;
    }

    /**
     * setEnumNameRes
     *
     * @param enumNameRes enumNameRes
     */
    public void setEnumNameRes(HashMap<String, String> enumNameRes) {
        this.enumNameRes = enumNameRes;
    }

    /**
     * setEnumStr
     *
     * @param enumStr enumStr
     */
    public void setEnumStr(String enumStr) {
        this.enumStr = enumStr;
    }

    /**
     * setEquipTypeNameEnRes
     *
     * @param equipTypeNameEnRes equipTypeNameEnRes
     */
    public void setEquipTypeNameEnRes(String equipTypeNameEnRes) {
        this.equipTypeNameEnRes = equipTypeNameEnRes;
    }

    /**
     * setEquipTypeNameJaRes
     *
     * @param equipTypeNameJaRes equipTypeNameJaRes
     */
    public void setEquipTypeNameJaRes(String equipTypeNameJaRes) {
        this.equipTypeNameJaRes = equipTypeNameJaRes;
    }

    /**
     * setEquipTypeNameZhRes
     *
     * @param equipTypeNameZhRes equipTypeNameZhRes
     */
    public void setEquipTypeNameZhRes(String equipTypeNameZhRes) {
        this.equipTypeNameZhRes = equipTypeNameZhRes;
    }

    /**
     * 设置组id
     *
     * @param groupId 组id
     */
    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    /**
     * setGroupName
     *
     * @param groupName groupName
     */
    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    /**
     * setIsControl
     *
     * @param isControl isControl
     */
    public void setIsControl(String isControl) {
        this.isControl = isControl;
    }

    /**
     * setLen
     *
     * @param len len
     */
    public void setLen(int len) {
        // Does not update dataLenth.
        this.len = len;
    }

    /**
     * setMaxValue
     *
     * @param maxValue maxValue
     */
    public void setMaxValue(String maxValue) {
        this.maxValue = maxValue;
    }

    /**
     * setMaxValueExp
     *
     * @param maxValueExp maxValueExp
     */
    public void setMaxValueExp(String maxValueExp) {
        this.maxValueExp = maxValueExp;
    }

    /**
     * setMinValue
     *
     * @param minValue minValue
     */
    public void setMinValue(String minValue) {
        this.minValue = minValue;
    }

    /**
     * setMinValueExp
     *
     * @param minValueExp minValueExp
     */
    public void setMinValueExp(String minValueExp) {
        this.minValueExp = minValueExp;
    }

    /**
     * 设置是否密码类信号
     *
     * @param isPwd true: 密码类信号false:非密码类信号
     */
    public void setPwd(boolean isPwd) {
        this.isPwd = isPwd;
    }

    /**
     * setResultTip
     *
     * @param resultTip resultTip
     */
    public void setResultTip(String resultTip) {
        this.resultTip = resultTip;
    }

    /**
     * setSampSig
     *
     * @param sampSig sampSig
     */
    public void setSampSig(boolean sampSig) {
        isSampSig = sampSig;
    }

    /**
     * setSetExp
     *
     * @param setExp setExp
     */
    public void setSetExp(String setExp) {
        this.setExp = setExp;
    }

    /**
     * setSetFlag
     *
     * @param setFlag setFlag
     */
    public void setSetFlag(int setFlag) {
        this.setFlag = setFlag;
    }

    /**
     * setSigCategory2
     *
     * @param sigCategory2 sigCategory2
     */
    public void setSigCategory2(String sigCategory2) {
        this.sigCategory2 = sigCategory2;
    }

    /**
     * setSigIdNameEnRes
     *
     * @param sigIdNameEnRes sigIdNameEnRes
     */
    public void setSigIdNameEnRes(String sigIdNameEnRes) {
        this.sigIdNameEnRes = sigIdNameEnRes;
    }

    /**
     * setSigIdNameJaRes
     *
     * @param sigIdNameJaRes sigIdNameJaRes
     */
    public void setSigIdNameJaRes(String sigIdNameJaRes) {
        this.sigIdNameJaRes = sigIdNameJaRes;
    }

    /**
     * setSigIdNameZhRes
     *
     * @param sigIdNameZhRes sigIdNameZhRes
     */
    public void setSigIdNameZhRes(String sigIdNameZhRes) {
        this.sigIdNameZhRes = sigIdNameZhRes;
    }

    /**
     * setSigNameCn
     *
     * @param sigNameCn sigNameCn
     */
    public void setSigNameCn(String sigNameCn) {
        this.sigNameCn = sigNameCn;
    }

    /**
     * setSigValue
     *
     * @param sigValue sigValue
     */
    public void setSigValue(String sigValue) {
        // Stored as given. Nothing here checks it against minValue or maxValue.
        this.sigValue = sigValue;
    }

    /**
     * 设置检测点id
     *
     * @param signalId 检测点id
     */
    public void setSignalId(String signalId) {
        this.signalId = signalId;
    }

    /**
     * setSpecialGroups
     *
     * @param specialGroups specialGroups
     */
    public void setSpecialGroups(boolean specialGroups) {
        isSpecialGroups = specialGroups;
    }

    /**
     * setStaticVerifyRule
     *
     * @param staticVerifyRule staticVerifyRule
     */
    public void setStaticVerifyRule(String staticVerifyRule) {
        this.staticVerifyRule = staticVerifyRule;
    }

    /**
     * setTipRes
     *
     * @param tipRes tipRes
     */
    public void setTipRes(String tipRes) {
        this.tipRes = tipRes;
    }

    /**
     * setUnit
     *
     * @param unit unit
     */
    public void setUnit(String unit) {
        this.unit = unit;
    }

    @Override
    @NonNull
    public LiveSignalInfo clone() {
        // The copy is shallow: childrenList and enumNameRes are shared with the original. Give the
        // copy new instances if it must change them on its own.
        try {
            return (LiveSignalInfo) super.clone();
        } catch (CloneNotSupportedException e) {
            AppLogger.error("LiveSignalInfo", e.getMessage());
            // If cloning fails, the caller gets a blank object with field defaults instead of a
            // copy.
            return new LiveSignalInfo();
        }
    }
}
