/*
 * Sets equal left and right padding on a view from one of two dimension resources, chosen by a
 * size code, and sets top and bottom padding to zero.
 */
package app.ui.rightview;

import android.view.View;

import com.velrotia.jalrevia.R;

/**
 * View padding utils
 *
 */
public class ViewPaddingUtils {
    /**
     * Dimension XL型号的margin值
     */
    public static final int SIZE_XL = 24;

    /**
     * Dimension L型号的margin值
     */
    public static final int SIZE_L = 16;

    /**
     * 应用横向padding
     *
     * @param view 控件
     * @param size 尺寸型号，24或16
     */
    public static void applyHorizontalPadding(View view, int size) {
        if (view == null) {
            return;
        }
        // Only exactly 24 picks the XL dimension; 16 and any other value, for example 20, fall
        // back to the L dimension.
        int paddingDimens = size == SIZE_XL ? R.dimen.dp_margin_default_horizontal_xl
                : R.dimen.dp_margin_default_horizontal_l;
        int padding = view.getResources().getDimensionPixelSize(paddingDimens);
        view.setPadding(padding, 0, padding, 0);
    }
}
