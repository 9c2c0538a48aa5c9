package app.opensite.util;

import java.util.List;

import functions.BiFunction2;

/**
 * This combines two list results through mergeGroups. Arguments that are not lists throw
 * ClassCastException.
 */
public final class ListMergeFunction implements BiFunction2 {
    public ListMergeFunction() {
    }

    @Override
    public final Object apply(Object result, Object devices) {
        return DeviceGroupUtil.mergeGroups((List) result, (List) devices);
    }

    /**
     * The argument is ignored.
     */
    public ListMergeFunction(int i) {
    }
}
