/*
 * Raw-typed consumer that hides the divider of each list cell passed to it; an element that is not
 * a DPGeneralListCell fails the cast.
 */
package app.alarm.ui;

import com.velrotia.jalrevia.list.DPGeneralListCell;

import java.util.function.Consumer;

/**
 * 隐藏列表单元的分割线.
 */
public final class CellSwitchOffConsumer implements Consumer {
    /**
     * constructor.
     */
    public CellSwitchOffConsumer() {
    }

    @Override
    public final void accept(final Object it) {
        ((DPGeneralListCell) it).setDividerVisible(false);
    }
}
