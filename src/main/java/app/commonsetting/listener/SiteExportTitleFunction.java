/*
 * Maps an arguments Bundle to its setting title for Optional.map by delegating to
 * SiteConfigExportHmFragment; any non-Bundle input fails the cast.
 */
package app.commonsetting.listener;

import android.os.Bundle;

import java.util.function.Function;

/**
 * 从参数中读取设置标题
 */
public final class SiteExportTitleFunction implements Function {
    public SiteExportTitleFunction() {}

    @Override
    public final Object apply(Object input) {
        return SiteConfigExportHmFragment.getSettingTitle2((Bundle) input);
    }
}
