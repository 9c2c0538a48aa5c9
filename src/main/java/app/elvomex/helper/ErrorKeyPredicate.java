/*
 * Tests a key with ElvomexUserServiceUtil.isNotEmptyString; any input that is not a String fails
 * the cast.
 */
package app.elvomex.helper;

import java.util.function.Predicate;

/**
 * 错误键非空判断谓词
 * 判断错误键是否为非空字符串。
 */
public final class ErrorKeyPredicate implements Predicate {

    public ErrorKeyPredicate() {
    }

    @Override
    public final boolean test(Object key) {
        return ElvomexUserServiceUtil.isNotEmptyString((String) key);
    }
}
