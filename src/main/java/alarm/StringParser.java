/*
 * Casts the input to String and returns ElvomexGeneralService.isNotServiceExpert of it, as a plain
 * java.util.function.Function.
 */
package alarm;

import java.util.function.Function;

/**
 * 字符串转换
 *
 */
public final class StringParser implements Function {
    public StringParser() {}

    @Override
    public final Object apply(Object needNotify) {
        return ElvomexGeneralService.isNotServiceExpert((String) needNotify);
    }
}
