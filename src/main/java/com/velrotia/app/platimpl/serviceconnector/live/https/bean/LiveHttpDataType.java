/*
 * Maps each string type code to the matching setting-list item type, edit-dialog type and signal
 * data type, so one lookup yields all three. The static getType(String) scans the constants in
 * declaration order and falls back to STRING for a null or unknown code, while the instance
 * getType() returns a constant's own code.
 */
package com.velrotia.app.platimpl.serviceconnector.live.https.bean;

import com.velrotia.app.platform.commonsetting.bean.IDialogRelatedData;
import com.velrotia.app.platform.commonsetting.bean.Type;
import com.velrotia.app.platform.signalmanager.SignalDataType;

/**
 * http数据类型
 */
public enum LiveHttpDataType {
    /**
     * 枚举类型
     */
    ENUM("0", Type.ENUM, IDialogRelatedData.DialogType.ENUM, SignalDataType.ENUM),

    /**
     * 整数类型
     */
    INT("3", Type.INT, IDialogRelatedData.DialogType.NUMBER, SignalDataType.INT),

    /**
     * 双精度类型
     */
    DOUBLE("5", Type.DOUBLE, IDialogRelatedData.DialogType.NUMBER, SignalDataType.FLOAT),

    /**
     * 浮点类型
     */
    FLOAT("8", Type.FLOAT, IDialogRelatedData.DialogType.NUMBER, SignalDataType.FLOAT),

    /**
     * 时间类型
     */
    TIME("9", Type.TIME, IDialogRelatedData.DialogType.TIME, SignalDataType.TIME),

    /**
     * 日期类型
     */
    DATE("10", Type.DATE, IDialogRelatedData.DialogType.TIME, SignalDataType.DATE),

    /**
     * 字符串类型
     */
    STRING("255", Type.STRING, IDialogRelatedData.DialogType.TEXT, SignalDataType.STRING),;

    /**
     * Compared with equals in getType(String); each constant has a distinct code, so at most one
     * can match.
     */
    private final String type;
    private final Type uiType;
    private final IDialogRelatedData.DialogType dialogType;
    /**
     * DOUBLE and FLOAT both map to SignalDataType.FLOAT, and TIME and DATE share DialogType.TIME,
     * so these getters alone cannot tell those pairs apart.
     */
    private final SignalDataType dataType;

    LiveHttpDataType(String type, Type uiType, IDialogRelatedData.DialogType dialogType, SignalDataType dataType) {
        this.type = type;
        this.uiType = uiType;
        this.dialogType = dialogType;
        this.dataType = dataType;
    }

    public SignalDataType getDataType() {
        return dataType;
    }

    public IDialogRelatedData.DialogType getDialogType() {
        return dialogType;
    }

    public String getType() {
        return type;
    }

    public Type getUiType() {
        return uiType;
    }

    /**
     * 根据字符串返回枚举类型
     *
     * @param type 类型
     * @return LiveHttpDataType
     */
    public static LiveHttpDataType getType(String type) {
        // Linear scan: "3" returns INT, while "7" or null matches nothing (equals with null is
        // false) and ends at STRING.
        for (LiveHttpDataType item : values()) {
            if (item.getType().equals(type)) {
                return item;
            }
        }
        return STRING;
    }
}
