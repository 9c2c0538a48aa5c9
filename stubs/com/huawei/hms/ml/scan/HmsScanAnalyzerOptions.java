// Stand-in for HMS Scan Kit's HmsScanAnalyzerOptions (no registry here serves Huawei's SDKs): which
// code types to look for, and whether the image is a photo rather than a camera frame.
package com.huawei.hms.ml.scan;

public class HmsScanAnalyzerOptions {
    final int mScanType;
    final boolean mPhotoMode;

    private HmsScanAnalyzerOptions(int scanType, boolean photoMode) {
        mScanType = scanType;
        mPhotoMode = photoMode;
    }

    public static class Creator {
        private int mScanType = HmsScanBase.ALL_SCAN_TYPE;
        private boolean mPhotoMode;

        public Creator setHmsScanTypes(int scanType) {
            mScanType = scanType;
            return this;
        }

        public Creator setPhotoMode(boolean photoMode) {
            mPhotoMode = photoMode;
            return this;
        }

        public HmsScanAnalyzerOptions create() {
            return new HmsScanAnalyzerOptions(mScanType, mPhotoMode);
        }
    }
}
