// Stand-in for HMS Scan Kit's HmsScanBase (no registry here serves Huawei's SDKs): the code types a
// scan can look for.
package com.huawei.hms.ml.scan;

public class HmsScanBase {
    public static final int ALL_SCAN_TYPE = 0;
    public static final int QRCODE_SCAN_TYPE = 1;
}
