/*
 * Card container built on HwAdvancedCardView. Every constructor replaces the start and end content
 * padding with a shared default margin, and a data-binding adapter lets layouts turn the card's
 * click animation on or off.
 */
package com.velrotia.jalrevia.cardview;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;

import androidx.databinding.BindingAdapter;

import com.velrotia.jalrevia.R;
import com.huawei.uikit.phone.hwadvancedcardview.widget.HwAdvancedCardView;

public class DPCardBaseCell extends HwAdvancedCardView {
    public DPCardBaseCell(Context context) {
        super(context);
        initPadding();
    }

    public DPCardBaseCell(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        initPadding();
    }

    public DPCardBaseCell(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        initPadding();
    }

    private void initPadding() {
        Resources resources = getResources();
        // Only the left and right padding change; the top and bottom keep their current content
        // padding. The cast truncates the float dimension toward zero.
        setContentPadding((int) resources.getDimension(R.dimen.dp_margin_default_start), getContentPaddingTop(),
                (int) getResources().getDimension(R.dimen.dp_margin_default_start), getContentPaddingBottom());
    }

    /**
     * Lets layout expressions set enableClickAnimation on this view, which is passed straight to
     * setClickAnimationEnable.
     */
    @BindingAdapter(value = {"enableClickAnimation"})
    public static void bindClickAnimationEnable(DPCardBaseCell view, boolean enable) {
        view.setClickAnimationEnable(enable);
    }
}
