package com.velrotia.app.scan2.qrhelper;

/**
 * 扫码结果: the text of the code the user chose
 */
public class ScanResultBean {
    private String scanResult;

    public String getScanResult() {
        return scanResult;
    }

    public void setScanResult(String scanResult) {
        this.scanResult = scanResult;
    }
}
