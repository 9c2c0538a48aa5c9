/*
 * Predicate wrapping SignalExpressionUtils.hasContent, used to drop empty tokens after a SIG group
 * is split on spaces.
 */
package app.iot.signal;

import java.util.function.Predicate;

/**
 * 自定义判空函数式接口
 */
public final class NonEmptyStringPredicate implements Predicate<String> {
    public NonEmptyStringPredicate() {
    }

    @Override
    public final boolean test(String s) {
        return SignalExpressionUtils.hasContent(s);
    }
}
