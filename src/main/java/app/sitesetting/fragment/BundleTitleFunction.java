/*
 * Adapts a Bundle to its "setting_title" string so Optional.map can read a fragment's title
 * argument.
 */
package app.sitesetting.fragment;

import android.os.Bundle;

import java.util.function.Function;

/**
 * 方法引用 bundle 读取标题
 */
public final class BundleTitleFunction implements Function<Bundle, String> {
    public BundleTitleFunction() {}

    @Override
    public final String apply(Bundle b) {
        return UnitedSettingFragment.getSettingTitle(b);
    }
}
