/*
 * Maps an EnumRes to its language value, giving the display name of a matched enum row.
 */
package app.bin.helper;

import com.velrotia.app.platform.database.live.entity.EnumRes;

import java.util.function.Function;

/**
 * 枚举值提取器
 */
public final class EnumValueExtractor implements Function<EnumRes, String> {
    @Override
    public String apply(EnumRes enumRes) {
        return enumRes.getLanguageValue();
    }
}
