/*
 * Turns the SignatureCaType key=value line check into a Predicate<String> for filtering a file's
 * lines in streams.
 */
package app.config2;

import java.util.function.Predicate;

/**
 * SignatureCaType过滤器
 *
 */
public final class SignatureCaTypeFilter implements Predicate<String> {

    @Override
    public boolean test(String content) {
        // Null or empty lines are rejected by the check rather than causing an error.
        return HpConfigFileUtils.isSignatureCaTypeEntry(content);
    }
}
