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
    public final Object apply(Object first, Object second) {
        return CommonAgreementViewModel.combineLists((List) first, (List) second);
    }
}
