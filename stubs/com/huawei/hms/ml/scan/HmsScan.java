// Stand-in for HMS Scan Kit's HmsScan (no registry here serves Huawei's SDKs): one code found in an
// image: its text and where it lies.
package com.huawei.hms.ml.scan;

import android.graphics.Rect;

public class HmsScan extends HmsScanBase {
    private final String mOriginalValue;
    private final Rect mBorderRect;

    public HmsScan(String originalValue, Rect borderRect) {
        mOriginalValue = originalValue;
        mBorderRect = borderRect;
    }

    public String getOriginalValue() {
        return mOriginalValue;
    }

    /** The text to show; the code's own text. */
    public String getShowResult() {
        return mOriginalValue;
    }

    public Rect getBorderRect() {
        return mBorderRect;
    }
}
