/*
 * Runs a subclass task over and over on an RxJava interval, tied to an Android lifecycle.
 * startPolling stores the interval and tick limit and registers this object as a lifecycle
 * observer. ON_RESUME then starts the interval, ON_STOP cancels it and notes the stop, and
 * ON_DESTROY unregisters. Each tick adds the disposable from createTask to one shared
 * CompositeDisposable, until maxCount ticks. stopPolling sets a flag that keeps later resumes from
 * restarting, until resumePolling clears it.
 */
package com.velrotia.app.monitor.viewmodel;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.velrotia.app.uikit.mvvm.LoadingViewModel;

import io.reactivex.rxjava3.core.Observable;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;

import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import app.log.AppLogger;

/**
 * 轮询抽象类
 */
public abstract class AbsPollingViewModel extends LoadingViewModel implements LifecycleEventObserver {
    /**
     * 日志Tag
     */
    public static final String TAG = AbsPollingViewModel.class.getSimpleName();

    /**
     * Interval in milliseconds, since schedulePoll uses TimeUnit.MILLISECONDS, so the default is
     * 10 seconds.
     */
    public static final int DEFAULT_INTERVAL = 10_000;
    public static final long MAX_COUNT = Long.MAX_VALUE;

    /**
     * Holds both the interval subscription and every task disposable, so each clear() cancels the
     * timer and any tasks still running.
     */
    public final CompositeDisposable disposables = new CompositeDisposable();

    public int interval;

    /**
     * Ticks completed in the current run; it restarts from 1 whenever schedulePoll resubscribes,
     * because the interval counts again from 0.
     */
    public long count;

    public long maxCount;

    /**
     * stopped is set only by stopPolling and blocks the resume restart; wasStopped records a
     * lifecycle ON_STOP so the next schedule delays its first tick.
     */
    public boolean stopped;
    public boolean wasStopped;

    /**
     * 开始轮询
     * @param owner {@code LifecycleOwner}
     * @see #stopPolling()
     */
    public void start(LifecycleOwner owner) {
        startPolling(owner, DEFAULT_INTERVAL, MAX_COUNT);
    }

    /**
     * 开始轮询，指定间隔
     */
    public void startWithInterval(LifecycleOwner owner, int interval) {
        startPolling(owner, interval, MAX_COUNT);
    }

    /**
     * 开始轮询
     *
     * @param owner {@code LifecycleOwner}
     * @param interval 执行间隔 此值应大于 0
     * @param maxCount 轮询次数
     * @see #stopPolling()
     */
    public void startPolling(LifecycleOwner owner, int interval, long maxCount) {
        this.interval = interval;
        this.maxCount = maxCount;
        // Removing before adding keeps repeated calls from registering twice. Re-adding makes the
        // lifecycle replay events up to its current state, so an owner that is already resumed
        // starts polling at once with the new settings.
        owner.getLifecycle().removeObserver(this);
        owner.getLifecycle().addObserver(this);
    }

    /**
     * 开始轮询，指定次数
     */
    public void startWithMaxCount(LifecycleOwner owner, long maxCount) {
        startPolling(owner, DEFAULT_INTERVAL, maxCount);
    }

    public void stopPolling() {
        stopped = true;
        disposables.clear();
    }

    /**
     * 创建异步任务
     * @return RxJava Task
     */
    @NonNull
    public abstract Disposable createTask();

    public long getCount() {
        return count;
    }

    public final void onTick(Long tick) throws Throwable {
        // Ticks start at 0. With maxCount 3, ticks 0, 1 and 2 create tasks; tick 3 gives 4 > 3 and
        // stops polling. The limit applies per run of schedulePoll, not across resumes.
        if (tick + 1 > maxCount) {
            stopPolling();
            return;
        }
        disposables.add(createTask());
        count = tick + 1;
    }

    /**
     * 重新开始定时轮询，若曾停止则首次执行延迟半个间隔
     */
    public final void schedulePoll() {
        int firstExecute = 0;
        if (wasStopped) {
            wasStopped = false;
            firstExecute = 1;
        }
        // Clearing first ensures only one interval is ever active, even if a resume arrives while
        // one is running.
        disposables.clear();
        // Example with interval 10000: after an ON_STOP the first tick comes at 5000 ms and then
        // every 10000 ms, otherwise the first tick is immediate. Interval emits on RxJava's
        // computation scheduler, so onTick and createTask run off the main thread.
        disposables.add(Observable.interval(firstExecute != 0 ? interval / 2L : 0L, interval, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .subscribe(instance -> onTick(instance)));
    }

    /**
     * 设置最大执行次数
     */
    public void setMaxCount(long maxCount) {
        // Takes effect at the next tick check in onTick.
        this.maxCount = maxCount;
    }

    /**
     * 恢复轮询
     */
    public void resumePolling() {
        // Restarts right away whatever the lifecycle state, instead of waiting for ON_RESUME.
        stopped = false;
        schedulePoll();
    }

    @Override
    public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_RESUME) {
            if (!stopped) {
                schedulePoll();
            }
        } else if (event == Lifecycle.Event.ON_STOP) {
            // stopped is left unchanged here, so the next ON_RESUME reschedules polling with a
            // half-interval first delay.
            wasStopped = true;
            disposables.clear();
        } else if (event == Lifecycle.Event.ON_DESTROY) {
            source.getLifecycle().removeObserver(this);
            disposables.clear();
        } else {
            AppLogger.debug(TAG, "lifecycle.event:" + event);
        }
    }
}
