// Stand-in for HMS Scan Kit's RemoteView (no registry here serves Huawei's SDKs; a camera scanner,
// which is a device and not rebuilt): the view the kit's camera preview runs in. This host has no
// camera, so the view stays empty and reports no code; the torch switch only keeps its state.
// Codes in pictures are found by ScanUtil.decodeWithBitmap.
package com.huawei.hms.hmsscankit;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.widget.FrameLayout;

import com.huawei.hms.ml.scan.HmsScan;

public class RemoteView extends FrameLayout {
    private final Rect mBoundingBox;
    private final int mFormat;
    private boolean mContinuouslyScan;
    private boolean mLightOn;
    private OnResultCallback mCallback;

    RemoteView(Context context, Rect boundingBox, int format, boolean continuouslyScan) {
        super(context);
        mBoundingBox = boundingBox;
        mFormat = format;
        mContinuouslyScan = continuouslyScan;
        setBackgroundColor(Color.BLACK);
    }

    public void setOnResultCallback(OnResultCallback callback) {
        mCallback = callback;
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    public void onStart() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onDestroy() {
        mCallback = null;
    }

    public void pauseContinuouslyScan() {
        mContinuouslyScan = false;
    }

    public void resumeContinuouslyScan() {
        mContinuouslyScan = true;
    }

    public boolean getLightStatus() {
        return mLightOn;
    }

    public void switchLight() {
        mLightOn = !mLightOn;
    }

    public interface OnResultCallback {
        void onResult(HmsScan[] result);
    }

    public static class Builder {
        private Activity mContext;
        private Rect mBoundingBox;
        private int mFormat;
        private boolean mContinuouslyScan;

        public Builder setContext(Activity context) {
            mContext = context;
            return this;
        }

        public Builder setBoundingBox(Rect boundingBox) {
            mBoundingBox = boundingBox;
            return this;
        }

        public Builder setFormat(int format) {
            mFormat = format;
            return this;
        }

        public Builder setContinuouslyScan(boolean continuouslyScan) {
            mContinuouslyScan = continuouslyScan;
            return this;
        }

        public RemoteView build() {
            return new RemoteView(mContext, mBoundingBox, mFormat, mContinuouslyScan);
        }
    }
}
