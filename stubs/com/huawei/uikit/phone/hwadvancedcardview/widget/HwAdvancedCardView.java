// Stand-in for Huawei UIKit's HwAdvancedCardView (no registry here serves Huawei's UIKit): a card
// that, with the click animation enabled, shrinks slightly while pressed.
package com.huawei.uikit.phone.hwadvancedcardview.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.cardview.widget.CardView;

public class HwAdvancedCardView extends CardView {
    private static final float PRESSED_SCALE = 0.95f;
    private boolean mClickAnimationEnable = true;

    public HwAdvancedCardView(Context context) {
        this(context, null);
    }

    public HwAdvancedCardView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HwAdvancedCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setClickAnimationEnable(boolean enable) {
        mClickAnimationEnable = enable;
        if (!enable) {
            setScaleX(1f);
            setScaleY(1f);
        }
    }

    @Override
    public void setPressed(boolean pressed) {
        super.setPressed(pressed);
        if (mClickAnimationEnable && isClickable()) {
            float scale = pressed ? PRESSED_SCALE : 1f;
            animate().scaleX(scale).scaleY(scale).setDuration(100).start();
        }
    }
}
