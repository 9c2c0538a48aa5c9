// Stand-in for Huawei UIKit's HwProgressButton (no registry here serves Huawei's UIKit): a button
// that fills from the left as its progress (0 to 100) grows. It shows its idle text before any
// progress, the percentage while progressing, and its pause text once stopped part way.
package com.huawei.uikit.hwprogressbutton.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.Button;

public class HwProgressButton extends Button {
    private static final int MAX = 100;
    private final Paint mFillPaint = new Paint();
    private int mProgress;
    private boolean mStopped;
    private String mIdleText = "";
    private String mPauseText = "";

    public HwProgressButton(Context context) {
        this(context, null);
    }

    public HwProgressButton(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.buttonStyle);
    }

    public HwProgressButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mFillPaint.setColor(Color.argb(0x66, 0x25, 0x7c, 0xff));
        setAllCaps(false);
    }

    public void setIdleText(String text) {
        mIdleText = text == null ? "" : text;
        updateText();
    }

    public void setPauseText(String text) {
        mPauseText = text == null ? "" : text;
        updateText();
    }

    public void setProgress(int progress) {
        setProgress(progress, true);
    }

    /** animate has no effect: the fill moves at once. */
    public void setProgress(int progress, boolean animate) {
        mProgress = Math.max(0, Math.min(MAX, progress));
        mStopped = false;
        updateText();
        invalidate();
    }

    public void incrementProgressBy(int diff) {
        setProgress(mProgress + diff);
    }

    /** Back to the start: no progress, not stopped, the idle text shown. */
    public void resetUpdate() {
        setProgress(0, false);
    }

    /** Stops the progress where it is; the button then offers its pause text. */
    public void stop() {
        mStopped = true;
        updateText();
    }

    private void updateText() {
        if (mProgress == 0 && !mStopped) {
            setText(mIdleText);
        } else if (mStopped && mProgress < MAX) {
            setText(mPauseText);
        } else {
            setText(mProgress + "%");
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mProgress > 0) {
            canvas.drawRect(0, 0, getWidth() * mProgress / (float) MAX, getHeight(), mFillPaint);
        }
        super.onDraw(canvas);
    }
}
