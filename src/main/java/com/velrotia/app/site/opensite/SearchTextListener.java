/*
 * Filters the time-zone list only when a search is submitted; typing does nothing. An empty query
 * restores the full list. Otherwise the filter keeps zones whose description contains the query as
 * a case-sensitive substring, and zones with a null description are dropped. For example, "Tok"
 * matches a description containing "Tokyo" but not "tokyo".
 */
package com.velrotia.app.site.opensite;

import android.text.TextUtils;

import androidx.appcompat.widget.SearchView;

import com.velrotia.app.platform.generalmanager.bean.TimeInfo;

import java.util.List;
import java.util.stream.Collectors;

public class SearchTextListener implements SearchView.OnQueryTextListener {
    public final LanleRioTimeZoneSelectActivity activity;
    public final LanleRioTimeZoneSelectActivity.TimeZoneAdapter adapter;

    public SearchTextListener(LanleRioTimeZoneSelectActivity act, LanleRioTimeZoneSelectActivity.TimeZoneAdapter adap) {
        this.activity = act;
        this.adapter = adap;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        if (TextUtils.isEmpty(query)) {
            adapter.updateData(LanleRioTimeZoneSelectActivity.getTimeZoneList(activity));
            // Returning false lets the SearchView run its default submit action.
            return false;
        }
        List<TimeInfo.TimeZone> timeZoneList = LanleRioTimeZoneSelectActivity.getTimeZoneList(activity).stream()
                .filter(info -> matchesText(query, info))
                .collect(Collectors.toList());
        adapter.updateData(timeZoneList);
        return true;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // Returning false with no filtering means the list changes only on submit.
        return false;
    }

    private static boolean matchesText(String query, TimeInfo.TimeZone info) {
        String desc = info.getTimezoneDesc();
        return desc != null && desc.contains(query);
    }
}
