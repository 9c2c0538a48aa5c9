/*
 * Predicate over NormalBusinessItem objects that returns what the static
 * BusinessFragment2.matchesItem104 returns for the given item.
 */
package app.configuration.functions;

/**
 * 谓词实现类，调用 BusinessFragment2 的 isItem104Check 方法
 */
public final class NormalItemPredicate implements java.util.function.Predicate<com.velrotia.app.configuration.bean.NormalBusinessItem> {
    @Override
    public boolean test(com.velrotia.app.configuration.bean.NormalBusinessItem normalItem) {
        return BusinessFragment2.matchesItem104(normalItem);
    }
}
