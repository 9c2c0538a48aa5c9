/*
 * A switch that always uses the dp_switch_selector track and can start checked from the dp_is_on
 * XML attribute; every constructor calls init after the base constructor.
 */
package com.velrotia.jalrevia.switchwidget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velrotia.jalrevia.R;
import com.huawei.uikit.phone.hwswitch.widget.HwSwitch;

/**
 * 自定义华为开关。<br/>
 * 可以处于选中和不选中状态。<br/>
 */
public class DPSwitch extends HwSwitch {
    public DPSwitch(@NonNull Context context) {
        super(context);
        init(context, null);
    }

    public DPSwitch(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public DPSwitch(@NonNull Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public final void init(Context context, @Nullable AttributeSet attrs) {
        // The track is set before attributes are read and does not depend on them.
        setTrackResource(R.drawable.dp_switch_selector);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.DPSwitch);
        int isOnIndex = R.styleable.DPSwitch_dp_is_on;
        // setChecked runs only when dp_is_on is given, so without it the base class's initial
        // checked state is kept.
        if (typedArray.hasValue(isOnIndex)) {
            setChecked(typedArray.getBoolean(isOnIndex, false));
        }
        typedArray.recycle();
    }
}
