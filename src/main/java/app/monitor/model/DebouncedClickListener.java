/*
 * Click listener that drops repeat clicks on a view id that arrive within the interval after the
 * last accepted click on that id. It then calls the given Consumer, or onDebouncedClick when no
 * Consumer was set. Last-accepted times live in one static table keyed by view id, so every
 * instance shares them.
 */
package app.monitor.model;

import android.util.SparseLongArray;
import android.view.View;

import java.util.function.Consumer;

/**
 * 点击防抖
 *
 */
public class DebouncedClickListener implements View.OnClickListener {
    public static final long NO_RECORD = -1L;
    public static final long DEFAULT_INTERVAL_MS = 1000L;

    public Consumer<View> listener;
    /**
     * A non-positive value given to the constructor keeps this 1000 ms default.
     */
    public long intervalMillis = DEFAULT_INTERVAL_MS;
    /**
     * Entries are never removed. Views without an id all report View.NO_ID and so share one entry.
     */
    public static final SparseLongArray lastClickTimes = new SparseLongArray();

    public DebouncedClickListener() {
        this(DEFAULT_INTERVAL_MS);
    }

    public DebouncedClickListener(Consumer<View> listener) {
        this(DEFAULT_INTERVAL_MS);
        this.listener = listener;
    }

    public DebouncedClickListener(long intervalMs, Consumer<View> listener) {
        this(intervalMs);
        this.listener = listener;
    }


    public DebouncedClickListener(long intervalMS) {
        if (intervalMS > 0) {
            this.intervalMillis = intervalMS;
        }
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        long lastClickTime = lastClickTimes.get(viewId, NO_RECORD);
        long currentTime = System.currentTimeMillis();
        long interval = currentTime - lastClickTime;
        // For example, last 5000 and now 5400 with a 1000 ms interval gives a gap of 400, so the
        // click is dropped. A gap of zero or less, from the same millisecond or a clock set back,
        // is let through.
        if (lastClickTime != NO_RECORD && interval < intervalMillis && interval > 0) {
            return; // 忽略点击
        }
        // Only accepted clicks refresh the time, so steady tapping passes about once per interval.
        lastClickTimes.put(viewId, currentTime);
        if (listener != null) {
            listener.accept(v);
        } else {
            onDebouncedClick(v);
        }
    }

    /**
     * 未设置回调时的点击处理，子类可覆盖
     *
     * @param viewGroup 被点击的视图
     */
    public void onDebouncedClick(View viewGroup) {
        // nothing.
    }
}
