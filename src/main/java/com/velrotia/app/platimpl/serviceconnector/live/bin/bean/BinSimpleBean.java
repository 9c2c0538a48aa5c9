/*
 * Holds a binary protocol reply made of a single one-unit return code, marked as the result field,
 * where 0 means success.
 */
package com.velrotia.app.platimpl.serviceconnector.live.bin.bean;

import androidx.annotation.NonNull;

import app.bin.protocol.BinField;
import app.bin.protocol.BinLength;

/**
 * 简单的bin协议实体对象
 */
public class BinSimpleBean {
    @BinField(order = 1, len = BinLength.LEN_ONE, isResultField = true)
    private int returnCode;

    public int getReturnCode() {
        return returnCode;
    }

    public void setReturnCode(int returnCode) {
        this.returnCode = returnCode;
    }

    /**
     * Any nonzero code counts as failure.
     */
    public boolean isSuccessful() {
        return returnCode == 0;
    }

    @NonNull
    @Override
    public String toString() {
        return "BinSimpleBean{" +
                "returnCode=" + returnCode +
                '}';
    }
}
