package app.common.viewmodel;

import java.util.List;

import kj.c;

/**
 * Adapts CommonAgreementViewModel.combineLists to kj.c, and both arguments are cast to List.
 */
public final class CombineListsFunction implements c {
    public CombineListsFunction() {
    }

    @Override
    public final Object apply(Object first, Object second) {
        return CommonAgreementViewModel.combineLists((List) first, (List) second);
    }

    /**
     * The int argument is ignored.
     */
    public CombineListsFunction(int i) {
    }
}
