/*
 * Passes every change in the search box's text to SelectRegionActivity.filterZones, so the region
 * list narrows while the user types.
 */
package com.velrotia.app.uikit.region;

import androidx.appcompat.widget.SearchView;

public class SearchTextListener implements SearchView.OnQueryTextListener {
    private final SelectRegionActivity activity;

    public SearchTextListener(SelectRegionActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Returning false leaves submit handling to the SearchView's default behaviour.
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        activity.filterZones(newText);
        // Filtering already happened above; false also leaves any default change handling in
        // place.
        return false;
    }
}
