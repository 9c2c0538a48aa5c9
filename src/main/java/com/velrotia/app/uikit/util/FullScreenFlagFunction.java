package com.velrotia.app.uikit.util;

import java.util.function.Function;

/**
 * flag int 值 -> 是否含全屏 flag
 */
public final class FullScreenFlagFunction implements Function {
    /**
     * The input must be a non-null Integer, because unboxing null throws.
     */
    public FullScreenFlagFunction() {}

    @Override
    public Object apply(Object flags) {
        return SystemBarUtils.isFullScreenFlag((Integer) flags);
    }
}
