/*
 * Raw-typed predicate: each element is cast to DPGeneralListCell, and the result comes from
 * SignalAdapter.isSelectableCell for that cell.
 */
package app.alarm.ui;

import com.velrotia.jalrevia.list.DPGeneralListCell;

import java.util.function.Predicate;

/**
 * 判断列表单元是否可选.
 */
public final class CellSelectablePredicate implements Predicate {
    /**
     * constructor.
     */
    public CellSelectablePredicate() {
    }

    @Override
    public final boolean test(final Object it) {
        return SignalAdapter.isSelectableCell((DPGeneralListCell) it);
    }
}
