/*
 * A raw Function that casts its argument to IpdSettingData.EnumBean and returns that bean's enum
 * name; any other type throws ClassCastException.
 */
package app.site.business;

import com.velrotia.app.platform.configmanager.bean.IpdSettingData;

import java.util.function.Function;

public final class EnumNameMapper implements Function {
    public EnumNameMapper() {
    }

    @Override
    public final Object apply(Object arg) {
        return ((IpdSettingData.EnumBean)arg).getEnumName();
    }
}
