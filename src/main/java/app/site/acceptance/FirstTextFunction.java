/*
 * Wraps AcceptanceReportFragment.firstNonEmptyText as a raw Function. apply casts its argument to
 * ArrayList and returns an Optional holding the first non-empty string.
 */
package app.site.acceptance;

import java.util.ArrayList;
import java.util.function.Function;

/**
 * 获取第一个非空文本的函数
 * <p>
 * 实现 Function 接口，从文本列表中返回第一个非空文本
 */
public final class FirstTextFunction implements Function {
    /**
     * 创建第一个文本提取函数
     * <p>
     * 用于从文本列表中获取第一个非空的文本内容
     */
    public FirstTextFunction() {
    }

    @Override
    public final Object apply(Object paths) {
        return AcceptanceReportFragment.firstNonEmptyText((ArrayList) paths);
    }
}
