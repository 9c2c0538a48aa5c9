/*
 * Passes a List to ElvomexUserServiceUtil.findFirstItem and returns its result unchanged; non-List
 * input fails the cast with ClassCastException.
 */
package app.elvomex.helper;

import java.util.List;
import java.util.function.Function;

/**
 * 错误列表映射函数
 * 将列表交给 ElvomexUserServiceUtil.findFirstItem 处理。
 */
public final class ErrorListMapper implements Function {

    public ErrorListMapper() {
    }

    @Override
    public final Object apply(Object list) {
        return ElvomexUserServiceUtil.findFirstItem((List) list);
    }
}
