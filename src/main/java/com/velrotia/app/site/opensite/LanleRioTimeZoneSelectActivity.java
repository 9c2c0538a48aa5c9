/*
 * Shows a searchable list of the time zones passed in under "key_time_zone" and returns the tapped
 * one under the same key. initView reads the extras and finishes early if the list is empty.
 * Otherwise setupAdapterAndSearch fills a TimeZoneAdapter and hooks the search box to
 * SearchTextListener. Filtering and clearing both start again from timeZoneList, which is not
 * changed after it is read. A tap goes from the adapter through selectTimeZone to
 * returnSelectedZone, which sets RESULT_OK and finishes.
 */
package com.velrotia.app.site.opensite;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import com.velrotia.app.base.util.Kits;
import com.velrotia.app.platform.generalmanager.bean.TimeInfo;
import com.velrotia.app.site.R;
import com.velrotia.app.uikit.adapter.DataBindingViewHolder;
import com.velrotia.app.uikit.adapter.SimpleListAdapter;
import com.velrotia.app.uikit.base.BaseDataBindingActivity;
import com.velrotia.jalrevia.searchview.DPSearchView;
import com.velrotia.jalrevia.titlebar.DPTitleBar;

import app.site.databinding.SelectZoneBaseBinding;
import app.site.databinding.TimeZoneItemBindingBase;

import java.util.ArrayList;

import app.log.AppLogger;

/**
 * 站点时区选择页面
 *
 */
public class LanleRioTimeZoneSelectActivity extends BaseDataBindingActivity<SelectZoneBaseBinding> {

    public static final String TAG = "LanleRioTimeZoneSelectActivity";

    /**
     * Full list of time zones from the extras, and the source every filter starts from. It stays
     * null until initView reads it.
     */
    public ArrayList<TimeInfo.TimeZone> timeZoneList;

    /**
     * Static accessor that SearchTextListener uses to reach the full list.
     */
    public static ArrayList<TimeInfo.TimeZone> getTimeZoneList(LanleRioTimeZoneSelectActivity activity) {
        return activity.timeZoneList;
    }

    @Override
    public int getLayoutId() {
        return R.layout.site_hm_time_zone_select_activity;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
    }

    @Override
    public void initView() {
        super.initView();
        DPTitleBar titleBar = findViewById(R.id.site_hm_select_zone_titleBar);
        titleBar.setLeftIcon(R.drawable.hwappbarpattern_selector_public_back,
                v -> onBackPressed()).setSubTitle(getString(R.string.time_zone));
        Intent intent = getIntent();
        // A missing intent or missing extras returns without building the list and without
        // finishing, which leaves an empty page open.
        if (intent == null) {
            return;
        }
        Bundle bundle = intent.getExtras();
        if (bundle == null) {
            return;
        }
        // The extra has to be an ArrayList of TimeInfo.TimeZone for this cast to hold.
        timeZoneList = (ArrayList<TimeInfo.TimeZone>) bundle.getSerializable("key_time_zone");
        // When the list is empty the page closes without calling setResult, so the caller receives
        // RESULT_CANCELED.
        if (Kits.isEmpty(timeZoneList)) {
            AppLogger.error(TAG, "initView timeZoneList is empty");
            finish();
            return;
        }
        setupAdapterAndSearch();
    }

    /**
     * 配置适配器和搜索视图
     */
    public final void setupAdapterAndSearch() {
        DPSearchView searchView = findViewById(R.id.site_hm_select_zone_search);
        RecyclerView recyclerView = findViewById(R.id.timeZoneRv);
        // The adapter keeps this activity so that row taps can return a result through it.
        TimeZoneAdapter adapter = new TimeZoneAdapter(this);
        adapter.addData(timeZoneList);
        recyclerView.setAdapter(adapter);
        // configureSearchView hands over the inner SearchView, and setupSearchView prepares it and
        // returns it.
        searchView.configureSearchView(x -> setupSearchView(adapter, x));
    }

    /**
     * The query is cleared without submitting, so SearchTextListener is not called. The full list
     * is then restored directly.
     */
    public final void clearSearch(SearchView searchView, TimeZoneAdapter adapter, View v) {
        searchView.setQuery("", false);
        adapter.updateData(timeZoneList);
    }

    public final SearchView setupSearchView(TimeZoneAdapter adapter, SearchView searchView) {
        searchView.setQueryHint(getString(R.string.input_timezone));
        // The listener is attached two lines later, so this reset does not go through
        // SearchTextListener.
        searchView.setQuery("", true);
        // The close button runs clearSearch instead of the SearchView's own clear handling, which
        // puts the full list back.
        searchView.findViewById(R.id.search_close_btn).setOnClickListener(v -> clearSearch(searchView, adapter, v));
        searchView.setOnQueryTextListener(new SearchTextListener(this, adapter));
        return searchView;
    }

    public static class TimeZoneAdapter extends SimpleListAdapter<TimeInfo.TimeZone> {
        public final LanleRioTimeZoneSelectActivity activity;

        public TimeZoneAdapter(LanleRioTimeZoneSelectActivity act) {
            super(R.layout.site_hm_time_zone_adapter_item);
            this.activity = act;
        }

        /**
         * Returns without doing anything when there is no activity to deliver the result to.
         */
        private void onItemClick(TimeInfo.TimeZone zone, View v) {
            if (activity == null) {
                return;
            }
            // Goes through the static selectTimeZone because returnSelectedZone is private to the
            // activity.
            LanleRioTimeZoneSelectActivity.selectTimeZone(activity, zone);
        }

        @Override
        public void onBindViewHolder(@NonNull DataBindingViewHolder holder, int position) {
            super.onBindViewHolder(holder, position);
            TimeInfo.TimeZone zone = getItem(position);
            if (zone == null) {
                return;
            }
            TimeZoneItemBindingBase binding = holder.bindingAs(TimeZoneItemBindingBase.class);
            binding.hmTimeZoneItem.setTitle(zone.getTimezoneDesc());
            binding.hmTimeZoneItem.setOnClickListener(v -> onItemClick(zone, v));
        }
    }

    public static void selectTimeZone(LanleRioTimeZoneSelectActivity activity, TimeInfo.TimeZone timeZone) {
        activity.returnSelectedZone(timeZone);
    }

    private void returnSelectedZone(TimeInfo.TimeZone timeZone) {
        // A null zone is ignored, and the page stays open.
        if (timeZone != null) {
            Intent returnIntent = new Intent();
            // Uses the same key as the incoming list, so the caller reads the choice under
            // "key_time_zone".
            returnIntent.putExtra("key_time_zone", timeZone);
            setResult(Activity.RESULT_OK, returnIntent);
            finish();
        }
    }
}
