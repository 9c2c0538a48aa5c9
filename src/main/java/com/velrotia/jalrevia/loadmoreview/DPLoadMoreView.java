/*
 * A RecyclerView that accepts only LoadMoreAdapter instances; its constructors add nothing to
 * RecyclerView.
 */
package com.velrotia.jalrevia.loadmoreview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import app.pagination.LoadMoreAdapter;

public class DPLoadMoreView extends RecyclerView {
    public DPLoadMoreView(@NonNull Context context) {
        super(context);
    }

    public DPLoadMoreView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public DPLoadMoreView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setAdapter(@Nullable Adapter adapter) {
        // Any other adapter type, and null as well since null fails instanceof, throws
        // IllegalArgumentException before the parent ever sees the adapter.
        if (!(adapter instanceof LoadMoreAdapter)) {
            throw new IllegalArgumentException("Wrong adapter, load more not supported.");
        }
        super.setAdapter(adapter);
    }
}
