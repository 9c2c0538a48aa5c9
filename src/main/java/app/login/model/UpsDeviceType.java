/*
 * Enumerates UPS device types, each with a numeric type id, a code and a display label. UPS_2000H
 * reads its label from a string resource once, when the enum is first initialized.
 */
package app.login.model;

import com.velrotia.app.base.util.Kits;
import com.velrotia.app.login.R;

/**
 * UPS设备类型
 */
public enum UpsDeviceType {
    UPS_2000H(1, 45732, Kits.getString(R.string.login_ups_device)),
    UPS_OTHER(2, 0, "");
    public final int typeId;
    public final String label;
    public final int code;

    /**
     * Arguments come in the order id, code, label, so the 45732 of UPS_2000H is its code, not its
     * type id.
     */
    UpsDeviceType(int typeId, int code, String label) {
        this.code = code;
        this.label = label;
        this.typeId = typeId;
    }

    /**
     * Builds a new array on each call, so callers may change it without affecting other callers.
     */
    public static UpsDeviceType[] allValues() {
        return new UpsDeviceType[]{UPS_2000H, UPS_OTHER};
    }

    public String getLabel() {
        return label;
    }

    public int getTypeId() {
        return typeId;
    }

    public int getCode() {
        return code;
    }
}
