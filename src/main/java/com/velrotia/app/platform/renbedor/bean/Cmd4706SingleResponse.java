/*
 * Binary reply whose fields are decoded in the order their BinField values give; success() reports
 * whether the device result is 0.
 */
package com.velrotia.app.platform.renbedor.bean;

import app.bin.protocol.BinField;
import app.bin.protocol.BinLength;

/**
 * Answer of cmd 4706: a 2-byte result, then the 4-byte sync number.
 */
public class Cmd4706SingleResponse {
    /**
     * Decoding follows order, not declaration order, so synNo comes after result.
     */
    @BinField(order = 2, len = BinLength.LEN_FOUR)
    private int synNo;

    /**
     * 设备应答结果, 0 表示成功
     */
    @BinField(order = 1, len = BinLength.LEN_TWO)
    private int result = -1;

    public int getResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public void setSynNo(int synNo) {
        this.synNo = synNo;
    }

    /**
     * result starts at -1, so a reply whose result was never set never counts as a success.
     */
    public boolean success() {
        return result == 0;
    }

    public int getSynNo() {
        return synNo;
    }
}
