/*
 * Forwards SearchView query events to a SearchWithHistoryView: a submitted query goes through its
 * static submitQuery, and text that becomes empty switches it back to the history list.
 */
package com.velrotia.app.uikit.views;

import androidx.appcompat.widget.SearchView;

import com.velrotia.app.base.util.Kits;

public class SearchQueryListener implements SearchView.OnQueryTextListener {
    private final SearchWithHistoryView owner;

    public SearchQueryListener(SearchWithHistoryView target) {
        this.owner = target;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        SearchWithHistoryView.submitQuery(owner, query);
        // Returning true tells the SearchView the submit was handled.
        return true;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        if (Kits.isEmptySting(newText)) {
            owner.showHistory();
            return true;
        }
        // Non-empty text returns false so the SearchView keeps its default handling.
        return false;
    }
}
