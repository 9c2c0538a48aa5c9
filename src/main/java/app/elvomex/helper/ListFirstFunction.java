/*
 * Returns the first element of a List as the Optional from findFirst2, suited to Optional.flatMap.
 */
package app.elvomex.helper;

import java.util.List;
import java.util.function.Function;

/**
 * 列表第一个元素提取函数
 */
public final class ListFirstFunction implements Function {

    public ListFirstFunction() {
    }

    @Override
    public final Object apply(Object list) {
        return PasswordErrorMessages.findFirst2((List) list);
    }
}
