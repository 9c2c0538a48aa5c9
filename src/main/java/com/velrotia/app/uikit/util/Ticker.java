/*
 * Repeating timer that calls a TickListener with a running count on a Handler and tracks its
 * progress in an explicit State. Call bindLifecycle first if needed (only while READY), then
 * start. Each tick re-posts the next one until maxCount ticks have run. pause drops pending posts,
 * and resume ticks at once. A ticker that is CANCELED or FINISHED can be started again, but one
 * INTERRUPTED by the owner's destruction cannot. When the owner is a BaseFragment, hiding and
 * showing it also pause and resume the ticker, and onStart does not resume it while it is hidden.
 */
package com.velrotia.app.uikit.util;

import android.os.Handler;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.velrotia.app.uikit.base.BaseFragment;

import app.log.AppLogger;

/**
 * 封装 Handler 实现的定时器
 */
public class Ticker {
    private static final String TAG = "Ticker";

    /**
     * The no-argument Handler binds to the Looper of the constructing thread, so ticks run on that
     * thread.
     */
    private final Handler handler = new Handler();

    private final long initialDelay;

    private final long period;

    private final int maxCount;

    /**
     * Kept across pause and resume; it is reset to 0 only when start restarts from CANCELED or
     * FINISHED.
     */
    private int repeatCount;

    private State state;

    private TickListener callback;

    /**
     * 交给 Lifecycle 的生命周期进行管理 使用 {@link #bindLifecycle(LifecycleOwner, boolean)} 绑定方法
     */
    private LifecycleOwner lifecycleOwner;

    private boolean pauseWithLifecycle;

    private boolean hiddenListenerAdded;

    private boolean hidden;

    private final LifecycleObserver lifecycleObserver = new DefaultLifecycleObserver() {
        @Override
        public void onStart(@NonNull LifecycleOwner owner) {
            // A stopped fragment that comes back while still hidden stays paused until its hidden
            // listener reports that it is visible again.
            if (pauseWithLifecycle && !(hiddenListenerAdded && hidden)) {
                resume();
            }
        }

        @Override
        public void onStop(@NonNull LifecycleOwner owner) {
            if (pauseWithLifecycle) {
                pause();
            }
        }

        @Override
        public void onDestroy(@NonNull LifecycleOwner owner) {
            // interrupt runs first, so any pending post is also removed and no tick can fire after
            // destruction.
            interrupt();
            handler.removeCallbacksAndMessages(null);
        }
    };

    public Ticker(long period) {
        this(0, period);
    }

    public Ticker(long initialDelay, long period) {
        // With maxCount at Integer.MAX_VALUE, the ticker finishes when the count reaches that
        // value, so the count never overflows.
        this(initialDelay, period, Integer.MAX_VALUE);
    }

    public Ticker(long initialDelay, long period, int maxCount) {
        this.initialDelay = initialDelay;
        this.period = period;
        this.maxCount = maxCount;
        state = State.READY;
    }

    /**
     * 停止定时器（和 {@link #pause()} 区别是 不可恢复）
     */
    public void cancel() {
        // Only a RUNNING ticker can be canceled, so a PAUSED one stays paused. A pending post is
        // not removed, but it sees the changed state and does nothing.
        if (state != State.RUNNING) {
            return;
        }
        state = State.CANCELED;
        if (callback != null) {
            callback.onCancel();
        }
    }

    /**
     * 获取当前定时器的状态
     */
    public State getState() {
        return state;
    }

    private void interrupt() {
        // READY, RUNNING and PAUSED all become INTERRUPTED, and the lifecycle observer is detached
        // so later lifecycle events are ignored.
        if (state == State.FINISHED || state == State.CANCELED || state == State.INTERRUPTED) {
            return;
        }
        state = State.INTERRUPTED;
        if (callback != null) {
            callback.onInterrupt();
        }
        if (lifecycleOwner != null) {
            lifecycleOwner.getLifecycle().removeObserver(lifecycleObserver);
            lifecycleOwner = null;
        }
    }

    /**
     * 暂停定时器
     *
     * @see #resume()
     * @see #cancel()
     */
    public void pause() {
        if (state != State.RUNNING) {
            return;
        }
        state = State.PAUSED;
        // Dropping the pending post ensures no tick fires while paused.
        handler.removeCallbacksAndMessages(null);
    }

    public void resume() {
        if (state != State.PAUSED) {
            return;
        }
        state = State.RUNNING;
        // The delay is 0, so the next tick fires immediately rather than after the rest of the
        // period.
        scheduleTick(0);
    }

    private void scheduleTick(long delay) {
        handler.postDelayed(() -> {
            // Guards against posts that outlive a cancel or an interrupt.
            if (callback == null || state != State.RUNNING) {
                return;
            }
            // For example, Ticker(1000, 500, 3) ticks 1 at 1000 ms, tick 2 at 1500 ms and tick 3
            // at 2000 ms, then becomes FINISHED and calls onFinish.
            callback.onTick(++repeatCount);
            if (repeatCount >= maxCount) {
                state = State.FINISHED;
                callback.onFinish();
            } else {
                scheduleTick(period);
            }
        }, delay);
    }

    /**
     * 交由 lifecycleOwner 的生命周期管理
     *
     * @param lifecycleOwner     生命周期拥有者
     * @param pauseWithLifecycle 是否在 {@link LifecycleOwner} 处于非激活态的时候暂停定时器
     */
    public void bindLifecycle(@NonNull LifecycleOwner lifecycleOwner, boolean pauseWithLifecycle) {
        // The owner must be bound before start, because start adds the observer only if an owner
        // is already set.
        if (state != State.READY) {
            AppLogger.error(TAG, "bind lifecycle failed, please call this before start ticker");
            return;
        }
        this.lifecycleOwner = lifecycleOwner;
        this.pauseWithLifecycle = pauseWithLifecycle;
        // The hidden listener is registered only for a BaseFragment. For other owners,
        // hiddenListenerAdded stays false and onStart ignores hidden.
        if (lifecycleOwner instanceof BaseFragment) {
            hiddenListenerAdded = true;
            BaseFragment fragment = (BaseFragment) lifecycleOwner;
            fragment.getOnHiddenListenerList().add(hidden -> {
                this.hidden = hidden;
                if (hidden) {
                    pause();
                } else {
                    resume();
                }
            });
        }
    }

    /**
     * 开始定时器
     *
     * @param callback 每次 tick 的回调
     */
    public void start(@NonNull TickListener callback) {
        // Restarts a completed ticker by clearing stale posts and the count. INTERRUPTED is
        // excluded, so it fails the READY check below.
        if (state == State.CANCELED || state == State.FINISHED) {
            handler.removeCallbacksAndMessages(null);
            repeatCount = 0;
            state = State.READY;
        }
        if (state != State.READY) {
            AppLogger.error(TAG, "illegal state for ticker : " + state);
            return;
        }
        this.callback = callback;
        state = State.RUNNING;
        // The observer is added here and removed only in interrupt, once the owner is destroyed.
        if (lifecycleOwner != null) {
            lifecycleOwner.getLifecycle().addObserver(lifecycleObserver);
        }
        scheduleTick(initialDelay);
    }

    @FunctionalInterface
    public interface TickListener {
        /**
         * 每次执行时的回调
         *
         * @param repeatCount 当前总执行次数
         */
        void onTick(int repeatCount);

        /**
         * 定时器完成（执行<tt>maxCount</tt>次后）
         */
        default void onFinish() {
        }

        default void onCancel() {
        }

        default void onInterrupt() {
        }
    }

    public enum State {
        READY, RUNNING, PAUSED, CANCELED, INTERRUPTED, FINISHED
    }
}
