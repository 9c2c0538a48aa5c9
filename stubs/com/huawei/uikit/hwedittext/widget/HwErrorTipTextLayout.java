// Stand-in for Huawei UIKit's HwErrorTipTextLayout (no registry here serves Huawei's UIKit): a
// vertical layout holding a text field, with an error line (mErrorView, in a RelativeLayout) below
// it that shows while an error is set.
package com.huawei.uikit.hwedittext.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class HwErrorTipTextLayout extends LinearLayout {
    protected TextView mErrorView;
    private RelativeLayout mErrorContainer;

    public HwErrorTipTextLayout(Context context) {
        this(context, null);
    }

    public HwErrorTipTextLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HwErrorTipTextLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        initErrorView();
    }

    /** Creates the error line; subclasses may adjust it after calling this. */
    public void initErrorView() {
        mErrorContainer = new RelativeLayout(getContext());
        mErrorView = new TextView(getContext());
        mErrorView.setTextColor(Color.rgb(0xe8, 0x40, 0x26));
        mErrorContainer.addView(mErrorView, new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        mErrorContainer.setVisibility(GONE);
        addView(mErrorContainer, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The error line stays below the field that the layout file puts in.
        bringChildToFront(mErrorContainer);
    }

    public void setError(CharSequence error) {
        mErrorView.setText(error);
        mErrorContainer.setVisibility(TextUtils.isEmpty(error) ? GONE : VISIBLE);
    }

    public CharSequence getError() {
        return mErrorContainer.getVisibility() == VISIBLE ? mErrorView.getText() : null;
    }

    /** Clears the error. */
    public void reset() {
        setError(null);
    }

    /** The same as reset(), under the short name some callers use. */
    public void d() {
        reset();
    }
}
