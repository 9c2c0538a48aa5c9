/*
 * Function that casts its input to an ArrayList and returns an Optional holding its first
 * non-empty string, via ReportResultDialog.toFirstNonEmpty.
 */
package app.opensite2;

import java.util.ArrayList;
import java.util.function.Function;

public final class OptionalListMapper implements Function {
    @Override // java.util.function.Function
    public final Object apply(Object obj) {
        return ReportResultDialog.toFirstNonEmpty((ArrayList) obj);
    }
}
