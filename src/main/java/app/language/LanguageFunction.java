/*
 * Function that treats its argument as an ApplicationInfo and returns UnifyLanguage.getFlavorsName
 * for it; other argument types throw ClassCastException.
 */
package app.language;

import android.content.pm.ApplicationInfo;

import com.velrotia.app.platform.database.live.entity.UnifyLanguage;

import java.util.function.Function;

/**
 * LanguageFunction
 *
 */
public final class LanguageFunction implements Function {
    public LanguageFunction() {}

    @Override
    public final Object apply(Object o) {
        return UnifyLanguage.getFlavorsName((ApplicationInfo) o);
    }
}
