// Stand-in for Huawei UIKit's HwSearchView (no registry here serves Huawei's UIKit): AppCompat's
// search view, with a settable clear-button icon and hint colour, and an extra icon button
// (hwsearchview_voice_button) at its end.
package com.huawei.uikit.phone.hwsearchview.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;

public class HwSearchView extends SearchView {
    public HwSearchView(Context context) {
        this(context, null);
    }

    public HwSearchView(Context context, AttributeSet attrs) {
        this(context, attrs, androidx.appcompat.R.attr.searchViewStyle);
    }

    public HwSearchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        int voiceId = context.getResources().getIdentifier("hwsearchview_voice_button", "id", context.getPackageName());
        View plate = findViewById(androidx.appcompat.R.id.search_plate);
        if (voiceId != 0 && plate != null && plate.getParent() instanceof ViewGroup) {
            ImageView voice = new ImageView(context);
            voice.setId(voiceId);
            voice.setVisibility(GONE);
            ((ViewGroup) plate.getParent()).addView(voice, new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT));
        }
    }

    public void setCancelButtonDrawable(Drawable drawable) {
        ImageView close = findViewById(androidx.appcompat.R.id.search_close_btn);
        if (close != null) {
            close.setImageDrawable(drawable);
        }
    }

    public void setHintTextColor(int color) {
        TextView text = findViewById(androidx.appcompat.R.id.search_src_text);
        if (text != null) {
            text.setHintTextColor(color);
        }
    }
}
