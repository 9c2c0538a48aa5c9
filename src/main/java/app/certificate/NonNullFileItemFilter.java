/*
 * Predicate true for any non-null ApplicationBean2; null passes the cast and yields false, while
 * other types throw.
 */
package app.certificate;

import com.velrotia.app.platform.filemanager.ApplicationBean2;

import java.util.Objects;
import java.util.function.Predicate;

public final class NonNullFileItemFilter implements Predicate {
    public NonNullFileItemFilter() {
    }

    @Override
    public final boolean test(Object obj) {
        return Objects.nonNull((ApplicationBean2) obj);
    }
}
