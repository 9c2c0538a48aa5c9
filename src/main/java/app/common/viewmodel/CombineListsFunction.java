package app.common.viewmodel;

import java.util.List;

import io.reactivex.rxjava3.functions.BiFunction;

/**
 * Adapts CommonAgreementViewModel.combineLists to BiFunction, and both arguments are cast to List.
 */
public final class CombineListsFunction implements BiFunction {
    public CombineListsFunction() {
    }

    @Override
    public final Object apply(Object list, Object list2) {
        return CommonAgreementViewModel.combineLists((List) list, (List) list2);
    }

    /**
     * The int argument is ignored.
     */
    public CombineListsFunction(int i) {
    }
}
