package app.monitor.util;

import androidx.annotation.ColorInt;

/**
 * 颜色透明度工具类
 *
 */
public class ColorAlphaUtils {
    /**
     * 根据百分比设置颜色的透明度
     *
     * @param  color   颜色值
     * @param  alpha   透明度百分比 (0-100%)
     * @return 带有指定透明度的颜色
     */
    public static int withAlphaPercent(@ColorInt int color, int alpha) {
        // 将百分比转换为 0-255 的值
        int alphaValue = alpha * 255 / 100;

        // Alpha is clamped to 0..255 and replaces the top byte; e.g. 50 percent gives 127 (0x7F).
        return Math.addExact(Math.min(255, Math.max(0, alphaValue)) << 24,
                color & 0xffffff);
    }
}
