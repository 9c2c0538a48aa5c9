/*
 * Maps an arguments Bundle to its setting title for Optional.map by delegating to
 * LanleRioCommonGroupFragment; any non-Bundle input fails the cast.
 */
package app.commonsetting.listener;

import android.os.Bundle;

import java.util.function.Function;

/**
 * 从参数中读取设置标题
 */
public final class CommonGroupTitleFunction implements Function {
    public CommonGroupTitleFunction() {}

    @Override
    public final Object apply(Object input) {
        return LanleRioCommonGroupFragment.getSettingTitle3((Bundle) input);
    }
}
