package app.monitor.model;

import com.velrotia.app.uikit.views.SearchWithHistoryView;

import java.util.function.Consumer;

/**
 * Calls onSearchIconClicked on each listener. The argument must be a
 * SearchWithHistoryView.SearchOperationListener, or the cast throws.
 */
public final class SearchHistoryConsumer implements Consumer {
    public SearchHistoryConsumer() {}

    @Override
    public final void accept(Object searchOperationListener) {
        ((SearchWithHistoryView.SearchOperationListener) searchOperationListener).onSearchIconClicked();
    }
}
