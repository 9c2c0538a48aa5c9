package com.velrotia.app.uikit.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velrotia.app.uikit.adapter.KpiGroupAdapter;

/**
 * A vertical list of KPI groups: a header row per group, then its KPI rows. It owns its
 * KpiGroupAdapter, which KpiListBinder fills.
 */
public class KpiListRecyclerView extends RecyclerView {
    private final KpiGroupAdapter kpiAdapter = new KpiGroupAdapter();

    public KpiListRecyclerView(@NonNull Context context) {
        this(context, null);
    }

    public KpiListRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public KpiListRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setLayoutManager(new LinearLayoutManager(context));
        setAdapter(kpiAdapter);
    }

    @Override
    public KpiGroupAdapter getAdapter() {
        return kpiAdapter;
    }
}
