/*
 * RxJava mapping function that returns ElabelDataUtil.groupByEquipIdAsync for the emitted List,
 * with the second argument fixed at true.
 */
package app.charger3;

import app.synerel.util.ElabelDataUtil;

import java.util.List;

import io.reactivex.rxjava3.functions.Function;

public final class ListFilterMapper implements Function {
    @Override
    public final Object apply(Object obj) {
        return ElabelDataUtil.groupByEquipIdAsync((List) obj, true);
    }
}
