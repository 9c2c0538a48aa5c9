package app.site.acceptance;

import java.util.function.Predicate;

/**
 * 非空文本谓词
 * <p>
 * 实现 Predicate 接口，用于过滤非空文本
 */
public final class NotEmptyTextPredicate implements Predicate {

    /**
     * 创建一个非空文本谓词
     * <p>
     * 用于过滤字符串列表中的非空元素
     */
    public NotEmptyTextPredicate() {
    }

    @Override
    public final boolean test(Object obj) {
        // A non-String element throws ClassCastException. Null and "" fail; whitespace-only text
        // passes.
        return AcceptanceReportFragment.hasContent((String)obj);
    }
}
