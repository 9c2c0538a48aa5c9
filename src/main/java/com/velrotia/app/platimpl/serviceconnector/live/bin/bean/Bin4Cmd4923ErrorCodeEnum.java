package com.velrotia.app.platimpl.serviceconnector.live.bin.bean;

/**
 * Result codes of the 0x4923 certificate upload confirmation: 0 is success, any other code a failure.
 */
public enum Bin4Cmd4923ErrorCodeEnum {
    SUCCESS(0, "Certificate confirmed"),

    FAILED(-1, "Certificate confirmation failed");

    private final int code;

    private final String errorMsg;

    Bin4Cmd4923ErrorCodeEnum(int code, String errorMsg) {
        this.code = code;
        this.errorMsg = errorMsg;
    }

    public static Bin4Cmd4923ErrorCodeEnum fromCode(int code) {
        return code == SUCCESS.code ? SUCCESS : FAILED;
    }

    public String getErrorMsg() {
        return errorMsg;
    }
}
