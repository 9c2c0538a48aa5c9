/*
 * Function form of LogFileFragment.findFirstPath for Optional.flatMap; input must be
 * ArrayList<String>, and the output is an Optional.
 */
package app.site.business;

import java.util.ArrayList;
import java.util.function.Function;

// 取列表中第一个非空路径（Optional）
public final class FirstItemFunction implements Function {
    public FirstItemFunction() {}

    @Override public final Object apply(Object o) { return LogFileFragment.findFirstPath((ArrayList<String>) o); }
}
