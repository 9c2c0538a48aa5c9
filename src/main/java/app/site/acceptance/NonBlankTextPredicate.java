/*
 * A raw Predicate that casts each argument to String and passes it when
 * AcceptanceReportFragment.isNotEmptyText finds it neither null nor empty.
 */
package app.site.acceptance;

import java.util.function.Predicate;

/**
 * 非空白文本谓词
 * <p>
 * 实现 Predicate 接口，用于测试文本是否为非空白
 */
public final class NonBlankTextPredicate implements Predicate {

    /**
     * 创建一个非空白文本谓词实例
     */
    public NonBlankTextPredicate() {
    }

    @Override
    public final boolean test(Object obj) {
        return AcceptanceReportFragment.isNotEmptyText((String)obj);
    }
}
